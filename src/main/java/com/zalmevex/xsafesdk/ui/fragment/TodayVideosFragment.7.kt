package com.zalmevex.xsafesdk.ui.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import com.zalmevex.xsafesdk.utils.getTodayTitle
import com.zalmevex.xsafesdk.utils.safePeek
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TodayVideosFragment : Hilt_TodayVideosFragment(), View.OnClickListener, ActivityResultCallback<Any>,
    Handler.Callback, TodayVideoLayoutView.HolderStatusListener {

    var mBinding: FragmentTodayVideosBinding? = null
    var todayVideoAdapter: TodayVideoAdapter? = null

    private var mTodayVideo: TodayVideo? = null
    var calendarTime: Long = 0L
    private var isFromToday = false
    var selectedCameraSerial: String? = ""


    /**
     * Every instance of this fragment passes the same tag to VendorManager.
     */
    val playerTag = TodayVideosFragment::class.java.name
    var playingItemPos: Int = -1

    private var isRestored = false
    private var lastVideoCompleted = false

    fun playPrevious() {
        resetTouchListener()
        // In descending order the earlier video sits at a higher index, so "previous" moves
        // forward in the adapter. In ascending order it moves back and stops at index 0.
        if (videoViewModel.filterModel.isDesc) {
            if (isInRange()) {
                setPlayingItemPos(playingItemPos + 1)
            }
        } else {
            if (playingItemPos != 0) {
                setPlayingItemPos(playingItemPos - 1)
            }
        }
        // This runs even when the position did not change, so the current video restarts.
        playVideo()
    }


    private val hideHandler = Handler(Looper.getMainLooper())
    private lateinit var hideRunnable: Runnable
    private var currentPlayValue: String = ""
    private var currentPlayRate: Double = 0.0

    fun playVideo() {
        lastVideoCompleted = false
        resetPlayer()
        resetZoom()
        if (playingItemPos in 0..(todayVideoAdapter?.itemCount ?: 0)) {

            var findCamera = viewModel.cameraListLiveData.value?.find {
                it.deviceSerial == todayVideoAdapter?.safePeek(playingItemPos)?.deviceSerial
            }
            val item = todayVideoAdapter?.safePeek(playingItemPos)
            // Neither the video nor its camera has a verification code: ask the user for it
            if (item?.verificationCode?.isEmpty() == true && findCamera?.verificationCode.isNullOrEmpty()) {
                // Reports the stored duration (0 when no video is set), then leaves without
                // starting playback.
                val totalDuration = mTodayVideo?.duration ?: 0L
                onPrepared(totalDuration)
                showVCDialog(playingItemPos)
                return
            }
            // The handler depends on whether the item is alone, first or last in the list, and on
            // sort order.
            if (playingItemPos == 0 && todayVideoAdapter?.itemCount == 1) {
                handleFirstVideo(true)
            }else if (playingItemPos == 0 && (todayVideoAdapter?.itemCount ?: 0) > 1) {
                if (videoViewModel.filterModel.isDesc) {
                    handleNormalVideo(true)
                }else {
                    handleFirstVideo(false)
                }
            } else if (playingItemPos == todayVideoAdapter?.itemCount?.minus(1)) {
                if (videoViewModel.filterModel.isDesc) {
                    handleFirstVideo(false)
                }else {
                    handleNormalVideo(true)
                }
            } else {
                handleNormalVideo()
            }

            // Each newly started video plays at rate 1.0 with the matching label.
            currentPlayRate = 1.0
            currentPlayValue = getString(com.zalmevex.xsafesdk.R.string.normal)
            updatePlayPos()
            setMTodayVideo(todayVideoAdapter?.safePeek(playingItemPos))
            // The launch position is dropped after first use, so a later preTransitionData call
            // gets -1 instead of reapplying it.
            arguments?.remove("TODAY_VIDEO_POS")

            // SD card state is checked only for non-cloud videos. Cloud videos, or no video,
            // default to true.
            val showSdCard = if (mTodayVideo != null && !mTodayVideo!!.isCloud) showSDCard() else true
            mBinding?.clControls?.showSDCard = showSdCard
            mBinding?.tlVideoView?.showSDCard = showSdCard
            startPlayBack()
        }
    }

    private fun playVideoFromList(pos: Int) {
        isRestored = false
        mBinding?.clControls?.enableControls = false
        setPlayingItemPos(pos)
        playVideo()
    }

    private fun playingAdapter(isPlaying: Boolean) {
        todayVideoAdapter?.isPlaying = isPlaying
        todayVideoAdapter?.notifyItemChanged(playingItemPos)
    }

    private fun preTransitionData() {
        arguments?.let {
            val item = it.getInt("TODAY_VIDEO_POS", -1)
            setPlayingItemPos(item)
        }
        selectedCameraSerial = arguments?.getString("CAMERA_SERIAL_NUMBER")
        calendarTime = arguments?.getLong("TODAY_VIDEO") ?: 0L
        isFromToday = arguments?.getBoolean("LAUNCH_FROM_TODAY") == true
        if(!isFromToday) mBinding?.tvTitle?.text = calendarTime.getTodayTitle()

        mBinding?.isPortrait = true
        handleCameraChipForToday()

    }

    private fun reFetchVCDb() {
        lifecycleScope.launch(localIOScope) {

            val camera = appViewModel.getCameraInfoBySerial(mTodayVideo?.deviceSerial.orEmpty())
            mTodayVideo?.verificationCode =
                camera?.serialNo.orEmpty().ifEmpty { mTodayVideo?.verificationCode.orEmpty() }
            setPlaying(true)
        }
    }

    internal suspend fun reTryPlay() {
        mBinding?.tlVideoView?.showLoader = true
        playingAdapter(false)
        delay(100)
        startPlayBack()
    }

    private fun resetAdapterPlay() {
        todayVideoAdapter?.isPlaying = false
        // The old position is kept before clearing to -1 so its row can be rebound. The bounds
        // check skips -1 and positions beyond the current item count.
        val oldPos = todayVideoAdapter?.playPos ?: 0
        todayVideoAdapter?.playPos = -1
        if (oldPos >= 0 && oldPos < (todayVideoAdapter?.itemCount ?: 0))
            todayVideoAdapter?.notifyItemChanged(oldPos)
    }

    fun resetHideTimer() {
     // Removing before posting keeps at most one pending hide, 3000 ms after the latest call.
     // hideRunnable must be assigned before this runs, or the lateinit access throws.
     hideHandler.removeCallbacks(hideRunnable)
     hideHandler.postDelayed(hideRunnable, 3000)
    }

    fun resetPlayer() {
        stopTask()
        setCurrentProgressValue(0)
        VendorManager.stopPlayBack(DeviceType.EZVIZ, playerTag)
    }

    private fun restVideoLib() {
        VendorManager.stopPlayBack(DeviceType.EZVIZ, playerTag)
        VendorManager.resetPlayer(DeviceType.EZVIZ, playerTag)
    }

    private fun resetZoom() {
        mBinding?.tlVideoView?.setZoomScale(1.0f)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun resetTouchListener() {
         mBinding?.tlVideoView?.setOnTouchListener(null)
    }

    private fun selectFirstCamera() {
        mBinding?.layoutFilter?.chipAllCamera?.isSelected = true
        // If no camera matches the selected serial, the chip text becomes null.
        mBinding?.layoutFilter?.chipAllCamera?.text =
            viewModel.cameraListLiveData.value?.find { it.deviceSerial == selectedCameraSerial }?.deviceName
        mBinding?.layoutFilter?.chipAllCamera?.isCloseIconVisible = false
    }

}
