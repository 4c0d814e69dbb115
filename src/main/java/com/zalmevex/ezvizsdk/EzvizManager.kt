/*
 * Wraps the EZGlobalSDK video SDK and the EzPlayer registry behind one injectable class used for
 * live streams, playback, record searches, device lists and device settings. Before most SDK
 * calls, isTokenValid loads the access token kept in an encrypted LoginData record into the SDK.
 * When the stored expiry is not after the end of today, or the stored token is empty, it asks a
 * REST endpoint for a new token through refreshToken. A BaseException from a wrapped call goes
 * through retry, which uses a per-method marker in retryMap to allow exactly one repeat and may
 * refresh or reload the token first. Outcomes the UI must act on are posted to statusLiveData, and
 * the companion object holds stateless status-code and model lookups.
 */
package com.zalmevex.ezvizsdk

import android.graphics.SurfaceTexture
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.zalmevex.analytics.logAppEvents
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.database.dataStore.readEncryptedUser
import com.zalmevex.database.dataStore.readFcmToken
import com.zalmevex.database.dataStore.readMobileNumber
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.ezvizsdk.Constants.CameraDeviceType
import com.zalmevex.ezvizsdk.Constants.CameraGroup
import com.zalmevex.ezvizsdk.Constants.LiveFeedError
import com.zalmevex.ezvizsdk.Constants.PublicParam
import com.zalmevex.xsafesdk.utils.di.IoDispatcher
import com.zalmevex.ezvizsdk.feedPlayer.EzPlayer
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.EzApiHelper
import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.SwitchInfo
import com.zalmevex.network.model.sdk.BaseEzModel
import com.zalmevex.network.model.sdk.CameraType
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.network.model.sdk.StatusEnum
import com.google.gson.Gson
import com.videogo.exception.BaseException
import com.videogo.openapi.EZGlobalSDK
import com.videogo.openapi.bean.EZCloudRecordFile
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.util.Utils
import io.sentry.Sentry
import io.sentry.protocol.User
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.singleOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.BreadcrumbLogger
import app.data.DataComponents

