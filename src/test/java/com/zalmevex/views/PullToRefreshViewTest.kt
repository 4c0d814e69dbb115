/*
 * Checks when PullToRefreshView starts a refresh. A 2000 px tall child sits inside a 1080 x 1920
 * layout; the test drags it with ViewHost.drag and counts refresh-listener calls. A long pull
 * refreshes, and repeats once the refresh is ended. A short pull, or any pull while
 * isHomePageDragging is set, does not.
 */
package com.zalmevex.views

import android.view.View
import android.widget.FrameLayout
import com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PullToRefreshViewTest {

    /**
     * JUnit builds a new instance for each test method, so this count starts at zero in every
     * test.
     */
    private var refreshes = 0

    private fun pullView(): PullToRefreshView {
        val activity = ViewHost.activity()
        val pull = PullToRefreshView(activity)
        val content = View(activity)
        pull.addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2000))
        activity.setContentView(pull)
        pull.setOnRefreshListener(content) { refreshes++ }
        ViewHost.layout(pull, 1080, 1920)
        return pull
    }

    @Test
    fun aLongPullRefreshesUntilTheScreenEndsIt() {
        val pull = pullView()
        // An 800 px pull, from y = 100 to 900.
        ViewHost.drag(pull, 500f, 100f, 900f)
        assertEquals(1, refreshes)
        assertTrue(pull.isRefreshing)
        assertTrue(pull.refreshStatus)
        // Ends the refresh from outside; the second pull is then counted again.
        pull.refreshing = false
        assertFalse(pull.isRefreshing)
        // A second pull refreshes again.
        ViewHost.drag(pull, 500f, 100f, 900f)
        assertEquals(2, refreshes)
    }

    @Test
    fun aShortPullOrAPullDuringACardDragDoesNotRefresh() {
        val pull = pullView()
        // Only 30 px, too short to refresh.
        ViewHost.drag(pull, 500f, 100f, 130f)
        assertEquals(0, refreshes)
        // With this flag set, even the full 800 px pull is ignored.
        pull.isHomePageDragging = true
        ViewHost.drag(pull, 500f, 100f, 900f)
        assertEquals(0, refreshes)
        assertFalse(pull.isRefreshing)
    }
}
