/*
 * State flows one way: setApplication builds the data store and API helper, then initSDK creates
 * the single EzvizManager, feeds its status into three one-shot live data, and restores the stored
 * vendor token into the SDK when it has none. Most calls go through one of two wrappers. sdkCall
 * runs a vendor SDK call on the IO dispatcher and turns a BaseException into a logged null. api
 * runs a camera API call on IO and turns any Exception into a logged null; the ok() helpers then
 * read the response code. Player calls first turn the caller's reference object into a string key
 * and look up the EzPlayer under it, so a missing player gives false, null or 0 instead of an
 * error. Because appDataStore and apiHelper are lateinit, setApplication or initSDK must run
 * before any settings, token or API call.
 */
package com.zalmevex.ezvizsdk

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.SurfaceHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.DataComponents
import app.network.api.DeviceApi
import com.zalmevex.analytics.logAppEvents
import com.zalmevex.database.dataBase.AppDataBase
import com.zalmevex.database.dataBase.CameraRepository
import com.zalmevex.database.dataBase.VideoDbHelper
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.dataStore.AppDataStore
import com.zalmevex.xsafesdk.utils.di.DispatchersModule
import com.zalmevex.ezvizsdk.di.EzModule
import com.zalmevex.ezvizsdk.feedPlayer.EzPlayer
import com.zalmevex.network.apiHelper.EzApiHelper
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.sdk.CameraType
import com.zalmevex.network.model.sdk.DeviceEzData
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.network.model.sdk.EZBaseModel
import com.zalmevex.network.model.sdk.ScheduleModelReq
import com.zalmevex.network.model.sdk.SdkDownloadStatus
import com.zalmevex.network.model.sdk.StatusEnum
import com.videogo.exception.BaseException
import com.videogo.openapi.EZGlobalSDK
import com.videogo.openapi.bean.EZProbeDeviceInfo
import com.videogo.wificonfig.APWifiConfig
import java.util.Calendar
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

/**
 * The camera vendor SDK as the app's VendorManager sees it. Device calls go to the vendor SDK,
 * token handling, device list, record search and playback retries to [EzvizManager], players to
 * [EzPlayer], downloads to [VideoDownload] and device settings over the HTTP camera API
 * ([EzApiHelper.ezService]). Player keys are the callers' reference objects.
 */
object EZManager {

    /**
     * Lateinit: reading it before setApplication has built it throws. initSDK passes it into the
     * EzvizManager it creates.
     */
    lateinit var appDataStore: AppDataStore
    /**
     * Every api() call goes through its ezService, so all settings, alarm and video calls over the
     * camera API need setApplication to have run first.
     */
    lateinit var apiHelper: EzApiHelper

    /**
     * Set once by the first setApplication. It is the fallback context for initSDK, captureImage,
     * downloadVideoFile and decryptImage, and the only context startRecord uses.
     */
    private var application: Application? = null
    /**
     * Created by the first initSDK and then kept. While it is null, the calls that delegate to it
     * return null or fall back to the player.
     */
    private var manager: EzvizManager? = null
    /**
     * Posted only by handleTokenError, after a refresh that worked.
     */
    private val loginDataLiveData = MutableLiveData<LoginData>()
    private val recoveryTokenLiveData = MutableLiveData<String>()
    /**
     * Each of these three gets true from postStatus: FAILURE goes here, and LOGOUT and NETWORK go
     * to the two fields below.
     */
    private val fetalLiveData = MutableLiveData<Boolean>()
    private val networkLiveData = MutableLiveData<Boolean>()
    private val logoutLiveData = MutableLiveData<Boolean>()
    /**
     * One background thread, so the add tasks queued by successive probeDeviceInfo calls run one
     * at a time, in the order they were submitted.
     */
    private val addExecutor = Executors.newSingleThreadExecutor()
    /**
     * Shared Gson: it reads the stored login JSON, serializes the setting values sent to the
     * camera API, and writes the alarm list JSON.
     */
    private val gson = EzModule.provideEzvizGson()

    /**
     * Every vendor SDK call starts here. When this yields null (the SDK has not been started),
     * callers return their default value instead of calling the SDK.
     */
    private fun sdk(): EZGlobalSDK? = EZGlobalSDK.getInstance()

    /**
     * The SDK's current access token, or null. isLoggedIn and initSDK test it, and the camera API
     * calls send it with each request.
     */
    private fun token(): String? = sdk()?.ezAccessToken?.accessToken

    /**
     * A String reference is used as it is; any other object is used through its toString. Two
     * references with equal toString therefore share one player entry.
     */
    private fun key(referenceObj: Any): String = referenceObj as? String ?: referenceObj.toString()

    /**
     * Null when no player was created under this key, or when resetPlayer has removed it.
     */
    private fun player(referenceObj: Any): EzPlayer? = EzPlayer.getPlayer(key(referenceObj))

    /* ---------- lifecycle and token ---------- */

    /** Keeps the application and builds the data store and API helper once. */
    fun setApplication(application: Application) {
        // A second call is ignored, even with another Application, so the services are built only
        // once.
        if (this.application != null) return
        this.application = application
        updateApplicationServices(application)
    }

    /**
     * Starts the vendor SDK (app key, server area, P2P) and the token handling, and hands the
     * stored vendor token to the SDK. Null when no application is known.
     */
    suspend fun initSDK(application: Application?): Boolean? {
        // The argument is used before the stored application. With neither, nothing is started and
        // null is returned.
        val app = application ?: this.application ?: return null
        // Does nothing if an application is already stored. It makes sure appDataStore and
        // apiHelper exist before the EzvizManager below is built from them.
        setApplication(app)
        // Called on every initSDK, but the manager below keeps the instance from the call that
        // created it.
        val sdk = EzModule.provideEzvizSDK(app)
        enableP2pAndHideSdkLog()
        // The manager is built only on the first initSDK that reaches this line. Later calls reuse
        // it and skip the also block, so the status observer is registered only once.
        val ezManager = manager ?: EzvizManager(
            sdk,
            AppDataBase.getInstance(app).let { DataComponents(appDataStore, CameraRepository(it), VideoDbHelper(it)) },
            apiHelper,
            gson,
            DispatchersModule.providesIoDispatcher()
        ).also {
            manager = it
            // observeForever has to be called on the main thread, hence the switch to
            // Dispatchers.Main.immediate.
            withContext(Dispatchers.Main.immediate) { it.statusLiveData().observeForever(::postStatus) }
        }
        // The SDK token is replaced only when it is missing or empty. A token the SDK already
        // holds is left as it is, even if the stored one differs.
        if (token().isNullOrEmpty()) {
            // The vendor token is taken from the stored encrypted login and handed to the SDK only
            // if it is non-empty. A missing or unreadable login leaves the SDK without a token.
            storedLogin(ezManager)?.ezviz?.accessToken?.takeIf { it.isNotEmpty() }?.let { sdk.setAccessToken(it) }
        }
        // True even when no token could be restored; isLoggedIn is what tells the two apart.
        return true
    }

