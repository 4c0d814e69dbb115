/*
 * Deferred call that starts SDK download work for a video with the given share flag.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.utils.CameraSDKUtil

internal class StartServiceBlock(
    private val todayVideo: TodayVideo?,
    private val context: Context,
    private val isShare: Boolean
) {
    operator fun invoke() {
        // A null video makes the call do nothing.
        CameraSDKUtil.startSDKDownloadWork(context, todayVideo ?: return, isShare)
    }
}