class EzvizManager @Inject constructor(
    private val appSdk: EZGlobalSDK,
    private val appRepository: DataComponents,
    private val ezApiHelper: EzApiHelper,
    private val gsonBuilder: Gson,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Starts a background coroutine that hands the stored access token to the SDK; the constructor
     * returns before it finishes, so early calls depend on isTokenValid loading the token itself.
     */
    init {
        setAccessToken()
    }

    /**
     * Results of refreshToken; handleResponse turns each one into a status post and a Boolean, and
     * WAITING (another refresh already running) counts as success.
     */
    enum class RefreshToken {
        SUCCESS, LOGOUT, NETWORK, FAILURE, WAITING
    }

    /**
     * Selects which field of the decrypted LoginData fetchDataForKey returns: the ezviz access
     * token or expiry, or the surveillance auth token or account id.
     */
    enum class FetchKey {
        ACCESS_TOKEN, AUTH_TOKEN, AUTH_ID, EXPIRY_TIME
    }

    /**
     * Set just before the refresh request is built and cleared before each return inside
     * refreshToken's try and catch, so a second caller gets WAITING instead of starting a parallel
     * request.
     */
    private var isRefreshAPILoading = false

    /**
     * Holds markers keyed by operation name, such as "ezvizLiveFeed", "refreshToken" or
     * "Access_token". A key exists only between a first failure and the following success or
     * second failure, and its presence is what limits each operation to one repeat. It is a plain
     * map shared by every method.
     */
    private val retryMap = mutableMapOf<String, Int>()
    /**
     * Starts as null, and resetLiveData returns it to null, so a LiveData observer that attaches
     * later does not receive an old status again.
     */
    private val statusLiveData: MutableLiveData<StatusEnum?> = MutableLiveData<StatusEnum?>(null)

    /**
     * Returns the mutable instance itself, so callers can post to it as well as observe it.
     */
    fun statusLiveData(): MutableLiveData<StatusEnum?> = statusLiveData

    /**
     * @param deviceSerial String camera Serial number
     * @param cameraNumber Int device number startindex & default = 0
     * @param verificationCode String device Vc
     * @param referenceObj player Key for unique instance
     * */
    suspend fun createPlayer(
        deviceSerial: String, cameraNumber: Int, verificationCode: String, referenceObj: String
    ) {
        // EzPlayer keeps players keyed by referenceObj; every other player method here looks the
        // player up by the same key and returns false or does nothing when no player exists.
        EzPlayer.createPlayer(deviceSerial, cameraNumber, verificationCode, referenceObj)
    }

    fun setPlayerHandler(handler: Handler?, referenceObj: String) {
        try {
            // A null handler is passed through unchanged; errors are only logged and never reach
            // the caller.
            EzPlayer.getPlayer(referenceObj)?.setHandler(handler)
        } catch (ex: BaseException) {
            logAppEvent(
                logMsg(ex) ?: "ezvizSetPlayerHandler failed",
                "ezvizSetPlayerHandler",
                errorCode(ex)
            )
            ex.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Method to play live stream
     * @param referenceObj player key to get stream against
     * @return boolean if play success does not
     * */
    suspend fun playLiveStream(referenceObj: String) = try {
        // Any exception, including the BaseException rethrown after the single repeat, becomes
        // false here.
        playLiveStreamInternal(referenceObj)
    } catch (e: Exception) {
        false
    }

    private suspend fun playLiveStreamInternal(referenceObj: String): Boolean {
        // The Boolean result is ignored; the call runs only so that a missing or expiring token is
        // loaded or refreshed before the stream starts.
        isTokenValid() // check Ezviz token
        try {
            val res = EzPlayer.getPlayer(referenceObj)?.playLiveStream()
            // A missing player or a false result becomes a BaseException with code 0. getException
            // maps code 0 to UNKNOWN, so retry only logs the failure and allows the repeat.
            if (res != true) throw BaseException("ezvizLiveFeed Failed", 0)
            // Clearing the marker after success means the next failure of this operation gets its
            // own repeat again.
            retryMap.remove("ezvizLiveFeed")
        } catch (ex: BaseException) {
            ex.printStackTrace()
            // Trace: on the first failure retry stores "ezvizLiveFeed" = 1 and returns true, so
            // the method calls itself once. If that call also fails, retry sees the key, removes
            // it and returns false, and the exception is rethrown to playLiveStream, which returns
            // false.
            val retry = retry("ezvizLiveFeed", ex, false)
            if (retry) return playLiveStreamInternal(referenceObj)
            else throw ex
        }
        return true
    }

    /**
     * Method to play pause stream
     * @param referenceObj player key to get stream against
     * @return boolean if pause success does not
     * */
    fun pauseRealPlay(referenceObj: String): Boolean {
        return try {
            // A missing player gives false, the same as a failure; a BaseException is also written
            // to both the breadcrumb log and the analytics event. stopRealPlay and resumeRealPlay
            // below follow the same pattern.
            EzPlayer.getPlayer(referenceObj)?.pauseRealPlay() ?: false
        } catch (ex: BaseException) {
            logAppInfoEvent("ezvizPauseRealPlay", ex)
            logAppEvent(
                logMsg(ex) ?: "ezvizPauseRealPlay failed", "ezvizPauseRealPlay", errorCode(ex)
            )
            ex.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Method to resume live stream
     * @param referenceObj player key to get stream against
     * @return boolean if play success does not
     * */
    fun resumeRealPlay(referenceObj: String): Boolean {
        return try {
            EzPlayer.getPlayer(referenceObj)?.resumeRealPlay() ?: false
        } catch (ex: BaseException) {
            logAppInfoEvent("ezvizResumeRealPlay", ex)
            logAppEvent(
                logMsg(ex) ?: "ezvizResumeRealPlay failed", "ezvizResumeRealPlay", errorCode(ex)
            )
            ex.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Method to stop Ezviz live stream
     * @param referenceObj player key to get stream against
     * @return boolean if stop success does not
     * */
    fun stopRealPlay(referenceObj: String): Boolean {
        return try {
            EzPlayer.getPlayer(referenceObj)?.stopRealPlay() ?: false
        } catch (ex: BaseException) {
            logAppInfoEvent("ezvizStopRealPlay", ex)
            logAppEvent(
                logMsg(ex) ?: "ezvizStopRealPlay failed", "ezvizStopRealPlay", errorCode(ex)
            )
            ex.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Method  to search record file from ezviz cloud server.
     *
     * @param deviceSerial stirng device serial
     * @param startTime Calendar search range start.
     * @param endTime   Calendar Search range end.
     * @return json of List<EZCloudRecordFile>, empty on failure, null if token is invalid.
     */

    suspend fun searchRecordFileFromCloud(
        deviceSerial: String,
        cameraNo: Int,
        startTime: Calendar,
        endTime: Calendar
    ): String? {
        // There are three outcomes. It returns null when no token can be obtained, "" when the
        // search still fails after its one repeat, and otherwise a JSON array, which is "[]" when
        // nothing was found.
        if (isTokenValid()) {
            return try {
                searchFileFromCloudInternal(
                    deviceSerial, cameraNo, startTime, endTime
                )
            } catch (e: Exception) {
                ""
            }
        } else return null
    }

    private suspend fun searchFileFromCloudInternal(
        deviceSerial: String,
        cameraNo: Int,
        rangeStartCalendar: Calendar,
        rangeEndCalendar: Calendar
    ): String {
        try {
            // A null result from the SDK is treated as an empty list, so Gson writes "[]" rather
            // than "null".
            val res: List<EZCloudRecordFile> = appSdk.searchRecordFileFromCloud(
                deviceSerial, cameraNo, rangeStartCalendar, rangeEndCalendar
            ) ?: listOf()

            // An empty result still counts as success; it only adds a breadcrumb with the serial
            // and both range bounds, each given in milliseconds and as formatted text.
            if (res.isEmpty()) {
                var resString = ""
                // Log for empty files
                resString += "ezvizGetCloudVideos video empty" + "\n"
                resString += "Device Serial = $deviceSerial" + "\n"
                resString += "StartTime = " + rangeStartCalendar.timeInMillis + " - " + Utils.calendar2String(
                    rangeStartCalendar
                ) + "\n"
                resString += "EndTime = " + rangeEndCalendar.timeInMillis + " - " + Utils.calendar2String(
                    rangeEndCalendar
                ) + "\n"
                logAppMsgEvent(
                    title = "Cloud video list empty",
                    methodName = "ezvizGetCloudVideos",
                    msgData = resString,
                    deviceSerial = deviceSerial
                )
            }

            val json = gsonBuilder.toJson(res)
            retryMap.remove("ezvizGetCloudVideos")
            return json
        } catch (ex: BaseException) {
            ex.printStackTrace()
            val retry = retry("ezvizGetCloudVideos", ex, false)
            // This is the same one-repeat rule as live play, under the "ezvizGetCloudVideos" key;
            // the repeated call queries the same range again.
            if (retry) return searchFileFromCloudInternal(
                deviceSerial, cameraNo, rangeStartCalendar, rangeEndCalendar
            )
            else throw ex
        } catch (e: Exception) {
            // Exceptions that are not BaseException skip retry and reach
            // searchRecordFileFromCloud, which turns them into "".
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Method  to search record file from the device.
     *
     * @param deviceSerial stirng device serial
     * @param startTime Calendar search range start.
     * @param endTime   Calendar Search range end.
     * @return json of List<EZDeviceRecordFile>, empty on failure, null if token is invalid.
     */

    suspend fun searchRecordFileFromDevice(
        deviceSerial: String,
        cameraNo: Int,
        startTime: Calendar,
        endTime: Calendar
    ): String? {
        if (isTokenValid()) {
            return try {
                searchFileFromDeviceInternal(
                    deviceSerial, cameraNo, startTime, endTime
                )
            } catch (e: Exception) {
                ""
            }
        } else return null
    }

    /**
     * Unlike the cloud search, this one has no repeat: a BaseException gives "" straight away, and
     * any other exception propagates to searchRecordFileFromDevice, which also returns "".
     */
    private fun searchFileFromDeviceInternal(
        deviceSerial: String,
        cameraNo: Int,
        rangeStartCalendar: Calendar,
        rangeEndCalendar: Calendar
    ): String {
        try {
            // A null SDK result again becomes "[]" in the JSON.
            val res: List<EZDeviceRecordFile> = appSdk.searchRecordFileFromDevice(
                deviceSerial, cameraNo, rangeStartCalendar, rangeEndCalendar
            ) ?: listOf()
            val json = gsonBuilder.toJson(res)
            retryMap.remove("ezvizGetSDVideos")
            return json
        } catch (ex: BaseException) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * Method  to start ezviz playback in video.
     *
     * @param videoFile TodayVideo video to play
     * @param isCloudFile Boolean is true for cloud video.
     * @param referenceObj String player key
     * @return Boolean for success and failed as bool.
     */
    suspend fun startPlayBack(videoFile: TodayVideo, isCloudFile: Boolean, referenceObj: String) = try {
        startPlayBackInternal(videoFile, isCloudFile, referenceObj)
    } catch (e: Exception) {
        false
    }

    private suspend fun startPlayBackInternal(
        videoFile: TodayVideo, isCloudVideo: Boolean, key: String
    ): Boolean {
        // As in live play, this call only primes the token, and its result does not stop the
        // playback attempt.
        isTokenValid()
        try {
            val res = EzPlayer.getPlayer(key)?.startPlayBack(videoFile, isCloudVideo)
            // A missing player or a false start becomes a code-0 BaseException, so it takes the
            // one-repeat path under "ezvizStartPlayBack".
            if (res != true) throw BaseException("ezvizStartPlayBack Failed", 0)
            retryMap.remove("ezvizStartPlayBack")
        } catch (ex: BaseException) {
            ex.printStackTrace()
            val retry = retry("ezvizStartPlayBack", ex, false)
            if (retry) return startPlayBackInternal(videoFile, isCloudVideo, key)
            else throw ex
        } catch (e: Exception) {
            // Non-vendor exceptions are rethrown without a repeat, and startPlayBack turns them
            // into false.
            e.printStackTrace()
            throw e
        }
        return true
    }

    /**
     * Method to seek ezviz cloud playback in video.
     *
     * @return Boolean for success and failed as bool.
     */
    fun seekPlayBack(calendar: Calendar, referenceObj: String): Boolean {
        return try {
            // The Calendar is the playback position to seek to; a missing player or any error
            // gives false. The stop, resume and pause playback methods below follow the same
            // pattern.
            EzPlayer.getPlayer(referenceObj)?.setSeekPlayback(calendar) ?: false
        } catch (ex: BaseException) {
            logAppInfoEvent("ezvizSeekPlayBack", ex)
            logAppEvent(
                logMsg(ex) ?: "ezvizSeekPlayBack failed", "ezvizSeekPlayBack", errorCode(ex)
            )
            ex.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Method to stop ezviz cloud playback in video.
     *
     * @return Boolean for success and failed as bool.
     */
    fun stopPlayBack(referenceObj: String): Boolean {
        return try {
            EzPlayer.getPlayer(referenceObj)?.stopPlayback() ?: false
        } catch (ex: BaseException) {
            logAppInfoEvent("ezvizStopPlayBack", ex)
            logAppEvent(
                logMsg(ex) ?: "ezvizStopPlayBack failed", "ezvizStopPlayBack", errorCode(ex)
            )
            ex.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Method to resume ezviz cloud playback in video.
     *
     * @return Boolean for success and failed as bool.
     */
    fun resumePlayBack(referenceObj: String): Boolean {
        return try {
            EzPlayer.getPlayer(referenceObj)?.resumePlayback() ?: false
        } catch (ex: BaseException) {
            logAppInfoEvent("ezvizResumePlayback", ex)
            logAppEvent(
                logMsg(ex) ?: "ezvizResumePlayback failed", "ezvizResumePlayback", errorCode(ex)
            )
            ex.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Method to pause ezviz cloud playback in video.
     *
     * @return Boolean for success and failed as bool.
     */
    fun pausePlayBack(referenceObj: String): Boolean {
        return try {
            EzPlayer.getPlayer(referenceObj)?.pausePlayback() ?: false
        } catch (ex: BaseException) {
            logAppInfoEvent("ezvizPausePlayBack", ex)
            logAppEvent(
                logMsg(ex) ?: "ezvizPausePlayBack failed", "ezvizPausePlayBack", errorCode(ex)
            )
            ex.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Method to get current progress of ezviz playback.
     *
     * @return calendar progress of playback
     */
    suspend fun getCurrentPlayProgress(referenceObj: String): Calendar? = try {
        // Returns null when no player exists for the key as well as on any error, so callers
        // cannot tell the two apart.
        EzPlayer.getPlayer(referenceObj)?.getCurrentProgress()
    } catch (ex: BaseException) {
        logAppEvent(
            logMsg(ex) ?: "ezvizGetCurrentPlayProgress failed",
            "ezvizGetCurrentPlayProgress",
            errorCode(ex)
        )
        ex.printStackTrace()
        null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Method to get list of camera from Ezviz server.
     *
     * @param pageStart int start index
     * @param pageEnd   int end index
     * @return list of cameralist.
     */
    suspend fun getDevicesList(pageStart: Int, pageEnd: Int) = try {
        // Callers see null when no token is available or the SDK returns no list, an empty list on
        // any exception after the repeat, and otherwise the mapped cameras.
        getDeviceListInternal(pageStart, pageEnd)
    } catch (e: Exception) {
        listOf()
    }

    private suspend fun getDeviceListInternal(pageStart: Int, pageEnd: Int): List<CameraDataModel>? {
        if (!isTokenValid()) return null // check Ezviz token
        try {
            val listData = appSdk.getDeviceList(pageStart, pageEnd) ?: return null
            // Reads the stored camera records once, taking the flow's first emission; a null flow
            // or a null list gives an empty list, so no camera gets a verification code.
            val cams = appRepository.dataDbHelper.observeAllCameraInfo()?.first().orEmpty()

            return listData.map {
                // Stored records are matched by location equal to the device serial, and the
                // matching record's serialNo becomes the verificationCode; it is null when nothing
                // matches.
                val cam = cams.find { obj -> obj.location == it.deviceSerial }
                CameraDataModel().apply {
                    cameraNum = it.cameraNum
                    deviceSerial = it.deviceSerial
                    // Status 2 marks a camera offline, and deviceModel is filled with the camera
                    // number as text rather than a model name.
                    isOffline = camOffline(it.status)
                    deviceName = it.cameraInfoList?.firstOrNull()?.cameraName ?: ""
                    deviceModel = "${it.cameraNum}"
                    videoLevel = it.cameraInfoList?.firstOrNull()?.videoLevel?.videoLevel ?: 0
                    isDefence = it.defence == 1
                    isOfflineNotify = it.offlineNotify == 1
                    verificationCode = cam?.serialNo
                    // Settings are fetched only for online devices, one REST request per device,
                    // in list order; offline devices keep CameraOption's defaults for privacy and
                    // sleep.
                    if (!isOffline) {
                        val config = getDeviceConfig(it.deviceSerial ?: "")
                        isPrivacyOn = config?.isPrivacyModeOn ?: false
                        isSleepOn = config?.isSleepModeOn ?: false
                    }
                }
            }.also {
                retryMap.remove("ezvizGetDevices")
            }
        } catch (ex: BaseException) {
            ex.printStackTrace()
            // This uses the same one-repeat rule under "ezvizGetDevices"; the repeated call
            // reloads both the stored cameras and each online device's settings.
            val retry = retry("ezvizGetDevices", ex)
            if (retry) return getDeviceListInternal(pageStart, pageEnd)
            else throw ex
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Method to get device config info from Ezviz server.
     *
     * @param deviceSerial string device serial number
     * @return camera config info.
     */
    suspend fun getDeviceConfig(deviceSerial: String): CameraOption? {
        try {
            // Returns null when no token can be obtained, when the flow emits nothing or more than
            // one response (singleOrNull), when the meta code is not 200, or on any exception.
            if (!isTokenValid()) return null
            // The request uses the token the SDK holds now, which isTokenValid may have just
            // replaced.
            val token = getToken()

            val res = ezApiHelper.getDeviceConfig(deviceSerial, token).singleOrNull()
            if (res?.meta?.code != 200) return null

            return transformCameraInfo(res?.switchInfos)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Method to get user data from data store.
     *
     * @return user info
     */
    suspend fun getEncryptUser(): String {
        // Decrypts the record written by setEncryptUser; the result is the LoginData JSON text.
        val encTk = appRepository.dataStore.readEncryptedUser()
        return EncryptionUtils.decrypt(encTk, true)
    }

    fun getImageUrl(url: String, keyCheckSum: String, verificationCode: String): String {
        return EZUtils.getCloudListItemPicUrl(url, keyCheckSum, verificationCode)
    }

    fun soundEnabled(isOn: Boolean, referenceObj: String): Boolean {
        return try {
            // A missing player gives false; the logged event carries isOn as text.
            EzPlayer.getPlayer(referenceObj)?.soundEnabled(isOn) ?: false
        } catch (ex: BaseException) {
            logAppInfoEvent("ezvizSoundEnabled", ex)
            logAppEvent(
                logMsg(ex) ?: "ezvizSoundEnabled failed", "ezvizSoundEnabled", errorCode(ex),
                isOn.toString()
            )
            ex.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun setPlayerSurfaceTexture(surfaceTexture: SurfaceTexture?, referenceObj: String) {
        try {
            // A null texture is passed through to the player unchanged.
            EzPlayer.getPlayer(referenceObj)?.setSurfaceTexture(surfaceTexture)
        } catch (ex: BaseException) {
            logAppEvent(
                logMsg(ex) ?: "ezvizSetPlayerSurfaceTexture failed",
                "ezvizSetPlayerSurfaceTexture",
                errorCode(ex)
            )
            ex.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Method reset player instance.
     *
     * @param referenceObj String player key
     */
    fun resetPlayer(referenceObj: String, isLive: Boolean) {
        try {
            // Only the stream type given by isLive is stopped before reset. An exception in the
            // stop or reset step skips removePlayer, so the player stays registered under the key.
            if (isLive) {
                EzPlayer.getPlayer(referenceObj)?.stopRealPlay()
            } else {
                EzPlayer.getPlayer(referenceObj)?.stopPlayback()
            }
            EzPlayer.getPlayer(referenceObj)?.reset()
            EzPlayer.removePlayer(referenceObj)
        } catch (ex: BaseException) {
            logAppInfoEvent("ezvizResetPlayer", ex)
            logAppEvent(
                logMsg(ex) ?: "ezvizResetPlayer failed", "ezvizResetPlayer", errorCode(ex)
            )
            ex.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Api to set live enc key for live playing.
     *
     * @param key String stream enc key.
     * @param referenceObj String player key
     */
    fun setPlayKeyStartLive(key: String, referenceObj: String): Boolean {
        return try {
            // A missing player gives false.
            EzPlayer.getPlayer(referenceObj)?.setPlayKeyStartLive(key) ?: false
        } catch (ex: BaseException) {
            // the stream key is secret and is not logged
            logAppEvent(
                logMsg(ex) ?: "ezvizSetPlayKeyStartLive failed",
                "ezvizSetPlayKeyStartLive",
                errorCode(ex)
            )
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Method  to save ezviz user data in data store.
     *
     * @param loginData LoginData user information.
     */
    suspend fun setEncryptUser(loginData: LoginData) {
        // Serializes the whole LoginData, encrypts it and overwrites the single stored record that
        // fetchDataForKey and getEncryptUser read back.
        val loginDataStr = gsonBuilder.toJson(loginData)
        val encryptedUser = EncryptionUtils.encrypt(loginDataStr, true)
        appRepository.dataStore.savePreference(UserPreferencesKeys.encUserInfoKey, encryptedUser)
    }

    /**
     * Api to get call response on refresh token
     *
     */
    suspend fun handleRefreshToken(): Boolean {
        // The surveillance auth token is the bearer credential for the refresh request. It is
        // empty when nothing is stored or the record fails to parse, and then this returns false
        // without posting any status.
        val authToken = fetchDataForKey(FetchKey.AUTH_TOKEN)
        if (authToken.isNotEmpty() && authToken.length > 0) {
            val refreshRes = refreshToken(authToken)
            // Returns true for SUCCESS or WAITING; other results also post a status through
            // handleResponse.
            return handleResponse(refreshRes)
        } else
            return false
    }

    /**
     * Method  to reset the status live data.
     */
    fun resetLiveData() {
        // postValue is asynchronous, so a status posted just before this call may still be
        // delivered to observers first.
        statusLiveData.postValue(null)
    }

    /**
     * Each switch entry's type selects one flag, and a null enable counts as false. Unknown types
     * are ignored, and a later entry with the same type overwrites an earlier one. Example: [type
     * 7 enable true, type 21 enable null] gives privacy on and sleep off, with every other flag
     * left at CameraOption's default.
     */
    private fun transformCameraInfo(switchInfoList: List<SwitchInfo>?): CameraOption {
        val cameraInfo = CameraOption()
        switchInfoList?.forEach {
            when (it.type) {
                300 -> {
                    cameraInfo.isMotionOn = it.enable ?: false
                }

                7 -> {
                    cameraInfo.isPrivacyModeOn = it.enable ?: false
                }

                21 -> {
                    cameraInfo.isSleepModeOn = it.enable ?: false
                }

                0 -> {
                    cameraInfo.isFlipOn = it.enable ?: false
                }

                10 -> {
                    cameraInfo.isInfraLightOn = it.enable ?: false
                }

                3 -> {
                    cameraInfo.isStatusLightOn = it.enable ?: false
                }

                650 -> {
                    cameraInfo.isAutoTracking = it.enable ?: false
                }

                else -> {}
            }
        }

        return cameraInfo
    }

    /**
     * Decrypts and parses the stored user on each call and returns the requested field. It returns
     * "" when the field is missing, the JSON parses to null, or parsing throws.
     */
    private suspend fun fetchDataForKey(key: FetchKey): String {
        var authToken = appRepository.dataStore.readEncryptedUser()
        var userData = EncryptionUtils.decrypt(authToken, true)
        if (userData.length == 0) {
            authToken = appRepository.dataStore.readEncryptedUser()
            userData = EncryptionUtils.decrypt(authToken, true)
        }
        try {
            var obj = gsonBuilder.fromJson(userData, LoginData::class.java)
            if (obj == null) {
                obj = gsonBuilder.fromJson(userData, LoginData::class.java) ?: return ""
            }

            val authId = obj.surveillance?.accountId ?: "User_id_not_set"
            // Each call also tags Sentry with the account id, or the placeholder id when none is
            // stored; isTokenValid and its helpers can trigger this several times per operation.
            Sentry.setUser(User().apply { id = authId })

            return when (key) {
                FetchKey.ACCESS_TOKEN -> {
                    obj.ezviz?.accessToken ?: return ""
                }

                FetchKey.AUTH_TOKEN -> {
                    obj.surveillance?.authToken ?: return ""
                }

                FetchKey.AUTH_ID -> {
                    obj.surveillance?.accountId ?: return ""
                }

                FetchKey.EXPIRY_TIME -> {
                    obj.ezviz?.expiry ?: return ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // On a parse failure the Sentry user is reset to the placeholder and a breadcrumb with
            // code 400 records the encrypted record and the mobile number, so the method falls
            // through to "".
            val mobile = appRepository.dataStore.readMobileNumber()
            val fcm = appRepository.dataStore.readFcmToken()
            Sentry.setUser(User().apply { id = "User_id_not_set" })

            // decrypted user data and the fcm token hold secrets, so only their length is logged
            BreadcrumbLogger.logMessage(
                "User Info error" + "\n\n" + "Encrypted user => $authToken" + "\n\n" + "UserData => [redacted, ${userData.length} chars]" + "\n\n" + "Mobile Number => $mobile" + "\n\n" + "Fcm Token => [redacted, ${fcm.length} chars]" + "\n\n" + e.message,
                400
            )
        }
        return ""
    }

    /**
     * When the SDK already holds a token, validity is decided by postTokenCase. Otherwise the
     * stored token is loaded; if it is empty, the method sets the "Access_token" marker and calls
     * itself once. Trace with nothing stored: the first pass sets the marker, and the second pass
     * sees count 1, removes it and returns false, so the stored record is read at most twice.
     */
    private suspend fun isTokenValid(): Boolean {
        // token already present in sdk
        return if (getToken().isNotBlank()) {
            postTokenCase()
        } else {
            // check & update sdk token
            val expTkn = fetchDataForKey(FetchKey.ACCESS_TOKEN)
            val retryCount = retryMap["Access_token"] ?: 0
            if (expTkn.isEmpty()) {
                if (retryCount != 0) {
                    retryMap.remove("Access_token")
                    false
                } else {
                    retryMap["Access_token"] = 1
                    isTokenValid().also { retryMap.remove("Access_token") }
                }
            } else {
                // The stored token goes to the SDK before its expiry is checked, so the SDK holds
                // it even if a refresh follows.
                updateToken(expTkn)
                postTokenCase()
            }
        }
    }

    private suspend fun postTokenCase(): Boolean {
        // The check uses the stored token and expiry, not the SDK's copy. A refresh happens when
        // either the expiry is not after the end of today or the stored token is empty.
        val tk = fetchDataForKey(FetchKey.ACCESS_TOKEN)
        return if (!checkAccessTokenValid() || tk.length <= 0) {
            return handleRefreshToken()
        } else {
            true
        }
    }

    private fun setAccessToken() {
        // The scope is created fresh on ioDispatcher and its Job is not kept, so nothing waits for
        // or cancels this load.
        CoroutineScope(ioDispatcher).launch(ioDispatcher) {
            setKeyAndServer(fetchDataForKey(FetchKey.ACCESS_TOKEN))
        }
    }

    private suspend fun setKeyAndServer(accessToken: String) {
        try {
            // An empty token leaves the SDK's current token untouched.
            if (accessToken.isEmpty()) return
            updateToken(accessToken)
            withContext(ioDispatcher) {}
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty argument falls back to the stored token. Exceptions from the SDK are swallowed, so
     * callers cannot tell whether the token was set.
     */
    private suspend fun updateToken(reToken: String) {
        try {
            var token = reToken
            if (token.isEmpty()) token = fetchDataForKey(FetchKey.ACCESS_TOKEN)
            appSdk.setAccessToken(token)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns "" when the SDK has no token object, when its token is null, or when reading it
     * throws; isTokenValid treats a blank result as no token.
     */
    private fun getToken(): String {
        try {
            val accessTkn = appSdk.ezAccessToken
            val tkn = accessTkn?.accessToken
            return tkn ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Reads the stored user, replaces only the surveillance auth token and writes it back, all in a
     * coroutine the caller does not wait for.
     */
    private fun saveToken(expTkn: String) {
        CoroutineScope(ioDispatcher).launch(ioDispatcher) {
            val authToken = getEncryptUser()
            try {
                val userData = gsonBuilder.fromJson(authToken, LoginData::class.java)
                // Only surveillance.authToken is replaced and the ezviz part is kept. The repeated
                // request in refreshToken passes the new token directly, so it does not wait for
                // this write.
                if (userData != null) userData.surveillance?.authToken = expTkn
                setEncryptUser(userData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun updateData(newLoginData: LoginData?) {
        // The read-modify-write runs on ioDispatcher and the caller suspends until it is done. A
        // null newLoginData sets ezviz to null, after which ACCESS_TOKEN and EXPIRY_TIME read as
        // "".
        withContext(ioDispatcher) {
            val authToken = getEncryptUser()
            try {
                val userData = gsonBuilder.fromJson(authToken, LoginData::class.java)
                if (userData != null) userData.ezviz = newLoginData?.ezviz
                setEncryptUser(userData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun checkAccessTokenValid(): Boolean {
        // Returns true only when the parsed expiry is strictly after the end of the current day in
        // the default time zone. An expiry later today therefore counts as expired and triggers a
        // refresh, while one that falls tomorrow does not.
        val expiry = fetchDataForKey(FetchKey.EXPIRY_TIME)

        val expiryTime = EZUtils.getTimeInMillsByPattern(expiry, "yyyy-MM-dd HH:mm:ss")
        val accessTokenTime = Calendar.getInstance(TimeZone.getDefault())
        accessTokenTime.timeInMillis = expiryTime

        val cal = Calendar.getInstance(TimeZone.getDefault())
        EZUtils.setDayEnd(cal)
        return cal.time.before(accessTokenTime.time)
    }

    private suspend fun refreshToken(authToken: String): RefreshToken {
        // A caller arriving during a refresh gets WAITING at once and does not wait for the new
        // token.
        if (isRefreshAPILoading) return RefreshToken.WAITING
        isRefreshAPILoading = true
        val timeStamp = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
        // The same millisecond timestamp is signed together with the path, method and auth token,
        // and is also sent with the request.
        val signature = NetworkUtils.generateSignatureWithDefaults(
            timeStamp, "/api/v1.0/auth/ezviz/refresh-token", "GET", token = authToken
        )
        try {
            val res = ezApiHelper.getRefreshToken(
                signature, "ANDROID", timeStamp, "Bearer $authToken"
            )

            // updateData finishes its write before it returns. It replaces only the
            // ezviz part of the stored user and keeps the surveillance part.
            updateData(res.data) // save new token in db
            retryMap.remove("refreshToken")
            isRefreshAPILoading = false
            return RefreshToken.SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception that is not a RetrofitException has a null kind and falls to the final
            // branch.
            return when ((e as? RetrofitException)?.kind) {
                RetrofitException.Kind.TOKEN -> {
                    val retry = (e?.cause as? TokenExpiryException)
                    // A recoverable token error carries a new auth token. It is saved in the
                    // background, and the request is repeated with it after the guard is cleared
                    // so that the nested call can proceed.
                    if (retry?.isRecoverable == true) {
                        val tk = retry?.token ?: ""
                        saveToken(tk)
                        isRefreshAPILoading = false
                        refreshToken(tk)
                    } else {
                        isRefreshAPILoading = false
                        RefreshToken.LOGOUT
                    }
                }

                RetrofitException.Kind.NETWORK -> {
                    // Trace: on the first network failure the "refreshToken" key is absent, so it
                    // is set to 1 and the request repeats. On a second failure the key is present,
                    // so it is removed and NETWORK is returned.
                    val re = retryMap["refreshToken"]
                    if (re == null) {
                        retryMap["refreshToken"] = 1
                        isRefreshAPILoading = false
                        refreshToken(authToken)
                    } else {
                        retryMap.remove("refreshToken")
                        isRefreshAPILoading = false
                        RefreshToken.NETWORK
                    }
                }

                RetrofitException.Kind.MIDDLEWARE -> {
                    isRefreshAPILoading = false
                    val msgCheck = (e?.cause as? BaseMiddleWareException)
                    // Only a middleware error whose code contains the given marker text leads to
                    // LOGOUT; every other middleware error is FAILURE.
                    if (msgCheck != null && msgCheck.errorCode?.contains("SE-400-SECURITY-08") == true) {
                        RefreshToken.LOGOUT
                    } else {
                        RefreshToken.FAILURE
                    }
                }

                else -> {
                    // Any other kind, including non-Retrofit exceptions, gives FAILURE.
                    isRefreshAPILoading = false
                    RefreshToken.FAILURE
                }
            }
        }
    }

    private suspend fun handleResponse(refreshRes: RefreshToken): Boolean {
        when (refreshRes) {
            RefreshToken.LOGOUT -> statusLiveData.postValue(StatusEnum.LOGOUT)
            RefreshToken.NETWORK -> statusLiveData.postValue(StatusEnum.NETWORK)
            // On SUCCESS the token just written by updateData is read back from the store and
            // handed to the SDK. WAITING posts nothing and changes no token.
            RefreshToken.SUCCESS -> updateToken(fetchDataForKey(FetchKey.ACCESS_TOKEN))
            RefreshToken.FAILURE -> statusLiveData.postValue(StatusEnum.FAILURE)
            else -> {}
        }

        return refreshRes == RefreshToken.SUCCESS || refreshRes == RefreshToken.WAITING
    }

    /**
     * On the first failure for methodName it stores a marker and acts on the error class: refresh
     * the token, reload the stored token, or post NETWORK. It then logs the event and returns true
     * so the caller repeats. On the second failure it logs with the count, removes the marker and
     * returns false so the caller rethrows.
     */
    private suspend fun retry(
        methodName: String, exp: BaseException, postLifeLine: Boolean = true
    ): Boolean {
        val re = retryMap[methodName]
        if (re != null) {
            // second call that we can ignore
            logAppInfoEvent(methodName, exp, re)
            logAppEvent(
                logMsg(exp) ?: methodName, methodName, errorCode(exp), reRequestCount = re
            )
            retryMap.remove(methodName)
            return false
        } else {
            retryMap[methodName] = 1
            // call token  api and save data to db in success case
            // Log event
            when (getException(exp)) {
                // The result of handleRefreshToken is ignored, so the repeat happens even when the
                // refresh failed.
                Constants.Error.TOKEN -> handleRefreshToken()
                Constants.Error.PARAM_ERROR -> handleTokenEmpty()
                Constants.Error.NETWORK -> statusLiveData.postValue(StatusEnum.NETWORK)
                else -> {}
            }
            // Only the first failure is logged here; the second is logged in the branch above
            // along with the repeat count.
            logAppEvent(logMsg(exp) ?: methodName, methodName, errorCode(exp))
        }
        return true
    }

    /**
     * Reloads the stored token only when the SDK holds none and the store has one; otherwise it
     * does nothing.
     */
    private suspend fun handleTokenEmpty() {
        val expTkn = fetchDataForKey(FetchKey.ACCESS_TOKEN)
        if (getToken().isEmpty() && expTkn.length > 0) updateToken(expTkn)
    }

    private fun logAppEvent(
        message: String,
        methodName: String,
        statusCode: Int,
        deviceSerial: String? = null,
        reRequestCount: Int = 0
    ) {
        // Passes the status code first, the argument order logAppEvents expects.
        logAppEvents(
            statusCode, message, methodName, deviceSerial, reRequestCount
        )
    }

    /**
     * Builds a request model from the public parameters and the SDK's current token to describe
     * the failure; a null count is logged as step 0.
     */
    private fun logAppInfoEvent(methodName: String, exp: BaseException, count: Int? = null) {
        val requestModel = BaseEzModel()
        initPublicParamModel(requestModel)

        BreadcrumbLogger.logMessage(
            "$methodName\n\n" + "Message => ${logMsg(exp)}" + "\n\n" + "Request Model => ${requestModel.logModelInfo()}" + "\n\n" + "Public Param => ${
                EZUtils.logPublicParam()
            }" + "\n\n" + "Response Error => ${logError(exp)}",
            step = count ?: 0,
            code = errorCode(exp)
        )
    }

    private fun logAppMsgEvent(
        title: String, methodName: String, msgData: String, deviceSerial: String
    ) {
        val requestModel = BaseEzModel()
        initPublicParamModel(requestModel)
        // Unlike logAppInfoEvent, this adds the device serial to the model and always logs with
        // code 200 and step 0.
        requestModel.deviceSerial = deviceSerial

        BreadcrumbLogger.logMessage(
            "$title\n\n" + "$methodName\n\n" + "Message => $msgData" + "\n\n" + "Request Model => ${requestModel.logModelInfo()}" + "\n\n" + "Public Param => ${
                EZUtils.logPublicParam()
            }" + "\n\n",
            step = 0,
            code = 200
        )
    }

    private fun logMsg(exp: BaseException): String? = exp.message

    private fun errorCode(exp: BaseException): Int = exp.errorCode

    /**
     * Joins code and message with a space, e.g. code 400031 with message "x" gives "400031 x".
     */
    private fun logError(exp: BaseException): String = "${exp.errorCode} ${exp.message}"

    /**
     * What a vendor error asks for: a token refresh, the stored token handed to the SDK (vendor
     * parameter error, as when the SDK holds no token), a network status, or nothing.
     */
    private fun getException(exp: BaseException): Constants.Error = when {
        // The checks run in order, so token codes win over the rest. For example, 110002 maps to
        // TOKEN and makes retry call handleRefreshToken, while 4012 maps to NETWORK and makes
        // retry post the NETWORK status.
        isAccessTokenExpired(exp.errorCode) -> Constants.Error.TOKEN
        exp.errorCode == 10001 -> Constants.Error.PARAM_ERROR
        isNetworkError(exp.errorCode) || connectionError(exp.errorCode) || socketError(exp.errorCode) -> Constants.Error.NETWORK
        else -> Constants.Error.UNKNOWN
    }

    private fun mockUser(userData: LoginData) {
        // Blanks three fields of the given object in place; nothing is written to the store.
        userData.ezviz?.accessToken = ""
        userData.surveillance?.authToken = ""
        userData.surveillance?.accountId = ""
    }

    private fun initPublicParamModel(model: BaseEzModel, isToken: Boolean = true) {
        // Fills the model with the SDK's current token and the EZUtils public values; featureCode
        // is filled only when isToken is true, which is the default used by both callers here.
        model.accessToken = getToken()
        model.appKey = EZUtils.publicParamValues(PublicParam.APP_KEY)
        model.netType = EZUtils.publicParamValues(PublicParam.NET_TYPE)
        model.osVersion = EZUtils.publicParamValues(PublicParam.OS_VERSION)
        model.sdkVersion = EZUtils.publicParamValues(PublicParam.SDK_VERSION)
        if (isToken) model.featureCode = EZUtils.publicParamValues(PublicParam.FEATURE_CODE)
    }

    /**
     * Status-code rules and model groups; they need no instance.
     */
    companion object {
        /**
         * Method to get device type from model name.
         *
         * @param deviceModel String device model
         * @return @see CameraType Camera type
         */
        fun getCameraType(deviceModel: String): CameraType {
            // The first group whose contains check accepts the model wins, so the order of the
            // branches matters; an unknown model falls back to STICKY_CAM.
            return when {
                CameraDeviceType.STICKY_CAM.contains(deviceModel) -> {
                    CameraType.STICKY_CAM
                }

                CameraDeviceType.STICKY_PRO.contains(deviceModel) -> {
                    CameraType.STICKY_PRO
                }

                CameraDeviceType.ACTIVE_DEFENCE.contains(deviceModel) -> {
                    CameraType.ACTIVE_DEFENCE
                }

                CameraDeviceType.ACTIVE_DEFENCE_PRO.contains(deviceModel) -> {
                    CameraType.ACTIVE_DEFENCE_PRO
                }

                CameraDeviceType.CAM_360.contains(deviceModel) -> {
                    CameraType.CAM_360
                }

                CameraDeviceType.CAM_360_PRO.contains(deviceModel) -> {
                    CameraType.CAM_360_PRO
                }

                else -> {
                    CameraType.STICKY_CAM
                }
            }
        }

        /**
         * Method to get device group from model name.
         *
         * @param deviceModel String device model
         * @return @see DeviceGroup Device group
         */
        fun getDeviceGroup(deviceModel: String): DeviceGroup {
            // Checked in the order CAM_360, STICKY_CAM, ACTIVE_DEFENCE; an unmatched model falls
            // back to STICKY_CAM.
            return when {
                CameraGroup.CAM_360.contains(deviceModel) -> {
                    DeviceGroup.CAM_360
                }

                CameraGroup.STICKY_CAM.contains(deviceModel) -> {
                    DeviceGroup.STICKY_CAM
                }

                CameraGroup.ACTIVE_DEFENCE.contains(deviceModel) -> {
                    DeviceGroup.ACTIVE_DEFENCE
                }

                else -> DeviceGroup.STICKY_CAM
            }
        }

        fun getMessageForLiveCode(code: Int): String? {
            // Returns null when no LiveFeedError entry has the code.
            val message = LiveFeedError.entries.find { it.code == code }
            // Gives the Hindi text only when the default locale's language is "hi"; every other
            // language gets English.
            return if (Locale.getDefault().language == "hi") message?.msg_hi else message?.msg_en
        }

        /**
         * Camera Device Flags
         */
        private fun camOffline(moduleStatus: Int): Boolean {
            // Used by the device list mapping; a device status of 2 counts as offline.
            return moduleStatus == 2
        }

        fun connectionError(moduleStatus: Int): Boolean {
            // 4012 also appears in streamError, so the same code counts as network for retry and
            // as a stream error for play callbacks.
            return moduleStatus == 4012
        }

        fun socketError(moduleStatus: Int): Boolean {
            return moduleStatus == 391009
        }

        fun isVCError(moduleStatus: Int): Boolean {
            // Any of four codes counts as a verification-code error.
            return moduleStatus == 105002 || moduleStatus == 410023 || moduleStatus == 400035 || moduleStatus == 400036
        }

        fun isAddedByCurrent(moduleStatus: Int): Boolean {
            return moduleStatus == 120020 || moduleStatus == 120029
        }

        fun isInvalidVc(moduleStatus: Int): Boolean {
            return moduleStatus == 120010
        }

        /**
         * Onboarding Flags
         */
        fun isAddedByOther(moduleStatus: Int): Boolean {
            return moduleStatus == 120024 || moduleStatus == 120022
        }

        fun isNetworkError(moduleStatus: Int): Boolean {
            return moduleStatus == 400031
        }

        fun isInvalidSerial(moduleStatus: Int): Boolean {
            return moduleStatus == 120002
        }

        fun isNextScreen(moduleStatus: Int): Boolean {
            // A code of 0 also counts as moving on, as well as 120023.
            return moduleStatus == 120023 || moduleStatus == 0
        }

        fun isCamOffline(moduleStatus: Int): Boolean {
            return moduleStatus == 120007
        }

        fun isAccessTokenExpired(moduleStatus: Int): Boolean {
            // These four codes are what getException maps to TOKEN.
            return moduleStatus == 400902 || moduleStatus == 110002 || moduleStatus == 110003 || moduleStatus == 110001
        }

        fun isOffline(moduleStatus: Int): Boolean {
            return moduleStatus == 400901
        }

        fun isConfigured(moduleStatus: Int): Boolean {
            return moduleStatus == 1005
        }

        /**
         * Play Callback Flags
         */
        fun isPlaySuccess(moduleStatus: Int): Boolean {
            // Each play-callback check accepts one or two fixed codes, for example 102 or 205 for
            // success and 103 or 206 for failure.
            return moduleStatus == 102 || moduleStatus == 205
        }

        fun isPlayFail(moduleStatus: Int): Boolean {
            return moduleStatus == 103 || moduleStatus == 206
        }

        fun isPlaybackComplete(moduleStatus: Int): Boolean {
            return moduleStatus == 201
        }

        fun updateStatus(moduleStatus: Int): Boolean {
            return moduleStatus == 5000
        }
        fun streamError(moduleStatus: Int): Boolean {
            // Accepts 6000 or 4012, and the latter is shared with connectionError.
            return moduleStatus == 6000 || moduleStatus == 4012
        }
        fun isTwoWaySuccess(moduleStatus: Int): Boolean {
            return moduleStatus == 113
        }

        fun isTwoWayFail(moduleStatus: Int): Boolean {
            return moduleStatus == 114
        }

        fun isPtzSuccess(moduleStatus: Int): Boolean {
            // Either 122 or 123 counts as a successful PTZ move; only 124 counts as a failure.
            return moduleStatus == 122 || moduleStatus == 123
        }

        fun isPtzFail(moduleStatus: Int): Boolean {
            return moduleStatus == 124
        }

        fun isPtzUpLimit(moduleStatus: Int): Boolean {
            // The four limit checks below each match one code, from 380515 for up to 380518 for
            // right.
            return moduleStatus == 380515
        }

        fun isPtzDownLimit(moduleStatus: Int): Boolean {
            return moduleStatus == 380516
        }

        fun isPtzLeftLimit(moduleStatus: Int): Boolean {
            return moduleStatus == 380517
        }

        fun isPtzRightLimit(moduleStatus: Int): Boolean {
            return moduleStatus == 380518
        }
    }
}
