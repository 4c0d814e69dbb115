/*
 * Hides the loader, then passes the request outcome and wanted state to handleStatus.
 */
package com.zalmevex.xsafesdk.ui.fragment

internal suspend fun NotificationTabFragment.finishHumanDetection(
    result: Boolean,
    isOn: Boolean
) {
    handleLoader(false)
    handleStatus(result, isOn)
}
