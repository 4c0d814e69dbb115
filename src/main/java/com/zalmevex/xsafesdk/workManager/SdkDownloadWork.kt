/*
 * Downloads one recorded video through a vendor camera SDK as WorkManager work and reports the
 * outcome through notifications, a toast or a share sheet. doWork rebuilds a TodayVideo from
 * parcel bytes in the input data and builds a DownloadItem holding the file path and notification
 * ids. It then either shares or announces a file that already exists, or starts the download. The
 * download collects a flow of SdkDownloadStatus values, and handleDownloadStatus routes each one
 * to progress, success or failure handling. Each status is also stored so getForegroundInfo can
 * build a matching notification, which is why downloadItem must exist before any notification or
 * pending intent is built.
 */
package com.zalmevex.xsafesdk.workManager

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.sdk.SdkDownloadStatus
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.receiver.SDKDownloadReceiver
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import com.zalmevex.xsafesdk.utils.videoUtility.VideoCompat
import com.zalmevex.xsafesdk.workManager.downloadManager.DownloadHelper
import com.zalmevex.xsafesdk.workManager.downloadManager.DownloadItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Hilt's worker factory supplies the context and WorkerParameters for each run through assisted
 * injection, so each run of the work gets its own instance and its own copies of the fields below.
 */
@HiltWorker
class SdkDownloadWork @AssistedInject constructor(
    @Assisted context: Context, @Assisted parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    /**
     * Holds the video being worked on. Notifications built after startSdkDownload read the copy
     * set there, while the retry and delete intents read downloadItem.todayVideo instead.
     */
    private var todayVideo: TodayVideo? = null
    /**
     * Assigned only inside initNotification, which acts only on API 26 and above. Below that it
     * stays null, and every notify or cancel made through it is skipped by the safe calls.
     */
    private var notificationManager: NotificationManager? = null
    private var downloadItem: DownloadItem? = null
    /**
     * Request codes for the three PendingIntent kinds, derived from the notification id in
     * createDownloadItem so that each kind has its own code for a given download.
     */
    private var downloadCode = 0
    private var interruptCode = 0
    private var retryCode = 0
    /**
     * Set to true once a success or failure status arrives. After that, updateProgress cancels the
     * progress notification instead of posting it, so a later PROGRESS status cannot bring it
     * back.
     */
    private var isDone = false
    /**
     * Latest status from the SDK flow. getForegroundInfo reads it to choose a notification, and it
     * is reset to null at the end of success and failure handling.
     */
    private var downloadStatusLocal: SdkDownloadStatus? = null
    /**
     * Device serial captured when the download starts, used as the analytics label for the success
     * and failure events; it is empty when the item has no serial.
     */
    private var currentSerNum: String =""
    /**
     * Returns failure only when the TODAY_VIDEO bytes are missing or cannot be turned back into a
     * TodayVideo. Once they decode, it returns success whatever the download outcome or
     * DOWNLOAD_TYPE value.
     */
    override suspend fun doWork(): Result {
        // Creates the channel first so that notifications posted later in this run have a channel
        // to use on API 26 and above.
        initNotification()
        // The bytes are a marshalled TodayVideo. unmarshall copies them into the Parcel and
        // setDataPosition(0) rewinds it so createFromParcel reads from the start. Any exception,
        // or a result of another type, yields null.
        todayVideo = inputData.getByteArray("TODAY_VIDEO")?.let { byteArray ->
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(byteArray, 0, byteArray.size)
                parcel.setDataPosition(0)
                val creator = TodayVideo::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>
                creator.createFromParcel(parcel) as? TodayVideo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                // The finally block returns the Parcel to the pool on both the success and the
                // error path, after the object has already been read out of it.
                parcel.recycle()
            }
        } ?: run {
            // A return inside run exits doWork itself, so no download item or notification is
            // built when the video is missing.
            return Result.failure()
        }
        // Checked before any download so that a file already on disk goes straight to sharing or
        // to the toast.
        val fileExits = DownloadHelper.checkFileExists(applicationContext, todayVideo)
        // Must run before either branch, because both paths read downloadItem for the notification
        // ids and the file path.
        createDownloadItem()
        // Any other value, or a missing one, falls through without action, and the work still
        // returns success.
        when (inputData.getString("DOWNLOAD_TYPE")) {
            "SHARE_VIDEO" -> shareIntent(fileExits)
            "DOWNLOAD_VIDEO" -> downloadIntent(fileExits)
        }
        return Result.success()
    }

    private suspend fun downloadIntent(fileExits: Boolean) {
        if (fileExits) {
            // Cancels the queued notification under the item's id before telling the user that the
            // file is already present.
            removeQueueNotification()
            showDownloadedToast()
        } else startDownload()
    }

    /**
     * Runs on the main dispatcher, where the Toast is shown. Passing false switches the message to
     * the failure string.
     */
    private suspend fun showDownloadedToast(success:Boolean = true) {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                applicationContext, applicationContext.getString(
                    if (success) R.string.video_downloaded else R.string.video_failed
                ), Toast.LENGTH_LONG
            )?.show()
        }
    }

    /**
     * An existing file is shared at once from DownloadHelper's file name. Otherwise the download
     * runs, and sharing happens later in handleDownloadSuccess because the item's isShare flag is
     * set.
     */
    private suspend fun shareIntent(fileExist: Boolean) {
        if (fileExist) {
            removeQueueNotification()
            val path = DownloadHelper.getFileName(todayVideo)
            withContext(Dispatchers.Main) {
                CameraSDKUtil.shareFileWithPath(
                    applicationContext,
                    path, "Sharing Downloaded Video", "video/mov"
                )
            }
        } else startDownload()
    }

    /**
     * Falls back to id 0 when no download item exists.
     */
    private fun removeQueueNotification() {
        notificationManager?.cancel(downloadItem?.notificationId ?: 0)
    }

    /**
     * Shows the download notification, then starts the SDK download.
     */
    private suspend fun startDownload() {
        showNotification()
        downloadItem?.let { startSdkDownload(it) }
    }

    /**
     * Shows the initial download notification and moves the work to the foreground.
     */

    private suspend fun showNotification() {
        // Posts the notification and also moves the worker to the foreground under the same id, so
        // a single notification entry serves both purposes.
        downloadItem?.let { item ->
            addNotification(todayVideo)?.let { notification ->
                notifyMessage(item.notificationId, notification)
                setForegroundSafe(item.notificationId, notification)
            }
        }
    }



    /**
     * The early return keeps the first item, so whichever of doWork and getForegroundInfo calls
     * this first builds it, and later calls do nothing. When todayVideo is still null, the input
     * bytes are decoded here the same way doWork decodes them.
     */
    private fun createDownloadItem() {
        if (downloadItem != null) return
        val videoInfo = todayVideo ?: inputData.getByteArray("TODAY_VIDEO")?.let { byteArray ->
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(byteArray, 0, byteArray.size)
                parcel.setDataPosition(0)
                val creator = TodayVideo::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>
                creator.createFromParcel(parcel) as? TodayVideo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                parcel.recycle()
            }
        }
        todayVideo = videoInfo
        DownloadItem().apply {
            todayVideo = videoInfo
            cameraNumber = 1
            deviceSerial = todayVideo?.deviceSerial
            filePath = DownloadHelper.getFilePathForVideo(applicationContext, todayVideo).absolutePath
            isShare = inputData.getString("DOWNLOAD_TYPE") == "SHARE_VIDEO"
            // Both notification ids come from the input data and fall back to the CameraSDKUtil
            // defaults when absent.
            notificationId = inputData.getInt("NOTIFICATION", CameraSDKUtil.Notification_ID)
            statusNotificationId = inputData.getInt("NOTIFICATION_STATUS", CameraSDKUtil.Status_Notification_ID)
        }.also {
            downloadItem = it
            // Worked example: a notification id of 5 gives a download code of 105, an interrupt
            // code of 205 and a retry code of 305.
            downloadCode = it.notificationId + 100
            interruptCode = it.notificationId + 200
            retryCode = it.notificationId + 300
        }
    }

    /*******  Start Ezviz Workflow  ***********/

    private suspend fun startSdkDownload(item: DownloadItem) {
        // The verification code is decrypted on a copy: downloadItem.todayVideo keeps the stored
        // (encrypted) code, which the retry and delete intents hand back to this work. A null or
        // empty code becomes "".
        todayVideo = todayVideo?.let { video ->
            val parcel = Parcel.obtain()
            // Writing the video into a parcel and reading it back yields a separate TodayVideo
            // instance. The parcel is rewound between the write and the read, and it is recycled
            // even if reading throws.
            try { video.writeToParcel(parcel, 0); parcel.setDataPosition(0); TodayVideo.CREATOR.createFromParcel(parcel) } finally { parcel.recycle() }
        }.apply {
            // The field is assigned only after apply returns, so this check and the decryption
            // read the code of the video as it was before the copy.
            this?.verificationCode = if (!todayVideo?.verificationCode.isNullOrEmpty()) {
                EncryptionUtils.decrypt(todayVideo?.verificationCode ?: "", false)
            } else {
                ""
            }
        }
        // Analytics event marking the start of the download, labelled with the device serial.
        AnalyticsTracker.trackUserEvent(
            name = "download",
            section = "videosMoreOptionBottomsheet",
            category = "card_arrow",
            label = item.deviceSerial,
            screenName = "startDownloading"
        )
        currentSerNum = item.deviceSerial ?: ""
        // The vendor SDK is initialised only when it is not yet initialised. initializeSDK does
        // nothing when the context is not an Application.
        if(!VendorManager.isVendorInitialized(DeviceType.EZVIZ))
            initializeSDK()
        // collect suspends until the flow completes, so doWork returns only after the last status
        // has been handled. Statuses are handled one at a time, in the order they are emitted.
        todayVideo?.let { todayVideo ->
            VendorManager.downloadVideoFile(
                DeviceType.EZVIZ,
                applicationContext, todayVideo , item.filePath ?: "",
            ).collect { status ->
                handleDownloadStatus(status)
            }
        }
    }

    private suspend fun initializeSDK() {
        val application = applicationContext as? Application ?: return
        VendorManager.initializeVendor(DeviceType.EZVIZ, application)
    }

    /**
     * Stores the status before branching and cancels the item's notification on every status,
     * including progress ones, which updateProgress then posts again.
     */
    internal suspend fun handleDownloadStatus(
        downloadStatus: SdkDownloadStatus?
    ) {
        val item = downloadItem ?: return
        val filePath = downloadStatus?.filePath ?: ""
        downloadStatusLocal = downloadStatus
        NotificationManagerCompat.from(applicationContext).cancel(item.notificationId)
        // A null status, or any status other than these three, leaves the notification cancelled
        // and the status stored, and does nothing else.
        when (downloadStatus?.downloadStatus) {
            SdkDownloadStatus.Status.PROGRESS -> {
                updateProgress(downloadStatus.progress)
            }
            SdkDownloadStatus.Status.SUCCESS -> {
                handleDownloadSuccess(filePath)
            }

                SdkDownloadStatus.Status.FAILURE -> {
                    isDone = true
                    NotificationManagerCompat.from(applicationContext).cancel(item.notificationId)
                    // A missing error code counts as 0. Code 1 takes the updateVerificationCode
                    // path, which runs the same failure handling as every other code.
                    if ((downloadStatus.errorCode ?: 0) == 1) {
                        updateVerificationCode()
                    } else {
                        handleDownloadFailure()
                    }
                    // Cleared so that a later getForegroundInfo call falls back to the plain
                    // downloading notification.
                    downloadStatusLocal = null
                }
                else -> {

                }
            }
        }

    private suspend fun updateVerificationCode() {
        handleDownloadFailure()
    }

    /**
     * Publishes the download progress and updates the progress notification.
     */

    private suspend fun updateProgress(progress: Int) {
        val item = downloadItem ?: return
        try {
            if (isDone) {
                NotificationManagerCompat.from(applicationContext).cancel(item.notificationId)
                return
            } else {
                // Publishes the value under the key Progress, where observers of the work's
                // progress can read it. If this throws, the notification update below is skipped
                // as well.
                val workData = workDataOf("Progress" to progress)
                setProgress(workData)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // Posting again under the same id and calling setForeground each time keeps the
            // foreground notification in step with the bar. Progress is measured out of 100, so a
            // value of 42 shows a bar 42% full.
            addNotification(todayVideo, progress)?.let {
                notifyMessage(item.notificationId, it)
            setForegroundSafe(item.notificationId, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun handleDownloadSuccess(filePath: String?) {
        isDone = true
        // Cancels the progress entry. The result is then posted under statusNotificationId, a
        // separate id, so it does not replace that entry.
        NotificationManagerCompat.from(applicationContext).cancel(downloadItem?.notificationId ?: 0)
        AnalyticsTracker.trackUserEvent(
            name = "download",
            section = "videosMoreOptionBottomsheet",
            category = "card_arrow",
            label = currentSerNum,
            screenName = "success"
        )
        CameraSDKUtil.threadSaveVideoToGallery(applicationContext, filePath ?: "")
        // Returns after the gallery save when no item exists, so no status notification, share or
        // toast follows.
        val item = downloadItem ?: return

        todayVideo?.let {
            withContext(Dispatchers.Main) {
                notifyMessage(
                    item.statusNotificationId, completedStatNotification(it) ?: emptyNotification()
                )
            }
        }

        if (item.isShare) {
            val path = DownloadHelper.getFileName(todayVideo)
            // Waits 200 ms between posting the completed notification and opening the share sheet.
            delay(200)
            launchShareVideoIntent(path)
            downloadStatusLocal = null
        } else {
            showDownloadedToast()
            downloadStatusLocal = null
        }
    }

    private suspend fun launchShareVideoIntent(path: String) {
        withContext(Dispatchers.Main) {
            CameraSDKUtil.shareFileWithPath(
                applicationContext, path,
                "Sharing Downloaded Video", "video/mov"
            )
        }
    }

    private suspend fun handleDownloadFailure() {
        AnalyticsTracker.trackUserEvent(
            name = "download",
            section = "videosMoreOptionBottomsheet",
            category = "card_arrow",
            label = currentSerNum,
            screenName = "failed"
        )
        handleNtfError()
    }

    /**
     * Posts the failure notification under statusNotificationId and then shows the failure toast,
     * both on the main dispatcher.
     */
    private suspend fun handleNtfError() {
        val item = downloadItem ?: return
        withContext(Dispatchers.Main) {
            notifyMessage(
                item.statusNotificationId, downloadFailed(item) ?: emptyNotification()
            )
            showDownloadedToast(false)
        }
    }

    /*******  End  ***********/

    /**
     * Intent sent when the completed notification is tapped.
     */

    private fun completedNotificationIntent(todayVideo: TodayVideo): PendingIntent =
        pendingIntent("DOWNLOAD", todayVideo)

    /**
     * Progress notification shown while the video downloads.
     */
    private fun addNotificationIntent() = pendingIntent("ADD")

    /**
     * Builds the ongoing progress notification on a channel whose id is this class's simple name.
     * The default progress of 0 shows an empty bar. The Cancel action uses WorkManager's cancel
     * intent for this work's id. Returns null when no context is available, and the fallback
     * notification on any exception.
     */
    private fun addNotification(todayVideo: TodayVideo?, progress: Int = 0): Notification? {
        return try {
            val cancelIntent =
                WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
            val context = safeAppContext()
            return if (context != null) {
                NotificationCompat.Builder(context, SdkDownloadWork::class.java.simpleName).apply {
                    setSmallIcon(android.R.drawable.stat_sys_download)
                    setContentTitle(context.getString(R.string.video_downloading))
                    setOngoing(true)
                    setWhen(todayVideo?.ntfTime ?: 0L)
                    priority = NotificationCompat.PRIORITY_LOW
                    setContentText("${todayVideo?.timeStamp.toString()}.mov")
                    color = ContextCompat.getColor(applicationContext, R.color.color_logo_red)
                    setProgress(100, progress, false)
                    setAutoCancel(true)
                    setGroup(SdkDownloadWork::class.java.name + ".Group")
                    setContentIntent(addNotificationIntent())
                    addAction(0, applicationContext.getString(R.string.cancel), cancelIntent)
                }.build()
            } else {
                null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return emptyNotification()
        }

    }

    /**
     * Notification shown once the video has been downloaded.
     */

    private fun completedStatNotification(todayVideo: TodayVideo): Notification? {
        return try {
            val context = safeAppContext()
            return if (context != null) {
                NotificationCompat.Builder(context, SdkDownloadWork::class.java.simpleName).apply {
                    setSmallIcon(android.R.drawable.stat_sys_download_done)
                    setContentTitle(context.getString(R.string.video_downloaded))
                    setOngoing(false)
                    setWhen(todayVideo.ntfTime)
                    priority = NotificationCompat.PRIORITY_LOW
                    setContentText("${todayVideo.timeStamp}.mov")
                    color = ContextCompat.getColor(applicationContext, R.color.color_logo_red)
                    setAutoCancel(true)
                    setGroup(SdkDownloadWork::class.java.name + ".Group")
                    setContentIntent(completedNotificationIntent(todayVideo))
                }.build()
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyNotification()
        }
    }

    /**
     * Notification shown when the download fails, with retry and delete intents.
     */

    private fun downloadFailed(downloadItem: DownloadItem): Notification? {
        return try {
            val context = safeAppContext()
            return if (context != null) {
                NotificationCompat.Builder(context, SdkDownloadWork::class.java.simpleName).apply {
                    val timeStamp = downloadItem.todayVideo?.let { "${it.timeStamp}.mov" }
                    setSmallIcon(android.R.drawable.stat_sys_download_done)
                    setContentTitle(applicationContext.getString(R.string.video_failed))
                    setContentText(
                        applicationContext.getString(R.string.video_failed_sub, timeStamp)
                    )
                    priority = NotificationCompat.PRIORITY_LOW
                    color = ContextCompat.getColor(context, R.color.color_logo_red)
                    setGroup(SdkDownloadWork::class.java.name + ".Group")
                    setWhen(downloadItem.todayVideo?.ntfTime ?: System.currentTimeMillis())
                    setContentIntent(retryDownload(downloadItem))
                    setOngoing(false)
                    setAutoCancel(true)
                    setDeleteIntent(interruptDownloadDelete(downloadItem))
                }.build()
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyNotification()
        }

    }

    /**
     * Carries this work's id as WORK_ID along with the video and the share flag.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent with these values.
     */
    private fun interruptDownloadDelete(downloadItem: DownloadItem): PendingIntent {
        val intent = Intent(safeAppContext(), SDKDownloadReceiver::class.java)
        intent.action = "DELETE"
        intent.putExtra("TODAY_VIDEO", downloadItem.todayVideo)
        intent.putExtra("IS_SHARE", downloadItem.isShare)
        intent.putExtra("WORK_ID", id)
        return PendingIntent.getBroadcast(
            safeAppContext(),
            this.interruptCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Unlike the delete intent, it carries no work id, only the share flag and the video. It uses
     * retryCode as its request code.
     */
    private fun retryDownload(downloadItem: DownloadItem): PendingIntent {
        val intent = Intent(safeAppContext(), SDKDownloadReceiver::class.java)
        intent.action = "RETRY"
        intent.putExtra("IS_SHARE", downloadItem.isShare)
        intent.putExtra("TODAY_VIDEO", downloadItem.todayVideo)
        return PendingIntent.getBroadcast(
            safeAppContext(),
            this.retryCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The DOWNLOAD and ADD intents share downloadCode as their request code. Their actions differ,
     * so they remain distinct PendingIntents.
     */
    private fun pendingIntent(action: String, todayVideo: TodayVideo? = null, flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE): PendingIntent {
        val intent = Intent(safeAppContext(), SDKDownloadReceiver::class.java)
        intent.action = action
        intent.putExtra("DOWNLOAD_PATH",DownloadHelper.getFileName(todayVideo))
        return PendingIntent.getBroadcast(
            safeAppContext(), downloadCode, intent, flags
        )
    }

    /**
     * Posts only when POST_NOTIFICATIONS is granted, and otherwise drops the notification without
     * any error. initNotification runs before each post so that the manager and channel are set up
     * first.
     */
    private fun notifyMessage(id: Int, notification: Notification) {
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                initNotification()
                notificationManager?.notify(id, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Minimal fallback with a title only, and no progress, text or intents. It is used wherever a
     * fuller notification cannot be built.
     */
    private fun emptyNotification(): Notification = NotificationCompat.Builder(
        applicationContext,
        SdkDownloadWork::class.java.simpleName
    ).apply {
        setSmallIcon(android.R.drawable.stat_sys_download)
        setContentTitle(applicationContext.getString(R.string.video_downloading))
        setAutoCancel(true)
    }.build()

    /**
     * Runs before every post. Creating a channel that already exists updates it rather than adding
     * a second one.
     */
    private fun initNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = VideoCompat.createDownloadChannel()
            VideoCompat.removeSound(channel)
            VideoCompat.disableVibration(channel)
            notificationManager =
                ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Rebuilds the item if needed and chooses a notification by the stored status. PROGRESS shows
     * the bar under notificationId, while SUCCESS, FAILURE and INTERNET use statusNotificationId.
     * Any other status shows an empty bar. A missing item or any exception gives the fallback
     * under the input notification id.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        initNotification()
        val dNId = inputData.getInt("NOTIFICATION", CameraSDKUtil.Notification_ID)
        if (downloadItem == null) createDownloadItem()
        return try {
            downloadItem?.let { item ->
                val downloadStatus = downloadStatusLocal

                when (downloadStatus?.downloadStatus) {
                    (SdkDownloadStatus.Status.PROGRESS) ->
                        ForegroundInfo(
                            item.notificationId,
                            addNotification(todayVideo, downloadStatus.progress)
                                ?: emptyNotification()
                        )

                    (SdkDownloadStatus.Status.SUCCESS) -> {
                        ForegroundInfo(
                            item.statusNotificationId,
                            item.todayVideo?.let { completedStatNotification(it) }
                                ?: emptyNotification()
                        )
                    }

                    (SdkDownloadStatus.Status.FAILURE),SdkDownloadStatus.Status.INTERNET -> {

                        ForegroundInfo(
                            item.statusNotificationId,
                            downloadFailed(item) ?: emptyNotification()
                        )
                    }

                    else -> {
                        ForegroundInfo(item.notificationId,
                            addNotification(todayVideo) ?: emptyNotification())
                    }
                }
            } ?: ForegroundInfo(dNId, emptyNotification())
        } catch (e: Exception) {
            e.printStackTrace()
            ForegroundInfo(dNId, emptyNotification())
        }
    }

    /**
     * On API 34 and above the data-sync service type is passed with the notification. Any
     * exception is printed and ignored, so the download carries on either way.
     */
    private suspend fun setForegroundSafe(id: Int, notification: Notification) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.setForeground(
                    ForegroundInfo(
                        id,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    )
                )
            } else {
                this.setForeground(ForegroundInfo(id, notification))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null only when reading applicationContext throws; the notification builders then
     * return null instead of a notification.
     */
    private fun safeAppContext(): Context? {
        return try {
            applicationContext
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }
}
