/*
 * Declares Retrofit suspend endpoints for device state, alarms, recordings, defence schedules,
 * motion settings and key-value device configuration, each returning a parsed response model.
 * Every route begins with a slash, so Retrofit resolves it against the host root and ignores any
 * path in the base URL. Every method ends with a String @Tag that Retrofit attaches to the OkHttp
 * request, where interceptors can read it. Most methods send accessToken as a header, but
 * getDeviceInfo, sendAlarm, formatDisk, restartDevice and unregisterPush send it as a form field,
 * so each call must follow its own signature.
 */
package app.network.api

import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.DeviceConfigResponseModel
import com.zalmevex.network.model.DeviceRestartRes
import com.zalmevex.network.model.MotionSensitivityResponseModel
import com.zalmevex.network.model.sdk.AlarmResponse
import com.zalmevex.network.model.sdk.CameraSignalStrengthResponse
import com.zalmevex.network.model.sdk.DeviceInfoMain
import com.zalmevex.network.model.sdk.DeviceResModel
import com.zalmevex.network.model.sdk.EZBaseModel
import com.zalmevex.network.model.sdk.EzvizResModel
import com.zalmevex.network.model.sdk.ImageResponseModel
import com.zalmevex.network.model.sdk.MotionAreaResModel
import com.zalmevex.network.model.sdk.ScheduleModelReq
import com.zalmevex.network.model.sdk.ScheduleModelRes
import com.zalmevex.network.model.sdk.ValueInfoBaseModel
import com.zalmevex.network.model.sdk.VideoDataResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Tag

/**
 * Retrofit generates the implementation from these annotations. Each suspend call throws
 * HttpException for a non-2xx status and IOException on a transport failure, so callers handle
 * both.
 */
interface DeviceApi {



    /**
     * isDefence is a String here, while setDefence sends it as an Int. All device data goes in the
     * query string and only the token is a header, so the POST has an empty body.
     */
    @POST("/api/device/updateDefence")
    suspend fun updateDefence(
        @Query("isDefence") enable: String,
        @Query("deviceSerial") deviceSerial: String,
        @Query("appKey") appKey: String,
        @Header("accessToken") accessToken: String?,
        @Query("osVersion") osVersion: String,
        @Query("netType") netType: String,
        @Query("sdkVersion") sdkVersion: String,
        @Query("featureCode") featureCode: String,
        @Query("clientType") clientType: String,
        @Tag tag: String
    ): EzvizResModel

    /**
     * Form-encoded, so token and serial travel in the request body. Retrofit leaves out a null
     * field instead of sending it empty. The reply is parsed into CameraSignalStrengthResponse.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/info")
    suspend fun getDeviceInfo(
        @Field("accessToken") accessToken: String?,
        @Field("deviceSerial") deviceSerial: String?,
        @Tag tag: String
    ): CameraSignalStrengthResponse


    /**
     * Uses the same query set as updateDefence and setAlarmSound: appKey, osVersion, netType,
     * sdkVersion, featureCode and clientType. All of these are non-null Strings, so the caller
     * must supply each one.
     */
    @POST("/api/sdk/device/info")
    suspend fun getSdkDeviceInfo(
        @Query("deviceSerial") deviceSerial: String,
        @Query("appKey") appKey: String,
        @Header("accessToken") accessToken: String?,
        @Query("osVersion") osVersion: String,
        @Query("netType") netType: String,
        @Query("sdkVersion") sdkVersion: String,
        @Query("featureCode") featureCode: String,
        @Query("clientType") clientType: String,
        @Tag tag: String
    ): DeviceInfoMain




