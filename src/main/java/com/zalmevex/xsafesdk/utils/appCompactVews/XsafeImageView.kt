package com.zalmevex.xsafesdk.utils.appCompactVews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The app's image view. All three constructors route through initView, as in XsafeButton and
 * XsafeTextView; open so that checkable images (CheckBoxImageView) share it.
 */
open class XsafeImageView : AppCompatImageView {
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
