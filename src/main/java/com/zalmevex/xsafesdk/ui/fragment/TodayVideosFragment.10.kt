package com.zalmevex.xsafesdk.ui.fragment

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.SDKLoggerManager
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class TodayVideosFragment : BaseLogFragment(), View.OnClickListener,
    ActivityResultCallback<Map<String, Boolean>>, Handler.Callback,
    TodayVideoLayoutView.HolderStatusListener {
    private val playerTag = TodayVideosFragment::class.java.name
    var isUserActionPlay = false

    private var streamPlayTime: Long = 0L

    var mBinding: FragmentTodayVideosBinding? = null
    private var mTodayVideo: TodayVideo? = null
    private var retry: Int = 0
    private var errorSeekLoc = Calendar.getInstance()
    private var isOfflineFlow = false
    private var currentPlayRate = 1.0

    suspend fun updateProgress() {
        val time =
            VendorManager.getCurrentPlay(DeviceType.EZVIZ, playerTag) ?: return
        val startTime = mTodayVideo?.startTime ?: 0L
        val endTime = mTodayVideo?.stopTime ?: 0L
        val progress = time.timeInMillis
        // A zero position, start or stop means no usable timing yet, so nothing is updated.
        if (progress == 0L || startTime == 0L || endTime == 0L) return
        if (progress < startTime) return
        // An inverted range would give a negative progress, so it is skipped.
        if (endTime < startTime) return
        // Seeking in a direction is offered only with at least five seconds left that way
        val canBackward = progress - startTime >= 5000L
        val canForward = endTime - progress >= 5000L
        // updateProgress runs on the IO scope, so view changes are switched to the main scope.
        withContext(localMainScope) {
            mBinding?.tlVideoView?.setForward(canForward)
            mBinding?.tlVideoView?.setBackward(canBackward)
        }
        // The last reported position is kept so that a later successful replay after a failure can
        // seek back to it.
        errorSeekLoc = time
        // Position as per-mille of the clip length. With start 10000, stop 70000 and position
        // 40000 ms, (30000 * 1000) / 60000 gives 500.
        val currentProgress = (((progress - startTime) * 1000).toDouble() / (endTime - startTime)).toInt()
        setCurrentProgressValue(currentProgress)

        val timeForProgress = CommonUtils.getTimeWithoutHr(time)

        // A zero time means no running time can be shown, so the label keeps its last value.
        if (timeForProgress == 0L) return
        val startTimeCal = Calendar.getInstance(TimeZone.getDefault())
        startTimeCal.timeInMillis = startTime
        val timeForStartTime = CommonUtils.getTimeWithoutHr(startTimeCal)
        val runningTime = CommonUtils.getRunningTime((timeForProgress - timeForStartTime).toInt())
        withContext(localMainScope) {
            updateRunningTime(runningTime)
        }

    }

    /**
     * The default surface is read from the binding at call time, on the caller's thread.
     */
    private fun updateSurfaceView(
        textureView: SurfaceTexture? = mBinding?.tlVideoView?.textureView?.surfaceTexture
    ) {
        lifecycleScope.launch(localIOScope) {
            updateSurfaceViewTask(textureView)
        }
    }

    /**
     * Every branch returns false.
     */
    override fun handleMessage(message: Message): Boolean {
        val param1 = message.what
        val param2 = message.arg1
        if (VendorManager.connectionError(param1)) {
            streamPlayTime = 0
            SDKLoggerManager.logAppEvents(
                message.arg1,
                "${getEventType()} Failed $param1",
                getEventType(),
                mTodayVideo?.deviceSerial,
                3
            )
            setPlaying(false)
            return false
        } else if (VendorManager.isPlayFail(param1)) {

            streamPlayTime = 0

            stopTask()
            initTouchListener()

            // When offline, playback is paused and marked as an offline flow instead of being
            // retried.
            if (internetDialog?.isConnected() == false) {
                showInternetConnectionError()
                handlePlayPause(false)
                mBinding?.tlVideoView?.setShowLoader(false)
                isOfflineFlow = true
                return false
            } else if (VendorManager.isVCError(param2)) {
                // Failures are reported to the view model only once retry has reached 2.
                if (retry >= 2) {
                    viewModel.handleLogPlayback(
                        param2,
                        mTodayVideo?.deviceSerial ?: "",
                        retry,
                        getEventType()
                    )
                }

                handleVCError()

                return false

            } else if (VendorManager.isAccessTokenExpired(param2)) {
                if (retry >= 2) {
                    viewModel.handleLogPlayback(
                        param2,
                        mTodayVideo?.deviceSerial ?: "",
                        retry,
                        getEventType()
                    )
                }

                handleAccessTokenError()

                return false

            } else {
                if (retry >= 2) {
                    viewModel.handleLogPlayback(
                        param2,
                        mTodayVideo?.deviceSerial ?: "",
                        retry,
                        getEventType()
                    )
                }
                // Other failures show an error only for playback the user started. Otherwise the
                // handler falls through and returns false.
                if (isUserActionPlay) {

                    handleVideoError(param2)
                    return false
                }
            }
        } else {

            if (VendorManager.isPlaybackComplete(param1)) {
                streamPlayTime = 0
                onCompletion()
                return false
            } else if (VendorManager.isPlaySuccess(param1)) {

                // A nonzero streamPlayTime holds the load start, so load time is logged once per
                // start. Every branch clears it.
                if (streamPlayTime != 0L) {
                    SDKLoggerManager.logPlayTime(
                        videoType = param1,
                        data = streamPlayTime,
                        endTime = System.currentTimeMillis(),
                        if (mTodayVideo?.isCloud() == true) {
                            "cloudVideoPlayLoadTime"
                        } else {
                            "sdVideoPlayLoadTime"
                        },
                        (mTodayVideo?.deviceSerial).blankIfNull()
                    )

                }
                streamPlayTime = 0

                // A nonzero retry count means an earlier attempt failed. It is reset, and playback
                // resumes from the saved position instead of the clip start.
                if (retry > 0) {
                    retry = 0
                    //Play back was failed
                    // play from the place where it last is
                    VendorManager.seekPlayBack(
                        deviceType = DeviceType.EZVIZ,
                        errorSeekLoc,
                        playerTag
                    )
                }
                initTouchListener()
                mBinding?.tlVideoView?.setShowLoader(false)
                mBinding?.tlVideoView?.setPlaying(true)
                mBinding?.clControls?.setEnableControls(true)
                playingAdapter(true)
                // The sound state is read on the main thread before switching to the IO scope.
                val isSoundOn = mBinding?.clControls?.isSoundOn() == true
                lifecycleScope.launch(localIOScope) {
                    // The chosen rate is reapplied after each successful start only when it
                    // differs from normal speed.
                    if (currentPlayRate != 1.0) {
                        VendorManager.setPlayBackRate(
                            deviceType = DeviceType.EZVIZ,
                            currentPlayRate,
                            playerTag
                        ) //by default it will set to one
                    }

                    VendorManager.soundEnabled(
                        DeviceType.EZVIZ,
                        isSoundOn,
                        playerTag
                    )
                }

                startTask()

                setLocalPlay(true)

                return false
            } else if (VendorManager.streamError(param1)) {

                streamPlayTime = 0
                SDKLoggerManager.logAppEvents(
                    message.arg1,
                    "${getEventType()} Failed $param1",
                    getEventType(),
                    mTodayVideo?.deviceSerial
                )

                initTouchListener()
                setPlaying(false)

            } else if (VendorManager.updateStatus(param1)) {
                streamPlayTime = 0
                // Progress is computed off the main thread. updateProgress switches back to the
                // main scope for view changes.
                viewLifeCycleScope.launch(localIOScope) {
                    updateProgress()
                }
                return false
            } else {
                return false
            }
        }
        return false
    }

    fun setPlaying(value: Boolean) {
        handlePlayingCallBacks(value)
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            R.id.cl_over_play_pause -> {
                // A binding that is not playing passes true, so one control both starts and stops
                // playback.
                handleRetryPlay(mBinding?.isPlaying == false)
            }

            R.id.cl_over_prev -> {
                playPrevious()
            }

            R.id.cl_over_next -> {
                playNext()
            }

            R.id.fl_over_more -> {
                showOption()
            }

            R.id.iv_close -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

        }
    }

    override fun onActivityResult(result: Map<String, Boolean>) {

    }
}
