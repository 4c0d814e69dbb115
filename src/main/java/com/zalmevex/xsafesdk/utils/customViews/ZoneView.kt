/*
 * Draws an editable rectangular zone as eight round handles (four corners and four edge midpoints)
 * joined by lines over a translucent fill, and lets the user drag a handle to resize it. The
 * handles live in dotsArray in a fixed clockwise order starting at the left midpoint, and every
 * drawing, touch and layout method indexes them by that order. Points come from the default square
 * built on the first draw, from setApiPoint, or from saved instance state. A touch down picks a
 * handle. Each later move or up sends the finger position through resetPoint, which keeps the zone
 * clear of sibling ZoneViews, above a minimum size and inside the view. Then handlePoint moves the
 * linked handles to keep the rectangle shape, and the view redraws.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.ViewUtils

/**
 * Every constructor takes a color resource id as its last argument, so none has the two-argument
 * (Context, AttributeSet) form that layout inflation calls; each one ends in initView, so the
 * paints exist before the first draw.
 */
class ZoneView : View {

    /**
     * Radius of the handle at index 1, 4dp like radius; numRadius also sizes the touch hit box,
     * the padding around sibling zones and the inset kept from the view edges.
     */
    private val numRadius = getToPx(4).toFloat()
    /**
     * Radius of every handle other than index 1; resetPoint also adds it to vertical push
     * distances.
     */
    private val radius = getToPx(4).toFloat()
    /**
     * Starting point for the default square; initialDraw shifts centerX and centerY while walking
     * the corners, so after the first draw they hold the bottom-left corner, not the center.
     */
    var centerX = 0
    var centerY = 0
    /**
     * The eight handles by index: 0 left midpoint, 1 top-left, 2 top midpoint, 3 top-right, 4
     * right midpoint, 5 bottom-right, 6 bottom midpoint, 7 bottom-left; touch handling and sibling
     * zones read indices 0 to 7 directly, so all eight must be present in this order.
     */
    var dotsArray = arrayListOf<Point>()
    /**
     * Holds the raw constructor argument (the color resource id), not the resolved color the
     * paints use.
     */
    var dotColor = Color.BLUE
    private var mTextSize: Float = ViewUtils.spToPixels(getContext(), 12f)

    /**
     * Setting it redraws; resetPoint also ignores sibling zones whose number equals this one when
     * it collects obstacles.
     */
    var number = 0
        set(value) {
            field = value
            postInvalidate()
        }
    private var isInitial = true

    /**
     * Smallest gap, in pixels, that resetPoint keeps between a dragged handle and the opposite
     * edge of the zone.
     */
    private var minimumDistance = getToPx(64)
    /**
     * Half the side of the default square, so the zone starts 80dp wide, above the 64dp minimum.
     */
    var distance = getToPx(40)
    /**
     * Index of the handle being dragged, set on touch down; it stays -1 until a handle is hit.
     */
    private var selectedPos = -1

