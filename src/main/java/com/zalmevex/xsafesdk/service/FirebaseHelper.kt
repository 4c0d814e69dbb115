/*
 * Turns incoming push data maps into posted Android notifications and registers the device push
 * token with the backend. loadMessage routes each payload. Plain push messages become a simple
 * notification. Camera offline alerts are posted at once. Camera event alerts first confirm that a
 * stored user exists, and may fetch and decrypt a snapshot, before they are posted through
 * handleMessage. All posts share one high-importance channel, one group with a summary at id 1 and
 * a running id counter. Background work runs on one IO scope, and saveToken's retries share the
 * retry field.
 */
package com.zalmevex.xsafesdk.service

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.AudioAttributes
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.camera.data.CameraInfoQuery
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.analytics.logNotificationEvent
import com.zalmevex.database.dataBase.AppDataBase
import com.zalmevex.database.dataBase.CameraRepository
import com.zalmevex.database.dataBase.VideoDbHelper
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.ApiClientFactory
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.EZVIZData
import com.zalmevex.network.model.FCMTokenSaveRequest
import com.zalmevex.network.model.FirebaseNotificationModel
import com.zalmevex.network.model.LoginData
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.receiver.NotificationBroadcastReceiver
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.containsExt
import com.zalmevex.xsafesdk.utils.containsFcm
import com.zalmevex.xsafesdk.utils.di.DispatchersModule
import com.zalmevex.xsafesdk.utils.getAlarmLong
import com.zalmevex.xsafesdk.utils.getAlarmTime
import com.zalmevex.xsafesdk.utils.getAlarmType
import com.zalmevex.xsafesdk.utils.getCamName
import com.zalmevex.xsafesdk.utils.getDecode
import com.zalmevex.xsafesdk.utils.getEncryptType
import com.zalmevex.xsafesdk.utils.getExt
import com.zalmevex.xsafesdk.utils.getOfflineAlarmLong
import com.zalmevex.xsafesdk.utils.getOfflineAlarmTime
import com.zalmevex.xsafesdk.utils.getOfflineCamName
import com.zalmevex.xsafesdk.utils.getPicUrl
import com.zalmevex.xsafesdk.utils.getSerialNo
import com.zalmevex.xsafesdk.utils.getSubTitle
import com.zalmevex.xsafesdk.utils.getTitle
import com.zalmevex.xsafesdk.utils.getTruncatedTitle
import com.zalmevex.xsafesdk.utils.hasVideo
import com.zalmevex.xsafesdk.utils.isOfflineNtf
import com.zalmevex.xsafesdk.utils.isToday
import com.zalmevex.xsafesdk.utils.loadImageResize
import com.zalmevex.xsafesdk.viewmodel.AppViewModel
import com.google.gson.Gson
import app.data.DataComponents
import app.data.DataStoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.BreadcrumbLogger
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.reflect.KClass

object FirebaseHelper {
    /**
     * Intent action strings for the notification buttons. NotificationBroadcastReceiver gets one
     * of these as the action of the broadcast it receives.
     */
    object Action {
        const val RENEW = "RENEW"
        const val SEE_VIDEO = "SEE_VIDEO"
        const val SHARE = "SHARE"
        const val DOWNLOAD = "DOWNLOAD"
    }

    /**
     * Group key set on every camera notification and on the summary from getGroupNotification, so
     * the system bundles them under that summary.
     */
    private const val GROUP_DOWNLOAD = "com.zalmevex.xsafesdk.service.FIREBASE"

    /**
     * FLAG_IMMUTABLE sets the PendingIntent mutability that newer Android versions require.
     * FLAG_UPDATE_CURRENT makes a new request that matches an existing PendingIntent replace that
     * intent's extras rather than create a second one.
     */
    const val flag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    private val localIOScope = Dispatchers.IO
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later notifications and
     * token saves can still start after an exception in an earlier one.
     */
    private var coroutineScope = CoroutineScope(localIOScope  + SupervisorJob())

    /**
     * Channel id used by every builder here and created in notificationChannel.
     */
    private const val SUMMARY_CHANNEL = "Airtel_Xsafe_Firebase"

    private const val CHANNEL_NAME = "Firebase"

