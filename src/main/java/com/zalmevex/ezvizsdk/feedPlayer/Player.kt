/*
 * Wraps one EZPlayer from the global SDK for live view, local recording, snapshots, playback,
 * sound and two-way talk. initPlayer creates the player, then a surface and handler can be
 * attached before real play or playback starts, and reset releases it. Every method uses safe
 * calls, so with no player it does nothing and returns false, 0 or null. The recording, sound and
 * talk flags record what was turned on, so stopRecording, stopTwoWayTalk and releasePlayer undo
 * only that.
 */
package com.zalmevex.ezvizsdk.feedPlayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Handler
import android.text.TextUtils
import android.view.SurfaceHolder
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.ezvizsdk.EZUtils
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZGlobalSDK
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.openapi.EZPlaybackStreamParam
import com.videogo.openapi.EZPlayer
import java.io.IOException
import java.util.Calendar

class Player {

    /**
     * Null until initPlayer and again after reset; isPlayerInitialized reports this.
     */
    private var player: EZPlayer? = null
    /**
     * Used by the download callback in stopRecording when the SDK gives no file path.
     */
    private var recordFilePath: String = ""
    /**
     * Set by startRecord even if the SDK call fails; stopRecording returns false at once while it
     * is unset.
     */
    private var isRecording = false
    private var isSoundEnabled = false
    private var isTwoWayTalk = false


    /**
     * Creates a player for the device serial and camera number, then applies the verification code
     * to it.
     */
    fun initPlayer(deviceSerial: String, cameraNumber: Int, verificationCode: String) {
        player = null
        player = EZGlobalSDK.getInstance().createPlayer(deviceSerial, cameraNumber)
        player?.setPlayVerifyCode(verificationCode)
    }

    fun setSurfaceTexture(surfaceTexture: SurfaceTexture?) {
        player?.setSurfaceEx(surfaceTexture)
    }

    fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        player?.setSurfaceHold(surfaceHolder)
    }

    fun startRealPlay() = player?.startRealPlay() ?: false

    fun stopRealPlay() = player?.stopRealPlay() ?: false

    /**
     * Voice talk and sound are stopped only when their flags say they are on, and this happens
     * before release.
     */
    private fun releasePlayer() {
        if (isTwoWayTalk) player?.stopVoiceTalk()
        if (isSoundEnabled) player?.closeSound()
        player?.release()
    }

    @Throws(IOException::class)
    fun captureImage(path: String?, saveFile: Boolean, context: Context): Bitmap? {
        // Returns null when there is no player or the SDK gives no bitmap.
        val bitmap: Bitmap = player?.capturePicture() ?: return null

        return if (!saveFile) bitmap
        else {
            val imagePath = EZUtils.getImageFilePath(path.orEmpty())
            // When no file path is resolved, the bitmap is recycled and null is returned, so the
            // caller never receives a recycled bitmap.
            if (TextUtils.isEmpty(imagePath)) {
                if (!bitmap.isRecycled) bitmap.recycle()
                null
            } else {
                EZUtils.saveImageToStorage(context, imagePath, bitmap)
                bitmap
            }
        }
    }

    fun startRecord(filePath: String): Boolean {
        isRecording = true
        recordFilePath = filePath
        return player?.startLocalRecordWithFile(recordFilePath) ?: false
    }

    fun stopRecording(context: Context) : Boolean {
        if (!isRecording) return false

        var result: Boolean = false

        // The callback is set before stopLocalRecord, so the finished file is passed to the
        // gallery save, using recordFilePath when the SDK path is null.
        player?.setStreamDownloadCallback(object : EZOpenSDKListener.EZStreamDownloadCallback {
            override fun onSuccess(filepath: String?) {
                val path = filepath ?: recordFilePath
                EZUtils.threadSaveVideoToGallery(context, path)
            }

            override fun onError(errorCode: EZOpenSDKListener.EZStreamDownloadError?) {

            }
        })
        // The flag is cleared before the stop call, so a second call returns false even if this
        // stop fails.
        isRecording = false
        return player?.stopLocalRecord() ?: result
    }

    fun startPlayBack(startTime: Calendar, endTime: Calendar) = player?.startPlayback(startTime, endTime) ?: false

    /**
     * EZUtils turns the TodayVideo into a cloud file or a device record file, and a null video
     * gives a null record. The result returned comes from startPlayback.
     */
    fun startPlayBack(todayClass: TodayVideo?, isCloudData: Boolean) : Boolean {
        return if (isCloudData) {
            val cloudRecord = todayClass?.let { EZUtils.toCloudFile(it) }
            val startPlayback = player?.startPlayback(cloudRecord) ?: false
            player?.startPlaybackV2(EZPlaybackStreamParam.createBy(cloudRecord))
            startPlayback
        } else {
            val deviceRecord = todayClass?.let { EZUtils.toRecordFile(it) }
            val startPlayback = player?.startPlayback(deviceRecord) ?: false
            player?.startPlaybackV2(EZPlaybackStreamParam.createBy(deviceRecord))
            startPlayback
        }
    }

    fun pausePlayback() = player?.pausePlayback() ?: false

    fun resumePlayback() = player?.resumePlayback() ?: false

    fun stopPlayback() = player?.stopPlayback() ?: false

    fun soundEnabled(enable: Boolean): Boolean {
        this.isSoundEnabled = enable
        // Turning sound off also ends an active two-way talk, which startTwoWayTalk runs with
        // sound open.
        if(isTwoWayTalk && !enable) {
            player?.stopVoiceTalk()
            isTwoWayTalk = false
        }
        return if (enable) player?.openSound() ?: false
        else player?.closeSound() ?: false
    }

    fun getStreamFlow(): Long = player?.getStreamFlow() ?: 0L

    fun streamFetchType() { player?.getStreamFetchType() }

    fun halfDuplex(enable: Boolean) { player?.setVoiceTalkStatus(enable) }

    /**
     * The talk flag takes the result of startVoiceTalk. Sound and speakerphone are switched on
     * whether or not it succeeded.
     */
    fun startTwoWayTalk() {
        isTwoWayTalk = player?.startVoiceTalk() ?: false
        player?.openSound()
        player?.setSpeakerphoneOn(true)
    }

    /**
     * Sound is reopened when it was enabled and closed otherwise, because startTwoWayTalk opens
     * it regardless.
     */
    fun stopTwoWayTalk() {
        if(isTwoWayTalk)
            player?.stopVoiceTalk()
        isTwoWayTalk = false
        if (isSoundEnabled)
            player?.openSound()
        else
            player?.closeSound()
    }

    /**
     * Looks for the EZPlaybackRate whose speed equals value exactly, for example 1.0 by default;
     * if no rate matches, null is passed to setPlaybackRate.
     */
    fun handlePlayBackRate(value: Double = 1.0): Boolean {
        val multiplier = EZConstants.EZPlaybackRate.entries.find { it.speed == value }
        return player?.setPlaybackRate(multiplier) ?: false
    }

    /**
     * Clearing the reference after release makes isPlayerInitialized false until initPlayer runs
     * again.
     */
    fun reset() {
        releasePlayer()
        player = null
    }

    fun setHandler(handler: Handler?) {
        player?.setHandler(handler)
    }

    fun getCurrentProgress(): Calendar? {
        return player?.getOSDTime()
    }

    /**
     * Takes the on-screen time, moves it 5000 ms back and seeks there, so 12:00:05 becomes
     * 12:00:00. Any exception is printed and gives false.
     */
    fun fastBackward10s(): Boolean {
        return try {
            val currentProgress = getCurrentProgress()
            currentProgress?.timeInMillis = (currentProgress?.timeInMillis ?: 0) - (5 * 1000)
            val result = player?.seekPlayback(currentProgress) ?: false
            result
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * Same as fastBackward10s but 5000 ms forward, so 12:00:00 becomes 12:00:05.
     */
    fun fastForward10s(): Boolean {
        return try {
            val currentProgress = getCurrentProgress()
            currentProgress?.timeInMillis = (currentProgress?.timeInMillis ?: 0) + (5 * 1000)
            val result = player?.seekPlayback(currentProgress) ?: false
            result
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    fun setSeekPlayback(calendar: Calendar): Boolean {
        return player?.seekPlayback(calendar) ?: false
    }

    fun isPlayerInitialized(): Boolean {
        return player != null
    }

    /**
     * Replaces the verification code on the current player and returns true whatever happens.
     */
    fun setPlayKeyStartLive(key: String): Boolean {
        player?.setPlayVerifyCode(key)
        return true
    }
}
