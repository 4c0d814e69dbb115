/*
 * Downloads one recorded camera video, either from cloud storage or from the device's SD card, and
 * reports progress, success or failure as a flow of SdkDownloadStatus values. download() resets
 * the shared progress counter and picks the cloud or SD path from the record. On the cloud path,
 * recordings longer than five minutes are fetched in segments into a Temp folder, one at a time,
 * and then joined with an ffmpeg concat into the target path. Each SDK callback is bridged into a
 * channelFlow that closes on success or error. Failures also add one to a per-tag daily counter in
 * the database and are sent as analytics events.
 */
package com.zalmevex.ezvizsdk

import android.content.Context
import android.os.AsyncTask
import com.zalmevex.analytics.logAppEvents
import com.zalmevex.database.dataBase.AppDataBase
import com.zalmevex.database.dataBase.CameraRepository
import com.zalmevex.database.dataBase.model.LogStore
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.network.model.sdk.SdkDownloadStatus
import com.arthenica.mobileffmpeg.AsyncFFmpegExecuteTask
import com.arthenica.mobileffmpeg.ExecuteCallback
import com.arthenica.mobileffmpeg.FFmpeg
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.openapi.bean.EZCloudRecordFile
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.stream.EZCloudStreamDownload
import com.videogo.stream.EZDeviceStreamDownload
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One instance serves one recording, written to filePath. The progress counters below are plain
 * instance fields shared by every flow the instance produces.
 */