    /**
     * The three nullable paints are assigned only in initView; drawing skips any that is null.
     */
    private var pointPaint: Paint? = null
    private var linePaint: Paint? = null
    private var textPaint:Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        textSize = mTextSize
        strokeWidth = 1F
        typeface = ResourcesCompat.getFont(context, R.font.nunito_regular)
    }
    private var fillPaint: Paint? = null


    constructor(context: Context?, color: Int) : super(context) {
        initView(context, color)
    }

    constructor(context: Context?, attrs: AttributeSet?, color: Int) :
            super(context, attrs) {
        initView(context, color)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, color: Int) :
            super(context, attrs, defStyleAttr) {
        initView(context, color)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int, color: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, color)
    }

    private fun initView(context: Context?, mColor: Int) {
        dotColor = mColor

        val colorB = context?.let {
            ContextCompat.getColor(
                it,
                mColor
            )
        } ?: 0

        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorB
        }
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorB
            strokeWidth = getToPx(2).toFloat()
        }
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorB
            alpha = 80
            style = Paint.Style.FILL
        }
    }

    /**
     * Converts dp to pixels using the system display density and truncates toward zero, for
     * example 4dp at density 2.75 gives 11px; because it reads Resources.getSystem() rather than
     * the view's context, field initializers can call it.
     */
    fun getToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the first draw builds the default square from centerX and centerY, unless points were
        // set or restored first; later draws just replay dotsArray.
        if (isInitial) {
            isInitial = false
            initialDraw(canvas)
        } else {
            dragDraw(canvas)
        }
    }

    /**
     * Draw call for zoneDefine.
     */
    private fun initialDraw(canvas: Canvas?) {
        // Walks clockwise around a square of half-side distance, starting at the left midpoint.
        // With center (200,200) and distance 80 the handles are (120,200), (120,120), (200,120),
        // (280,120), (280,200), (280,280), (200,280) and (120,280). Points are appended, so
        // dotsArray is expected to be empty here.
        val path = Path()

        centerX -= distance
        dotsArray.add(Point().apply { x = centerX; y = centerY })
        centerY -= distance
        dotsArray.add(Point().apply { x = centerX; y = centerY })
        centerX += distance
        dotsArray.add(Point().apply { x = centerX; y = centerY })
        centerX += distance
        dotsArray.add(Point().apply { x = centerX; y = centerY })
        centerY += distance
        dotsArray.add(Point().apply { x = centerX; y = centerY })
        centerY += distance
        dotsArray.add(Point().apply { x = centerX; y = centerY })
        centerX -= distance
        dotsArray.add(Point().apply { x = centerX; y = centerY })
        centerX -= distance
        dotsArray.add(Point().apply { x = centerX; y = centerY })

        // Each handle is joined to the next one and the last wraps to index 0, closing the
        // outline; the same points feed the fill path.
        for ((index, point) in dotsArray.withIndex()) {
            val first = point
            val second = if (dotsArray.size > index + 1) {
                dotsArray[index + 1]
            } else {
                dotsArray[0]
            }

            linePaint?.let { paint ->
                canvas?.drawLine(
                    first.x.toFloat(), first.y.toFloat(),
                    second.x.toFloat(), second.y.toFloat(),
                    paint
                )
            }

            path.lineTo(first.x.toFloat(), first.y.toFloat())

            // Index 1 uses numRadius and all others use radius; both are 4dp, so every handle is
            // drawn the same size.
            if (index == 1) {
                pointPaint?.let { paint ->
                    canvas?.drawCircle(
                        first.x.toFloat(),
                        first.y.toFloat(),
                        numRadius,
                        paint
                    )
                }
            } else
                pointPaint?.let { paint ->
                    canvas?.drawCircle(
                        first.x.toFloat(),
                        first.y.toFloat(),
                        radius,
                        paint
                    )
                }
        }

        // Returns the fill path to the first handle before it is filled.
        path.lineTo(dotsArray[0].x.toFloat(), dotsArray[0].y.toFloat())

        fillPaint?.let { paint -> canvas?.drawPath(path, paint) }
    }

    /**
     * Draw call for zoneDefine.
     */
    private fun dragDraw(canvas: Canvas?) {
        // Replays dotsArray unchanged, drawing the same outline, handles and fill as initialDraw;
        // dotsArray must not be empty, because dotsArray[0] is read after the loop.
        val path = Path()

        for ((index, point) in dotsArray.withIndex()) {
            val first = point
            val second = if (dotsArray.size > index + 1) {
                dotsArray[index + 1]
            } else {
                dotsArray[0]
            }

            linePaint?.let { paint ->
                canvas?.drawLine(
                    first.x.toFloat(), first.y.toFloat(),
                    second.x.toFloat(), second.y.toFloat(),
                    paint
                )
            }

            path.lineTo(first.x.toFloat(), first.y.toFloat())

            if (index == 1) {
                pointPaint?.let { paint ->
                    canvas?.drawCircle(
                        first.x.toFloat(),
                        first.y.toFloat(),
                        numRadius,
                        paint
                    )
                }
            } else
                pointPaint?.let { paint ->
                    canvas?.drawCircle(
                        first.x.toFloat(),
                        first.y.toFloat(),
                        radius,
                        paint
                    )
                }

        }
        path.lineTo(dotsArray[0].x.toFloat(), dotsArray[0].y.toFloat())

        fillPaint?.let { paint -> canvas?.drawPath(path, paint) }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * Expects the Bundle built by onSaveInstanceState; any other Parcelable goes to the superclass
     * unchanged, and for a Bundle only the nested SUPER_STATE is passed on.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var newState: Parcelable? = state
        if (state is Bundle) {
            newState = state.getParcelable("SUPER_STATE")
            with(
                state.getParcelableArrayList<Point>("ZONE_LIST")
            ) {
                if (this != null) {
                    // The restored list replaces dotsArray as is, with no copy, and is replayed
                    // instead of the default square.
                    dotsArray = this
                    isInitial = false
                }
            }
        }
        super.onRestoreInstanceState(newState)
    }

    /**
     * Wraps the superclass state and the handle list in a Bundle under the two keys that
     * onRestoreInstanceState reads back; Point is Parcelable, so the list is stored as is.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            putParcelable("SUPER_STATE", super.onSaveInstanceState())
            putParcelableArrayList("ZONE_LIST", dotsArray)
        }
    }

    /**
     * Receives true while a handle is pressed or dragged and false when the gesture ends with up
     * or cancel.
     */
    var onTouched: ((Boolean) -> Unit)? = null

    /**
     * Handle touch event, we call postInvalidate to do another draw call.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A new Point for each event, (0,0) if the event is null; resetPoint mutates and returns
        // this same object, which then replaces the handle object at selectedPos.
        val point = Point()
        point.x = event?.x?.toInt() ?: 0
        point.y = event?.y?.toInt() ?: 0


        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                val idx = indexOrNull(dotsArray, point)
                if (idx != null) {
                    onTouched?.invoke(true)
                    selectedPos = idx
                } else {
                    // Returning false on a miss lets the touch go to views below; onTouched is not
                    // told, as no up event will follow.
                    return false
                }
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                // The order is clamp, store, then let handlePoint move the linked handles from the
                // stored value; an up is processed like a final move and then reports false.
                val result = resetPoint(point)
                dotsArray[selectedPos] = result
                handlePoint(selectedPos, result)
                onTouched?.invoke(false)
                postInvalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val result = resetPoint(point)
                dotsArray[selectedPos] = result
                handlePoint(selectedPos, result)
                onTouched?.invoke(true)
                postInvalidate()
            }
            // Cancel only reports false; the handle keeps its position from the last move.
            MotionEvent.ACTION_CANCEL -> onTouched?.invoke(false)
            else -> {
                // Any other action reports true to onTouched and returns false.
                onTouched?.invoke(true)
                return false
            }
        }
        return true
    }


    /**
     * Method handle the point changes while dragging, it manage all points relative to the touched point.
     */
    private fun handlePoint(selectedPos: Int, pointVal: Point) {
        // Moves the handles that share an edge with the dragged one onto its x or y, then
        // re-centers the midpoints with integer means. Example for index 1 dragged to (100,50),
        // with top-right x 240 and bottom-left y 240: indices 7 and 0 get x 100, indices 3 and 2
        // get y 50, 2.x and 6.x become (240+100)/2 = 170, and 0.y and 4.y become (240+50)/2 = 145.
        // An index outside 0 to 7 changes nothing.
        when (selectedPos) {
            // resetPoint has already pinned the left midpoint's y to the right midpoint's, so only
            // the left edge's x spreads.
            0 -> {
                dotsArray[1].x = pointVal.x
                dotsArray[7].x = pointVal.x

                dotsArray[2].x = (dotsArray[3].x + pointVal.x) / 2
                dotsArray[6].x = (dotsArray[3].x + pointVal.x) / 2
            }

            1 -> {
                dotsArray[7].x = pointVal.x
                dotsArray[0].x = pointVal.x

                dotsArray[3].y = pointVal.y
                dotsArray[2].y = pointVal.y

                dotsArray[2].x = (dotsArray[3].x + pointVal.x) / 2
                dotsArray[6].x = (dotsArray[3].x + pointVal.x) / 2

                dotsArray[0].y = (dotsArray[7].y + pointVal.y) / 2
                dotsArray[4].y = (dotsArray[7].y + pointVal.y) / 2
            }

            // resetPoint has pinned this x to the bottom midpoint's, so only the top edge's y
            // changes.
            2 -> {
                dotsArray[1].y = pointVal.y
                dotsArray[3].y = pointVal.y


                dotsArray[0].y = (dotsArray[6].y + pointVal.y) / 2
                dotsArray[4].y = (dotsArray[6].y + pointVal.y) / 2
            }

            // The top-right corner moves the top edge and the right edge together, then re-centers
            // both pairs of midpoints.
            3 -> {
                dotsArray[1].y = pointVal.y
                dotsArray[2].y = pointVal.y

                dotsArray[4].x = pointVal.x
                dotsArray[5].x = pointVal.x

                dotsArray[2].x = (dotsArray[1].x + pointVal.x) / 2
                dotsArray[6].x = (dotsArray[1].x + pointVal.x) / 2

                dotsArray[0].y = (dotsArray[5].y + pointVal.y) / 2
                dotsArray[4].y = (dotsArray[5].y + pointVal.y) / 2
            }

            // resetPoint has pinned this y to the left midpoint's, so only the right edge's x
            // changes.
            4 -> {
                dotsArray[3].x = pointVal.x
                dotsArray[5].x = pointVal.x

                dotsArray[2].x = (dotsArray[1].x + pointVal.x) / 2
                dotsArray[6].x = (dotsArray[1].x + pointVal.x) / 2
            }

            5 -> {
                dotsArray[3].x = pointVal.x
                dotsArray[4].x = pointVal.x

                dotsArray[6].y = pointVal.y
                dotsArray[7].y = pointVal.y

                dotsArray[2].x = (dotsArray[0].x + pointVal.x) / 2
                dotsArray[6].x = (dotsArray[0].x + pointVal.x) / 2

                dotsArray[0].y = (dotsArray[3].y + pointVal.y) / 2
                dotsArray[4].y = (dotsArray[3].y + pointVal.y) / 2
            }

            // resetPoint has pinned this x to the top midpoint's, so only the bottom edge's y
            // changes.
            6 -> {
                dotsArray[5].y = pointVal.y
                dotsArray[7].y = pointVal.y

                dotsArray[0].y = (dotsArray[2].y + pointVal.y) / 2
                dotsArray[4].y = (dotsArray[2].y + pointVal.y) / 2
            }

            7 -> {
                dotsArray[1].x = pointVal.x
                dotsArray[0].x = pointVal.x

                dotsArray[6].y = pointVal.y
                dotsArray[5].y = pointVal.y

                dotsArray[2].x = (dotsArray[5].x + pointVal.x) / 2
                dotsArray[6].x = (dotsArray[5].x + pointVal.x) / 2

                dotsArray[0].y = (dotsArray[3].y + pointVal.y) / 2
                dotsArray[4].y = (dotsArray[3].y + pointVal.y) / 2
            }
        }
    }

    /**
     * Reset points based on perimeter break
     */
    private fun resetPoint(point: Point): Point {
        // Adjusts the proposed position of the handle at selectedPos in three stages, each later
        // stage overriding the earlier ones: push out of sibling zones, keep minimumDistance from
        // the opposite edges, then clamp inside the view. It mutates and returns the Point passed
        // in.
        var x = point.x
        var y = point.y

        // Whole-pixel padding that is added around sibling rectangles and to horizontal push
        // distances.
        val said = (numRadius * 1).toInt()
        val drawArrowFeather = (radius * 1).toInt()
        val seen = ArrayList<Rect>()

        ((parent as? ZoneViewGroup)?.zoneViewList)?.forEach {
            if (it != this && it.number != number) {
                val innerRect = Rect(
                    it.dotsArray[1].x - said,
                    it.dotsArray[1].y - said,
                    it.dotsArray[5].x + said,
                    it.dotsArray[5].y + said
                )
                seen.add(innerRect)
            }
        }

        when (selectedPos) {
            0 -> {
                //x only inner
                seen.forEach {
                    // On overlap, Rect.intersect returns true and also shrinks the obstacle rect
                    // to the overlap, so the distance below is the overlap width plus said.
                    // Example: proposed left x 100, right edge 300, obstacle spanning 80 to 150,
                    // said 8: the overlap is 100 to 150, so x becomes 100 + 50 + 8 = 158, just
                    // clear of the obstacle.
                    if (it.intersect(
                            x,
                            dotsArray[1].y,
                            dotsArray[5].x,
                            dotsArray[5].y
                        )
                    ) {
                        val distanceX =
                            Math.abs(Math.min(dotsArray[5].x, it.right) - Math.max(x, it.left)) + said
                        x = Math.max(x + distanceX, numRadius.toInt())
                    }
                }
                //x permanent checks
                x = Math.min(x, dotsArray[5].x - minimumDistance)
                //y permanent checks
                y = dotsArray[4].y
                point.set(x, y)
            }
            1 -> {
                seen.forEach {
                    if (it.intersect(x, y, dotsArray[5].x, dotsArray[5].y)) {
                        val distanceX =
                            Math.abs(Math.min(dotsArray[5].x, it.right) - Math.max(x, it.left)) + said
                        val distanceY =
                            Math.abs(Math.min(dotsArray[5].y, it.bottom) - Math.max(y, it.top)) +
                                    drawArrowFeather

                        // Corners are pushed along one axis only, the one on which the new corner
                        // lies farther from the opposite corner; a tie pushes vertically.
                        if (Math.abs(x - dotsArray[5].x) > Math.abs(y - dotsArray[5].y)) {
                            x = Math.max(x + distanceX, numRadius.toInt())
                        } else {
                            y = Math.max(y + distanceY, numRadius.toInt())
                        }
                    }
                }
                //x permanent checks
                x = Math.min(x, dotsArray[5].x - minimumDistance)
                //y permanent checks
                y = Math.min(y, dotsArray[5].y - minimumDistance)
                point.set(x, y)
            }
            2 -> {
                seen.forEach {
                    if (it.intersect(
                            dotsArray[1].x,
                            y,
                            dotsArray[5].x,
                            dotsArray[5].y
                        )
                    ) {
                        val distanceY =
                            Math.abs(Math.min(dotsArray[5].y, it.bottom) - Math.max(y, it.top)) + drawArrowFeather
                        y = Math.max(y + distanceY, numRadius.toInt())
                    }
                }
                //y permanent checks
                y = Math.min(y, dotsArray[5].y - minimumDistance)
                //x permanent checks
                x = dotsArray[6].x
                point.set(x, y)
            }
            3 -> {
                seen.forEach {
                    if (it.intersect(
                            dotsArray[1].x,
                            y,
                            x,
                            dotsArray[5].y
                        )
                    ) {
                        val distanceX =
                            Math.abs(Math.min(x, it.right) - Math.max(dotsArray[1].x, it.left)) + said
                        val distanceY =
                            Math.abs(Math.min(dotsArray[5].y, it.bottom) - Math.max(y, it.top)) +
                                    drawArrowFeather
                        // Right-side corners pull x left by the overlap instead of pushing it
                        // right, capped at width - numRadius.
                        if (Math.abs(x - dotsArray[1].x) > Math.abs(y - dotsArray[5].y)) {
                            x = Math.min(
                                Math.abs(x - distanceX),
                                width - numRadius.toInt()
                            )
                        } else {
                            y = Math.max(Math.abs(y + distanceY), numRadius.toInt())
                        }
                    }
                }
                //x permanent checks
                x = Math.max(x, dotsArray[1].x + minimumDistance)
                //y permanent checks
                y = Math.min(y, dotsArray[5].y - minimumDistance)
                point.set(x, y)
            }
            4 -> {
                seen.forEach {
                    if (it.intersect(
                            dotsArray[1].x,
                            dotsArray[1].y,
                            x,
                            dotsArray[5].y
                        )
                    ) {
                        val distanceX =
                            Math.abs(Math.min(x, it.right) - Math.max(dotsArray[1].x, it.left)) + said
                        x = Math.min(
                            Math.abs(x - distanceX), width - numRadius.toInt()
                        )
                    }
                }
                //x permanent checks
                x = Math.max(x, dotsArray[1].x + minimumDistance)
                //y permanent checks
                y = dotsArray[0].y
                point.set(x, y)
            }
            5 -> {
                seen.forEach {
                    if (it.intersect(
                            dotsArray[1].x,
                            dotsArray[1].y,
                            x,
                            y
                        )
                    ) {
                        val distanceX =
                            Math.abs(Math.min(x, it.right) - Math.max(dotsArray[1].x, it.left)) + said
                        val distanceY =
                            Math.abs(Math.min(y, it.bottom) - Math.max(dotsArray[1].y, it.top)) + drawArrowFeather
                        if (Math.abs(x - dotsArray[1].x) > Math.abs(y - dotsArray[1].y)) {
                            x = Math.min(
                                Math.abs(x - distanceX),
                                width - numRadius.toInt()
                            )
                        } else {
                            // Bottom-side handles pull y up by the overlap, capped at height -
                            // numRadius.
                            y = Math.min(
                                Math.abs(y - distanceY), height - numRadius.toInt()
                            )
                        }
                    }
                }
                //x permanent checks
                x = Math.max(x, dotsArray[1].x + minimumDistance)
                //y permanent checks
                y = Math.max(y, dotsArray[1].y + minimumDistance)
                point.set(x, y)
            }
            6 -> {
                seen.forEach {
                    if (it.intersect(
                            dotsArray[1].x,
                            dotsArray[1].y,
                            dotsArray[5].x,
                            y
                        )
                    ) {
                        val distanceY =
                            Math.abs(Math.min(y, it.bottom) - Math.max(dotsArray[1].y, it.top)) + drawArrowFeather
                        y = Math.min(
                            Math.abs(y - distanceY), height - numRadius.toInt()
                        )
                    }
                }
                //y permanent checks
                y = Math.max(y, dotsArray[1].y + minimumDistance)
                //x permanent checks
                x = dotsArray[2].x
                point.set(x, y)
            }
            7 -> {
                seen.forEach {
                    if (it.intersect(
                            x,
                            dotsArray[1].y,
                            dotsArray[5].x,
                            y
                        )
                    ) {
                        val distanceX =
                            Math.abs(Math.min(dotsArray[5].x, it.right) - Math.max(x, it.left)) + said
                        val distanceY =
                            Math.abs(Math.min(y, it.bottom) - Math.max(dotsArray[1].y, it.top)) + drawArrowFeather
                        if (Math.abs(x - dotsArray[5].x) > Math.abs(y - dotsArray[1].y)) {
                            x = Math.max(x + distanceX, numRadius.toInt())
                        } else {
                            y = Math.min(
                                Math.abs(y - distanceY), height - numRadius.toInt()
                            )
                        }
                    }
                }
                //x permanent checks
                x = Math.min(x, dotsArray[5].x - minimumDistance)
                //y permanent checks
                y = Math.max(y, dotsArray[1].y + minimumDistance)
                point.set(x, y)
            }
        }

        // The final clamp keeps the handle at least numRadius inside every view edge; it runs
        // after the minimum-size checks, so near a border it takes precedence over them.
        x = Math.min(
            Math.max(x, numRadius.toInt()),
            width - numRadius.toInt()
        )
        y = Math.min(
            Math.max(y, numRadius.toInt()),
            height - numRadius.toInt()
        )

        point.set(x, y)
        return point
    }


    /**
     * The hit box is a square of half-side 3 * numRadius around each handle, so with numRadius 8px
     * a touch within 24px on both axes is a hit; the first match in list order wins when boxes
     * overlap.
     */
    private fun indexOrNull(xPlacePoints: ArrayList<Point>, element: Point): Int? {
        xPlacePoints.forEachIndexed { index, item ->
            if (Math.abs(item.x - element.x) <= (numRadius * 3).toInt() &&
                Math.abs(item.y - element.y) <= (numRadius * 3).toInt()) {
                return index
            }
        }
        return null
    }

    /**
     * Public entry for a zone given by its two corners; the work is done in handleApiZone.
     */
    fun setApiPoint(value: ArrayList<Point>) {
        handleApiZone(value)
    }

    /**
     * Reads value[0] as top-left and value[1] as bottom-right and rebuilds all eight handles in
     * dotsArray order, placing the midpoints at the truncated half deltas. Example: (100,100) and
     * (300,200) give xDelta 100 and yDelta 50, so the handles are (100,150), (100,100), (200,100),
     * (300,100), (300,150), (300,200), (200,200) and (100,200). A list with fewer than two points
     * throws IndexOutOfBoundsException after dotsArray has been cleared.
     */
    private fun handleApiZone(value: ArrayList<Point>) {

        dotsArray.clear()

        val firstPoint = value[0]
        val lastPoint = value[1]

        val xDelta = (lastPoint.x - firstPoint.x) / 2
        val yDelta = (lastPoint.y - firstPoint.y) / 2

        // Marks the points as supplied, so onDraw replays them instead of appending the default
        // square.
        isInitial = false

        dotsArray.add(Point(firstPoint.x, firstPoint.y + yDelta))
        // Indices 1 and 5 hold the caller's own Point objects, so later drags that edit these
        // handles in place also change the caller's points.
        dotsArray.add(firstPoint)
        dotsArray.add(Point(firstPoint.x + xDelta, firstPoint.y))
        dotsArray.add(Point(lastPoint.x, firstPoint.y))
        dotsArray.add(Point(lastPoint.x, firstPoint.y + yDelta))
        dotsArray.add(lastPoint)
        dotsArray.add(Point(lastPoint.x - xDelta, lastPoint.y))
        dotsArray.add(Point(firstPoint.x, lastPoint.y))

        // postInvalidate lets this be called off the UI thread.
        postInvalidate()
    }
}
