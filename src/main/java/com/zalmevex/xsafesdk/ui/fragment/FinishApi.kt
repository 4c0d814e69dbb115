/*
 * Hides the loader and shows the add control only when isOn is true.
 */
package com.zalmevex.xsafesdk.ui.fragment

internal suspend fun NotificationTabFragment.finishApi(isOn: Boolean) {
    handleAddVisibility(isOn)
    handleLoader(false)
}
