package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalmevex.xsafesdk.utils.AppConstants

/**
 * The motion-zone canvas over a camera snapshot: up to four ZoneViews, each a square the user can
 * stretch by its handles. The canvas is cut into the camera's detection grid (18 rows of 22
 * columns), whose cell size is [rowHeight] by [columnWidth]. Once it has a size it holds one zone,
 * and then calls the data listener, which may redraw saved zones over it.
 */
class ZoneViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val zones = ArrayList<ZoneView>()

    /** A copy, so callers may delete zones while they go through it. */
    val zoneViewList: List<ZoneView>
        get() = zones.toList()

    var rowHeight = 0
        private set
    var columnWidth = 0
        private set

    private var onTouched: ((Boolean) -> Unit)? = null
    private var addedView: (() -> Unit)? = null
    private var noSpaceListener: (() -> Unit)? = null
    private var viewDataGen: (() -> Unit)? = null

    private val colors = listOf(
        AppConstants.ZoneColor.PURPLE, AppConstants.ZoneColor.ORANGE,
        AppConstants.ZoneColor.GREEN, AppConstants.ZoneColor.BLUE
    )

    fun setOnTouched(listener: (Boolean) -> Unit) {
        onTouched = listener
        zones.forEach { it.onTouched = listener }
    }

    /** Told each time the user's addZone placed a zone. */
    fun setAddedView(listener: () -> Unit) {
        addedView = listener
    }

    /** Told when addZone finds no free place for another zone. */
    fun setNoSpaceListener(listener: () -> Unit) {
        noSpaceListener = listener
    }

    /** Called once, after the first zone has been made for the canvas's size. */
    fun setViewDataGen(listener: () -> Unit) {
        viewDataGen = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rowHeight = h / ROWS
        columnWidth = w / COLUMNS
        if (zones.isEmpty()) {
            post { generate() }
        }
    }

    /** Starts again from a single zone. */
    fun initView() {
        zones.forEach { removeView(it) }
        zones.clear()
        if (width > 0) {
            post { generate() }
        }
    }

    private fun generate() {
        if (zones.isNotEmpty() || width == 0) return
        addZoneAt(width / 2, height / 2)
        viewDataGen?.let {
            viewDataGen = null
            it.invoke()
        }
    }

    /** Adds a zone in the first free place, or tells the no-space listener there is none. */
    fun addZone() {
        if (zones.size >= colors.size) {
            noSpaceListener?.invoke()
            return
        }
        val half = zoneHalfSize()
        val margin = half / 4
        val taken = zones.map { Rect(it.dotsArray[1].x, it.dotsArray[1].y, it.dotsArray[5].x, it.dotsArray[5].y) }
        var y = half + margin
        while (y + half + margin <= height) {
            var x = half + margin
            while (x + half + margin <= width) {
                val place = Rect(x - half - margin, y - half - margin, x + half + margin, y + half + margin)
                if (taken.none { Rect.intersects(it, place) }) {
                    addZoneAt(x, y)
                    addedView?.invoke()
                    return
                }
                x += half
            }
            y += half
        }
        noSpaceListener?.invoke()
    }

    /** Removes the zone at [position]; a position past the last zone is ignored. */
    fun delete(position: Int) {
        if (position !in zones.indices) return
        removeView(zones.removeAt(position))
    }

    /** Puts the first zone on the corners [points] (top-left, bottom-right) of saved data. */
    fun apiSetData(points: ArrayList<Point>) {
        if (points.size < 2) return
        if (zones.isEmpty()) {
            addZoneAt(width / 2, height / 2)
        }
        zones[0].setApiPoint(points)
    }

    private fun addZoneAt(centerX: Int, centerY: Int) {
        val usedColors = zones.map { it.dotColor }
        val color = colors.firstOrNull { it !in usedColors } ?: colors[0]
        val zone = ZoneView(context, color)
        zone.number = zones.size + 1
        zone.onTouched = onTouched
        val half = zoneHalfSize()
        zone.setApiPoint(arrayListOf(Point(centerX - half, centerY - half), Point(centerX + half, centerY + half)))
        zones.add(zone)
        addView(zone, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun zoneHalfSize(): Int = (40 * resources.displayMetrics.density).toInt()

    companion object {
        const val ROWS = 18
        const val COLUMNS = 22
    }
}
