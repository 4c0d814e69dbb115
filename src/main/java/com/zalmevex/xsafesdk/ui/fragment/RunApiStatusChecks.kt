/*
 * After a short delay, refreshes the UI and shows the loader on the main context. Motion and
 * SD-card data are fetched only when updateUI returns true, and then the loader is hidden and
 * device status is observed to set SD-card presence.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.utils.safeGetOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun EventTabFragment.runApiStatusChecks() {
    var isModeOff = false
    delay(200)
    withContext(localMainScope) {
        isModeOff = updateUI()
        handleLoader(true)
    }
    if (isModeOff) {
        viewModel.getMotionSensitivity(cameraDataModel?.deviceSerial ?: "")
        viewModel.getSDCardRecordingStatus(
            cameraDataModel?.deviceSerial ?: "",
            cameraDataModel?.cameraNum ?: 0
        )
        viewModel.getMotionData(cameraDataModel)
    }
    delay(200)
    withContext(localMainScope) {
        handleLoader(false)
        viewModel.deviceStatusLiveData.observe(this@runApiStatusChecks.viewLifecycleOwner) {
            it?.let {
                mBinding?.let { binding ->
                    // A disk state starting with '0' marks the SD card as present
                    binding.isSdCardPresent = it.diskState?.safeGetOrNull(0) == '0'
                }
                // Posting null resets the value, so the null check above skips it until a fresh
                // status arrives.
                viewModel.deviceStatusLiveData.postValue(null)
            }
        }
    }
}