@Suppress("all")
class VideoDownload(
    val context: Context,
    private val recordFile: TodayVideo,
    val filePath: String
) {

    /**
     * The SDK tasks are replaced on every handle call. awaitClose stops whichever task the field
     * holds when that flow closes.
     */
    private var downloadCloudTask: EZCloudStreamDownload? = null
    private var downloadTask: EZDeviceStreamDownload? = null
    private val cloudTag = "CloudDownload"
    private val sdTag = "SDDownload"
    private val mergeTag = "MergeDownload"
    /**
     * Holds downloaded bytes on the cloud path and timer-estimated units on the SD path. Only
     * download() resets it, so it keeps growing across cloud segments.
     */
    private var totalDownloadBytes = 0.toLong()
    private val localIOScope: CoroutineDispatcher = Dispatchers.IO
    private val coroutineScope = CoroutineScope(localIOScope + SupervisorJob())
    /**
     * Last cumulative size reported for the current cloud segment. It is reset to 0 before each
     * segment so onDownloadingSize measures that segment from zero.
     */
    private var prevDownloadSize = 0L
    /**
     * Serialises the read-then-write in insertLog, so two failures under the same tag can't both
     * read the same count and lose an increment.
     */
    private val logMutex = Mutex()

    // Writes the ffmpeg concat list; returns null if the file could not be written.
    private fun createTxtFile(filesList: ArrayList<String>): File? {
        var contentFile: File? = null

        val dirFile = File(context.getExternalFilesDir(null), "Temp")
        dirFile.mkdirs()

        // A millisecond timestamp name gives each merge its own list file inside Temp.
        val txtFile = File(dirFile, "${System.currentTimeMillis()}.txt")
        var txtData = ""
        for (filePath in filesList) {
            // Concat demuxer syntax, one entry per line in list order; that order becomes the
            // order of the merged video.
            val path = "file '$filePath'"
            txtData += path + "\n"
        }
        try {
            val writer = FileWriter(txtFile)
            writer.append(txtData)
            writer.flush()
            writer.close()
            contentFile = txtFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return contentFile
    }

    /**
     * Today's date as dd/MM/yyyy in the default locale. It is the day key for the failure counts
     * in insertLog.
     */
    private fun getDate(): String {
        val calendar = Calendar.getInstance()
        val source = calendar.timeInMillis
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return simpleDateFormat.format(source)
    }

    private suspend fun downloadCloudVideo(videoFile: TodayVideo): Flow<SdkDownloadStatus> =
        channelFlow {
            // A missing duration counts as 0, which sends the record down the single-download
            // branch.
            val videoDuration = videoFile.duration ?: 0L
            val fiveMinsLong = 5 * 60 * 1000L
            val cloudFile: EZCloudRecordFile = EZUtils.toCloudFile(videoFile)
            val deviceSerial = videoFile.deviceSerial.toString()
            val verifyCode = videoFile.verificationCode ?: ""
            // Long recordings are downloaded in five-minute segments and merged afterwards.
            if (videoDuration > fiveMinsLong) {
                // Example: a 12-minute recording is 720000 ms; 720000 / 300000 = 2.4, rounded up
                // to 3 segments.
                val loopCount = ceil(videoDuration.toFloat() / fiveMinsLong).toInt()
                val startTime = cloudFile.startTime?.timeInMillis ?: 0L
                val stopTime = cloudFile.stopTime?.timeInMillis ?: 0L
                val filesList = ArrayList<String>()
                for (i in 0 until loopCount) {
                    // Segment i starts i five-minute steps after the recording start. duration is
                    // the time left after this segment. With 720000 ms, i = 0 and i = 1 leave
                    // 420000 and 120000, so they end five minutes later; i = 2 leaves -180000, so
                    // it ends at the recording's stopTime. A remainder of exactly 0 also takes
                    // stopTime.
                    val segStartTime = (i * fiveMinsLong) + startTime
                    val duration = videoDuration - (i + 1) * fiveMinsLong
                    val segStopTime = if (duration > 0) {
                        segStartTime + fiveMinsLong
                    } else {
                        stopTime
                    }

                    val startCalendar = Calendar.getInstance(TimeZone.getDefault())
                    startCalendar.timeInMillis = segStartTime
                    // cloudFile is changed in place for each segment. startTime and stopTime were
                    // read before the loop, so they still hold the whole recording's bounds.
                    cloudFile.startTime = startCalendar
                    val stopCalendar = Calendar.getInstance(TimeZone.getDefault())
                    stopCalendar.timeInMillis = segStopTime
                    cloudFile.stopTime = stopCalendar


                    val dirFile = File(context.getExternalFilesDir(null), "Temp")
                    dirFile.mkdirs()
                    // Serial plus segment bounds gives each segment a distinct file in Temp.
                    val fileName = "${deviceSerial}_${segStartTime}_${segStopTime}.mov"
                    val filePath = File(dirFile, fileName).absolutePath
                    prevDownloadSize = 0L
                    // collectLatest returns only when the inner flow closes on success or error,
                    // so segments download one after another. A failed segment is just left out of
                    // filesList; its FAILURE status is not forwarded.
                    handleDownloadCloud(filePath, cloudFile, verifyCode).collectLatest { data ->
                        when (data.downloadStatus) {
                            SdkDownloadStatus.Status.PROGRESS -> {
                                trySend(data)
                            }
                            SdkDownloadStatus.Status.SUCCESS -> {
                                filesList.add(filePath)
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Outside the loop, filePath is the instance's target path again, not a segment
                // path. The merge result is the only final status on this branch.
                val result = handleMergeVideos(filesList, filePath, true)
                trySend(result)
            } else {
                // Short recordings go straight to the target path, and every status, including
                // SUCCESS or FAILURE, is forwarded.
                handleDownloadCloud(filePath, cloudFile, verifyCode).collectLatest {
                    trySend(it)
                }
            }
            // Ends the outer flow once the final status has been sent.
            channel.close()
        }

    private suspend fun downloadSdVideo(videoFile: TodayVideo): Flow<SdkDownloadStatus> =
        channelFlow {
            val videoDuration = videoFile.duration ?: 0L
            val deviceFile: EZDeviceRecordFile = EZUtils.toRecordFile(videoFile)
            val deviceSerial = videoFile.deviceSerial.toString()
            val cameraNo = videoFile.cameraNo
            val verifyCode = videoFile.verificationCode ?: ""

            val totalProgress = 100f
            val timerInterval = 1000.toLong()
            // Sets the per-tick step to 100 * 900 / duration. Example: 90000 ms gives a step of 1
            // per second, so after n ticks progress is ceil(n * 100 / 90000). The step is
            // truncated to a Long when added.
            val count = videoDuration.toFloat() / 900
            val progressEachInterval = totalProgress / count

            // SD downloads report no size, so progress is estimated on a timer.
            val timer = Timer()
            // The first tick comes after one second, then one every second. Each tick launches its
            // own IO coroutine to update the shared counter and send.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    val timerTask = this
                    CoroutineScope(Dispatchers.IO).launch {
                        totalDownloadBytes += progressEachInterval.toLong()
                        val currentProgress = (ceil(
                            totalDownloadBytes.toFloat().div(videoDuration).times(100)
                        )).toInt()
                        // The estimate stops at 90 and the timer cancels itself, so the bar waits
                        // there for the real SUCCESS or FAILURE.
                        if (currentProgress <= 90) {
                            trySend(updateProgress(currentProgress))
                        } else {
                            timerTask.cancel()
                        }
                    }
                }
            }, timerInterval, timerInterval)

            val result = handleDownloadSd(filePath, deviceSerial, cameraNo, deviceFile, verifyCode)
            try {
                result.collectLatest {
                    trySend(it)
                }
            } finally {
                timer.cancel()
            }
            channel.close()
        }

    /**
     * Turns the cloud SDK callbacks into a flow. The unlimited buffer lets trySend from callback
     * threads always succeed while the channel is open.
     */
    @Suppress("all")
    suspend fun handleDownloadCloud(
        filePath: String,
        cloudFile: EZCloudRecordFile,
        verifyCode: String
    ): Flow<SdkDownloadStatus> = channelFlow {
        downloadCloudTask = EZCloudStreamDownload(filePath, cloudFile)
        downloadCloudTask?.setSecretKey(verifyCode)
        downloadCloudTask?.setStreamDownloadCallback(object : EZOpenSDKListener.EZStreamDownloadCallbackEx() {
                override fun onError(error: EZOpenSDKListener.EZStreamDownloadError?) {
                    // A verify-code error maps to errorCode 1; every other error, including null,
                    // maps to -1.
                    val errCode = if (error == EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_VERIFYCODE) {
                        1
                    } else {
                        -1
                    }
                    insertLog(cloudTag)
                    logEvent("Download Video Failed: ${error?.ordinal}",
                        "ezvizDownloadCloudVideos", error?.ordinal ?: -1)
                    trySend(handleError(errCode))
                    channel.close()
                }

                override fun onSuccess(path: String?) {
                    logEvent("Download Video Success",
                        "ezvizDownloadCloudVideos")
                    trySend(handleSuccess(filePath))
                    channel.close()
                }

                // This only records the code. The flow stays open until onError or onSuccess
                // closes it.
                override fun onErrorCode(code: Int) {
                    insertLog(cloudTag)
                    logEvent("Download Video Failed: $code",
                        "ezvizDownloadCloudVideos", code)
                }

                override fun onDownloadingSize(size: Long) {
                    // The SDK reports cumulative size, so only the difference is added. Reports of
                    // 100 then 250 add 100 and then 150.
                    val progress = abs(size - prevDownloadSize)
                    prevDownloadSize = size
                    totalDownloadBytes += progress
                    val currentProgress = ceil(totalDownloadBytes.toFloat().div(cloudFile.fileSize).times(100)).toInt()
                    // Only 0 to 97 are emitted; completion is signalled by SUCCESS, not by a 100
                    // percent update.
                    if (currentProgress in 0 until 98) {
                        trySend(updateProgress(currentProgress))
                    }
                }
            })
        downloadCloudTask?.start()
        // Suspends until a callback closes the channel or the collector cancels, then stops the
        // SDK task.
        awaitClose { downloadCloudTask?.stop() }
    }.buffer(Channel.UNLIMITED)

    @Suppress("all")
    suspend fun handleDownloadSd(
        filePath: String,
        deviceSerial: String,
        cameraNumber: Int,
        deviceFile: EZDeviceRecordFile,
        verifyCode: String
    ): Flow<SdkDownloadStatus> = channelFlow {

        // The SD flow emits only SUCCESS or FAILURE; progress for it comes from the timer in
        // downloadSdVideo.
        downloadTask = EZDeviceStreamDownload(filePath, deviceSerial, 1, deviceFile)
        downloadTask?.setSecretKey(verifyCode)
        downloadTask?.setStreamDownloadCallback(object : EZOpenSDKListener.EZStreamDownloadCallbackEx() {
            override fun onError(error: EZOpenSDKListener.EZStreamDownloadError?) {
                val errCode = if (error == EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_VERIFYCODE) {
                    1
                } else {
                    -1
                }
                insertLog(sdTag)
                logEvent("Download Video failed",
                    "ezvizDownloadSDVideos", error?.ordinal ?: -1)
                trySend(handleError(errCode))
                close()
            }

            override fun onSuccess(path: String?) {
                logEvent("Download Video Success",
                    "ezvizDownloadSDVideos")
                trySend(handleSuccess(filePath))
                close()
            }

            override fun onErrorCode(code: Int) {
                insertLog(sdTag)
                logEvent("Download Video failed: $code",
                    "ezvizDownloadSDVideos", code)
            }
        })
        downloadTask?.start()
        awaitClose { downloadTask?.stop() }
    }.buffer(Channel.UNLIMITED)

    /**
     * The status always carries the instance's target path, even when the failure came from a
     * segment download.
     */
    private fun handleError(errCode: Int = 0): SdkDownloadStatus {
        val data = SdkDownloadStatus()
        data.filePath = filePath
        data.downloadStatus = SdkDownloadStatus.Status.FAILURE
        data.errorCode = errCode
        return data
    }

    /**
     * There are three failure routes: the list file couldn't be written, no segment succeeded, or
     * ffmpeg returned a non-zero code. Only the ffmpeg outcome clears Temp.
     */
    @Suppress("all")
    private suspend fun handleMergeVideos(
        filesList: ArrayList<String>,
        filePath: String,
        isCloud: Boolean
    ): SdkDownloadStatus {
        var ffmpegCommands: String
        val mCommands = ArrayList<String>()
        val contentFile = createTxtFile(filesList)
        contentFile?.let {
            if (filesList.isNotEmpty()) {
                mCommands.add("-safe 0 -f concat -i")
                mCommands.add(it.absolutePath)
                // Streams are copied without re-encoding, and -y overwrites an existing file at
                // the target path.
                mCommands.add("-y -vcodec copy -acodec copy")
                mCommands.add(filePath)
                ffmpegCommands = mCommands.joinToString(" ")

                // Suspends the caller until ffmpeg finishes on the thread pool. Each branch of the
                // callback resumes exactly once.
                return suspendCoroutine { continuation ->
                    val taskId = FFmpeg.a.incrementAndGet()
                    AsyncFFmpegExecuteTask(taskId, ffmpegCommands, ExecuteCallback { executionId, returnCode ->
                        when {
                            returnCode == 0 -> {
                                logEvent("Download Video Success",
                                    if (isCloud) "ezvizDownloadCloudVideos" else "ezvizDownloadSDVideos")
                                val data = SdkDownloadStatus()
                                data.filePath = filePath
                                data.downloadStatus = SdkDownloadStatus.Status.SUCCESS
                                val file = File(context.getExternalFilesDir(null), "Temp")
                                // Removes the whole Temp folder, segments and list file alike,
                                // once the merged file exists.
                                file.deleteRecursively()
                                continuation.resume(data)
                            }
                            else -> {
                                insertLog(mergeTag)
                                logEvent("Download Video Failed: Merge",
                                    if (isCloud) "ezvizDownloadCloudVideos" else "ezvizDownloadSDVideos", 0)
                                val data = SdkDownloadStatus()
                                data.filePath = filePath
                                data.downloadStatus = SdkDownloadStatus.Status.FAILURE
                                data.errorCode = -1
                                val deleteTempFile = File(context.getExternalFilesDir(null), "Temp")
                                // Temp is cleared on merge failure too, so the segments are not
                                // kept for a retry.
                                deleteTempFile.deleteRecursively()
                                continuation.resume(data)
                            }
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            } else {
                insertLog(mergeTag)
                logEvent("Download Video Failed: Merge",
                    if (isCloud) "ezvizDownloadCloudVideos" else "ezvizDownloadSDVideos", 0)
                val data = SdkDownloadStatus()
                data.filePath = filePath
                data.downloadStatus = SdkDownloadStatus.Status.FAILURE
                data.errorCode = -1

                return data
            }
        } ?: return run {
            insertLog(mergeTag)
            logEvent("Download Video Failed: Merge",
                if (isCloud) "ezvizDownloadCloudVideos" else "ezvizDownloadSDVideos", 0)
            val data = SdkDownloadStatus()
            data.filePath = filePath
            data.downloadStatus = SdkDownloadStatus.Status.FAILURE
            data.errorCode = -1
            data
        }

    }

    private fun handleSuccess(filePath: String): SdkDownloadStatus {
        val data = SdkDownloadStatus()
        data.filePath = filePath
        data.downloadStatus = SdkDownloadStatus.Status.SUCCESS
        return data
    }

    // Counts failures per tag and day in the LogStore table.
    private fun insertLog(tag: String) {
        coroutineScope.launch(localIOScope) {
            logMutex.withLock {
                val database = AppDataBase.getInstance(context)
                val dbRepository = CameraRepository(database)
                val date = getDate()
                val count = dbRepository.getLogCount(tag, date) ?: 0
                val logStore = LogStore()
                logStore.tag = tag
                // The date string is stored in the code field, which pairs with tag as the lookup
                // key in getLogCount.
                logStore.code = date
                logStore.count = count + 1
                dbRepository.insertLog(logStore)
            }
        }
    }

    private fun logEvent(
        eventName: String, eventGroup: String, statusCode: Int = 0
    ) {
        // The status code is passed first, ahead of the name and group.
        logAppEvents(statusCode, eventName, eventGroup)
    }

    private fun updateProgress(progress: Int): SdkDownloadStatus {
        val data = SdkDownloadStatus()
        data.filePath = filePath
        data.downloadStatus = SdkDownloadStatus.Status.PROGRESS
        data.progress = progress
        return data
    }

    /**
     * Both returned flows are cold, so no SDK task or timer starts until the caller collects.
     */
    suspend fun download(): Flow<SdkDownloadStatus> {
        totalDownloadBytes = 0
        if (recordFile.isCloud) {
            return downloadCloudVideo(recordFile)
        } else {
            return downloadSdVideo(recordFile)
        }
    }
}
