/*
 * All styling lives in one Paint, and each setter updates it and calls invalidateSelf so the host
 * redraws. The intrinsic width is the measured text rounded up. The intrinsic height is the font's
 * line spacing, so a compound drawable's slot follows the text and its size. draw puts the text's
 * vertical middle on the middle of the bounds.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import kotlin.math.ceil

/**
 * Draws a fixed text (such as the "+91" prefix of a phone field) as a compound drawable, sized to
 * the text.
 */
class TextDrawable(private val context: Context) : Drawable() {

    /**
     * Left alignment makes the x passed to drawText the text's left edge, which draw sets to the
     * bounds' left.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.LEFT
    }

    var text: String = ""
        set(value) {
            field = value
            invalidateSelf()
        }

    init {
        // The default size is 14 sp, converted to pixels with the display metrics like any later
        // setTextSize call.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    fun setTextSize(unit: Int, size: Float) {
        paint.textSize = TypedValue.applyDimension(unit, size, context.resources.displayMetrics)
        invalidateSelf()
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // For example, with ascent -12 and descent 4 the baseline falls 4 px below the centre,
        // which centres the glyphs.
        val metrics = paint.fontMetrics
        // Centred vertically on the bounds, starting at the left edge.
        val baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2
        canvas.drawText(text, bounds.left.toFloat(), baseline, paint)
    }

    override fun getIntrinsicWidth(): Int = ceil(paint.measureText(text)).toInt()

    /**
     * With null passed, this returns the font's recommended line spacing in whole pixels.
     */
    override fun getIntrinsicHeight(): Int = paint.getFontMetricsInt(null)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent, because only the glyph pixels are painted and the rest of the
     * bounds stays see-through.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
