package com.zalmevex.xsafesdk.ui.fragment

import android.os.Handler
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultCallback
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.ui.adapter.ClickItemEvent
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.CustomToastView
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import com.zalmevex.xsafesdk.utils.launchFileManager
import com.zalmevex.xsafesdk.utils.safePeek
import com.zalmevex.xsafesdk.utils.showDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TodayVideosFragment : BaseVCFragment(), ActivityResultCallback<Any>, View.OnClickListener,
    Handler.Callback, TodayVideoLayoutView.HolderStatusListener {

    var mBinding: FragmentTodayVideosBinding? = null
    var todayVideoAdapter: TodayVideoAdapter? = null

    private var controlsVisible = false
    private var isRestored = false
    private var isPlaying = false
    private var isPausedByInternet = false
    private var progress = 0
    private var localBool = false
    private val seekBar = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
            if (fromUser) {
                // Only user drags update progress, so the player's own progress updates never
                // overwrite it.
                progress = value
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    private fun handleCoachMark() {
        // Runs on localIOScope and stops if the fragment has no context. An empty status means the
        // coach mark has not been shown on this screen yet.
        viewLifeCycleScope.launch(localIOScope) {
            context ?: return@launch
            val coachMarkStatus = appViewModel.getCoachMarkStatus("today_screen")
            if (coachMarkStatus.isEmpty()) {
                showCoachMark()
            }
        }
    }

    private fun handleConnectivity(connected: Boolean) {
        viewLifeCycleScope.launch {
            delay(100L)
            if (isPlaying) {
                //Is player playing the video?
                delay(100L)
                // Set before setPlaying so that a later call with connected true takes the resume
                // branch.
                isPausedByInternet =
                    true //marks the pause so playback resumes once the connection is back
                setPlaying(connected)
            } else if (isPausedByInternet) {
                //Play video again when internet is back
                delay(100L)
                setPlaying(connected)
                updateSurfaceView()
            }
            delay(100L)
        }
    }

    private fun handleControl() {
        mBinding?.tlVideoView?.singleTapPortrait(false)
        val showControls = !controlsVisible
        mBinding?.tlVideoView?.setControlVisibility(showControls)
        if (showControls) {
            // Controls shown by a tap hide again after 2000 ms; hiding them schedules nothing.
            mBinding?.tlVideoView?.postDelayed({
                mBinding?.tlVideoView?.setControlVisibility(false)
            }, 2000L)
        }
    }

    private fun handleDeleteState(it: Boolean) {
        if (it) {
            activity?.let { CustomToastView.showToast(it, getString(R.string.video_deleted_txt)) }
        }
    }

    private fun handleDeleteUI(it: TodayVideo?) {
        videoViewModel.deleteVideoFromList(it)
    }

    private fun handleFirstVideo(isLastVideoPlaying: Boolean) {
        // First/last flags are set on both the binding and the video view so the two stay in step.
        mBinding?.isFirstVideo = true
        mBinding?.isLastVideo = isLastVideoPlaying
        mBinding?.tlVideoView?.isFirstVideo = true
        mBinding?.tlVideoView?.isLastVideo = isLastVideoPlaying
    }

    private fun handleItemClicked(it: ClickItemEvent?) {
        if (it != null) {
            (todayVideoAdapter?.itemCount ?: 0).let { items ->
                if ((0..items).contains(it.selectedAdapterPosition)) {
                    val selectedItem = todayVideoAdapter?.safePeek(it.selectedAdapterPosition)
                    // Matched by deviceSerial; null when the camera list is not loaded or has no
                    // match, which sends every action except bookmarking to the verification
                    // dialog.
                    val camera = viewModel.cameraListLiveData.value?.find { find -> find.deviceSerial == selectedItem?.deviceSerial }

                    //todays videos log
                    val seledcted = it.selectedAdapterPosition + 1
                    // A missing duration is formatted as 0.
                    val duration = CommonUtils.getRunningTime(selectedItem?.duration ?: 0L)
                    // The position is logged 1-based, so the first card logs "1". The serial is
                    // empty when no camera matched.
                    AnalyticsTracker.trackUserEvent("video_selected", section = "videoList", category = seledcted.toString(), label = duration, screenName = camera?.deviceSerial ?: "", referral = "card_arrow")

                    //Acts on the clicked part of the card once its camera is verified (bookmarks always)
                    if (!camera?.verificationCode.isNullOrEmpty() || it.clickedItem == 3) {
                        when (it.clickedItem) {
                            1 -> {
                                playVideoFromList(it.selectedAdapterPosition)
                            }

                            2 -> {
                                // The options menu needs an active subscription; otherwise the
                                // renew snackbar is shown.
                                if (camera?.isSubscribed == true) {
                                    showOptionsForVideo(it.selectedAdapterPosition)
                                } else {
                                    activity?.let { activity ->
                                        CustomSnackBar.showRenew(
                                            activity
                                        )
                                    }
                                }
                            }

                            3 -> { //Update the bookmark state
                                // A null isBookMarked is stored as false.
                                selectedItem?.bookMark = it.isBookMarked == true
                                videoViewModel.addBookMark(selectedItem)
                            }
                        }
                    } else {
                        //Ask for the camera's verification code
                        showVCDialog(it.selectedAdapterPosition, it.clickedItem == 2)
                    }
                }
            }
        }
    }

    private fun handleLandscapeUI() {
        if (isRestored) {
            // On restore the seek position is read back from the bar; -1 when the binding or bar
            // is not there.
            progress = mBinding?.seekBar?.progressLocal ?: -1
        }
        mBinding?.tlVideoView?.setSeekBarListener(seekBar) //Add seekChange listener

        mBinding?.isPortrait = false
        mBinding?.tlVideoView?.isPortrait = false
        // Landscape playback is full screen, so the system bars are hidden.
        screenOrientationHelper?.hideSystemUI()
        handleCoachMark()
    }

    private fun handleLog(playinStatus: Boolean) {
        //log only when the playing state changes, to avoid duplicate events
        if (playinStatus != localBool) {
            localBool = playinStatus
            // The same play/pause string is sent as both the event name and mDuration.
            AnalyticsTracker.trackUserEvent(
                if(playinStatus) "videoPlay" else "videoPause",
                section = "todayVideos",
                category = if(playinStatus) "videoPlay" else "videoPause"
            )
        }
    }

    /**
     * Defaults to not last, for a video in the middle of the list.
     */
    private fun handleNormalVideo(isLastVideolaying: Boolean = false) {
        mBinding?.isLastVideo = isLastVideolaying
        mBinding?.isFirstVideo = false
        mBinding?.tlVideoView?.isLastVideo = isLastVideolaying
        mBinding?.tlVideoView?.isFirstVideo = false
    }

    private fun handlePhoneMemoryFull() {
        val heading = getString(R.string.phone_memory_full)
        val ok = getString(R.string.ok)
        childFragmentManager.showDialog(heading, "", ok, true, getString(R.string.phone_memory_desc), {
            // The dialog's action opens the file manager so the user can free space; nothing
            // happens once the fragment is detached.
            activity?.let {
                launchFileManager(it)
            }
        })
    }

}
