package com.zalmevex.xsafesdk.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import com.zalmevex.database.dataBase.model.CameraEZCache
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.videos.EntityInserter
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.network.model.sdk.ScheduleData
import com.zalmevex.network.model.sdk.ScheduleModelReq
import com.zalmevex.network.model.sdk.TimePlan
import com.zalmevex.network.model.sdk.WeekPlan
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.model.NotificationScheduleModel
import com.zalmevex.xsafesdk.utils.appendMakeDigits
import com.zalmevex.xsafesdk.utils.asyncMap
import com.zalmevex.xsafesdk.utils.findDeviceData
import com.zalmevex.xsafesdk.utils.getDeviceDataList
import com.zalmevex.xsafesdk.utils.isPostPaid
import com.zalmevex.xsafesdk.utils.isStop
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.data.DataComponents

class CameraViewModel(
    private val appRepository: DataComponents,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    var cameraListLiveData = MutableLiveData<ArrayList<CameraDataModel>>()
    val loading = MutableLiveData<Boolean>()
    private val isAlarmOnLiveData = MutableLiveData<Boolean>()
    private val countDownLiveData = MutableLiveData<Pair<Boolean, Int>>()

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

}
