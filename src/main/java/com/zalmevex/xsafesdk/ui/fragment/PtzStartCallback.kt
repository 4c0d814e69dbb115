/*
 * Starts a PTZ operation: marks PTZ as in progress, then launches handlePTZ in the view lifecycle
 * scope and stores the job on the fragment.
 */
package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.launch

internal class PtzStartCallback(private val fragment: DeviceDetailsFragment) : (Int) -> Unit {
    override fun invoke(operation: Int) {
        fragment.ptzInProgress = true
        fragment.ptzJob = fragment.viewLifeCycleScope.launch {
            fragment.handlePTZ(operation, true)
        }
    }
}
