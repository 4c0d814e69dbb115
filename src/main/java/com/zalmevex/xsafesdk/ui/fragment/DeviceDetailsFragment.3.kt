package com.zalmevex.xsafesdk.ui.fragment

import android.view.View
import android.view.ViewStub
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.NoVideosBannerBinding
import com.zalmevex.xsafesdk.ui.adapter.ClickItemEvent
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.safePeek
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DeviceDetailsFragment : BaseFragment(), View.OnClickListener ,
    ActivityResultCallback<Any> {

    internal var mBinding: FragmentDeviceDetailsBinding? = null

    private var isPausedByInternet = false
    private var isPlaying = false

    internal var todayVideoAdapter: TodayVideoAdapter? = null
    private var deviceData: DeviceData? = null

    internal var cameraDataModel: CameraDataModel? = null

    private var noVideoBinding: NoVideosBannerBinding? = null
    internal var noVideoView: View? = null

    //region Coach Mark Methods
    private fun handleCoachMarkForBtn() {
        hideSystemUILandScape()
        // The coach mark applies only to devices in the CAM_360 group.
        if (VendorManager.mapDeviceGroup(deviceData?.deviceType.orEmpty()) == DeviceGroup.CAM_360) {
            viewLifeCycleScope.launch(localIOScope) {
                val status = appViewModel.getCoachMarkStatus("ptz_btn")
                // An empty status means the coach mark has not been shown. The status is stored
                // before it is shown, so it appears once.
                if (status.isEmpty()) {
                    appViewModel.insertCoachMarkStatus("ptz_btn")
                    // The coach mark touches views, so it runs on the main dispatcher.
                    withContext(localMainScope) {
                        coachMarkOnMainThread(this@DeviceDetailsFragment)
                    }
                }
            }
        }
    }
    //endregion

    //region TodayPageScreen Observer Methods
    private fun handleDeleteUI(todayVideo: TodayVideo?) {
        videoViewModel.deleteVideoFromList(todayVideo)
    }
    //endregion

    private fun handleInternetChange(isInternetAvailable: Boolean) {
        // Each step waits 100 ms before reading or changing playback state.
        viewLifeCycleScope.launch {
            delay(100)
            // A stream that is playing is flagged as paused by the network, so a later change can
            // resume it.
            if (isPlaying) {
                isPausedByInternet = true
                delay(100)
                setPlaying(isInternetAvailable)
            } else {
                // If playback stopped for another reason, a network change leaves it stopped.
                if (isPausedByInternet) {
                    isPausedByInternet = false
                    delay(100)
                    setPlaying(isInternetAvailable)
                    // The surface texture is refreshed only on this resume path.
                    updateSurfaceTexture()
                }
            }
        }
    }

    private fun handleItemClicked(clickItemEvent: ClickItemEvent) {
        val count = todayVideoAdapter?.itemCount ?: 0
        val range = 0..count
        if (clickItemEvent.selectedAdapterPosition in range) {
            val todaysVideo = todayVideoAdapter?.safePeek(clickItemEvent.selectedAdapterPosition)
            val videos = (viewModel.cameraListLiveData.value as ArrayList<CameraDataModel>?)
            // The camera is matched to the video by device serial. If none matches, camera is
            // null.
            val camera = videos?.firstOrNull { it.deviceSerial == todaysVideo?.deviceSerial }
            // Clicked item codes: 1 opens the video, 2 shows its options, 3 toggles the bookmark
            if (!camera?.verificationCode.isNullOrEmpty() || clickItemEvent.clickedItem == 3) {
                val pos = clickItemEvent.selectedAdapterPosition
                val view = clickItemEvent.view
                when (clickItemEvent.clickedItem) {
                    2 -> {
                        // Options need a subscribed camera; an unknown or unsubscribed one gets
                        // the renew prompt.
                        if (camera != null && camera.isSubscribed) showOptionsForVideo(pos) else showRenew()
                    }

                    1 -> launchTodayPageScreen(pos, view)
                    3 -> {
                        AnalyticsTracker.trackUserEvent(
                            name = "bookmark",
                            screenName = "videoList",
                            section = clickItemEvent.isBookMarked.toString(),
                            category = "card_arrow"
                        )
                        todaysVideo?.apply {
                            // A null isBookMarked is stored as not bookmarked.
                            this.bookMark = clickItemEvent.isBookMarked == true
                        }
                        videoViewModel.addBookMark(todaysVideo)
                    }
                }
            } else showVerifyDialog(
                camera,
                clickItemEvent.selectedAdapterPosition,
                clickItemEvent.clickedItem == 2,
                clickItemEvent.view
            )
        }
    }

    private fun handleLandscapeUI() {
        AnalyticsTracker.screenName = "cameraLandscape"
        mBinding?.isPortrait = false
        mBinding?.sdCameraView?.isPortrait = false
        mBinding?.sdCameraView?.inflateFSC()
        screenOrientationHelper?.hideSystemUI()
        checkCoachMarkDisplayed()
    }

    private fun handleMicPermission(requestCode: Boolean, isRetryCall: Boolean = false) {
        val subCat = if (requestCode) "mic_off" else "mic_on"
        AnalyticsTracker.trackUserEvent(
            name = subCat,
            screenName = cameraDataModel?.deviceType.blankIfNull(),
            section = cameraDataModel?.deviceSerial
        )
        // A retry takes precedence over the on/off request.
        if (isRetryCall) {
            retryTwoWayTalk()
        } else if (requestCode) {
            stopTwoWayTalk()
        } else if (checkMicPermission()) {
            handleMicroPhone()
        }
    }

    private fun handleMicroPhone() {
        // The mic and sound flags are set on both the controls and the camera view before the IO
        // task starts.
        mBinding?.clControls?.isMicOn = true
        mBinding?.clControls?.isSoundOn = true
        mBinding?.sdCameraView?.isSoundOn = true
        mBinding?.sdCameraView?.isMicOn = true
        lifecycleScope.launch(localIOScope) {
            runMicroPhoneTask(true, this@DeviceDetailsFragment)
        }
    }

    internal fun handleNoVideosBanner() {
        // A ViewStub inflates only once, so a second call returns early once the banner is bound.
        if (noVideoBinding != null) return

        // The listener is set before inflate() so the binding and view are kept.
        mBinding?.vsNoVideos?.viewStub?.setOnInflateListener { stub, inflated ->
            onNoVideosBannerInflated(stub, inflated)
        }
        mBinding?.vsNoVideos?.viewStub?.inflate()
    }

    private fun onNoVideosBannerInflated(stub: ViewStub, noVideoView: View) {
        noVideoBinding = NoVideosBannerBinding.bind(noVideoView)
        this.noVideoView = noVideoView
    }

    private fun handleOfflineCheck() {
        viewLifeCycleScope.launch(localIOScope) {
            val deviceSerial = cameraDataModel?.deviceSerial.orEmpty()
            // With no device info, nothing is updated and the offline UI is not applied.
            val deviceInfo = viewModel.getSelectedDeviceInfo(deviceSerial) ?: return@launch
            viewModel.updateCameraName(cameraDataModel, deviceInfo)
            cameraDataModel?.alarmSoundMode = deviceInfo.alarmSoundMode
            cameraDataModel?.isOffline = VendorManager.getIsOffline(
                DeviceType.EZVIZ,
                deviceInfo.status
            )
            // The quality comes from the first camera info entry, or 0 if there is none.
            val quality: Int = deviceInfo.cameraInfo?.getOrNull(0)?.videoLevel ?: 0
            // postValue is used because this runs off the main thread.
            viewModel.qualityLiveData.postValue(quality)
            withContext(localMainScope) {
                applyOfflineStatus(this@DeviceDetailsFragment, deviceInfo)
            }
        }
    }

}
