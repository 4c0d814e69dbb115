package com.zalmevex.xsafesdk.ui.fragment

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.OneShotPreDrawListener

/**
 * Starts the fragment's postponed enter transition once [view] is about to be drawn.
 */
internal class PostponedTransitionStarter(private val view: View, private val fragment: TodayVideosFragment) :
    Function1<Drawable, Unit>{
    override fun invoke(drawable: Drawable) {
        // Runs once on the next pre-draw, then removes itself; the drawable is ignored.
        OneShotPreDrawListener.add(view) {
            fragment.startPostponedEnterTransition()
        }
    }
}
