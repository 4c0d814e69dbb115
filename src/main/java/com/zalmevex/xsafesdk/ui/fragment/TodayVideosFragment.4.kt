package com.zalmevex.xsafesdk.ui.fragment

import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import com.zalmevex.xsafesdk.utils.safePeek
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// This file shows part 4 of 11 of the TodayVideosFragment class. This part covers play and pause
// handling, playback state, portrait UI, read status, socket errors, sound and verification codes.
// Members used here that are declared in other parts of the class:
// private fun checkStoragePermission(): Boolean
// private fun getScreenOrientationHelper(): ScreenOrientationHelper?
// fun getVideoViewModel(): VideosViewModel
// fun getViewModel(): CameraViewModel
// private fun handleControl()
// private fun initRv()
// fun playVideo()
// private fun playVideoFromList(pos: Int)
// private fun playingAdapter(isPlaying: Boolean)
// private fun reFetchVCDb()
// private fun setLocalPlay(value: Boolean)
// fun setPlaying(value: Boolean)
// fun setPlayingItemPos(value: Int)
// private fun showOptionsForVideo(pos: Int)
// fun showVCDialog(i: Int = ..., z: Boolean = ...)
// private fun snapShortVideoFrame()
// private fun startPlayBack()
// private fun startTask()
// private fun stopTask()
@AndroidEntryPoint
class TodayVideosFragment : Hilt_TodayVideosFragment(),
    View.OnClickListener, ActivityResultCallback<ActivityResult>, Handler.Callback,
    TodayVideoLayoutView.HolderStatusListener {

    private val playerTag = TodayVideosFragment::class.java.name

    //restored prev state
    private var isRestored = false
    private var storageType = 0
    private var mTodayVideo: TodayVideo? = null
    internal var mBinding: FragmentTodayVideosBinding? = null
    private var progress = 0
    private var retry = 0
    private var lastVideoCompleted = false

    private var isOfflineFlow = false

    internal var todayVideoAdapter: TodayVideoAdapter? = null

    // Position of the item currently playing
    internal var playingItemPos = 0

    // True when the user explicitly started playback
    internal var isUserActionPlay = false

    /**
     * A finished last video makes the play button call playVideo() and return, so the resume, task
     * and state updates below are skipped.
     */
    fun handlePlayPause(localPlayState: Boolean) {
        // If the last video has completed, play button starts it again
        if (lastVideoCompleted) {
            playVideo()
            return
        }
        if (localPlayState) {
            mBinding?.tlVideoView?.setShowLoader(true)
            // Sound state is read here on the main thread, so the background coroutine applies the
            // value from the moment of the tap.
            val soundOn = mBinding?.clControls?.isSoundOn == true

            viewLifeCycleScope.launch(localIOScope) {
                VendorManager.resumePlayBack(DeviceType.EZVIZ, playerTag)
                VendorManager.soundEnabled(DeviceType.EZVIZ, soundOn, playerTag)
            }

            mBinding?.tlVideoView?.setShowLoader(false)
            isUserActionPlay = true
            startTask()
        } else {
            viewLifeCycleScope.launch(localIOScope) {
                VendorManager.pausePlayBack(DeviceType.EZVIZ, playerTag)
                VendorManager.soundEnabled(DeviceType.EZVIZ, false, playerTag)
            }
            stopTask()
            isUserActionPlay = false
        }
        // These three updates run for both play and pause, so the adapter, fragment and local play
        // flags stay in step.
        playingAdapter(localPlayState)
        setPlaying(localPlayState)
        setLocalPlay(localPlayState)
    }

    private fun handlePlayState(isPlaying: Boolean) {
        // Without a binding the view is gone, so nothing is posted to the view model or pushed to
        // the UI.
        if(mBinding == null) return
        videoViewModel.videoPlaying.postValue(isPlaying)
        mBinding?.setIsPlaying(isPlaying)
        mBinding?.tlVideoView?.setPlaying(isPlaying)
        playingAdapter(isPlaying)
        handleReadStatus()
    }


    private fun handlePortraitUI() {
        mBinding?.setIsPortrait(true)
        if (isRestored) {
            // When restored, the seek bar position is kept; a missing binding or seek bar stores
            // -1.
            progress = mBinding?.seekBar?.getProgressLocal() ?: -1
        }
        mBinding?.tlVideoView?.setPortrait(true)
        getScreenOrientationHelper()?.showSystemUI()
        handleControl()
    }


    private fun handleReadStatus() {
        viewLifeCycleScope.launch(localIOScope) {
            // With no alarm id there is nothing to mark, so the vendor call is skipped.
            if (mTodayVideo?.alarmId.isNullOrEmpty()) return@launch
            if (mTodayVideo?.unread == true) {
                val response =
                    VendorManager.setAlarmStatus(DeviceType.EZVIZ, arrayListOf(mTodayVideo?.alarmId ?: ""))
                // The stored read status changes only when the vendor call returns true; null or
                // false leaves the video unread.
                if (response == true) {
                    videoViewModel.updateReadStatus(mTodayVideo)
                }
            }
        }
    }

    private fun handleResetToday() {
        // With no current video, the task is stopped and the list is left as it is; otherwise
        // playback restarts from the first item.
        mTodayVideo ?: run {
            stopTask()
            return
        }
        setPlayingItemPos(0)
        initRv()
    }

    private fun handleRetryPlay(playing: Boolean) {
        // While a retry is pending or after the offline flow, playback starts from scratch instead
        // of resuming. The offline flag is cleared so the next tap resumes normally.
        if (playing && (retry > 0 || isOfflineFlow)) {
            if (isOfflineFlow) isOfflineFlow = false
            mBinding?.tlVideoView?.setShowLoader(true)
            startPlayBack()
        } else handlePlayPause(playing)
    }


    private fun handleSnapShotPerm() {
        // The storage type is reset even when permission is missing and no snapshot is taken.
        storageType = 0
        if (!checkStoragePermission()) {
            return
        }
        snapShortVideoFrame()
    }


    private fun handleSocketError() {
        val snackBar = activity?.let {
            CustomSnackBar.showNetworkError(it) {
                viewLifeCycleScope.launch {
                    retrySocketConnection()
                }
            }
        }
        internetDialog?.setConnectivityListener(socketErrorListener(snackBar = snackBar))
    }


    private fun handleSound(on: Boolean) {
        lifecycleScope.launch(localIOScope) {
            VendorManager.soundEnabled(DeviceType.EZVIZ, on, playerTag)
        }
    }

    private fun handleTimeZoneChange() {
        if(isActive().not()) return
        val activity = activity as? HomeActivity
        activity?.resetNavigation(1)
    }

    fun handleVCCode(camera: CameraDataModel?, pos: Int, isOptions: Boolean, verifyCode: String) {
        // The code is encrypted once, and that same value goes to the database, the adapter item
        // and the camera list.
        val encrypted = EncryptionUtils.encrypt(verifyCode, false)
        if(pos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
            videoViewModel.updateVerificationCode(
                mTodayVideo?.deviceSerial,
                encrypted
            )
            // The code is set on the in-memory item so the next play uses it without reloading the
            // list.
            todayVideoAdapter?.safePeek(pos)?.apply { verificationCode = encrypted }
            if (isOptions) {
                if (camera?.isSubscribed == true) {
                    showOptionsForVideo(pos)
                } else activity?.let { CustomSnackBar.showRenew(it) }
            } else {
                playVideoFromList(pos)
            }
            handleVc(encrypted)
        }
    }

    private fun handleVCError() {
        mBinding?.tlVideoView?.setShowLoader(false)
        // Errors one to three raise retry to 3 and fetch the code again. The fourth error resets
        // the counter and asks the user for the code.
        if (retry == 3) {
            retry = 0
            activity?.let {
                CustomSnackBar.showPlayError(
                    it,
                    getString(R.string.verification_code_error)
                )
            }
            showVCDialog(playingItemPos)
        } else {
            retry++
            reFetchVCDb()
        }
    }

    private fun handleVc(encrypt: String) {
        lifecycleScope.launch(localIOScope) {
            // Short delay before reading the playing item
            delay(100)
            if (playingItemPos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
                val id = todayVideoAdapter?.safePeek(playingItemPos)?.deviceSerial.orEmpty()
                viewModel.cameraListLiveData.value?.find { it.deviceSerial == id }?.apply {
                    verificationCode = encrypt
                }
                // The list is posted again after changing one element in place, because changing
                // it alone does not notify observers.
                viewModel.cameraListLiveData.postValue(viewModel.cameraListLiveData.value)
                videoViewModel.updateVerificationCode(
                    id,
                    encrypt
                )
            }
        }
    }
}