    /**
     * Any failure to read or parse the stored user gives null instead of an exception.
     */
    private suspend fun storedLogin(ezManager: EzvizManager): LoginData? =
        runCatching { gson.fromJson(ezManager.getEncryptUser(), LoginData::class.java) }.getOrNull()

    /**
     * Turns the manager's status into one-shot flags.
     */
    private fun postStatus(status: StatusEnum?) {
        when (status) {
            StatusEnum.LOGOUT -> logoutLiveData.postValue(true)
            StatusEnum.NETWORK -> networkLiveData.postValue(true)
            StatusEnum.FAILURE -> fetalLiveData.postValue(true)
            else -> return
        }
        // Runs only after one of the three flags was posted.
        manager?.resetLiveData()
    }

    /**
     * Only checks that the SDK holds a non-empty token, not that the token is still accepted by
     * the server.
     */
    fun isLoggedIn(): Boolean = !token().isNullOrEmpty()

    /**
     * The vendor's own login and password pages are not shown: the app signs in through its
     * backend, which hands it the vendor token (see initSDK).
     */
    fun openLoginPage(areaId: Int?) {}

    fun changePasswordPage() {}

    /**
     * Exactly reset: nothing else is cleared here, including the stored login that initSDK reads.
     */
    fun logout() {
        reset()
    }

    /**
     * Releases every player, stops Wi-Fi setup and drops the token from the SDK (the next initSDK
     * hands it the stored one again, if the user is still signed in).
     */
    fun reset() {
        // The players are released before the SDK logout, so no player is left holding a stream
        // when the token is dropped.
        EzPlayer.releaseAll()
        stopWifiConfig()
        sdk()?.logout()
    }

    /**
     * These getters hand out the mutable live data itself, so observers can also post values or
     * clear them.
     */
    fun getLoginDataUpdateLiveData(): MutableLiveData<LoginData> = loginDataLiveData
    fun getRecoveryTokenLiveData(): MutableLiveData<String> = recoveryTokenLiveData
    fun getFetalLiveData(): MutableLiveData<Boolean> = fetalLiveData
    fun getNetworkLiveData(): MutableLiveData<Boolean> = networkLiveData
    fun getLogoutLiveData(): MutableLiveData<Boolean> = logoutLiveData

    /** Refreshes the vendor token; the new login data is posted when it worked. */
    suspend fun handleTokenError(): Boolean? {
        // Null, not false, while initSDK has not yet built the manager.
        val ezManager = manager ?: return null
        val refreshed = ezManager.handleRefreshToken()
        // On success the stored login is read again and posted. If parsing fails, nothing is
        // posted, yet true is still returned.
        if (refreshed) storedLogin(ezManager)?.let { loginDataLiveData.postValue(it) }
        return refreshed
    }

    /**
     * True only when the camera API answers with code "200". An exception or a null response gives
     * false.
     */
    suspend fun unRegisterToken(clientSign: String?): Boolean =
        api("ezvizUnregisterAPI") { unregisterPush(token(), clientSign, application?.packageName, "ezvizUnregisterAPI") }.ok()

    /* ---------- devices ---------- */

    suspend fun getDevicesList(pageStart: Int, pageEnd: Int) = manager?.getDevicesList(pageStart, pageEnd)

    suspend fun getSelectedDeviceInfo(deviceSerial: String?): DeviceEzData? = sdkCall("ezvizGetSelectedDeviceInfo", deviceSerial) {
        // The vendor's device info is copied into the app's model on IO. A BaseException is logged
        // and gives null.
        it.getDeviceInfo(deviceSerial).let { info ->
            DeviceEzData().apply {
                this.deviceSerial = info.deviceSerial
                deviceType = info.deviceType
                deviceVersion = info.deviceVersion
                // The first camera's name, or null for a device whose camera list is empty.
                deviceName = info.cameraInfoList.firstOrNull()?.cameraName
                status = info.status
                isEncrypt = info.isEncrypt
                defence = info.defence
                offlineNotify = info.offlineNotify
            }
        }
    }

    /**
     * The raw vendor info. Null on a BaseException or when the SDK is not started.
     */
    suspend fun getDeviceInfo(deviceSerial: String) = sdkCall("ezvizGetDeviceInfo", deviceSerial) { it.getDeviceInfo(deviceSerial) }

    /**
     * Runs on the calling thread and lets a BaseException through, unlike the suspend getters that
     * go through sdkCall.
     */
    @Throws(BaseException::class)
    fun getDeviceVersion(deviceSerial: String): String? = sdk()?.getDeviceInfo(deviceSerial)?.deviceVersion

    /** The model the vendor knows for the serial: of an added device, else of a probed one. */
    suspend fun getModelTypeForSerialNumber(deviceSerial: String?): String = withContext(Dispatchers.IO) {
        // An empty string, not null, when the SDK is not started.
        val sdk = sdk() ?: return@withContext ""
        // A throw from the added-device lookup falls back to the probe. If both throw, the result
        // is an empty string.
        runCatching { sdk.getDeviceInfo(deviceSerial).deviceType }.getOrNull()
            ?: runCatching { sdk.probeDeviceInfo(deviceSerial).model }.getOrNull() ?: ""
    }

