/*
 * getSize reserves the text width plus padding on both sides, so the line lays out room for the
 * pill. draw fills a rounded rectangle of that same width from the line's top to its bottom. It
 * then writes the text inset by the padding.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.zalmevex.xsafesdk.utils.toPx
import kotlin.math.roundToInt

/**
 * Draws its text range as a rounded tag ("pill") in [textColor] on [backgroundColor].
 */
class RoundBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int
) : ReplacementSpan() {

    /**
     * Horizontal inset on each side. The pill is always the text width plus twice this value.
     */
    private val padding = 6.toPx
    private val radius = 10.toPx

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int = (paint.measureText(text, start, end) + 2 * padding).roundToInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end)
        val rect = RectF(x, top.toFloat(), x + width + 2 * padding, bottom.toFloat())
        val textPaintColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text ?: return, start, end, x + padding, y.toFloat(), paint)
        // Puts back the colour read before drawing, because the same paint goes on to draw the
        // rest of the line's text.
        paint.color = textPaintColor
    }
}
