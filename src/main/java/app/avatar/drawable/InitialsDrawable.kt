/*
 * A ShapeDrawable that fills its shape with a background colour and draws one line of centred text
 * over it. The init block copies every config value once, so later changes to the config object do
 * not reach the drawable. draw lets ShapeDrawable paint the shape first, then draws the text in
 * coordinates relative to the bounds. A negative width, height or text size is resolved from the
 * bounds at each draw. Alpha and colour filter apply only to the text paint.
 */
package app.avatar.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import kotlin.math.min

/**
 * Creates InitialsDrawable with given config
 *
 */
internal class InitialsDrawable(
    config: InitialsDrawableConfig
) : ShapeDrawable(config.shape) {

    /**
     * width of this drawable
     */
    private val width: Int

    /**
     * height of this drawable
     */
    private val height: Int

    /**
     * text to display
     */
    private val text: String

    /**
     * [Paint] to draw text with circle
     */
    private val paint: Paint

    /**
     * text size of this drawable
     */
    private val textSize: Int

    /**
     * The fill colour goes to ShapeDrawable's own paint through getPaint(), while the text uses
     * the separate paint field.
     */
    init {
        width = config.width
        height = config.height
        val color = config.backgroundColor
        textSize = config.textSize
        text = config.text
        paint = Paint()
        paint.color = config.textColor
        paint.isAntiAlias = true
        paint.isFakeBoldText = config.bold
        paint.style = Paint.Style.FILL
        paint.typeface = config.typeface
        paint.textAlign = Paint.Align.CENTER
        paint.strokeWidth = 0F
        val borderPaint = Paint()
        // Each channel is scaled by SHADE_FACTOR and truncated, so a red channel of 200 becomes
        // 180.
        borderPaint.color = Color.rgb(
            (Color.red(color) * SHADE_FACTOR).toInt(),
            (Color.green(color) * SHADE_FACTOR).toInt(),
            (Color.blue(color) * SHADE_FACTOR).toInt()
        )
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 0F
        getPaint().color = color
    }

    /**
     * @inheritDoc
     */
    override fun draw(canvas: Canvas) {
        // The shape is painted first so the text lands on top of it.
        super.draw(canvas)
        val bounds = bounds
        // Translating to the bounds' top-left lets the text math use local coordinates;
        // restoreToCount undoes the translation for later drawing on this canvas.
        val count = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        // With a configured width of -1 and bounds of 120x80, width becomes 120, height becomes 80
        // and an unset text size becomes min(120, 80) / 2 = 40.
        val width = if (width < 0) bounds.width() else width
        val height = if (height < 0) bounds.height() else height
        val textSize = if (textSize < 0) min(width, height) / 2 else textSize

        paint.textSize = textSize.toFloat()
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs vertically: with ascent -30 and descent 8, y = 40 + 11 = 51.
        canvas.drawText(
            text,
            (width / 2).toFloat(),
            (height / 2) - (paint.descent() + paint.ascent()) / 2,
            paint
        )
        canvas.restoreToCount(count)
    }

    /**
     * @inheritDoc
     */
    override fun getIntrinsicWidth(): Int {
        // The configured value is returned as is; a negative value such as -1 tells the framework
        // there is no intrinsic width.
        return width
    }

    /**
     * @inheritDoc
     */
    override fun getIntrinsicHeight(): Int {
        return height
    }

    /**
     * @inheritDoc
     */
    override fun setAlpha(alpha: Int) {
        // The shape's fill paint keeps its own alpha.
        paint.alpha = alpha
    }

    /**
     * @inheritDoc
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * @inheritDoc
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object {

        const val NONE: Int = 0

        /**
         * constant used to calculate shaded color
         */
        private const val SHADE_FACTOR = 0.9f
    }
}
