/*
 * Reloads the camera's device info and human-detection state, copies the defence and
 * offline-notify flags, then hides the loader on the main context and redraws.
 */
package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.withContext

internal suspend fun NotificationTabFragment.refreshStatus() {
    val info =
        viewModel.getSelectedDeviceInfo(cameraDataModel?.deviceSerial ?: "")
    if (info != null) {
        viewModel.updateCameraName(cameraDataModel,info)
        // Only 1 counts as on, so 0 or 2 both give false.
        cameraDataModel?.isDefence = info.defence == 1
        isOfflineNotify = info.offlineNotify == 1
    }
    viewModel.getHumanDetection(
        cameraDataModel?.deviceSerial ?: "", cameraDataModel?.cameraNum ?: 0
    )
    withContext(localMainScope) {
        handleLoader(false)
    }
    updateNotificationUi()
}
