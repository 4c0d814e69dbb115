/*
 * Stores the "ptz_new" coach-mark status through the shared app view model.
 */
package com.zalmevex.xsafesdk.ui.fragment

private suspend fun DeviceDetailsFragment.insertPtzCoachMarkStatus() {
    appViewModel.insertCoachMarkStatus("ptz_new")
}
