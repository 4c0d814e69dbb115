package com.zalmevex.coachmarkview

import android.view.View
import android.view.ViewAnimationUtils
import com.google.firebase.perf.util.FirstDrawDoneListener

/**
 * kinds 0 and 1 run a reveal on a CouchView or GifCoachView target. Any other kind expects a
 * FirstDrawDoneListener target.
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

                // The reveal grows from the left edge at revealCenterY out to radius, over
                // duration milliseconds.
                val circularReveal = ViewAnimationUtils.createCircularReveal(
                    couchView, 0, couchView.revealCenterY.toInt(),
                    0.0f,
                    couchView.radius
                )
                circularReveal.duration = couchView.duration
                circularReveal.start()
                couchView.removeOnAttachStateChangeListener(this)
            }
            1 -> {
                GifCoachView.DEFAULT_VALUE
                val gifCoachView = target as GifCoachView
                // This reveal starts from the top-left corner.
                val circularReveal = ViewAnimationUtils.createCircularReveal(
                    gifCoachView, 0,
                    0, 0.0f,
                    gifCoachView.radius
                )
                circularReveal.duration = gifCoachView.duration
                circularReveal.start()
                gifCoachView.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                // Adds the draw listener once attached, then unregisters this listener so it acts
                // only on the first attach.
                view.viewTreeObserver.addOnDrawListener(target as FirstDrawDoneListener)
                view.removeOnAttachStateChangeListener(this)
            }
            else -> {
                view.viewTreeObserver.addOnDrawListener(target as FirstDrawDoneListener)
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val couchView = target as CouchView
                couchView.removeOnAttachStateChangeListener(this)
            }
            1 -> {
                val gifCoachView = target as GifCoachView
                gifCoachView.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                // A detach before any attach also unregisters, so the draw listener is then never
                // added.
                v.removeOnAttachStateChangeListener(this)
            }
            else -> {
                v.removeOnAttachStateChangeListener(this)
            }
        }

    }
}
