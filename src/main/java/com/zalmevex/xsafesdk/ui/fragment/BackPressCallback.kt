/*
 * Handles back presses on the device details screen: in portrait it closes the fragment, and
 * otherwise it switches the camera view back to portrait and leaves the fragment open.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import android.content.res.Configuration
import androidx.activity.OnBackPressedCallback

internal class BackPressCallback(private val context: Context, private val fragment: DeviceDetailsFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (!callback.isEnabled) return
        val orientation = context.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Disabled before closing so the dispatcher stops routing further back presses to this
            // callback.
            callback.isEnabled = false
            fragment.onCloseFragment()
        } else {
            fragment.mBinding?.sdCameraView?.isPortrait = true
            fragment.mBinding?.sdCameraView?.orientationListener?.invoke(false)
        }
    }
}
