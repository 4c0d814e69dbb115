package com.zalmevex.xsafesdk.viewmodel

import android.content.Context
import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.DataComponents
import com.zalmevex.analytics.logAppEvents
import com.zalmevex.analytics.logAppEventsWithDefaults
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.DeviceEzData
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.Array2D
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.RatingManager
import com.zalmevex.xsafesdk.utils.fetchFileName
import com.zalmevex.xsafesdk.utils.toBinary
import com.zalmevex.xsafesdk.utils.toDecimal
import com.zalmevex.xsafesdk.utils.toPx
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CameraViewModel(
    private val appRepository: DataComponents,
    private val ratingManager: RatingManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context
) : BaseViewModel() {

    val isReselectedScroll: MutableLiveData<Boolean> = MutableLiveData()
    val isAlarmOnLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val setMotionAreaLiveData = MutableLiveData<DataState<Any?>>()

    private val updateCamLiveData = MutableLiveData<DataState<BaseResponseModel?>>()

    private val switchStatusChanged = MutableLiveData<Boolean>()
    private val updateAudioFlow = MutableLiveData<Boolean>()
    private val verificationChange: MutableLiveData<Boolean> = MutableLiveData()

    // Time of the last restart per device serial
    private var lastCameraRestartTime: MutableMap<String, Long> = mutableMapOf()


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


}
