/*
 * Runnable that resumes the fragment's postponed enter transition when it runs.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.view.View

internal class PostponedEnterTransitionRunner(private val view: View, private val fragment: DeviceDetailsFragment) : Runnable {
    override fun run() = fragment.startPostponedEnterTransition()
}
