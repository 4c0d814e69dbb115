/*
 * Slides this image along a SeekBar so it stays centred over the thumb, by applying a left margin
 * to fixed 86×47 FrameLayout.LayoutParams. Call it after layout, once a drawable is set.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import com.zalmevex.xsafesdk.utils.toPx

class ThumbImageView : AppCompatImageView {

    private val lp =
        FrameLayout.LayoutParams(86.toPx.toInt(), 47.toPx.toInt())
    private var mWidth = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun attachToSeekBar(seekBar: SeekBar?) {
        if (drawable == null)
            return

        if (seekBar == null)
            return

        if (this.width == 0)
            return

        val thumbHalfWidth = this.width / 2
        val thumbPos = (seekBar.progress / seekBar.max.toFloat())
            .times(seekBar.width)
            .toInt()
        val marginLeft: Int
        // Clamps at both edges. With seekBar width 600, padding 10, view width 100 and progress
        // 1/2, thumbPos is 300 and the margin is 250. At progress 0 the margin is 10; at full
        // progress it is 600 - 100 - 10 = 490.
        when {
            thumbPos < thumbHalfWidth + seekBar.paddingLeft ->
                marginLeft = seekBar.paddingLeft

            thumbHalfWidth + thumbPos + seekBar.paddingRight > seekBar.width ->
                marginLeft = seekBar.width - this.width - seekBar.paddingRight

            else ->
                marginLeft = Math.abs(thumbPos - thumbHalfWidth)
        }
        lp.setMargins(marginLeft, 0, 0, 0)
        layoutParams = lp
    }

}
