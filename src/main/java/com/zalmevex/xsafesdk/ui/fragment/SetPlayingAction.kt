package com.zalmevex.xsafesdk.ui.fragment

/** Mark the fragment as playing. */
internal class SetPlayingAction(
    private val fragment: DeviceDetailsFragment
) {
    /**
     * Only ever passes true; this action never clears the playing state.
     */
    suspend operator fun invoke() { fragment.setPlaying(true) }
}
