package com.zalmevex.phonecamera.scanner

import com.google.mlkit.vision.barcode.common.Barcode

internal class QrCodeResultHandler(private val cameraController: CameraController) : (List<Barcode>?) -> Unit {
    override fun invoke(barcodes: List<Barcode>?) {
        try {
            val now = System.currentTimeMillis()
            // Lets through at most one result per 5 seconds. Because startCamera resets
            // lastScanTime to 0, the first frame with a barcode always passes.
            val barcode = barcodes?.firstOrNull()
            if (barcode != null && now - cameraController.lastScanTime > 5000) {
                cameraController.lastScanTime = now
                // An empty or null list posts nothing and leaves the 5-second window as it is.
                cameraController.qrResult.postValue(barcode.rawValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
