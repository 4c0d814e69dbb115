/*
 * Moves the vendor player named by playerTag to the given time and marks the play that follows as
 * a user action.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import java.util.Calendar

internal fun TodayVideosFragment.seekToUpdatedCalendar(updatedCalendar: Calendar) {
    VendorManager.seekPlayBack(
        DeviceType.EZVIZ,
        updatedCalendar,
        this.playerTag
    )
    this.isUserActionPlay = true
}