    /**
     * False both after a logged BaseException and when the SDK is not started.
     */
    suspend fun addDevice(deviceSerial: String?, verifyCode: String?): Boolean =
        sdkCall("ezvizAddDevice", deviceSerial) { it.addDevice(deviceSerial, verifyCode) } ?: false

    /**
     * Probes the serial. A device that is online and not yet added is added with the code (posting
     * 1005 once added); otherwise the vendor's result code is posted (120023 not online yet, 120020
     * / 120024 added by this or another account, 120002 invalid serial, 120007 offline).
     */
    suspend fun probeDeviceInfo(deviceSerial: String?, verifyCode: String?): LiveData<Int> {
        val liveData = MutableLiveData<Int>()
        // The probe runs on IO before the live data is returned, so a probe error is already
        // posted when the caller gets the live data.
        withContext(Dispatchers.IO) {
            try {
                // A missing SDK is turned into a BaseException with code 0, so 0 is logged and
                // posted like a vendor error.
                val probeInfo = sdk()?.probeDeviceInfo(deviceSerial) ?: throw BaseException("SDK not started", 0)
                // The add runs later on the single add thread, using the probe result. This method
                // does not wait for it, and that task's result arrives on the same live data.
                addExecutor.execute(
                    DeviceAddTask(probeInfo, deviceSerial, verifyCode, probeInfo.model, "ezvizProbeDevice", liveData, application)
                )
            } catch (ex: BaseException) {
                logAppEvent(ex.message ?: "Probe failed", "ezvizProbeDevice", ex.errorCode, deviceSerial)
                liveData.postValue(ex.errorCode)
            }
        }
        return liveData
    }

    /** Adds a probed device with its verification code; posts 1005 when added, else the vendor code. */
    @JvmStatic
    fun addDevice(
        probeInfo: EZProbeDeviceInfo?, deviceSerial: String?, verifyCode: String?, model: String?,
        methodName: String?, liveData: MutableLiveData<Int>?, context: Context?
    ) {
        // Runs on the caller's thread. The probe path reaches it from addExecutor.
        try {
            // A BaseException from the add goes to the catch, which posts the vendor's code
            // instead of 1005.
            sdk()?.addDevice(deviceSerial, verifyCode)
            logAppEvent("Device added ${model ?: probeInfo?.model}", methodName ?: "ezvizAddDevice", 1005, deviceSerial)
            liveData?.postValue(1005)
        } catch (ex: BaseException) {
            logAppEvent(ex.message ?: "Add failed", methodName ?: "ezvizAddDevice", ex.errorCode, deviceSerial)
            liveData?.postValue(ex.errorCode)
        }
    }

    /**
     * False after a logged BaseException or when there is no SDK.
     */
    suspend fun deleteDevice(deviceSerial: String): Boolean =
        sdkCall("ezvizDeleteDevice", deviceSerial) { it.deleteDevice(deviceSerial) } ?: false

    suspend fun setDeviceName(deviceSerial: String, deviceName: String?): Boolean =
        sdkCall("ezvizSetDeviceName", deviceSerial) { it.setDeviceName(deviceSerial, deviceName) } ?: false

    /**
     * cameraNumber and videoLevel are passed to the SDK unchanged.
     */
    suspend fun setVideoQualityLevel(deviceSerial: String, cameraNumber: Int, videoLevel: Int): Boolean =
        sdkCall("ezvizSetVideoLevel", deviceSerial) { it.setVideoLevel(deviceSerial, cameraNumber, videoLevel) } ?: false

    /**
     * Blocking: runs on the caller's thread, unlike the sdkCall setters around it. Gives false
     * after a logged BaseException or when there is no SDK.
     */
    fun setDeviceEncryptStatus(deviceSerial: String, validateCode: String, encrypt: Boolean): Boolean = try {
        sdk()?.setDeviceEncryptStatus(deviceSerial, validateCode, encrypt) ?: false
    } catch (ex: BaseException) {
        logAppEvent(ex.message ?: "Encrypt failed", "ezvizSetDeviceEncrypt", ex.errorCode, deviceSerial)
        false
    }

    /**
     * Sets defence through the vendor SDK. setDefenceAPI below sets it through the camera API
     * instead.
     */
    suspend fun setDefence(deviceSerial: String, defenceOn: Boolean): Boolean =
        sdkCall("ezvizSetDefence", deviceSerial) { it.setDefence(deviceSerial, defenceOn) } ?: false

    /** A PTZ step: (true, null) when done, else (false, code): 102 to 105 for the up, down, left, right limit, else the vendor's. */
    suspend fun handlePTZControl(deviceSerial: String?, cameraNumber: Int, type: Int, enabled: Boolean, speed: Int): Pair<Boolean, Int?> =
        withContext(Dispatchers.IO) {
            try {
                // True only when controlPTZ returns true. A missing SDK also gives (false, null).
                Pair(sdk()?.controlPTZ(deviceSerial, cameraNumber, Constants.getPTZCommand(type), Constants.getPTZAction(enabled), speed) == true, null)
            } catch (ex: BaseException) {
                logAppEvent(ex.message ?: "PTZ failed", "ezvizControlPTZ", ex.errorCode, deviceSerial)
                val code = ex.errorCode
                // A limit code becomes 100 plus the direction constant; for example, an up-limit
                // code becomes 100 + Constants.PTZ.UP. The checks run up, down, left, right, and
                // the first match wins. Any other code is returned as the vendor sent it.
                Pair(false, when {
                    isPtzUpLimit(code) -> 100 + Constants.PTZ.UP
                    isPtzDownLimit(code) -> 100 + Constants.PTZ.DOWN
                    isPtzLeftLimit(code) -> 100 + Constants.PTZ.LEFT
                    isPtzRightLimit(code) -> 100 + Constants.PTZ.RIGHT
                    else -> code
                })
            }
        }

    /**
     * Shared wrapper: runs call with the current SDK on IO. It returns null when the SDK is
     * missing, or when a BaseException is thrown, which is logged under methodName. Other
     * exceptions propagate to the caller.
     */
    private suspend fun <T> sdkCall(methodName: String, deviceSerial: String?, call: (EZGlobalSDK) -> T): T? =
        withContext(Dispatchers.IO) {
            try {
                sdk()?.let(call)
            } catch (ex: BaseException) {
                logAppEvent(ex.message ?: "$methodName failed", methodName, ex.errorCode, deviceSerial)
                null
            }
        }

