package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.CameraDataModel
import kotlinx.coroutines.withContext

private suspend fun HomeFragment.handlePrivacySleepStatus(
    itemPos: Int,
    model: CameraDataModel,
    type: Int
) {
    // Position is sent 1-based, e.g. itemPos 0 becomes "1".
    AnalyticsTracker.trackUserEvent(
        "camera_selected", "cameras",
        category = (itemPos + 1).toString(),
        label = model.deviceModel.orEmpty(),
        screenName = model.deviceSerial.orEmpty(),
    )
    // Types 0 and 3 disable privacy; any other type disables sleep.
    val result =
        if (type == 0 || type == 3) disablePrivacyStatus(model) else disableSleepStatus(
            model
        )
    // Both flags are cleared on success, whichever one was disabled.
    if (result) {
        model.privacyOn = false
        model.sleepOn = false
    }
    withContext(localMainScope) {
        handlePrivacySleepResult(result, itemPos, model)
    }
}
