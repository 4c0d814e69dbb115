/*
 * Wraps an EZGlobalSDK player for one device camera and follows its state in two counters: mStatus
 * for live view and mPlayStatus for recorded playback. Live calls move mStatus through 1 (created
 * or key set), 3 (playing), 4 (paused) and 2 (stopped), and reset returns it to 0. Playback calls
 * set mPlayStatus to 2 (playing), 3 (paused) or 1 (stopped). Talk, sound and recording flags
 * decide what the SDK is told when one feature switches another on or off. The companion object
 * keeps one wrapper per caller-chosen key, so screens share players by that key.
 */
package com.zalmevex.ezvizsdk.feedPlayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.SurfaceHolder

import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.ezvizsdk.EZUtils
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZGlobalSDK
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.openapi.EZPlayer
import com.videogo.openapi.bean.EZCloudRecordFile
import com.videogo.openapi.bean.EZDeviceRecordFile

import java.io.IOException
import java.util.Calendar

/**
 * Construction builds the SDK player right away. The verification code is applied to it before any
 * surface or handler is attached.
 */
class EzPlayer(
        private val deviceSerial: String,
        private val cameraNumber: Int,
        private val verificationCode: String,
) {
        private var player: EZPlayer? = null
        private var isRecording = false
        private var recordFilePath = ""
        private var isTwoWayTalk = false
        private var isSoundEnabled = false
        private var mStatus = 0
        private var mPlayStatus = 0
        init {
                initPlayer()
        }

        /**
         * reset runs first, so a player left from earlier is released and both status counters are
         * zeroed before the new one is made.
         */
        private fun initPlayer() {
                this.reset()
                player = EZGlobalSDK.getInstance().createPlayer(deviceSerial, cameraNumber)
                player?.setPlayVerifyCode(verificationCode)
                mStatus = 1
        }

        private fun releasePlayer() {
                player?.release()
        }

        /**
         * This only swaps the verify code and marks state 1, which lets playLiveStream begin the
         * stream again through startRealPlay.
         */
        fun setPlayKeyStartLive(key: String): Boolean {
                mStatus = 1
                player?.setPlayVerifyCode(key)
                return true
        }

        fun setHandler(handler: Handler?) {
                player?.setHandler(handler)
        }

        fun setSurfaceTexture(surfaceTexture: SurfaceTexture?) {
                player?.setSurfaceEx(surfaceTexture)
        }

        fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
                player?.setSurfaceHold(surfaceHolder)
        }

        /**
         * Only states 1 and 2 may start. mStatus is set to 3 before the SDK call, so it stays 3
         * even when the call returns false.
         */
        private fun startRealPlay() : Boolean {
                if (mStatus == 1 || mStatus == 2) {
                        mStatus = 3
                        return player?.startRealPlay() == true
                }
                return false
        }

        fun stopRealPlay(): Boolean {
                // This sets state 2 even when the player is null. resumeRealPlay and
                // playLiveStream can start from state 2.
                mStatus = 2
                return player?.stopRealPlay() == true
        }

        /**
         * Pausing stops the stream and marks state 4, so resumeRealPlay opens a new stream.
         */
        fun pauseRealPlay(): Boolean {
                return if (mStatus == 3) {
                        mStatus = 4
                        player?.stopRealPlay() == true
                } else {
                        false
                }
        }

        fun resumeRealPlay(): Boolean {
                return if (mStatus == 4 || mStatus == 2) {
                        mStatus = 3
                        player?.startRealPlay() == true
                } else {
                        false
                }
        }

        fun playLiveStream(): Boolean {
                // States 0 and 3 call the SDK directly and leave mStatus unchanged.
                return when (mStatus) {
                        // For example, mStatus 2 goes through startRealPlay, which sets 3 and then
                        // starts the SDK stream.
                        1, 2 -> startRealPlay()
                        4 -> resumeRealPlay()
                        else -> {
                                player?.startRealPlay() == true
                        }
                }
        }

        fun soundEnabled(enable: Boolean): Boolean {
                isSoundEnabled = enable

                // Handle two-way talk state
                if (isTwoWayTalk && !enable) {
                        player?.stopVoiceTalk()
                        isTwoWayTalk = false
                        halfDuplex(true)
                }

                return if (enable) {
                        // Open local talk sound
                        player?.openSound() == true
                } else {
                        // Close local talk sound
                        player?.closeSound() == true
                }
        }

        fun startTwoWayTalk() {
                // Local sound is closed before the talk starts. isTwoWayTalk holds only the SDK's
                // start result, and the speakerphone is turned on either way.
                player?.closeSound()
                isTwoWayTalk = player?.startVoiceTalk() == true
                player?.setSpeakerphoneOn(true)
        }

        fun stopTwoWayTalk() {
                player?.stopVoiceTalk()
                isTwoWayTalk = false
                // Local sound comes back only if the user last enabled it through soundEnabled.
                if (isSoundEnabled) {
                        player?.openSound()
                }
        }

        fun halfDuplex(enable: Boolean) {
                player?.setVoiceTalkStatus(enable)
        }


        /**
         * isRecording turns true before the SDK call, so a failed start still blocks later starts
         * until stopRecording runs.
         */
        fun startRecord(filePath: String, context: Context): Boolean {
                return if (!isRecording) {
                        isRecording = true
                        recordFilePath = filePath
                        return player?.startLocalRecordWithFile(filePath) == true
                } else {
                        false
                }
        }

        /**
         * Ends the recording started by startRecord; the finished file is saved to the gallery.
         */
        fun stopRecording(context: Context): Boolean {
                if (!isRecording) return false
                // The callback is set before stopLocalRecord, so it is in place when the finished
                // file is reported. An earlier callback is replaced.
                player?.setStreamDownloadCallback(object : EZOpenSDKListener.EZStreamDownloadCallback {
                        override fun onSuccess(filepath: String?) {
                                // When the SDK gives no path, the path passed to startRecord is
                                // saved.
                                EZUtils.threadSaveVideoToGallery(context, filepath ?: recordFilePath)
                        }

                        override fun onError(errorCode: EZOpenSDKListener.EZStreamDownloadError?) {
                        }
                })
                isRecording = false
                return player?.stopLocalRecord() == true
        }

        fun fastForward10s(): Boolean {
                try {
                        var oSDTime: Calendar? = player?.getOSDTime()
                        // For example, an OSD time of 12:00:00.000 becomes 12:00:10.000. If there
                        // is no OSD time, seekPlayback gets null, and any exception makes this
                        // return false.
                        var nextVideo: Long? =oSDTime?.timeInMillis.let { it?.plus(10000L) }
                        oSDTime?.timeInMillis = nextVideo ?: 0L
                        return player?.seekPlayback(oSDTime) == true
                } catch (e: Exception) {
                        e.printStackTrace()
                }
                return false
        }

        fun fastBackward10s(): Boolean {
                try {
                        var oSDTime: Calendar? = player?.getOSDTime()
                        // This mirrors fastForward10s but subtracts 10000 ms, so 12:00:10.000
                        // becomes 12:00:00.000.
                        var previousVideo: Long? =oSDTime?.timeInMillis.let { it?.minus(10000L) }
                        oSDTime?.timeInMillis = previousVideo ?: 0L
                        return player?.seekPlayback(oSDTime) == true
                } catch (e: Exception) {
                        e.printStackTrace()
                }
                return false
        }

        @Throws(IOException::class)
        fun captureImage(path: String?, saveFile: Boolean, context: Context): Bitmap? {
                player?.let {
                        val bitmap = it.capturePicture()
                                ?: return null

                        // When saveFile is false, the bitmap goes back without touching storage.
                        if (!saveFile) {
                                return bitmap
                        }

                        // A null path is sent as an empty string. If no file path results, the
                        // bitmap is recycled and null is returned, so callers never get a recycled
                        // bitmap.
                        var localPath = EZUtils.getImageFilePath(path ?: "")
                        if (localPath.isNullOrEmpty()) {
                                if (!bitmap.isRecycled) {
                                        bitmap.recycle()
                                }
                                return null
                        }

                        EZUtils.saveImageToStorage(context, localPath, bitmap)
                        return bitmap
                }

                return null
        }

        /**
         * This releases the SDK player and drops it, so later calls become no-ops until a new
         * EzPlayer is built. Both counters go back to 0.
         */
        fun reset() {
                releasePlayer()
                mStatus = 0
                mPlayStatus = 0
                player = null
        }

        fun pausePlayback(): Boolean {
                mPlayStatus = 3
                return player?.pausePlayback() == true
        }

        fun resumePlayback(): Boolean {
                mPlayStatus = 2
                return player?.resumePlayback() == true

        }

        fun stopPlayback(): Boolean {
                mPlayStatus = 1
                return  player?.stopPlayback() == true

        }

        fun getCurrentProgress(): Calendar? {
                return player?.getOSDTime()
        }

        fun setSeekPlayback(calendar: Calendar): Boolean {
                return player?.seekPlayback(calendar) == true
        }

        fun getStreamFlow(): Long {
                return player?.getStreamFlow() ?: 0
        }

        fun handlePlayBackRate(value: Double = 1.0): Boolean {
                var constantValue: EZConstants.EZPlaybackRate? = null
                // The match uses exact Double equality on speed. For 1.0 it picks the rate whose
                // speed is 1.0, and a value with no match sends null to setPlaybackRate.
                for (nextValue in EZConstants.EZPlaybackRate.values()) {
                        if (nextValue.speed == value) {
                                constantValue = nextValue
                                break
                        }
                }
                return player?.setPlaybackRate(constantValue) == true
        }

        fun streamFetchType() {
                player?.streamFetchType
        }

        fun isPlayerInitialized(): Boolean {
                return player != null
        }

        /**
         * Live view or playback is running (not paused, stopped or reset).
         */
        fun isPlaying(): Boolean = mStatus == 3 || mPlayStatus == 2


        /**
         * mPlayStatus becomes 2 before the SDK call, so isPlaying reports true even when the start
         * fails.
         */
        fun startPlayBack(
                startTime: Calendar,
                endTime: Calendar,
        ): Boolean{
                mPlayStatus = 2
                return player?.startPlayback(startTime, endTime) == true
        }


        /**
         * isCloudData chooses the source: cloud files go through EZUtils.toCloudFile, and device
         * SD-card records go through toRecordFile.
         */
        fun startPlayBack(todayClass: TodayVideo?, isCloudData: Boolean): Boolean {
                 mPlayStatus = 2
                 val bool: Boolean
                 var cloudPlayFileInfo: EZCloudRecordFile? = null
                 var deviceRecordPlayInfo: EZDeviceRecordFile? = null
                 // A null todayClass leaves the file info null, and it is still passed to the
                 // start call.
                 if (isCloudData) {
                        if(todayClass!=null) {
                                cloudPlayFileInfo = EZUtils.toCloudFile(todayClass)
                        }
                        bool = player?.startPlayback(cloudPlayFileInfo) == true
                } else {
                        if(todayClass!=null){
                                        deviceRecordPlayInfo = EZUtils.toRecordFile(todayClass)}
                                bool = player?.startPlayback(deviceRecordPlayInfo) == true
                }
                return bool
        }

        companion object {
                /**
                 * Keyed by referenceObj. createPlayer on an existing key replaces the entry
                 * and releases the old player.
                 */
                private var playerHashMap: MutableMap<String, EzPlayer> = LinkedHashMap()
                fun createPlayer(deviceSerial: String, cameraNumber: Int, verificationCode: String, referenceObj : String) {
                                // put returns the wrapper that held this key before, and that one
                                // is reset so its SDK player is freed. The new one takes the key.
                                playerHashMap.put(referenceObj,
                                        EzPlayer(deviceSerial, cameraNumber, verificationCode))?.reset()
                }
                fun getPlayer(referenceObj : String): EzPlayer? =
                        playerHashMap[referenceObj]
                /**
                 * Every wrapper is reset before the map is emptied, so no SDK player stays open.
                 */
                fun releaseAll() {
                        playerHashMap.values.forEach { it.reset() }
                        playerHashMap.clear()
                }
                /**
                 * The entry is dropped without calling reset, so the caller must release that
                 * player first.
                 */
                fun  removePlayer( referenceObj : String,){
                       if( playerHashMap.containsKey(referenceObj))
                       {
                               playerHashMap.remove(referenceObj)
                       }
                }
        }
}
