/*
 * An AppCompatButton whose three constructors each call one shared initView hook. Setup added
 * there runs however the button is built, from code or from XML, with or without a default style.
 */
package com.zalmevex.xsafesdk.utils.appCompactVews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class XsafeButton : AppCompatButton {
    constructor(context: Context) : super(context) {
        initView()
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

    private fun initView() {

    }
}
