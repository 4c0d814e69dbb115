/*
 * Holds QR scan results: device serial, verification code, model and vendor, plus barcode format,
 * raw bytes, orientation, error level and image.
 */
package com.zalmevex.ezvizsdk.model

data class EzvizQRModel(
    var format: String?,
    var device_vendor_name: String?,
    var device_sn: String?,
    var device_verification_code: String?,
    var device_model: String?,
    var rawBytes: ByteArray?,
    var orientation: Int?,
    var ecLevel: String?,
    var barcodeImage: String?
)
