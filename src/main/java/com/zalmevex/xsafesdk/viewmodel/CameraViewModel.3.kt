package com.zalmevex.xsafesdk.viewmodel

import android.content.Context
import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.data.DataComponents
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.OnBoardingWorkerModel
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.findDeviceData
import com.zalmevex.xsafesdk.utils.getDeviceDataList
import com.zalmevex.xsafesdk.utils.getToPx
import com.zalmevex.xsafesdk.workManager.ImageDownloaderWorker
import com.zalmevex.xsafesdk.workManager.OnBoardingWorker
import com.google.gson.Gson
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CameraViewModel : BaseViewModel() {

    var cameraImageLiveData: MutableLiveData<DataState<List<DeviceData>>> = MutableLiveData()
        private set
    private var deviceDataMap: MutableMap<String, DeviceData> = mutableMapOf()

    /**
     * Throws when the view model is created if the SDK component is not set.
     */
    private val appRepository: DataComponents = AirtelSDK.appComponent!!
    private val apiHelper: BaseUrlApiHelper? = AirtelSDK.apiHelper
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO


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
}
