/*
 * Draws a horizontal track with evenly spaced dots and one larger highlighted dot that the user
 * drags along it, snapping to a dot on release. Styling comes from XML attributes read once in the
 * constructors. The first onDraw computes the dot positions from the view's size and stores them
 * in pointsArray and dupPointArray, and later draws reuse them. While a finger is down, touch
 * events move selectedPoint. Any other action picks a dot index and assigns it to selectedPos,
 * whose setter notifies progressChangeListener and requests a redraw.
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
class PlottedDragProgress : View {
    private var dotPaint: Paint? = null
    private var linePaint: Paint? = null
    private var shadowPaint: Paint? = null
    private var highLightDotPaint: Paint? = null
    /**
     * Centre of the highlighted dot; its x follows the finger while dragging, and its y is set
     * only by the first draw.
     */
    private var selectedPoint = Point(0, 0)
    /**
     * Spacing in pixels between neighbouring dots, set on the first draw; half of it is the
     * snapping tolerance in indexOrNull.
     */
    private var distance = 0
    private var lineHeight = 3
    private var dotRadius = 3
    private var highLightDotRadius = 3
    private var shadowRadius = 0
    /**
     * True between a down or move event and the next other action; it makes updateCanvas draw the
     * highlight at the drag position instead of at a dot.
     */
    private var isTouched = false
    /**
     * Cleared by the first onDraw, so every later draw goes through updateCanvas.
     */
    private var isInitial = true
    /**
     * Index of the selected dot, defaulting to the third dot; every assignment, even of the same
     * value, reports the value to progressChangeListener and then invalidates.
     */
    var selectedPos = 2
        set(value) {
            field = value
            progressChangeListener?.onProgressChanged(value)
            invalidate()
        }
    private val pointsArray = ArrayList<Point>()
    /**
     * Copy of the points made during the first draw; onTouchEvent reads it, so touches are only
     * handled once that draw has run.
     */
    private val dupPointArray = ArrayList<Point>()
    /**
     * Comes from the noOfDot attribute, or 0 when an attribute set lacks it; it must be at least 2
     * before the first draw, since the spacing divides by noOfDots - 1.
     */
    var noOfDots = 3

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
     * Returns the first index whose point lies within half the dot spacing of point on both axes,
     * else null. With spacing 100 and points at x 0, 100, 200, x 160 gives index 2 (40 away),
     * while x 150 is exactly 50 from both neighbours and gives index 1 because the earlier point
     * wins.
     */
    private fun indexOrNull(array: ArrayList<Point>, point: Point): Int? {
        array.forEachIndexed { index, value ->
            val distance = this.distance / 2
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

    /**
     * Each missing attribute falls back to red or 0; when attrs is null, the field defaults stay
     * and the paints keep their own defaults.
     */
    private fun initView(context: Context?, attrs: AttributeSet?) {
        initPaint()
        attrs?.let {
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
            // The shadow is blurred by shadowRadius and offset downward by the same amount, in the
            // shadow colour.
            shadowPaint?.setShadowLayer(shadowRadius.toFloat(), 0f, shadowRadius.toFloat(), shadowPaint?.color ?: Color.RED)
            attrsArray?.recycle()
        }
    }

    /**
     * Runs once and builds the dot positions from the current size: width 300 with 4 dots gives
     * spacing 100 and points at x 0, 100, 200 and 300 on the vertical centre.
     */
    private fun initialDraw(canvas: Canvas?) {
        val centerVertical = height / 2
        val drawDistance = (width) / (noOfDots - 1)
        distance = drawDistance
        var curX = 0
        for (pos in 0 until noOfDots) {
            pointsArray.add(Point(curX, centerVertical))
            curX += drawDistance
        }
        // The track is inset by half a dot radius at each end.
        linePaint?.let {
            canvas?.drawLine(
                (dotRadius / 2).toFloat(),
                centerVertical.toFloat(),
                (width - (dotRadius / 2)).toFloat(),
                centerVertical.toFloat(),
                it
            )
        }
        // The first and last dots are moved inward by their radius so the circles stay inside the
        // view, and each point is also copied into dupPointArray.
        pointsArray.forEachIndexed { index, value ->
            val x: Float = when (index) {
                0 -> {
                    value.x + dotRadius.toFloat()
                }
                pointsArray.size - 1 -> {
                    value.x - dotRadius.toFloat()
                }
                else -> {
                    value.x.toFloat()
                }
            }
            dotPaint?.let { canvas?.drawCircle(x, value.y.toFloat(), dotRadius.toFloat(), it) }
            dupPointArray.add(value)
        }
        // Highlighted dot at the selected position
        val arraySizeFinal = pointsArray.size
        // A selectedPos outside the point range draws no highlight and leaves selectedPoint
        // unchanged.
        if (selectedPos in 0 until arraySizeFinal) {
            selectedPoint.x = pointsArray[selectedPos].x
            selectedPoint.y = pointsArray[selectedPos].y
            val x: Float = when (selectedPos) {
                0 -> {
                    pointsArray[selectedPos].x + highLightDotRadius.toFloat()
                }
                pointsArray.size - 1 -> {
                    pointsArray[selectedPos].x - highLightDotRadius.toFloat()
                }
                else -> {
                    pointsArray[selectedPos].x.toFloat()
                }
            }
            shadowPaint?.let { canvas?.drawCircle(x, selectedPoint.y.toFloat(), highLightDotRadius.toFloat(), it) }
            highLightDotPaint?.let { canvas?.drawCircle(x, selectedPoint.y.toFloat(), highLightDotRadius.toFloat(), it) }
        }
    }

    /**
     * Repaints from the stored points, which were fixed at the first draw, so later size changes
     * do not move them.
     */
    private fun updateCanvas(canvas: Canvas?) {
        val centerVertical = (height) / 2
        linePaint?.let { canvas?.drawLine((dotRadius / 2).toFloat(), centerVertical.toFloat(), (width - (dotRadius / 2)).toFloat(), centerVertical.toFloat(), it) }
        pointsArray.forEachIndexed { index, value ->
            val x: Float = when (index) {
                0 -> {
                    value.x + dotRadius.toFloat()
                }
                pointsArray.size - 1 -> {
                    value.x - dotRadius.toFloat()
                }
                else -> {
                    value.x.toFloat()
                }
            }
            dotPaint?.let { canvas?.drawCircle(x, value.y.toFloat(), dotRadius.toFloat(), it) }
        }
        // While dragging, the highlight sits at the clamped finger x. Otherwise it sits at the
        // selected dot with the same end insets as the first draw, or at x 0 when selectedPos is
        // out of range.
        val finalCenterPointX: Float = if (isTouched) {
            selectedPoint.x.toFloat()
        } else if (selectedPos !in 0 until pointsArray.size) {
            0f
        } else if (selectedPos == 0) {
            pointsArray[selectedPos].x + highLightDotRadius.toFloat()
        } else if (selectedPos == pointsArray.size - 1) {
            (pointsArray[selectedPos].x - highLightDotRadius).toFloat()
        } else {
            pointsArray[selectedPos].x.toFloat()
        }
        shadowPaint?.let { canvas?.drawCircle(finalCenterPointX, selectedPoint.y.toFloat(), highLightDotRadius.toFloat(), it) }
        highLightDotPaint?.let { canvas?.drawCircle(finalCenterPointX, selectedPoint.y.toFloat(), highLightDotRadius.toFloat(), it) }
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
     * Keeps the measured width and fixes the height at three highlight radii; for example, radius
     * 10 gives 30 px with the track at y 15.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth,
            (highLightDotRadius * 3)
        )
    }

    /**
     * Only x comes from the event; y is taken from the stored track centre, so snapping depends on
     * x alone.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val touchPoint = Point(
            event?.x?.toInt() ?: 0,
            dupPointArray[0].y
        )
        val action = event?.action
        // Down and move events only reposition the highlight and redraw; selectedPos is not
        // changed here, so the listener is not called.
        return if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN) {
            isTouched = true
            // Positions under one radius snap to 0, and positions past the width minus two radii
            // stop there; with width 300 and radius 10, x stays within 0 to 280.
            selectedPoint.x = when {
                touchPoint.x < highLightDotRadius -> {
                    0
                }
                touchPoint.x > measuredWidth - (highLightDotRadius * 2) -> {
                    measuredWidth - (highLightDotRadius * 2)
                }
                else -> {
                    touchPoint.x
                }
            }
            invalidate()
            true
        } else {
            // Any other action, such as up or cancel, ends the drag. The x is clamped to the first
            // and last points and snapped to a dot index (0 when none is close enough). That index
            // goes to selectedPos, whose setter notifies and redraws.
            isTouched = false
            touchPoint.x = touchPoint.x.coerceIn(dupPointArray.first().x, dupPointArray.last().x)
            val indexItem = indexOrNull(dupPointArray, touchPoint) ?: 0
            selectedPoint.x = dupPointArray[indexItem].x
            selectedPos = indexItem
            true
        }
    }

    var progressChangeListener: ProgressListener? = null

    interface ProgressListener {
        fun onProgressChanged(progress: Int)
    }
}
