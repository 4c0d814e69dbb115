package com.zalmevex.xsafesdk.ui.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.ui.dialog.VerifyCamDialog
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import com.zalmevex.xsafesdk.utils.FileUtils
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safePeek
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class TodayVideosFragment :
    BaseMediaPlayerFragment<FragmentTodayVideosBinding, CameraViewModel>(),
    View.OnClickListener, ActivityResultCallback<Any>, Handler.Callback,
    TodayVideoLayoutView.HolderStatusListener {
    var todayVideoAdapter: TodayVideoAdapter? = null
    var playingItemPos: Int = 0

    var mBinding: FragmentTodayVideosBinding? = null

    private var streamPlayTime = 0L
    private var isLocalPlay = false
    private var currentPlayValue: String? = null
    private var currentPlayRate: Double = 0.0
    private val playerTag: String = TodayVideosFragment::class.java.name
    private var mTodayVideo: TodayVideo? = null
    private var timer: Timer? = null


    override fun setListeners() {
        binding.registerOnClickListener(this)
        binding.tlVideoView.setHolderStatusListener(this)
    }


    /**
     * Polls once per second, starting at once, on the Timer's own thread. It stops itself when the
     * EZVIZ player is no longer playing or can no longer refresh.
     */
    private fun startTask() {
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // The timer thread can outlive the view, so nothing is launched once the
                    // fragment is inactive.
                    if (isActive()) {
                        viewLifeCycleScope.launch(localIOScope) {
                            if (VendorManager.isPlaying(
                                    DeviceType.EZVIZ,
                                    playerTag
                                ) && VendorManager.canRefresh(DeviceType.EZVIZ, playerTag)
                            ) {
                                val currentPosition =
                                    VendorManager.getPlayPosition(DeviceType.EZVIZ, playerTag)
                                Log.d("PLAY BACK POS:", "$currentPosition")
                            } else {
                                stopTask()
                            }
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    private fun stopTask() {
        // A cancelled Timer cannot be rescheduled. Clearing the field lets startTask build a fresh
        // one.
        timer?.cancel()
        timer = null
    }

    private fun showVCDialog(playingItemPos: Int, isOptions: Boolean = false) {
        // Playback and layout are reset to portrait before the dialog opens, so no row stays
        // marked as playing.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setPlaying(false)
        mBinding?.tlVideoView?.setPortrait(true)
        mBinding?.tlVideoView?.setPlaying(false)
        resetAdapterPlay()
        if (playingItemPos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
            val video = todayVideoAdapter?.safePeek(playingItemPos)
            val camera = viewModel.cameraListLiveData.value?.find {
                it.deviceSerial == video?.deviceSerial
            }
            // Polling is stopped before the dialog opens. The dialog only opens when the clicked
            // row's serial matches a camera in the loaded list.
            viewLifeCycleScope.launch(localIOScope) {
                viewModel.insertCamDb(video?.deviceSerial ?: "", "")
                stopTask()
                withContext(localMainScope) {
                    camera?.let { showVerifyDialog(it, playingItemPos, isOptions) }
                }
            }
        }
    }

    fun showVerifyDialog(camera: CameraDataModel, pos: Int, isOptions: Boolean) {
        // Remembers whether local playback was paused for the dialog so it can resume afterwards
        var resumePlay = isLocalPlay
        if (resumePlay) {
            handlePlayPause(false)
        }
        val dialog = VerifyCamDialog()
        dialog.listener = {
            if (resumePlay) {
                // Cleared so that repeated listener calls resume playback at most once.
                resumePlay = false
                handlePlayPause(true)
            }
        }
        val bundle = Bundle()
        bundle.putParcelable("CAMERA_DATA", camera)
        dialog.arguments = bundle
        safeChildFragmentManager()?.let { manager ->
            dialog.show(manager, dialog.tag)
        }
    }

    private fun snapShortVideoFrame() {
        context?.let { context ->
            val fileDirectory = CameraSDKUtil.getFileDirectory(context)
            if (FileUtils.isStorageAvailable(context)) {
                viewLifeCycleScope.launch(localIOScope) {
                }
            } else {
                handlePhoneMemoryFull()
            }
        }
    }

    private fun startPlayBack() {
        streamPlayTime = System.currentTimeMillis()
        val todayVideo = mTodayVideo
        // Falls back to a duration of 0 when no video is selected. The vendor call is then
        // skipped.
        onPrepared(todayVideo?.duration ?: 0L)

        mTodayVideo?.let { video ->
            lifecycleScope.launch(localIOScope) {
                createDelegate()
                val isSuccess = VendorManager.startPlayBack(
                    DeviceType.EZVIZ,
                    video,
                    video.isCloud,
                    playerTag
                )

                withContext(localMainScope) {
                    // Playing state is set from the vendor result on the main thread.
                    setPlaying(isSuccess)
                }
            }
        }
    }

    private fun startService(todayVideo: TodayVideo?, isShare: Boolean = false) {
        context?.let { context ->
            if (FileUtils.isStorageAvailable(context)) {
                internetDialog?.internetCallback {
                    // The internet callback may fire after the fragment has gone inactive.
                    if (!isActive()) {
                        return@internetCallback
                    }
                    viewLifeCycleScope.launch(localMainScope) {
                    }
                }
            } else {
                handlePhoneMemoryFull()
            }
        }
    }


    private fun updatePlayPos() {
        // The old position is captured before it is overwritten, so both the previous and the new
        // row can be rebound.
        val oldPos = todayVideoAdapter?.playPos ?: 0
        todayVideoAdapter?.playPos = playingItemPos

        // Only notifies the old row when its position is still within the current item count.
        if (oldPos >= 0 && oldPos < (todayVideoAdapter?.itemCount ?: 0)) {
            todayVideoAdapter?.notifyItemChanged(oldPos)
        }

        // The scroll to the new row and its rebind run 300 ms later in the view's lifecycle scope.
        viewLifeCycleScope.launch {
            delay(300)
            mBinding?.rvTodayVideo?.scrollToPosition(playingItemPos)
            todayVideoAdapter?.notifyItemChanged(playingItemPos)
        }

    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                if (getCamType() == DeviceType.EZVIZ) {
                    // The EZVIZ player for this tag is released before the activity finishes.
                    VendorManager.destroy(DeviceType.EZVIZ, playerTag)
                }
                activity?.finish()
            }

            R.id.rl_play -> {
                // An expired cloud plan shows a cross overlay instead of starting playback.
                if (viewModel.cloudStorageStatus == CameraConstants.CloudStorageStatus.CLOUD_DAYS_EXPIRED.status) {
                    binding.tlVideoView.addCross()
                } else {
                    displayVideo(TimesUtilTemp.getTimePlaying())
                }

            }

            R.id.tl_video_view -> {}
        }
    }

    private fun updatePlaybackSpeed(currentSpeed: String) {
        // Sound state is read from the view on the calling thread, before the switch to IO.
        val isSoundOn = mBinding?.clControls?.isSoundOn() == true
        lifecycleScope.launch(localIOScope) {
            currentPlayValue = currentSpeed
            // The "normal" label maps to 1.0, "1.5x" maps to 1.5, and any text that doesn't parse
            // falls back to 1.0.
            currentPlayRate = currentPlayValue?.let {
                if (it == getString(R.string.normal)) 1.0 else
                    it.replace("x", "").toDoubleOrNull() ?: 1.0
            } ?: 1.0
            VendorManager.setPlayBackRate(DeviceType.EZVIZ, currentPlayRate, playerTag)
            delay(100)
            // Sound is re-enabled 100 ms after the rate change, and only when it was on before.
            if (isSoundOn) {
                VendorManager.soundEnabled(DeviceType.EZVIZ, true, playerTag)
            }
        }
    }

    companion object {
        private const val LIST_ITEM_POS = "listItemPos"
    }
}
