/*
 * Holds the state of a camera list screen and its settings pages in LiveData fields, and routes
 * each camera action to VendorManager, usually picking the vendor from the device serial through
 * CommonUtils. The camera list is built in two passes. getCameraEZCacheList first posts rows from
 * the local CameraEZCache table. handleSDKCallback later builds the list from the account's
 * devices, joins in stored codes and DeviceData rows, and rewrites that cache table through
 * insertCameraEZCacheList. Catalogue DeviceData comes from the Room store while its timestamp is
 * from today, and otherwise from the signed devices API through getDeviceData. Motion areas travel
 * as an 18 by 22 grid, one Int per row, and are converted to and from on-screen points. Many
 * methods launch on viewModelScope with the injected IO dispatcher and report through postValue,
 * so observers receive results asynchronously.
 */
package com.zalmevex.xsafesdk.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.data.DataComponents
import app.vision.base.QueryCallable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmevex.analytics.logAppEvents
import com.zalmevex.database.dataBase.model.CameraEZCache
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.CameraMWCache
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.dataBase.model.videos.EntityInserter
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.network.model.FeatureResModel
import com.zalmevex.network.model.SensitivityData
import com.zalmevex.network.model.UpdateCamNameRequestModel
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.network.model.sdk.AreaData
import com.zalmevex.network.model.sdk.DeviceEzData
import com.zalmevex.network.model.sdk.DeviceResData
import com.zalmevex.network.model.sdk.Mode
import com.zalmevex.network.model.sdk.MotionAreaResModel
import com.zalmevex.network.model.sdk.ScheduleData
import com.zalmevex.network.model.sdk.ScheduleModelReq
import com.zalmevex.network.model.sdk.ScheduleModelRes
import com.zalmevex.network.model.sdk.TimePlan
import com.zalmevex.network.model.sdk.WeekPlan
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.model.NotificationScheduleModel
import com.zalmevex.xsafesdk.model.OnBoardingWorkerModel
import com.zalmevex.xsafesdk.utils.Array2D
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.ImageCache
import com.zalmevex.xsafesdk.utils.RatingManager
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.appendMakeDigits
import com.zalmevex.xsafesdk.utils.asyncMap
import com.zalmevex.xsafesdk.utils.coverFolder
import com.zalmevex.xsafesdk.utils.customViews.ZoneView
import com.zalmevex.xsafesdk.utils.di.IoDispatcher
import com.zalmevex.xsafesdk.utils.di.MainDispatcher
import com.zalmevex.xsafesdk.utils.fetchFileName
import com.zalmevex.xsafesdk.utils.findDeviceData
import com.zalmevex.xsafesdk.utils.getBitmap
import com.zalmevex.xsafesdk.utils.getDeviceDataList
import com.zalmevex.xsafesdk.utils.getToPx
import com.zalmevex.xsafesdk.utils.isPostPaid
import com.zalmevex.xsafesdk.utils.isStop
import com.zalmevex.xsafesdk.utils.isSubscribed
import com.zalmevex.xsafesdk.utils.isToday
import com.zalmevex.xsafesdk.utils.mapDeviceDataList
import com.zalmevex.xsafesdk.utils.saveToFileLocation
import com.zalmevex.xsafesdk.utils.toArrayList
import com.zalmevex.xsafesdk.utils.toBinary
import com.zalmevex.xsafesdk.utils.toDecimal
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.workManager.ImageDownloaderWorker
import com.zalmevex.xsafesdk.workManager.OnBoardingWorker
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.floor
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * apiHelper is nullable. When it is null, the network methods post their Loading state and then
 * stop, so that state stays Loading. context is used for assets, cover folders, bandwidth tier and
 * WorkManager.
 */
