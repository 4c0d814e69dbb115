/*
 * Sends the app's device and account requests and turns their failures into the error type made by
 * NetworkUtils.wrapException. The token refresh goes through apiService, and every other call goes
 * through ezService. The four suspend methods return the response directly and rethrow a failure
 * as the wrapped exception. The flow methods are cold: each makes its single request only when
 * collected, and again on every new collection. They emit one value, and on failure they emit the
 * wrapped exception as an ordinary value, so collectors of Flow<Any> must check its type;
 * getDeviceConfig rethrows instead. The class keeps no state besides the two services, so the
 * calls can be made in any order.
 */
package com.zalmevex.network.apiHelper

import app.common.ErrorMessages
import app.error.NetworkUtils
import app.network.api.ApiService
import app.network.api.DeviceApi
import com.google.gson.Gson
import com.zalmevex.network.model.DeviceConfigResponseModel
import com.zalmevex.network.model.DeviceRestartRes
import com.zalmevex.network.model.sdk.GraphicType
import com.zalmevex.network.model.LoginResponseModel
import com.zalmevex.network.model.sdk.BaseEzModel
import com.zalmevex.network.model.sdk.CameraSignalStrengthResponse
import com.zalmevex.network.model.sdk.EZBaseModel
import com.zalmevex.network.model.sdk.FormatReqModel
import com.zalmevex.network.model.sdk.MotionSound
import com.zalmevex.network.model.sdk.MotionStatus
import com.zalmevex.network.model.sdk.ScheduleModelReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Both services are public vals, so callers can also reach apiService and ezService directly,
 * bypassing the wrapping done here.
 */
class EzApiHelper(val apiService: ApiService, val ezService: DeviceApi) {
    /**
     * Passes all four arguments through unchanged, followed by a fixed label; on success the
     * LoginResponseModel comes straight from apiService.refreshToken.
     */
    suspend fun getRefreshToken(
        accessToken: String,
        refreshToken: String,
        timestamp: Long,
        appBrand: String
    ): LoginResponseModel {
        try {
            return apiService.refreshToken(
                accessToken,
                refreshToken,
                timestamp,
                appBrand,
                "refreshTokenAPI"
            )
        } catch (e: Exception) {
            // Only this method supplies a custom message list (userNotFoundErrors) to
            // wrapException, so a failed refresh is reported with those messages while every other
            // method here passes null.
            throw NetworkUtils.wrapException(
                e,
                customErrorMessages = ErrorMessages.userNotFoundErrors
            )
        }
    }
    /**
     * Sends deviceId and cameraKey followed by a fixed literal and a label, and rethrows any
     * failure wrapped without custom messages.
     */
    suspend fun unRegisterToken(
        deviceId: String,
        cameraKey: String
    ): EZBaseModel {
        try {
            return ezService.unregisterPush(
                deviceId,
                cameraKey,
                "Acme",
                "ezvizUnregisterAPI"
            )
        } catch (e: Exception) {
            throw NetworkUtils.wrapException(
                e, customErrorMessages = null
            )
        }
    }

    suspend fun getWifiStrength(
        deviceId: String,
        token: String
    ): CameraSignalStrengthResponse {
        try {
            // The service takes the token before deviceId, the reverse of this method's parameter
            // order, so callers must not reorder the arguments to match the service.
            return ezService.getDeviceInfo(
                token,
                deviceId,
                "ezvizWifiStrengthAPI"
            )
        } catch (e: Exception) {
            throw NetworkUtils.wrapException(
                e, customErrorMessages = null
            )
        }
    }
    suspend fun restartDevice(token: String, channelNo: Int,deviceId: String): DeviceRestartRes {
        try {
            // deviceId fills both of the first two parameters; channelNo, token and the fixed
            // value 1 follow, so callers choose only the device, channel and token.
            return ezService.restartDevice(
                deviceId,
                deviceId,
                channelNo,
                token,
                1,
                "ezvizRestartCameraAPI"
            )
        } catch (e: Exception) {
            throw NetworkUtils.wrapException(
                e, customErrorMessages = null
            )
        }
    }

