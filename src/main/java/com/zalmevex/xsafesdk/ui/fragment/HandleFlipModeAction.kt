/*
 * Hides the loader, then shows a snackbar with the success or failure flip text chosen by the
 * flag.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.showCustomSnackBar

suspend fun DeviceTabFragment.handleFlipModeAction(success: Boolean) {
    handleLoader(false)
    activity?.let {
        it.showCustomSnackBar(
            success,
            R.string.flip_camera_success,
            R.string.flip_camera_fail
        )
    }
}
