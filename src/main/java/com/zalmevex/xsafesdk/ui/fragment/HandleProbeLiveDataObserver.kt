/*
 * Handles each probe code by logging an onboarding step, then updating the scanner UI with that
 * code.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.database.dataBase.model.CameraInfo

internal class HandleProbeLiveDataObserver(
    private val infoModel: CameraInfo,
    private val fragment: QRScannerFragment
) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        // No log is written without a model, and a null location is logged as an empty string.
        infoModel.model?.let { model ->
            fragment.camViewModel.handleOnBoardingLog(
                200,
                model,
                infoModel.location ?: "",
                "Probe Device"
            )
        }
        fragment.handleScanUI(integer, infoModel)
    }
}
