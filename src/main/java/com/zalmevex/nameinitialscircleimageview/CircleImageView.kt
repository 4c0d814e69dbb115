package com.zalmevex.nameinitialscircleimageview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.avatar.CircleOutlineProvider

/**
 * An image clipped to the circle over its bounds (or to its background's outline when
 * [useBackgroundOutline] is set).
 */
open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var useBackgroundOutline = false
        set(value) {
            field = value
            invalidateOutline()
        }

    /** The view's bounds in its own coordinates. */
    val bounds = RectF()

    init {
        outlineProvider = CircleOutlineProvider(this)
        clipToOutline = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        invalidateOutline()
    }
}
