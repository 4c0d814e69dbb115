package com.zalmevex.xsafesdk.ui.fragment

/** Hide the coach marks on the camera view; returns null when there is no view. */
internal class CoachMarkHideAction(
    private val fragment: DeviceDetailsFragment
) {
    suspend operator fun invoke(): Unit? {
        // A null result tells the caller there was no camera view; Unit means hidden.
        val binding = fragment.mBinding?.sdCameraView ?: return null
        binding.hideCoachMarks()
        return Unit
    }
}
