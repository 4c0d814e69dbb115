/*
 * Moves this frame sideways so it sits over a SeekBar's thumb, by setting the left margin of a
 * fixed 86×47 LinearLayout.LayoutParams. attachToSeekBar must be called after layout, because a
 * width of zero makes it return without doing anything.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import com.zalmevex.xsafesdk.utils.toPx

class ThumbFrameView : FrameLayout {

    private val lp =
        LinearLayout.LayoutParams(86.toPx.toInt(), 47.toPx.toInt())

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun attachToSeekBar(seekBar: SeekBar?) {

        if (seekBar == null)
            return

        if (this.width == 0)
            return

        val thumbHalfWidth = this.width / 2
        val thumbPos = (seekBar.progress / seekBar.max.toFloat())
            .times(seekBar.width)
            .toInt()
        val marginLeft: Int
        // Example: seekBar width 1000, padding 20 on each side, frame width 172 (half 86). At
        // progress 50/100, thumbPos is 500 and the margin is 414. At 5/100, 50 < 106, so the
        // margin is 20. At 95/100, 86 + 950 + 20 > 1000, so the margin is 808.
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
