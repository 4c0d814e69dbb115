/*
 * Wraps the fragment's tutorial popup call as an invokable suspend action.
 */
package com.zalmevex.xsafesdk.ui.fragment

/** Show the tutorial popup. */
internal class ShowTutorialAction(
    private val fragment: DeviceDetailsFragment
) {
    /**
     * Delegates straight to the fragment each time it is invoked.
     */
    suspend operator fun invoke() { fragment.showTutorialPopup() }
}
