package com.zalmevex.xsafesdk.ui.fragment

/** Marks the coach marks on the camera view as displayed and attaches the dismiss listener. */
internal class CoachMarkSetupAction(
    private val fragment: DeviceDetailsFragment
) {
    suspend operator fun invoke() {
        // Both calls are skipped if mBinding or sdCameraView is null; the listener follows the
        // flag.
        fragment.mBinding?.sdCameraView?.coachMarkDisplayed = true
        fragment.mBinding?.sdCameraView?.coachMarkListener = CoachMarkDismissAction(fragment)
    }
}
