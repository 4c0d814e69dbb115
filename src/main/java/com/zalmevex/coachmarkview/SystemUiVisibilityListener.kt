/*
 * Re-hides the system bars whenever the visibility flags clear to 0, meaning the bars are shown
 * again.
 */
package com.zalmevex.coachmarkview

import android.view.View

internal class SystemUiVisibilityListener(private val helper: ImmersiveModeHelper) :
    View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        if (visibility == 0) { // check for non-hidden state
            helper.hideSystemBars()
        }
    }
}
