/*
 * On each timer tick, launches a device status request for the fragment's current camera on its IO
 * context, tied to the view lifecycle scope.
 */
package com.zalmevex.xsafesdk.ui.fragment

import java.util.TimerTask
import kotlinx.coroutines.launch

internal class StartTaskTimerTask(private val fragment: DeviceTabFragment) :
    TimerTask() {
    override fun run() {
        fragment.viewLifeCycleScope.launch(fragment.localIOScope) {
            // Without camera data, an empty serial and camera 1 are sent.
            fragment.viewModel.getDeviceStatus(
                fragment.cameraDataModel?.deviceSerial ?: "",
                fragment.cameraDataModel?.cameraNum ?: 1
            )
        }
    }
}
