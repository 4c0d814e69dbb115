/*
 * An AppCompatTextView that checks, after whichever of its three constructors runs, that a
 * typeface is set.
 */
package com.zalmevex.xsafesdk.utils.appCompactVews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class XsafeTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Throws an Error, not an Exception, so building one without a typeface fails the whole
     * construction.
     */
    private fun initView() {
        if (typeface == null) {
            throw Error("TypeFace Missing")
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

}