class CameraViewModel @Inject constructor(
    private val apiHelper: BaseUrlApiHelper?,
    private val appRepository: DataComponents,
    private val ratingManager: RatingManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher internal val mainDispatcher: CoroutineDispatcher,
    private val context: Context
) : BaseViewModel() {
    val cameraNameUpdateLiveData = MutableLiveData<String?>()
    /**
     * Seeded with postValue, so the value itself stays null until the main thread delivers the
     * empty list. Every reader here uses ?. or falls back to an empty list for that window.
     */
    var cameraListLiveData = MutableLiveData<ArrayList<CameraDataModel>>().apply {
        postValue(arrayListOf())
    }
    var deviceInfoLiveData = MutableLiveData<ArrayList<DeviceInfoModel>?>()
    val deviceConfig = MutableLiveData<CameraOption>()
    val nightMode = MutableLiveData<Int>()
    val eventDetection = MutableLiveData<Int>()
    val recordEvent = MutableLiveData<Int>()
    val motionSensitivity = MutableLiveData<SensitivityData?>()
    /**
     * Holds the state of the catalogue DeviceData list. handleSDKCallback and createDeviceDataMap
     * read it through getDeviceDataList to match each camera's modelName.
     */
    var cameraImageLiveData =
        MutableLiveData<DataState<List<DeviceData>>?>().apply { postValue(DataState.Init) }
    val cameraListLoadError = MutableLiveData<Boolean?>()
    val devicePlaying = MutableLiveData<Boolean>().apply { postValue(false) }
    val loading = MutableLiveData<Boolean?>()
    val sdCardFormatted = MutableLiveData<Boolean?>()

    val verificationChange = MutableLiveData<Boolean?>()
    val isReselectedScroll = MutableLiveData<Boolean?>()
    val currentVideoPos = MutableLiveData<Int?>()
    /**
     * The DataState fields start at Init and move to Loading before a request.
     * resetMotionAreaLiveData puts motionAreaLiveData back to Init so a later screen does not
     * replay an old area.
     */
    val deleteDeviceLiveData = MutableLiveData<DataState<BaseResponseModel>>(DataState.Init)
    val setMotionAreaLiveData = MutableLiveData<DataState<Any?>>(DataState.Init)
    val motionAreaLiveData = MutableLiveData<DataState<AreaData?>>(DataState.Init)
    val featureLiveData = MutableLiveData<DataState<FeatureResModel>>(DataState.Init)
    val updateCamLiveData = MutableLiveData<DataState<BaseResponseModel>>(DataState.Init)
    val switchStatusChanged = MutableLiveData<Boolean?>().apply { postValue(false) }
    val updateAudioFlow = MutableLiveData<Boolean?>().apply { postValue(false) }
    val deviceStatusLiveData = MutableLiveData<DeviceResData?>()
    var navigationPageValue = MutableLiveData<String?>()
    /**
     * OnBoardingWorkerModel items waiting for work. enqueueOnBoardWork empties whatever list it is
     * handed once the list has been serialized.
     */
    val missingOnboardList = mutableListOf<OnBoardingWorkerModel>()
    /**
     * Maps a device serial to its catalogue DeviceData. handleSDKCallback, createDeviceDataMap and
     * populateDeviceDataMap fill it, and a null serial is stored under the empty key.
     */
    var deviceDataMap = mutableMapOf<String, DeviceData>()
    val isAlarmOnLiveData = MutableLiveData<Boolean?>()
    val countDownLiveData = MutableLiveData<Pair<Boolean, Int>?>()
    val refreshData = MutableLiveData<Boolean?>()
    /**
     * Every timer runnable is posted on this main-looper handler. stopTask clears them all at once
     * with removeCallbacksAndMessages(null).
     */
    val progressHandler = Handler(Looper.getMainLooper())

    /**
     * Seconds left in the alarm countdown. progressTask decrements it and stopTask resets it to
     * 60.
     */
    var countdown = 60
    /**
     * Serials read from the demo_cameras.csv asset. The list is loaded lazily on the first
     * subscription check and is not reloaded while it is non-empty.
     */
    private var demoCamerasList = mutableListOf<String>()
    /**
     * Each run posts (true, countdown), schedules itself one second later and then decrements.
     * Starting at 60 it posts 60 down to 0, which is 61 ticks. At -1 it posts (false, -1),
     * switches the alarm off and is not rescheduled.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            if (countdown < 0) {
                // Countdown finished: stop ticking and switch the alarm off.
                countDownLiveData.postValue(Pair(false, countdown))
                isAlarmOnLiveData.postValue(false)
            } else {
                countDownLiveData.postValue(Pair(true, countdown))
                progressHandler.postDelayed(this, 1000)
                countdown--
            }
        }
    }
    /**
     * Maps a device serial to the epoch-millisecond time of its last restart. isRestartable
     * compares against it and drops entries once they are older than the window.
     */
    var lastCameraRestartTime = mutableMapOf<String, Long>()

    /**
     * getCameraEZCacheList sets this to true when it posted a non-empty cached list.
     * handleSDKCallback reads it, resets it to false and skips posting its own list while it was
     * true.
     */
    val cameraLoadedFromCache = MutableLiveData<Boolean?>()
    /** Every camera of the account as last posted; empty before the first list arrives. */
    val allCamList: ArrayList<CameraDataModel>
        get() = cameraListLiveData.value ?: arrayListOf()
    val qualityLiveData = MutableLiveData<Int?>()

    /**
     * Builds a schedule entry from one time plan. Day 0 is explicitly cleared, so the caller must
     * set the day flag it wants. A null begin or end time becomes an empty string before setTime
     * parses it.
     */
    private fun createModel(timePlan: TimePlan): NotificationScheduleModel {
        return NotificationScheduleModel().apply {
            enabledDays.set(0, false)
            startTime = NotificationScheduleModel.NotificationTime().apply {
                setTime(timePlan.beginTime ?: "")
            }
            endTime = NotificationScheduleModel.NotificationTime().apply {
                setTime(timePlan.endTime ?: "")
            }
        }
    }

    // Maps the rectangle spanned by two points onto an 18x22 grid and returns each grid row as a decimal value
    private fun customZoneDecimalList(
        defaultPointList: ArrayList<Point>,
        viewHeight: Int,
        viewWidth: Int
    ): ArrayList<Int> {
        // The two points are opposite corners of the zone. Each pixel coordinate is divided by the
        // cell size, so a cell belongs to the zone when it lies in the half-open row and column
        // ranges the corners fall in.
        fun customZoneToArray2D(
            defaultPointList: ArrayList<Point>,
            viewHeight: Int,
            viewWidth: Int
        ): Array2D<Int> {
            // 18 rows by 22 columns, all starting at 0. The loops below index it as [row, column].
            val array2D = Array2D<Int>(18, 22, 0)
            val point1 = defaultPointList[0]
            val point2 = defaultPointList[1]

            // Integer division gives the cell size in pixels. For a 360 x 440 view, l = 20 and c =
            // 20, so a corner at (140, 100) falls in column 7, row 5.
            val l = viewHeight / 18
            val c = viewWidth / 22

            val fmy = point1.y / l
            val fMy = point2.y / l
            val fmx = point1.x / c
            val fMx = point2.x / c

            for (y in 0 until 18) {
                for (x in 0 until 22) {
                    // The end cell is exclusive. With corners in rows 5 and 13 and columns 7 and
                    // 15, rows 5–12 and columns 7–14 are marked, an 8 x 8 block.
                    if (fmy <= y && y < fMy && fmx <= x && x < fMx) {
                        array2D[y, x] = 1 // Here 1 means the cell is occupied.
                    }
                }
            }

            return array2D
        }

        // Each non-empty row becomes one Int, giving 18 values in row order. This is the list
        // format passed to setMotionDataAndPost, and it is read back by isEntireScreen and
        // listToPointData.
        fun array2DToDecimalList(array2D: Array2D<Int>): ArrayList<Int> {
            val str = arrayListOf<Int>()
            for (booleanArray in array2D.array) {
                if (booleanArray.isEmpty()) continue
                val st =
                    booleanArray.joinToString("").replace(" ", "").reversed()
                val decimal = st.toDecimal()
                str.add(decimal)
            }
            return str
        }

        // Only the first two points of the list are used. Any further points are ignored.
        val customZoneByte = customZoneToArray2D(defaultPointList, viewHeight, viewWidth)
        return array2DToDecimalList(customZoneByte)
    }

    /**
     * Demo serials always count as subscribed. Otherwise the device's own isSubscribed flag
     * decides. A null item gives a null serial, which matches no demo entry, so the result is
     * false.
     */
    private fun fetchSubscriptionStatusForCam(camStatus: UserDevicesItem?): Boolean {
        val deviceSerial = camStatus?.serialId

        // Populate the list if demoCamerasList is empty.
        if (demoCamerasList.isEmpty()) {
            getDemoCameras()
        }

        // Check if the serialNumber exists in the demoCamerasList.
        if (demoCamerasList.contains(deviceSerial)) {
            return true
        }

        // Check if the camStatus is not null and it matches the SubStatus condition
        return if (camStatus != null) {
            camStatus.isSubscribed
        } else {
            false
        }
    }

    /**
     * This variant is for cached rows that have no UserDevicesItem. Only the exact status text
     * "ACTIVE" counts as subscribed, apart from demo serials.
     */
    private fun fetchSubscriptionStatusForSerial(deviceSerial: String, subStatus: String?): Boolean {
        // Populate the list if demoCamerasList is empty
        if (demoCamerasList.isEmpty()) {
            getDemoCameras()
        }

        // Check if the serialNumber exists in the demoCamerasList
        if (demoCamerasList.contains(deviceSerial)) {
            return true
        }

        // Check if subStatus matches the SubStatus condition
        return subStatus == "ACTIVE"
    }

    /**
     * Formats the current moment as dd/MM/yyyy in the default locale and time zone.
     */
    private fun getDate(): String {
        val calendar = Calendar.getInstance()
        val c = calendar.timeInMillis
        val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return df.format(c)
    }

    /**
     * One serial per line, read as UTF-8. If the asset is missing or a read fails, the exception
     * is printed and the list keeps whatever lines were already added. An empty list is retried on
     * the next check.
     */
    private fun getDemoCameras() {
        val assetManager = context.assets
        try {
            val inputStream = assetManager?.open("demo_cameras.csv")
            val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                demoCamerasList.add(line!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts Loading, then signs a GET of the devices catalogue path. Each emitted response goes to
     * GetDeviceDataCoroutine, and errors are handed to handleDeviceDataError together with the
     * token and account for its handling.
     */
    fun getDeviceData(userToken: String, accountId: String) {
        viewModelScope.launch(ioDispatcher) {
            cameraImageLiveData.postValue(DataState.Loading)
            val current = Calendar.getInstance(TimeZone.getDefault())
            val currentTimeStamp = current.timeInMillis
            // The signature covers this exact timestamp, path, method and token. The same
            // timestamp value is sent with the request, so both must come from one reading.
            val currentToken = NetworkUtils.generateSignatureWithDefaults(
                currentTimeStamp,
                "/api/v1.0/catalogue/app/labels/devices",
                "GET",
                token = userToken,
            )
            apiHelper?.getDeviceData(
                currentTimeStamp,
                currentToken,
                "Bearer $userToken"
            )?.onEach {
                GetDeviceDataCoroutine(this@CameraViewModel).run(it)
                // save data to db
                it.data?.mapDeviceDataList()?.forEach { data ->
                    if (getDeviceType(data.mobileDeviceType) == null) {
                        appRepository.dataDbHelper.insert(data)
                    }
                }
                // Log the camera count
                handleLogCameraCount()
            }?.catch { e ->
                handleDeviceDataError(e, userToken, accountId)
            }?.collect()
        }
    }

    /**
     * Looks up stored catalogue data by the given model name. The result is null when nothing is
     * stored under that name.
     */
    private suspend fun getDeviceType(modelName: String): DeviceData? {
        return appRepository.dataDbHelper.getDeviceData(modelName)
    }

    private fun handleLogCameraCount() {
        // Logs fixed values (code 200, count 0) regardless of how many cameras exist.
        logAppEvents(200, "0 cameras", "CamerasCount", "devices API", 0)
    }

    /**
     * Turns the vendor SDK's device list into CameraDataModel rows. Each row gets an offline flag,
     * a catalogue match, subscription fields and the stored verification code. The rows are posted
     * unless a cached list is showing, and the cache table is always refreshed.
     */
    internal fun handleSDKCallback(
        userDevicesList: List<UserDevicesItem>,
        deviceEnum: DeviceType
    ) {
        // With no devices, loading ends and an empty list replaces whatever was shown, including
        // any cached rows.
        if (userDevicesList.isEmpty()) {
            loading.postValue(false)
            cameraListLiveData.postValue(arrayListOf())
            handleLogCameraCount()
        } else {
            viewModelScope.launch(ioDispatcher) {
                // Stored CameraInfo rows. insertCamDb keeps the device serial in location and the
                // encrypted verification code in serialNo, which is why they are matched and read
                // that way below.
                val rtspList: List<CameraInfo> =
                    appRepository.dataDbHelper.observeAllCameraInfo()?.first() ?: ArrayList()

                val supportedDeviceList = cameraImageLiveData.getDeviceDataList()
                val listTemp = userDevicesList.map { cameraDev ->
                    val rtspData =
                        rtspList.firstOrNull { rtspData -> rtspData.location == cameraDev.serialId }
                    // Falls back to an empty code when the camera has no stored row. The value
                    // stays as stored in the database, so it is not decrypted here.
                    val rtspUrl = rtspData?.serialNo ?: ""
                    // Looks the camera up again by serial in the same list. This returns the first
                    // item with that serial, so with duplicate serials every duplicate takes the
                    // first one's subscription data.
                    val cameraData = userDevicesList.firstOrNull { camera ->
                        cameraDev.serialId == camera.serialId
                    }
                    CameraDataModel().apply {
                        // A missing channel number defaults to 1, and a missing vendor status is
                        // passed to getIsOffline as 2.
                        cameraNum = cameraDev.channelNumber ?: 1
                        deviceSerial = cameraDev.serialId
                        isOffline =
                            VendorManager.getIsOffline(
                                deviceEnum,
                                cameraDev.ezvizStatus ?: 2
                            )
                        deviceName = cameraDev.customName
                        deviceModel = cameraDev.hardWareID
                        // uniqueItemId is derived from the serial by appendMakeDigits.
                        // insertCameraEZCacheList narrows it to Int for the cache table.
                        uniqueItemId = cameraDev.serialId.appendMakeDigits()
                    }.apply {
                        // The catalogue match is by modelName. When no match is found, deviceType
                        // stays null and no entry is put in deviceDataMap for this serial.
                        val deviceData = supportedDeviceList?.findDeviceData(cameraDev.modelName)
                        cloudStorageType = cameraDev.subscription?.additionalInfo?.cloudStorageDays
                        deviceType = deviceData?.mobileDeviceType
                        deviceData?.let { deviceDataMap.put(cameraDev.serialId.orEmpty(), it) }
                        // Subscription is decided from the UserDevicesItem, with demo serials
                        // overriding it. Post-paid and stop flags default to false when the item
                        // is absent.
                        isSubscribed = fetchSubscriptionStatusForCam(cameraData)
                        isPostPaid = cameraData?.isPostPaid ?: false
                        isStop = cameraData?.isStop ?: false
                        subscriptionStatus = cameraData?.subscription?.status
                        validityType = cameraData?.subscription?.validityType
                        verificationCode = rtspUrl
                    }
                }
                // Each camera's privacy and sleep flags are read from its config in place; the list
                // built above is what gets posted
                listTemp.asyncMap { cameraDataModel -> cameraDataModel.also { handleSdkCallback(it) } }
                // The list is copied into a fresh ArrayList, so the posted value is a separate
                // list object from listTemp.
                val tempList = ArrayList<CameraDataModel>()
                tempList.addAll(listTemp)
                // Read and cleared together. A cached list suppresses exactly one fresh post, and
                // later callbacks post normally.
                val fromCache = cameraLoadedFromCache.value ?: false
                cameraLoadedFromCache.postValue(
                    false
                )
                    if (!fromCache) {
                        cameraListLiveData.postValue(tempList)
                    }

                // The cache is rewritten even when the post was skipped, so the next cache load
                // reflects this callback's data.
                insertCameraEZCacheList(tempList)
                // Loading is cleared 100 ms after the list was posted.
                delay(100)
                loading.postValue(false)
            }
        }
    }

    /**
     * Replaces the whole CameraEZCache table with the given list. The table is emptied first, so
     * afterwards it holds exactly these rows. An empty list leaves it empty.
     */
    private suspend fun insertCameraEZCacheList(camArray: ArrayList<CameraDataModel>) {
        appRepository.dataDbHelper.database?.cameraEZCacheDao()?.deleteAll()
        // Fields are stored crosswise: name in deviceSerial, model in cameraName, serial in alias,
        // code in remark. getCameraEZCacheList reads them back with the same crossing, so both
        // methods must be changed together.
        val cameraEZCacheList = camArray.map {
            CameraEZCache().apply {
                this.deviceSerial = it.deviceName
                this.cameraName = it.deviceModel
                // Narrows the Long id to Int. getCameraEZCacheList widens it back with toLong.
                this.uploadStatus = it.uniqueItemId.toInt()
                this.cameraType = it.deviceType
                this.alias = it.deviceSerial ?: ""
                this.remark = it.verificationCode
            }
        }
        // Inserts the whole list within a single database transaction
        appRepository.dataDbHelper.database?.cameraEZCacheDao()?.let { cameraEZCacheDao ->
            val database = cameraEZCacheDao.database as RoomDatabase
            // Throws if called from within a suspending Room transaction, where the blocking
            // begin/end transaction calls below would be wrong.
            database.assertNotSuspendingTransaction()
            // All rows are inserted in one transaction. If an insert throws, endTransaction runs
            // without setTransactionSuccessful and nothing from this list is kept.
            database.beginTransaction()
            try {
                (cameraEZCacheDao.insertionAdapter as EntityInserter).insert(cameraEZCacheList)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Dragging needs grid mode and at least three cameras. A null list counts as zero cameras.
     */
    fun canDrag(isGrid: Boolean) = (cameraListLiveData.value?.size ?: 0) > 2 && isGrid

    /**
     * Masks every character, so "1234" becomes "****". An empty value stays empty either way.
     */
    fun asteriskGenerator(value: String, showAsterisk: Boolean): String {
        var finalText = value
        if (showAsterisk) {
            finalText = "*".repeat(value.length)
        }
        return finalText
    }

    /**
     * Compares in milliseconds. 7 days gives 7 * 24 * 60 * 60 * 1000 = 604,800,000, which still
     * fits in an Int.
     */
    private fun isOverDate(targetDate: Long, expireDays: Int = 7) =
        Date().time - targetDate >= (expireDays * 24 * 60 * 60 * 1000)

    /**
     * A missing preference reads as 0, which is always more than 7 days ago, so the rating check
     * passes until setRemainder stores a time.
     */
    private suspend fun isOverInstallDate() =
        (appRepository.dataStore.getPreference(UserPreferencesKeys.lastDisplayedKey, 0L))
            .let { lastDisplayedDate ->
                isOverDate(lastDisplayedDate)
            }

    private suspend fun isShownOnce() =
        appRepository.dataStore.getPreference(UserPreferencesKeys.shownOnceKey, false)

    /**
     * Regroups per-slot schedules into per-weekday plans on channel "1". For example, slot
     * 08:00–10:00 on days 1 and 2 plus slot 20:00–22:00 on day 1 gives day "1" two time plans and
     * day "2" one.
     */
    private fun notificationListIntoScheduleReq(
        deviceSerial: String, notificationList: List<NotificationScheduleModel>,
        isMotionDetection: Boolean
    ): ScheduleModelReq {
        return ScheduleModelReq().apply {
            this.deviceSerial = deviceSerial
            this.channelNo = "1"
            this.enable = if (isMotionDetection.not()) "0" else "1"
            val updateWeekList = ArrayList<WeekPlan>()
            notificationList.forEach { notification ->
                notification.enabledDays.forEachIndexed { index, enabled ->
                    if (enabled) {
                        // Week plans are keyed by the day index as text. The first enabled slot
                        // for a day creates its WeekPlan, and later slots append to it.
                        val existingEntry = updateWeekList.find { it.weekDay == index.toString() }
                        val updatedEntry =
                            if (existingEntry != null) existingEntry else WeekPlan().apply {
                                this.weekDay = index.toString()
                            }
                        val existingEntryIndex =
                            updateWeekList.indexOfFirst { it.weekDay == index.toString() }
                        val timePlanList = updatedEntry.timePlan
                        // The time plan is added only if the WeekPlan's timePlan list is non-null.
                        // Otherwise this slot is dropped for that day.
                        timePlanList?.add(TimePlan().apply {
                            beginTime = notification.startTime?.get24hrFormat()
                            endTime = notification.endTime?.get24hrFormat()
                        })
                        updatedEntry.timePlan = timePlanList
                        // An existing entry is written back at its own index and a new one is
                        // appended. The day order follows the first occurrence across the
                        // notification list.
                        if (existingEntryIndex != -1) {
                            updateWeekList[existingEntryIndex] = updatedEntry
                        } else {
                            updateWeekList.add(updatedEntry)
                        }
                    }
                }
            }
            this.weekPlans = updateWeekList

        }
    }

    /**
     * Inverse of notificationListIntoScheduleReq. Only the first ScheduleData is read. Plans
     * sharing the same begin and end times merge into one model with several enabled days. A null
     * or empty list gives an empty list and false.
     */
    private fun scheduleResMapToScheduleList(data: List<ScheduleData>?): Pair<ArrayList<NotificationScheduleModel>, Boolean> {
        val notificationList = ArrayList<NotificationScheduleModel>()
        // The enable field must parse to 1 to count as on.
        var isMotionEnabled = ((data?.firstOrNull())?.let {
            it.enable?.toInt() == 1
        } ?: false)
        data?.firstOrNull()?.let { mScheduleData ->
            mScheduleData.weekPlans?.let { weekPlanList ->
                weekPlanList.forEach { weekPlan ->
                    if (weekPlan.timePlan != null) {
                        (weekPlan.weekDay?.toInt() ?: 0).let { dayIndex ->
                            weekPlan.timePlan?.let { timePlans ->
                                timePlans.forEach { timePlan ->
                                    if (timePlan.isOriginalData()) {
                                        // A time plan that reports isOriginalData forces the
                                        // returned flag to false and is not turned into a schedule
                                        // row.
                                        isMotionEnabled = false
                                    } else {
                                        // Matching compares the model's 24-hour formatted times
                                        // with the plan's raw strings, so both must use the same
                                        // text format to merge.
                                        val existingDay =
                                            notificationList.find { currentItem ->
                                                currentItem.startTime?.get24hrFormat() == timePlan.beginTime
                                                        && currentItem.endTime?.get24hrFormat() == timePlan.endTime
                                            }
                                        val existingIndex =
                                            if (existingDay == null) -1 else notificationList.indexOf(
                                                existingDay
                                            )
                                        // A new model starts with the day 0 flag cleared. A
                                        // missing weekDay maps to index 0.
                                        val updatedDay =
                                            existingDay ?: createModel(timePlan)

                                        updatedDay.enabledDays[dayIndex] = true

                                        if (existingIndex == -1) {
                                            notificationList.add(updatedDay)
                                        } else {
                                            notificationList[existingIndex] = updatedDay
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Pair(notificationList, isMotionEnabled)
    }

    /**
     * Called by the runnable from startCountdown after 60 s. It ends the countdown state at 0 and
     * switches the alarm flag off in one step.
     */
    private fun startCountdownLambda(viewModel: CameraViewModel) {
        viewModel.countDownLiveData.postValue(Pair(false, 0))
        viewModel.isAlarmOnLiveData.postValue(false)
    }

    /**
     * An empty list only clears loading. Otherwise CamSdkInitCoroutine runs with the device type
     * and application.
     */
    fun camSdkInit(
        devicesItemList: List<UserDevicesItem>,
        deviceType: DeviceType,
        application: Application
    ) {
        viewModelScope.launch(ioDispatcher) {
            if (devicesItemList.isEmpty()) {
                loading.postValue(false)
                return@launch
            }

            CamSdkInitCoroutine(deviceType, application, this@CameraViewModel, devicesItemList).run()
        }
    }

    // Uses the cached device list while its timestamp is still valid, otherwise fetches it again.
    fun checkDevicesDataDB(authToken: String, accountId: String) {
        // Only the current content of the device-data table is taken with first(). The flow is not
        // observed further.
        viewModelScope.launch(ioDispatcher) {
            val dataDbList: List<DeviceData>? =
                appRepository.dataDbHelper.observeDeviceData()?.first()
            if (dataDbList.isNullOrEmpty()) {
                getDeviceData(authToken, accountId)
            } else {
                // Compares the stored device-data timestamp with today. Cached rows are posted as
                // Success only on the day they were saved.
                val isTimeValidated = timeStampValidate()
                if (isTimeValidated) {
                    cameraImageLiveData.postValue(DataState.Success(dataDbList))
                } else {
                    getDeviceData(authToken, accountId)
                }
            }
        }
    }

    /**
     * The vendor is chosen from the serial. A null vendor result becomes (false, 0).
     */
    suspend fun controlPTZ(
        deviceSerial: String,
        cameraNumber: Int,
        type: Int,
        enabled: Boolean,
        speed: Int
    ): Pair<Boolean, Int?> {
        val deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial)
        return VendorManager.controlPTZ(
            deviceType,
            deviceSerial,
            cameraNumber,
            type,
            enabled,
            speed
        ) ?: Pair(false, 0)
    }

    /**
     * Rebuilds serial-to-DeviceData entries from the current catalogue list. Models without a
     * catalogue match keep any entry they already had, and nothing happens while the catalogue
     * list is unavailable.
     */
    fun createDeviceDataMap(modelList: List<UserDevicesItem>?) {
        val deviceData = cameraImageLiveData.getDeviceDataList()
        modelList?.forEach { cameraData ->
            deviceData?.let { list ->
                val deviceData = list.findDeviceData(cameraData.modelName)
                deviceData?.let { data ->
                    deviceDataMap[cameraData.serialId.orEmpty()] = data
                }
            }
        }
    }

    /**
     * Builds the default zone: a square centred in the view that extends the value of 40 converted
     * by getToPx on each side. A zero width or height returns an empty list.
     */
    fun customZoneDefault(viewHeight: Int, viewWidth: Int): ArrayList<Int> {
        if (viewWidth == 0 || viewHeight == 0) {
            return ArrayList()
        } else {
            val pointCount = 40.getToPx().toInt()
            val defaultPointList = ArrayList<Point>()
            val widthPoint = viewWidth / 2
            val heightPoint = viewHeight / 2

            val startPoint = Point()
            val endPoint = Point()
            // For a 440 x 360 view and 40 converting to 80 px, the corners are (140, 100) and
            // (300, 260). customZoneDecimalList turns them into rows 5–12 and columns 7–14.
            startPoint.x = widthPoint - pointCount
            startPoint.y = heightPoint - pointCount
            defaultPointList.add(startPoint)

            endPoint.x = widthPoint + pointCount
            endPoint.y = heightPoint + pointCount
            defaultPointList.add(endPoint)
            return customZoneDecimalList(defaultPointList, viewHeight, viewWidth)
        }
    }

    /**
     * A null vendor result counts as not deleted.
     */
    suspend fun deleteCamera(deviceSerial: String): Boolean {
        val deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial)
        return VendorManager.deleteDevice(deviceType, deviceSerial) ?: false
    }

    /**
     * A null vendor result counts as failure. isProDevice is passed through to the vendor call
     * unchanged.
     */
    suspend fun enableNightMode(
        deviceSerial: String,
        channelNo: Int,
        value: Int,
        isProDevice: Boolean
    ): Boolean {
        val deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial)
        return VendorManager.enableNightMode(
            deviceType,
            deviceSerial,
            channelNo,
            value,
            isProDevice
        ) ?: false
    }

    /**
     * Posts Loading, then signs a POST of the delete path with the ids filled in. The handlers
     * receive the token, account and serial they need.
     */
    fun deleteDevice(userToken: String, accountId: String, serialNo: String) {
        viewModelScope.launch(ioDispatcher) {
            deleteDeviceLiveData.postValue(DataState.Loading)
            // The placeholders are replaced before signing, so the signature covers the concrete
            // path and not the template.
            var url = "/api/v2.0/accounts/{accountId}/devices/{deviceId}/delete"
            url = url.replace("{accountId}", accountId)
            url = url.replace("{deviceId}", serialNo)
            val timeStamp = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
            val signature = NetworkUtils.generateSignatureWithDefaults(
                timeStamp = timeStamp,
                url = url,
                httpMethod = "POST",
                token = userToken
            )
            apiHelper?.deleteDevice(
                signature,
                "Bearer $userToken",
                accountId,
                serialNo,
                timeStamp
            )
                ?.onEach {
                    DeleteDeviceSuccessCoroutine(this@CameraViewModel).run(it)
                }?.catch {
                    DeleteDeviceErrorCoroutine(this@CameraViewModel, userToken, accountId, serialNo).run(it)
                }?.collect()
        }
    }

    /**
     * Queues a one-off ImageDownloaderWorker that needs a network connection. The URL list goes in
     * as JSON under DOWNLOAD_DATA, and retries back off exponentially from 10 s.
     */
    fun enqueueImageDownloadWorker(
        context: Context,
        list: List<String>,
        tag: String
    ): Pair<WorkManager, OneTimeWorkRequest> {
        val data = Data.Builder()
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
        data.putString("DOWNLOAD_DATA", Gson().toJson(list))

        val onBoardingWorkRequestBuilder =
            OneTimeWorkRequest.Builder(ImageDownloaderWorker::class.java).setInputData(data.build())
                .setConstraints(constraints.build())
                .addTag(tag)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L,
                    TimeUnit.MILLISECONDS
                ).build()

        val workManager = WorkManager.getInstance(context)
        // Unique work with REPLACE means a second enqueue under the same tag cancels the pending
        // one. The returned pair lets the caller observe the request.
        workManager.enqueueUniqueWork(
            tag, ExistingWorkPolicy.REPLACE, onBoardingWorkRequestBuilder
        )
        return Pair(workManager, onBoardingWorkRequestBuilder)

    }

    /**
     * Same setup as enqueueImageDownloadWorker for OnBoardingWorker, with the list as JSON under
     * CAMERA_DATA.
     */
    fun enqueueOnBoardWork(
        context: Context,
        list: MutableList<OnBoardingWorkerModel>,
        tag: String
    ): Pair<WorkManager, OneTimeWorkRequest> {
        val data = Data.Builder()
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
        data.putString("CAMERA_DATA", Gson().toJson(list))

        val onBoardingWorkRequestBuilder =
            OneTimeWorkRequest.Builder(OnBoardingWorker::class.java).setInputData(data.build())
                .setConstraints(constraints.build())
                .addTag(tag)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L,
                    TimeUnit.MILLISECONDS
                ).build()

        // The JSON was already built, so clearing the caller's list here does not affect the
        // worker input. The caller must not expect the list to still hold the items.
        list.clear()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(
            tag, ExistingWorkPolicy.REPLACE, onBoardingWorkRequestBuilder
        )
        return Pair(workManager, onBoardingWorkRequestBuilder)
    }

    /**
     * Refreshes one camera's cover. On success the bitmap is written to the camera's cover folder
     * path. The model at itemPos in the current list is replaced in place, and no new list value
     * is posted.
     */
    suspend fun fetchAndSaveCameraCover(cameraDataModel: CameraDataModel?, itemPos: Int) {
        val coverUrl = fetchCameraCover(cameraDataModel)
        // Without a cover URL the model is pointed at the cover folder path, so whatever file was
        // saved there before is used.
        if (coverUrl.isEmpty()) {
            val imageCachePath = context.coverFolder(cameraDataModel?.deviceSerial)
            cameraDataModel?.deviceImageData = imageCachePath
            cameraDataModel?.let { cameraListLiveData.value?.set(itemPos, it) }
        } else {
            val imageCachePath = context.coverFolder(cameraDataModel?.deviceSerial)
            // The old bitmap for this path is evicted before downloading, so a cached copy is not
            // reused.
            ImageCache.removeBitmapFromCache(imageCachePath)
            val bitmap = getBitmap(context, coverUrl)
            val isSavedToFile: Boolean = if (bitmap != null) {
                bitmap.saveToFileLocation(imageCachePath)
            } else false
            // The local path is used only when the save succeeded and the path is non-empty.
            // Otherwise the remote URL is kept.
            cameraDataModel?.deviceImageData = if(isSavedToFile&& imageCachePath.isNotEmpty()) imageCachePath else coverUrl
            cameraDataModel?.let { cameraListLiveData.value?.set(itemPos, it) }
        }
    }

    /**
     * A null model is looked up with an empty serial and channel 1. A null vendor result becomes
     * the empty string, which fetchAndSaveCameraCover treats as no cover.
     */
    suspend fun fetchCameraCover(cameraDataModel: CameraDataModel?): String {
        val deviceSerial = cameraDataModel?.deviceSerial ?: ""
        return VendorManager.fetchCameraCover(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            cameraDataModel?.deviceSerial ?: "",
            cameraDataModel?.cameraNum ?: 1
        ) ?: ""
    }

    /**
     * A null vendor result counts as not formatted.
     */
    suspend fun formatSDCard(deviceSerial: String, partitionIndex: Int): Boolean {
        return VendorManager.formatSDCard(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial,
            partitionIndex
        ) ?: false
    }

    /**
     * Maps each serial to its display name, using empty strings for nulls. With duplicate serials
     * the later camera wins.
     */
    fun getCamNameForSerial(): HashMap<String, String> {
        val camList = HashMap<String, String>()
        cameraListLiveData.value?.forEach {
            camList[it.deviceSerial ?: ""] = it.deviceName ?: ""
        }
        return camList
    }

    /**
     * Shows loading while each camera is converted by CameraDataDeviceInfoCoroutine through
     * asyncMap. The result is posted and loading is then cleared.
     */
    fun getCameraData(){
        viewModelScope.launch(ioDispatcher) {
            loading.postValue(true)
            // A null camera list posts an empty list.
            val camList = cameraListLiveData.value?.asyncMap { camera ->
                CameraDataDeviceInfoCoroutine(this@CameraViewModel).run(camera)
            }

            val deviceInfoArraylist = ArrayList<DeviceInfoModel>().apply {
                camList?.let { addAll(camList) }
            }

            deviceInfoLiveData.postValue(deviceInfoArraylist)
            loading.postValue(false)
        }
    }

    fun getCameraEZCacheList() {
        viewModelScope.launch(ioDispatcher) {
            // Observes the cached EZ camera table and takes its current content
            val cameraEZCacheFlow = appRepository.dataDbHelper.database?.cameraEZCacheDao()?.let { cameraEZCacheDao ->
                val query = RoomSQLiteQuery.acquire("SELECT * FROM CameraEzCache", 0)
                CoroutinesRoom.createFlow(
                    cameraEZCacheDao.database,
                    false,
                    arrayOf("CameraEzCache"),
                    QueryCallable(6, cameraEZCacheDao, query)
                )
            }
            @Suppress("UNCHECKED_CAST")
            val cameraList = (cameraEZCacheFlow?.first() as List<CameraEZCache>?) ?: emptyList()

            val cameraMWList: List<CameraMWCache>? = appRepository.dataDbHelper.observeCameraMwCache()?.first()

            val ezCameraList = cameraList.map { cameraEZCache ->
                val mwCache = cameraMWList?.firstOrNull { it.cameraAlias == cameraEZCache.alias }
                CameraDataModel().apply {
                    cameraNum = 1
                    isSubscribed = fetchSubscriptionStatusForSerial(cameraEZCache.alias.orEmpty(), mwCache?.ssid ?: "ACTIVE")
                    isPostPaid = mwCache?.selected == true
                    isStop = mwCache?.ssid == "STOP"
                    subscriptionStatus = mwCache?.ssid
                    deviceSerial = cameraEZCache.alias
                    deviceName = cameraEZCache.deviceSerial
                    deviceModel = cameraEZCache.cameraName
                    uniqueItemId = cameraEZCache.uploadStatus?.toLong() ?: 0L
                    deviceType = cameraEZCache.cameraType
                    this.verificationCode = cameraEZCache.remark
                    isFromCache = true
                    cloudStorageType = mwCache?.note
                }
            }.toArrayList()

            cameraListLiveData.postValue(ezCameraList)
            cameraLoadedFromCache.postValue(ezCameraList.isNotEmpty())
        }
    }

    /**
     * Returns the first camera whose serial matches, or null.
     */
    fun getCameraInfoFromDeviceSerialNum(serialNo: String): CameraDataModel? {
        cameraListLiveData.value?.forEach {
            if(it.deviceSerial == serialNo)
                return it
        }
        return null
    }

    /**
     * Uses the model's equality, so the result is -1 when the model is not in the list and null
     * when there is no list.
     */
    fun getPos(cameraDataModel: CameraDataModel): Int? {
        return cameraListLiveData.value?.indexOf(cameraDataModel)
    }

    /**
     * Like getCameraData, but converts through toDeviceInfoModel and does not touch loading.
     */
    fun getDeviceInfo() {
        viewModelScope.launch(ioDispatcher) {
            val myDevicesList: List<DeviceInfoModel>? =
                cameraListLiveData.value?.asyncMap { camera ->
                    toDeviceInfoModel(camera)
                }

            val deviceFinalList: ArrayList<DeviceInfoModel> = arrayListOf()
            myDevicesList?.let { deviceFinalList.addAll(it) }
            deviceInfoLiveData.postValue(deviceFinalList)
        }
    }

    /**
     * Launches loadHumanDetection on the IO dispatcher.
     */
    fun getHumanDetection(deviceSerial: String, channelNo: Int) {
        viewModelScope.launch(ioDispatcher) {
            loadHumanDetection(deviceSerial, channelNo)
        }
    }

    /**
     * Posts Loading, then asks the vendor for the motion area. A null model is looked up with an
     * empty serial and channel 1.
     */
    suspend fun getMotionData(cameraDataModel: CameraDataModel?) {

        motionAreaLiveData.postValue(DataState.Loading)

        val result = VendorManager.getMotionArea(
            CommonUtils.getDeviceTypeForSerial(
                cameraDataModel?.deviceSerial ?: ""
            ),
            cameraDataModel?.deviceSerial ?: "",
            cameraDataModel?.cameraNum ?: 1
        )

        when (result) {
            is MotionAreaResModel -> {
                // A MotionAreaResModel with null data posts nothing, so the state stays Loading.
                // Any other result type posts an Error.
                if (result.data != null) {
                    motionAreaLiveData.postValue(DataState.Success(result.data))
                }
            }

            else -> {
                motionAreaLiveData.postValue(DataState.Error(Exception()))
            }
        }
    }

    // Row and column of the item at [index] when laid out [type] items per row.
    fun getPosition(mGridLayout: Boolean, index: Int, type: Int): Pair<Int, Int> {
        // Floor division gives the row. With a grid, index 7 and 3 per row gives (2, 1), and index
        // 2 gives (0, 2). Without a grid every index is on row 0.
        val row = floor(index.toDouble() / type).toInt()
        if (mGridLayout) {
            if (row > 0) {
                return Pair(
                    row, index % type
                )
            } else {
                return Pair(row, index)
            }
        } else {
            return Pair(0, index)
        }
    }

    /**
     * The vendor result is a JSON string parsed into Mode, and its mode value is posted. A null
     * result posts null.
     */
    suspend fun getSDCardRecordingStatus(deviceSerial: String, channelNo: Int) {
        val result = VendorManager.getSDCardRecordingStatus(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial,
            channelNo
        )

        if (result != null) {
            val mode = Gson().fromJson(result, Mode::class.java)
            recordEvent.postValue(mode.mode)
        } else {
            recordEvent.postValue(null)
        }
    }

    /**
     * Always asks the EZVIZ SDK for channel "1". A result that is not a ScheduleModelRes is mapped
     * as no data, giving an empty list and false.
     */
    suspend fun getSchedule(deviceSerial: String): Pair<ArrayList<NotificationScheduleModel>, Boolean> {
        val result = VendorManager.getSchedule(DeviceType.EZVIZ, deviceSerial, "1")
        return scheduleResMapToScheduleList((result as? ScheduleModelRes)?.data)
    }

    /**
     * Current and newest firmware versions both come from the EZVIZ SDK and fall back to the empty
     * string.
     */
    suspend fun getDeviceFirmwareCurrentVersion(deviceSerial: String): String {
        return VendorManager.getDeviceFirmwareCurrentVersion(
            DeviceType.EZVIZ,
            deviceSerial
        ) ?: ""
    }

    suspend fun getDeviceFirmwareNewVersion(deviceSerial: String): String {
        return VendorManager.getDeviceFirmwareNewestVersion(
            DeviceType.EZVIZ,
            deviceSerial
        ) ?: ""
    }

    /**
     * Posts the vendor's status when it is a DeviceResData, and null for any other result.
     */
    suspend fun getDeviceStatus(deviceSerial: String, channelNo: Int) {
        val result = VendorManager.getDeviceStatus(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial,
            channelNo
        )

        deviceStatusLiveData.postValue(result as? DeviceResData)
    }


    /**
     * Delegates to RatingManager. The 7-day timing below uses the app's own preferences.
     */
    fun initRatingDialog(context: Context) {
        ratingManager.initDays(context)
    }

    /**
     * Launches handleSdStatus for the given list on the IO dispatcher.
     */
    fun handleSDStatus(camList: ArrayList<CameraDataModel>) {
        viewModelScope.launch(ioDispatcher) {
            handleSdStatus(camList)
        }
    }

    /**
     * Reuses the stored row for this serial or starts a new one. It stores the serial in location
     * and the encrypted code in serialNo, and returns what was stored. handleSDKCallback later
     * reads serialNo back by matching location.
     */
    suspend fun insertCamDb(deviceSerial: String, verificationCode: String): String {
        val camdata =
            appRepository.dataDbHelper.observeCameraInfo(deviceSerial)?.first() ?: CameraInfo()
        camdata.location = deviceSerial
        // An empty code is stored as is, without encryption.
        camdata.serialNo =
            if (verificationCode.isNotEmpty()) EncryptionUtils.encrypt(
                verificationCode,
                false
            ) else verificationCode
        appRepository.dataDbHelper.insertCameraInfo(camdata)
        return camdata.serialNo ?: ""
    }

    /** Stores a scanned camera's row (its code already encrypted by the scanner). */
    fun insertCamera(cameraInfo: CameraInfo) {
        // Writes the row on the calling thread.
        appRepository.dataDbHelper.insertCameraInfo(cameraInfo)
    }

    /**
     * Returns null unless the vendor result is a DeviceEzData.
     */
    suspend fun getSelectedDeviceInfo(deviceSerial: String): DeviceEzData? {
        val deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial)
        return VendorManager.getSelectedDeviceInfo(deviceType, deviceSerial) as? DeviceEzData
    }

    /**
     * Always queries the EZVIZ SDK. The value is null when the SDK has none.
     */
    suspend fun getWifiStrength(deviceSerial: String): Int? {
        return VendorManager.getWifiStrength(DeviceType.EZVIZ, deviceSerial)
    }

    /**
     * Adds Wi-Fi strength and the current bandwidth tier to a live-feed failure event before
     * logging it off the main thread.
     */
    fun handleLog(error: Int, deviceSerial: String, retryCount: Int, vc: String?) {
        viewModelScope.launch(ioDispatcher) {
            val strength = getWifiStrength(deviceSerial)
            val netTier = NetworkUtils.getBandwidthTier(context)
            logAppEvents(
                error,
                "ezvizLiveFeed Failed",
                "ezvizLiveFeed",
                deviceSerial,
                retryCount,
                strength,
                vc,
                netTier
            )
        }
    }

    /**
     * Playback failures carry no Wi-Fi strength. The bandwidth tier is passed in the appDataTime
     * argument.
     */
    fun handleLogPlayback(
        error: Int,
        deviceSerial: String,
        retryCount: Int,
        eventType: String?
    ) {
        viewModelScope.launch(ioDispatcher) {
            val netTier = NetworkUtils.getBandwidthTier(context)
            logAppEvents(
                error,
                "$eventType Failed ",
                eventType ?: "",
                deviceSerial,
                retryCount,
                appDataTime = netTier
            )
        }
    }

    /**
     * Logs a two-way talk failure with the retry count, Wi-Fi strength and bandwidth tier.
     */
    fun handleLogMic(error: Int, deviceSerial: String, twoWayTalkReTry: Int) {
        viewModelScope.launch(ioDispatcher) {
            val strength = getWifiStrength(deviceSerial)
            val netTier = NetworkUtils.getBandwidthTier(context)
            logAppEvents(
                error, "ezvizStartTwoWayTalk Failed",
                "ezvizStartTwoWayTalk",
                deviceSerial,
                twoWayTalkReTry,
                strength,
                appDataTime = netTier
            )
        }
    }

    /**
     * True only when the small and the large image file of every DeviceData exist locally under
     * fetchFileName. An empty device list counts as downloaded.
     */
    fun isCameraDownloaded(context: Context, deviceList: List<DeviceData>): Boolean {
        val imgList = mutableListOf<String>()
        deviceList.map { cam ->
            imgList.add(cam.cameraImageSmall ?: "")
            imgList.add(cam.cameraImageLarge ?: "")
        }

        if (imgList.isEmpty()) return true

        // Returns false at the first missing file.
        imgList.map { url ->
            if (!File(context.fetchFileName(url)).exists())
                return false
        }

        return true
    }

    /**
     * Logs synchronously on the caller's thread, with the three remaining arguments null.
     */
    fun handleOnBoardingLog(
        error: Int,
        message: String,
        deviceSerial: String,
        type: String
    ) {
        logAppEvents(
            error,
            message,
            type,
            deviceSerial,
            null, null, null
        )
    }

    /**
     * True when every row value equals the value of a full row of 22 ones, which is what
     * setMotionEntireScreen sends. An empty area also counts as the entire screen.
     */
    fun isEntireScreen(area: List<Int>): Boolean {
        var isDefault = true
        // Builds a single row of 22 ones. Its joined digit string, converted by toDecimal, is the
        // reference value.
        val defaultList = Array2D(1, 22, arrayOf(Array(22) { 1 }))
        val defaultValue = defaultList.array[0].joinToString("")
            .replace(" ", "").toDecimal()
        for (item in area) {
            if (defaultValue != item) {
                isDefault = false
                break
            }
        }
        return isDefault
    }

    /**
     * Within 45 s of a recorded restart the result is false. After that the entry is removed and
     * the result is true. A serial with no entry is always restartable, and nothing is recorded
     * here.
     */
    fun isRestartable(deviceSerial: String): Boolean {
        val lastRestart = lastCameraRestartTime[deviceSerial]
        var restartable = true
        if (lastRestart != null) {
            // A camera can be restarted again only 45 seconds after its last restart
            if (Calendar.getInstance().timeInMillis - lastRestart < 45000L) {
                restartable = false
            }
            if (restartable) {
                // Restart at t: a call at t + 30 s returns false and keeps the entry, and a call
                // at t + 50 s returns true and removes it.
                lastCameraRestartTime.remove(deviceSerial)
            }
        }
        return restartable
    }

    /**
     * Rebuilds two corner points from an 18-row area list. It needs at least one nonzero row: rows
     * come from the first and last nonzero entries, and columns from the first nonzero row only.
     */
    fun listToPointData(
        list: List<Int>,
        rowHeight: Int,
        colWidth: Int
    ): ArrayList<Point> {
        val firstIndex = list.indexOfFirst { it != 0 }
        var lastIndex = list.indexOfLast { it != 0 }
        // indexOfLast is always below size, so this always adds one and makes the end row
        // exclusive, matching how the grid was filled.
        lastIndex = if (lastIndex < list.size) lastIndex + 1 else lastIndex

        // Reversing puts column 0 first, undoing the reversal done when the row was encoded.
        val firstVal = list[firstIndex].toBinary().reversed()
        val startX = firstVal.indexOfFirst { it == '1' }
        var lastX = firstVal.indexOfLast { it == '1' }
        lastX = if (lastX < firstVal.length) lastX + 1 else lastX

        val points = ArrayList<Point>()
        // Corners are offset by the value of 8 converted by toPx: the full offset on the start x
        // and half of it elsewhere. For instance, with 16 and 8 px, cells 20 px square and rows
        // 5–12 by columns 7–14, the points are (156, 108) and (308, 268).
        val x = 8.toPx.toInt()
        val y = x / 2
        points.add(Point(startX * colWidth + x, firstIndex * rowHeight + y))
        points.add(Point(lastX * colWidth + y, lastIndex * rowHeight + y))
        return points
    }

    /**
     * Launches on viewModelScope's own dispatcher, not the IO one. The Job is returned for
     * cancelling or joining.
     */
    fun viewModelScope(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(block = block)
    }

    //--------Camera setting live Data--------- START

    //--------Camera setting live Data--------- END

    fun populateDeviceDataMap() {
        // Fills deviceDataMap from the stored catalogue for the current list. A null list does
        // nothing.
        viewModelScope.launch(ioDispatcher) {
            val deviceList = cameraListLiveData.value ?: return@launch
            for (model in deviceList) {
                // The camera's deviceType is used as the model name for the database lookup, so
                // only cameras whose type matches a stored name get an entry.
                val deviceData = getDeviceType(model.deviceType.orEmpty())
                deviceData?.let { deviceDataMap[model.deviceSerial.orEmpty()] = it }
            }
        }
    }

    /**
     * The dialog is allowed only if it was never shown and the last reminder time is at least 7
     * days old.
     */
    suspend fun ratingDialogCanBeShown(): Boolean {
        val isShownOnce = isShownOnce()
        if (isShownOnce) return false
        return isOverInstallDate()
    }

    //---------Camera setting compatible functions---------start

    fun resetMotionAreaLiveData() {
        motionAreaLiveData.postValue(DataState.Init)
    }

    /**
     * Always restarts through the EZVIZ SDK. A null result becomes -1.
     */
    suspend fun restartDevice(
        deviceSerial: String, oper: Int
    ): Int {
        return VendorManager.deviceRestart(
            deviceType = DeviceType.EZVIZ,
            deviceSerial = deviceSerial,
            oper = oper
        ) ?: -1
    }

    /**
     * Maps 0–1 to low, 2–4 to medium and 5–6 to high. Any other value, including negatives, falls
     * back to medium.
     */
    fun sensitivityText(value: Int): UiText {
        val text = when (value) {
            0, 1 -> R.string.low
            2, 3, 4 -> R.string.medium
            5, 6 -> R.string.high
            else -> R.string.medium
        }
        return UiText.StringResource(text)
    }

    /**
     * Launches setAlarmAndPost on the IO dispatcher.
     */
    fun setAlarm(
        deviceSerial: String, channelNo: Int, enabled: Boolean
    ) {
        viewModelScope.launch(ioDispatcher) {
            setAlarmAndPost(deviceSerial, channelNo, enabled)
        }
    }

    /**
     * The vendor is chosen from the serial, and a null result counts as failure. setAutoTracking
     * and setCamStatus follow the same pattern.
     */
    suspend fun setAlarmNotification(
        deviceSerial: String, defenceOn: Boolean
    ): Boolean {
        return VendorManager.setAlarmNotification(
            deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial = deviceSerial,
            defenceOn = defenceOn
        ) ?: false
    }

    suspend fun setAutoTracking(
        deviceSerial: String, channelNo: Int, enabled: Boolean
    ): Boolean {
        return VendorManager.setAutoTracking(
            deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial = deviceSerial,
            channelNo = channelNo,
            enabled = enabled
        ) ?: false
    }

    suspend fun setCamStatus(
        deviceSerial: String,
        checked: Boolean
    ): Boolean {
        return VendorManager.setCamStatusNotification(
            deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial = deviceSerial,
            enable = checked
        ) ?: false
    }

    /**
     * The Job is returned so the caller can cancel or join it. The callback's invocation is left
     * to setDefenceAndNotify.
     */
    fun setDefence(deviceSerial: String, isOn: Boolean, callBack: () -> Unit): Job {
        // Runs on the IO dispatcher.
        return viewModelScope.launch(ioDispatcher) {
            setDefenceAndNotify(deviceSerial, isOn, callBack)
        }
    }

    /**
     * Uses the model's serial and channel, with an empty serial and channel 1 when the model is
     * null.
     */
    suspend fun setFlipMode(cameraDataModel: CameraDataModel?): Boolean {
        return VendorManager.setFlipMode(
            deviceType = CommonUtils.getDeviceTypeForSerial(
                cameraDataModel?.deviceSerial ?: ""
            ),
            deviceSerial = cameraDataModel?.deviceSerial ?: "",
            channelNo = cameraDataModel?.cameraNum ?: 1
        ) ?: false
    }

    /**
     * The vendor is chosen from the serial, and a null result counts as failure. setLightMode
     * follows the same pattern.
     */
    suspend fun setHumanDetection(
        deviceSerial: String, channelNo: Int, eventType: Int
    ): Boolean {
        return VendorManager.setHumanDetection(
            deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial = deviceSerial,
            channelNo = channelNo,
            eventType = eventType
        ) ?: false
    }

    suspend fun setLightMode(
        deviceSerial: String,
        channelNo: Int,
        enabled: Boolean,
        isDeviceLight: Boolean
    ): Boolean {
        return VendorManager.setLightMode(
            deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial = deviceSerial,
            channelNo = channelNo,
            enabled = enabled,
            isDeviceLight = isDeviceLight
        ) ?: false
    }

    /**
     * Posts Loading, then sends 18 identical row values, each a full row of 22 ones, as the motion
     * area.
     */
    fun setMotionEntireScreen(cameraDataModel: CameraDataModel) {
        viewModelScope.launch(context = ioDispatcher) {
            setMotionAreaLiveData.postValue(DataState.Loading)
            val motionCordinate = Array2D(18, 22, 1)
            var motionList = mutableListOf<Int>()
            // All rows are filled with ones, so the first row's value stands for every row
            val motionDecimal = motionCordinate.array[0].joinToString("").replace(" ", "").toDecimal()
            for (motionRow in motionCordinate.array) {
                if (motionRow.size != 0) {
                    motionList.add(motionDecimal)
                }
            }
            setMotionDataAndPost(cameraDataModel, motionList)
        }
    }

    /**
     * The two fixed arguments 1 and 0 are passed unchanged. A null result or null serial yields
     * false, and so do setMotionSound and setMotionStatus.
     */
    suspend fun setMotionSensitivity(deviceSerial: String?, progress: Int): Boolean {
        var isSetMotionStatus: Boolean = false
        VendorManager.setMotionSensitivity(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial ?: "",
            1,
            0,
            progress
        )?.let {
            isSetMotionStatus = it
        }
        return isSetMotionStatus
    }

    suspend fun setMotionSound(deviceSerial: String?, type: Int): Boolean {
        var isSetMotionStatus: Boolean = false
        VendorManager.setMotionSound(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial ?: "",
            type
        )?.let {
            isSetMotionStatus = it
        }
        return isSetMotionStatus
    }

    suspend fun setMotionStatus(deviceSerial: String?, enable: Boolean): Boolean {
        var isSetMotionStatus: Boolean = false
        VendorManager.setMotionStatus(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial ?: "",
            enable
        )?.let {
            isSetMotionStatus = it
        }
        return isSetMotionStatus
    }

    /**
     * Each zone is encoded into its own 18-row list and sent in its own setMotionDataAndPost call,
     * one call per zone. Zones are not merged into one grid, and an empty zone list posts only
     * Loading.
     */
    fun setMotionWithZones(
        cameraDataModel: CameraDataModel, zoneList: List<ZoneView>, rowHeight: Int, colWidth: Int
    ) {
        viewModelScope.launch(context = ioDispatcher) {
            setMotionAreaLiveData.postValue(DataState.Loading)
            for (zoneView in zoneList) {

                val motionCordinate = Array2D(18, 22, 0)
                // Dots 1 and 5 of the zone view are used as opposite corners, so the dots array
                // must hold at least six Point entries.
                val point1 = (zoneView.dotsArray[1] as Point)
                val point2 = (zoneView.dotsArray[5] as Point)

                // Same cell arithmetic as customZoneToArray2D. The end row and column are
                // exclusive, so corners at y 100 and 260 with 20 px rows cover rows 5–12.
                val dotY1 = point1.y / rowHeight
                val dotY2 = point2.y / rowHeight
                val dotX1 = point1.x / colWidth
                val dotX2 = point2.x / colWidth

                for (row in motionCordinate.array.indices) {
                    for (col in motionCordinate.array[row].indices) {
                        if ((row in dotY1..<dotY2) && (col in dotX1..<dotX2)) {
                            motionCordinate[row, col] = 1
                        }
                    }
                }

                var motionList = mutableListOf<Int>()
                for (motionRow in motionCordinate.array) {
                    if (motionRow.size != 0) {
                        //Row to binary and then to decimal
                        val rowString = motionRow.joinToString("").replace(" ", "")
                        //Reverse the bit order of the row
                        val motionDecimalString = rowString.reversed().toString()
                        motionList.add(motionDecimalString.toDecimal())
                    }
                }

                // The caller passes the cell sizes, so they must match the grid the zone was drawn
                // on, or the encoded cells shift.
                setMotionDataAndPost(cameraDataModel, motionList)
            }
        }
    }

    /**
     * A null serial is looked up as empty, and a null vendor result yields false.
     */
    suspend fun setPrivacyMode(
        deviceSerial: String?, channelNo: Int, enabled: Boolean
    ): Boolean {
        var setPrivacyStatus: Boolean = false
        VendorManager.setPrivacyMode(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial ?: "",
            channelNo,
            enabled
        )?.let {
            setPrivacyStatus = it
        }
        return setPrivacyStatus
    }

    /**
     * Stores the current time as the last reminder, which holds the rating dialog back for another
     * 7 days.
     */
    fun setRemainder() {

        viewModelScope.launch(context = ioDispatcher) {
            appRepository.dataStore.savePreference(
                UserPreferencesKeys.lastDisplayedKey, Date().time
            )
        }
    }

    /**
     * A null serial is looked up as empty, and a null vendor result yields false.
     */
    suspend fun setSDCardRecordingStatus(
        deviceSerial: String?, channelNo: Int, eventType: Int
    ): Boolean {
        var setSDCardRecordingStatus: Boolean = false
        VendorManager.setSDCardRecordingStatus(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial ?: "",
            channelNo,
            eventType
        )?.let {
            setSDCardRecordingStatus = it
        }
        return setSDCardRecordingStatus
    }

    /**
     * Converts the slot list into one EZVIZ schedule request. enabled becomes the request's enable
     * flag "1" or "0". A null serial or list becomes empty, and a null vendor result yields false.
     */
    suspend fun setSchedule(
        deviceSerial: String?, notificationList: List<NotificationScheduleModel>?, enabled: Boolean
    ): Boolean {
        val scheduleModelReq = notificationListIntoScheduleReq(
            deviceSerial ?: "", notificationList.orEmpty(), enabled
        )
        var isScheduleSet: Boolean = false
        VendorManager.setSchedule(DeviceType.EZVIZ, scheduleModelReq)?.let {
            isScheduleSet = it
        }
        return isScheduleSet
    }

    /**
     * Posts only when the vendor returns a value, and posts null if that value is not a
     * SensitivityData. getMotionSensitivity below posts even a null result.
     */
    suspend fun getSensitivityTask(cameraDataModel: CameraDataModel) {
        VendorManager.getMotionSensitivity(
            CommonUtils.getDeviceTypeForSerial(cameraDataModel.deviceSerial),
            cameraDataModel.deviceSerial ?: ""
        )?.also {
            motionSensitivity.postValue(it as? SensitivityData)
        }
    }

    /**
     * A null vendor result becomes -1.
     */
    suspend fun upgradeStatus(deviceSerial: String?): Int {
        val status = VendorManager.upgradeFirmwareAndStatus(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial ?: ""
        )
        return status ?: -1
    }

    /**
     * Once stored, ratingDialogCanBeShown returns false from then on.
     */
    fun setShownOnce() {
        viewModelScope.launch(ioDispatcher) {
            appRepository.dataStore.savePreference(UserPreferencesKeys.shownOnceKey, true)
        }
    }

    /**
     * Delegates to RatingManager.
     */
    fun showRatingDialog(activity: Activity) {
        ratingManager.showRateDialogIfMeetsConditions(activity)
    }

    /**
     * Runs startCountdownLambda once after 60 s. It does not post progressTask, and stopTask
     * cancels it.
     */
    fun startCountdown() {
        progressHandler.postDelayed({ startCountdownLambda(this) }, 60000L)
    }

    /**
     * Removes every pending runnable on the handler and restores the 60-second countdown.
     */
    fun stopTask() {
        progressHandler.removeCallbacksAndMessages(null)
        countdown = 60
    }

    /**
     * Checks whether the stored device data timestamp is from today
     * */
    suspend fun timeStampValidate(): Boolean {
        // A missing preference reads as 0, which is not today, so the cached device list is then
        // refetched.
        val timeStampLong =
            appRepository.dataStore.getPreference(UserPreferencesKeys.deviceDataDateKey, 0L)
        return timeStampLong.isToday
    }

    /**
     * Sends the new camera name to the server
     * */
    fun updateCamName(userToken: String, deviceSerial: String, accountId: String, name: String) {
        viewModelScope.launch(ioDispatcher) {
            // Posts Loading and builds a request that carries only the new name.
            updateCamLiveData.postValue(DataState.Loading)
            val requestModel =
                UpdateCamNameRequestModel().also { it.customName = name }
            val url = "/api/v1.0/accounts/{accountId}/devices/{deviceId}/update"
                .replace("{accountId}", accountId)
                .replace("{deviceId}", deviceSerial)

            val timestamp = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
            // The request body's MD5 is part of the signature and is also sent with the request,
            // so both use this one value.
            val body = CommonUtils.getMd5Hash(requestModel)
            val signature = NetworkUtils.generateSignature(
                endPoint = url,
                method = "POST",
                md5 = body,
                token = userToken,
                timeStamp = timestamp
            )

            // Without an apiHelper the launch ends here, leaving updateCamLiveData at Loading.
            val response = apiHelper?.updateCameraName(
                signature = signature,
                timeStamp = timestamp,
                token = "Bearer $userToken",
                md5 = body,
                accountId = accountId,
                cameraId = deviceSerial,
                requestModel = requestModel
            ) ?: return@launch

            // Each answer is posted as Success; a failure is mapped (and may be retried) by
            // handleUpdateCamError.
            response.onEach { handleUpdateCamSuccess(it) }
                .catch { e -> handleUpdateCamError(e, userToken, deviceSerial, accountId, name) }.collect()
        }
    }

    /**
     * Updates the name of the cached camera when it changed
     * */
    fun updateCameraName(cameraDataModel: CameraDataModel?, data: DeviceEzData) {
        // Only update when the name changed
        if (cameraDataModel?.deviceName != data.deviceName) {
            // Look up the camera in the cached list
            val cache = cameraListLiveData.value?.find { it.deviceSerial == cameraDataModel?.deviceSerial }
            // Renames the list entry whose serial matches. No match leaves the list as it was, but
            // the list is still posted.
            cache?.deviceName = data.deviceName
            // Reposts the same list instance so observers are notified of the in-place change.
            cameraListLiveData.postValue(cameraListLiveData.value)
        }
    }

    /**
     * Maps 0 to beep and 1 to loud. 2 and any other value show off.
     */
    fun updateSound(motionSound: Int): UiText {
        return when (motionSound) {
            0 -> UiText.StringResource(resId = R.string.beep)
            1 -> UiText.StringResource(resId = R.string.loud)
            2 -> UiText.StringResource(resId = R.string.off)
            else -> UiText.StringResource(resId = R.string.off)
        }
    }

    /**
     * Sets each serial's code in the current list, reposts the list, then flags the change and
     * rewrites the cache table so a later cache load carries the new codes.
     */
    fun updateVerificationCode(pairList: List<Pair<String, String>>) {
        pairList.forEach { pair ->
            //Getting and updating in live data to fetch latest changes
            val cache =
                cameraListLiveData.value?.find { it.deviceSerial == pair.first }
            cache?.verificationCode = pair.second
        }
        cameraListLiveData.postValue(cameraListLiveData.value)
        verificationChange.postValue(true)
        // The cache is rebuilt from the list as it stands when this coroutine runs. A null list
        // empties the table.
        viewModelScope.launch(ioDispatcher) {
            insertCameraEZCacheList(cameraListLiveData.value ?: arrayListOf())
        }
    }

    /**
     * Posts the vendor's sensitivity on every call, or null when the result is missing or of
     * another type.
     */
    suspend fun getMotionSensitivity(deviceSerial: String?) {
        motionSensitivity.postValue(
            VendorManager.getMotionSensitivity(
                CommonUtils.getDeviceTypeForSerial(
                    deviceSerial
                ), deviceSerial ?: ""
            ) as? SensitivityData
        )
    }

    /**
     * Runs GetDeviceConfigCoroutine on the IO dispatcher with the loader flag and optional
     * callback passed through.
     */
    fun getDeviceConfig(
        deviceSerial: String,
        showLoader: Boolean = true,
        callBack: ((CameraOption) -> Unit)? = null
    ) {
        viewModelScope.launch(ioDispatcher) {
            GetDeviceConfigCoroutine(showLoader, this@CameraViewModel, deviceSerial, callBack).run()
        }
    }

    /**
     * Launches loadNightMode on the IO dispatcher.
     */
    fun getNightMode(cameraDataModel: CameraDataModel) {
        viewModelScope.launch(ioDispatcher) {
            loadNightMode(cameraDataModel)
        }
    }

    /**
     * A null serial is looked up as empty, and a null vendor result yields false.
     */
    suspend fun setSleepMode(deviceSerial: String?, channelNo: Int, enabled: Boolean) =
        VendorManager.setSleepMode(
            CommonUtils.getDeviceTypeForSerial(deviceSerial), deviceSerial ?: "",
            channelNo, enabled
        ) ?: false

    /**
     * In grid mode the index is row + column × 5, so column 2, row 3 gives 13. In list mode it is
     * the row.
     */
    fun getListItemPosition(mGridLayout: Boolean, column: Int, row: Int): Int {
        return if (mGridLayout)
            row + column * 5
        else row
    }

}
