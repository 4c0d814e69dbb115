/*
 * Holds mutable state for one download: the device and camera, the video, the file path, a share
 * flag and two notification ids.
 */
package com.zalmevex.xsafesdk.workManager.downloadManager

import androidx.annotation.Keep
import com.zalmevex.database.dataBase.model.videos.TodayVideo

@Keep
class DownloadItem {
    var deviceSerial: String? = null
    var filePath: String? = null
    var cameraNumber: Int? = null
    var todayVideo: TodayVideo? = null
    var isShare = false
    var notificationId: Int = 0
    var statusNotificationId: Int = 0
}
