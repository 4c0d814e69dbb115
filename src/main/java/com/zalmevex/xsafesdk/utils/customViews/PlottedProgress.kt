/*
 * Draws a horizontal line of evenly spaced dots with one larger highlighted dot, which moves to
 * whichever dot the user taps. It reads the same styleable attributes as PlottedDragProgress. The
 * first onDraw computes the dot positions from the view's size into pointsArray, and every later
 * draw repaints from that list. A down event near a different dot updates previousPos and then
 * selectedPos. The selectedPos setter notifies progressChangeListener and invalidates, which
 * schedules the next draw.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred

import com.zalmevex.xsafesdk.R

import kotlin.math.abs

@StabilityInferred(parameters = 0)
class PlottedProgress : View {
    private var dotPaint: Paint? = null
    private var linePaint: Paint? = null
    private var shadowPaint: Paint? = null
    private var highLightDotPaint: Paint? = null
    private var lineHeight = 3
    private var dotRadius = 3
    private var highLightDotRadius = 3
    private var shadowRadius = 0
    private var isInitial = true
    private var pointsArray = ArrayList<Point>()
    /**
     * Index of the highlighted dot; every assignment, even of the same value, is reported to the
     * listener before the redraw.
     */
    var selectedPos = 0
        set(value) {
            field = value
            progressChangeListener?.onProgressChanged(value)
            invalidate()
        }
    /**
     * Index that was selected before the last successful tap; -1 until the first change.
     */
    private var previousPos = -1
    /**
     * Comes from the noOfDot attribute, or 0 when an attribute set lacks it; it must be at least 2
     * before the first draw, since the spacing divides by noOfDots - 1.
     */
    private var noOfDots = 3

    constructor(context: Context?) : super(context) {
        initView(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    /**
     * The tolerance is four highlight radii on each axis, and the first point in range wins. With
     * radius 10 and dots at x 0, 100, 200, a tap at x 130 gives index 1 (30 px away), while x 150
     * is 50 px from both neighbours and gives null.
     */
    private fun indexOrNull(array: ArrayList<Point>, point: Point): Int? {
        array.forEachIndexed { index, value ->
            val distance = highLightDotRadius * 4
            val diffX = abs(value.x - point.x)
            val diffY = abs(value.y - point.y)
            if (diffX <= distance && diffY <= distance) {
                return index
            }
        }
        return null
    }

    private fun initPaint() {
        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        highLightDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {
        initPaint()
        attrs?.let {
            // Uses the PlottedDragProgress styleable, so both views accept the same XML
            // attributes.
            val attrsArray = context?.obtainStyledAttributes(it, R.styleable.PlottedDragProgress)
            dotPaint?.color = attrsArray?.getColor(R.styleable.PlottedDragProgress_dotColor, Color.RED) ?: Color.RED
            highLightDotPaint?.color = attrsArray?.getColor(R.styleable.PlottedDragProgress_highlightDotColor, Color.RED) ?: Color.RED
            linePaint?.color = attrsArray?.getColor(R.styleable.PlottedDragProgress_lineColor, Color.RED) ?: Color.RED
            lineHeight = attrsArray?.getDimensionPixelSize(R.styleable.PlottedDragProgress_lineHeight, 0) ?: 0
            linePaint?.strokeWidth = lineHeight.toFloat()
            dotRadius = attrsArray?.getDimensionPixelSize(R.styleable.PlottedDragProgress_dotRadius, 0) ?: 0
            highLightDotRadius = attrsArray?.getDimensionPixelSize(R.styleable.PlottedDragProgress_highlightDotRadius, 0) ?: 0
            noOfDots = attrsArray?.getInteger(R.styleable.PlottedDragProgress_noOfDot, 0) ?: 0
            shadowPaint?.color = attrsArray?.getColor(R.styleable.PlottedDragProgress_dotShadowColor, Color.RED) ?: Color.RED
            shadowRadius = attrsArray?.getDimensionPixelSize(R.styleable.PlottedDragProgress_dotShadowRadius, 0) ?: 0
            shadowPaint?.setShadowLayer(shadowRadius.toFloat(), 0f, shadowRadius.toFloat(), shadowPaint?.color ?: Color.RED)
            attrsArray?.recycle()
        }
    }

    /**
     * Runs once and builds the dot positions from the current size: width 300 with 4 dots gives
     * spacing 100 and points at x 0, 100, 200 and 300 on the vertical centre.
     */
    private fun initialDraw(canvas: Canvas?) {
        val centerVertical = (height) / 2
        val drawDistance = (width) / (noOfDots - 1)
        var curX = 0
        for (pos in 0 until noOfDots) {
            pointsArray.add(Point(curX, centerVertical))
            curX += drawDistance
        }
        // The line spans the full width with no inset.
        linePaint?.let { canvas?.drawLine(0f, centerVertical.toFloat(), width.toFloat(), centerVertical.toFloat(), it) }
        // In this first pass, the selected dot is shifted right by its radius whatever its index,
        // and among the plain dots only the last one is moved inward.
        pointsArray.forEachIndexed { index, value ->
            // Highlighted dot at the selected position
            if (index == selectedPos) {
                val x = value.x + highLightDotRadius
                shadowPaint?.let { canvas?.drawCircle(x.toFloat(), value.y.toFloat(), highLightDotRadius.toFloat(), it) }
                highLightDotPaint?.let { canvas?.drawCircle(x.toFloat(), value.y.toFloat(), highLightDotRadius.toFloat(), it) }
            } else {
                val x: Float = when (index) {
                    pointsArray.size - 1 -> {
                        value.x - dotRadius.toFloat()
                    }
                    else -> {
                        value.x.toFloat()
                    }
                }
                dotPaint?.let { canvas?.drawCircle(x, value.y.toFloat(), dotRadius.toFloat(), it) }
            }
        }
    }

    /**
     * Repaints from the stored points. At index 0 and at the last index, both the highlighted dot
     * and plain dots are moved inward by their own radius so they stay inside the view.
     */
    private fun updateCanvas(canvas: Canvas?) {
        val centerVertical = (height) / 2
        linePaint?.let { canvas?.drawLine(0f, centerVertical.toFloat(), width.toFloat(), centerVertical.toFloat(), it) }
        pointsArray.forEachIndexed { index, value ->
            if (index == selectedPos) {
                val x: Float = when (index) {
                    0 -> {
                        value.x + highLightDotRadius.toFloat()
                    }
                    noOfDots - 1 -> {
                        value.x - highLightDotRadius.toFloat()
                    }
                    else -> {
                        value.x.toFloat()
                    }
                }
                shadowPaint?.let { canvas?.drawCircle(x, value.y.toFloat(), highLightDotRadius.toFloat(), it) }
                highLightDotPaint?.let { canvas?.drawCircle(x, value.y.toFloat(), highLightDotRadius.toFloat(), it) }
            } else if (index == previousPos) {
                val x: Int = when (previousPos) {
                    pointsArray.size - 1 -> value.x - dotRadius
                    0 -> value.x + dotRadius
                    else -> value.x
                }
                dotPaint?.let { canvas?.drawCircle(x.toFloat(), value.y.toFloat(), dotRadius.toFloat(), it) }
            } else {
                val x: Float = when (index) {
                    0 -> {
                        value.x + dotRadius.toFloat()
                    }
                    noOfDots - 1 -> {
                        value.x - dotRadius.toFloat()
                    }
                    else -> {
                        value.x.toFloat()
                    }
                }
                dotPaint?.let { canvas?.drawCircle(x, value.y.toFloat(), dotRadius.toFloat(), it) }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInitial) {
            isInitial = false
            initialDraw(canvas)
        } else {
            updateCanvas(canvas)
        }
    }

    /**
     * Keeps the measured width and fixes the height at three highlight radii, so with radius 10
     * the whole 30 px height lies within the tap tolerance.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, (highLightDotRadius * 3))
    }

    /**
     * Only down events are handled. A down that hits a different dot changes the selection and
     * returns true. A miss, a tap on the current dot, or any other action returns false, so the
     * view does not consume the gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val touchPoint = Point(event?.x?.toInt() ?: 0, event?.y?.toInt() ?: 0)
        val action = event?.action
        return if (action == MotionEvent.ACTION_DOWN) {
            val indexItem = indexOrNull(pointsArray, touchPoint)
            if (indexItem != null && indexItem != selectedPos) {
                // The old index is copied before the assignment below overwrites selectedPos.
                previousPos = selectedPos
                selectedPos = indexItem
                true
            } else {
                false
            }
        } else
            false
    }

    var progressChangeListener: ProgressListener? = null


    interface ProgressListener {
        fun onProgressChanged(progress: Int)
    }
}
