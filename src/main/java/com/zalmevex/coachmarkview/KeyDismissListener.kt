/*
 * Closes a coach mark when Back, Home or App Switch is released and consumes that key event. Every
 * other key, action or null event returns false, so it is passed on. kind sets the type the layout
 * is cast to: 0 is CouchView and 1 is GifCoachView, both closed with hideWithReveal. Every other
 * value is treated as CoachMarkLayout2 and closed with startReveal.
 */
package com.zalmevex.coachmarkview

import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class KeyDismissListener(private val layout: ConstraintLayout, private val kind: Int) :
    View.OnKeyListener {
    override fun onKey(
        view: View,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        when (kind) {
            0 -> {
                val b = layout as CouchView
                if (event != null) {
                    // A Back press arrives as ACTION_DOWN and then ACTION_UP. The DOWN event falls
                    // through and returns false, and only the UP event closes the view and returns
                    // true.
                    if (event.action == KeyEvent.ACTION_UP &&
                        (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_APP_SWITCH)
                    ) {
                        b.hideWithReveal()
                        return true
                    }
                }
                return false
            }
            1 -> {
                val b = layout as GifCoachView
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_UP &&
                        (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_APP_SWITCH)
                    ) {
                        b.hideWithReveal()
                        return true
                    }
                }
                return false
            }
            else -> {
                val b = layout as CoachMarkLayout2
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_UP &&
                        (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_APP_SWITCH)
                    ) {
                        b.startReveal()
                        return true
                    }
                }
                return false
            }
        }
    }
}
