package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.phonecamera.scanner.CameraController

/**
 * Each invoke builds a new CameraController rather than sharing one.
 */
internal object CameraViewInitializer : () -> CameraController {
    override fun invoke(): CameraController {
        return CameraController().apply {
            qrResult = androidx.fragment.app.h.e(null)
        }
    }
}
