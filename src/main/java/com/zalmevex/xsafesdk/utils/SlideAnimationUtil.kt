/*
 * Slides a view in or out with a TranslateAnimation. The distance is the view's window position
 * plus its size, or the display size plus its size for some direction and type pairs. The view is
 * made visible when the animation starts, set to GONE when a HIDE ends, and then the listener is
 * called.
 */
package com.zalmevex.xsafesdk.utils

import android.graphics.Point
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

@Suppress("NAME_SHADOWING")
fun View.slideAnimation(
    direction: SlideDirection,
    type: SlideType,
    duration: Long = 250L,
    listener: SlideAnimationListener? = null
) {
    val location = IntArray(2)
    getLocationInWindow(location)

    // In these four cases the offset starts from the full display size instead of the view's
    // position. For example, HIDE RIGHT on a display 1080 wide with a view 200 wide gives tx =
    // 1280.
    if (
        (type == SlideType.HIDE &&
                (direction == SlideDirection.RIGHT || direction == SlideDirection.DOWN))
        ||
        (type == SlideType.SHOW &&
                (direction == SlideDirection.LEFT || direction == SlideDirection.UP))
    ) {
        val point = Point()
        // When display is null the point stays at 0,0, so the distance shrinks to the view's own
        // width or height.
        display?.getRealSize(point)
        val x = point.x
        val y = point.y

        location[0] = x
        location[1] = y
    }

    var fx = 0f
    var tx = 0f
    var fy = 0f
    var ty = 0f

    when (direction) {
        SlideDirection.UP -> {
            // For SHOW UP on a display 2400 high with a view 100 high, the view moves from 2500 to
            // 0. For HIDE UP at y 300, it moves from 0 to -400.
            fy = if (type == SlideType.HIDE) 0f else ((location[1] + height) * 1f)
            ty = if (type == SlideType.HIDE) (-1f * (location[1] + height)) else 0f
        }

        SlideDirection.DOWN -> {
            fy = if (type == SlideType.HIDE) 0f else ((location[1] + height) * -1f)
            ty = if (type == SlideType.HIDE) ((location[1] + height) * 1f) else 0f
        }

        SlideDirection.LEFT -> {
            fx = if (type == SlideType.HIDE) 0f else ((location[0] + width) * 1f)
            tx = if (type == SlideType.HIDE) (-1f * (location[0] + width)) else 0f
        }

        SlideDirection.RIGHT -> {
            fx = if (type == SlideType.HIDE) 0f else ((location[0] + width) * -1f)
            tx = if (type == SlideType.HIDE) ((location[0] + width) * 1f) else 0f
        }
    }

    val aniSlide = TranslateAnimation(
        fx,
        tx,
        fy,
        ty
    ).apply {
        this.duration = duration
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Making the view visible at the start lets a GONE view be slid into sight.
                this@slideAnimation.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                if (type == SlideType.HIDE) this@slideAnimation.visibility = View.GONE
                listener?.onAnimationEnd()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
    startAnimation(aniSlide)
}
