/*
 * Handles the verify dialog's string result for the camera at pos.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.CameraDataModel

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
internal class VerifyDialogCallback(
    private val isOption: Boolean,
    private val fragment: MyDevicesFragment,
    private val pos: Int,
    private val camera: CameraDataModel
) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        // A null result opens no page.
        if (null != s) {
            // When isOption is true, the detail page opens. When it is false, the options page
            // opens.
            if (isOption) {
                fragment.showDeviceDetailPage(pos, camera)
            } else
                fragment.showOptionsPage(pos, camera)

        }
    }
}