    /* ---------- Wi-Fi setup ---------- */

    /** Wi-Fi setup through the camera's hotspot: 1 ok, 2 timeout, 3 wrong code, 4 wrong Wi-Fi, 5 other. */
    fun connectToWifi(context: Context, wifiName: String, wifiPassword: String, deviceSerial: String, verifyCode: String): LiveData<Int> {
        // A new live data for each call. The callback posts the setup results to it.
        val liveData = MutableLiveData<Int>()
        // Starts at UNKNOWN and is shared with the callback, which can update it as setup events
        // arrive.
        val wifiStatus = Ref.IntRef().apply { element = Constants.WifiStatus.UNKNOWN }
        val callback: APWifiConfig.APConfigCallback =
            ConnectApWifiCallback(wifiStatus, liveData, wifiName, wifiPassword, deviceSerial, verifyCode)
        // When the SDK is missing, UNKNOWN is posted at once and no setup is started.
        sdk()?.startAPConfigWifiWithSsid(wifiName, wifiPassword, deviceSerial, verifyCode, callback)
            ?: liveData.postValue(Constants.WifiStatus.UNKNOWN)
        return liveData
    }

    /**
     * Stops both the hotspot mode and the smart-config mode, whichever is running. reset calls it
     * as well.
     */
    fun stopWifiConfig() {
        stopAPConfig()
        stopSmartConfig()
    }

    fun stopAPConfig() {
        sdk()?.stopAPConfigWifiWithSsid()
    }

    fun stopSmartConfig() {
        sdk()?.stopConfigWiFi()
    }

    /* ---------- players ---------- */

    fun createPlayer(deviceSerial: String, cameraNumber: Int, verificationCode: String, referenceObj: Any) {
        // The player is registered under the key form of referenceObj. Every later player call has
        // to pass an object with the same key.
        EzPlayer.createPlayer(deviceSerial, cameraNumber, verificationCode, key(referenceObj))
    }

    fun setPlayerHandler(handler: Handler?, referenceObj: Any) {
        // Like the other setters here, this does nothing when no player exists for the key.
        player(referenceObj)?.setHandler(handler)
    }

    fun setPlayerSurfaceTexture(surfaceTexture: SurfaceTexture?, referenceObj: Any) {
        player(referenceObj)?.setSurfaceTexture(surfaceTexture)
    }

    fun setPlayerSurfaceHolder(surfaceHolder: SurfaceHolder?, referenceObj: Any) {
        player(referenceObj)?.setSurfaceHolder(surfaceHolder)
    }

    fun setPlayKeyStartLive(key: String, referenceObj: Any): Boolean = player(referenceObj)?.setPlayKeyStartLive(key) ?: false

    /**
     * Goes through the manager when it exists, else straight to the player.
     */
    suspend fun playLiveStream(referenceObj: Any): Boolean =
        manager?.playLiveStream(key(referenceObj)) ?: (player(referenceObj)?.playLiveStream() ?: false)

    /**
     * Starts live view on the player directly, bypassing the manager, unlike playLiveStream.
     */
    fun startRealPlay(referenceObj: Any): Boolean = player(referenceObj)?.playLiveStream() ?: false

    fun stopRealPlay(referenceObj: Any): Boolean = player(referenceObj)?.stopRealPlay() ?: false

    fun pauseRealPlay(referenceObj: Any): Boolean = player(referenceObj)?.pauseRealPlay() ?: false

    fun resumeRealPlay(referenceObj: Any): Boolean = player(referenceObj)?.resumeRealPlay() ?: false

    /** Stops live view and playback, releases the player and forgets it. */
    fun resetPlayer(referenceObj: Any) {
        // Playback is stopped, then live view, then the player is reset.
        player(referenceObj)?.let {
            it.stopPlayback()
            it.stopRealPlay()
            it.reset()
        }
        // The key is removed even when no player was found, so it is free for a new createPlayer
        // afterwards.
        EzPlayer.removePlayer(key(referenceObj))
    }

    fun soundEnabled(isOn: Boolean, referenceObj: Any): Boolean = player(referenceObj)?.soundEnabled(isOn) ?: false

    fun startTwoWayTalk(referenceObj: Any) {
        player(referenceObj)?.startTwoWayTalk()
    }

    fun stopTwoWayTalk(referenceObj: Any) {
        player(referenceObj)?.stopTwoWayTalk()
    }

    /** A frame of the stream; saved to the gallery as well when saveImage is set. */
    suspend fun captureImage(path: String?, saveImage: Boolean, context: Context?, referenceObj: Any): Bitmap? =
        withContext(Dispatchers.IO) {
            // The stored application is the fallback context. A missing context, a missing player
            // or any exception from the capture gives null.
            val ctx = context ?: application ?: return@withContext null
            runCatching { player(referenceObj)?.captureImage(path, saveImage, ctx) }.getOrNull()
        }

    /** Records the stream into the file at path. */
    fun startRecord(path: String, referenceObj: Any): Boolean {
        // Uses the stored application, not a caller context, and returns false before
        // setApplication.
        val ctx = application ?: return false
        return player(referenceObj)?.startRecord(path, ctx) ?: false
    }

    /**
     * Unlike startRecord, this uses the context the caller passes.
     */
    fun stopRecord(context: Context, referenceObj: Any): Boolean = player(referenceObj)?.stopRecording(context) ?: false

    /**
     * 0 when there is no player for the key.
     */
    fun getStreamFlow(referenceObj: Any): Long = player(referenceObj)?.getStreamFlow() ?: 0L

    fun streamFetchType(referenceObj: Any) = player(referenceObj)?.streamFetchType()

    /* ---------- playback ---------- */

    suspend fun startPlayBack(videoFile: TodayVideo?, isCloudFile: Boolean, referenceObj: Any): Boolean {
        val ezManager = manager
        // The manager handles playback only when a file is given. A null file goes to the player,
        // which then receives the null.
        return if (ezManager != null && videoFile != null) ezManager.startPlayBack(videoFile, isCloudFile, key(referenceObj))
        else player(referenceObj)?.startPlayBack(videoFile, isCloudFile) ?: false
    }

