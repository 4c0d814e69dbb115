/*
 * Passes the probe LiveData and its camera info unchanged to the fragment's own probe handler.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.LiveData
import com.zalmevex.database.dataBase.model.CameraInfo

internal fun navigateProbeLiveData(
    fragment: QRScannerFragment,
    probeLiveData: LiveData<Int>,
    infoModel: CameraInfo
) {
    fragment.handleProbeLiveData(probeLiveData, infoModel)
}
