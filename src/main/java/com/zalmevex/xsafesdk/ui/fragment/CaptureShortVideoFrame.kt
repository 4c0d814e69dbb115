/*
 * Takes a still image from the player named by playerTag through the vendor SDK, passing the
 * folder's path, and casts it to Bitmap. It then sets the image on the video view in the main
 * scope, and does nothing if the binding is gone.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import java.io.File
import kotlinx.coroutines.withContext

internal suspend fun TodayVideosFragment.captureShortVideoFrame(folder: File, context: Context) {
    val imageBitMap = VendorManager.captureImage(DeviceType.EZVIZ, folder.absolutePath, true, context, this.playerTag) as Bitmap
    withContext(this.localMainScope) {
        this@captureShortVideoFrame.mBinding?.tlVideoView?.ssBitmap = imageBitMap
    }
}
