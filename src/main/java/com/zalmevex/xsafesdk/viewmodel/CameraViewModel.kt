package com.zalmevex.xsafesdk.viewmodel

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.analytics.logAppEvents
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.network.model.FeatureResModel
import com.zalmevex.network.model.SensitivityData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.sdk.AreaData
import com.zalmevex.network.model.sdk.DeviceResData
import com.zalmevex.network.model.sdk.TimePlan
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.model.NotificationScheduleModel
import com.zalmevex.xsafesdk.model.OnBoardingWorkerModel
import com.zalmevex.xsafesdk.utils.Array2D
import com.zalmevex.xsafesdk.utils.RatingManager
import com.zalmevex.xsafesdk.utils.di.IoDispatcher
import com.zalmevex.xsafesdk.utils.di.MainDispatcher
import com.zalmevex.xsafesdk.utils.isSubscribed
import com.zalmevex.xsafesdk.utils.toDecimal
import app.data.DataComponents
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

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
    val deleteDeviceLiveData = h.d<DataState<BaseResponseModel>>(DataState.Init)
    val setMotionAreaLiveData = h.d<DataState<Any?>>(DataState.Init)
    val motionAreaLiveData = h.d<DataState<AreaData>>(DataState.Init)
    val featureLiveData = h.d<DataState<FeatureResModel>>(DataState.Init)
    val updateCamLiveData = h.d<DataState<BaseResponseModel>>(DataState.Init)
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
                time = timePlan.beginTime ?: ""
            }
            endTime = NotificationScheduleModel.NotificationTime().apply {
                time = timePlan.endTime ?: ""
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
            val array2D = Array2D<Int>(18, 22, { 0 })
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
}