    /**
     * Plays back the span between the two Calendars on the player directly.
     */
    fun startPlayBackTime(startTime: Calendar, endTime: Calendar, referenceObj: Any): Boolean =
        player(referenceObj)?.startPlayBack(startTime, endTime) ?: false

    fun pausePlayBack(referenceObj: Any): Boolean = player(referenceObj)?.pausePlayback() ?: false

    fun resumePlayBack(referenceObj: Any): Boolean = player(referenceObj)?.resumePlayback() ?: false

    fun stopPlayBack(referenceObj: Any): Boolean = player(referenceObj)?.stopPlayback() ?: false

    /**
     * Seeks within the current playback to the time in calendar.
     */
    fun seekPlayBack(calendar: Calendar, referenceObj: Any): Boolean = player(referenceObj)?.setSeekPlayback(calendar) ?: false

    /**
     * value is passed to the player unchanged as the playback rate.
     */
    fun setPlayBackSpeed(value: Double, referenceObj: Any): Boolean = player(referenceObj)?.handlePlayBackRate(value) ?: false

    fun fastForward10s(referenceObj: Any): Boolean = player(referenceObj)?.fastForward10s() ?: false

    fun fastBackward10s(referenceObj: Any): Boolean = player(referenceObj)?.fastBackward10s() ?: false

    fun isPlaying(referenceObj: Any): Boolean = player(referenceObj)?.isPlaying() ?: false

    /**
     * A refresh is allowed only when a player exists and reports itself initialized.
     */
    fun canRefresh(referenceObj: Any): Boolean = player(referenceObj)?.isPlayerInitialized() ?: false

    fun getCurrentPlayProgress(referenceObj: Any): Calendar? = player(referenceObj)?.getCurrentProgress()

    /* ---------- recordings ---------- */

    /** JSON list of the day's cloud recordings; null when the token is invalid, "" on failure. */
    suspend fun searchRecordFileFromCloud(deviceSerial: String?, cameraNo: Int, startTime: Calendar?, endTime: Calendar?): String? {
        // Missing arguments give "", the same as a failure. A missing manager gives null, which
        // callers cannot tell apart from an invalid token.
        if (deviceSerial == null || startTime == null || endTime == null) return ""
        return withContext(Dispatchers.IO) { manager?.searchRecordFileFromCloud(deviceSerial, cameraNo, startTime, endTime) }
    }

    suspend fun searchRecordFileFromDevice(deviceSerial: String?, cameraNo: Int, startTime: Calendar?, endTime: Calendar?): String? {
        // Same rules as the cloud search, with the device's own recordings as the source.
        if (deviceSerial == null || startTime == null || endTime == null) return ""
        return withContext(Dispatchers.IO) { manager?.searchRecordFileFromDevice(deviceSerial, cameraNo, startTime, endTime) }
    }

    /** Downloads a recording into filePath, long cloud recordings in parts joined afterwards. */
    suspend fun downloadVideoFile(context: Context?, recordFile: TodayVideo?, filePath: String?): Flow<SdkDownloadStatus> {
        // Falls back to the stored application. With no context at all, an empty flow is returned,
        // so a collector completes without any status.
        val ctx = context ?: application ?: return emptyFlow()
        // A null file, or a null or empty path, also gives an empty flow instead of an error.
        if (recordFile == null || filePath.isNullOrEmpty()) return emptyFlow()
        return VideoDownload(ctx, recordFile, filePath).download()
    }

    fun getImageUrl(url: String, keyCheckSum: String, verificationCode: String): String =
        EZUtils.getCloudListItemPicUrl(url, keyCheckSum, verificationCode)

    suspend fun decryptImage(context: Context?, picUrl: String?, decode: String?, encryptType: Int, verificationCode: String?): BitmapDrawable? =
        withContext(Dispatchers.IO) {
            // A null picUrl gives null. A null decode key or verification code is passed as an
            // empty string.
            val ctx = context ?: application ?: return@withContext null
            EZUtils.loadImage(ctx, picUrl ?: return@withContext null, decode ?: "", encryptType, verificationCode ?: "")
        }

    /* ---------- settings over the camera API ---------- */

    private suspend fun <T> api(methodName: String, deviceSerial: String? = null, call: suspend DeviceApi.() -> T): T? =
        withContext(Dispatchers.IO) {
            // Shared camera API wrapper: runs call on IO against ezService and catches every
            // Exception. The exception is logged with status 0 under methodName, and null is
            // returned.
            try {
                apiHelper.ezService.call()
            } catch (e: Exception) {
                logAppEvent(e.message ?: "$methodName failed", methodName, 0, deviceSerial)
                null
            }
        }

    /**
     * Camera API success is the string code "200". A null response is never ok.
     */
    private fun BaseResponseModel?.ok() = this?.code == "200"
    /**
     * Vendor-style responses carry an Int meta code instead; 200 means success there as well.
     */
    private fun EZBaseModel?.ok() = this?.meta?.code == 200

    /**
     * The stored value of one device key as a string. Null on failure or when the response has no
     * value.
     */
    private suspend fun keyValue(deviceSerial: String, channelNo: Int, key: String, methodName: String): String? =
        api(methodName, deviceSerial) { getDeviceKeyValue(deviceSerial, channelNo, token(), key, methodName) }?.valueInfo

    /**
     * value is turned into JSON with the shared Gson; for example, mapOf("mode" to 1) is sent as
     * {"mode":1}.
     */
    private suspend fun setKeyValue(deviceSerial: String, channelNo: Int, key: String, value: Any, methodName: String): Boolean =
        api(methodName, deviceSerial) { setDeviceKeyValue(deviceSerial, channelNo, token(), key, gson.toJson(value), methodName) }.ok()

    /**
     * enabled is sent as 1 or 0, and type picks which switch the camera sets.
     */
    private suspend fun switch(deviceSerial: String, channelNo: Int, enabled: Boolean, type: Int, methodName: String): Boolean =
        api(methodName, deviceSerial) { setSwitchStatus(deviceSerial, channelNo, if (enabled) 1 else 0, type, token(), methodName) }.ok()

