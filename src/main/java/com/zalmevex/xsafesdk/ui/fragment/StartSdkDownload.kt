/*
 * Hands a recorded video to the camera SDK's download work, along with whether it is meant for
 * sharing.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.utils.CameraSDKUtil

suspend fun startSdkDownload(
    todayVideo: TodayVideo?,
    context: Context,
    isShare: Boolean
) {
    // A null video starts no download.
    todayVideo?.let {
        CameraSDKUtil.startSDKDownloadWork(context, it, isShare)
    }
}
