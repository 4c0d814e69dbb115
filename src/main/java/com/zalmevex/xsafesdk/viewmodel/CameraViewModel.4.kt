package com.zalmevex.xsafesdk.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.vision.base.QueryCallable
import app.data.DataComponents
import com.zalmevex.database.dataBase.model.CameraEZCache
import com.zalmevex.database.dataBase.model.CameraMWCache
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.ImageCache
import com.zalmevex.xsafesdk.utils.asyncMap
import com.zalmevex.xsafesdk.utils.coverFolder
import com.zalmevex.xsafesdk.utils.getBitmap
import com.zalmevex.xsafesdk.utils.saveToFileLocation
import com.zalmevex.xsafesdk.utils.toArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CameraViewModel(
    private val appRepository: DataComponents,
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context
) : BaseViewModel() {
    val cameraNameUpdateLiveData = MutableLiveData<String>()
    var cameraListLiveData = MutableLiveData<ArrayList<CameraDataModel>>()
    val deviceConfig = MutableLiveData<CameraOption>()
    var cameraImageLiveData = MutableLiveData<DataState<List<DeviceData>>>()
    val cameraListLoadError = MutableLiveData<Boolean>()
    val currentVideoPos = MutableLiveData<Int>()
    val deleteDeviceLiveData = MutableLiveData<DataState<BaseResponseModel>>()
    var deviceDataMap: Map<String, DeviceData>? = null
    val countDownLiveData = MutableLiveData<Pair<Boolean, Int>>()
    var countdown: Int = 0

    val cameraLoadedFromCache = MutableLiveData<Boolean>()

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

}
