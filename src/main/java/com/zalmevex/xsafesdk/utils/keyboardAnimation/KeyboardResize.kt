package com.zalmevex.xsafesdk.utils.keyboardAnimation

import android.animation.ValueAnimator
import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Keeps an activity's content above the soft keyboard: when the keyboard shows or hides, the
 * content's bottom padding animates to the keyboard's height.
 */
object KeyboardResize {

    private const val DURATION = 200L

    /** Listening again on the same activity replaces the earlier listener. */
    fun listen(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (keyboard != view.paddingBottom) {
                ValueAnimator.ofInt(view.paddingBottom, keyboard).apply {
                    duration = DURATION
                    addUpdateListener { onResizeAnimationUpdate(view as ViewGroup, it) }
                    start()
                }
            }
            insets
        }
    }

    @JvmStatic
    fun onResizeAnimationUpdate(view: ViewGroup, animator: ValueAnimator) {
        view.updatePadding(bottom = animator.animatedValue as Int)
    }
}
