package com.zalmevex.xsafesdk.ui.fragment

/** Refresh the signal-strength UI with [DeviceDetailsFragment.signalStrength]. */
internal class UpdateStrengthAction(
    private val fragment: DeviceDetailsFragment
) {
    /**
     * signalStrength is read when invoked, not when this action is constructed.
     */
    suspend operator fun invoke() { fragment.updateStrengthUI(fragment.signalStrength) }
}
