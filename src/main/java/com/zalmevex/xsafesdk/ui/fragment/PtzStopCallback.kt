/*
 * Ends a PTZ operation by clearing the in-progress flag before asking the fragment to stop it.
 */
package com.zalmevex.xsafesdk.ui.fragment

internal class PtzStopCallback(private val fragment: DeviceDetailsFragment) : (Int) -> Unit {
    override fun invoke(operation: Int) {
        fragment.ptzInProgress = false
        fragment.stopPTZ(operation)
    }
}
