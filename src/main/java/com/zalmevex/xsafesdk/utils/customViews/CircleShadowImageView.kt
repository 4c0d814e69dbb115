/*
 * Draws a circular icon button straight onto the canvas, with a shadowed circle, a border ring, a
 * background disc and the drawable rendered as a 24dp bitmap. A second, disabled look swaps in the
 * disabled border colour and can tint the icon. init reads XML attributes into colour fields.
 * initPaint turns those fields into Paint objects, and initRadius derives the circle radius from
 * the drawable's width plus padding. draw picks the enabled or disabled path from isEnabled, and
 * onMeasure forces a square size built from radius, shadow and border.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.toPx

class CircleShadowImageView : View{
    private var disabledTintColor: Int? = null
    private var disabledBorderColor: Int? = null
    private var disabledBorderPaint: Paint? = null
    private var viewEnabled: Boolean = false
    private var shadowColor: Int? = null
    private var outerPaint: Paint? = null
    private var borderColor: Int? = null
    private var radius = 0f
    /**
     * 1dp converted to pixels; the border ring is this wide outside radius.
     */
    private var borderSize = 1.toPx
    private var shadowPaint: Paint? = null
    /**
     * Serves as both the shadow blur radius and its downward offset in initPaint.
     */
    private var shadowRadius = 10.toPx
    private var padding: Int? = null

    var image: Drawable? = null
        set(value) {
            field = value
            // Rebuilds every paint and redraws, but radius keeps the value initRadius computed
            // from the earlier image.
            this.initPaint()
            invalidate()
        }
    private var viewBackgroundColor: Int? = null
    private var backgroundPaint: Paint? = null

    // region Constructors
    constructor(context: Context) : super(context) {
        init(this.context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(this.context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(this.context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(this.context, attrs)
    }
    // endregion
    private fun drawDisabled(canvas: Canvas?) {
        // Circles are centred on the measured size, which onMeasure makes square.
        val centerX = measuredWidth / 2.0f
        val centerY = measuredHeight / 2.0f
        val paint = Paint()
        // SRC_IN keeps the bitmap's alpha and replaces its colours with the tint; without the tint
        // attribute the filter is null and the icon draws unchanged.
        val colorFilter =
            disabledTintColor?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        paint.colorFilter = colorFilter
        // The border disc of radius + borderSize is drawn first and the background disc of radius
        // goes over it, leaving a borderSize-wide ring; no shadow is drawn in this state.
        disabledBorderPaint?.let {
            centerX.let { it1 ->
                centerY.let { it2 ->
                    if (canvas != null) {
                        canvas.drawCircle(it1, it2, radius + borderSize, it)
                    }
                }
            }
        }
        backgroundPaint?.let {
            centerX.let { it1 ->
                centerY.let { it2 ->
                    if (canvas != null) {
                        canvas.drawCircle(it1, it2, radius, it)
                    }
                }
            }
        }
        image?.setBounds(padding ?: 0, padding ?: 0, padding ?: 0, padding ?: 0)
        // The icon is always rasterised at 24dp square, whatever its intrinsic size.
        val bitmap: Bitmap? = image?.let { it1 ->
            it1.toBitmap(
                24.toPx.toInt(),
                24.toPx.toInt())
        }
        // Used as both x and y of the bitmap's top-left, measured from the view's corner; padding
        // is halved with integer division, so radius 32 and padding 7 give 32 - 3 = 29.
        val dX = radius - (padding ?: 0) / 2

        bitmap?.let {
            if (canvas != null) {
                canvas.drawBitmap(it, dX, dX, paint)
            }
        }
    }

    private fun drawEnabled(canvas: Canvas?) {
        val centerX = measuredWidth / 2.0f
        val centerY = measuredHeight / 2.0f
        // Drawn in this order, the border and background discs cover the shadow circle, so the
        // shadow shows only around the outside.
        shadowPaint?.let {
            centerX.let { it1 ->
                centerY.let { it2 ->
                    if (canvas != null) {
                        canvas.drawCircle(it1, it2, radius, it)
                    }
                }
            }
        }
        outerPaint?.let {
            centerX.let { it1 ->
                centerY.let { it2 ->
                    if (canvas != null) {
                        canvas.drawCircle(it1, it2, radius + borderSize, it)
                    }
                }
            }
        }
        backgroundPaint?.let {
            centerX.let { it1 ->
                centerY.let { it2 ->
                    if (canvas != null) {
                        canvas.drawCircle(it1, it2, radius, it)
                    }
                }
            }
        }
        val bitmap: Bitmap? = image?.let { it1 ->
            it1.toBitmap(
                24.toPx.toInt(),
                24.toPx.toInt())
        }
        val dX = radius - (padding ?: 0) / 2
        bitmap?.let {
            if (canvas != null) {
                canvas.drawBitmap(it, dX, dX, null)
            }
        }
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        if (attrs != null) {
            // Any failure while reading attributes is printed and skipped, and the paints and
            // radius are still built below.
            try {
                val array =
                    context?.obtainStyledAttributes(attrs, R.styleable.CircleShadowImageView)
                padding = array?.getDimensionPixelSize(R.styleable.CircleShadowImageView_viewPadding, 0)
                image = array?.getDrawable(R.styleable.CircleShadowImageView_icon_img)
                shadowColor = array?.getColor(R.styleable.CircleShadowImageView_viewShadowColor, 0)
                borderColor = array?.getColor(R.styleable.CircleShadowImageView_viewShadowColor, 0)
                viewBackgroundColor = array?.getColor(R.styleable.CircleShadowImageView_viewBackgroundColor, 0)
                disabledBorderColor = array?.getColor(R.styleable.CircleShadowImageView_viewDisabledOuterColor, 0)
                // Left null when the attribute is absent, so drawDisabled applies no colour
                // filter.
                disabledTintColor = if (array?.hasValue(R.styleable.CircleShadowImageView_viewDisableTint) == true) array.getColor(R.styleable.CircleShadowImageView_viewDisableTint, 0) else null
                // Defaults to the android:enabled state that the View constructor already applied.
                setViewEnabled(array?.getBoolean(R.styleable.CircleShadowImageView_viewEnabled, isEnabled) == true)
                array?.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Paints need the colours read above, and radius needs image and padding.
        this.initPaint()
        this.initRadius()
    }

    private fun initPaint() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, for smooth circle edges.
        shadowPaint = Paint(1)
        shadowPaint?.strokeCap = Paint.Cap.ROUND
        shadowPaint?.style = Paint.Style.FILL
        shadowPaint?.color = this.shadowColor ?: 0
        // The shadow uses the same colour as the fill.
        shadowPaint?.setShadowLayer(shadowRadius, 0f, shadowRadius, shadowPaint?.color ?: 0)
        backgroundPaint = Paint(1)
        backgroundPaint?.strokeCap = Paint.Cap.ROUND
        backgroundPaint?.style = Paint.Style.FILL
        backgroundPaint?.color = this.viewBackgroundColor ?: 0

        outerPaint = Paint(1)
        outerPaint?.strokeCap = Paint.Cap.ROUND
        outerPaint?.style = Paint.Style.FILL
        outerPaint?.color = this.borderColor ?: 0

        disabledBorderPaint = Paint(1)
        disabledBorderPaint?.strokeCap = Paint.Cap.ROUND
        disabledBorderPaint?.style = Paint.Style.FILL
        disabledBorderPaint?.color = this.disabledBorderColor ?: 0
    }

    private fun initRadius() {
        radius = if (image != null) {
            (image?.intrinsicWidth?.plus(2 * (padding ?: 0)))?.div(2)?.toFloat() ?: 0f
        } else {
            0f
        }
        // Keeps the enabled state that the viewEnabled attribute, or else android:enabled, set in init.
        setViewEnabled(isEnabled)
    }

    private fun setViewEnabled(value: Boolean) {
        viewEnabled = value
        isEnabled = value
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // The custom shapes are painted before super.draw, so the View's own background and
        // foreground end up on top.
        if (isEnabled) {
            drawEnabled(canvas)
        } else {
            drawDisabled(canvas)
        }
        refreshDrawableState()
        super.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are ignored, and the size is always radius-based; radius 32,
        // shadowRadius 20px and borderSize 2px give 64 + 20 + 2 = 86px per side.
        val size = (radius * 2 + shadowRadius + borderSize).toInt()
        setMeasuredDimension(size, size)
    }

}
