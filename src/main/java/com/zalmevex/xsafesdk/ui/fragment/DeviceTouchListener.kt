/*
 * Feeds gestures from OnSwipeTouchListener into the device details fragment. Pinch scaling sets
 * the camera view's zoom and stops any PTZ move in progress. Taps act only in landscape: a single
 * tap toggles the view's show flag, and a double tap posts a back press after 50 ms unless PTZ is
 * running.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import android.content.res.Configuration
import android.view.TextureView
import com.zalmevex.xsafesdk.utils.OnSwipeTouchListener
import com.zalmevex.xsafesdk.utils.postDelayedTime

internal class DeviceTouchListener(context: Context, private val fragment: DeviceDetailsFragment, view: TextureView?, swipe: Boolean) : OnSwipeTouchListener(context, view, swipe) {
    override fun stopZoom(preZoom: Boolean): Unit = Unit
    override fun zoomStatus(zoomIn: Boolean): Unit = Unit

    override fun scaleUI(scale: Float) {
        // Any scale above 1f marks a zoom in progress, while 1f or less clears it.
        fragment.zoomInProgress = scale > 1f
        if (fragment.ptzInProgress) fragment.stopPTZ(fragment.ptzType ?: 5)
        fragment.mBinding?.sdCameraView?.zoomScale = scale
    }

    override fun singleTap() {
        if (fragment.activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.mBinding?.sdCameraView?.show = fragment.mBinding?.sdCameraView?.show != true
        }
    }

    override fun doubleTap() {
        if (fragment.ptzInProgress) return
        if (fragment.activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.mBinding?.root?.postDelayedTime({ fragment.activity?.onBackPressedDispatcher?.onBackPressed() }, 50L, fragment.lifecycle)
        }
    }
}
