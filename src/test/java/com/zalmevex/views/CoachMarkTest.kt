/*
 * Shows coach marks through CoachMarkBuilder in a Robolectric activity and checks how their
 * overlay is added to and removed from the activity's content view. The first two tests tap the
 * overlay's cancel image, then count close-listener calls after idling the looper.
 * CoachMarkCardTest draws the window once so the anchored tip places its card, then compares
 * positions in window coordinates.
 */
package com.zalmevex.views

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.zalmevex.coachmarkview.CoachMarkBuilder
import com.zalmevex.coachmarkview.CoachMarkCloseListener
import com.zalmevex.coachmarkview.CouchData
import com.zalmevex.coachmarkview.CouchView
import com.zalmevex.xsafesdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoachMarkTest {

    @Test
    fun pagedCoachMarksShowOverTheScreenAndCloseOnTheCloseButton() {
        val activity = ViewHost.activity()
        // The overlay is looked for among the children of the window's content frame.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        var closed = 0
        CoachMarkBuilder().apply {
            context = activity
            coachMarks = arrayListOf(
                CouchData(R.drawable.ic_double_tap, 0, "Double tap", "to zoom"),
                CouchData(R.drawable.ic_single_tap, 0, "Single tap", "for controls")
            )
            // Counts close callbacks; the two taps below must still give one.
            closeListener = CoachMarkCloseListener { closed++ }
        }.showCoachMark()
        // single() fails on zero or several CouchViews, so this also checks the overlay was added
        // exactly once.
        val couchView = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<CouchView>().single()

        couchView.findViewById<AppCompatImageView>(R.id.iv_cancel).performClick()
        // A second tap while it closes changes nothing.
        couchView.findViewById<AppCompatImageView>(R.id.iv_cancel).performClick()
        // Two seconds of looper time let the close finish before removal is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(1, closed)
        assertTrue((0 until content.childCount).none { content.getChildAt(it) is CouchView })
    }

    @Test
    fun anAnchoredCoachMarkClosesOnItsBadge() {
        val activity = ViewHost.activity()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // A plain 100 x 100 view is added first, so the overlay becomes child 1.
        val anchor = android.view.View(activity)
        content.addView(anchor, 100, 100)
        var closed = 0
        CoachMarkBuilder().apply {
            context = activity
            anchorView = anchor
            coachMarks = arrayListOf(CouchData(R.drawable.ic_video_player, 0, "Live feed", "Play all cameras"))
            closeListener = CoachMarkCloseListener { closed++ }
        }.showCoachMark()
        // The anchor and the overlay.
        assertEquals(2, content.childCount)
        val overlay = content.getChildAt(1)
        assertEquals("Live feed", overlay.findViewById<android.widget.TextView>(R.id.couch_title).text)

        overlay.findViewById<AppCompatImageView>(R.id.iv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(1, closed)
        // Only the anchor remains once the overlay is gone.
        assertEquals(1, content.childCount)
    }
}

/** An anchored tip as the phone draws it: its card (icon and words) lies under the hole around the anchor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoachMarkCardTest {

    @Test
    fun theCardLiesUnderTheAnchorsHole() {
        val activity = ViewHost.activity()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val anchor = android.view.View(activity)
        // END gravity puts the anchor at the right edge of the content frame.
        content.addView(anchor, android.widget.FrameLayout.LayoutParams(100, 100, android.view.Gravity.END))
        CoachMarkBuilder().apply {
            context = activity
            anchorView = anchor
            coachMarks = arrayListOf(CouchData(R.drawable.ic_security_camera, 0, "Add camera", "Tap here to add a new camera."))
        }.showCoachMark()
        val overlay = content.getChildAt(1)
        // Drawing the tip places its card; the next layout moves it there.
        com.zalmevex.xsafe.AppDriver.screenshot(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // Index 1 of getLocationInWindow is the y position in window coordinates.
        fun top(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        // The title's top must sit below the anchor's bottom edge.
        assertTrue(top(overlay.findViewById(R.id.couch_title)) > top(anchor) + anchor.height)
    }
}