    suspend fun getDeviceConfig(deviceSerial: String): CameraOption? = manager?.getDeviceConfig(deviceSerial)

    suspend fun getDeviceStatus(deviceSerial: String, channelNo: Int) =
        api("ezvizGetSDCardStatusAPI", deviceSerial) { getDeviceStatus(token(), deviceSerial, channelNo, "ezvizGetSDCardStatusAPI") }?.data

    fun getStorageStatus(deviceSerial: String) = sdk()?.let { runCatching { it.getDeviceInfo(deviceSerial).status }.getOrNull() }

    suspend fun getWifiStrength(deviceSerial: String): Int? =
        api("ezvizWifiStrengthAPI", deviceSerial) { getDeviceInfo(token(), deviceSerial, "ezvizWifiStrengthAPI") }?.data?.wifiSignalStrength

    /**
     * The result code parsed as an Int; for example, "200" gives 200. A failed call, or a missing
     * or non-numeric code, gives -1.
     */
    suspend fun deviceRestart(deviceSerial: String, oper: Int): Int =
        api("ezvizRestartCameraAPI", deviceSerial) { restartDevice(deviceSerial, deviceSerial, oper, token(), 1, "ezvizRestartCameraAPI") }
            ?.resultCode?.toIntOrNull() ?: -1

    suspend fun getNightMode(deviceSerial: String, channelNo: Int): String? =
        keyValue(deviceSerial, channelNo, "NightVision_Model", "ezvizGetNightModeAPI")

    /**
     * luminance is 100 for pro devices, else 0. For example, value 1 on a pro device sends
     * {"graphicType":1,"luminance":100}.
     */
    suspend fun enableNightMode(deviceSerial: String, channelNo: Int, value: Int, isProDevice: Boolean): Boolean =
        setKeyValue(deviceSerial, channelNo, "NightVision_Model", mapOf("graphicType" to value, "luminance" to if (isProDevice) 100 else 0), "ezvizEnableNightModeAPI")

    suspend fun getHumanDetection(deviceSerial: String, channelNo: Int): String? =
        keyValue(deviceSerial, channelNo, "Alarm_DetectHumanCar", "ezvizGetNotificationMotionAndPersonAPI")

    suspend fun setHumanDetection(deviceSerial: String, channelNo: Int, eventType: Int): Boolean =
        setKeyValue(deviceSerial, channelNo, "Alarm_DetectHumanCar", mapOf("type" to eventType), "ezvizSetNotificationMotionAndPersonAPI")

    suspend fun getSDCardRecordingStatus(deviceSerial: String, channelNo: Int): String? =
        keyValue(deviceSerial, channelNo, "Record_Mode", "ezvizGetSdCardRecordingStatusAPI")

    suspend fun setSDCardRecordingStatus(deviceSerial: String, channelNo: Int, eventType: Int): Boolean =
        setKeyValue(deviceSerial, channelNo, "Record_Mode", mapOf("mode" to eventType), "ezvizSetSdCardRecordingStatusAPI")

    /**
     * The channel is fixed at 1 here, while the other switch setters take it from the caller.
     */
    suspend fun setMotionStatus(deviceSerial: String, enable: Boolean): Boolean =
        switch(deviceSerial, 1, enable, Constants.DeviceConfigType.MOTION_DETECTION, "ezvizMotionStatusAPI")

    /**
     * The first entry of the returned list. Null when the list is empty or the call failed.
     */
    suspend fun getMotionSensitivity(deviceSerial: String) =
        api("ezvizGetMotionSensitivityAPI", deviceSerial) { getAlgorithmConfig(token(), deviceSerial, "ezvizGetMotionSensitivityAPI") }?.data?.firstOrNull()

    suspend fun setMotionSensitivity(deviceSerial: String, channelNo: Int, type: Int, value: Int): Boolean =
        api("ezvizSetMotionSensitivityAPI", deviceSerial) { setAlgorithmConfig(token(), deviceSerial, channelNo, type, value, "ezvizSetMotionSensitivityAPI") }.ok()

    suspend fun getMotionArea(deviceSerial: String, channelNo: Int) =
        api("ezvizGetDetectionZoneAPI", deviceSerial) { getMotionDetect(token(), deviceSerial, channelNo, "ezvizGetDetectionZoneAPI") }

    /**
     * A null area is sent as an empty string.
     */
    suspend fun setMotionArea(deviceSerial: String, channelNo: Int, area: String?): Boolean =
        api("ezvizSetDetectionZoneAPI", deviceSerial) { setMotionDetect(token(), deviceSerial, channelNo, area ?: "", "ezvizSetDetectionZoneAPI") }.ok()

    suspend fun setMotionSound(deviceSerial: String, type: Int): Boolean = api("ezvizMotionSoundAPI", deviceSerial) {
        // The public parameters are read through EZUtils.publicParamValues for each request, and
        // the token is sent as it is, even when null.
        setAlarmSound(
            type, deviceSerial, EZUtils.publicParamValues(Constants.PublicParam.APP_KEY), token(),
            EZUtils.publicParamValues(Constants.PublicParam.OS_VERSION), EZUtils.publicParamValues(Constants.PublicParam.NET_TYPE),
            EZUtils.publicParamValues(Constants.PublicParam.SDK_VERSION), EZUtils.publicParamValues(Constants.PublicParam.FEATURE_CODE),
            EZUtils.publicParamValues(Constants.PublicParam.CLIENT_TYPE), "ezvizMotionSoundAPI"
        )
    }.ok()

    suspend fun setSleepMode(deviceSerial: String, channelNo: Int, enabled: Boolean): Boolean =
        switch(deviceSerial, channelNo, enabled, Constants.OptionMode.SLEEP_MODE, "ezvizSetSleepModeAPI")

    suspend fun setPrivacyMode(deviceSerial: String, channelNo: Int, enabled: Boolean): Boolean =
        switch(deviceSerial, channelNo, enabled, Constants.OptionMode.PRIVACY_MODE, "ezvizSetPrivacyModeAPI")

