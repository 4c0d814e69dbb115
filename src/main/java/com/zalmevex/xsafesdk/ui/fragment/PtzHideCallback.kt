/*
 * Hides PTZ through the binding flag and hides the inflated view passed in, then makes the
 * no-video and banner views visible again.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.view.View

internal class PtzHideCallback(
    private val fragment: DeviceDetailsFragment,
    private val inflated: View
) : () -> Unit {
    override fun invoke() {
        fragment.mBinding?.showPTZ = false
        inflated.visibility = View.GONE
        fragment.noVideoView?.visibility = View.VISIBLE
        fragment.bannerView?.visibility = View.VISIBLE
    }
}