    /**
     * deviceSerial and channelNo each appear twice, once as path segments and once as form fields,
     * and nothing here checks that the pairs agree. For example, serial AB1 on channel 1 gives
     * /api/route/alarm/devices/AB1/1/sendAlarm.
     */
    @FormUrlEncoded
    @PUT("/api/route/alarm/devices/{deviceSerial}/{channelNo}/sendAlarm")
    suspend fun sendAlarm(
        @Path("deviceSerial") deviceSerial: String,
        @Path("channelNo") channelNo: Int,
        @Field("accessToken") accessToken: String,
        @Field("deviceSerial") queryDeviceSerial: String,
        @Field("channelNo") queryChannelNo: Int,
        @Field("enable") enable: Int,
        @Tag tag: String
    ): EZBaseModel


    /**
     * Only accessToken is a form field; every other value goes in the query string. Retrofit
     * writes non-String values with toString, so version 2.0f becomes "2.0" and isNewVersion true
     * becomes "true".
     */
    @FormUrlEncoded
    @POST("/api/device/format/disk")
    suspend fun formatDisk(
        @Query("deviceSerial") deviceSerial: String,
        @Query("diskIndex") diskIndex: Int,
        @Query("appKey") appKey: String,
        @Field("accessToken") accessToken: String,
        @Query("osVersion") osVersion: String,
        @Query("netType") netType: String,
        @Query("sdkVersion") sdkVersion: String,
        @Query("featureCode") featureCode: String,
        @Query("clientType") clientType: String,
        @Query("isNewVersion") isNewVersion: Boolean,
        @Query("cameraNo") cameraNo: Int,
        @Query("appName") appName: String,
        @Query("version") version: Float,
        @Tag tag: String
    ): EzvizResModel

    //Alarm APIs

    @POST("/api/lapp/alarm/device/list")
    suspend fun listAlarms(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Tag tag: String
    ): AlarmResponse


    /**
     * A DELETE with no body; the time window, seqId and storageVersion are all query parameters.
     * The Long times are sent as decimal text exactly as given, so the caller must already use the
     * unit the server reads.
     */
    @DELETE("/api/v3/open/cloud/video/cloud/manage")
    suspend fun manageCloudVideo(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("seqId") seqId: Int,
        @Query("storageVersion") storageVersion: Int,
        @Tag tag: String
    ): EZBaseModel

    /**
     * isDefence is an Int sent as decimal text. A null deviceSerial drops that query parameter
     * entirely rather than sending it empty.
     */
    @POST("/api/lapp/device/defence/set")
    suspend fun setDefence(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("isDefence") isDefence: Int,
        @Tag tag: String
    ): BaseResponseModel


    /**
     * Asks for one channel's recordings between startTime and endTime. recType is passed through
     * unchecked.
     */
    @POST("/api/lapp/video/by/time")
    suspend fun getVideoByTime(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("channelNo") channelNo: Int,
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("recType") recType: Int,
        @Tag tag: String
    ): VideoDataResponse

    /**
     * Sends only the token header and serial query, so the POST has an empty body.
     */
    @POST("/api/lapp/device/upgrade")
    suspend fun upgradeDevice(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Tag tag: String
    ): BaseResponseModel

    //Schedule APIs

    @POST("/api/lapp/device/defence/plan/batch/get")
    suspend fun getDefencePlanBatch(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("channelNo") channelNo: String?,
        @Tag tag: String
    ):ScheduleModelRes


    @POST("/api/lapp/device/defence/plan/batch/set")
    suspend fun setDefencePlanBatch(
        @Header("accessToken") accessToken: String?,
        @Body scheduleModelReq: ScheduleModelReq,
        @Tag tag: String
    ): BaseResponseModel

    //Motion APIs

    @POST("/api/lapp/device/algorithm/config/set")
    suspend fun setAlgorithmConfig(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("channelNo") channelNo: Int,
        @Query("type") type: Int,
        @Query("value") value: Int,
        @Tag tag: String
    ): BaseResponseModel

    /**
     * Reads by serial alone, whereas setAlgorithmConfig also sends channelNo, type and value as
     * Int queries.
     */
    @POST("/api/lapp/device/algorithm/config/get")
    suspend fun getAlgorithmConfig(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Tag tag: String
    ): MotionSensitivityResponseModel