    suspend fun setLightMode(deviceSerial: String, channelNo: Int, enabled: Boolean, isDeviceLight: Boolean): Boolean =
        switch(deviceSerial, channelNo, enabled, if (isDeviceLight) Constants.OptionMode.DEVICE_LIGHT else Constants.OptionMode.IR_LIGHT, "ezvizSetLightModeAPI")

    suspend fun setAutoTracking(deviceSerial: String, channelNo: Int, enabled: Boolean): Boolean =
        switch(deviceSerial, channelNo, enabled, Constants.OptionMode.AUTO_TRACKING, "ezvizSetAutoTrackingAPI")

    /**
     * The mirror command sent is always the fixed value 2; only the serial and channel vary.
     */
    suspend fun setFlipMode(deviceSerial: String, channelNo: Int): Boolean =
        api("ezvizSetFlipCameraAPI", deviceSerial) { setPtzMirror(token(), deviceSerial, channelNo, 2, "ezvizSetFlipCameraAPI") }.ok()

    suspend fun setCamStatusNotification(deviceSerial: String, enable: Boolean): Boolean =
        api("ezvizSetNotificationAPI", deviceSerial) { setNotifySwitch(token(), deviceSerial, if (enable) 1 else 0, "ezvizSetNotificationAPI") }.ok()

    suspend fun setDefenceAPI(deviceSerial: String, defenceOn: Boolean): Boolean =
        api("ezvizSetAllNotificationAPI", deviceSerial) { setDefence(token(), deviceSerial, if (defenceOn) 1 else 0, "ezvizSetAllNotificationAPI") }.ok()

    suspend fun setAlarm(deviceSerial: String?, channelNo: Int, enabled: Boolean): Boolean =
        api("ezvizSetAlarmAPI", deviceSerial) {
            // Serial and channel are each passed twice, because the service takes them in two
            // places. A null token or serial is sent as an empty string.
            sendAlarm(deviceSerial ?: "", channelNo, token() ?: "", deviceSerial ?: "", channelNo, if (enabled) 1 else 0, "ezvizSetAlarmAPI")
        }.ok()

    suspend fun getSchedule(deviceSerial: String, channelNo: String) =
        api("ezvizGetScheduleCameraAPI", deviceSerial) { getDefencePlanBatch(token(), deviceSerial, channelNo, "ezvizGetScheduleCameraAPI") }

    suspend fun setSchedule(model: Any?): Boolean {
        // Anything other than a ScheduleModelReq, including null, gives false without any request
        // being sent.
        val schedule = model as? ScheduleModelReq ?: return false
        return api("ezvizSetScheduleCameraAPI", schedule.deviceSerial) { setDefencePlanBatch(token(), schedule, "ezvizSetScheduleCameraAPI") }.ok()
    }

    suspend fun formatSDCard(deviceSerial: String, partitionIndex: Int): Boolean = api("ezvizFormatSDCardAPI", deviceSerial) {
        // Here a null token is sent as an empty string, unlike in setMotionSound.
        formatDisk(
            deviceSerial, partitionIndex, EZUtils.publicParamValues(Constants.PublicParam.APP_KEY), token() ?: "",
            EZUtils.publicParamValues(Constants.PublicParam.OS_VERSION), EZUtils.publicParamValues(Constants.PublicParam.NET_TYPE),
            EZUtils.publicParamValues(Constants.PublicParam.SDK_VERSION), EZUtils.publicParamValues(Constants.PublicParam.FEATURE_CODE),
            EZUtils.publicParamValues(Constants.PublicParam.CLIENT_TYPE), true, 1,
            EZUtils.publicParamValues(Constants.PublicParam.APP_NAME), 1f, "ezvizFormatSDCardAPI"
        )
    }?.result.ok()

    suspend fun fetchCameraCover(deviceSerial: String, channelNo: Int): String? =
        api("ezvizCaptureImageAPI", deviceSerial) { captureImage(token(), deviceSerial, channelNo, "ezvizCaptureImageAPI") }?.data?.picUrl

    /* ---------- firmware ---------- */

    suspend fun getDeviceFirmwareCurrentVersion(deviceSerial: String): String? = sdkCall("ezvizGetDeviceVersion", deviceSerial) {
        // Shares its log name with the newest-version lookup below, so failures of the two look
        // the same in the logs.
        it.getDeviceInfo(deviceSerial).deviceVersion
    }

    suspend fun getDeviceFirmwareNewestVersion(deviceSerial: String): String? = sdkCall("ezvizGetDeviceVersion", deviceSerial) {
        it.getNewestVersion(deviceSerial)
    }

    /**
     * Blocking string comparison of the newest and current versions. Any thrown exception gives
     * false, and so does a missing SDK, because both sides are then null.
     */
    fun getDeviceFirmwareStatus(deviceSerial: String): Boolean =
        runCatching { sdk()?.getNewestVersion(deviceSerial) != sdk()?.getDeviceInfo(deviceSerial)?.deviceVersion }.getOrDefault(false)

    /**
     * False when the SDK is missing, when it reports false, or when anything is thrown.
     */
    fun upgradeDeviceFirmwareVersion(deviceSerial: String): Boolean = runCatching { sdk()?.upgradeDevice(deviceSerial) ?: false }.getOrDefault(false)

    /** Upgrade progress in percent, -1 when unknown. */
    fun getDeviceUpgradeStatus(deviceSerial: String): Int = runCatching { sdk()?.getUpgradeProgress(deviceSerial) ?: -1 }.getOrDefault(-1)

    /** (upgrade progress, status: 0 upgrading, 2 done, -1 unknown), as the update screen reads it. */
    suspend fun getUpgradeStatus(deviceSerial: String): Pair<Int, Int> =
        withContext(Dispatchers.IO) { getDeviceUpgradeStatus(deviceSerial).let { Pair(it, if (it < 0) -1 else if (it >= 100) 2 else 0) } }

    /** Starts the upgrade: 200 once started (the code the camera details check), -1 when it could not start. */
    suspend fun upgradeFirmwareAndStatus(deviceSerial: String): Int =
        withContext(Dispatchers.IO) { if (upgradeDeviceFirmwareVersion(deviceSerial)) 200 else -1 }

