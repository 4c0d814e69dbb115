/*
 * Passes fetched camera options straight to updateUI for display.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.CameraOption

internal suspend fun NotificationTabFragment.showDeviceStatus(info: CameraOption) {
    updateUI(info)
}
