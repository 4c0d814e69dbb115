/*
 * Coroutine body that runs after a privacy mode change request. On success it records the new mode
 * in the device config and marks the camera view as playing. It always updates the privacy UI.
 */
package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal class PrivacyUpdateAction(private val success: Boolean, private val fragment: DeviceDetailsFragment, private val isOn: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (success) {
            (fragment.viewModel.deviceConfig.value)?.isPrivacyModeOn = isOn
            fragment.mBinding?.sdCameraView?.setCamStatus = 2
            fragment.mBinding?.isPlaying = true
            fragment.mBinding?.sdCameraView?.isPlaying = true
        }
        fragment.handlePrivacyUI(success, isOn)
    }
}
