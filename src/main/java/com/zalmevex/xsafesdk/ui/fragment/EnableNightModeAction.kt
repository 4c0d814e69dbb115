/*
 * Handles the night-mode action by only hiding the loader.
 */
package com.zalmevex.xsafesdk.ui.fragment

suspend fun DeviceTabFragment.enableNightModeAction() {
    handleLoader(false)
}
