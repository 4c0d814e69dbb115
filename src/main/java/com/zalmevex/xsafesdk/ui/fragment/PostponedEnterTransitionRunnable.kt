/*
 * Runnable that starts the video fragment's postponed enter transition when it runs.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.view.View

private class PostponedEnterTransitionRunnable(
    private val view: View,
    private val fragment: VideoFragment
) : Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
