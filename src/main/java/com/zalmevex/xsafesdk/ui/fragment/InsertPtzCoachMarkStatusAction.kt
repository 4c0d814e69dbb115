package com.zalmevex.xsafesdk.ui.fragment

/** Stores the "ptz_new" coach-mark status through the app view model. */
internal class InsertPtzCoachMarkStatusAction(
    private val fragment: DeviceDetailsFragment
) {
    /**
     * Always writes the fixed key "ptz_new"; the caller picks the coroutine context.
     */
    suspend operator fun invoke() { fragment.appViewModel.insertCoachMarkStatus("ptz_new") }
}
