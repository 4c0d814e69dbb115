package com.zalmevex.coachmarkview

import android.graphics.Rect
import android.view.ViewAnimationUtils
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows an anchored coach mark once it is attached: the overlay grows out of the hole around the
 * anchor until it covers the screen (startReveal later shrinks it back to close it).
 */
internal object AttachHandler {

    fun onAttached(layout: CoachMarkLayout2, activity: AppCompatActivity) {
        val location = IntArray(2)
        layout.anchorView?.getLocationInWindow(location)
        val rect = Rect(
            location[0], location[1],
            location[0] + (layout.anchorView?.width ?: 0), location[1] + (layout.anchorView?.height ?: 0)
        )
        // Window coordinates less the status bar, as in startReveal and dispatchDraw.
        val visibleRect = Rect()
        activity.window?.decorView?.getWindowVisibleDisplayFrame(visibleRect)
        ViewAnimationUtils.createCircularReveal(
            layout,
            layout.getCenterX(rect).toInt(),
            (layout.getCenterY(rect) - visibleRect.top).toInt(),
            layout.getRevealRadius(),
            layout.animRadius
        ).apply {
            duration = layout.duration
            start()
        }
    }
}
