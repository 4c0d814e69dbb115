package com.zalmevex.coachmarkview

import android.view.View

/**
 * The single-argument constructor always shows the host's badge; the two-argument one targets the
 * hint view.
 */
internal class VisibilityRunnable(private val host: CoachMarkLayout2) : Runnable {
    private var visible: Boolean = true
    // Created with an explicit visibility, the runnable drives the hint view instead of the badge
    private var forHint: Boolean = false
    constructor(visible: Boolean, host: CoachMarkLayout2) : this(host) {
        this.visible = visible
        this.forHint = true
    }
    override fun run() {
        // The hint is the info card under the anchor, the badge its close button.
        val target = if (forHint) host.bindings.content else host.bindings.badge
        if(visible) target?.apply {
            try {
                // Views that are not attached are left unchanged.
                if (isAttachedToWindow) {
                    visibility = View.VISIBLE
                    // Starts transparent, then fades in over 1000 ms while shifting down by its
                    // own height.
                    alpha = 0f
                    animate().translationY(height.toFloat()).alpha(1f).setDuration(1000).setListener(null)
                }
            } catch (e: Exception) {
                // Exceptions are printed and not rethrown.
                e.printStackTrace()
            }
        } else target?.visibility = View.GONE
    }
}
