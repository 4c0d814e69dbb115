/*
 * Exercises ZoneViewGroup on a laid-out canvas. The tests cover adding zones up to four, with
 * added and no-space callbacks, and clearing then starting again. They also apply saved corner
 * points, restore a ZoneView's saved state, and check the touched flag reported through
 * setOnTouched. canvas() lays the group out and idles the looper, so its first zone exists before
 * each test acts. In each zone's dotsArray, points 1 and 5 are used as opposite corners.
 */
package com.zalmevex.views

import android.widget.FrameLayout
import com.zalmevex.xsafesdk.utils.customViews.ZoneViewGroup
import com.zalmevex.xsafesdk.utils.customViews.ZoneView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZoneViewGroupTest {

    private fun canvas(width: Int, height: Int): ZoneViewGroup {
        val activity = ViewHost.activity()
        val zone = ZoneViewGroup(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(zone, width, height) })
        ViewHost.layout(zone, width, height)
        // Runs the work posted at layout that creates the first zone.
        shadowOf(Looper.getMainLooper()).idle()
        return zone
    }

    @Test
    fun zonesAreAddedWhereThereIsSpaceUpToFour() {
        val zone = canvas(1100, 900)
        var added = 0
        var noSpace = 0
        // The listeners are set after the first zone exists, so that zone is not counted as added.
        zone.setAddedView { added++ }
        zone.setNoSpaceListener { noSpace++ }
        assertEquals("a sized canvas starts with one zone", 1, zone.zoneViewList.size)
        assertEquals(50, zone.columnWidth)
        assertEquals(50, zone.rowHeight)
        // Three calls add zones 2 to 4; the fourth finds no room, giving added 3 and noSpace 1.
        repeat(4) { zone.addZone() }
        assertEquals(4, zone.zoneViewList.size)
        assertEquals(3, added)
        assertEquals(1, noSpace)
        // No two zones overlap, and the numbers follow their order.
        val rects = zone.zoneViewList.map { android.graphics.Rect(it.dotsArray[1].x, it.dotsArray[1].y, it.dotsArray[5].x, it.dotsArray[5].y) }
        // Every pair of zones is checked once.
        for (i in rects.indices) for (j in i + 1 until rects.size) assertTrue(!android.graphics.Rect.intersects(rects[i], rects[j]))
        assertEquals(listOf(1, 2, 3, 4), zone.zoneViewList.map { it.number })
    }

    @Test
    fun aFullCanvasHasNoSpaceForAnotherZone() {
        // Room for one 80dp square only.
        val zone = canvas(120, 120)
        var noSpace = 0
        zone.setNoSpaceListener { noSpace++ }
        // No room: the single zone stays and no-space fires once.
        zone.addZone()
        assertEquals(1, zone.zoneViewList.size)
        assertEquals(1, noSpace)
    }

    @Test
    fun clearingStartsAgainFromOneZoneAndRedrawsSavedData() {
        val zone = canvas(1100, 900)
        zone.addZone()
        zone.addZone()
        // As the motion zone dialog's reset does it: delete each, start again, then redraw.
        zone.zoneViewList.forEachIndexed { index, _ -> zone.delete(index) }
        zone.initView()
        var redrawn = false
        // The listener is set after initView, yet it still sees the redraw, which runs only when
        // the looper idles.
        zone.setViewDataGen { redrawn = true }
        assertEquals(0, zone.zoneViewList.size)
        // Idling runs the posted setup, which adds one zone and calls the data callback.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, zone.zoneViewList.size)
        assertTrue(redrawn)
        // The two points become zone 0's handles 1 and 5.
        zone.apiSetData(arrayListOf(android.graphics.Point(100, 100), android.graphics.Point(500, 300)))
        val saved = zone.zoneViewList[0].dotsArray
        assertEquals(android.graphics.Point(100, 100), saved[1])
        assertEquals(android.graphics.Point(500, 300), saved[5])
    }

    @Test
    fun aRestoredZoneKeepsItsEightHandles() {
        // An id is needed because a view's saved hierarchy state is keyed by its id.
        val first = canvas(1100, 900).zoneViewList[0].apply { id = 7 }
        val state = android.util.SparseArray<android.os.Parcelable>().also { first.saveHierarchyState(it) }
        // Uses the same id so the restore finds the saved entry; drawing afterwards must still
        // leave eight handles.
        val again = ZoneView(first.context, first.dotColor).apply { id = 7; restoreHierarchyState(state) }
        again.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888)))
        assertEquals(8, again.dotsArray.size)
    }

    /**
     * Down time and event time are both 0.
     */
    private fun ZoneViewGroup.touch(action: Int, x: Int, y: Int) =
        dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0))

    @Test
    fun aTouchAwayFromTheHandlesLeavesNoTouchOpen() {
        val zone = canvas(1100, 900).also { ViewHost.layout(it, 1100, 900) }
        val touches = ArrayList<Boolean>()
        zone.setOnTouched { touches.add(it) }
        zone.touch(android.view.MotionEvent.ACTION_DOWN, 5, 5)
        // Passes if nothing was reported, or if the last report was false.
        assertNotEquals(true, touches.lastOrNull())
    }

    @Test
    fun aCancelledDragEndsTheTouch() {
        val zone = canvas(1100, 900).also { ViewHost.layout(it, 1100, 900) }
        val touches = ArrayList<Boolean>()
        zone.setOnTouched { touches.add(it) }
        // Handle 1 of the first zone, so the down lands on a handle.
        val corner = zone.zoneViewList[0].dotsArray[1]
        zone.touch(android.view.MotionEvent.ACTION_DOWN, corner.x, corner.y)
        zone.touch(android.view.MotionEvent.ACTION_MOVE, corner.x - 20, corner.y)
        zone.touch(android.view.MotionEvent.ACTION_CANCEL, corner.x - 20, corner.y)
        // The down and the move report true; the cancel reports false.
        assertEquals(listOf(true, true, false), touches)
    }
}
