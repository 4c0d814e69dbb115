package com.zalmevex.xsafesdk.ui.fragment

/** Runs [DeviceDetailsFragment.handlePTZ] for the given [type] with the flag set to true. */
internal class PtzLandscapeListenerAction(
    private val fragment: DeviceDetailsFragment,
    private val type: Int
) {
    /**
     * Suspends until handlePTZ returns; only the type varies, the flag is always true.
     */
    suspend operator fun invoke() { fragment.handlePTZ(type, true) }
}
