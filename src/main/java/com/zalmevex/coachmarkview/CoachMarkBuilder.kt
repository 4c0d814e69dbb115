package com.zalmevex.coachmarkview

import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows coach marks over an activity's content. Without an anchor view, the whole list is shown
 * as a full-screen pager (CouchView); with one, the first coach mark is shown around the anchor
 * (CoachMarkLayout2). Back or the close button closes it; [closeListener] hears when it is gone.
 */
class CoachMarkBuilder {
    var context: AppCompatActivity? = null
    var anchorView: View? = null
    var coachMarks: ArrayList<CouchData>? = null
    var closeListener: CoachMarkCloseListener? = null

    fun showCoachMark() {
        val activity = context ?: return
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val anchor = anchorView
        if (anchor == null) {
            lateinit var couchView: CouchView
            couchView = CouchView(activity, coachMarks, closingListener { couchView.hideWithReveal() })
            // Touches on the overlay stay on it.
            couchView.isClickable = true
            rootView.addView(couchView)
            // The reveal needs an attached view; otherwise the attach listener starts it.
            if (couchView.isAttachedToWindow) {
                ViewAnimationUtils.createCircularReveal(
                    couchView, 0, couchView.revealCenterY.toInt(), 0f, couchView.radius
                ).apply { duration = couchView.duration }.start()
            } else {
                couchView.addOnAttachStateChangeListener(AttachStateListener(couchView))
            }
        } else {
            lateinit var layout: CoachMarkLayout2
            layout = CoachMarkLayout2(
                activity, anchor, coachMarks?.firstOrNull(), closingListener { layout.startReveal() }
            )
            layout.isClickable = true
            rootView.addView(layout)
            if (layout.isAttachedToWindow) {
                AttachHandler.onAttached(layout, activity)
            } else {
                layout.addOnAttachStateChangeListener(AttachStateListener2(layout, activity))
            }
        }
    }

    /** Runs [close] on the first request to close, and passes the end on to [closeListener]. */
    private fun closingListener(close: () -> Unit) = object : CoachMarkListener {
        private var closing = false

        private fun closeOnce() {
            if (!closing) {
                closing = true
                close()
            }
        }

        override fun onBackPressedInCouch() = closeOnce()
        override fun onCloseButtonClickInCouch() = closeOnce()
        override fun onDismiss() = closeOnce()
        override fun onBadgeClick() = closeOnce()
        override fun onClosed() {
            closeListener?.onClosed()
        }
    }
}
