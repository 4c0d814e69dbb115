package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.CameraDataModel

internal suspend fun HomeFragment.handlePrivacySleepResult(
    success: Boolean,
    itemPos: Int,
    model: CameraDataModel
) {
    handleLoader(false)

    // On failure only the loader is hidden; a null list skips replacement but not
    // handleSuccessStatus.
    if (success) {
        (viewModel.cameraListLiveData.value as ArrayList<CameraDataModel>?)?.set(
            itemPos,
            model
        )
        handleSuccessStatus(itemPos)
    }
}
