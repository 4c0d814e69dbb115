package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.launch

/** Coach-mark listener: hides the coach marks and stores the "ptz_new" status. */
internal class CoachMarkDismissAction(
    private val fragment: DeviceDetailsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mBinding?.sdCameraView?.hideCoachMarks()
        // The status is stored in the background, even when no camera view was hidden.
        fragment.viewLifeCycleScope.launch(fragment.localIOScope) {
            InsertPtzCoachMarkStatusAction(fragment).invoke()
        }
    }
}
