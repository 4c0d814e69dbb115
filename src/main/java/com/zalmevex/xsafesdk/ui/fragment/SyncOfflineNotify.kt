/*
 * Sends the offline-notify setting for the camera, then on the main context hides the loader and
 * shows the outcome.
 */
package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.withContext

internal suspend fun NotificationTabFragment.syncOfflineNotify(isOn: Boolean) {
    val result =
        viewModel.setCamStatus(cameraDataModel?.deviceSerial ?: "", isOn)

    withContext(localMainScope) {
        handleLoader(false)
        handleOfflineStatus(result, isOn)
    }
}
