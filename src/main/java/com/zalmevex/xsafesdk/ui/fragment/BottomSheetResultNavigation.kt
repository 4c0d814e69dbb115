/*
 * Waits 1.5 seconds after a bottom-sheet result, then moves the scanner screen to one of two
 * destinations, picked by a flag in the result bundle.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.safeNavigate
import kotlinx.coroutines.delay

internal suspend fun navigateAfterBottomSheetResult(bundle: Bundle, fragment: QRScannerFragment) {
    delay(1500)
    // A missing key reads as false, so it takes the second route.
    if (bundle.getBoolean("SERIAL_NUMBER_BOTTOM_SHEET_EVENT")) {
        fragment.findNavigationController()?.safeNavigate(
            R.id.QRScannerFragment,
            R.id.action_QRScannerFragment_to_cameraAddedFragment
        )
    } else {
        fragment.findNavigationController()?.safeNavigate(
            R.id.QRScannerFragment,
            R.id.action_Switch_on_device_fragment
        )
    }
}
