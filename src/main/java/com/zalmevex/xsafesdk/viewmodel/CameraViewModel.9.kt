package com.zalmevex.xsafesdk.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.network.model.SensitivityData
import com.zalmevex.network.model.UpdateCamNameRequestModel
import com.zalmevex.network.model.sdk.DeviceEzData
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.RatingManager
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.customViews.DispatchRunnable
import com.zalmevex.xsafesdk.utils.isToday
import app.data.DataComponents
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class CameraViewModel @Inject constructor(
    private val appRepository: DataComponents,
    private val apiHelper: BaseUrlApiHelper? = null,
    private val ioDispatcher: CoroutineDispatcher,
    private val ratingManager: RatingManager,
) : BaseViewModel() {

    /**
     * Live data holding the state of the camera name update request
     * */
    val updateCamLiveData = MutableLiveData<DataState<BaseResponseModel>>()

    /**
     * Live data list of the cached cameras
     * */
    var cameraListLiveData = MutableLiveData<ArrayList<CameraDataModel>>()

    val motionSensitivity = MutableLiveData<SensitivityData>()

    val verificationChange = MutableLiveData(false)

    private var countdown = 60
    private val progressHandler = Handler(Looper.getMainLooper())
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