    /**
     * Running id for posted notifications. It is incremented after each post so that alerts do not
     * replace one another. It lives only in memory and starts again at 2500 when the process
     * restarts, and it never collides with the summary's fixed id 1.
     */
    private var notificationID: Int = 2500

    /**
     * Builds a camera event notification from the extension list. The collapsed title is the
     * truncated text, and the full title appears only in the text style used when there is no
     * image. With an image, the big-picture style shows it.
     */
    private fun addNotification(
        context: Context,
        data: List<String>,
        bitmap: Bitmap?,
        smallBitmap: Bitmap?
    ): Notification {

        val notificationType = data.getAlarmType()
        val intent = createPendingIntentForType(notificationType, context, data)

        // The alarm time is upper-cased with Locale.ROOT, so the result does not change with the
        // device language.
        val contentTitle = notificationType.getTitle(context, data.getCamName(), data.getAlarmTime().uppercase(Locale.ROOT))
        val contentText = notificationType.getTruncatedTitle(context, data.getCamName(), data.getAlarmTime().uppercase(Locale.ROOT))

        val subtitle = notificationType.getSubTitle(context)

        val notificationBuilder =
            NotificationCompat.Builder(context, SUMMARY_CHANNEL)
                .setSmallIcon(R.drawable.ic_xsafe_notification_icon_new)
                .setContentTitle(contentText)
                .setAutoCancel(true)
                .setOngoing(false)
                .setLights(Color.WHITE, 1000, 300)  // White light, 1000 ms on, 300 ms off
                .setWhen(data.getAlarmLong())
                .setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_logo_red
                    )
                )
                .setStyle(
                    if (bitmap != null) {
                        NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                    } else {
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(contentTitle)
                            .bigText(subtitle)
                    }
                )
                .setContentIntent(intent)
                .setGroup(GROUP_DOWNLOAD)
        // The payload's video flag picks the buttons: 1 renew, 2 see video, share and download.
        getPendingIntentList(data.hasVideo(), context).forEach { notificationBuilder.addAction(it) }

        return notificationBuilder.build()
    }

    /**
     * Builds the offline-camera notification. It always uses the OFFLINE type and the offline
     * accessors for name and time, and it adds no action buttons. Callers in this object pass a
     * null bitmap, so the text style is used.
     */
    private fun addOfflineNotification(
        context: Context,
        data: List<String>,
        bitmap: Bitmap?,
    ): Notification {

        val notificationType = AppConstants.AlarmId.OFFLINE
        val intent = createPendingIntentForType(notificationType, context, data)

        val contentTitle = notificationType.getTitle(context, data.getOfflineCamName(), data.getOfflineAlarmTime().uppercase(Locale.ROOT))

        val subtitle = notificationType.getSubTitle(context)

        val notificationBuilder =
            NotificationCompat.Builder(context, SUMMARY_CHANNEL)
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.ic_xsafe_notification_icon_new)
                .setContentTitle(contentTitle)
                .setAutoCancel(true)
                .setOngoing(false)
                .setLights(Color.WHITE, 1000, 300)  // White light, 1000 ms on, 300 ms off
                .setWhen(data.getOfflineAlarmLong())
                .setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_logo_red
                    )
                )
                .setStyle(
                    if (bitmap != null) {
                        NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                    } else {
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(contentTitle)
                            .bigText(subtitle)
                    }
                )
                .setContentIntent(intent)
                .setGroup(GROUP_DOWNLOAD)

        return notificationBuilder.build()
    }

    /**
     * Entry point for a received push data map. A map without the extension key but with the push
     * key is re-serialized through Gson into FirebaseNotificationModel. A map with neither key is
     * ignored. A map with the extension key is split into offline and event handling.
     */
    fun loadMessage(context: Context, data: Map<String, String>) {
        // The map is turned into JSON first so that Gson can bind its string fields onto the model
        // class in the next step.
        val dataStr = Gson().toJson(data)

        if (!data.containsExt()) {
            if (data.containsFcm()) {
                val firebaseModel = Gson().fromJson(dataStr, FirebaseNotificationModel::class.java) ?: return
                handleFirebaseNotification(context, firebaseModel)
            }
            return
        }

        if (data.isOfflineNtf())
            handleOfflineNotification(context, data)
        else
            handleEventNotification(context, data)
    }

    /**
     * Logs the notification delivery event at most once per day
     */
    private fun checkLogNotification(context: Context, serialNo: String) {
        // A new data store handle is created on each call and used only inside the launched job.
        val appDataStore = DataStoreProvider.createDataStore(context)
        coroutineScope.launch(localIOScope) {
            // Retrieve the time of the last delivery log from the DataStore
            val lastLaunchTime = appDataStore.getPreference(UserPreferencesKeys.notificationDeliveryKey, 0L)
            // The received count goes up for every notification, before the once-per-day check
            // below.
            appDataStore.incrementNotificationsReceivedCount()

            // Skip when the delivery was already logged today
            if (lastLaunchTime.toLong().isToday) {
                return@launch
            }

            // Store the current time in the DataStore to indicate the first operation for the day
            val currentTime = Calendar.getInstance().timeInMillis
            appDataStore.savePreference(UserPreferencesKeys.notificationDeliveryKey, currentTime)
            // On the first notification of a new day, the stored time moves to now and the counts
            // are reset before the analytics event is sent.
            appDataStore.resetNotificationsCount()

            logNotificationEvent(currentTime, serialNo, "Notification delivered")
        }
    }

    /**
     * Picks the tab the notification opens. OFFLINE goes to position 0, HOME_TAB, and every other
     * type goes to position 1, VIDEO_TAB. Both carry the camera serial number.
     */
    private fun createPendingIntentForType(
        notificationType: Int,
        context: Context,
        data: List<String>
    ): PendingIntent {
        return if (notificationType == AppConstants.AlarmId.OFFLINE) {
            launchAppTabScreen(context, 0, "HOME_TAB", data)
        } else {
            launchAppTabScreen(context, 1, "VIDEO_TAB", data)
        }
    }

    /**
     * Download button. It broadcasts Action.DOWNLOAD with request code 0, and the distinct action
     * keeps it apart from the other button PendingIntents.
     */
    private fun getDownloadIntent(context: Context): NotificationCompat.Action {

        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = Action.DOWNLOAD
        val downloadPendingIntent: PendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, flag)
        return NotificationCompat.Action(
            0, context.getString(R.string.download),
            downloadPendingIntent
        )
    }

    /**
     * Summary notification for the group. It is posted at fixed id 1 before each camera alert, so
     * repeated posts update the one summary.
     */
    private fun getGroupNotification(context: Context): Notification {
        return NotificationCompat.Builder(context, SUMMARY_CHANNEL)
            .setSmallIcon(R.drawable.ic_xsafe_notification_icon_new)
            .setContentTitle(context.getString(R.string.app_name))
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setStyle(NotificationCompat.InboxStyle())
            .setAutoCancel(true)
            .setOngoing(false)
            .setColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_logo_red
                )
            )
            .setGroup(GROUP_DOWNLOAD)
            .setGroupSummary(true)
            .build()
    }

    /**
     * Tap target for plain push messages. It opens HomeActivity at position 2, with APP_PAGE
     * SEE_RENEW when the model's expired field equals "1" and ACCOUNT_TAB otherwise, including
     * when that field is null.
     */
    private fun getPendingIntentFCM(
        context: Context,
        firebaseModel: FirebaseNotificationModel
    ): PendingIntent {
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("POSITION", 2)
        val expired = firebaseModel.expired
        intent.putExtra("APP_PAGE", if (expired != null && expired.contentEquals("1")) "SEE_RENEW" else "ACCOUNT_TAB")
        return PendingIntent.getActivity(context, 0, intent, flag)
    }

    /**
     * Maps the video flag to button actions. A value of 1 gives one button, 2 gives three, and any
     * other value gives an empty list, so the notification has no buttons.
     */
    private fun getPendingIntentList(
        notificationType: Int,
        context: Context
    ): ArrayList<NotificationCompat.Action> {
        val lst = ArrayList<NotificationCompat.Action>()
        when (notificationType) {
            1 -> {
                lst.add(getRenewAction(context))
            }

            2 -> {
                lst.add(getSeeVideoIntent(context))
                lst.add(getShareIntent(context))
                lst.add(getDownloadIntent(context))
            }
        }
        return lst
    }

    /**
     * Renew button, using the broadcast built in getRenewPendingIntent.
     */
    private fun getRenewAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action(
            0, context.getString(R.string.renew_now),
            getRenewPendingIntent(context)
        )
    }

    /**
     * Broadcast with action RENEW to NotificationBroadcastReceiver, with request code 0 and the
     * shared flags.
     */
    private fun getRenewPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = Action.RENEW
        return PendingIntent.getBroadcast(context, 0, intent, flag)
    }

    /**
     * See-video button, using the broadcast from getSeeVideoPendingIntent.
     */
    private fun getSeeVideoIntent(context: Context): NotificationCompat.Action {

        return NotificationCompat.Action(
            0, context.getString(R.string.see_video),
            getSeeVideoPendingIntent(context)
        )
    }

    private fun getSeeVideoPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = Action.SEE_VIDEO
        return PendingIntent.getBroadcast(context, 0, intent, flag)
    }

    /**
     * Share button, built the same way as download but with action SHARE.
     */
    private fun getShareIntent(context: Context): NotificationCompat.Action {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = Action.SHARE
        val sharePendingIntent: PendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, flag)
        return NotificationCompat.Action(
            0, context.getString(R.string.share),
            sharePendingIntent
        )
    }

    /**
     * Handles a camera event payload. It stops on an empty extension list or an empty alarm time.
     * Otherwise it refreshes the user info in a new view model on the IO scope and only posts when
     * an encrypted user is stored.
     */
    private fun handleEventNotification(context: Context, data: Map<String, String>) {
        val extensionList = data.getExt()
        val alarmTime = extensionList.getAlarmTime()

        if (extensionList.isEmpty()) {
            return
        }

        if (alarmTime.length == 0) {
            return
        }

        val appViewModel = initAppViewModel(context)
        coroutineScope.launch(localIOScope) {
            appViewModel.updateUserInfo()
            val userData = appViewModel.getEncryptUser()
            // No stored user means no signed-in account, so the event is dropped with no
            // notification.
            if (userData.isEmpty()) return@launch
            handleNotification(context, extensionList)
        }
    }

    /**
     * Counts a failed notification build or post in the data store. It is called once per failed
     * first attempt in handleMessage.
     */
    private fun handleFailureCount(context: Context) {
        val appDataStore = DataStoreProvider.createDataStore(context)
        coroutineScope.launch(localIOScope) {
            appDataStore.incrementNotificationsFailedCount()
        }
    }

    /**
     * Posts a plain push notification with a fresh id. Unlike camera alerts it has no group and no
     * summary, and it is posted only when notification permission is granted.
     */
    private fun handleFirebaseNotification(context: Context, model: FirebaseNotificationModel) {
        val notificationManager = notificationChannel(context)
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(notificationID++, showFcmNotification(context, model))
        }
    }

    /**
     * Builds and posts one camera notification. On success it posts the group summary and then the
     * alert. On any exception it counts a failure and calls itself once with both bitmaps null and
     * isRetry true. A second failure is printed and dropped, so there is at most one retry.
     */
    private fun handleMessage(
        context: Context,
        data: List<String>,
        bitmap: Bitmap? = null,
        smallBitmap: Bitmap? = null,
        isOffline: Boolean = false,
        isRetry: Boolean = false
    ) {
        try {
            val notificationManager = notificationChannel(context)

            val notification = if (isOffline)
                addOfflineNotification(context, data, bitmap)
            else
                addNotification(context, data, bitmap, smallBitmap)

            val isNotificationGranted = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            // Without notification permission, nothing is posted and no failure is counted,
            // because no exception is thrown.
            if (isNotificationGranted) {
                val groupNotification = getGroupNotification(context)
                notificationManager.notify(1, groupNotification)
                notificationManager.notify(notificationID++, notification)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Retry once without images
            if (!isRetry) {
                handleFailureCount(context)
                handleMessage(
                    context,
                    data,
                    null,
                    null,
                    isOffline,
                    true
                )
            }
        }
    }

    /**
     * Logs delivery, then chooses a path. With an empty picture URL the notification is posted as
     * text. Otherwise it goes through loadBitmap, which may attach a decrypted image.
     */
    internal suspend fun handleNotification(
        context: Context,
        extensionList: List<String>
    ) {
        // Delivery is logged before any image work, so a payload whose image later fails still
        // counts as received.
        checkLogNotification(context, extensionList.getSerialNo())
        val picUrl = extensionList.getPicUrl()
        if (picUrl.length <= 0) {
            handleMessage(context, extensionList)
            return
        }
        delay(100)
        loadBitmap(context, extensionList, picUrl)
    }

    /**
     * Records an offline notification in the data store
     */
    private fun handleOfflineLog(context: Context) {
        val appDataStore = DataStoreProvider.createDataStore(context)
        coroutineScope.launch(localIOScope) {
            appDataStore.setOfflineNotifications()
        }
    }

    /**
     * Handles an offline-camera payload. It stops on an empty extension list or an empty offline
     * alarm time. Otherwise it records the offline event and posts right away, with no user check
     * and no image.
     */
    private fun handleOfflineNotification(context: Context, data: Map<String, String>) {
        val extensionList = data.getExt()
        val offlineAlarmTime = extensionList.getOfflineAlarmTime()
        if (extensionList.isEmpty()) {
            return
        }

        if (offlineAlarmTime.length == 0) {
            return
        }
        val camName = data.getOfflineCamName()
        // The camera name read from the map is appended to the end of the extension list before
        // the list is used to build the notification.
        extensionList.add(camName)
        handleOfflineLog(context)
        handleMessage(
            context,
            extensionList,
            null,
            null,
            true,
            false
        )
    }

    /**
     * Builds a fresh AppViewModel on each call, from a new data store, the app database
     * repositories and the IO dispatcher. No instance is kept between calls.
     */
    private fun initAppViewModel(context: Context): AppViewModel {
        val dataStore = DataStoreProvider.createDataStore(context)
        val appViewModel =  AppViewModel(
            DataComponents(
                dataStore,
                CameraRepository(
                    AppDataBase.getInstance(context)
                ),
                VideoDbHelper(
                    AppDataBase.getInstance(context)
                )
            ),
            DispatchersModule.providesIoDispatcher()
        )
        return appViewModel
    }

    /**
     * Activity PendingIntent for a notification tap. Every call uses request code 0 and the same
     * HomeActivity component, so with FLAG_UPDATE_CURRENT the newest call's extras, such as the
     * serial number, replace those held by an existing match.
     */
    private fun launchAppTabScreen(
        context: Context,
        pagePos: Int,
        pageTitle: String,
        data: List<String>
    ): PendingIntent {
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("POSITION", pagePos)
        intent.putExtra("APP_PAGE", pageTitle)
        intent.putExtra("NOTIFICATION", true)
        intent.putExtra("CAMERA_SERIAL_NUMBER", data.getSerialNo())
        return PendingIntent.getActivity(context, 0, intent, flag)
    }

    /**
     * Fetches and decrypts the event snapshot. It looks up the stored camera by serial number and
     * decrypts the stored serial. It then asks the vendor SDK to decrypt the picture with the
     * payload's key and encrypt type. The results are resized copies, posted on the main thread.
     */
    private suspend fun loadBitmap(
        context: Context,
        extensionList: List<String>,
        picUrl: String
    ) {
        val serialNo = extensionList.getSerialNo()
        val database = AppDataBase.getInstance(context)
        val cameraInfoDao = database?.cameraInfoDao()
        // Observe the stored camera with this serial number
        val cameraObject = if (cameraInfoDao != null) {
            // Parameterized Room query with one bound argument, wrapped as a flow on the
            // cameraInfo table. Calling first() reads only the current row and then stops
            // observing.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM cameraInfo where serialNo = ?", 1)
            query.bindString(1, serialNo)
            CoroutinesRoom.createFlow(
                cameraInfoDao.database,
                false,
                arrayOf("cameraInfo"),
                CameraInfoQuery(cameraInfoDao, query, 0)
            )
        } else {
            null
        }
        val cameraList = cameraObject?.first()
        val picUrl1 = picUrl
        // If the DAO is null, no row matches, or the result is not a CameraInfo, the serial is
        // empty and the text-only path is taken below.
        val serialNum1 = (cameraList as? CameraInfo)?.serialNo ?: ""
        val serialNumber = if (serialNum1.isNotEmpty()) EncryptionUtils.decrypt(serialNum1, false) else ""
        // The vendor SDK gets the Application before any decrypt call. This runs even when the
        // image path is then skipped.
        VendorManager.setApplication(DeviceType.EZVIZ, context.applicationContext as Application)

        if (serialNumber.isEmpty()) {
            handleMessage(context, extensionList)
            return
        }

        val decodeKey = extensionList.getDecode()
        val encryptType = extensionList.getEncryptType()

        // A null or non-bitmap drawable result leaves bitmap null. The null then carries through
        // the copies and resizes, and the notification falls back to the text style.
        val bitmap = (VendorManager.decryptImage(
            DeviceType.EZVIZ,
            context,
            picUrl1,
            decodeKey,
            encryptType,
            serialNumber
        ) as BitmapDrawable?)?.bitmap
        // Two separate mutable copies are made so each resize works on its own bitmap, 24 by 24
        // for the small one and 48 by 48 for the one shown.
        val bBitmap = bitmap?.let {
            it.copy(it.config, true)
        }
        val mBitmap = bitmap?.let {
            it.copy(it.config, true)
        }
        val smallBitmap = loadImageResize(context, bBitmap, 24, 24)
        val resizeBitmap = loadImageResize(context, mBitmap, 48, 48)
        // Posting switches to the main dispatcher. The text-only fallbacks above post from the IO
        // scope instead.
        withContext(Dispatchers.Main) {
            handleMessage(
                context,
                extensionList,
                resizeBitmap,
                smallBitmap
            )
        }
    }

    /**
     * Defining the Notification Channel
     * @param context Context
     * @return NotificationManager
     */
    private fun notificationChannel(context: Context): NotificationManager {

        val attributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel =
                NotificationChannel(
                    SUMMARY_CHANNEL,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            channel.setShowBadge(false)
            channel.enableLights(true)
            channel.enableVibration(true)

            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
        return notificationManager
    }

    /**
     * Sends the push token to the backend. The request body is reduced to an MD5 hash, which is
     * signed together with the endpoint path, the POST method, the auth token and a timestamp. A
     * success stores the token and resets retry. Failures are handled inside catch, so none reach
     * the caller.
     */
    internal suspend fun saveToken(
        apiHelper: BaseUrlApiHelper,
        authToken: String,
        accountId: String,
        token: String,
        uniqueDeviceId: String,
        appViewModel: AppViewModel
    ) {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val timeStamp = calendar.timeInMillis
        val appVersion = "1.0.73"
        // The osName field carries the API level as text, for example "34", not a name.
        val osVersion = Build.VERSION.SDK_INT.toString()
        // The device model joins brand and model with an underscore, as in "Brand_Model".
        val deviceDescription = "${Build.BRAND}_${Build.MODEL}"

        val fcmTokenSaveRequest = FCMTokenSaveRequest(
            token = token,
            destId = accountId,
            destType = "ACC_ID",
            appVersion = appVersion,
            osName = osVersion,
            deviceModel = deviceDescription,
            deviceId = uniqueDeviceId
        )

        val payloadStr = CommonUtils.getMd5Hash(fcmTokenSaveRequest)

        val signature = NetworkUtils.generateSignature(
            "/api/v1.0/auth/saveToken",
            "POST",
            payloadStr,
            authToken,
            timeStamp
        )

        val requestToken = "Bearer $authToken"

        apiHelper.saveFCMToken(signature, timeStamp, requestToken, payloadStr, fcmTokenSaveRequest)
            .onEach {
                // A success resets the shared retry counter, so the next network failure may retry
                // once again.
                retry = 0
                appViewModel.setFCMToken(token)
            }.catch {
                it.printStackTrace()
                when (it) {
                    is RetrofitException -> {
                        when (it.kind) {
                            // A recoverable token expiry stores the new token and calls saveToken
                            // again with it. No counter limits this path, so it repeats for as
                            // long as the server keeps returning recoverable expiries.
                            RetrofitException.Kind.TOKEN -> {
                                val expiryException = it.cause
                                if (expiryException is TokenExpiryException) {
                                    if (expiryException.isRecoverable == true) {
                                        val recoverToken = expiryException.token
                                        appViewModel.recoverTokenUpdate(
                                            expiryException.token ?: ""
                                        )
                                        saveToken(
                                            apiHelper,
                                            recoverToken ?: "",
                                            accountId,
                                            token,
                                            uniqueDeviceId,
                                            appViewModel
                                        )
                                    }
                                }
                            }

                            RetrofitException.Kind.NETWORK -> {
                                // Network failures retry once per success. For example, the first
                                // failure moves retry from 0 to 1 and calls again. If that call
                                // also fails, retry is 1 and the failure is dropped, and later
                                // calls skip retrying until a success resets it.
                                if (retry == 0) {
                                    retry++
                                    saveToken(
                                        apiHelper,
                                        authToken,
                                        accountId,
                                        token,
                                        uniqueDeviceId,
                                        appViewModel
                                    )
                                }
                            }

                            else -> {
                            }
                        }
                    }

                    else -> {
                    }
                }
            }.collect()
    }

    /**
     * Counter shared by every saveToken call, including the recursive ones. Only onEach resets it,
     * and only the NETWORK branch raises it.
     */
    internal var retry = 0

    /**
     * Builds the plain push notification from the model's title and body, timed at arrival, with
     * the account or renew tap target.
     */
    private fun showFcmNotification(
        context: Context,
        firebaseModel: FirebaseNotificationModel
    ): Notification {
        return NotificationCompat.Builder(context, SUMMARY_CHANNEL)
            .setSmallIcon(R.drawable.ic_xsafe_notification_icon_new)
            .setContentTitle(firebaseModel.title)
            .setAutoCancel(true)
            .setOngoing(false)
            .setLights(Color.WHITE, 1000, 300)  // White light, 1000 ms on, 300 ms off
            .setWhen(System.currentTimeMillis())
            .setColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_logo_red
                )
            )
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(firebaseModel.title)
                    .bigText(firebaseModel.body)
            )
            .setContentIntent(getPendingIntentFCM(context, firebaseModel))
            .build()
    }

    /**
     * Registers a push token for the signed-in account on the IO scope. It parses the stored login
     * JSON and takes its surveillance entry as ApiData. It then builds a new HTTP client and API
     * helper and calls saveToken with the account's auth token and id, each defaulting to "".
     */
    fun sendRegistrationToServer(context: Context, token: String) {
        val appViewModel = initAppViewModel(context)
        coroutineScope.launch(localIOScope) {
            val userData = appViewModel.getEncryptUser()
            val serializedLoginData = userData
            val accountData = try {
                val loginData = Gson().fromJson(serializedLoginData, LoginData::class.java)
                if (loginData != null) {
                    // Pick the surveillance account data out of the login payload
                    val dataClass: KClass<*> = ApiData::class
                    // dataClass is fixed to ApiData::class, so only the surveillance branch is
                    // taken. The result is null when that entry is missing or not an ApiData.
                    when (dataClass) {
                        LoginData::class -> null
                        ApiData::class -> loginData.surveillance as? ApiData
                        EZVIZData::class -> {
                            loginData.ezviz
                            null
                        }
                        else -> null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                // Only the lengths of the stored user data and the token, plus the exception text,
                // are written to the log, never their contents.
                val errorMessage = "User Info error\n\nUserData length => ${serializedLoginData.length}\n" +
                    "Fcm Token length => ${token.length}\n\n$e"
                BreadcrumbLogger.logMessage(
                    message = errorMessage,
                    step = 400,
                    file = File(
                        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                        "encryption_debug.log"
                    ),
                )
                null
            }
            // A missing login or account entry, or a parse failure, ends registration with no
            // request sent.
            if (accountData == null) return@launch
            val userUniqueDeviceID = appViewModel.getUniqueId()
            val client = ApiClientFactory.createOkHttpClientBuilder(context)
            val apiHelper = BaseUrlApiHelper(
                ApiClientFactory.createApiService(client),
                ApiClientFactory.createMediaService(client)
            )
            saveToken(
                apiHelper,
                accountData.authToken ?: "",
                accountData.accountId ?: "",
                token,
                userUniqueDeviceID,
                appViewModel
            )
        }
    }
}
