/*
 * A WorkManager coroutine worker that reads a JSON list of cameras from its input and applies a
 * fixed series of vendor SDK settings to each camera in turn. For each camera it sets the video
 * quality level, turns off the offline notification when it is on, sets the SD card recording
 * status, turns off alarms for defence cameras, and resets night mode for one device group. It
 * stops early, still reporting success, whenever the vendor SDK is not initialized.
 */
package com.zalmevex.xsafesdk.workManager

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.DeviceEzData
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.network.model.sdk.GraphicType
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.isProDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.delay

@HiltWorker
class CameraInactiveWork @AssistedInject constructor(@Assisted context: Context ,
                                                     @Assisted parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val cameraDataJson = inputData.getString("CAMERA_DATA")
        // The anonymous `TypeToken` subclass keeps the generic argument, so Gson builds
        // `CameraDataModel` elements rather than generic maps.
        val type = object : TypeToken<List<CameraDataModel>>() {}.getType()
        val cameraData = Gson().fromJson<List<CameraDataModel>>(cameraDataJson, type)

        // An uninitialized SDK ends the work as a success, so WorkManager does not retry it.
        if (!VendorManager.isVendorInitialized(DeviceType.EZVIZ)) {
            return Result.success()
        }

        // `map` is used only for its side effects. `return@map` skips just the current camera, and
        // the initialization check runs again before each camera.
        cameraData.map { camera ->
            if (!VendorManager.isVendorInitialized(DeviceType.EZVIZ)) {
                return@map
            }

            // Suspends for 100 ms between cameras without blocking the worker thread.
            delay(100)

            // A missing serial is passed to the SDK as an empty string.
            val serialNum = camera.deviceSerial ?: ""
            val deviceType = CommonUtils.getDeviceTypeForSerial(serialNum)
            val cameraNum = camera.cameraNum
            VendorManager.setVideoQualityLevel(deviceType, serialNum, cameraNum, 1)

            val deviceData = VendorManager.getSelectedDeviceInfo(deviceType, serialNum)
            // The offline notification is changed only when the device info is a `DeviceEzData`
            // whose `offlineNotify` is 1. That call always uses `DeviceType.EZVIZ` rather than the
            // derived `deviceType`.
            if (deviceData is DeviceEzData && deviceData.offlineNotify == 1) {
                VendorManager.setCamStatusNotification(DeviceType.EZVIZ, serialNum, false)
            }

            VendorManager.setSDCardRecordingStatus(deviceType, serialNum, cameraNum, 2)

            if (camera.isDefence) {
                VendorManager.setAlarmNotification(deviceType, serialNum, false)
            }

            // Night mode is only reset on active defence cameras
            val cameraDeviceType = camera.deviceType ?: ""
            if (VendorManager.mapDeviceGroup(cameraDeviceType) == DeviceGroup.ACTIVE_DEFENCE) {
                // A null night-mode response skips the reset. Otherwise the JSON is parsed into
                // `GraphicType`, and only `graphicType` 2 leads to `enableNightMode` with 0 and
                // the camera's pro flag.
                VendorManager.getNightMode(deviceType, serialNum, cameraNum)?.let {
                    val type = Gson().fromJson(it, GraphicType::class.java)
                    val graphicType = type.graphicType
                    if (graphicType == 2) {
                        val isProDevice = camera.isProDevice
                        VendorManager.enableNightMode(deviceType, serialNum, cameraNum, 0, isProDevice)
                    }
                }
            }
        }
        // Returns success once the loop completes, whatever the individual SDK calls returned.
        return Result.success()
    }
}
