/*
 * Animation that moves a MicViewEffect's drawRadius from its value at construction to newAngle,
 * requesting a layout on every frame.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.view.animation.Animation
import android.view.animation.Transformation

class CircleAnimation(
    private val circle: MicViewEffect,
    private var newAngle: Double,
) : Animation() {
    private var oldAngle: Double

    init {
        oldAngle = circle.drawRadius
    }

    public override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
        // Linear blend between the two values, weighted by the interpolated time.
        val angle = oldAngle + (newAngle - oldAngle) * interpolatedTime
        circle.drawRadius = angle
        circle.requestLayout()
    }
}
