/*
 * Starts a circular reveal on a coach-mark view once it is attached to a window, then unregisters
 * itself so the reveal plays once for each registration. The target is held as Any and cast
 * according to kind: 0 casts it to CouchView, and every other value casts it to GifCoachView. A
 * kind that does not match the target throws ClassCastException at the first callback.
 */
package com.zalmevex.coachmarkview

import android.view.View
import android.view.ViewAnimationUtils

/**
 * Runs the opening reveal of a coach mark once it is attached: kind 0 for a CouchView target, 1
 * for a GifCoachView.
 */
class AttachStateListener(private val target: Any, private val kind: Int) :
    View.OnAttachStateChangeListener {
    constructor(target: CouchView) : this(target, 0)
    constructor(target: GifCoachView) : this(target, 1)

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                CouchView.DEFAULT_VALUE
                val couchView = target as CouchView

                // The reveal grows from radius 0 to couchView.radius around the point x = 0, y =
                // revealCenterY, over couchView.duration.
                val circularReveal = ViewAnimationUtils.createCircularReveal(
                    couchView, 0, couchView.revealCenterY.toInt(),
                    0.0f,
                    couchView.radius
                )
                circularReveal.duration = couchView.duration
                circularReveal.start()
                couchView.removeOnAttachStateChangeListener(this)
            }
            else -> {
                GifCoachView.DEFAULT_VALUE
                val gifCoachView = target as GifCoachView
                // Unlike the CouchView branch, this reveal is centred on the top-left corner (0,
                // 0).
                val circularReveal = ViewAnimationUtils.createCircularReveal(
                    gifCoachView, 0,
                    0, 0.0f,
                    gifCoachView.radius
                )
                circularReveal.duration = gifCoachView.duration
                circularReveal.start()
                gifCoachView.removeOnAttachStateChangeListener(this)
            }
        }
    }

    /**
     * Android does not send an attach callback to a listener added after the view is already
     * attached, so this removal keeps such a listener from staying registered once the view leaves
     * the window.
     */
    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val couchView = target as CouchView
                couchView.removeOnAttachStateChangeListener(this)
            }
            else -> {
                val gifCoachView = target as GifCoachView
                gifCoachView.removeOnAttachStateChangeListener(this)
            }
        }

    }
}
