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
import com.zalmevex.analytics.logAppEventsWithDefaults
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
import com.zalmevex.network.model.sdk.HumanDetectionResModel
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
import com.zalmevex.xsafesdk.utils.customViews.DispatchRunnable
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

class CameraViewModel @Inject constructor(
    private val apiHelper: BaseUrlApiHelper?,
    private val appRepository: DataComponents,
    private val ratingManager: RatingManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val context: Context
) : BaseViewModel() {
    val cameraNameUpdateLiveData = MutableLiveData<String?>()
    /**
     * postValue applies the empty list on a later main-thread pass, so reading value right after
     * construction still gives null.
     */
    var cameraListLiveData = MutableLiveData<ArrayList<CameraDataModel>>().apply {
        postValue(arrayListOf())
    }
    var deviceInfoLiveData = MutableLiveData<ArrayList<DeviceInfoModel?>?>()
    val deviceConfig = MutableLiveData<CameraOption>()
    val nightMode = MutableLiveData<Int>()
    val eventDetection = MutableLiveData<Int>()
    val recordEvent = MutableLiveData<Int>()
    val motionSensitivity = MutableLiveData<SensitivityData?>()
    var cameraImageLiveData =
        MutableLiveData<DataState<List<DeviceData>>>().apply { postValue(DataState.Init) }
    val cameraListLoadError = MutableLiveData<Boolean?>()
    val devicePlaying = MutableLiveData<Boolean>().apply { postValue(false) }
    val loading = MutableLiveData<Boolean?>()
    val sdCardFormatted = MutableLiveData<Boolean?>()

    val verificationChange = MutableLiveData<Boolean?>()
    val isReselectedScroll = MutableLiveData<Boolean?>()
    val currentVideoPos = MutableLiveData<Int?>()
    val deleteDeviceLiveData = MutableLiveData<DataState<BaseResponseModel>>(DataState.Init)
    val setMotionAreaLiveData = MutableLiveData<DataState<Any?>>(DataState.Init)
    val motionAreaLiveData = MutableLiveData<DataState<AreaData>>(DataState.Init)
    val featureLiveData = MutableLiveData<DataState<FeatureResModel>>(DataState.Init)
    val updateCamLiveData = MutableLiveData<DataState<BaseResponseModel>>(DataState.Init)
    val switchStatusChanged = MutableLiveData<Boolean?>().apply { postValue(false) }
    val updateAudioFlow = MutableLiveData<Boolean?>().apply { postValue(false) }
    val deviceStatusLiveData = MutableLiveData<DeviceResData?>()
    var navigationPageValue = MutableLiveData<String?>()
    val missingOnboardList = mutableListOf<OnBoardingWorkerModel>()
    var deviceDataMap = mutableMapOf<String, DeviceData>()
    val isAlarmOnLiveData = MutableLiveData<Boolean?>()
    val countDownLiveData = MutableLiveData<Pair<Boolean, Int>?>()
    val refreshData = MutableLiveData<Boolean?>()
    val progressHandler = Handler(Looper.getMainLooper())

    var countdown = 60
    private var demoCamerasList = mutableListOf<String>()
    private val progressTask = object : Runnable {
        override fun run() {
            // Each tick posts the current value and then decrements, so starting at 60 it posts 60
            // down to 0, about one second apart, and ends on the tick that sees -1. Nothing here
            // resets countdown, so a restart needs it set back before posting this task again.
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
    var lastCameraRestartTime = mutableMapOf<String, Long>()

    val cameraLoadedFromCache = MutableLiveData<Boolean?>()
    val qualityLiveData = MutableLiveData<Int?>()

    private fun createModel(timePlan: TimePlan): NotificationScheduleModel {
        return NotificationScheduleModel().apply {
            // Index 0 of enabledDays is always cleared, and the other days keep the model's
            // defaults.
            enabledDays.set(0, false)
            startTime = NotificationScheduleModel.NotificationTime().apply {
                // A missing begin or end time becomes an empty string rather than null.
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
        fun customZoneToArray2D(
            defaultPointList: ArrayList<Point>,
            viewHeight: Int,
            viewWidth: Int
        ): Array2D<Int> {
            val array2D = Array2D<Int>(18, 22, 0)
            val point1 = defaultPointList[0]
            val point2 = defaultPointList[1]

            // The view must be at least 18 px high and 22 px wide, or l or c is 0 and the
            // divisions below throw. For example, a height of 360 gives 20 px rows, and point y
            // values 40 and 100 fall in rows 2 and 5.
            val l = viewHeight / 18
            val c = viewWidth / 22

            val fmy = point1.y / l
            val fMy = point2.y / l
            val fmx = point1.x / c
            val fMx = point2.x / c

            for (y in 0 until 18) {
                for (x in 0 until 22) {
                    // The ranges are start-inclusive and end-exclusive, so the 40/100 example
                    // fills rows 2 to 4. If point1 is not the top-left corner, no cell is filled.
                    if (fmy <= y && y < fMy && fmx <= x && x < fMx) {
                        array2D[y, x] = 1 // Here 1 means the cell is occupied.
                    }
                }
            }

            return array2D
        }

        fun array2DToDecimalList(array2D: Array2D<Int>): ArrayList<Int> {
            val str = arrayListOf<Int>()
            for (booleanArray in array2D.array) {
                // An empty row adds no entry, so the result can hold fewer than 18 values.
                if (booleanArray.isEmpty()) continue
                val st =
                    booleanArray.joinToString("").replace(" ", "").reversed()
                val decimal = st.toDecimal()
                str.add(decimal)
            }
            return str
        }

        val customZoneByte = customZoneToArray2D(defaultPointList, viewHeight, viewWidth)
        return array2DToDecimalList(customZoneByte)
    }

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
            isSubscribed(camStatus)
        } else {
            false
        }
    }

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

    private fun getDate(): String {
        val calendar = Calendar.getInstance()
        val c = calendar.timeInMillis
        // The date uses the device's default locale and time zone.
        val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return df.format(c)
    }

    private fun getDemoCameras() {
        val assetManager = context.assets
        try {
            // Every line is added as it is, blank lines included. A failure partway through is
            // only printed, leaving the lines read so far.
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

    fun getDeviceData(userToken: String, accountId: String) {
        viewModelScope.launch(ioDispatcher) {
            cameraImageLiveData.postValue(DataState.Loading)
            val current = Calendar.getInstance(TimeZone.getDefault())
            val currentTimeStamp = current.timeInMillis
            // The signature is built from the same timestamp sent with the request, and from this
            // exact path and method.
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
                if (it.isSuccess) {
                    val deviceLabels = it.data?.deviceLabels ?: emptyList()
                    cameraImageLiveData.postValue(
                        DataState.Success(deviceLabels)
                    )
                    // save data to db
                    deviceLabels.forEach { data ->
                        data.mapId?.let { deviceData ->
                            if (getDeviceType(deviceData) == null) {
                                appRepository.dataDbHelper.insert(data)
                            }
                        }
                    }
                    // Log the camera count
                    handleLogCameraCount()
                } else {
                    cameraImageLiveData.postValue(
                        DataState.Error(
                            it.exception?.localizedMessage,
                            it.exception?.messageCode
                        )
                    )
                }
            }?.catch { e ->
                cameraImageLiveData.postValue(
                    DataState.Error(
                        e.localizedMessage,
                        e.messageCode
                    )
                )
                // After the error is posted, a new request starts with a fresh timestamp and
                // signature, and the Loading state is posted again.
                getDeviceData(userToken, accountId)
            }?.collect()
        }
    }

    private suspend fun getDeviceType(modelName: String): DeviceData? {
        return appRepository.dataDbHelper.getDeviceData(modelName)
    }

    private fun handleLogCameraCount() {
        logAppEvents(200, "0 cameras", "CamerasCount", "devices API", 0)
    }
    // ---- from CameraViewModel.2.kt


    internal fun handleSDKCallback(
        userDevicesList: List<UserDevicesItem>,
        deviceEnum: DeviceType
    ) {
        // An empty device list clears the posted list and loading without touching the cache.
        if (userDevicesList.isEmpty()) {
            loading.postValue(false)
            cameraListLiveData.postValue(arrayListOf())
            handleLogCameraCount()
        } else {
            viewModelScope.launch(ioDispatcher) {
                val rtspList: List<CameraInfo> =
                    appRepository.dataDbHelper.observeAllCameraInfo()?.first() ?: ArrayList()

                val supportedDeviceList = getDeviceDataList(cameraImageLiveData)
                val listTemp = userDevicesList.map { cameraDev ->
                    val rtspData =
                        rtspList.firstOrNull { rtspData -> rtspData.location == cameraDev.serialId }
                    // Camera info is matched when its location equals the serial ID. If nothing
                    // matches, verificationCode becomes an empty string.
                    val rtspUrl = rtspData?.serialNo ?: ""
                    // With duplicate serial IDs, subscription and billing fields come from the
                    // first matching item, not from cameraDev itself.
                    val cameraData = userDevicesList.firstOrNull { camera ->
                        cameraDev.serialId == camera.serialId
                    }
                    CameraDataModel().apply {
                        // A missing channel defaults to 1, and a missing status passes 2 to
                        // getIsOffline.
                        cameraNum = cameraDev.channelNumber ?: 1
                        deviceSerial = cameraDev.serialId
                        offline =
                            VendorManager.getIsOffline(
                                deviceEnum,
                                cameraDev.ezvizStatus ?: 2
                            )
                        deviceName = cameraDev.customName
                        deviceModel = cameraDev.hardWareID
                        uniqueItemId = cameraDev.serialId.appendMakeDigits()
                    }.apply {
                        val deviceData = supportedDeviceList?.findDeviceData(cameraDev.modelName)
                        cloudStorageType = cameraDev.subscription?.additionalInfo?.cloudStorageDays
                        deviceType = deviceData?.deviceType
                        // Keyed by serial, so a duplicate serial overwrites the earlier entry.
                        deviceDataMap.put(cameraDev.serialId, deviceData)
                        subscribed = fetchSubscriptionStatusForCam(cameraData)
                        postPaid = cameraData?.isPostPaid() ?: false
                        stop = cameraData?.isStop() ?: false
                        subscriptionStatus = cameraData?.subscription?.status
                        validityType = cameraData?.subscription?.validityType
                        verificationCode = rtspUrl
                    }
                }
                // The mapped result is not used; the list built above is what gets posted
                listTemp.asyncMap { cameraDataModel -> cameraDataModel }
                val tempList = ArrayList<CameraDataModel>()
                tempList.addAll(listTemp)
                // The cache flag is read and then reset to false, so a list already delivered from
                // the cache suppresses only this one post, and the next callback posts normally.
                val fromCache = cameraLoadedFromCache.value ?: false
                cameraLoadedFromCache.postValue(
                    false
                )
                    if (!fromCache) {
                        cameraListLiveData.postValue(tempList)
                    }

                insertCameraEZCacheList(tempList)
                // loading goes false only after the cache write has finished.
                delay(100)
                loading.postValue(false)
            }
        }
    }

    private suspend fun insertCameraEZCacheList(camArray: ArrayList<CameraDataModel>) {
        // The old rows are deleted outside the transaction below, so the cache is replaced rather
        // than merged. A failed insert leaves it empty.
        appRepository.dataDbHelper.database?.cameraEZCacheDao()?.deleteAll()
        val cameraEZCacheList = camArray.map {
            CameraEZCache().apply {
                this.deviceSerial = it.deviceName
                this.cameraName = it.deviceModel
                // uniqueItemId must be numeric text; toInt throws NumberFormatException otherwise.
                this.uploadStatus = it.uniqueItemId.toInt()
                this.cameraType = it.deviceType
                this.alias = it.deviceSerial ?: ""
                this.remark = it.verificationCode
            }
        }
        // Inserts the whole list within a single database transaction
        appRepository.dataDbHelper.database?.cameraEZCacheDao()?.let { cameraEZCacheDao ->
            val database = cameraEZCacheDao.database as RoomDatabase
            // This throws if called inside a suspending Room transaction. The manual begin and end
            // pair then rolls the insert back whenever setTransactionSuccessful is not reached.
            database.assertNotSuspendingTransaction()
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
     * True only in grid mode with at least 3 cameras.
     */
    fun canDrag(isGrid: Boolean) = (cameraListLiveData.value?.size ?: 0) > 2 && isGrid

    fun asteriskGenerator(value: String, showAsterisk: Boolean): String {
        var finalText = value
        if (showAsterisk) {
            finalText = "*".repeat(value.length).replaceRange(
                value.indices,
                value
            )
        }
        return finalText
    }

    /**
     * expireDays is multiplied in Int milliseconds: 7 days gives 604,800,000. Any value above 24
     * overflows Int and gives a wrong threshold.
     */
    private fun isOverDate(targetDate: Long, expireDays: Int = 7) =
        Date().time - targetDate >= (expireDays * 24 * 60 * 60 * 1000)

    /**
     * A preference that was never stored reads as 0L, which always counts as over the limit.
     */
    private suspend fun isOverInstallDate() =
        (appRepository.dataStore.getPreference(UserPreferencesKeys.lastDisplayedKey, 0L))
            .let { lastDisplayedDate ->
                isOverDate(lastDisplayedDate)
            }

    private suspend fun isShownOnce() =
        appRepository.dataStore.getPreference(UserPreferencesKeys.shownOnceKey, false)

    private fun notificationListIntoScheduleReq(
        deviceSerial: String, notificationList: List<NotificationScheduleModel>,
        isMotionDetection: Boolean
    ): ScheduleModelReq {
        return ScheduleModelReq().apply {
            this.deviceSerial = deviceSerial
            this.channelNo = "1"
            // "1" only when motion detection is on.
            this.enable = if (isMotionDetection.not()) "0" else "1"
            val updateWeekList = ArrayList<WeekPlan>()
            // Notifications are grouped by weekday index. Two notifications both enabled on day 0
            // give one WeekPlan "0" holding two TimePlans. If timePlan is null, no TimePlan is
            // added.
            notificationList.forEach { notification ->
                notification.enabledDays.forEachIndexed { index, enabled ->
                    if (enabled) {
                        val existingEntry = updateWeekList.find { it.weekDay == index.toString() }
                        val updatedEntry =
                            if (existingEntry != null) existingEntry else WeekPlan().apply {
                                this.weekDay = index.toString()
                            }
                        val existingEntryIndex =
                            updateWeekList.indexOfFirst { it.weekDay == index.toString() }
                        val timePlanList = updatedEntry.timePlan
                        timePlanList?.add(TimePlan().apply {
                            beginTime = notification.startTime?.get24hrFormat()
                            endTime = notification.endTime?.get24hrFormat()
                        })
                        updatedEntry.timePlan = timePlanList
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
     * Only the first ScheduleData is read. TimePlans with equal begin and end times across days
     * merge into one model with several enabledDays set.
     */
    private fun scheduleResMapToScheduleList(data: List<ScheduleData>?): Pair<ArrayList<NotificationScheduleModel>, Boolean> {
        val notificationList = ArrayList<NotificationScheduleModel>()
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
                                    if (timePlan.isOriginalData) {
                                        // Any original-data time plan forces the motion flag to
                                        // false, whatever enable said.
                                        isMotionEnabled = false
                                    } else {
                                        val existingDay =
                                            notificationList.find { currentItem ->
                                                currentItem.startTime?.get24hrFormat() == timePlan.beginTime
                                                        && currentItem.endTime?.get24hrFormat() == timePlan.endTime
                                            }
                                        val existingIndex =
                                            if (existingDay == null) -1 else notificationList.indexOf(
                                                existingDay
                                            )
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

    private fun setMotionData(cameraDataModel: CameraDataModel, decimalList: List<Int>) {
        viewModelScope.launch(ioDispatcher) {
            // A null storage value counts as "0". Only plans of 30 days or more fill cloud record
            // data, and non-numeric text throws here.
            if ((cameraDataModel.cloudStorageType ?: "0").toInt() >= 30) {
                cameraDataModel.cloudVideoRecordData =
                    decimalList.map { it.toString().takeIf { it.toInt() == 10 } }
                        .runCatching { trueFalseIndexes() }
                        .getOrElse { listOf() }
            }
            cameraDataModel.motionSensitivityData =
                decimalList.map { it.toString().takeIf { it.toInt() != 10 } }
                    .runCatching { trueFalseIndexes() }
                    .getOrElse { listOf() }
            cameraDataModel.isHumanDetectionAvailable = true
        }
    }

    /**
     * Resets the countdown to (false, 0) and turns the alarm flag off.
     */
    private fun startCountdownLambda(viewModel: CameraViewModel) {
        viewModel.countDownLiveData.postValue(Pair(false, 0))
        viewModel.isAlarmOnLiveData.postValue(false)
    }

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

            // Devices flagged refreshRequired are first shown as offline (status 2, online 0)
            // through a copy, leaving the caller's items unchanged. After 5 seconds, the original
            // list is fetched again.
            var refreshAttempted = false
            val sortedList = mutableListOf<UserDevicesItem>()
            devicesItemList.forEach { device ->
                device.refreshRequired?.takeIf { it }?.let {
                    refreshAttempted = true
                    sortedList.add(
                        device.copy(
                            ezvizStatus = 2, onlineStatus = 0, staticOnlineStatus = 0
                        )
                    )
                } ?: sortedList.add(device)
            }

            // handleSDKCallback launches its own coroutine and returns before the list is posted.
            handleSDKCallback(sortedList, deviceType)
            if (refreshAttempted) {
                delay(5000)
                getUpdatedDevices(true, devicesItemList)
            }
        }
    }

    // ---- from CameraViewModel.3.kt




    // Uses the cached device list while its timestamp is still valid, otherwise fetches it again.
    fun checkDevicesDataDB(authToken: String, accountId: String) {
        viewModelScope.launch(ioDispatcher) {
            val dataDbList: List<DeviceData>? =
                appRepository.dataDbHelper.observeDeviceData()?.first()
            // A null or empty cache always triggers a fetch. Otherwise the timestamp decides.
            if (dataDbList.isNullOrEmpty()) {
                getDeviceData(authToken, accountId)
            } else {
                val isTimeValidated = timeStampValidate()
                if (isTimeValidated) {
                    cameraImageLiveData.postValue(DataState.Success(dataDbList))
                } else {
                    getDeviceData(authToken, accountId)
                }
            }
        }
    }

    suspend fun controlPTZ(
        deviceSerial: String,
        cameraNumber: Int,
        type: Int,
        enabled: Boolean,
        speed: Int
    ): Pair<Boolean, Int> {
        val deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial)
        // A null vendor result is reported as failure with a zero value.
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
     * Maps serial id to the device entry matching its model name. Models with no match are
     * skipped, and a repeated serial keeps the last match. Old entries are never removed.
     */
    fun createDeviceDataMap(modelList: List<UserDevicesItem>?) {
        val deviceData = getDeviceDataList(cameraImageLiveData)
        modelList?.forEach { cameraData ->
            deviceData?.let { list ->
                val deviceData = list.findDeviceData(cameraData.getModelName())
                deviceData?.let { data ->
                    deviceDataMap[cameraData.getSerialId()] = data
                }
            }
        }
    }

    fun customZoneDefault(viewHeight: Int, viewWidth: Int): ArrayList<Int> {
        // A view that has not been measured gives no default zone.
        if (viewWidth == 0 || viewHeight == 0) {
            return ArrayList()
        } else {
            // Half the side of a square centred in the view. If getToPx gives 120 for a 1080x600
            // view, the corners are (420,180) and (660,420).
            val pointCount = 40.getToPx().toInt()
            val defaultPointList = ArrayList<Point>()
            val widthPoint = viewWidth / 2
            val heightPoint = viewHeight / 2

            val startPoint = Point()
            val endPoint = Point()
            startPoint.x = widthPoint - pointCount
            startPoint.y = heightPoint - pointCount
            defaultPointList.add(startPoint)

            endPoint.x = widthPoint + pointCount
            endPoint.y = heightPoint + pointCount
            defaultPointList.add(endPoint)
            return customZoneDecimalList(defaultPointList, viewHeight, viewWidth)
        }
    }

    suspend fun deleteCamera(deviceSerial: String): Boolean {
        val deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial)
        return VendorManager.deleteDevice(deviceType, deviceSerial) ?: false
    }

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

    fun deleteDevice(userToken: String, accountId: String, serialNo: String) {
        viewModelScope.launch(ioDispatcher) {
            deleteDeviceLiveData.postValue(DataState.Loading)
            // The path is signed, so it must be filled in exactly as the server sees it.
            var url = "/api/v2.0/accounts/{accountId}/devices/{deviceId}/delete"
            url = url.replace("{accountId}", accountId)
            url = url.replace("{deviceId}", serialNo)
            // The same epoch-millisecond value goes into the signature and the request, so it is
            // read once. The time zone does not change it.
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
                    onDeleteDeviceSuccess()
                }?.catch {
                    onDeleteDeviceError(userToken, accountId, serialNo)
                }?.collect()
        }
    }

    fun enqueueImageDownloadWorker(
        context: Context,
        list: List<String>,
        tag: String
    ): Pair<WorkManager, OneTimeWorkRequest> {
        val data = Data.Builder()
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
        // WorkManager Data is size limited, so a very long list can fail when the request is
        // built.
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
        // REPLACE cancels any unfinished download enqueued under the same tag and runs only this
        // list.
        workManager.enqueueUniqueWork(
            tag, ExistingWorkPolicy.REPLACE, onBoardingWorkRequestBuilder
        )
        // The request is returned so the caller can observe its status by id.
        return Pair(workManager, onBoardingWorkRequestBuilder)

    }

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

        // Clearing is safe here because the worker input already holds the JSON copy of the list,
        // but the caller's list comes back empty.
        list.clear()
        val workManager = WorkManager.getInstance(context)
        // REPLACE cancels any pending or running work under the same tag name, so only the latest
        // batch is processed.
        workManager.enqueueUniqueWork(
            tag, ExistingWorkPolicy.REPLACE, onBoardingWorkRequestBuilder
        )
        return Pair(workManager, onBoardingWorkRequestBuilder)
    }
    // ---- from CameraViewModel.4.kt


    suspend fun fetchAndSaveCameraCover(cameraDataModel: CameraDataModel?, itemPos: Int) {
        val coverUrl = fetchCameraCover(cameraDataModel)
        // An empty URL (the vendor returned null or "") still points the model at the local cover
        // path, keeping any previously saved cover.
        if (coverUrl.isEmpty()) {
            val imageCachePath = coverFolder(context ,cameraDataModel?.deviceSerial)
            cameraDataModel?.deviceImageData = imageCachePath
            // ArrayList.set replaces the entry in place and throws if itemPos is outside the
            // current list; LiveData observers are not notified by this change.
            cameraDataModel?.let { cameraListLiveData.value?.set(itemPos, it) }
        } else {
            val imageCachePath = coverFolder(context ,cameraDataModel?.deviceSerial)
            // Drops any in-memory bitmap for this path before the file is rewritten, so the old
            // cover is not shown from memory.
            ImageCache.removeBitmapFromCache(imageCachePath)
            val bitmap = getBitmap(context, coverUrl)
            val isSavedToFile: Boolean = if (bitmap != null) {
                saveToFileLocation(bitmap, imageCachePath)
            } else false
            // Falls back to the remote cover URL when the bitmap could not be fetched or saved, or
            // the cache path is empty.
            cameraDataModel?.deviceImageData = if(isSavedToFile&& imageCachePath.isNotEmpty()) imageCachePath else coverUrl
            cameraDataModel?.let { cameraListLiveData.value?.set(itemPos, it) }
        }
    }

    suspend fun fetchCameraCover(cameraDataModel: CameraDataModel?): String {
        val deviceSerial = cameraDataModel?.deviceSerial ?: ""
        return VendorManager.fetchCameraCover(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            cameraDataModel?.deviceSerial ?: "",
            cameraDataModel?.cameraNum ?: 1
        ) ?: ""
    }

    suspend fun formatSDCard(deviceSerial: String, partitionIndex: Int): Boolean {
        // A null vendor result counts as a failed format.
        return VendorManager.formatSDCard(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial,
            partitionIndex
        ) ?: false
    }

    fun getCamNameForSerial(): HashMap<String, String> {
        val camList = HashMap<String, String>()
        cameraListLiveData.value?.forEach {
            // If serials repeat, the later camera's name wins; null serials and names map to "".
            camList[it.deviceSerial ?: ""] = it.deviceName ?: ""
        }
        return camList
    }

    fun getCameraData(){
        viewModelScope.launch(ioDispatcher) {
            loading.postValue(true)
            val camList = cameraListLiveData.value?.asyncMap { camera ->
                val deviceInfo = DeviceInfoModel(camera, !camera.stop)
                val deviceData: DeviceData? = deviceDataMap?.get(camera.deviceSerial)
                // One fresh copy per camera, shared by the DeviceInfoModel and the camera; a
                // serial with no entry gets an empty list.
                val data = ArrayList(deviceData?.dataList.orEmpty())
                deviceInfo.cloudVideoDataList = data
                camera.cloudVideosData = data
                deviceInfo
            }

            val deviceInfoArraylist = ArrayList<DeviceInfoModel>().apply {
                // A camera list that has not been loaded yet results in an empty list being
                // posted.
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

            // Cache fields map under other names: alias becomes deviceSerial and deviceSerial
            // becomes deviceName. Serial lookups in this class depend on that mapping.
            val ezCameraList = cameraList.map { cameraEZCache ->
                val mwCache = cameraMWList?.firstOrNull { it.cameraAlias == cameraEZCache.alias }
                CameraDataModel().apply {
                    cameraNum = 1
                    // With no matching MW row, status "ACTIVE" is used, and stop and postPaid are
                    // false.
                    subscribed = fetchSubscriptionStatusForSerial(cameraEZCache.alias, mwCache?.ssid ?: "ACTIVE")
                    postPaid = mwCache?.selected == true
                    stop = mwCache?.ssid == "STOP"
                    subscriptionStatus = mwCache?.ssid
                    deviceSerial = cameraEZCache.alias
                    deviceName = cameraEZCache.deviceSerial
                    deviceModel = cameraEZCache.cameraName
                    uniqueItemId = cameraEZCache.uploadStatus?.toLong() ?: 0L
                    deviceType = cameraEZCache.cameraType
                    this.verificationCode = cameraEZCache.remark
                    fromCache = true
                    cloudStorageType = mwCache?.note
                }
            }.toArrayList()

            cameraListLiveData.postValue(ezCameraList)
            // An empty cache still replaces the camera list with an empty list, but reports false
            // here.
            cameraLoadedFromCache.postValue(ezCameraList.isNotEmpty())
        }
    }

    fun getCameraInfoFromDeviceSerialNum(serialNo: String): CameraDataModel? {
        // Returns the first camera with this serial, or null if none matches or the list is unset.
        cameraListLiveData.value?.forEach {
            if(it.deviceSerial == serialNo)
                return it
        }
        return null
    }

    // ---- from CameraViewModel.5.kt


    fun getPos(cameraDataModel: CameraDataModel): Int? {
        // Null when no list is set, and -1 when the model is not in it, since indexOf matches by
        // equals.
        return cameraListLiveData.value?.indexOf(cameraDataModel)
    }


    fun getDeviceInfo() {
        viewModelScope.launch(ioDispatcher) {
            // A missing serial is looked up as an empty string. The list stays null when no camera
            // list has been set.
            val myDevicesList: List<DeviceInfoModel>? =
                cameraListLiveData.value?.asyncMap { camera ->
                    val deviceSerial = camera.deviceSerial ?: ""
                    DeviceInfoModel(
                        deviceSerial,
                        getDeviceFirmwareCurrentVersion(deviceSerial),
                        getDeviceFirmwareNewVersion(deviceSerial)
                    )
                }

            val deviceFinalList: ArrayList<DeviceInfoModel> = arrayListOf()
            myDevicesList?.let { deviceFinalList.addAll(it) }
            // postValue is used because this runs on the IO dispatcher. An empty list is posted
            // when there are no cameras.
            deviceInfoLiveData.postValue(deviceFinalList)
        }
    }

    fun getHumanDetection(deviceSerial: String, channelNo: Int) {
        viewModelScope.launch(ioDispatcher) {
            val result = VendorManager.getHumanDetection(
                CommonUtils.getDeviceTypeForSerial(deviceSerial),
                deviceSerial,
                channelNo
            )

            // Other result types post nothing, leaving both LiveData values as they were.
            when (result) {
                is HumanDetectionResModel -> {
                    eventDetection.postValue(result.data.switch)
                    // A null sensitivity leaves the earlier motionSensitivity value in place.
                    result.data.sensitivity?.let {
                        motionSensitivity.postValue(
                            SensitivityData(it)
                        )
                    }
                }
            }
        }
    }

    suspend fun getMotionData(cameraDataModel: CameraDataModel?) {

        motionAreaLiveData.postValue(DataState.Loading)

        // With no camera, an empty serial and channel 1 are sent.
        val result = VendorManager.getMotionArea(
            CommonUtils.getDeviceTypeForSerial(
                cameraDataModel?.deviceSerial ?: ""
            ),
            cameraDataModel?.deviceSerial ?: "",
            cameraDataModel?.cameraNum ?: 1
        )

        when (result) {
            is MotionAreaResModel -> {
                // A successful result with null data posts nothing, so observers keep seeing the
                // Loading state.
                if (result.data != null) {
                    motionAreaLiveData.postValue(DataState.Success(result.data))
                }
            }

            else -> {
                // Any other result type is reported as a generic error with no message.
                motionAreaLiveData.postValue(DataState.Error(Exception()))
            }
        }
    }

    // Row and column of the item at [index] when laid out [type] items per row.
    fun getPosition(mGridLayout: Boolean, index: Int, type: Int): Pair<Int, Int> {
        // Example: index 7 with 3 per row gives row 2, column 1. Type must be non-zero: for index
        // > 0 the quotient is infinite, so row is positive and index % 0 throws.
        val row = floor(index.toDouble() / type).toInt()
        if (mGridLayout) {
            if (row > 0) {
                return Pair(
                    row, index % type
                )
            } else {
                // On the first row index is already below type, so this matches index % type.
                return Pair(row, index)
            }
        } else {
            // A non-grid layout puts every item in row 0 with the index as its column.
            return Pair(0, index)
        }
    }

    suspend fun getSDCardRecordingStatus(deviceSerial: String, channelNo: Int) {
        val result = VendorManager.getSDCardRecordingStatus(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial,
            channelNo
        )

        // Null is posted rather than skipped so observers replace any earlier value.
        if (result != null) {
            val mode = Gson().fromJson(result, Mode::class.java)
            recordEvent.postValue(mode.mode)
        } else {
            recordEvent.postValue(null)
        }
    }

    suspend fun getSchedule(deviceSerial: String): Pair<ArrayList<NotificationScheduleModel>, Boolean> {
        val result = VendorManager.getSchedule(DeviceType.EZVIZ, deviceSerial, "1")
        // Any result other than ScheduleModelRes yields an empty list and false.
        return scheduleResMapToScheduleList((result as? ScheduleModelRes)?.data)
    }

    suspend fun getDeviceFirmwareCurrentVersion(deviceSerial: String): String {
        // A null version becomes an empty string, so callers never receive null.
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

    suspend fun getDeviceStatus(deviceSerial: String, channelNo: Int) {
        val result = VendorManager.getDeviceStatus(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial,
            channelNo
        )

        // Any other result type posts null, clearing the earlier status.
        deviceStatusLiveData.postValue(result as? DeviceResData)
    }
    // ---- from CameraViewModel.6.kt





    // Time of the last restart per device serial


    fun initRatingDialog(context: Context) {
        ratingManager.initDays(context)
    }

    fun handleSDStatus(camList: ArrayList<CameraDataModel?>) {
        viewModelScope.launch(ioDispatcher) {
            camList.map { camera ->
                camera?.let { cam ->
                    cam.sdcardList?.map {
                        it?.let { sdcard ->
                            sdcard.sdCardStatus = SDCardStatus.getSDCardStatus(sdcard.status)
                        }
                    }
                    cam.sdCardStatusLive =
                        SDCardStatus.getSummaryStatus(cam.sdcardList, cam.nativeABilityv2)
                }
            }
        }
    }


    suspend fun insertCamDb(deviceSerial: String, verificationCode: String): String {
        val camdata =
            appRepository.dataDbHelper.observeCameraInfo(deviceSerial)?.first() ?: CameraInfo()
        // Reuses the stored row when present, otherwise a new CameraInfo; the serial goes into
        // location.
        camdata.location = deviceSerial
        // An empty code is stored unencrypted as ""; the stored value, encrypted or empty, is
        // returned.
        camdata.serialNo =
            if (verificationCode.isNotEmpty()) EncryptionUtils.encrypt(
                verificationCode,
                false
            ) else verificationCode
        appRepository.dataDbHelper.insertCameraInfo(camdata)
        return camdata.serialNo ?: ""
    }

    suspend fun getSelectedDeviceInfo(deviceSerial: String): DeviceEzData? {
        val deviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial)
        // Null when the vendor result is not a DeviceEzData.
        return VendorManager.getSelectedDeviceInfo(deviceType, deviceSerial) as? DeviceEzData
    }

    fun getSetMotionAreaLiveData(): MutableLiveData<DataState<Any?>> {
        return setMotionAreaLiveData
    }

    fun getSwitchStatusChanged() = switchStatusChanged


    fun getUpdateAudioFlow() = updateAudioFlow

    fun getUpdateCamLiveData(): MutableLiveData<DataState<BaseResponseModel?>> {
        return updateCamLiveData
    }

    fun getVerificationChange(): MutableLiveData<Boolean> {
        return verificationChange
    }

    suspend fun getWifiStrength(deviceSerial: String): Int? {
        // Always queried as EZVIZ, whatever the serial.
        return VendorManager.getWifiStrength(DeviceType.EZVIZ, deviceSerial)
    }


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

    fun handleLogPlayback(
        error: Int,
        deviceSerial: String,
        retryCount: Int,
        eventType: String?
    ) {
        viewModelScope.launch(ioDispatcher) {
            val netTier = NetworkUtils.getBandwidthTier(context)
            // A null eventType yields the message "null Failed " but an empty type.
            logAppEventsWithDefaults(
                error,
                "$eventType Failed ",
                eventType ?: "",
                deviceSerial,
                retryCount,
                netTier = netTier
            )
        }
    }

    fun handleLogMic(error: Int, deviceSerial: String, twoWayTalkReTry: Int) {
        viewModelScope.launch(ioDispatcher) {
            val strength = getWifiStrength(deviceSerial)
            val netTier = NetworkUtils.getBandwidthTier(context)
            logAppEventsWithDefaults(
                error, "ezvizStartTwoWayTalk Failed",
                "ezvizStartTwoWayTalk",
                deviceSerial,
                twoWayTalkReTry,
                strength,
                netTier
            )
        }
    }

    fun isCameraDownloaded(context: Context, deviceList: List<DeviceData>): Boolean {
        val imgList = mutableListOf<String>()
        // Null URLs become "" and are still checked as file names.
        deviceList.map { cam ->
            imgList.add(cam.imageUrl ?: "")
            imgList.add(cam.thumbnailUrl ?: "")
        }

        if (imgList.isEmpty()) return true

        imgList.map { url ->
            if (!File(fetchFileName(context, url)).exists())
                // Returns from the whole function on the first missing file.
                return false
        }

        return true
    }

    fun handleOnBoardingLog(
        error: Int,
        message: String,
        deviceSerial: String,
        type: String
    ) {
        // Runs on the caller's thread and logs no Wi-Fi strength or network tier.
        logAppEventsWithDefaults(
            error,
            message,
            type,
            deviceSerial,
            null, null, null
        )
    }

    fun isEntireScreen(area: List<Int>): Boolean {
        var isDefault = true
        // Reference value is one row with all 22 columns set.
        val defaultList = Array2D(1, 22, arrayOf(Array(22) { 1 }))
        val defaultValue = defaultList.array[0].joinToString("")
            .replace(" ", "").toDecimal()
        // True only if every entry equals the all-set row, and also true for an empty list.
        for (item in area) {
            if (defaultValue != item) {
                isDefault = false
                break
            }
        }
        return isDefault
    }

    /**
     * Only reads and clears timestamps; a restart must be recorded in lastCameraRestartTime
     * elsewhere for the 45 s window to apply.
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
                // Once the window has passed, the entry is dropped so later calls return true at
                // once.
                lastCameraRestartTime.remove(deviceSerial)
            }
        }
        return restartable
    }

    fun listToPointData(
        list: List<Int>,
        rowHeight: Int,
        colWidth: Int
    ): ArrayList<Point> {
        val firstIndex = list.indexOfFirst { it != 0 }
        var lastIndex = list.indexOfLast { it != 0 }
        // indexOfLast never reaches list.size, so one is always added; the second point therefore
        // sits on the bottom edge of the last non-zero row.
        lastIndex = if (lastIndex < list.size) lastIndex + 1 else lastIndex

        // Precondition: at least one entry must be non-zero; otherwise firstIndex is -1 and
        // indexing throws. Only the first non-zero row sets the horizontal span.
        val firstVal = list[firstIndex].toBinary().reversed()
        val startX = firstVal.indexOfFirst { it == '1' }
        var lastX = firstVal.indexOfLast { it == '1' }
        // As with rows, lastX becomes one past the last set bit, marking the right edge of that
        // column.
        lastX = if (lastX < firstVal.length) lastX + 1 else lastX

        val points = ArrayList<Point>()
        // Both points are shifted inward by 8dp (converted to px) horizontally and by half that
        // vertically.
        val x = 8.toPx.toInt()
        val y = x / 2
        points.add(Point(startX * colWidth + x, firstIndex * rowHeight + y))
        points.add(Point(lastX * colWidth + y, lastIndex * rowHeight + y))
        return points
    }

    /**
     * Uses viewModelScope's default dispatcher; the job is cancelled when the ViewModel is
     * cleared.
     */
    fun viewModelScope(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(block = block)
    }


    // ---- from CameraViewModel.7.kt




    //--------Camera setting live Data--------- START

    //--------Camera setting live Data--------- END

    fun populateDeviceDataMap() {
        viewModelScope.launch(ioDispatcher) {
            // If no camera list has been set yet, this returns without touching the map. Otherwise
            // the map is written from an IO thread.
            val deviceList = cameraListLiveData.value ?: return@launch
            for (model in deviceList) {
                val deviceData = getDeviceType(model.deviceType)
                // When serials repeat, the later entry overwrites the earlier one.
                deviceDataMap[model.deviceSerial] = deviceData
            }
        }
    }

    /**
     * Once the dialog has been shown, the install-date check is skipped entirely.
     */
    suspend fun ratingDialogCanBeShown(): Boolean {
        val isShownOnce = isShownOnce()
        if (isShownOnce) return false
        return isOverInstallDate()
    }


    //---------Camera setting compatible functions---------start

    fun resetMotionAreaLiveData() {
        // postValue makes this callable from any thread, but the Init state reaches observers only
        // later, on the main thread.
        motionAreaLiveData.postValue(DataState.Init)
    }

    suspend fun restartDevice(
        deviceSerial: String, oper: Int
    ): Int {
        // The device type is always EZVIZ here, unlike the other vendor calls, which derive it
        // from the serial. A null result becomes -1.
        return VendorManager.deviceRestart(
            vendorDeviceType = DeviceType.EZVIZ,
            deviceSerial = deviceSerial,
            oper = oper
        ) ?: -1
    }

    fun sensitivityText(value: Int): UiText {
        // Values 0–1 map to low, 2–4 to medium and 5–6 to high; anything outside 0–6, negatives
        // included, also falls back to medium.
        val text = when (value) {
            0, 1 -> R.string.low
            2, 3, 4 -> R.string.medium
            5, 6 -> R.string.high
            else -> R.string.medium
        }
        return UiText.StringResource(text)
    }

    fun setAlarm(
        deviceSerial: String, channelNo: Int, enabled: Boolean
    ) {
        viewModelScope.launch(ioDispatcher) {
            setAlarmAction(deviceSerial, channelNo, enabled, this@CameraViewModel)
        }
    }

    suspend fun setAlarmNotification(
        deviceSerial: String, defenceOn: Boolean
    ): Boolean {
        // A null vendor result is reported as failure (false).
        return VendorManager.setAlarmNotification(
            vendorDeviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial = deviceSerial,
            enabled = defenceOn
        ) ?: false
    }


    suspend fun setAutoTracking(
        deviceSerial: String, channelNo: Int, enabled: Boolean
    ): Boolean {
        return VendorManager.setAutoTracking(
            vendorDeviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial),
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
            vendorDeviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial = deviceSerial,
            enabled = checked
        ) ?: false
    }


    /**
     * This swaps the reference, so observers of the previous LiveData instance stop receiving
     * updates from this view model.
     */
    fun setCameraImageLiveData(cameraImageLiveData: MutableLiveData<DataState<List<DeviceData>>>) {
        this.cameraImageLiveData = cameraImageLiveData
    }

    fun setCameraListLiveData(cameraListLiveData: MutableLiveData<ArrayList<CameraDataModel>>) {
        this.cameraListLiveData = cameraListLiveData
    }

    fun setCountdown(countdown: Int) {
        this.countdown = countdown
    }

    /**
     * The Job is returned so the caller can cancel or join it. The callback's invocation is left
     * to setDefenceAction.
     */
    fun setDefence(deviceSerial: String, isOn: Boolean, callBack: () -> Unit): Job {
        return viewModelScope.launch(ioDispatcher) {
            setDefenceAction(deviceSerial, isOn, this@CameraViewModel, callBack)
        }
    }

    fun setDeviceDataMap(deviceDataMap: MutableMap<String, DeviceData>) {
        this.deviceDataMap = deviceDataMap
    }

    fun setDeviceInfoLiveData(deviceInfoLiveData: MutableLiveData<ArrayList<DeviceInfoModel>>) {
        this.deviceInfoLiveData = deviceInfoLiveData
    }

    suspend fun setFlipMode(cameraDataModel: CameraDataModel?): Boolean {
        // A null model falls back to an empty serial and channel 1. A null vendor result becomes
        // false.
        return VendorManager.setFlipMode(
            vendorDeviceType = CommonUtils.getDeviceTypeForSerial(
                cameraDataModel?.deviceSerial ?: ""
            ),
            deviceSerial = cameraDataModel?.deviceSerial ?: "",
            channelNo = cameraDataModel?.cameraNum ?: 1
        ) ?: false
    }

    suspend fun setHumanDetection(
        deviceSerial: String, channelNo: Int, eventType: Int
    ): Boolean {
        // eventType is forwarded unchanged as the vendor's Int "enabled" argument.
        return VendorManager.setHumanDetection(
            vendorDeviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial = deviceSerial,
            channelNo = channelNo,
            enabled = eventType
        ) ?: false
    }

    fun setLastCameraRestartTime(lastCameraRestartTime: MutableMap<String, Long>) {
        this.lastCameraRestartTime = lastCameraRestartTime
    }

    suspend fun setLightMode(
        deviceSerial: String,
        channelNo: Int,
        enabled: Boolean,
        isDeviceLight: Boolean
    ): Boolean {
        return VendorManager.setLightMode(
            vendorDeviceType = CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial = deviceSerial,
            channelNo = channelNo,
            enabled = enabled,
            isDeviceLight = isDeviceLight
        ) ?: false
    }


    // ---- from CameraViewModel.8.kt


    fun setMotionEntireScreen(cameraDataModel: CameraDataModel) {
        viewModelScope.launch(context = ioDispatcher) {
            setMotionAreaLiveData.postValue(DataState.Loading)
            // Every cell starts at 1, so the whole frame is marked as a motion area.
            val motionCordinate = Array2D(18, 22, 1)
            var motionList = mutableListOf<Int>()
            // All rows are filled with ones, so the first row's value stands for every row
            val motionDecimal = toDecimal(motionCordinate.array[0].joinToString("").replace(" ", ""))
            for (motionRow in motionCordinate.array) {
                // Only non-empty rows add an entry, so the list holds one value per non-empty row.
                if (motionRow.size != 0) {
                    motionList.add(motionDecimal)
                }
            }
            setMotionData(cameraDataModel, motionList)
        }
    }

    /**
     * A null result from VendorManager is reported as false. The same holds for the other setters
     * here.
     */
    suspend fun setMotionSensitivity(deviceSerial: String?, progress: Int): Boolean {
        var isSetMotionStatus: Boolean = false
        VendorManager.setMotionSensitivity(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial,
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
            deviceSerial,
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
            deviceSerial,
            enable
        )?.let {
            isSetMotionStatus = it
        }
        return isSetMotionStatus
    }

    fun setMotionWithZones(
        cameraDataModel: CameraDataModel, zoneList: List<ZoneView>, rowHeight: Int, colWidth: Int
    ) {
        viewModelScope.launch(context = ioDispatcher) {
            setMotionAreaLiveData.postValue(DataState.Loading)
            for (zoneView in zoneList) {

                val motionCordinate = Array2D(18, 22, 0)
                // Dots 1 and 5 are used as opposite corners. If dot 5 is not below and to the
                // right of dot 1, the ranges are empty and no cell is marked.
                val point1 = (zoneView.dotsArray[1] as Point)
                val point2 = (zoneView.dotsArray[5] as Point)

                // Integer division truncates pixels to a cell index, and a zero rowHeight or
                // colWidth throws ArithmeticException.
                val dotY1 = point1.y / rowHeight
                val dotY2 = point2.y / rowHeight
                val dotX1 = point1.x / colWidth
                val dotX2 = point2.x / colWidth

                for (row in motionCordinate.array.indices) {
                    for (col in motionCordinate.array[row].indices) {
                        // The ranges are half-open. With rowHeight 40, y1 = 85 and y2 = 200, the
                        // indices are 2 and 5, so rows 2, 3 and 4 are set.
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
                        motionList.add(toDecimal(motionDecimalString))
                    }
                }

                // Each zone is sent in its own call, with a grid that holds only that zone's
                // cells.
                setMotionData(cameraDataModel, motionList)
            }
        }
    }

    suspend fun setPrivacyMode(
        deviceSerial: String?, channelNo: Int, enabled: Boolean
    ): Boolean {
        var setPrivacyStatus: Boolean = false
        VendorManager.setPrivacyMode(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial,
            channelNo,
            enabled
        )?.let {
            setPrivacyStatus = it
        }
        return setPrivacyStatus
    }

    fun setRemainder() {

        viewModelScope.launch(context = ioDispatcher) {
            // Stores the current time as epoch milliseconds.
            appRepository.dataStore.savePreference(
                UserPreferencesKeys.lastDisplayedKey, Date().time
            )
        }
    }

    suspend fun setSDCardRecordingStatus(
        deviceSerial: String?, channelNo: Int, eventType: Int
    ): Boolean {
        var setSDCardRecordingStatus: Boolean = false
        VendorManager.setSDCardRecordingStatus(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial,
            channelNo,
            eventType
        )?.let {
            setSDCardRecordingStatus = it
        }
        return setSDCardRecordingStatus
    }

    suspend fun setSchedule(
        deviceSerial: String?, notificationList: List<NotificationScheduleModel>?, enabled: Boolean
    ): Boolean {
        val scheduleModelReq = notificationListIntoScheduleReq(
            deviceSerial, notificationList, enabled
        )
        var isScheduleSet: Boolean = false
        // The device type is always EZVIZ here, not taken from the serial.
        VendorManager.setSchedule(DeviceType.EZVIZ, scheduleModelReq)?.let {
            isScheduleSet = it
        }
        return isScheduleSet
    }

    // ---- from CameraViewModel.9.kt





    private suspend fun getNightModeTask(
        cameraDataModel: CameraDataModel,
        cameraViewModel: CameraViewModel
    ) {
        // A null channel number falls back to CAMERA_FIRST_CHANNEL.
        val nightModeType = VendorManager.getNightMode(
            CommonUtils.getDeviceTypeForSerial(cameraDataModel.deviceSerial),
            cameraDataModel.deviceSerial, cameraDataModel.channelNo ?: CAMERA_FIRST_CHANNEL
        )
        // 0-Day/Night(image always in black and white )
        // 1-Night(image always in color)
        // 2-Day(image always in color)
        // 3-Auto(automatically switched according to the ambient illumination)
        if (nightModeType.unwrap() == 3) {
            nightModeType.unwrapFailure {
                cameraListLiveData.value?.forEachIndexed { index, cameraDataModel ->
                    CommonUtils.setApiFiledValue(state = nightModeType) {
                        // Every camera in the cached list is flagged as auto night mode, not only
                        // the one passed in.
                        cameraViewModel.cameraListLiveData.value?.get(index)?.isAutoNightMode = true
                        cameraViewModel.cameraListLiveData.value?.get(index)?.isNightMode = false
                    }
                }
                // Posts the same mutated list so observers are notified of the in-place changes.
                cameraViewModel.cameraListLiveData.postValue(cameraViewModel.cameraListLiveData.value)
            }
        }
    }

    /**
     * Nothing is posted when the vendor returns null, so observers keep the previous value.
     */
    suspend fun getSensitivityTask(cameraDataModel: CameraDataModel) {
        VendorManager.getMotionSensitivity(
            CommonUtils.getDeviceTypeForSerial(cameraDataModel.deviceSerial),
            cameraDataModel.deviceSerial
        )?.also {
            motionSensitivity.postValue(it)
        }
    }

    suspend fun upgradeStatus(deviceSerial: String?): Int {
        val status = VendorManager.upgradeFirmwareAndStatus(
            CommonUtils.getDeviceTypeForSerial(deviceSerial),
            deviceSerial
        )
        // -1 is returned when the vendor gives no status.
        return status ?: -1
    }

    private suspend fun getDeviceConfigTask(
        showLoader: Boolean,
        cameraViewModel: CameraViewModel,
        serial: String,
        callback: (CameraOption?) -> Unit
    ) {
        if (showLoader)
            showLoader(true)
        // Reset last AINVR alert event
        AinvrApplication.lastAINVRAlertDevice = null
        AinvrApplication.lastAINVRAlertTigger = null

        var result: CameraOption? = null
        val cameraList: ArrayList<CameraEZDataModel> =
            cameraViewModel.appRepository.dataRepository.getDeviceEZData(userToken())

        val persistedDevice =
            cameraViewModel.appRepository.dataRepository.getDeviceEZData(userToken()).find {
                it.deviceSerial.equals(serial, ignoreCase = true)
            }
        // With no cached device whose serial matches (ignoring case), the callback gets null and
        // no options are built.
        if (persistedDevice == null) {
            callback.invoke(null)
            return
        }

        // Re-verification is needed only when cached devices exist and the stored security index
        // has no entry for this serial or holds a different security code.
        var isReapply = false
        CommonUtils.getSecurityIndexes().also {
            if (cameraList.size > 0) {
                if (!it.containsKey(persistedDevice.deviceSerial))
                    isReapply = true
                else if (it[persistedDevice.deviceSerial] != persistedDevice.securityCode)
                    isReapply = true
            }
        }

        if (isReapply) {
            val verificationResult = VendorManager.isValidVerification(
                CommonUtils.getDeviceTypeForSerial(persistedDevice.deviceSerial),
                "",
                persistedDevice.deviceSerial,
                1
            ) ?: false

            if (verificationResult) {
                VendorManager.unLockDevice(
                    CommonUtils.getDeviceTypeForSerial(persistedDevice.deviceSerial),
                    persistedDevice.deviceSerial
                )
                val status = VendorManager.unLockDevice(
                    CommonUtils.getDeviceTypeForSerial(persistedDevice.deviceSerial),
                    persistedDevice.deviceSerial
                )
                if (showLoader)
                    showLoader(false)
                // Storing the security code on a successful unlock means the next call for this
                // serial skips verification.
                if (status) {
                    isReapply = false
                    CommonUtils.getSecurityIndexes()[persistedDevice.deviceSerial] =
                        persistedDevice.securityCode
                } else {
                    isReapply = true
                }
            }

            // Shows the loader again because the verification branch above may have hidden it.
            if (showLoader)
                showLoader(true)
        }

        // The product model is matched against the id groups in order and the first group that
        // contains it wins. ENS and ENS3 share one icon. An unknown model falls back to the PTZ
        // icon and, like PTZ and NVR, is built without the trailing true flag.
        result = when (persistedDevice.productModel) {
            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.PIR_SENSOR) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_sensor_cam,
                userToken(),
                persistedDevice,
                true
            )
            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.BUTTON_SENSOR) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_button_cam,
                userToken(),
                persistedDevice,
                true
            )
            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.WATER_SENSOR) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_water_cam,
                userToken(),
                persistedDevice,
                true
            )

            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.PTZ) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_ptz_cam,
                userToken(),
                persistedDevice
            )

            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.DOME_SENSOR) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_dome_cam,
                userToken(),
                persistedDevice,
                true
            )

            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.NVR) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_nvr,
                userToken(),
                persistedDevice
            )

            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.DOORLOCK) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_door_lock_cam,
                userToken(),
                persistedDevice,
                true
            )

            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.ENS1) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_ens1,
                userToken(),
                persistedDevice,
                true
            )

            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.ENS3) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_ens3,
                userToken(),
                persistedDevice,
                true
            )
            in CommonUtils.getProductIds(
                ENUM_SENDER_PRODUCT_ID.ENS,
            ) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_ens3,
                userToken(),
                persistedDevice,
                true
            )

            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.DS_Q20) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_ens_ds_q20,
                userToken(),
                persistedDevice,
                true
            )

            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.ENS2) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_ens_ens2,
                userToken(),
                persistedDevice,
                true
            )

            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.ENSHUB) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_ens_enshub,
                userToken(),
                persistedDevice,
                true
            )

            in CommonUtils.getProductIds(ENUM_SENDER_PRODUCT_ID.LOCK_CAM) -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_door_lock_cam,
                userToken(),
                persistedDevice,
                true
            )

            else -> CommonUtils.initCameraOptions(
                R.drawable.ic_ez_ptz_cam,
                userToken(),
                persistedDevice
            )
        }

        // A null result or a null productId ends with the loader hidden and a null callback.
        if (result != null && result.productId != null) {
            if (CommonUtils.getSensor().contains(this.toString())) {
                checkDeceiveStatus(result, this.toString(), serial, result.productModel, callback)
            } else {
                result.sensorType = null
                checkDeceiveStatus(result, this.toString(), serial, result.productModel, callback)
            }
        } else {
            if (showLoader)
                showLoader(false)
            callback.invoke(null)
        }
    }

    /**
     * runBlocking on Main.immediate lets callers on the IO dispatcher set loaderStateEnum on the
     * main thread, and it blocks them until the assignment is done.
     */
    private fun showLoader(value: Boolean) {
        runBlocking(Dispatchers.Main.immediate) {
            if (value) {
                loaderStateEnum = LoaderState.Show("")
            } else {
                loaderStateEnum = LoaderState.Hide
            }
        }
    }

    /**
     * Checks whether the device sensor is supported, using the stored status when available
     * */
    private fun checkDeceiveStatus(
        result: CameraOption?,
        context: String,
        serial: String,
        model: Int?,
        callback: (CameraOption?) -> Unit
    ) {
        viewModelScope.launch(ioDispatcher) {
            // sensorType is resolved only when it is still null. A value already set is passed
            // through unchanged.
            if (result?.sensorType == null) {
                // The stored sensor status is reused only when this context is already registered
                // and the stored device status for the serial is true. Otherwise the vendor is
                // queried and the answer is persisted.
                if (!(CommonUtils.getSensor().contains(context) &&
                            NewAirtelApp.sharedPrefs.getDeviceStatus(serial))
                ) {
                    CommonUtils.getSensor().add(context)
                    result?.sensorType = VendorManager.isSensorSupport(
                        productId = CommonUtils.getDeviceTypeForSerial(
                            serial
                        ),
                        deviceSerial = serial,
                        productModel = model ?: -1
                    )
                    // A null vendor answer is stored as false.
                    NewAirtelApp.sharedPrefs.setSensorStatus(serial, result?.sensorType ?: false)
                } else {
                    result?.sensorType = NewAirtelApp.sharedPrefs.getSensorStatus(serial)
                }
            }

            callback.invoke(result)
        }
    }

    fun setShownOnce() {
        viewModelScope.launch(ioDispatcher) {
            appRepository.dataStore.savePreference(UserPreferencesKeys.shownOnceKey, true)
        }
    }

    fun showRatingDialog(activity: Activity) {
        ratingManager.showRateDialogIfMeetsConditions(activity)
    }

    fun startCountdown() {
        // Runs once after 60000 ms, which is one minute.
        progressHandler.postDelayed(DispatchRunnable(this, 2), 60000L)
    }

    fun stopTask() {
        // Clears every pending callback on this handler, including the delayed countdown runnable.
        progressHandler.removeCallbacksAndMessages(null)
        // Restores the starting value so a later countdown begins from 60 again.
        countdown = 60
    }

    /**
     * Checks whether the stored device data timestamp is from today
     * */
    suspend fun timeStampValidate(): Boolean {
        // A missing stored timestamp reads as 0L.
        val timeStampLong =
            appRepository.dataStore.getPreference(UserPreferencesKeys.deviceDataDateKey, 0L)
        return timeStampLong.isToday()
    }

    /**
     * Sends the new camera name to the server
     * */
    fun updateCamName(userToken: String, deviceSerial: String, accountId: String, name: String) {
        viewModelScope.launch(ioDispatcher) {
            updateCamLiveData.postValue(DataState.Loading)
            val requestModel =
                UpdateCamNameRequestModel().also { it.customName = name }
            // Fills the path placeholders, so the signature is computed over the concrete
            // endpoint.
            val url = "/api/v1.0/accounts/{accountId}/devices/{deviceId}/update"
                .replace("{accountId}", accountId)
                .replace("{deviceId}", deviceSerial)

            val timestamp = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
            val body = CommonUtils.getMd5Hash(requestModel)
            // The signature covers endpoint, method, body MD5, token and timestamp. The same
            // timestamp and MD5 are then sent with the request.
            val signature = NetworkUtils.generateSignature(
                endPoint = url,
                method = "POST",
                md5 = body,
                token = userToken,
                timeStamp = timestamp
            )

            // When apiHelper is null the coroutine returns here, and Loading remains the last
            // posted state.
            val response = apiHelper?.updateCameraName(
                signature = signature,
                timeStamp = timestamp,
                token = "Bearer $userToken",
                md5 = body,
                accountId = accountId,
                cameraId = deviceSerial,
                requestModel = requestModel
            ) ?: return@launch

            // Every emitted state is posted, and any exception from the flow is posted as
            // DataState.Error.
            response.onEach { updateCamLiveData.postValue(it) }
                .catch { e -> updateCamLiveData.postValue(DataState.Error(e)) }.collect()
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
            // The cached object is changed in place and the same list is reposted so observers see
            // the new name.
            cache?.deviceName = data.deviceName
            cameraListLiveData.postValue(cameraListLiveData.value)
        }
    }

    /**
     * 0 maps to beep and 1 to loud. 2 and any other value map to off.
     */
    fun updateSound(motionSound: Int): UiText {
        return when (motionSound) {
            0 -> UiText.StringResource(resId = R.string.beep)
            1 -> UiText.StringResource(resId = R.string.loud)
            2 -> UiText.StringResource(resId = R.string.off)
            else -> UiText.StringResource(resId = R.string.off)
        }
    }

    fun updateVerificationCode(pairList: List<Pair<String, String>>) {
        pairList.forEach { pair ->
            //Getting and updating in live data to fetch latest changes
            val cache =
                cameraListLiveData.value?.find { it.deviceSerial == pair.first }
            cache?.verificationCode = pair.second
        }
        // Posted once after all pairs are applied, not once per pair.
        cameraListLiveData.postValue(cameraListLiveData.value)
        verificationChange.postValue(true)
        viewModelScope.launch(ioDispatcher) {
            // Persists the list object mutated above. An empty list is written when no list is
            // cached.
            insertCameraEZCacheList(cameraListLiveData.value ?: arrayListOf())
        }
    }

    /**
     * Unlike getSensitivityTask, this posts null when the result is missing or is not
     * SensitivityData.
     */
    suspend fun getMotionSensitivity(deviceSerial: String?) {
        motionSensitivity.postValue(
            VendorManager.getMotionSensitivity(
                CommonUtils.getDeviceTypeForSerial(
                    deviceSerial
                ), deviceSerial
            ) as? SensitivityData
        )
    }

    fun getDeviceConfig(
        deviceSerial: String,
        showLoader: Boolean,
        callBack: (CameraOption?) -> Unit
    ) {
        // The callback is invoked from a coroutine on ioDispatcher, not on the main thread.
        viewModelScope.launch(ioDispatcher) {
            getDeviceConfigTask(showLoader,this@CameraViewModel, deviceSerial, callback = callBack)
        }
    }

    fun getNightMode(cameraDataModel: CameraDataModel) {
        viewModelScope.launch(ioDispatcher) {
            getNightModeTask(cameraDataModel, this@CameraViewModel)
        }
    }

    /**
     * false is returned when the vendor returns null.
     */
    suspend fun setSleepMode(deviceSerial: String?, channelNo: Int, enabled: Boolean) =
        VendorManager.setSleepMode(
            CommonUtils.getDeviceTypeForSerial(deviceSerial), deviceSerial,
            channelNo, enabled
        ) ?: false

    fun getListItemPosition(mGridLayout: Boolean, column: Int, row: Int): Int {
        return if (mGridLayout)
            // In grid mode each column step adds 5, e.g. column 2, row 3 gives 3 + 2 * 5 = 13. In
            // list mode only the row is used.
            row + column * 5
        else row
    }

}
