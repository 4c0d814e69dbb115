/*
 * Applies a recording-event setting to the camera. Then, on the main context, it hides the loader
 * and sets the toggle to the requested state on success or to its opposite on failure.
 */
package com.zalmevex.xsafesdk.ui.fragment

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun EventTabFragment.applyRecordEvent(
    recordEvent: Int,
    checked: Boolean
) {
    val success = viewModel.setSDCardRecordingStatus(
        cameraDataModel?.deviceSerial ?: "",
        cameraDataModel?.cameraNum ?: 1, recordEvent
    )
    withContext(localMainScope) {
        handleLoader(false)
        viewLifeCycleScope.launch(localMainScope) {
            mBinding?.recordEventOn =
                if (success) checked else !checked
        }
    }
}
