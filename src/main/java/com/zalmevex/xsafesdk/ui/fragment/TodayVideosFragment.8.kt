package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.coachmarkview.CoachMarkBuilder
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zalmevex.coachmarkview.CouchData
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.ui.dialog.PlaybackSpeedDialog
import com.zalmevex.xsafesdk.ui.dialog.PlaybackSpeedFullDialog
import com.zalmevex.xsafesdk.ui.dialog.TodayVideoOptionDialog
import com.zalmevex.xsafesdk.ui.dialog.VideoFilterBottomSheet
import com.zalmevex.xsafesdk.ui.dialog.VideoTimeSlotFilter
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.isToday
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safePeek
import com.zalmevex.xsafesdk.utils.setFlagNotTouch
import com.zalmevex.xsafesdk.utils.showDialog
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TodayVideosFragment : CommonAPIFragment(), View.OnClickListener, ActivityResultCallback<Any>,
    Handler.Callback, TodayVideoLayoutView.HolderStatusListener {

    internal var mBinding: FragmentTodayVideosBinding? = null

    private var permissionDialog: GeneralBottomDialog? = null

    internal var todayVideoAdapter: TodayVideoAdapter? = null
    private lateinit var seekBar: SeekBarListener
    private var currentPlayValue: String? = null

    private var internetSnackbar: CustomSnackBar? = null


    /**
     * handleLog runs before the backing field changes, so during that call the field still holds
     * the old value.
     */
    private var isLocalPlay = false
        set(value) {
            handleLog(value)
            field = value
        }

    /**
     * The value is stored at once, but both progress views are updated in a coroutine on
     * localMainScope, so they stay in step with each other.
     */
    private fun setCurrentProgressValue(progress: Int) {
        this.progress = progress
        lifecycleScope.launch(localMainScope) {
            mBinding?.seekBar?.setProgress(progress)
            mBinding?.tlVideoView?.setProgress(progress)
        }

    }

    private var progress = 0
    /**
     * Every assignment calls createPlayer, including null or the same video again.
     */
    internal var mTodayVideo: TodayVideo? = null
        set(value) {
            field = value
            createPlayer(value)
        }

    /**
     * postValue can be called from any thread, but quick repeated sets may reach observers only as
     * the last value.
     */
    internal var playingItemPos = 0
        set(value) {
            field = value
            viewModel.currentVideoPos.postValue(value)
        }

    internal var calendarTime: Long = 0L

    // Options need a verification code and an active subscription for the camera
    private fun showOption() {
        if (playingItemPos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
            val todayVideo =
                todayVideoAdapter?.safePeek(playingItemPos)
            val deviceStatus =
                viewModel.cameraListLiveData.value?.find { it.deviceSerial == todayVideo?.deviceSerial }
            // With no verification code on the matching camera, the code dialog opens instead,
            // with the options flag set.
            if (!deviceStatus?.verificationCode
                    .isNullOrEmpty()
            ) {
                deviceStatus?.let {
                    // A subscribed camera opens the options sheet in portrait and the full-screen
                    // options in landscape. An unsubscribed camera shows the renew snackbar.
                    if (it.isSubscribed)
                        if (mBinding?.isPortrait == true)
                            showOptionsForVideo(playingItemPos)
                        else fullScreenOption()
                    else {
                        activity?.let { activity ->
                            CustomSnackBar.showRenew(activity)
                        }
                    }

                }
            } else {
                showVCDialog(playingItemPos, isOptions = true)
            }
        }
    }

    private fun showOptionsForVideo(playingItemPos: Int) {
        // The play state is captured before pausing, so onClosed resumes only if the video was
        // playing when the sheet opened.
        val localPlay = isLocalPlay
        if (isLocalPlay) handlePlayPause(false)
        val todayVideo = todayVideoAdapter?.safePeek(playingItemPos)
        // A missing code is filled from the camera with the same deviceSerial before the item is
        // handed to the dialog.
        if (todayVideo?.verificationCode.isNullOrEmpty() && todayVideo != null)
            todayVideo.verificationCode =
                viewModel.cameraListLiveData.value?.find { it.deviceSerial == todayVideo.deviceSerial }?.verificationCode

        val dialog = TodayVideoOptionDialog()
        val bundle = Bundle()
        bundle.putParcelable("TODAY_VIDEO", todayVideo)
        bundle.putBoolean("LAUNCH_FROM_TODAY", true)
        dialog.arguments = bundle
        dialog.moreOptionsListener = object : TodayVideoOptionDialog.MoreOptionsListener {
            override fun onOptionSelected(type: Int, todayVideo: TodayVideo) {
                handleVideoOption(type, todayVideo)
            }

            override fun onClosed() {
                if (localPlay) handlePlayPause(true)
            }
        }
        safeChildFragmentManager()?.let {
            dialog.show(it, dialog.tag)
        }

    }

    private fun showInternetConnectionError() {
        val model = CustomSnackBarModel().apply {
            spannableString = SpannableString(getString(R.string.unable_to_connect))
            snackBarType = 3
        }
        // An indefinite snackbar stays up until it is dismissed, so the reference is kept.
        internetSnackbar = activity?.let { CustomSnackBar.showSnackBar(it, model, Snackbar.LENGTH_INDEFINITE) }
    }



    private fun showCoachMark(): Job =
        viewLifeCycleScope.launch(localMainScope) {
            val couchData = CouchData(
                R.drawable.ic_swipe_left_or_right,
                0,
                getString(R.string.today_title),
                getString(R.string.today_msg)
            )
            // Touches stay blocked until the coach mark is up
            activity?.setFlagNotTouch()
            // This one-second wait runs while touches are blocked.
            delay(1000)
            val coachMarkBuilder = CoachMarkBuilder().apply {
                // The host activity must be an AppCompatActivity, and the cast throws if it is not
                // or if the fragment is detached.
                context = activity as AppCompatActivity
                coachMarks = arrayListOf(couchData)
                closeListener = TodayCoachMarkCloseListener(this@TodayVideosFragment)
            }
            coachMarkBuilder.showCoachMark()
            // Touches are re-enabled only after a short pause once the coach mark is shown.
            delay(100)
            activity?.clearFlagNotTouch()
        }

    private fun showPlayBackDialog() {
        PlaybackSpeedDialog().apply {
            val bundle = Bundle().apply {
                // The current speed is passed so the dialog can mark it. It is null when none was
                // chosen.
                putString("PLAYBACK_SPEED", currentPlayValue)
            }
            speedChangedListener = {
                updatePlaybackSpeed(it)
            }
            arguments = bundle
        }.show(childFragmentManager, PlaybackSpeedDialog::class.java.name)
    }

    private fun showPlayBackFullDialog() {
        PlaybackSpeedFullDialog().apply {
            val bundle = Bundle().apply {
                putString("PLAYBACK_SPEED", currentPlayValue)
            }
            speedChangedListener = {
                updatePlaybackSpeed(it)
            }
            arguments = bundle
        }.show(childFragmentManager, PlaybackSpeedFullDialog::class.java.name)
    }

    private fun showPermError() {
        // The reference is cleared on either button.
        permissionDialog =
            safeChildFragmentManager()?.showDialog(
                getString(R.string.storage_permission_title),
                getString(R.string.storage_permission_msg),
                getString(R.string.storage_go_to_permission),
                isError = false,
                onPositiveClick = {
                    permissionDialog = null
                    activity?.launchSettings()
                },
                onCloseClicked = {
                    permissionDialog = null
                })
    }


    /**
     * The getInstance index picks the sheet: 0 camera, 1 detection, 2 storage, 3 sort, 4 duration
     * sort.
     */
    private fun showCameraFilterDialog() =
        showFilterDialog(VideoFilterBottomSheet.getInstance(0))

    private fun showDetectionFilterDialog() =
        showFilterDialog(VideoFilterBottomSheet.getInstance(1))

    private fun showStorageFilterDialog() =
        showFilterDialog(VideoFilterBottomSheet.getInstance(2))

    private fun showTimeSlotFilterDialog() {
        VideoTimeSlotFilter().apply {
            val bundle = Bundle()
            bundle.putBoolean("TODAY_VIDEO", isToday(calendarTime))
            val timeSlot = videoViewModel.filterModel.timeSlot
            timeSlot?.let {
                // The key is left out when there is no time slot, and it is -1 when the slot has
                // no group.
                bundle.putInt("TIME_SLOT_GROUP", it.timeGroup ?: -1)
            }
            this.arguments = bundle
        }.also {
            videoViewModel.storeCurrentFilter()
            safeChildFragmentManager()?.let { it1 ->
                it.show(it1, it.tag)
            }
        }
    }

    private fun showSortFilterDialog() =
        showFilterDialog(VideoFilterBottomSheet.getInstance(3))

    private fun showDurationSortFilterDialog() =
        showFilterDialog(VideoFilterBottomSheet.getInstance(4))

    /**
     * The current filter is stored before any filter sheet opens. The time-slot dialog does the
     * same.
     */
    private fun showFilterDialog(dialog: VideoFilterBottomSheet) {
        videoViewModel.storeCurrentFilter()
        safeChildFragmentManager()?.let {
            dialog.show(it, dialog.tag)
        }
    }

    internal fun setPlaying(isPlaying: Boolean) {
        handlePlayState(isPlaying)
    }

    private fun showSDCard(): Boolean {
        return accountViewModel.showSDStatus()
    }

}
