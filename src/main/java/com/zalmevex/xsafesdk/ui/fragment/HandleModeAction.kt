/*
 * Turns privacy mode (CAM_360) or sleep mode (other groups) on or off for the current camera. It
 * logs an analytics event, asks the view model to set the mode, and keeps the Boolean it returns.
 * The switch binding changes at once. After a 200 ms pause, only a successful call publishes the
 * new state and stores it on cameraDataModel. The loader is hidden either way.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.sdk.DeviceGroup
import kotlinx.coroutines.delay

suspend fun DeviceTabFragment.handleModeAction(camGroup: DeviceGroup, powerOn: Boolean) {
    val status: Boolean =
        if (camGroup == DeviceGroup.CAM_360) {
            AnalyticsTracker.trackUserEvent(
                name = if (powerOn) "privacy_on" else "privacy_off",
                section = "device",
                action = if (powerOn) "privacy_on" else "privacy_off",
                label = cameraDataModel?.deviceSerial
            )
            // A missing model falls back to an empty serial and camera number 1.
            viewModel.setPrivacyMode(cameraDataModel?.deviceSerial ?: "",
                cameraDataModel?.cameraNum ?: 1,
                enabled = powerOn
            )
        } else {
            AnalyticsTracker.trackUserEvent(
                name =  if (powerOn) "sleep_on" else "sleep_off",
                section = "device",
                action = if (powerOn) "sleep_on" else "sleep_off",
                label = cameraDataModel?.deviceSerial
            )
            viewModel.setSleepMode(
                cameraDataModel?.deviceSerial ?: "",
                cameraDataModel?.cameraNum ?: 1,
                enabled = powerOn
            )
        }

    mBinding?.isPowerOn = powerOn
    // Short pause before publishing the new switch state
    delay(200)
    if (status) {
        viewModel.switchStatusChanged.postValue(powerOn)
        if (camGroup == DeviceGroup.CAM_360) {
            cameraDataModel?.isPrivacyOn = powerOn
        } else {
            cameraDataModel?.isSleepOn = powerOn
        }
    }
    handleLoader(false)
}
