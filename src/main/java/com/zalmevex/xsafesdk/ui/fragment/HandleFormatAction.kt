/*
 * Passes the format result straight to postFormat as its status.
 */
package com.zalmevex.xsafesdk.ui.fragment

suspend fun DeviceTabFragment.handleFormatAction(success: Boolean) {
    postFormat(status = success)
}
