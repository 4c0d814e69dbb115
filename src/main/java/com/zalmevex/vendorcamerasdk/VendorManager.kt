/*
 * Routes every camera operation the app needs through one singleton facade. Each method takes a
 * DeviceType, picks the vendor implementation with a when expression, forwards its arguments
 * unchanged to EZManager and returns whatever that call returns. Most methods first check the
 * private isTesting switch. When it is set they skip the vendor call and return a fixed stub:
 * null, false, true, 0, an empty string, Any(), Unit, an empty MutableLiveData or an empty Flow.
 * Apart from that switch the object holds no state, so it enforces no order of calls itself.
 * Methods that take no DeviceType, mostly status-code predicates near the end, call EZManager
 * directly with no stub.
 */
package com.zalmevex.vendorcamerasdk

import android.app.Application
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.SurfaceHolder

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.ezvizsdk.EZManager
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.sdk.SdkDownloadStatus
import com.videogo.exception.BaseException

import java.util.Calendar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Keep
object VendorManager {

    // When set, calls return stub values instead of reaching the vendor SDK
    private var isTesting = false

    /**
     * Each when here is used as an expression, so Kotlin requires it to be exhaustive. With a
     * single EZVIZ branch and no else, adding a DeviceType constant makes every method in this
     * object fail to compile until it gets a branch. In test mode the stub branch yields Unit.
     */
    fun setApplication(deviceType: DeviceType, application: Application) =
        if (isTesting) {
            Unit
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setApplication(application)
            }
        }

    /**
     * Suspends while EZManager initializes the SDK, and passes a possibly null application on as
     * is. Test mode returns null, so the inferred return type is nullable: callers must handle
     * null even where the real call never yields it.
     */
    suspend fun initializeVendor(deviceType: DeviceType, application: Application?) =
        if (isTesting) {
            null
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.initSDK(application)
            }
        }

    /**
     * Has no isTesting check, so it always reaches EZManager, even in test mode. A null areaId is
     * forwarded unchanged.
     */
    fun openLoginPage(deviceType: DeviceType, areaId: Int?) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.openLoginPage(areaId)
        }

    /**
     * Also unguarded by isTesting, so test mode still calls EZManager.logout.
     */
    fun logoutSdk(deviceType: DeviceType) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.logout()
        }

    /**
     * The default deviceType lets callers omit it. The explicit MutableLiveData<LoginData> return
     * type pins both branches. The test stub is a fresh MutableLiveData holding no value, so its
     * observers receive nothing until something sets one. Outside test mode the LiveData comes
     * from EZManager and is handed out as mutable.
     */
    fun postLoginData(deviceType: DeviceType = DeviceType.EZVIZ): MutableLiveData<LoginData> =
        if (isTesting) {
            MutableLiveData()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getLoginDataUpdateLiveData()
            }
        }

    /**
     * Same pattern as postLoginData, for a String value. Each call in test mode builds a new,
     * empty instance, so a value set on one is not seen by observers of another.
     */
    fun postRecoveryToken(deviceType: DeviceType = DeviceType.EZVIZ): MutableLiveData<String> =
        if (isTesting) {
            MutableLiveData()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getRecoveryTokenLiveData()
            }
        }

    /**
     * Same pattern again, with a Boolean value and the EZVIZ default.
     */
    fun postFetalLiveData(deviceType: DeviceType = DeviceType.EZVIZ): MutableLiveData<Boolean> =
        if (isTesting) {
            MutableLiveData()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getFetalLiveData()
            }
        }

    /**
     * Unlike the three methods above, deviceType has no default here and must be passed.
     */
    fun postNetworkLiveData(deviceType: DeviceType): MutableLiveData<Boolean> =
        if (isTesting) {
            MutableLiveData()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getNetworkLiveData()
            }
        }

    /**
     * Same stub-or-EZManager choice as postNetworkLiveData, with no default deviceType.
     */
    fun getLogoutLiveData(deviceType: DeviceType): MutableLiveData<Boolean> =
        if (isTesting) {
            MutableLiveData()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getLogoutLiveData()
            }
        }

    /**
     * Suspends on EZManager.handleTokenError. The null returned in test mode makes the result
     * nullable.
     */
    suspend fun handleAccessTokenError(deviceType: DeviceType) =
        if (isTesting) {
            null
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.handleTokenError()
            }
        }

    /**
     * clientSign may be null and is forwarded as is. Test mode reports true without contacting the
     * vendor.
     */
    suspend fun unRegisterToken(deviceType: DeviceType, clientSign : String?) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.unRegisterToken(clientSign)
            }
        }

    /**
     * Always calls EZManager with the fixed arguments 0 and 30, so callers cannot choose them. The
     * test branch returns an empty string. The inferred result type is therefore the common
     * supertype of String and EZManager's return type, and if those differ, callers get the wider
     * type.
     */
    suspend fun getDeviceList(deviceType: DeviceType) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getDevicesList(0, 30)
            }
        }

    /**
     * The test stub is a bare Any(), which widens the inferred return type to Any unless EZManager
     * also returns Any.
     */
    suspend fun getSelectedDeviceInfo(deviceType: DeviceType, deviceSerial : String?) =
        if (isTesting) {
            Any()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getSelectedDeviceInfo(deviceSerial)
            }
        }

    /**
     * Both the serial and the verification code may be null and are forwarded unchanged. Test mode
     * returns true.
     */
    suspend fun addDevice(deviceType: DeviceType, deviceSerial:String?, verifyCode: String?) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.addDevice(deviceSerial, verifyCode)
            }
        }

    /**
     * referenceObj is forwarded unchanged. This object keeps no record of players, so it does not
     * check that one exists for referenceObj.
     */
    fun resetPlayer(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            Unit
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.resetPlayer(referenceObj)
            }
        }

    /**
     * Forwards key and referenceObj together. Test mode returns false.
     */
    fun setPlayKeyStartLive(deviceType: DeviceType, key: String, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setPlayKeyStartLive(key, referenceObj)
            }
        }

    /**
     * Answers with EZManager.isLoggedIn, so the result reflects login state as EZManager reports
     * it rather than a separate initialization flag. Test mode always reports true.
     */
    fun isVendorInitialized(deviceType: DeviceType) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.isLoggedIn()
            }
        }

    /**
     * A null surfaceTexture is forwarded as is. The stub returns Unit.
     */
    fun setUpdateSurfaceTextureView(deviceType: DeviceType, surfaceTexture: SurfaceTexture?, referenceObj: Any) =
        if (isTesting) {
            Unit
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setPlayerSurfaceTexture(surfaceTexture, referenceObj)
            }
        }

    /**
     * Forwards a possibly null Handler together with referenceObj.
     */
    fun setHandler(deviceType: DeviceType, handler: Handler?, referenceObj: Any) =
        if (isTesting) {
            Unit
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setPlayerHandler(handler, referenceObj)
            }
        }

    /**
     * Unlike the SurfaceTexture variant above, this has no isTesting check, so test mode still
     * calls EZManager.
     */
    fun setUpdateSurfaceView(deviceType: DeviceType, surfaceHolder: SurfaceHolder?, referenceObj: Any) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.setPlayerSurfaceHolder(surfaceHolder, referenceObj)
        }

    /**
     * Passes the serial, camera number and verification code with referenceObj. The stub returns
     * Unit.
     */
    fun createPlayer(deviceType: DeviceType, deviceSerial: String, cameraNumber: Int, verifyCode: String, referenceObj: Any) =
        if (isTesting) {
            Unit
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.createPlayer(deviceSerial, cameraNumber, verifyCode, referenceObj)
            }
        }

    /**
     * Suspends, unlike startRealPlay below, and calls EZManager.playLiveStream. Test mode returns
     * false.
     */
    suspend fun startLivePlay(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.playLiveStream(referenceObj)
            }
        }

    /**
     * startRealPlay, stopRealPlay and pauseRealPlay each return false in test mode. A caller
     * seeing false cannot tell the stub from a real false result.
     */
    fun startRealPlay(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.startRealPlay(referenceObj)
            }
        }

    fun stopRealPlay(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.stopRealPlay(referenceObj)
            }
        }

    fun pauseRealPlay(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.pauseRealPlay(referenceObj)
            }
        }

    /**
     * Unlike pauseRealPlay above, this has no isTesting stub, so test mode calls EZManager.
     */
    fun resumeRealPlay(deviceType: DeviceType, referenceObj: Any) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.resumeRealPlay(referenceObj)
        }

    /**
     * path and context may be null; saveImage and referenceObj are forwarded unchanged. Test mode
     * returns null, which makes the result nullable.
     */
    suspend fun captureImage(deviceType: DeviceType, path: String? ,saveImage : Boolean, context: Context? , referenceObj: Any) =
        if (isTesting) {
            null
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.captureImage(path, saveImage, context, referenceObj)
            }
        }

    /**
     * A null path is replaced with an empty string before the call, so EZManager always receives a
     * non-null String.
     */
    fun startRecord(deviceType: DeviceType, path : String? , referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.startRecord(path ?: "", referenceObj)
            }
        }

    /**
     * Requires a non-null Context, unlike captureImage. Test mode returns false.
     */
    fun stopRecord(deviceType: DeviceType, context: Context , referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.stopRecord(context, referenceObj)
            }
        }

    /**
     * isOn is forwarded with referenceObj. Test mode returns false.
     */
    fun soundEnabled(deviceType: DeviceType, isOn: Boolean, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.soundEnabled(isOn, referenceObj)
            }
        }

    fun startTwoWayTalk(deviceType: DeviceType, isOn: Boolean, referenceObj: Any) =
        if (isTesting) {
            Unit
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.startTwoWayTalk(referenceObj)
            }
        }

    fun stopTwoWayTalk(deviceType: DeviceType, isOn: Boolean, referenceObj: Any) =
        if (isTesting) {
            Unit
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.stopTwoWayTalk(referenceObj)
            }
        }

    /**
     * Has no isTesting stub and does not suspend, so it runs EZManager's call on whichever thread
     * invokes it.
     */
    fun getUnreadMsgCount(deviceType: DeviceType, deviceSerial: String) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.getUnreadMsgCount(deviceSerial)
        }

    /**
     * Test mode returns Pair(0, 0). The inferred result is the common supertype of Pair<Int, Int>
     * and EZManager's return type.
     */
    suspend fun getUpgradeStatus(deviceType: DeviceType, deviceSerial: String) =
        if (isTesting) {
            Pair(0, 0)
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getUpgradeStatus(deviceSerial)
            }
        }

    /**
     * This method and the two after it have no isTesting stub and are not suspend functions, so
     * they call EZManager directly from the invoking thread.
     */
    fun getDeviceUpgradeStatus(deviceType: DeviceType, deviceSerial: String) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.getDeviceUpgradeStatus(deviceSerial)
        }

    fun upgradeDeviceFirmwareVersion(deviceType: DeviceType, deviceSerial: String) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.upgradeDeviceFirmwareVersion(deviceSerial)
        }

    fun getDeviceFirmwareStatus(deviceType: DeviceType, deviceSerial: String) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.getDeviceFirmwareStatus(deviceSerial)
        }

    /**
     * Test mode returns an empty string. The same holds for getDeviceFirmwareCurrentVersion below.
     */
    suspend fun getDeviceFirmwareNewestVersion(deviceType: DeviceType, deviceSerial: String) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getDeviceFirmwareNewestVersion(deviceSerial)
            }
        }

    suspend fun getDeviceFirmwareCurrentVersion(deviceType: DeviceType, deviceSerial: String) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getDeviceFirmwareCurrentVersion(deviceSerial)
            }
        }

    /**
     * Test mode returns 0.
     */
    suspend fun upgradeFirmwareAndStatus(deviceType: DeviceType, deviceSerial: String) =
        if (isTesting) {
            0
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.upgradeFirmwareAndStatus(deviceSerial)
            }
        }

    /**
     * channelNo is a String here, unlike the Int channelNo that the other settings calls take.
     */
    suspend fun getSchedule(deviceType: DeviceType, deviceSerial: String, channelNo: String) =
        if (isTesting) {
            Any()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getSchedule(deviceSerial, channelNo)
            }
        }

    /**
     * model is typed Any? and is forwarded unchecked, so its actual type is left to EZManager.
     * Test mode returns true.
     */
    suspend fun setSchedule(deviceType: DeviceType, model: Any?) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setSchedule(model)
            }
        }

    /**
     * Test mode returns an empty string.
     */
    suspend fun getNightMode(deviceType: DeviceType, deviceSerial: String, channelNo: Int) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getNightMode(deviceSerial, channelNo)
            }
        }

    /**
     * value and isProDevice are forwarded unchanged alongside the serial and channel. Test mode
     * returns true.
     */
    suspend fun enableNightMode(deviceType: DeviceType, deviceSerial: String, channelNo: Int, value: Int, isProDevice: Boolean) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.enableNightMode(deviceSerial, channelNo, value, isProDevice)
            }
        }

    /**
     * Test mode returns an empty string.
     */
    suspend fun getHumanDetection(deviceType: DeviceType, deviceSerial: String, channelNo: Int) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getHumanDetection(deviceSerial, channelNo)
            }
        }

    /**
     * eventType is passed through as a raw Int. No range is checked here.
     */
    suspend fun setHumanDetection(deviceType: DeviceType, deviceSerial: String, channelNo: Int, eventType: Int) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setHumanDetection(deviceSerial, channelNo, eventType)
            }
        }

    /**
     * Takes no channel number, only the serial and the enable flag.
     */
    suspend fun setMotionStatus(deviceType: DeviceType, deviceSerial: String, enable: Boolean) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setMotionStatus(deviceSerial,enable)
            }
        }

    /**
     * The test stub is Any(), which widens the inferred return type.
     */
    suspend fun getMotionSensitivity(deviceType: DeviceType, deviceSerial: String) =
        if (isTesting) {
            Any()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getMotionSensitivity(deviceSerial)
            }
        }

    /**
     * type and value are forwarded as raw Ints without validation. Test mode returns true.
     */
    suspend fun setMotionSensitivity(deviceType: DeviceType, deviceSerial: String, channelNo: Int, type: Int, value: Int) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setMotionSensitivity(deviceSerial, channelNo, type, value)
            }
        }

    /**
     * The test stub is Any().
     */
    suspend fun getMotionArea(deviceType: DeviceType, deviceSerial: String, channelNo: Int) =
        if (isTesting) {
            Any()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getMotionArea(deviceSerial, channelNo)
            }
        }

    /**
     * area may be null and is forwarded as is.
     */
    suspend fun setMotionArea(deviceType: DeviceType, deviceSerial: String, channelNo: Int,area: String?) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setMotionArea(deviceSerial, channelNo, area)
            }
        }

    /**
     * type is forwarded as a raw Int. Test mode returns true.
     */
    suspend fun setMotionSound(deviceType: DeviceType, deviceSerial: String, type: Int) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setMotionSound(deviceSerial, type)
            }
        }

    /**
     * Forwards serial, channel and flag. Test mode returns true.
     */
    suspend fun setSleepMode(deviceType: DeviceType, deviceSerial: String, channelNo: Int, enabled: Boolean) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setSleepMode(deviceSerial, channelNo, enabled)
            }
        }

    /**
     * Test mode returns true.
     */
    suspend fun setCamStatusNotification(deviceType: DeviceType, deviceSerial: String, enable: Boolean) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setCamStatusNotification(deviceSerial, enable)
            }
        }

    /**
     * Calls EZManager.setDefenceAPI, a different EZManager member from the one setDefence below
     * uses. Its stub returns true, whereas setDefence's stub returns false.
     */
    suspend fun setAlarmNotification(deviceType: DeviceType, deviceSerial: String, defenceOn: Boolean) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setDefenceAPI(deviceSerial, defenceOn)
            }
        }

    /**
     * Test mode returns true.
     */
    suspend fun setPrivacyMode(deviceType: DeviceType, deviceSerial: String, channelNo: Int, enabled: Boolean) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setPrivacyMode(deviceSerial, channelNo, enabled)
            }
        }

    /**
     * isDeviceLight is forwarded alongside enabled. Test mode returns true.
     */
    suspend fun setLightMode(deviceType: DeviceType, deviceSerial: String, channelNo: Int, enabled: Boolean, isDeviceLight : Boolean) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setLightMode(deviceSerial, channelNo, enabled, isDeviceLight)
            }
        }

    /**
     * Takes cameraNumber where most settings calls take channelNo. Test mode returns true.
     */
    suspend fun setVideoQualityLevel(deviceType: DeviceType, deviceSerial: String, cameraNumber: Int, videoLevel: Int) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setVideoQualityLevel(deviceSerial, cameraNumber, videoLevel)
            }
        }

    /**
     * oper is forwarded as a raw Int. Test mode returns 0.
     */
    suspend fun deviceRestart(deviceType: DeviceType, deviceSerial: String, oper: Int) =
        if (isTesting) {
            0
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.deviceRestart(deviceSerial, oper)
            }
        }

    /**
     * Test mode returns true.
     */
    suspend fun deleteDevice(deviceType: DeviceType, deviceSerial: String) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.deleteDevice(deviceSerial)
            }
        }

    /**
     * Each playback control from here through fastBackward10s returns false in test mode.
     */
    fun resumePlayBack(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.resumePlayBack(referenceObj)
            }
        }

    fun pausePlayBack(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.pausePlayBack(referenceObj)
            }
        }

    fun stopPlayBack(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.stopPlayBack(referenceObj)
            }
        }

    /**
     * Calls EZManager.setPlayBackSpeed with the Double rate unchanged.
     */
    fun setPlayBackRate(deviceType: DeviceType, value: Double, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setPlayBackSpeed(value,referenceObj)
            }
        }

    /**
     * Calls EZManager.fastForward10s with referenceObj.
     */
    fun fastForward10s(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.fastForward10s(referenceObj)
            }
        }

    /**
     * Calls EZManager.fastBackward10s with referenceObj.
     */
    fun fastBackward10s(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.fastBackward10s(referenceObj)
            }
        }

    /**
     * Calls EZManager.getCurrentPlayProgress. The null returned in test mode makes the result
     * nullable.
     */
    fun getCurrentPlay(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            null
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getCurrentPlayProgress(referenceObj)
            }
        }

    /**
     * Test mode returns false.
     */
    fun isPlaying(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.isPlaying(referenceObj)
            }
        }

    /**
     * True while a player exists under referenceObj, so its position can be read.
     */
    fun canRefresh(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.canRefresh(referenceObj)
            }
        }

    /**
     * The Calendar is forwarded unchanged as the seek target.
     */
    fun seekPlayBack(deviceType: DeviceType, calendar: Calendar,referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.seekPlayBack(calendar, referenceObj)
            }
        }

    /**
     * This overload takes a time range, does not suspend and calls EZManager.startPlayBackTime.
     * The overload below takes a TodayVideo and suspends; Kotlin chooses between them by argument
     * types, so two Calendars select this one.
     */
    fun startPlayBack(deviceType: DeviceType, startTime: Calendar,endTime: Calendar,referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.startPlayBackTime(startTime, endTime, referenceObj)
            }
        }

    /**
     * videoFile may be null and is forwarded with isCloudFile. This overload suspends, so it can
     * only be called from a coroutine.
     */
    suspend fun startPlayBack(deviceType: DeviceType, videoFile: TodayVideo?,isCloudFile: Boolean,referenceObj: Any) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.startPlayBack(videoFile, isCloudFile, referenceObj)
            }
        }

    /**
     * Test mode returns an empty string.
     */
    suspend fun fetchCameraCover(deviceType: DeviceType, deviceSerial: String, channelNo: Int) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.fetchCameraCover(deviceSerial,channelNo)
            }
        }

    /**
     * Declared as LiveData<Int>, so callers get a read-only view. The test stub is an empty
     * MutableLiveData that nothing here sets, so observers receive no status in test mode.
     */
    suspend fun probeDeviceInfo(deviceType: DeviceType, deviceSerial: String?, verifyCode: String?): LiveData<Int> =
        if (isTesting) {
            MutableLiveData()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.probeDeviceInfo(deviceSerial,verifyCode)
            }
        }

    /**
     * context comes first here, unlike the other methods, where deviceType leads. The Wi-Fi name,
     * password, serial and verification code are forwarded unchanged.
     */
    fun connectToWifi(context: Context, deviceType: DeviceType, wifiName: String, wifiPassword: String, deviceSerial: String, verifyCode: String): LiveData<Int> =
        if (isTesting) {
            MutableLiveData()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.connectToWifi(context, wifiName, wifiPassword, deviceSerial, verifyCode)
            }
        }

    /**
     * Test mode returns Unit.
     */
    fun stopWifiConfig(deviceType: DeviceType, referenceObj: Any) =
        if (isTesting) {
            Unit
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.stopWifiConfig()
            }
        }

    /**
     * Test mode returns 0.
     */
    suspend fun getWifiStrength(deviceType: DeviceType, deviceSerial: String) =
        if (isTesting) {
            0
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getWifiStrength(deviceSerial)
            }
        }

    /**
     * Has no isTesting stub, so test mode still suspends on EZManager.getAlarmData with the Long
     * bounds.
     */
    suspend fun getAlarmData(deviceType: DeviceType, deviceSerial: String, startTime: Long, endTime: Long) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.getAlarmData(deviceSerial,startTime, endTime)
        }

    /**
     * Appends a fixed trailing 0 to the arguments passed to EZManager.getAlarmList. startDate and
     * endDate may be null.
     */
    suspend fun getAlarmList(deviceType: DeviceType, deviceSerial: String, pageIndex: Int, pageSize: Int, startDate: Calendar? , endDate: Calendar? ) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getAlarmList(deviceSerial, pageIndex, pageSize,  startDate, endDate,0)
            }
        }

    /**
     * Has no stub and does not suspend. The list of identifiers is forwarded as is.
     */
    fun deleteAlarmApi(deviceType: DeviceType, alarmList: List<String>) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.deleteAlarmApi(alarmList)
        }

    /**
     * A null alarmList is forwarded unchanged. Test mode returns true.
     */
    suspend fun setAlarmStatus(deviceType: DeviceType, alarmList: List<String>?) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setAlarmStatus(alarmList)
            }
        }

    /**
     * deviceSerial may be null here. Test mode returns true.
     */
    suspend fun setAlarm(deviceType: DeviceType, deviceSerial: String?, channelNo: Int, enabled: Boolean) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setAlarm(deviceSerial, channelNo, enabled)
            }
        }

    /**
     * Has no isTesting stub. isCloud and the Long bounds are forwarded unchanged.
     */
    suspend fun getVideosForDate(deviceType: DeviceType, deviceSerial: String, channelNo: Int, startTime: Long, endTime: Long, isCloud: Boolean) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.getVideosForDate(deviceSerial,channelNo, startTime, endTime, isCloud)
        }

    /**
     * Calls EZManager.setDefence. Its stub returns false, unlike setAlarmNotification's true.
     */
    suspend fun setDefence(deviceType: DeviceType, deviceSerial: String, defenceOn: Boolean) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setDefence(deviceSerial, defenceOn)
            }
        }

    /**
     * Both getDeviceInfo and getDeviceConfig return Any() in test mode, widening their inferred
     * types.
     */
    suspend fun getDeviceInfo(deviceType: DeviceType, deviceSerial: String) =
        if (isTesting) {
            Any()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getDeviceInfo(deviceSerial)
            }
        }

    suspend fun getDeviceConfig(deviceType: DeviceType, deviceSerial: String) =
        if (isTesting) {
            Any()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getDeviceConfig(deviceSerial)
            }
        }

    /**
     * Test mode returns true.
     */
    suspend fun setAutoTracking(deviceType: DeviceType, deviceSerial: String, channelNo: Int, enabled: Boolean) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setAutoTracking(deviceSerial, channelNo,enabled)
            }
        }

    /**
     * Takes no value to set, only the serial and channel. Test mode returns true.
     */
    suspend fun setFlipMode(deviceType: DeviceType, deviceSerial: String, channelNo: Int) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setFlipMode(deviceSerial, channelNo)
            }
        }

    /**
     * speed defaults to 1 when omitted, and the call goes to EZManager.handlePTZControl. The stub
     * Pair(true, null) has type Pair<Boolean, Nothing?>, which, combined with EZManager's return
     * type, sets the inferred result.
     */
    suspend fun controlPTZ(deviceType: DeviceType, deviceSerial: String?, cameraNumber: Int, type: Int, enabled: Boolean, speed : Int = 1) =
        if (isTesting) {
            Pair(true,null)
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.handlePTZControl(deviceSerial, cameraNumber, type, enabled, speed)
            }
        }

    /**
     * Calls EZManager.getStorageStatus with no stub and without suspending.
     */
    fun getSDCardStorageStatus(deviceType: DeviceType, deviceSerial: String) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.getStorageStatus(deviceSerial)
        }

    /**
     * Test mode returns an empty string.
     */
    suspend fun getSDCardRecordingStatus(deviceType: DeviceType, deviceSerial: String, channelNo: Int) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getSDCardRecordingStatus(deviceSerial,channelNo)
            }
        }

    /**
     * eventType is forwarded as a raw Int. Test mode returns true.
     */
    suspend fun setSDCardRecordingStatus(deviceType: DeviceType, deviceSerial: String, channelNo: Int, eventType: Int) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setSDCardRecordingStatus(deviceSerial, channelNo,eventType)
            }
        }

    /**
     * partitionIndex is forwarded unchanged. Test mode returns true.
     */
    suspend fun formatSDCard(deviceType: DeviceType, deviceSerial: String, partitionIndex: Int) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.formatSDCard(deviceSerial, partitionIndex)
            }
        }

    /**
     * Calls EZManager.setDeviceName. A null deviceName is forwarded as is.
     */
    suspend fun updateDeviceName(deviceType: DeviceType, deviceSerial: String, deviceName: String?) =
        if (isTesting) {
            true
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.setDeviceName(deviceSerial, deviceName)
            }
        }

    /**
     * The test stub is Any().
     */
    suspend fun getDeviceStatus(deviceType: DeviceType, deviceSerial: String, channelNo: Int) =
        if (isTesting) {
            Any()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getDeviceStatus(deviceSerial, channelNo)
            }
        }

    /**
     * In test mode flowOf() gives an empty flow, which completes at once without emitting, so
     * collectors finish immediately. The function suspends only to obtain the flow; collecting it
     * is a separate step for the caller.
     */
    suspend fun downloadVideoFile(deviceType: DeviceType, context: Context?, recordFile: TodayVideo?, filePath: String?): Flow<SdkDownloadStatus> =
        if (isTesting) {
            flowOf()
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.downloadVideoFile(context, recordFile, filePath)
            }
        }

    /**
     * Has no isTesting stub. seqId and the Long bounds are forwarded unchanged.
     */
    suspend fun deleteCloudVideo(deviceType: DeviceType, deviceSerial: String?, startTime: Long, endTime: Long, seqId: Int) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.deleteCloudVideo(deviceSerial, startTime, endTime, seqId)
        }

    /**
     * Calls EZManager.getModelTypeForSerialNumber. Test mode returns an empty string.
     */
    suspend fun getModelTypeForSerial(deviceType: DeviceType, deviceSerial : String?) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getModelTypeForSerialNumber(deviceSerial)
            }
        }

    /**
     * Takes the same arguments as searchRecordFileFromDevice below but calls EZManager's cloud
     * search. Both return an empty string in test mode.
     */
    suspend fun searchRecordFileFromCloud(deviceType: DeviceType, deviceSerial: String?, cameraNo: Int, startTime: Calendar?, endTime: Calendar?) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.searchRecordFileFromCloud(deviceSerial, cameraNo, startTime, endTime)
            }
        }

    /**
     * Takes no DeviceType and always asks EZManager, even in test mode.
     */
    fun getMessageForLiveCode(statusCode: Int) =
        EZManager.getMessageForLiveCode(statusCode)

    suspend fun searchRecordFileFromDevice(deviceType: DeviceType, deviceSerial: String?, cameraNo: Int, startTime: Calendar?, endTime: Calendar?) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.searchRecordFileFromDevice(deviceSerial, cameraNo, startTime, endTime)
            }
        }

    /**
     * Calls EZManager.isFourButtons, with no DeviceType and no stub.
     */
    fun getIs4Buttons(deviceModel: String) =
        EZManager.isFourButtons(deviceModel)

    /**
     * Calls EZManager.getCameraType. mapDeviceGroup below likewise calls getDeviceGroup directly.
     */
    fun mapDeviceType(deviceModel: String) =
        EZManager.getCameraType(deviceModel)

    fun mapDeviceGroup(deviceModel: String) =
        EZManager.getDeviceGroup(deviceModel)

    /**
     * All five inputs are forwarded unchanged. Test mode returns null, which makes the result
     * nullable.
     */
    suspend fun decryptImage(deviceType: DeviceType, context: Context?,  picUrl: String?, decode: String?, encryptType: Int, verificationCode: String?) =
        if (isTesting) {
            null
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.decryptImage(context, picUrl, decode, encryptType, verificationCode)
            }
        }

    /**
     * isAddedByCurrent and isAddedByOther classify an Int status through EZManager alone.
     */
    fun isAddedByCurrent(status: Int) =
        EZManager.isAddedByCurrent(status)

    fun isAddedByOther(status: Int) =
        EZManager.isAddedByOther(status)

    /**
     * Has no isTesting stub, so test mode still calls EZManager.
     */
    fun streamFetchType(deviceType: DeviceType, referenceObj: Any) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.streamFetchType(referenceObj)
        }

    /**
     * isConfigured through streamError each pass the status straight to EZManager, with no stub
     * and no DeviceType.
     */
    fun isConfigured(status: Int) =
        EZManager.isConfigured(status)

    fun isNextScreen(status: Int) =
        EZManager.isNextScreen(status)

    fun isNetworkError(status: Int) =
        EZManager.isNetworkError(status)

    fun isOffline(status: Int) =
        EZManager.isOffline(status)

    fun connectionError(status: Int) =
        EZManager.connectionError(status)

    fun socketError(status: Int) =
        EZManager.socketError(status)

    fun streamError(status: Int) =
        EZManager.streamError(status)

    /**
     * Differs from isOffline above: it checks isTesting, returning false in test mode, and calls
     * EZManager.isOffLine rather than isOffline.
     */
    fun getIsOffline(deviceType: DeviceType, status: Int) =
        if (isTesting) {
            false
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.isOffLine(status)
            }
        }

    /**
     * The predicates from here through isPtzDownLimit take no DeviceType and have no stub.
     */
    fun isInvalidVc(status: Int) =
        EZManager.isInvalidVc(status)

    fun isInvalidSerial(status: Int) =
        EZManager.isInvalidSerial(status)

    fun isCamOffline(status: Int) =
        EZManager.isCamOffline(status)

    fun isVCError(status: Int) =
        EZManager.isVCError(status)

    fun updateStatus(status: Int) =
        EZManager.updateStatus(status)

    fun isPlayFail(status: Int) =
        EZManager.isPlayFail(status)

    fun isPlaySuccess(status: Int) =
        EZManager.isPlaySuccess(status)

    fun isPlaybackComplete(status: Int) =
        EZManager.isPlaybackComplete(status)

    fun isTwoWaySuccess(status: Int) =
        EZManager.isTwoWaySuccess(status)

    fun isTwoWayFail(status: Int) =
        EZManager.isTwoWayFail(status)

    fun isAccessTokenExpired(status: Int) =
        EZManager.isAccessTokenExpired(status)

    /**
     * Calls EZManager.isPtzSuccess; the name differs on this side.
     */
    fun isPtzSetSuccess(status: Int) =
        EZManager.isPtzSuccess(status)

    fun isPtzFail(status: Int) =
        EZManager.isPtzFail(status)

    fun isPtzLeftLimit(status: Int) =
        EZManager.isPtzLeftLimit(status)

    fun isPtzRightLimit(status: Int) =
        EZManager.isPtzRightLimit(status)

    fun isPtzUpLimit(status: Int) =
        EZManager.isPtzUpLimit(status)

    fun isPtzDownLimit(status: Int) =
        EZManager.isPtzDownLimit(status)

    @Throws(BaseException::class)
    fun getDeviceVersion(deviceType: DeviceType, deviceSerial: String) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.getDeviceVersion(deviceSerial)
        }

    /**
     * Test mode returns an empty string. Otherwise all three strings are forwarded to EZManager.
     */
    fun getImageUrl(deviceType: DeviceType, url: String, keyCheckSum: String, verificationCode: String) =
        if (isTesting) {
            ""
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.getImageUrl(url, keyCheckSum, verificationCode)
            }
        }

    /**
     * Has no isTesting stub, so test mode still calls EZManager.getStreamFlow.
     */
    fun getStreamFlow(deviceType: DeviceType, referenceObj: Any) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.getStreamFlow(referenceObj)
        }

    /**
     * Has no stub; it always calls EZManager.
     */
    fun changePasswordPage(deviceType: DeviceType) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.changePasswordPage()
        }

    /**
     * validateCode and encrypt are forwarded with the serial. There is no stub.
     */
    fun setDeviceEncryptStatus(deviceType: DeviceType, deviceSerial: String, validateCode: String, encrypt: Boolean) =
        when(deviceType){
            DeviceType.EZVIZ -> EZManager.setDeviceEncryptStatus(deviceSerial, validateCode, encrypt)
        }

    /**
     * Calls EZManager.reset, which takes no arguments. Test mode returns Unit.
     */
    fun reset(deviceType: DeviceType) =
        if (isTesting) {
            Unit
        } else {
            when(deviceType){
                DeviceType.EZVIZ -> EZManager.reset()
            }
        }

}
