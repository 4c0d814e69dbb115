/*
 * Captures a still image from the fragment's camera player into the given folder and shows it in
 * the camera view.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import java.io.File
import kotlinx.coroutines.withContext

internal suspend fun DeviceDetailsFragment.captureSnapshot(folder: File, context: Context) {
        val snapShot =
            VendorManager.captureImage(
                DeviceType.EZVIZ,
                folder.absolutePath,
                true,
                context,
                playerTag
            )
        // The view is updated on localMainScope; a null binding or view leaves the snapshot
        // unshown.
        withContext(localMainScope) {
            mBinding?.sdCameraView?.bitmap = snapShot
        }
    }
