/*
 * Waits for the layout to reach a window, then hands it and the activity to
 * AttachHandler.onAttached and unregisters itself; a detach first only unregisters.
 */
package com.zalmevex.coachmarkview

import android.view.View
import androidx.appcompat.app.AppCompatActivity

internal class AttachStateListener2(
    private val owner: CoachMarkLayout2,
    private val activity: AppCompatActivity
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        AttachHandler.onAttached(owner, activity)
        owner.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {
        owner.removeOnAttachStateChangeListener(this)
    }
}