    /**
     * area is a non-null String sent as a query parameter. Retrofit percent-encodes it, so the
     * caller passes raw text.
     */
    @POST("/api/lapp/device/motion/detect/set")
    suspend fun setMotionDetect(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("channelNo") channelNo: Int,
        @Query("area") area: String,
        @Tag tag: String
    ): BaseResponseModel

    /**
     * Reads the motion area of a single channel into MotionAreaResModel.
     */
    @POST("/api/lapp/device/motion/detect/get")
    suspend fun getMotionDetect(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("channelNo") channelNo: Int,
        @Tag tag: String
    ): MotionAreaResModel

    //DeviceStatus

    @POST("/api/lapp/device/status/get")
    suspend fun getDeviceStatus(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("channelNo") channelNo: Int,
        @Tag tag: String
    ): DeviceResModel

    //DeviceConfig

    @FormUrlEncoded
    @PUT("/api/route/deviceconfig/v3/devconfig/v1/keyValue/{deviceSerial}/{channelNo}/op")
    suspend fun setDeviceKeyValue(
        @Path("deviceSerial") deviceSerial: String,
        @Path("channelNo") channelNo: Int,
        @Header("accessToken") accessToken: String?,
        @Query("key") type: String,
        @Field(encoded = true, value = "value") value: String?,
        @Tag tag: String
    ): EZBaseModel

    /**
     * Same route as setDeviceKeyValue, read with GET, with the key sent as a query parameter.
     * deviceSerial is non-null here, while getDeviceKeyValueInfo declares it nullable. A null path
     * value makes Retrofit throw IllegalArgumentException while building the request.
     */
    @GET("/api/route/deviceconfig/v3/devconfig/v1/keyValue/{deviceSerial}/{channelNo}/op")
    suspend fun getDeviceKeyValue(
        @Path("deviceSerial") deviceSerial: String,
        @Path("channelNo") channelNo: Int,
        @Header("accessToken") accessToken: String?,
        @Query("key") type: String,
        @Tag tag: String
    ): ValueInfoBaseModel

    /**
     * All four values are path segments: serial AB1, channel 1, enable 1 and type 3 yield
     * .../toB/AB1/1/1/3/switchStatus. Nothing else is sent besides the token header.
     */
    @POST("/api/route/deviceconfig/v3/deviceconfig/v1/toB/{deviceSerial}/{channelNo}/{enable}/{type}/switchStatus")
    suspend fun setSwitchStatus(
        @Path("deviceSerial") deviceSerial: String,
        @Path("channelNo") channelNo: Int,
        @Path("enable") enable: Int,
        @Path("type") type: Int,
        @Header("accessToken") accessToken: String?,
        @Tag tag: String
    ): EZBaseModel


    /**
     * Lists switch states for a whole device; no channel is part of the route.
     */
    @GET("/api/route/deviceconfig/v3/deviceconfig/v1/toB/{deviceSerial}/switch/status/list")
    suspend fun getSwitchStatusList(
        @Path("deviceSerial") deviceSerial: String,
        @Header("accessToken") accessToken: String?,
        @Tag tag: String
    ): DeviceConfigResponseModel

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/api/route/deviceconfig/api/device/v2/sysOper/{deviceSerial}")
    suspend fun restartDevice(
        @Path("deviceSerial") deviceSerial: String,
        @Field("deviceSerial") queryDeviceSerial: String,
        @Field("oper") oper: Int,
        @Field("accessToken") accessToken: String?,
        @Field("delay") delay: Int,
        @Tag tag: String
    ): DeviceRestartRes

