/*
 * Shows a snackbar saying privacy mode (CAM_360) or sleep mode (any other group) is on.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar

suspend fun DeviceTabFragment.checkPowerOnAction(camGroup: DeviceGroup) {
    val toast = "Privacy".takeIf {
        camGroup == DeviceGroup.CAM_360
    } ?: "Sleep"
    val msg = getString(R.string.sleep_privacy_enab, toast)
    // Nothing is shown while the fragment has no activity.
    activity?.let { CustomSnackBar.showPriSleep(it, msg) }
}
