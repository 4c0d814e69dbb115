package com.zalmevex.xsafesdk.viewmodel

import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.DataComponents
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.NotificationScheduleModel
import com.zalmevex.xsafesdk.utils.Array2D
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.toDecimal
import com.zalmevex.xsafesdk.utils.customViews.ZoneView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.Date

class CameraViewModel(
    private val appRepository: DataComponents,
    private val ioDispatcher: CoroutineDispatcher

) : BaseViewModel() {

    var navigationPageValue: MutableLiveData<String> = MutableLiveData()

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

}
