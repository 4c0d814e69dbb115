package com.zalmevex.xsafesdk.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.FeatureResModel
import com.zalmevex.network.model.SensitivityData
import com.zalmevex.network.model.sdk.AreaData
import com.zalmevex.network.model.sdk.DeviceResData
import com.zalmevex.network.model.sdk.HumanDetectionResModel
import com.zalmevex.network.model.sdk.Mode
import com.zalmevex.network.model.sdk.MotionAreaResModel
import com.zalmevex.network.model.sdk.ScheduleData
import com.zalmevex.network.model.sdk.ScheduleModelRes
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.model.NotificationScheduleModel
import com.zalmevex.xsafesdk.model.OnBoardingWorkerModel
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.asyncMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.math.floor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraViewModel : BaseViewModel() {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    var cameraListLiveData = MutableLiveData<ArrayList<CameraDataModel>>()
    var deviceInfoLiveData = MutableLiveData<ArrayList<DeviceInfoModel>>()
    val nightMode: MutableLiveData<Int> = MutableLiveData<Int>()
    val eventDetection: MutableLiveData<Int> = MutableLiveData<Int>()
    val recordEvent: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val motionSensitivity: MutableLiveData<SensitivityData> = MutableLiveData<SensitivityData>()
    val devicePlaying: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val sdCardFormatted: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val motionAreaLiveData: MutableLiveData<DataState<AreaData?>> =
        MutableLiveData<DataState<AreaData?>>()
    val featureLiveData: MutableLiveData<DataState<FeatureResModel?>> =
        MutableLiveData<DataState<FeatureResModel?>>()
    val deviceStatusLiveData: MutableLiveData<DeviceResData?> =
        MutableLiveData<DeviceResData?>()
    var navigationPageValue: MutableLiveData<String> = MutableLiveData<String>()
    val missingOnboardList: MutableList<OnBoardingWorkerModel?> = mutableListOf()
    val refreshData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val progressHandler: Handler = Handler(Looper.getMainLooper())
    var lastCameraRestartTime: MutableMap<String, Long> = hashMapOf()
    val qualityLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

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

    private fun scheduleResMapToScheduleList(response: List<ScheduleData>?): Pair<ArrayList<NotificationScheduleModel>, Boolean> {
        val scheduleModelList: ArrayList<NotificationScheduleModel> = ArrayList()
        val type: Type =
            object : TypeToken<Map<String?, List<NotificationScheduleModel?>?>?>() {
            }.type

        var isAllDaysSame = false
        response?.forEach {
            val scheduleMapResult: Map<String, List<NotificationScheduleModel>> =
                Gson().fromJson(it.switches, type)

            val notiList = scheduleMapResult.getList()
            scheduleModelList.addAll(notiList)

            // Overwritten on each entry, so only the last schedule entry decides the flag. A null
            // or empty response returns an empty list and false.
            isAllDaysSame = it.day == "-127"
        }

        return Pair(scheduleModelList, isAllDaysSame)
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
}
