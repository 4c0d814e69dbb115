/*
 * Hides the loader, then shows isOn on success or its opposite on failure.
 */
package com.zalmevex.xsafesdk.ui.fragment

internal suspend fun NotificationTabFragment.applyAlarmNotification(
    result: Boolean,
    isOn: Boolean
) {
    handleLoader(false)
    mBinding?.setNotificationOn(if (result) isOn else !isOn)
}
