package com.zalmevex.xsafesdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.AreaData
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.UiText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CameraViewModel : BaseViewModel() {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private var cameraListLiveData = MutableLiveData<ArrayList<CameraDataModel>>()
    private var deviceDataMap: MutableMap<String, DeviceData> = mutableMapOf()
    private var deviceInfoLiveData: MutableLiveData<ArrayList<DeviceInfoModel>> =
        MutableLiveData<ArrayList<DeviceInfoModel>>()

    private var cameraImageLiveData: MutableLiveData<DataState<List<DeviceData>>> =
        MutableLiveData<DataState<List<DeviceData>>>(DataState.Init)

    //--------Camera setting live Data--------- START
    private val motionAreaLiveData = MutableLiveData<DataState<AreaData?>>(DataState.Init)

    //--------Camera setting live Data--------- END
    private var countdown: Int = 0
    private var lastCameraRestartTime: MutableMap<String, Long> = mutableMapOf()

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


}
