/*
 * Moves from the device details screen to the update verification flow, passing along the camera
 * serial number.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.safeNavigate

internal suspend fun DeviceDetailsFragment.navigateToUpdateVerification() {
       val bundle = Bundle().apply {
           // A missing model or serial is sent as an empty string, not null.
           putString("CAMERA_SERIAL_NUMBER", cameraDataModel?.deviceSerial.orEmpty())
       }
       // The flag is set even when no navigation controller is found.
       isNavigated = true
       findNavigationController()?.safeNavigate(
           R.id.deviceDetailFragment,
           R.id.action_deviceDetailFragment_to_updateVerificationFragmentHome,
           bundle
       )
   }
