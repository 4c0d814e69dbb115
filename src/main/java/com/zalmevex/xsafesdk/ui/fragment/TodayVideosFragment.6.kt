package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.ui.dialog.TodayVideosBottomSheet
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A fragment for today videos
 */
@AndroidEntryPoint
class TodayVideosFragment : Hilt_TodayVideosFragment(), View.OnClickListener,
    ActivityResultCallback<Any?>, Handler.Callback,
    TodayVideoLayoutView.HolderStatusListener {

    private var isPausedByAudio = false
    internal var isUserActionPlay = false
    private var retry = 0
    private val playerTag = TodayVideosFragment::class.java.name
    internal var calendarTime: Long = 0
    private var todayBottomSheet: TodayVideosBottomSheet? = null
    internal var playingItemPos = 0
    internal var mBinding: FragmentTodayVideosBinding? = null
    private var currentPlayValue: String? = null
    private var isRestored = false
    internal var todayVideoAdapter: TodayVideoAdapter? = null
    private var currentPlayRate = 0.0
    private var lastVideoCompleted = false
    private var mTodayVideo: TodayVideo? = null
    private fun launchTodayVideosBottomSheet() {
        todayBottomSheet = TodayVideosBottomSheet().apply {
            setListener { position ->
                playVideoFromList(position)
            }
        }

        val bundle = Bundle()
        bundle.putInt("POSITION", playingItemPos)
        bundle.putLong("TODAY_VIDEO", calendarTime)
        bundle.putString(
            "CAMERA_SERIAL_NUMBER", mTodayVideo?.deviceSerial
        )
        todayBottomSheet?.arguments = bundle
        // The sheet is shown only when a child fragment manager is available.
        safeChildFragmentManager()?.let { fm ->
            todayBottomSheet?.let {
                it.show(fm, it.tag)
            }
        }
    }

    private fun normalInit() {
        currentPlayValue = getString(R.string.normal)
        mBinding?.isPortrait = true
        // A missing argument counts as false.
        mBinding?.isVideoAvailable = arguments?.getBoolean("MORE_VISIBLE") == true
        appViewModel.init()
        initView()
    }

    private fun observeViewModel() {


        videoViewModel.sdCardState.observe(
            viewLifecycleOwner
        ) {
            mBinding?.layoutFilter?.setShowStorage(it == true)
        }

        viewModel.verificationChange.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                // Posting null consumes the event; the null this delivers is ignored by the
                // non-null check.
                viewModel.verificationChange.postValue(null)
            }
        }

        videoViewModel.loading.observe(
            viewLifecycleOwner
        ) {
            it?.let {
                handleLoader(it)
            }
        }

        videoViewModel.videoDeleted.observe(
            viewLifecycleOwner
        ) {
            it?.let {
                handleDeleteState(it)
            }
        }

        videoViewModel.filterDayList.observe(
            viewLifecycleOwner
        ) {
            // Refreshing is skipped until the adapter exists; a filter change before that has
            // nothing to refresh.
            if (todayVideoAdapter == null) {
                return@observe
            }
            lifecycleScope.launch {
                todayVideoAdapter?.refresh()
            }
        }

        //  Audio focus
        homeActivity?.mVideoUtility?.isAudioLostLiveData()?.observe(
            viewLifecycleOwner
        ) { lostFocus ->
            lostFocus?.let {
                retry = 0
                if (it) {
                    if (mBinding?.isPlaying == true) {
                        // This flag records that playback was paused for audio loss, so only that
                        // pause is undone when focus returns and a user pause stays paused.
                        isPausedByAudio = true
                        handlePlayPause(
                            false
                        )
                    }
                } else {
                    if (isPausedByAudio) {
                        isPausedByAudio = false
                        handlePlayPause(
                            true
                        )
                    }
                }
            }
        }

        // Media playback buttons: 0 and 1 toggle play/pause, 2 is previous, 3 is next
        homeActivity?.mVideoUtility?.getMediaStatusLiveData()?.observe(
            viewLifecycleOwner
        ) { status ->
            status?.let {
                retry = 0
                when (it) {
                    0 -> handlePlayPause(
                        true
                    )

                    1 -> handlePlayPause(
                        false
                    )

                    2 -> playPrevious()

                    3 -> playNext()
                }
            }
        }

    }

    private fun onCompletion() {

        // Each finished clip resets the speed to normal before the next one starts.
        currentPlayRate = 1.0
        currentPlayValue = getString(R.string.normal)

        stopTask()
        mBinding?.seekBar?.progress = 0
        mBinding?.tlVideoView?.progress = 0
        mBinding?.tlVideoView?.currentDuration = "00:00"
        mBinding?.clControls?.setEnableControls(
            false
        )

        // Playback follows the list's sort order: when descending, the next clip is at the lower
        // index.
        if (videoViewModel.filterModel.isDesc) {
            setPlayingItemPos(
                playingItemPos - 1
            )
        } else {
            setPlayingItemPos(
                playingItemPos + 1
            )
        }

        // In descending order the index falls below zero after the first row finishes; -1 means
        // the whole list has played, so the selection returns to row 0 with playback stopped.
        if (playingItemPos == -1) {
            mBinding?.isPlaying = false
            mBinding?.tlVideoView?.isPlaying = false
            todayVideoAdapter?.apply {
                val old = this@TodayVideosFragment.todayVideoAdapter?.playPos ?: 0
                // playPos gets the out-of-range index (-1 or itemCount), so no row is marked as
                // playing, and the row that was highlighted is redrawn.
                this@TodayVideosFragment.todayVideoAdapter?.playPos = playingItemPos
                notifyItemChanged(old)
            }
            setPlayingItemPos(
                0
            )
            lastVideoCompleted = true
        } else {
            // In ascending order an index equal to itemCount means the last row has finished; the
            // selection is clamped back to itemCount - 1 with playback stopped.
            if (playingItemPos == (todayVideoAdapter?.itemCount ?: 0)) {
                lastVideoCompleted = true
                mBinding?.isPlaying = false
                mBinding?.tlVideoView?.isPlaying = false
                todayVideoAdapter?.apply {
                    val old = this@TodayVideosFragment.todayVideoAdapter?.playPos ?: 0
                    this@TodayVideosFragment.todayVideoAdapter?.playPos = playingItemPos
                    notifyItemChanged(old)
                }
                setPlayingItemPos(
                    (todayVideoAdapter?.itemCount?.minus(1)) ?: 0
                )
            } else {
                resetTouchListener()
                mBinding?.isPlaying = true
                mBinding?.tlVideoView?.isPlaying = true
                isRestored = false
                playVideo()
            }
        }

    }


    private fun onPrepared(totalDuration: Long) {
        setCurrentProgressValue(
            0
        )
        // Both progress bars use a fixed 0–1000 scale whatever the clip length.
        mBinding?.tlVideoView?.maxProgress = 1000
        mBinding?.seekBar?.setMaxProgress(
            1000
        )
        // The leading separator makes the label read as "current / total" next to the current-time
        // text.
        val duration = "  /  " + CommonUtils.getRunningTime(
            totalDuration
        )
        mBinding?.tlVideoView?.totalDuration = duration

        mBinding?.tlVideoView?.currentDuration = "00:00"
    }


    private fun pauseVideo() {
        // The vendor calls run off the main thread, so isUserActionPlay is cleared before they
        // have finished.
        lifecycleScope.launch(localIOScope) {
            VendorManager.pausePlayBack(DeviceType.EZVIZ, playerTag)
            VendorManager.soundEnabled(DeviceType.EZVIZ, false, playerTag)
        }
        isUserActionPlay = false
    }


    fun playNext() {
        resetTouchListener()
        if (videoViewModel.filterModel.isDesc) {
            // Moving "next" in descending order lowers the index, matching onCompletion.
            if (playingItemPos >= 0) {
                setPlayingItemPos(
                    playingItemPos - 1
                )
            }
        } else {
            if (isInRange()) {
                setPlayingItemPos(
                    playingItemPos + 1
                )
            }
        }


        playVideo()
    }

}
