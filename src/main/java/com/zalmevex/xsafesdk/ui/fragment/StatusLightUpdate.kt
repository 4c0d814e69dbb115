/*
 * Sets the light mode of the fragment's current camera through its view model, then hides the
 * loader on the main context.
 */
package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.withContext

internal class StatusLightUpdate(
    private val fragment: DeviceTabFragment,
    private val checked: Boolean,
    private val isDeviceLight: Boolean,
) {
    /**
     * LOGIC FOR UPDATING LIGHT STATUS
     */
    suspend fun update() {
        fragment.viewModel.setLightMode(
            fragment.cameraDataModel?.deviceSerial ?: "",
            fragment.cameraDataModel?.cameraNum ?: 1,
            checked,
            isDeviceLight
        )
        // Runs only after setLightMode returns, so the loader stays shown for the whole request.
        withContext(fragment.localMainScope) {
            fragment.handleLoader(false)
        }
    }
}
