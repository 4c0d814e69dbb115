/*
 * Routes taps on device-tab setting items, by view id, to actions on DeviceTabFragment.
 * Infra-light, SD-card and flip taps first ask isRestarting and show the restart message instead
 * of acting. SD-card, flip, restart and reset taps send an analytics event labelled with the
 * device serial. Flip runs inside the fragment's internet dialog callback and checks the
 * fragment's state again before acting.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.view.View
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R

internal class DeviceTabItemClickListener(private val fragment: DeviceTabFragment) : (View) -> Unit {
    /**
     * This runs later than the tap, so it returns if the fragment is no longer active. It flips
     * only when isPowerOn is exactly false, so a null binding or a null value skips the flip.
     */
    private fun checkPowerAndFlip(fragment: DeviceTabFragment) {
        if(!fragment.isActive) return
        if (fragment.mBinding?.isPowerOn == false) {
            fragment.handleFlipMode()
        }
    }

    override fun invoke(view: View) {
        if (view.id == R.id.si_d_infra_light) {
            if (fragment.isRestarting())
                fragment.showRestartMessage()
            else
                fragment.showInfraLightDialog()

        } else if (view.id == R.id.si_d_sdcard) {
            if (fragment.isRestarting())
                fragment.showRestartMessage()
            else {
                AnalyticsTracker.trackUserEvent(name = "sdCard", screenName = "device", section = "card_arrow", label = fragment.cameraDataModel?.deviceSerial?:"")
                fragment.handleSDUI()
            }


        } else if (view.id == R.id.si_d_flip) {
            if (fragment.isRestarting())
                fragment.showRestartMessage()
            else {
                AnalyticsTracker.trackUserEvent(name = "flipCamera", screenName = "device", section = "card_arrow", label = fragment.cameraDataModel?.deviceSerial)
                // With no internetDialog the callback is never registered and nothing flips.
                fragment.internetDialog?.internetCallback {
                   checkPowerAndFlip(fragment)
                }
            }

        } else if (view.id == R.id.si_d_restart) {
            AnalyticsTracker.trackUserEvent(name = "restart", screenName = "device", section = "card_arrow", label = fragment.cameraDataModel?.deviceSerial)
            fragment.showResetRestartDialog()

        } else if (view.id == R.id.si_d_reset) {
            AnalyticsTracker.trackUserEvent(name = "reset", screenName = "device", section = "card_arrow", label = fragment.cameraDataModel?.deviceSerial)
            fragment.showResetRestartDialog(true)

        } else if (view.id == R.id.si_d_quality) {
            fragment.normalQualityDialog()
        }
    }}
