/*
 * Draws a row of page indicator dots over a RecyclerView. Every item gets bottom space; the row is
 * centered horizontally and drawn 40 dp above the middle of that space. All dots are drawn faded
 * first. The dot for the first visible item is then drawn fully opaque on top, but only for linear
 * or grid layout managers.
 */
package com.zalmevex.coachmarkview

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * dotRadius, dotSpacing and bottomSpacing are in pixels.
 */
class PageIndicatorDecoration(
    private val dotRadius: Int,
    private val dotSpacing: Int,
    private val bottomSpacing: Int,
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {

    private val inactivePaint = Paint()
    private val activePaint = Paint()

    init {
        // Stroke width is 1 dp; it has no effect on the filled circles.
        val width: Float = Resources.getSystem().displayMetrics.density * 1
        inactivePaint.strokeCap = Paint.Cap.ROUND
        inactivePaint.strokeWidth = width
        inactivePaint.style = Paint.Style.FILL
        inactivePaint.isAntiAlias = true
        inactivePaint.color = color
        // Inactive dots use the same color at alpha 40 of 255, so they look faded next to the
        // active dot.
        inactivePaint.alpha = 40
        activePaint.strokeCap = Paint.Cap.ROUND
        activePaint.strokeWidth = width
        activePaint.style = Paint.Style.FILL
        activePaint.isAntiAlias = true
        activePaint.color = color
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item reserves bottomSpacing below it, not only the last one.
        outRect.bottom = bottomSpacing
    }

    /**
     * Draws a dot for every item and highlights the first visible one
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Nothing is drawn until an adapter is set.
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength: Float = (dotRadius * 2 * itemCount).toFloat()
        // max keeps the gap count at 0 for an empty adapter.
        val paddingBetweenItems = max(0, itemCount - 1) * dotSpacing.toFloat()
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // Example: radius 4, spacing 8 and 3 items give 24 + 16 = 40 px; in a 400 px parent the
        // row starts at x 180.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - bottomSpacing / 2f
        drawInactiveDots(canvas, indicatorStartX, indicatorPosY, itemCount)
        val layoutManager = parent.layoutManager ?: return
        // Other layout managers return here, so only the faded dots are shown.
        val activeChildView: Int = when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }

            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }
            else -> return
        }
        // Returns without an active dot when no item is visible.
        if (activeChildView == RecyclerView.NO_POSITION) {
            return
        }
        drawActiveDot(canvas, indicatorStartX, indicatorPosY, activeChildView)
    }

    private fun drawInactiveDots(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        // width of item indicator including padding
        val itemWidth: Float = dotRadius * 2.toFloat() + dotSpacing
        // Each dot is centered one radius in from its slot's left edge. With the example above the
        // centers are 184, 200 and 216.
        var start = indicatorStartX + dotRadius
        for (i in 0 until itemCount) {
            // draw a dot for every item

            canvas.drawCircle(
                start,
                indicatorPosY - (Resources.getSystem().displayMetrics.density * 40),
                dotRadius.toFloat(),
                inactivePaint
            )
            start += itemWidth
        }
    }

    private fun drawActiveDot(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, activePosition: Int
    ) {
        // width of item indicator including padding
        val itemWidth: Float = dotRadius * 2.toFloat() + dotSpacing

        // Uses the same slot arithmetic as the inactive dots, so the active dot covers the faded
        // dot at activePosition.
        val highlightStart: Float = indicatorStartX + dotRadius
        canvas.drawCircle(
            highlightStart + itemWidth * activePosition,
            indicatorPosY - (Resources.getSystem().displayMetrics.density * 40),
            dotRadius.toFloat(),
            activePaint
        )
    }


}
