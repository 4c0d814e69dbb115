package com.zalmevex.xsafesdk.ui.fragment

/** Show the PTZ tutorial popup. */
internal class ShowPtzTutorialAction(
    private val fragment: DeviceDetailsFragment
) {
    /**
     * Delegates without checks, so the caller decides when the popup may show.
     */
    suspend operator fun invoke() { fragment.showPTZTutPopup() }
}
