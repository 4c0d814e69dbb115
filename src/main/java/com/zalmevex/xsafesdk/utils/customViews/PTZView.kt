/*
 * Draws a circular joystick and turns a touch into one of four quadrant directions. A touch-down
 * picks the quadrant from the touch point relative to the centre, stores its code in type, reports
 * it through ptzListener and sets arcStart so the next draw paints a 90-degree gradient wedge over
 * that quadrant. Touch-up reports the same code through ptzStop and clears the wedge. The first
 * onDraw fixes the centre and radius, and later draws reuse them. Colours are held as resource IDs
 * and resolved on each draw, so setColors takes effect at the next draw.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.zalmevex.xsafesdk.R

@SuppressLint("ResourceAsColor")
class PTZView : View {
    private var cx = 0.0f
    private var cy = 0.0f
    private var radius = 0.0f
    private var circleStrokePaint: Paint? = null
    private var circleFillPaint: Paint? = null
    private var arcPaint: Paint? = null
    /**
     * Start angle in degrees, measured clockwise from 3 o'clock as Canvas.drawArc expects; null
     * means no wedge is drawn.
     */
    var arcStart: Float? = null
    private var isInitial = true
    /**
     * Code of the last touched quadrant: 2 top-left, 4 bottom-left, 3 bottom-right, 5 top-right;
     * it keeps its last value after release.
     */
    var type: Int = 0
    var ptzListener: ((Int) -> Unit)? = null
    var ptzStop: ((Int) -> Unit)? = null
    /**
     * When true, the wedge uses arcErrorColor instead of arcColor; every touch down and touch up
     * resets it to false.
     */
    var isLimit = false

    // Coach mark variable
    var coachMarkDisplayed: Boolean = false
    var coachMarkListener: (() -> Unit)? = null
    /**
     * These are colour resource IDs, not colour values; they are resolved through
     * ContextCompat.getColor at draw time.
     */
    private var strokeColor: Int = R.color.joystick_stroke_color_portrait
    private var fillColor: Int = R.color.joystick_fill_color_portrait
    private var arcColor: Int = R.color.joystick_arc_ripple_portrait
    private var arcErrorColor: Int = R.color.joystick_arc_error_portrait
    constructor(context: Context?, angle: Int) : super(context) {
        initView(context, angle)
    }

    constructor(context: Context?) : super(context) {
        initView(context, mColor = 0)

    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context, mColor = 0)
    }

    constructor(context: Context?, attributeSet: AttributeSet?, angle: Int) : super(context, attributeSet) {
        initView(context, angle)
    }

    constructor(
        context: Context?,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
        angle: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView(context, angle)
    }

    @RequiresApi(api = 21)
    constructor(
        context: Context?,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        angle: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        initView(context, angle)
    }


    /**
     * Compares the touch point with the centre; points exactly on cx count as right and points on
     * cy as bottom. The third branch is only reached with clickx >= cx, so it catches bottom-right
     * and the else catches top-right. For a 200x200 view, a touch at (150, 40) falls to the else:
     * the wedge starts at 270, covers the top-right quarter, and type becomes 5.
     */
    private fun getClickSide(clickx: Float, clicky: Float) {
        if (clickx < cx && clicky < cy) {
            setArc(180.0f)
            type = 2
            ptzListener?.invoke(2)
            invalidate()
        } else if (clickx < cx && clicky >= cy) {
            setArc(90.0f)
            type = 4
            ptzListener?.invoke(4)
            invalidate()
        } else if (clickx < cx || clicky >= cy) {
            setArc(0.0f)
            type = 3
            ptzListener?.invoke(3)
            invalidate()
        } else {
            setArc(270.0f)
            type = 5
            ptzListener?.invoke(5)
            invalidate()
        }
    }

    private fun initView(context: Context?, mColor: Int) {
        circleStrokePaint = Paint()
        circleStrokePaint?.style = Paint.Style.STROKE
        circleStrokePaint?.isAntiAlias = true
        circleStrokePaint?.strokeWidth = getToPx(2).toFloat()
        circleFillPaint = Paint()
        circleFillPaint?.style = Paint.Style.FILL
        arcPaint = Paint()
        arcPaint?.isAntiAlias = true
        arcPaint?.style = Paint.Style.FILL
    }

    /**
     * Runs once. The centre comes from width and height, but the radius comes from width only,
     * less 5 px, so a width of 200 gives cx 100 and radius 95. postInvalidate requests a further
     * frame, which goes through laterDraw.
     */
    private fun initialDraw(canvas: Canvas) {
        cx = measuredWidth / 2.0f
        cy = measuredHeight / 2.0f
        radius = measuredWidth / 2.0f - 5
        val strokeColorValue = context?.let { ContextCompat.getColor(it, strokeColor) } ?: 0
        circleStrokePaint?.color = strokeColorValue
        circleStrokePaint?.let { canvas.drawCircle(cx, cy, radius, it) }
        val fillColorValue = context?.let { ContextCompat.getColor(it, fillColor) } ?: 0
        circleFillPaint?.color = fillColorValue
        circleFillPaint?.let { canvas.drawCircle(cx, cy, radius, it) }
        postInvalidate()
    }

    private fun laterDraw(canvas: Canvas) {
        val strokeColorValue = context?.let { ContextCompat.getColor(it, strokeColor) } ?: 0
        circleStrokePaint?.color = strokeColorValue
        circleStrokePaint?.let { canvas.drawCircle(cx, cy, radius, it) }

        val fillColorValue = context?.let { ContextCompat.getColor(it, fillColor) } ?: 0
        circleFillPaint?.color = fillColorValue
        circleFillPaint?.let { canvas.drawCircle(cx, cy, radius, it) }

        if (arcStart == null)
            return

        val rectF = RectF(cx - radius, cy-radius, cx+radius, cy+radius)



        val colors = if (isLimit) intArrayOf(
            context.getColor(R.color.transparent),
            context.getColor(R.color.transparent),
            context.getColor(arcErrorColor)
        ) else intArrayOf(
            context.getColor(R.color.transparent),
            context.getColor(R.color.transparent),
            context.getColor(arcColor)
        )
        // Stops 0, 0.25 and 1 keep the inner quarter of the radius transparent and fade to the arc
        // colour at the rim; with radius 95 the colour begins after about 24 px. CLAMP holds the
        // rim colour beyond the radius.
        val gradient = RadialGradient(cx, cy, radius, colors, floatArrayOf(0f, .25f, 1f), Shader.TileMode.CLAMP)
        arcPaint?.shader = gradient

        // Passing useCenter as true closes the 90-degree sweep into a pie wedge from the centre.
        arcStart?.let { startAngle ->
            arcPaint?.let { canvas.drawArc(rectF, startAngle, 90f, true, it) }
        }
        postInvalidate()
    }

    private fun removeArc() {
        arcStart = null
    }


    private fun setArc(angle: Float) {
        arcStart = angle
    }

    /**
     * Scales dp by the system display density and truncates, so 2 dp at density 2.625 gives 5 px.
     */
    fun getToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Geometry is computed on the first draw only; later size changes keep the first cx, cy
        // and radius.
        if (isInitial) {
            isInitial = false
            initialDraw(canvas)
        } else {
            laterDraw(canvas)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            // Returning true on down keeps the rest of the gesture, including ACTION_UP, coming to
            // this view.
            MotionEvent.ACTION_DOWN -> {
                isLimit = false
                getClickSide(event.x, event.y)
                // coachMarkListener fires on every touch down while coachMarkDisplayed is true;
                // the view itself never resets that flag.
                if (coachMarkDisplayed) {
                    coachMarkListener?.invoke()
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                // ptzStop receives the type from the last touch down, so the caller can stop the
                // same direction it started.
                ptzStop?.invoke(type)
                isLimit = false
                removeArc()
                invalidate()
                true
            }

            else -> false
        }
    }

    /**
     * All four arguments are colour resource IDs, for the stroke, the fill, the wedge and the
     * error wedge.
     */
    fun setColors(sColor: Int, fColor: Int, aColor: Int, aErrorColor: Int) {
        strokeColor = sColor
        fillColor = fColor
        arcColor = aColor
        arcErrorColor = aErrorColor
        invalidate()
    }
}