    /* ---------- alarms and videos ---------- */

    suspend fun getAlarmData(deviceSerial: String, startTime: Long, endTime: Long) =
        api("ezvizGetAlarmDataAPI", deviceSerial) { listAlarms(token(), deviceSerial, startTime, endTime, "ezvizGetAlarmDataAPI") }?.data

    /** JSON list of the alarms of the range, "" on failure. */
    suspend fun getAlarmList(deviceSerial: String, pageIndex: Int, pageSize: Int, startDate: Calendar?, endDate: Calendar?, type: Int): String? =
        sdkCall("ezvizGetAlarmList", deviceSerial) { gson.toJson(it.getAlarmList(deviceSerial, pageIndex, pageSize, startDate, endDate)) } ?: ""

    /**
     * 0 both when there are no unread messages and when the lookup fails.
     */
    fun getUnreadMsgCount(deviceSerial: String): Int = runCatching { sdk()?.getUnreadMessageCount(deviceSerial) ?: 0 }.getOrDefault(0)

    /**
     * Blocking. Any exception, or a missing SDK, gives false.
     */
    fun deleteAlarmApi(alarmList: List<String>): Boolean = runCatching { sdk()?.deleteAlarm(alarmList) ?: false }.getOrDefault(false)

    /**
     * A null list is sent as an empty one, and the status flag passed is always true.
     */
    suspend fun setAlarmStatus(alarmList: List<String>?): Boolean =
        sdkCall("ezvizSetAlarmStatus", null) { it.setAlarmStatus(alarmList.orEmpty(), true) } ?: false

    suspend fun getVideosForDate(deviceSerial: String, channelNo: Int, startTime: Long, endTime: Long, isCloud: Boolean) =
        api("ezvizGetVideosForDateAPI", deviceSerial) {
            // isCloud sends source 1; otherwise 2 is sent.
            getVideoByTime(token(), deviceSerial, channelNo, startTime, endTime, if (isCloud) 1 else 2, "ezvizGetVideosForDateAPI")
        }

    /**
     * The operation passed is the fixed value 2, and a null serial is passed on as null.
     */
    suspend fun deleteCloudVideo(deviceSerial: String?, startTime: Long, endTime: Long, seqId: Int): Boolean =
        api("ezvizDeleteCloudVideoAPI", deviceSerial) { manageCloudVideo(token(), deviceSerial, startTime, endTime, seqId, 2, "ezvizDeleteCloudVideoAPI") }.ok()

    /* ---------- model groups and status codes ---------- */

    fun isFourButtons(deviceModel: String): Boolean = Constants.CameraButtonCount.BUTTONS_4.contains(deviceModel)
    /**
     * These only forward to EzvizManager's model tables and status-code checks.
     */
    fun getCameraType(deviceModel: String): CameraType = EzvizManager.getCameraType(deviceModel)
    fun getDeviceGroup(deviceModel: String): DeviceGroup = EzvizManager.getDeviceGroup(deviceModel)
    fun getMessageForLiveCode(code: Int): String? = EzvizManager.getMessageForLiveCode(code)

    fun isPlaySuccess(status: Int) = EzvizManager.isPlaySuccess(status)
    fun isPlayFail(status: Int) = EzvizManager.isPlayFail(status)
    fun isPlaybackComplete(status: Int) = EzvizManager.isPlaybackComplete(status)
    fun isTwoWaySuccess(status: Int) = EzvizManager.isTwoWaySuccess(status)
    fun isTwoWayFail(status: Int) = EzvizManager.isTwoWayFail(status)
    fun isPtzSuccess(status: Int) = EzvizManager.isPtzSuccess(status)
    fun isPtzFail(status: Int) = EzvizManager.isPtzFail(status)
    fun isPtzUpLimit(status: Int) = EzvizManager.isPtzUpLimit(status)
    fun isPtzDownLimit(status: Int) = EzvizManager.isPtzDownLimit(status)
    fun isPtzLeftLimit(status: Int) = EzvizManager.isPtzLeftLimit(status)
    fun isPtzRightLimit(status: Int) = EzvizManager.isPtzRightLimit(status)
    fun isAccessTokenExpired(status: Int) = EzvizManager.isAccessTokenExpired(status)
    fun isOffline(status: Int) = EzvizManager.isOffline(status)
    /**
     * Counts both camera-offline codes and offline codes, while isOffline checks only the latter.
     */
    fun isOffLine(status: Int) = EzvizManager.isCamOffline(status) || EzvizManager.isOffline(status)
    fun isConfigured(status: Int) = EzvizManager.isConfigured(status)
    fun isNextScreen(status: Int) = EzvizManager.isNextScreen(status)
    fun isAddedByCurrent(status: Int) = EzvizManager.isAddedByCurrent(status)
    fun isAddedByOther(status: Int) = EzvizManager.isAddedByOther(status)
    fun isInvalidVc(status: Int) = EzvizManager.isInvalidVc(status)
    fun isInvalidSerial(status: Int) = EzvizManager.isInvalidSerial(status)
    fun isCamOffline(status: Int) = EzvizManager.isCamOffline(status)
    fun isVCError(status: Int) = EzvizManager.isVCError(status)
    fun isNetworkError(status: Int) = EzvizManager.isNetworkError(status)
    fun connectionError(status: Int) = EzvizManager.connectionError(status)
    fun socketError(status: Int) = EzvizManager.socketError(status)
    fun streamError(status: Int) = EzvizManager.streamError(status)
    fun updateStatus(status: Int) = EzvizManager.updateStatus(status)

    /* ---------- logging ---------- */

    fun logAppEvent(message: String, methodName: String, statusCode: Int, extra: String? = null) {
        // statusCode fills the error code, methodName fills the type, and extra fills the fourth,
        // packageName, slot of logAppEvents.
        logAppEvents(statusCode, message, methodName, extra)
    }

    fun logAppMsgEvent(title: String, methodName: String, msgData: String, deviceSerial: String) {
        // Always logged with status 200. The title and the data are joined by a newline; for
        // example, "Alarm" and "{...}" become "Alarm\n{...}".
        logAppEvents(200, "$title\n$msgData", methodName, deviceSerial)
    }
}