    /**
     * All three fields are nullable, and Retrofit omits each null one, so an all-null call posts
     * an empty form.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/api/route/push/v3/push/unregister")
    suspend fun unregisterPush(
        @Field("accessToken") accessToken: String?,
        @Field("clientSign") clientSign: String?,
        @Field("appId") appId: String?,
        @Tag tag: String
    ): EZBaseModel


    /**
     * Same GET route as getDeviceKeyValue. Its nullable deviceSerial still fails request building
     * when null, because Retrofit rejects null path values.
     */
    @GET("/api/route/deviceconfig/v3/devconfig/v1/keyValue/{deviceSerial}/{channelNo}/op")
    suspend fun getDeviceKeyValueInfo(
        @Path("deviceSerial") deviceSerial: String?,
        @Path("channelNo") channelNo: Int,
        @Header("accessToken") accessToken: String?,
        @Query("key") type: String,
        @Tag tag: String
    ): ValueInfoBaseModel

    /**
     * encoded = true makes Retrofit write value into the form body as given, so it must already be
     * URL-encoded; a raw '&' or '=' would break the form apart. A null type drops the key query
     * parameter.
     */
    @FormUrlEncoded
    @PUT("/api/route/deviceconfig/v3/devconfig/v1/keyValue/{deviceSerial}/{channelNo}/op")
    suspend fun updateDeviceKeyValue(
        @Path("deviceSerial") deviceSerial: String?,
        @Path("channelNo") channelNo: Int,
        @Header("accessToken") accessToken: String?,
        @Query("key") type: String?,
        @Field(encoded = true, value = "value") value: String?,
        @Tag tag: String
    ): EZBaseModel

    /**
     * Like updateDeviceKeyValue, but also sends the serial as a deviceSerial query parameter next
     * to the path segment.
     */
    @FormUrlEncoded
    @PUT("/api/route/deviceconfig/v3/devconfig/v1/keyValue/{deviceSerial}/{channelNo}/op")
    suspend fun setDeviceKeyValueBySerial(
        @Path("deviceSerial") deviceSerial: String?,
        @Path("channelNo") channelNo: Int,
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") queryDeviceSerial: String?,
        @Query("key") key: String?,
        @Field(encoded = true, value = "value") value: String?,
        @Tag tag: String
    ): EZBaseModel


    /**
     * Read counterpart of setDeviceKeyValueBySerial. Here key is non-null, while the serial query
     * may be null and is then omitted.
     */
    @GET("/api/route/deviceconfig/v3/devconfig/v1/keyValue/{deviceSerial}/{channelNo}/op")
    suspend fun getKeyValueBySerial(
        @Path("deviceSerial") deviceSerial: String?,
        @Path("channelNo") channelNo: Int,
        @Query("key") key: String,
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") queryDeviceSerial: String?,
        @Tag tag: String
    ): ValueInfoBaseModel


    /**
     * enable is an Int query written as decimal text.
     */
    @POST("/api/lapp/device/notify/switch")
    suspend fun setNotifySwitch(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("enable") enable: Int,
        @Tag tag: String
    ): BaseResponseModel


    /**
     * type is listed first but is just another Int query alongside the shared appKey and client
     * fields.
     */
    @POST("/api/lapp/device/alarm/sound/set")
    suspend fun setAlarmSound(
        @Query("type") type: Int,
        @Query("deviceSerial") deviceSerial: String,
        @Query("appKey") appKey: String,
        @Header("accessToken") accessToken: String?,
        @Query("osVersion") osVersion: String,
        @Query("netType") netType: String,
        @Query("sdkVersion") sdkVersion: String,
        @Query("featureCode") featureCode: String,
        @Query("clientType") clientType: String,
        @Tag tag: String
    ): BaseResponseModel


    /**
     * Requests a capture from one channel and returns it parsed into ImageResponseModel.
     */
    @POST("/api/lapp/device/capture")
    suspend fun captureImage(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("channelNo") channelNo: Int,
        @Tag tag: String
    ): ImageResponseModel


    /**
     * command is an Int query passed through without any range check here.
     */
    @POST("/api/lapp/device/ptz/mirror")
    suspend fun setPtzMirror(
        @Header("accessToken") accessToken: String?,
        @Query("deviceSerial") deviceSerial: String?,
        @Query("channelNo") channelNo: Int,
        @Query("command") command: Int,
        @Tag tag: String
    ): BaseResponseModel

}