    fun setMotionStatus(
        model: MotionStatus
    ): Flow<Any> = flow<Any> {
        // The result of updateDefence is not kept; all request fields come from the MotionStatus
        // object in the order the service expects.
        ezService.updateDefence(
            model.isDefence, model.deviceSerial, model.appKey, model.accessToken, model.osVersion,
            model.netType, model.sdkVersion, model.featureCode, model.clientType,
            "ezvizMotionStatusAPI"
        )
        // Emits the input model rather than a response, so on success the collector gets back the
        // same MotionStatus it passed in. If updateDefence throws, this line is skipped and the
        // catch below emits the wrapped exception instead.
        this.emit(model)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun setMotionSound(
        model: MotionSound
    ): Flow<Any> = flow<Any> {
        // Same pattern as setMotionStatus, with model.type as the first field; the service
        // response is discarded and the MotionSound itself is emitted on success.
        ezService.setAlarmSound(
            model.type, model.deviceSerial, model.appKey, model.accessToken, model.osVersion,
            model.netType, model.sdkVersion, model.featureCode, model.clientType,
            "ezvizUpdateMotionAlarmAPI"
        )
        this.emit(model)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getAlarmData(
        startTime: Long,
        endTime: Long,
        deviceId: String,
        accessToken: String
    ): Flow<Any> = flow<Any> {
        // The service takes accessToken and deviceId first, then startTime before endTime, the
        // reverse of this method's parameter order.
        val response =
            ezService.listAlarms(accessToken, deviceId, startTime, endTime, "ezvizGetAlarmDataAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getSelectedDeviceInfo(
        bioDeviceModel: BaseEzModel
    ): Flow<Any> = flow<Any> {
        // All fields come from the BaseEzModel, so the caller must fill every one of them before
        // collecting.
        val response =
            ezService.getSdkDeviceInfo(
                bioDeviceModel.deviceSerial, bioDeviceModel.appKey, bioDeviceModel.accessToken,
                bioDeviceModel.osVersion, bioDeviceModel.netType, bioDeviceModel.sdkVersion,
                bioDeviceModel.featureCode, bioDeviceModel.clientType,
                "ezvizGetSelectedDeviceInfoAPI"
            )
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun setCamStatusNotification(
        enable: Int,
        deviceId: String,
        token: String
    ): Flow<Any> = flow<Any> {
        // enable is forwarded unchanged as an Int; this method does not check its range.
        val response =
            ezService.setNotifySwitch(token, deviceId, enable, "ezvizSetNotificationCameraOfflineAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun setFlipMode(
        channelNumber: Int,
        deviceId: String,
        camToken: String
    ): Flow<Any> = flow<Any> {
        // The fourth argument is fixed at 2, so this helper can send only that one mirror command,
        // whatever state the camera is in.
        val response =
            ezService.setPtzMirror(camToken, deviceId, channelNumber, 2, "ezvizSetFlipCameraAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getDeviceStatus(
        channelNo: Int,
        deviceId: String,
        token: String,
    ): Flow<Any> = flow<Any> {
        // The token goes first here, while setCameraStatusOption and setAlarm put deviceId first;
        // each method follows its own service signature.
        val response =
            ezService.getDeviceStatus(token, deviceId, channelNo, "ezvizGetSDCardStatusAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }
    fun setCameraStatusOption(
        deviceId: String,
        channelNo: Int,
        enable: Int,
        type: Int,
        token: String,
        model: String
    ): Flow<Any> = flow<Any> {
        // The service order is deviceId, channelNo, enable, type, token, which differs from this
        // method's parameter order.
        val response =
            ezService.setSwitchStatus(deviceId, channelNo, enable, type, token, "ezvizSetCameraStatusOptionAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun setAlarm(
        channelNo: Int,
        enable: Int,
        deviceId: String,
        token: String
    ): Flow<Any> = flow<Any> {
        // deviceId and channelNo are each sent twice, in the first two positions and again after
        // the token; enable comes last before the label.
        val response =
            ezService.sendAlarm(deviceId, channelNo, token, deviceId, channelNo, enable, "ezvizSetADAlarmAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getImageData(
        channelNo: Int,
        devSerial: String,
        token: String,
    ): Flow<Any> = flow<Any> {
        // Emits whatever captureImage returns; this method does not read or check the response.
        val response =
            ezService.captureImage(token, devSerial, channelNo, "ezvizCaptureImageAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun setMotionForDevice(
        deviceId: String,
        token: String,
        channelNo: Int,
        isPrivacyEnable: String
    ): Flow<Any> = flow<Any> {
        // isPrivacyEnable is a String and is passed as-is in the fourth position, after token,
        // deviceId and channelNo.
        val response =
            ezService.setMotionDetect(token, deviceId, channelNo, isPrivacyEnable, "ezvizSetDetectionZoneAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getMotionForDevice(
        channelNo: Int,
        deviceId: String,
        token: String
    ): Flow<Any> = flow<Any> {
        val response =
            ezService.getMotionDetect(token, deviceId, channelNo, "ezvizGetDetectionZoneAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getMotionSensitivity(
        deviceId: String,
        token: String
    ): Flow<Any> = flow<Any> {
        // No channel is sent, unlike setMotionSensitivity, which takes channelNo, type and value.
        val response =
            ezService.getAlgorithmConfig(token, deviceId, "ezvizGetMotionSensitivityAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun setMotionSensitivity(
        deviceId: String,
        token: String,
        channelNo: Int,
        type: Int,
        value: Int
    ): Flow<Any> = flow<Any> {
        // type and value are forwarded without range checks, after token, deviceId and channelNo.
        val response =
            ezService.setAlgorithmConfig(token, deviceId, channelNo, type, value, "ezvizSetMotionDetectionSensitivityAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getSDCardRecordingStatus(
        channelNo: Int,
        deviceId: String,
        token: String,
    ): Flow<Any> = flow<Any> {
        // Reads the "Record_Mode" key, the same key that setSDCardRecordingStatus writes; the read
        // goes through getDeviceKeyValueInfo while the write uses updateDeviceKeyValue.
        val response =
            ezService.getDeviceKeyValueInfo(deviceId, channelNo, token, "Record_Mode", "ezvizGetSDCardRecordingStatusAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun setSDCardRecordingStatus(
        channelNo: Int,
        cmd: Int,
        deviceId: String,
        token: String,
    ): Flow<Any> = flow<Any> {
        // The value is built as raw JSON by string templating: cmd = 1 gives {"mode":1}. cmd is an
        // Int, so it is written as a number with no quotes.
        val response =
            ezService.updateDeviceKeyValue(deviceId, channelNo, token, "Record_Mode", "{\"mode\":$cmd}", "ezvizSetSDCardRecordingStatusAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getHumanDetection(
        channelNo: Int, deviceId: String,
        token: String
    ): Flow<Any> = flow<Any> {
        // Reads the "Alarm_DetectHumanCar" key through getDeviceKeyValue, a different call from
        // the getDeviceKeyValueInfo used for the recording status.
        val response =
            ezService.getDeviceKeyValue(deviceId, channelNo, token, "Alarm_DetectHumanCar", "ezvizGetHumanDetectionAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun setHumanDetection(
        channelNo: Int,
        enable: Int,
        deviceId: String,
        token: String
    ): Flow<Any> = flow<Any> {
        // Writes the same key as getHumanDetection, with a JSON body built by templating: enable =
        // 0 gives {"type":0}.
        val response =
            ezService.setDeviceKeyValue(deviceId, channelNo, token, "Alarm_DetectHumanCar", "{\"type\":$enable}", "ezvizSetHumanDetectionAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getScheduleCamera(
        startTime: String,
        deviceId: String,
        token: String
    ): Flow<Any> = flow<Any> {
        // startTime is a String here, not a Long as in the video methods, and is passed through
        // without parsing.
        val response =
            ezService.getDefencePlanBatch(token, deviceId, startTime, "ezvizGetScheduleCameraAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun setScheduleCamera(
        deviceId: String,
        schedule: ScheduleModelReq
    ): Flow<Any> = flow<Any> {
        // No token is sent with this request; the ScheduleModelReq is handed to the service whole,
        // next to deviceId.
        val response =
            ezService.setDefencePlanBatch(deviceId, schedule, "ezvizSetScheduleCameraAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun deleteCloudVideo(
        devChannelNo: Int,
        endTime: Long,
        startTime: Long,
        deviceId: String,
        token: String
    ): Flow<Any> = flow<Any> {
        // The parameters are declared endTime then startTime, but the service gets startTime then
        // endTime, followed by the channel and the fixed value 2.
        val response =
            ezService.manageCloudVideo(token, deviceId, startTime, endTime, devChannelNo, 2, "ezvizDeleteCloudVideoAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getVideosForDate(
        deviceId: String,
        token: String,
        channelNo: Int,
        endTime: Long,
        startTime: Long,
        videoType: Int
    ): Flow<Any> = flow<Any> {
        // Like deleteCloudVideo, endTime is declared before startTime but sent after it; videoType
        // comes last before the label.
        val response =
            ezService.getVideoByTime(token, deviceId, channelNo, startTime, endTime, videoType, "ezvizGetVideosForDateAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun formatSDCard(
        formatReqModel: FormatReqModel
    ): Flow<Any> = flow<Any> {
        // Every request field comes from FormatReqModel, in the service's order, with diskIndex
        // second and the version fields last.
        val response =
            ezService.formatDisk(
                formatReqModel.deviceSerial, formatReqModel.diskIndex, formatReqModel.appKey, formatReqModel.accessToken,
                formatReqModel.osVersion, formatReqModel.netType, formatReqModel.sdkVersion, formatReqModel.featureCode,
                formatReqModel.clientType, formatReqModel.isNewVersion, formatReqModel.cameraNo, formatReqModel.appName,
                formatReqModel.version, "ezvizFormatSDCardAPI"
            )
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun getNightMode(
        channelNo: Int,
        deviceId: String,
        token: String,
    ): Flow<Any> = flow<Any> {
        // Reads the "NightVision_Model" key that enableNightMode writes; deviceId is passed twice,
        // once before the channel and once after the token.
        val response =
            ezService.getKeyValueBySerial(deviceId, channelNo, "NightVision_Model", token, deviceId, "ezvizGetNightModeAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    fun enableNightMode(
        deviceId: String,
        appKey: String,
        channelNo: Int,
        model: Int,
        enable: Boolean
    ): Flow<Any> = flow<Any> {
        // appKey fills the third position and deviceId fills both the first and fourth; the value
        // is the JSON of a GraphicType built just below.
        val response =
            ezService.setDeviceKeyValueBySerial(
                deviceId, channelNo, appKey, deviceId, "NightVision_Model",
                Gson().toJson(GraphicType().apply {
                    // graphicType is always set from model, whatever the value of enable.
                    graphicType = model
                    // With enable true the body also gets luminance 50 and duration 20; for
                    // example, model = 1 gives those two values along with graphicType 1. With
                    // enable false, only graphicType is set here and the other fields keep
                    // GraphicType's own initial values.
                    if (enable) {
                        luminance = 50
                        duration = 20
                    }
                }),
                "ezvizEnableNightModeAPI"
            )
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    /** EzvizManager reads meta and switchInfos from the answer, so failures are thrown, not emitted. */
    fun getDeviceConfig(
        model: String,
        token: String,
    ): Flow<DeviceConfigResponseModel> = flow {
        val response =
            ezService.getSwitchStatusList(
                model,
                token,
                "ezvizGetDeviceConfigAPI"
            )
        // The flow is typed DeviceConfigResponseModel, so the catch below cannot emit a wrapped
        // error; a failure surfaces as an exception from collect.
        this.emit(response)
    }.catch { exception ->
        throw NetworkUtils.wrapException(exception, null)
    }

    fun setDefence(
        channelNo: Int,
        deviceId: String,
        value: String
    ): Flow<Any> = flow<Any> {
        // No token is sent; value is a String forwarded as-is, with channelNo after it.
        val response =
            ezService.setDefence(deviceId, value, channelNo, "ezvizSetAllNotificationAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }

    /**
     * model carries the camera API token.
     */
    fun upgradeStatus(
        deviceId: String,
        model: String
    ): Flow<Any> = flow<Any> {
        // The token-carrying model is sent first, then deviceId; the response is emitted
        // unchanged.
        val response =
            ezService.upgradeDevice(model, deviceId, "ezvizGetUpgradeStatusAPI")
        this.emit(response)
    }.catch { exception ->
        emit(
            NetworkUtils.wrapException(
                exception,
                customErrorMessages = null
            )
        )
    }
}
