package com.zalmevex.xsafesdk.ui.fragment

import android.content.BroadcastReceiver
import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalmevex.coachmarkview.CoachMarkLayout
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.BannerDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.NoVideosBannerBinding
import com.zalmevex.xsafesdk.databinding.PopupTutorialBinding
import com.zalmevex.xsafesdk.databinding.PtzControllerPortraitBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.utils.PingService
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.DeviceDetailControl
import com.zalmevex.xsafesdk.utils.customViews.FullScreenControl
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DeviceDetailsFragment : BaseFragment<FragmentDeviceDetailsBinding>(),
    View.OnClickListener,
    ActivityResultCallback<Any?> {

    internal var signalStrength = 0
    private var isNavigated = false

    /* ---------------- VIEW BINDING ---------------- */

    internal var mBinding: FragmentDeviceDetailsBinding? = null

    private var inflatedPTZView: View? = null
    private var ptzBinding: PtzControllerPortraitBinding? = null

    private var pingService: PingService? = null
    private var isOffline = false
    private var deviceData: DeviceData? = null
    private var cameraDataModel: CameraDataModel? = null
    private var localPlay = false
    private var isPlaying = false
    private var permissionDialog = false
    private var retry = 0
    private var twoWayTalkReTry = 0
    private var isPausedByAudio = false
    private var isPausedByInternet = false
    private var snackBar: CustomSnackBar? = null
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    private var ptzInProgress = false
    private val playerTag = DeviceDetailsFragment::class.java.name
    private var popupManageBinding: PopupTutorialBinding? = null
    private var noVideoView: View? = null
    private var noVideoBinding: NoVideosBannerBinding? = null
    private var downloadTodayVideo: TodayVideo? = null
    private var coachForVideoPortrait: CoachMarkLayout? = null

    internal var todayVideoAdapter: TodayVideoAdapter? = null

    /* ---------------- VIEW MODELS ---------------- */
    private val viewModel by activityViewModels<CameraViewModel>()
    private val videoViewModel by activityViewModels<VideosViewModel>()
    private val accountViewModel by activityViewModels<AccountViewModel>()

    /* ---------------- UTILS ---------------- */

    private val screenOrientationHelper: ScreenOrientationHelper? by lazy {
        // Null when the fragment has no activity on first access; being lazy, it stays null for
        // the fragment's lifetime.
        activity?.let { ScreenOrientationHelper(it) }
    }

    private var timeZoneBroadCastReceiver: BroadcastReceiver? = null
    private var managePopupWindow: PopupWindow? = null
    private var streamPlayTime: Long = 0L
    internal var bannerView: View? = null
    private lateinit var bannerBinding: BannerDeviceDetailsBinding
    private var isFirstTimeVideos: Boolean = true
    internal var ptzType: Int? = null
    internal var ptzJob: Job? = null
    internal var zoomInProgress = false
    private var deviceStatus = 1
    private var storageType = -1
    private var isRestored = false
    internal var calendarTime: Long = 0L
    /**
     * Holds a string resource id, starting at the up direction.
     */
    private var lastSwipeType: Int = R.string.ptz_up

    /* ---------------- CONTROL LISTENERS ---------------- */

    private val fullScreenControlListener = object : FullScreenControl.ControlListener {

        // Alarm and tracking handlers receive the negation of isOn.
        override fun onAlarmClicked(isOn: Boolean) = handleAlarm(!isOn)
        override fun onMicClicked(isOn: Boolean) = handleMicPermission(isOn)
        override fun onPTZClicked() {
            mBinding?.sdCameraView?.setShow(show = false)
            mBinding?.sdCameraView?.showPTZ()
        }

        override fun onPlayPause(isPlay: Boolean) {
            // Each user play/pause resets the retry count.
            retry = 0
            // The full-screen control passes the negated flag to setPlaying, while the portrait
            // control passes it unchanged.
            setPlaying(!isPlay)
        }
        override fun onRecordClicked(isOn: Boolean) = handleRecordPermission()
        override fun onSnapshotClicked() = handleSnapShotPermission()
        override fun onSoundClicked(isOn: Boolean) = handleSound(isOn)
        override fun onTrackingClicked(isOn: Boolean) = handleTracking(!isOn)
        override fun onRenew() = showRenew()
    }
    private val controlListener = object : DeviceDetailControl.ControlListener {

        override fun onAlarmClicked(isOn: Boolean) = handleAlarm(!isOn)
        override fun onMicClicked(isOn: Boolean) = handleMicPermission(isOn)
        override fun onPTZClicked() {
            // The PTZ stub is inflated once, on first use; later clicks reuse ptzBinding.
            if(ptzBinding == null){
                inflatePTZStub()
            }
            mBinding?.showPTZ = true
            inflatedPTZView?.visibility = View.VISIBLE
            // The no-video view and banner are hidden so the PTZ panel takes their place.
            noVideoView?.visibility = View.GONE
            bannerView?.visibility=View.GONE

            handleCoachMark()
        }
        override fun onPlayPause(isPlay: Boolean) {
            retry = 0
            setPlaying(isPlay)
        }
        override fun onPrivacyClicked(isOn: Boolean) {
            if (isOn) {
                // Error type 3 is set only when isOn is true, before handlePrivacy receives the
                // negated value.
                mBinding?.sdCameraView?.setCamErrorType(3)
            }
            handlePrivacy(!isOn)
        }
        override fun onRecordClicked(isOn: Boolean) = handleRecordPermission()
        override fun onSnapshotClicked() = handleSnapShotPermission()
        override fun onSoundClicked(isOn: Boolean) = handleSound(isOn)
        override fun onTrackingClicked(isOn: Boolean) = handleTracking(!isOn)
        override fun onRenew() = showRenew()
    }

    /* ---------------- API ---------------- */


    val deviceConfigCallBack: (CameraOption) -> Unit = { option ->
        lifecycleScope.launch(localMainScope) {
            applyDeviceConfig(option)
        }
    }

    private val handlerCallback = Handler.Callback { isFirstTime ->
        if (isFirstTime.what == 1) {
            viewModel.getSignalStrength(requireContext())
        }
        return@Callback true
    }

    private val holderListener = object : CameraCardView.HolderStatusListener {
        override fun onSurfaceUpdated(surfaceTexture: SurfaceTexture?) {
            updateSurfaceTexture(surfaceTexture)
        }
    }

    private fun attachPTZLandscapeListeners() {

        mBinding?.sdCameraView?.setPtzListener { type ->
            ptzInProgress = true
            ptzJob=viewLifeCycleScope.launch {
                sendPtzCommand(type)
            }

        }

        mBinding?.sdCameraView?.setPtzStopListener{ type ->
            ptzInProgress = false
            stopPTZ(type)
        }

    }


    private fun checkCoachMarkDisplayed() {
        // The coach-mark check runs only for CAM_360 devices.
        if (VendorManager.mapDeviceGroup(deviceData?.deviceSerial.orEmpty()) == DeviceGroup.CAM_360) {
            hideSystemUILandScape()

            viewLifeCycleScope.launch(localIOScope) {
                // The status is read on localIOScope and the UI updated on localMainScope; an
                // empty status shows the coach mark, anything else skips it.
                val showNew = appViewModel.getCoachMarkStatus("ptz_new")

                if (showNew.isEmpty()) {
                    withContext(localMainScope) {
                        showCoachMark()
                    }
                } else {
                    withContext(localMainScope) {
                        skipCoachMark()
                    }
                }
            }
        }
    }

    internal fun checkDevice() {
        // The loader is hidden before any branch, including the early return, so no path leaves it
        // showing.
        handleLoader(false)
        val data = cameraDataModel
        // A stopped postpaid account is checked first and returns early, so it takes precedence
        // over the verification, offline, privacy and sleep states below.
        if (data?.isPostPaid() == true && data.isStop()) {
            handlePostPaidInactive()
            return
        }
        // A blank or missing verification code shows state 2 before the offline check is reached.
        if (data?.verificationCode.isNullOrBlank()) {
            handleUIForState(2)
        } else if (data?.isOffline() == true) {
            handleOfflineUI()
            // A null adapter counts as empty; isNormal is true only when no today-videos are
            // listed yet. The list comes from the network when connected, otherwise from cache.
            val isListEmpty = (todayVideoAdapter?.itemCount ?: 0) <= 0
            if(internetDialog?.isConnected() == true) {
                initTodayVideo(isNormal = isListEmpty)
            }else{
                initTodayVideoFromCache()
            }
        } else {
            // A 360 camera takes the live path even when sleep is on; other cameras need sleep
            // off.
            if (is360Cam(data?.deviceSerial) || data?.isSleepOn() == false) {
                if (data?.isPrivacyOn() == true) {
                    handleUIForState(0)
                    mBinding?.sdCameraView?.setOtherOn(true)
                    mBinding?.clControls?.setOtherOn(true)
                    mBinding?.clControls?.setPrivacyOn(true)
                    mBinding?.clControls?.setOffline(true)
                    val isListEmpty = (todayVideoAdapter?.itemCount ?: 0) <= 0
                    if(internetDialog?.isConnected() == true) {
                        initTodayVideo(isNormal = isListEmpty)
                    }else{
                        initTodayVideoFromCache()
                    }
                } else {
                    handleUIForState()
                    updateSurfaceTexture()
                    // Playback starts only if not already playing, so a repeated checkDevice call
                    // does not restart the stream.
                    if (!isPlaying) {
                        setPlaying(true)
                    }
                }
            } else {
                handleUIForState(1)
                mBinding?.clControls?.setOffline(true)
                val isListEmpty = (todayVideoAdapter?.itemCount ?: 0) <= 0
                if(internetDialog?.isConnected() == true) {
                    initTodayVideo(isNormal = isListEmpty)
                }else{
                    initTodayVideoFromCache()
                }
            }
        }
    }

}
