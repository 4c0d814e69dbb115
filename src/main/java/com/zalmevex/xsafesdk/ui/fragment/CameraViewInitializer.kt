/*
 * Builds a new CameraController on each call, with its QR result LiveData starting at null.
 */
package com.zalmevex.xsafesdk.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.zalmevex.phonecamera.scanner.CameraController

internal object CameraViewInitializer : () -> CameraController {
    override fun invoke(): CameraController {
        return CameraController().apply {
            qrResult = MutableLiveData(null)
        }
    }
}
