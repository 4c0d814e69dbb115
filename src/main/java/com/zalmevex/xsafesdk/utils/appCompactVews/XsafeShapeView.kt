package com.zalmevex.xsafesdk.utils.appCompactVews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

/**
 * The app's shaped image (rounded camera thumbnails and video covers); callers set its
 * shapeAppearanceModel.
 */
class XsafeShapeView : ShapeableImageView {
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
