/*
 * Draws a pill-shaped indicator along the bottom edge of a bottom navigation bar and slides it
 * under the selected item. A selection passes through the wrapped listener to
 * showNavigationListener, which waits for layout if needed and then calls onItemSelected. That
 * starts a ValueAnimator which rewrites the shared indicator rectangle on each frame and
 * invalidates, so dispatchDraw paints it over the items.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.toPx
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import kotlin.math.abs

/**
 * Scale values multiply defaultSize to give the extra half-width beyond distance: the bar
 * stretches to 15 times while moving and settles back at 1.
 */
private const val DEFAULT_SCALE = 1F
private const val MAX_SCALE = 15F
private const val BASE_DURATION = 300L
private const val VARIABLE_DURATION = 300L

class BottomNavigationViewWithIndicator : BottomNavigationView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var selectedItem: MenuItem? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.btm_navigation_selected)
    }

    /**
     * Indicator height in pixels, and the unit that the scale values multiply.
     */
    private val defaultSize = 4.toPx
    private var bottomOffset = 0F
    /**
     * Fixed half-width added on each side of the center at any scale.
     */
    private val distance = 22.toPx

    /**
     * Written by the animator and read by dispatchDraw; it stays empty until the first selection
     * is placed.
     */
    private val indicator = RectF()

    private var animator: ValueAnimator? = null

    /**
     * Example: moving half the view width gives delta 0.5 and (300 + 150) * 2 = 900 ms, so
     * durations run from 600 to 1200 ms.
     */
    private fun calculateDuration(distance: Float): Long {
        val delta = (distance / width).coerceIn(0F, 1F)
        return ((BASE_DURATION + VARIABLE_DURATION * delta) * 2).toLong()
    }

    /**
     * end() jumps to the final frame so the bar rests on its target, while cancel() leaves it
     * where it stopped, so the next move starts from there.
     */
    private fun cancelAnimator(setEndValues: Boolean) = animator?.let {
        if (setEndValues) it.end() else it.cancel()
        it.removeAllUpdateListeners()
        animator = null
    }

    private fun getCenterX(view: View): Float = view.left + view.width / 2F

    /**
     * Drawing after super puts the indicator above the item views, and a radius of half the height
     * rounds its ends.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (isLaidOut) {
            val radius = indicator.height() / 2F
            canvas.drawRoundRect(indicator, radius, radius, paint)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showNavigationListener(selectedItemId)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimator(true)
    }

    fun onItemSelected(itemId: Int, animate: Boolean = true) {
        if (!isLaidOut) return
        cancelAnimator(false)

        val selectedItemView = findViewById<View>(itemId) ?: return
        // The old center is 0 before the first placement, so that first move starts from the left
        // edge.
        val oldCenterX = indicator.centerX()
        // Scale rises from the current ratio to MAX_SCALE, then falls to DEFAULT_SCALE, so the bar
        // stretches in transit and shrinks on arrival.
        animator = ValueAnimator.ofFloat(
            indicator.width() / defaultSize,
            MAX_SCALE,
            DEFAULT_SCALE,
        ).apply {
            addUpdateListener { animator ->
                val centerX = linearInterpolation(
                    progress = animator.animatedFraction,
                    oldValue = oldCenterX,
                    newValue = getCenterX(selectedItemView),
                )
                // At scale 1 the bar spans 2 * (distance + defaultSize), and at scale 15 it is 28
                // * defaultSize wider.
                val itemSize = animator.animatedValue as Float * defaultSize

                val left = centerX - distance - itemSize
                // bottomOffset stays 0 here, so the bar sits flush with the bottom edge.
                val top = height - bottomOffset - defaultSize
                val right = centerX + distance + itemSize
                val bottom = height - bottomOffset

                indicator.set(left, top, right, bottom)

                invalidate()
            }
            interpolator = LinearOutSlowInInterpolator()
            val centerXDistance = abs(oldCenterX - getCenterX(selectedItemView))
            // A zero duration places the indicator at its end position at once.
            duration = if (animate) calculateDuration(centerXDistance) else 0L
            start()
        }
    }

    /**
     * Example: progress 0.25 from 100 to 300 gives 75 + 75 = 150.
     */
    private fun linearInterpolation(progress: Float, oldValue: Float, newValue: Float) = progress * newValue + (1 - progress) * oldValue

    /**
     * Reselecting the same item does nothing, and returning true keeps every item selectable
     * whatever the caller's listener does.
     */
    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) = super.setOnItemSelectedListener(NavigationBarView.OnItemSelectedListener { item ->
        if (selectedItem != item) {
            selectedItem = item

            try {
                listener?.onNavigationItemSelected(item)
                // This runs after the caller's listener, so a throw there leaves the indicator
                // where it was.
                showNavigationListener(item.itemId)
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
        return@OnItemSelectedListener true
    })


    private fun showNavigationListener(itemId: Int) {
        if (isLaidOut) {
            onItemSelected(itemId, false)
        } else {
            // Wait until the view is laid out before positioning the indicator
            val viewTreeObserver = viewTreeObserver
            // The listener runs on each layout pass and removes itself only once the view is laid
            // out.
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    onItemSelected(itemId, false)
                    if (isLaidOut) {
                        val treeObserver = this@BottomNavigationViewWithIndicator.viewTreeObserver
                        treeObserver?.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

}
