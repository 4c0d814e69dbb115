/*
 * Supports the video download flow: it posts the "queued" notification for a TodayVideo, builds
 * the video's .mov file name and its path in the SDK's file directory, and checks whether a video
 * with that name is already in the public Movies folder. The name from getFileName feeds the path,
 * the existence check and the extra in the notification's broadcast intent.
 */
package com.zalmevex.xsafesdk.workManager.downloadManager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import java.io.File

object DownloadHelper {

    fun createQueueNotification(context: Context, todayVideo: TodayVideo?, notificationId: Int) {
        // The channel is set up before the null check, so it exists even when no video is given.
        initNotification(context)
        todayVideo ?: return
        // Without the notification permission nothing is posted and no error is raised.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                NotificationManagerCompat.from(context)
                    .notify(notificationId, queueNotification(todayVideo, context))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getFileName(todayVideo: TodayVideo?): String {
        // A null video or a null deviceSerial gives an empty name. For example, serial AB12 with
        // timeStamp 1700 gives AB12_1700.mov.
        return todayVideo?.run {
            "${deviceSerial ?: return@run ""}_$timeStamp.mov"
        } ?: ""
    }

    fun getFilePathForVideo(context: Context, todayVideo: TodayVideo?): File {
        val fileDir = CameraSDKUtil.getFileDirectory(context)
        return File(fileDir, getFileName(todayVideo))
    }

    fun checkFileExists(context: Context, todayVideo: TodayVideo?): Boolean {
        val isFileExist: Boolean
        val fileName = getFileName(todayVideo)
        val contentPath = "${Environment.DIRECTORY_MOVIES}/AirtelXSafe"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            val projection = arrayOf(MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.RELATIVE_PATH)
            val selection = "${MediaStore.Video.Media.RELATIVE_PATH} like ? and ${MediaStore.Video.Media.DISPLAY_NAME} like ?"
            // The leading % lets any prefix in front of the name still match. The doubled %
            // matches the same names as a single one.
            val selectionArgs = arrayOf("%$contentPath%", "%%$fileName")
            val videoCursor = context.contentResolver.query(contentUri, projection, selection, selectionArgs, null)
            // A null cursor counts as not found. The cursor is closed after its count is read.
            isFileExist = videoCursor?.count?.let { it > 0 } ?: false
            videoCursor?.close()
        } else {
            // Below Q, the check is a direct file lookup in the public directory instead of a
            // media store query.
            val file = File(Environment.getExternalStoragePublicDirectory(contentPath), fileName)
            isFileExist = file.exists()
        }
        return isFileExist
    }
}
