/*
 * Shows one camera's live stream, its control bar and today's recorded videos, and lets the user
 * drive PTZ, privacy, sleep, alarm, tracking, two-way talk, snapshots and local recording.
 * Start-up runs from onVendorInit into executeInit. That loads the camera from the shared
 * CameraViewModel list by the POSITION argument, builds views, listeners and observers, and
 * creates the vendor player, whose Handler messages arrive in handleVendorMessage. checkDevice
 * decides between an error overlay, the offline UI and starting playback; user actions, vendor
 * callbacks and LiveData observers feed back into it. State such as isPlaying, retry and
 * isNavigated is shared between lifecycle callbacks, the vendor handler and coroutines, and
 * setPlaying is the main gate for starting and pausing the stream.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.google.android.material.snackbar.Snackbar
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.analytics.logAppEvents
import com.zalmevex.analytics.logPlayTime
import com.zalmevex.coachmarkview.CoachMarkLayout
import com.zalmevex.coachmarkview.CouchData
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.BannerDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.NoVideosBannerBinding
import com.zalmevex.xsafesdk.databinding.PopupTutorialBinding
import com.zalmevex.xsafesdk.databinding.PtzControllerPortraitBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.ClickItemEvent
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.ui.dialog.TodayVideoOptionDialog
import com.zalmevex.xsafesdk.ui.dialog.VerifyCamDialog
import com.zalmevex.xsafesdk.ui.receiver.registerTimeZoneReceiver
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.FileUtils
import com.zalmevex.xsafesdk.utils.PingService
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.CustomToastView
import com.zalmevex.xsafesdk.utils.customViews.DeviceDetailControl
import com.zalmevex.xsafesdk.utils.customViews.FullScreenControl
import com.zalmevex.xsafesdk.utils.customViews.SdkCameraView
import com.zalmevex.xsafesdk.utils.launchFileManager
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.safePeek
import com.zalmevex.xsafesdk.utils.setDayStart
import com.zalmevex.xsafesdk.utils.showDialog
import com.zalmevex.xsafesdk.utils.simpleDecor
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import kotlin.Pair
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the click handler for the bound layout (clickHandler in initListener) and as the
 * callback for the multiple-permission launcher registered in onCreate, so every permission answer
 * arrives in onActivityResult.
 */
@AndroidEntryPoint
class DeviceDetailsFragment : Hilt_DeviceDetailsFragment(), View.OnClickListener,
    ActivityResultCallback<Map<String, Boolean>> {

    /**
     * Raw Wi-Fi strength read in getStrength, 0 when the lookup returns null; updateStrengthUI
     * turns it into a level from 0 to 2.
     */
    internal var signalStrength = 0
    /**
     * Set just before navigating away and in onPause; onResume clears it and re-runs checkDevice,
     * so changes made on other screens are applied on return. onCreateView also clears it.
     */
    internal var isNavigated = false

    /* ---------------- VIEW BINDING ---------------- */

    internal var mBinding: FragmentDeviceDetailsBinding? = null

    /**
     * Both stay null until the first portrait PTZ click inflates the stub; a null ptzBinding is
     * how onPTZClicked knows to inflate. onDestroyView clears them.
     */
    private var inflatedPTZView: View? = null
    private var ptzBinding: PtzControllerPortraitBinding? = null

    /**
     * Built in initPingService with the camera serial; handlePlayPause calls init() on it each
     * time playback starts.
     */
    private var pingService: PingService? = null
    private var isOffline = false
    private var deviceData: DeviceData? = null
    internal var cameraDataModel: CameraDataModel? = null
    /**
     * Playing state captured in onPause and written to the arguments under CAMERA_PLAYING.
     */
    private var localPlay = false
    /**
     * Fragment-side play flag that setPlaying compares against, so a repeated request for the same
     * state is ignored. handleVendorMessage clears it on a play failure, so the retry's
     * setPlaying(true) is not swallowed.
     */
    private var isPlaying = false
    private var permissionDialog = false
    /**
     * One counter shared by the stream retry paths: handlePlayError and handleVCError allow three
     * retries, handleAccessTokenError two. It is reset on play success, in onResume and on every
     * manual play/pause.
     */
    private var retry = 0
    /**
     * Counts two-way talk retries in handleTwoTalkFailure; reset to 0 on a talk success or after
     * the retry limit is reached.
     */
    private var twoWayTalkReTry = 0
    /**
     * Set when audio focus is lost during playback, so regaining it resumes only a stream this
     * fragment paused.
     */
    private var isPausedByAudio = false
    /**
     * Set when the network drops during playback; handleInternetChange uses it to resume only
     * streams it paused itself.
     */
    private var isPausedByInternet = false
    private var snackBar: CustomSnackBar? = null
    /**
     * Registered in onCreate; null only if a check runs before that, in which case the permission
     * request is skipped.
     */
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    /**
     * True between a PTZ start and stop from the landscape view.
     */
    internal var ptzInProgress = false
    /**
     * Key passed to every VendorManager player call, so the SDK addresses the player created for
     * this fragment in initCameraPlayer.
     */
    internal val playerTag = DeviceDetailsFragment::class.java.name
    private var popupManageBinding: PopupTutorialBinding? = null
    internal var noVideoView: View? = null
    private var noVideoBinding: NoVideosBannerBinding? = null
    /**
     * Video chosen in the options dialog, kept so onActivityResult can resume a save or share once
     * storage permission is granted.
     */
    private var downloadTodayVideo: TodayVideo? = null
    private var coachForVideoPortrait: CoachMarkLayout? = null

    /**
     * Paged adapter for today's videos; its itemCount decides whether checkDevice and the vendor
     * handler do a full fetch.
     */
    internal var todayVideoAdapter: TodayVideoAdapter? = null

    /* ---------------- VIEW MODELS ---------------- */
    internal val viewModel by activityViewModels<CameraViewModel>()
    /**
     * Activity-scoped, so the camera list, filters and loading state are shared with the other
     * screens of the same activity.
     */
    internal val videoViewModel by activityViewModels<VideosViewModel>()
    private val accountViewModel by activityViewModels<AccountViewModel>()

    /* ---------------- UTILS ---------------- */

    private val screenOrientationHelper: ScreenOrientationHelper? by lazy {
        // Lazy, so it binds to the activity present at first use; it stays null if the fragment
        // had no activity at that moment.
        activity?.let { ScreenOrientationHelper(it) }
    }

    /**
     * Registered in normalInit to run handleTimeChange; unregistered and cleared in onDestroyView.
     */
    private var timeZoneBroadCastReceiver: BroadcastReceiver? = null
    private var managePopupWindow: PopupWindow? = null
    /**
     * Time play was requested, set in setPlaying. On play success the gap is logged as the
     * live-feed load time and reset to 0, so each request logs at most once; a failure also resets
     * it.
     */
    private var streamPlayTime: Long = 0L
    internal var bannerView: View? = null
    /**
     * Assigned only when the banner stub inflates in handleSubBanner; reading it before that
     * throws.
     */
    private lateinit var bannerBinding: BannerDeviceDetailsBinding
    /**
     * True until the first play result. The first success or failure starts the today-video load
     * and sets this false. launchTodayPageScreen sets it back to true so the list loads again
     * after returning.
     */
    private var isFirstTimeVideos: Boolean = true
    internal var ptzType: Int? = null
    /**
     * Job of the latest PTZ start command; stopPTZ joins it so the stop cannot overtake the start.
     */
    internal var ptzJob: Job? = null
    internal var zoomInProgress = false
    /**
     * Status pushed to the camera view: 0 while offline, 1 when online and idle (or paused), and 2
     * once handlePlayPause starts playback.
     */
    private var deviceStatus = 1
    /**
     * Which action waits on storage permission: 0 snapshot, 1 record, 2 save, 3 share. Each entry
     * point sets it before checking, and onActivityResult replays the matching action after a
     * grant.
     */
    private var storageType = -1
    /**
     * Set in onViewStateRestored so that the next handlePortraitUI call reapplies play, sound and
     * quality from the restored views.
     */
    private var isRestored = false
    /**
     * Start of the current day in millis, as returned by getTodayTime; passed to the today-videos
     * screen and recomputed when the time zone changes.
     */
    internal var calendarTime: Long = 0L
    private var lastSwipeType: Int = R.string.ptz_up

    /* ---------------- CONTROL LISTENERS ---------------- */

    private val fullScreenControlListener = object : FullScreenControl.ControlListener {

        // Each toggle receives the current state, so alarm and tracking pass its inverse as the
        // wanted state.
        override fun onAlarmClicked(isOn: Boolean) = handleAlarm(!isOn)
        override fun onMicClicked(isOn: Boolean) = handleMicPermission(isOn)
        // In full screen, PTZ is shown on the camera view itself after hiding its overlay
        // controls.
        override fun onPTZClicked() {
            mBinding?.sdCameraView?.show = false
            mBinding?.sdCameraView?.showPTZ()
        }

        override fun onPlayPause(isPlay: Boolean) {
            // A manual play/pause resets the shared retry counter, so the new attempt gets the
            // full number of retries.
            retry = 0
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
            // The stub is inflated only once; later clicks reuse the same binding and view.
            if(ptzBinding == null){
                inflatePTZStub()
            }
            mBinding?.showPTZ = true
            inflatedPTZView?.visibility = View.VISIBLE
            // The no-videos and banner views are hidden while PTZ is open; hidePtzView shows them
            // again.
            noVideoView?.visibility = View.GONE
            bannerView?.visibility=View.GONE

            handleCoachMark()
        }
        override fun onPlayPause(isPlay: Boolean) {
            retry = 0
            setPlaying(isPlay)
        }
        override fun onPrivacyClicked(isOn: Boolean) {
            // With privacy on, the overlay is set to type 3 before the request, as the
            // camera-button path in initTouchListener does before handleClick(3) turns privacy
            // off.
            if (isOn) {
                mBinding?.sdCameraView?.camErrorType = 3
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
            // Exposed for other components to push new device options; the action runs on the main
            // dispatcher inside the fragment's lifecycleScope.
            UpdateDeviceConfigAction(this@DeviceDetailsFragment, option)()
        }
    }


    /**
     * Surface changes from the camera card are passed straight to updateSurfaceTexture, so the
     * vendor player always draws on the current texture.
     */
    private val holderListener = object : CameraCardView.HolderStatusListener {
        override fun onSurfaceUpdated(surfaceTexture: SurfaceTexture?) {
            updateSurfaceTexture(surfaceTexture)
        }
    }

    /**
     * Wired only when the camera view inflates its PTZ stub (ptzViewStubListener in
     * initTouchListener). A start launches the action in ptzJob; a stop goes through stopPTZ,
     * which waits for that job to finish.
     */
    private fun attachPTZLandscapeListeners() {

        mBinding?.sdCameraView?.ptzListener = { type ->
            ptzInProgress = true
            ptzJob=viewLifeCycleScope.launch {
                PtzLandscapeListenerAction(this@DeviceDetailsFragment, type)()
            }

        }

        mBinding?.sdCameraView?.ptzStopListener = { type ->
            ptzInProgress = false
            stopPTZ(type)
        }

    }


    private fun checkCoachMarkDisplayed() {
        // Only 360-group devices get the landscape coach mark. A blank "ptz_new" status means it
        // has not been seen, so it is set up; any stored value hides it. The status is read on IO
        // and the UI work switches back to main.
        if (VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType.orEmpty()) == DeviceGroup.CAM_360) {
            hideSystemUILandScape()

            viewLifeCycleScope.launch(localIOScope) {
                val showNew = appViewModel.getCoachMarkStatus("ptz_new")

                if (showNew.isEmpty()) {
                    withContext(localMainScope) {
                        CoachMarkSetupAction(this@DeviceDetailsFragment)()
                    }
                } else {
                    withContext(localMainScope) {
                        CoachMarkHideAction(this@DeviceDetailsFragment)()
                    }
                }
            }
        }
    }

    /**
     * Checks run in this order: a stopped postpaid plan returns early; a blank verification code
     * gives overlay 2; an offline camera gets the offline UI. Otherwise, for 360 cameras or when
     * sleep is off, privacy on gives overlay 0 and privacy off starts playback, while a sleeping
     * non-360 camera gets overlay 1. Every branch that does not play loads today's videos, from
     * the network when connected and otherwise from cache.
     */
    internal fun checkDevice() {
        // Any loader a caller turned on ends here, whichever branch follows.
        handleLoader(false)
        val data = cameraDataModel
        if (data?.isPostPaid == true && data.isStop) {
            handlePostPaidInactive()
            return
        }
        if (data?.verificationCode.isNullOrBlank()) {
            handleUIForState(2)
        } else if (data?.isOffline == true) {
            handleOfflineUI()
            // isNormal is true only when the list is empty, so a list already on screen is not
            // fetched again unless the SD card was formatted (see initTodayVideoCallback).
            val isListEmpty = (todayVideoAdapter?.itemCount ?: 0) <= 0
            if(internetDialog?.isConnected == true) {
                initTodayVideo(isNormal = isListEmpty)
            }else{
                initTodayVideoFromCache()
            }
        } else {
            // 360 cameras skip the sleep check; for them privacy is the switch that blocks
            // playback.
            if (is360Cam(data?.deviceSerial) || data?.isSleepOn == false) {
                if (data?.isPrivacyOn == true) {
                    handleUIForState(0)
                    // Marks both views as blocked by another switch and disables the controls as
                    // if the camera were offline.
                    mBinding?.sdCameraView?.isOtherOn = true
                    mBinding?.clControls?.isOtherOn = true
                    mBinding?.clControls?.isPrivacyOn = true
                    mBinding?.clControls?.isOffline = true
                    val isListEmpty = (todayVideoAdapter?.itemCount ?: 0) <= 0
                    if(internetDialog?.isConnected == true) {
                        initTodayVideo(isNormal = isListEmpty)
                    }else{
                        initTodayVideoFromCache()
                    }
                } else {
                    // Type -1 clears the blocked flags before play starts, and the surface is
                    // pushed to the player before playback begins.
                    handleUIForState()
                    updateSurfaceTexture()
                    if (!isPlaying) {
                        setPlaying(true)
                    }
                }
            } else {
                handleUIForState(1)
                mBinding?.clControls?.isOffline = true
                val isListEmpty = (todayVideoAdapter?.itemCount ?: 0) <= 0
                if(internetDialog?.isConnected == true) {
                    initTodayVideo(isNormal = isListEmpty)
                }else{
                    initTodayVideoFromCache()
                }
            }
        }
    }



    /**
     * Order matters: initView loads cameraDataModel through fetchCamData and the device data that
     * normalInit needs to create the player and the touch listener.
     */
    private fun executeInit() {
        initPingService()
        initView()
        observeViewModel()
        normalInit()
    }

    private fun fetchCamData() {
        // A missing POSITION falls back to 0. An empty list or an out-of-range position closes the
        // screen; for example, POSITION 3 with two cameras pops back. On success the Wi-Fi
        // strength is fetched.
        val pos = arguments?.getInt("POSITION") ?: 0
        val cameraData = viewModel.cameraListLiveData.value ?: arrayListOf()
        if (cameraData.isEmpty() || pos < 0 || pos >= cameraData.size) {
            onCloseFragment()
            return
        }

        viewModel.cameraListLiveData.value?.safeGetOrNull(pos)?.let {
            cameraDataModel = it
            getStrength()
        }
    }

    private fun getStrength() {
        // Reads on IO (a blank serial when there is no camera) and applies the result to the UI on
        // the main dispatcher.
        viewLifeCycleScope.launch(localIOScope) {
            signalStrength =
                viewModel.getWifiStrength(cameraDataModel?.deviceSerial ?: "") ?: 0
            withContext(localMainScope) {
                // Apply UI updates for signal strength
                UpdateStrengthAction(this@DeviceDetailsFragment)()
            }
        }
    }


    /**
     * Returns a human-readable label for a quality type constant.
     */
    private fun getQualityType(quality: Int): String = when (quality) {
        0 -> "Auto (set automatically)"
        1 -> "Low (SD)"
        2 -> "Medium (HD)"
        3 -> "High (FHD)"
        else -> "quality"
    }

    /**
     * Current time in the device's default time zone after setDayStart is applied;
     * handleTimeChange recomputes it when the zone changes.
     */
    private fun getTodayTime(): Long = Calendar.getInstance(TimeZone.getDefault()).apply {
        setDayStart()
    }.timeInMillis

    private fun checkStoragePermission(): Boolean {
        // From API 33 on no storage permission is requested and callers proceed at once. Otherwise
        // a missing permission launches the request and returns false, and the action waits in
        // storageType until onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        val hasPermission = CommonUtils.checkPermission(context, AppConstants.PermissionName.STORAGE)
        if (!hasPermission) {
            permissionDialog = true
            requestPermissionReq?.launch(AppConstants.PermissionName.STORAGE.toTypedArray())
        }
        return hasPermission
    }

    private fun checkMicPermission(): Boolean {
        // A missing permission launches the request and returns false; a grant in onActivityResult
        // goes straight to handleMicroPhone.
        val hasPermission = CommonUtils.checkPermission(
            context,
            arrayListOf(Manifest.permission.RECORD_AUDIO)
        )
        if (!hasPermission) {
            permissionDialog = true
            requestPermissionReq?.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
        }
        return hasPermission
    }

    /**
     * Pan and tilt swipe coach mark for CAM_360 devices.
     */
    private fun coachSwipe() = CouchData(
        R.drawable.ic_swipe,
        0,
        getString(R.string.pan_tilt_title),
        getString(R.string.pan_tilt_msg)
    )

    /**
     * Unlike checkCoachMarkDisplayed, this only shows the PTZ tutorial, and only while the
     * "ptz_new" status is blank; the status is stored when that popup is dismissed.
     */
    private fun handleCoachMark() {
        hideSystemUILandScape()
        if (VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType ?: "") == DeviceGroup.CAM_360){
            viewLifeCycleScope.launch(localIOScope) {
                val status = appViewModel.getCoachMarkStatus("ptz_new")
                if (status.isEmpty()) {
                    withContext(localMainScope){
                        ShowPtzTutorialAction(this@DeviceDetailsFragment)()
                    }
                }
            }
        }

    }


    private fun handleBannerClick() {
        // Postpaid cameras go to the bill-payment deep link; all others go to the subscription
        // plan screen.
        if (cameraDataModel?.isPostPaid == true) {
            handlePostPaidBannerClick()
        } else {
            handlePrepaidBannerClick()
        }
    }

    private fun handleClick(playErrorType: Int) {
        // Code 2 opens the verification code screen, 3 turns privacy off, 4 turns sleep off; any
        // other code does nothing.
        when (playErrorType) {
            2 -> {
                isNavigated = true
                findNavigationController()?.safeNavigate(
                    R.id.deviceDetailFragment,
                    R.id.action_deviceDetailFragment_to_updateVerificationFragmentHome
                )
            }
            3 -> setPrivacy(false)
            4 -> setSleepOff()
        }
    }

    /**
     * Re-initialises the EZVIZ SDK after an access token error and retries;
     * after two retries the camera view shows an error instead.
     */
    private fun handleAccessTokenError() {
        // Two refresh attempts are made: with retry at 0 or 1 the token is refreshed and play
        // restarts, and at 2 the counter resets and overlay 5 is shown, which the camera button in
        // initTouchListener turns back into a manual retry.
        if (retry >= 2) {
            retry = 0
            mBinding?.sdCameraView?.camErrorType = 5
            return
        }
        // The SDK is given the application context again before the refresh is requested.
        context?.applicationContext?.let {
            VendorManager.setApplication(DeviceType.EZVIZ, it as Application)
        }
        lifecycleScope.launch(localIOScope) {
            // A null result ends the attempt without a retry or an error overlay.
            val res = VendorManager.handleAccessTokenError(DeviceType.EZVIZ) ?: run {
                return@launch
            }
            if (res) {
                retry++
                withContext(localMainScope) {
                    SetPlayingAction(this@DeviceDetailsFragment)()
                }
            }
        }
    }


    /**
     * Play audio alarm for device.
     */
    private fun handleAlarm(isOn: Boolean) {
        // The request runs only through internetDialog's callback; when internetDialog is null
        // nothing is sent.
        AnalyticsTracker.trackUserEvent(name = "alarmSound", category = "cameras", section = cameraDataModel?.deviceSerial)
        internetDialog?.internetCallback {
            // Result handled in callback
            handleAlarmCallback(isOn)
        }
    }

    private fun handleAlarmCallback(isPlay: Boolean) {
        if (!isActive) return
        // cameraNum falls back to 1 when the model has none.
        viewModel.setAlarm(cameraDataModel?.deviceSerial.orEmpty(), cameraDataModel?.cameraNum?:1, isPlay)
    }

    /**
     * Start or stop local recording of the camera stream.
     */
    private fun handleCameraRecord() {

        // The new state is the inverse of the controls' flag; a null binding counts as "stop".
        // Both views are flipped before the SDK call so the UI reacts at once.
        val isStartRecording = mBinding?.clControls?.isRecording?.not() == true
        AnalyticsTracker.trackUserEvent(name = if (isStartRecording) "record_on" else "record_off", category = cameraDataModel?.deviceType.blankIfNull(), section = cameraDataModel?.deviceSerial)
        mBinding?.clControls?.isRecording = isStartRecording
        mBinding?.sdCameraView?.isRecording = isStartRecording
        context?.let { ctx ->
            // File name to record into for this camera
            val fileName = CameraSDKUtil.getFileNameForSerial(ctx, cameraDataModel?.deviceSerial ?: "")

            internetDialog?.internetCallback {
                handleCameraRecordCallback(isStartRecording, ctx, fileName)
            }
        }
    }

    private fun handleCameraRecordCallback(
        isStartRecording: Boolean,
        ctx: Context,
        fileName: String
    ) {
        if (!isActive) return
        // Starting needs free phone storage; if it is missing, the flags are reset and the
        // memory-full dialog is shown.
        if (isStartRecording) {
            if (!FileUtils.isStorageAvailable(ctx)) {
                handlePhoneMemoryFull()
                mBinding?.clControls?.isRecording = false
                mBinding?.sdCameraView?.isRecording = false
                return
            }
            if (!VendorManager.startRecord(
                    DeviceType.EZVIZ,
                    fileName,
                    playerTag
                )
            ) {
                // When the SDK refuses to start, it is stopped and handleCameraRecord runs again.
                // Because the flag is now true, that second call takes the stop path and resets
                // both views, e.g. false → true → start fails → false.
                VendorManager.stopRecord(DeviceType.EZVIZ, ctx, playerTag)
                handleCameraRecord()
            }
        } else {
            VendorManager.stopRecord(DeviceType.EZVIZ, ctx, playerTag)
        }
    }

    //region Coach Mark Methods
    private fun handleCoachMarkForBtn() {
        // Unlike the PTZ tutorial, the "ptz_btn" status is stored before the popup is shown, so
        // the button hint appears only the first time for 360 cameras.
        hideSystemUILandScape()
        if (VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType.orEmpty()) == DeviceGroup.CAM_360) {
            viewLifeCycleScope.launch(localIOScope) {
                val status = appViewModel.getCoachMarkStatus("ptz_btn")
                if (status.isEmpty()) {
                    appViewModel.insertCoachMarkStatus("ptz_btn")
                    withContext(localMainScope) {
                        ShowTutorialAction(this@DeviceDetailsFragment)()
                    }
                }
            }
        }
    }
    //endregion

    //region TodayPageScreen Observer Methods
    private fun handleDeleteUI(todayVideo: TodayVideo?) {
        // A null video is ignored.
        videoViewModel.deleteVideoFromList(todayVideo ?: return)
    }
    //endregion

    private fun handleInternetChange(isInternetAvailable: Boolean) {
        // Each step waits 100 ms. A playing stream records whether it is being paused by the
        // network, then follows the connection: lost → pause, back → play. A stopped stream
        // resumes only if a network loss paused it, and then gets the current surface again.
        viewLifeCycleScope.launch {
            delay(100)
            // A stream that is playing is flagged as paused by the network when the connection is
            // lost, so a later change can resume it.
            if (isPlaying) {
                isPausedByInternet = !isInternetAvailable
                delay(100)
                setPlaying(isInternetAvailable)
            } else {
                if (isPausedByInternet) {
                    isPausedByInternet = false
                    delay(100)
                    setPlaying(isInternetAvailable)
                    updateSurfaceTexture()
                }
            }
        }
    }

    private fun handleItemClicked(clickItemEvent: ClickItemEvent) {
        // The camera is looked up by the clicked video's serial. A camera with a verification
        // code, or a bookmark toggle, goes ahead; otherwise the verify dialog opens and repeats
        // the same action once a code is entered.
        val count = todayVideoAdapter?.itemCount ?: 0
        val range = 0..count
        if (clickItemEvent.selectedAdapterPosition in range) {
            val todaysVideo = todayVideoAdapter?.safePeek(clickItemEvent.selectedAdapterPosition)
            val videos = (viewModel.cameraListLiveData.value as ArrayList<CameraDataModel>?)
            val camera = videos?.firstOrNull { it.deviceSerial == todaysVideo?.deviceSerial }
            // Clicked item codes: 1 opens the video, 2 shows its options, 3 toggles the bookmark
            if (!camera?.verificationCode.isNullOrEmpty() || clickItemEvent.clickedItem == 3) {
                val pos = clickItemEvent.selectedAdapterPosition
                val view = clickItemEvent.view
                when (clickItemEvent.clickedItem) {
                    2 -> {
                        // Options are offered only for subscribed cameras; an unsubscribed or
                        // unknown camera shows the renew snackbar.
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
                        // The paged item is changed in place before it is saved, so the list shows
                        // the new bookmark state without a reload.
                        todaysVideo?.apply {
                            this.isBookMark = clickItemEvent.isBookMarked == true
                        }
                        todaysVideo?.let { videoViewModel.addBookMark(it) }
                    }
                }
            } else if (camera != null) showVerifyDialog(
                camera,
                clickItemEvent.selectedAdapterPosition,
                clickItemEvent.clickedItem == 2,
                clickItemEvent.view
            )
        }
    }

    private fun handleLandscapeUI() {
        // Switches the bindings to landscape, inflates the full-screen controls, hides the system
        // bars and then checks the 360 coach mark.
        AnalyticsTracker.screenName = "cameraLandscape"
        mBinding?.isPortrait = false
        mBinding?.sdCameraView?.isPortrait = false
        mBinding?.sdCameraView?.inflateFSC()
        screenOrientationHelper?.hideSystemUI()
        checkCoachMarkDisplayed()
    }

    /**
     * requestCode carries the current mic state: true stops talking, false starts it once
     * permission is held. Retry calls from handleTwoTalkFailure skip both and restart talk
     * directly.
     */
    private fun handleMicPermission(requestCode: Boolean, isRetryCall: Boolean = false) {
        val subCat = if (requestCode) "mic_off" else "mic_on"
        AnalyticsTracker.trackUserEvent(
            name = subCat,
            screenName = cameraDataModel?.deviceType.blankIfNull(),
            section = cameraDataModel?.deviceSerial
        )
        if (isRetryCall) {
            retryTwoWayTalk()
        } else if (requestCode) {
            stopTwoWayTalk()
        } else if (checkMicPermission()) {
            handleMicroPhone()
        }
    }

    private fun handleMicroPhone() {
        // Speaker sound is forced on together with the mic, so the two-way audio can be heard.
        mBinding?.clControls?.isMicOn = true
        mBinding?.clControls?.isSoundOn = true
        mBinding?.sdCameraView?.isSoundOn = true
        mBinding?.sdCameraView?.isMicOn = true
        lifecycleScope.launch(localIOScope) {
            MicrophoneAction(true, this@DeviceDetailsFragment)()
        }
    }

    internal fun handleNoVideosBanner() {
        // A non-null binding means the stub is already inflated; inflating a ViewStub a second
        // time would throw.
        if (noVideoBinding != null) return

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
        // Fetches fresh device info on IO; a null result ends quietly. It then updates the shared
        // model's name, alarm sound mode and offline state, posts the first channel's video level
        // (0 when absent) as the quality, and hands the info to OfflineCheckBlock on main.
        viewLifeCycleScope.launch(localIOScope) {
            val deviceSerial = cameraDataModel?.deviceSerial.orEmpty()
            val deviceInfo = viewModel.getSelectedDeviceInfo(deviceSerial) ?: return@launch
            viewModel.updateCameraName(cameraDataModel, deviceInfo)
            cameraDataModel?.alarmSoundMode = deviceInfo.alarmSoundMode
            cameraDataModel?.isOffline = VendorManager.getIsOffline(
                DeviceType.EZVIZ,
                deviceInfo.status
            )
            val quality: Int = deviceInfo.cameraInfo?.getOrNull(0)?.videoLevel ?: 0
            viewModel.qualityLiveData.postValue(quality)
            withContext(localMainScope) {
                OfflineCheckBlock(this@DeviceDetailsFragment, deviceInfo).invoke()
            }
        }
    }


    private fun handleOfflineUI(isOffline: Boolean = true) {
        // Offline maps to status 0 and online to 1. Playing is cleared in the controls either way.
        deviceStatus = if (isOffline)
            0
        else
            1

        mBinding?.sdCameraView?.setCamStatus = deviceStatus
        this.isOffline = isOffline
        mBinding?.clControls?.isOffline = this.isOffline
        mBinding?.sdCameraView?.isOffline = this.isOffline
        mBinding?.clControls?.isPlaying = false
        cameraDataModel?.isOffline = this.isOffline

        // The matching entry of the shared camera list gets the same state, and the same list is
        // posted again so its observers redraw.
        val list =
            (viewModel.cameraListLiveData.value as? ArrayList<CameraDataModel?>)
                ?.firstOrNull { it?.deviceSerial == cameraDataModel?.deviceSerial }

        list?.isOffline = this.isOffline
        viewModel.cameraListLiveData.postValue(viewModel.cameraListLiveData.value)
    }

    suspend fun handlePTZ(type: Int, value: Boolean) {
        ptzType = type
        val deviceGroup = VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType ?: "")
        // isLive is also true when the binding is gone, since only an explicit false blocks it.
        val isLive = (mBinding?.isPlaying != false)

        // Commands go out only for 360 cameras while live, and only when internetDialog is absent
        // or reports a connection; the result is handled on main.
        val shouldControlPTZ = isLive && deviceGroup == DeviceGroup.CAM_360 && ((internetDialog == null) || (internetDialog?.isConnected == true))

        if (shouldControlPTZ) {
            viewLifeCycleScope.launch(localIOScope) {
                val result = viewModel.controlPTZ(cameraDataModel?.deviceSerial ?: "", cameraDataModel?.cameraNum ?: 1, type, value, 1)
                withContext(localMainScope) {
                    handlePTZStatus(result, type, value)
                }
            }
        }
    }

    /**
     * result pairs a success flag with an optional status code. Only start commands (value true)
     * are checked. A failure whose code is one of the four limit statuses vibrates, marks the
     * joystick and camera view, and shows a snackbar with the direction, e.g. TOP gives the ptz_up
     * text.
     */
    fun handlePTZStatus(result: Pair<Boolean, Int?>, type: Int, value: Boolean) {
        if (!value) return

        val swipeDirection = when (type) {
            AppConstants.PTZType.TOP -> getString(R.string.ptz_up)
            AppConstants.PTZType.BOTTOM -> getString(R.string.ptz_bottom)
            AppConstants.PTZType.LEFT -> getString(R.string.ptz_left)
            AppConstants.PTZType.RIGHT -> getString(R.string.ptz_right)
            else -> ""
        }

        if (lastSwipeType != type) {
            lastSwipeType = type
        }

        if (result.first.not() && result.second != null) {
            when (result.second) {
                AppConstants.PTZStatus.DOWN_LIMIT, AppConstants.PTZStatus.UP_LIMIT,
                AppConstants.PTZStatus.LEFT_LIMIT, AppConstants.PTZStatus.RIGHT_LIMIT -> {
                    vibrate()
                    ptzBinding?.joystick?.setError = true
                    mBinding?.sdCameraView?.setPTZError = true
                    activity?.let {
                        CustomSnackBar.showPTZStatus(it, getString(R.string.cam_swipe_limit, swipeDirection), true)
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun handlePhoneMemoryFull() {
        // Offers the file manager so the user can free space before recording again.
        safeChildFragmentManager()?.let { fm ->
            fm.showDialog(
                getString(R.string.phone_memory_full),
                "",
                getString(R.string.ok),
                true,
                getString(R.string.phone_memory_desc),
                {
                    activity?.launchFileManager()
                }
            )
        }
    }

    private fun handlePhoneMemoryFullForImage() {
        safeChildFragmentManager()?.let { fm ->
            fm.showDialog(
                getString(R.string.phone_memory_full),
                "",
                getString(R.string.ok),
                true,
                getString(R.string.phone_memory_desc_image),
                {
                    activity?.launchFileManager()
                }
            )
        }
    }

    private fun handlePlayError(errorCode: Int) {
        // With retry at 0, 1 or 2 the play is repeated and the counter goes up. At 3 it resets,
        // overlay 5 is shown and a snackbar gives the SDK's message for the code, or play_error
        // when it has none.
        if (retry == 3) {
            retry = 0
            mBinding?.sdCameraView?.camErrorType = 5
            val errorMessage = VendorManager.getMessageForLiveCode(errorCode)
                ?: getString(R.string.play_error)
            activity?.let { CustomSnackBar.showPlayError(it, errorMessage) }
            return
        }
        retry++
        setPlaying(true)
    }

    private fun handlePlayPause(it: Boolean) {
        // The tracking call sends the action, device type, current time and serial as positional
        // fields.
        val action = if (it) "play" else "pause"
        val linkName = cameraDataModel?.deviceType.blankIfNull()
        val timestamp = System.currentTimeMillis().toString()
        val srNo = cameraDataModel?.deviceSerial

        AnalyticsTracker.trackUserEvent(
            action, linkName, null, timestamp, srNo,
            null, null, null, null, null
        )

        if (it) {
            // Play: restart the ping service, start live play on IO and set status 2.
            pingService?.init()
            lifecycleScope.launch(localIOScope) {
                VendorManager.startLivePlay(
                    com.zalmevex.vendorcamerasdk.DeviceType.EZVIZ,
                    playerTag
                )
            }
            deviceStatus = 2
        } else {
            // Pause: mute and pause on IO, set status 1 and stop any running talk or recording.
            lifecycleScope.launch(localIOScope) {
                VendorManager.soundEnabled(com.zalmevex.vendorcamerasdk.DeviceType.EZVIZ, false, playerTag)
                VendorManager.pauseRealPlay(
                    com.zalmevex.vendorcamerasdk.DeviceType.EZVIZ,
                    playerTag
                )
            }
            cameraDataModel?.let { model -> model.deviceName = model.deviceName }
            deviceStatus = 1
            stopMicAndRecord()
        }

        // Inside apply, isPlaying resolves to the binding's property, not the fragment field that
        // setPlaying already set.
        mBinding?.apply {
            sdCameraView?.showLoader = it
            clControls?.isPlaying = it
            sdCameraView?.isPlaying = it
            isPlaying = it
        }
        cameraDataModel?.let { updateCameraUI(it) }
    }

    private fun handlePortraitUI() {
        AnalyticsTracker.screenName = "camera"
        mBinding?.isPortrait = true
        mBinding?.sdCameraView?.show = false
        screenOrientationHelper?.showSystemUI()
        // Runs only after a state restore. If playback is already running nothing is replayed;
        // otherwise play, sound and quality are reapplied from the restored views and the last
        // quality value.
        if (isRestored) {
            isRestored = false
            if (isPlaying) {
                return
            }
            setPlaying(mBinding?.sdCameraView?.isPlaying == true)
            handleSound(mBinding?.sdCameraView?.isSoundOn == true)
            handleQualityType(viewModel.qualityLiveData.value ?: -1)
        }
    }

    private fun handlePostPaidBannerClick() {
        // If no app handles the deep link, startActivity throws and the store page is opened
        // instead.
        val uri = "exampleapp://app/react?screenName=digital_bills".toUri()
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context?.startActivity(intent)
        } catch (e: Exception) {
            launchPlayStoreThanksApp()
        }
    }


    // Handle Post Paid InActive
    private fun handlePostPaidInactive() {
        mBinding?.clControls?.postStop = true
        mBinding?.sdCameraView?.postStop = true
    }

    private fun handlePrepaidBannerClick() {
        // A subscriptionStatus of "Renew" marks the navigation as a renewal. Old estimate, renew
        // and selection data are cleared before navigating, so the plan screen starts empty.
        val isRenew = cameraDataModel?.subscriptionStatus == "Renew"
        val bundle = Bundle()
        bundle.putInt(
            "PLAN_TYPE",
            accountViewModel.getSubscriptionPlanType(cameraDataModel?.validityType)
        )
        bundle.putBoolean("DEV_SUB_TYPE", isRenew)
        accountViewModel.estimateLiveData.postValue(null)
        accountViewModel.renewLiveData.postValue(null)
        accountViewModel.selectedActiveList.clear()
        accountViewModel.selectedInactiveList.clear()
        isNavigated = true
        findNavigationController()?.safeNavigate(
            R.id.deviceDetailFragment,
            R.id.action_global_to_subscriptionPlanFragment,
            bundle
        )
    }

    private fun handlePrivacy(isOn: Boolean) {
        // The privacy change is sent only through internetDialog's callback and only while the
        // fragment is active.
        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback
            setPrivacy(isOn)
        }
    }

    /**
     * The model keeps isOn, while the UI shows isOn only on success and the previous state on
     * failure. A success re-runs checkDevice, which can start play once privacy is off.
     */
    fun handlePrivacyUI(success: Boolean, isOn: Boolean) {
        viewLifeCycleScope.launch(localMainScope) {
            handleLoader(false)
            cameraDataModel?.isPrivacyOn = isOn
            // On failure the UI falls back to the previous privacy state
            updatePrivacy(if (success) isOn else !isOn)
            if (success) {
                mBinding?.clControls?.isOffline = false
                checkDevice()
            }
        }
    }

    /**
     * Logs the choice as analytics event 200 with the label from getQualityType.
     */
    private fun handleQualityType(quality: Int) {
        // Analytics
        logAppEvents(
            200,
            getQualityType(quality),
            "Video Quality",
            cameraDataModel?.deviceSerial
        )

        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback
            // Only a running stream is restarted; a paused one uses the new quality at its next
            // start.
            if (mBinding?.isPlaying == true) {
                // Restart the live stream so the new quality takes effect
                VendorManager.stopRealPlay(DeviceType.EZVIZ, playerTag)
                VendorManager.startRealPlay(DeviceType.EZVIZ, playerTag)
                mBinding?.sdCameraView?.showLoader = true
            }
        }
    }

    private fun handleRecordPermission() {
        // Sets storage code 1 so a later grant can replay recording.
        storageType = 1
        if (checkStoragePermission()) {
            handleCameraRecord()
        }
    }

    /**
     * Only a success marks sleep off and re-runs checkDevice; a failure just hides the loader.
     */
    private fun handleSleepUi(success: Boolean) {
        viewLifeCycleScope.launch(localMainScope) {
            handleLoader(false)
            if (success) {
                cameraDataModel?.isSleepOn = false
                checkDevice()
            }
        }
    }

    private fun handleSnapShotPermission() {
        // Sets storage code 0 so a later grant can replay the snapshot.
        storageType = 0
        if (checkStoragePermission()) {
            snapShortVideoFrame()
        }
    }

    private fun handleSocketError() {
        // The snackbar's action starts playback again, and it is dismissed on the next
        // connectivity change.
        var networkSnackBar: CustomSnackBar? = null
        activity?.let {
            networkSnackBar = CustomSnackBar.showNetworkError(it) {
                setPlaying(true)
            }
        }
        internetDialog?.connectivityListener = {
            networkSnackBar?.dismiss()
        }
    }

    private fun handleSound(isOn: Boolean) {
        // isOn is the current state; the event, both views and the SDK all get its inverse.
        AnalyticsTracker.trackUserEvent(
            name = if (!isOn) "sound_on" else "sound_off",
            screenName = cameraDataModel?.deviceType.blankIfNull(),
            section = cameraDataModel?.deviceSerial
        )
        mBinding?.clControls?.isSoundOn = !isOn
        mBinding?.sdCameraView?.isSoundOn = !isOn
        VendorManager.soundEnabled(DeviceType.EZVIZ, !isOn, playerTag)
    }

    fun handleSubBanner() {
        // The inflate listener is set before inflate() so it runs for this inflation. Text and
        // button switch between postpaid (pay bill) and expired (subscribe).
        mBinding?.vsBanner?.viewStub?.setOnInflateListener { _, inflated ->
            val binding = BannerDeviceDetailsBinding.bind(inflated)
            bannerBinding = binding
            bannerView = inflated
            bannerBinding?.btnExpiredBanner?.setOnClickListener {
                handleBannerClick()
            }
            bannerBinding?.tvExpiredBanner?.text =
                if (cameraDataModel?.isPostPaid == true) {
                    getString(R.string.banner_postpaid)
                } else {
                    getString(R.string.banner_expired)
                }

            bannerBinding?.btnExpiredBanner?.text = if (cameraDataModel?.isPostPaid == true) {
                getString(R.string.pay_bill)
            } else {
                getString(R.string.subscribe)
            }
        }
        mBinding?.vsBanner?.viewStub?.inflate()
    }

    private fun handleTimeChange() {
        // On a time zone change today's start is recomputed, and the list is emptied before a full
        // fetch, so videos from the old day range are not shown.
        if (!isActive) return
        calendarTime = getTodayTime()
        todayVideoAdapter?.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        todayVideoAdapter?.notifyDataSetChanged()
        initTodayVideo(true)
    }

    private fun handleTracking(isOn: Boolean) {
        AnalyticsTracker.sendScreenEvents("camera")
        AnalyticsTracker.trackUserEvent(
            name = if (isOn) "tracking_on" else "tracking_off",
            screenName = cameraDataModel?.deviceType.blankIfNull(),
            section = cameraDataModel?.deviceSerial
        )

        // Tracking is sent only through internetDialog's callback while the fragment is active.
        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback
            setTracking(isOn)
        }
    }

    private fun handleTwoTalkFailure(error: Int) {
        // Every failure is logged with the current retry count. At 0 and 1 the count goes up and
        // talk restarts; at 2 it resets, an error snackbar shows and the mic is turned off.
        viewModel.handleLogMic(
            error,
            cameraDataModel?.deviceSerial ?: "",
            twoWayTalkReTry
        )
        if (twoWayTalkReTry >= 2) {
            twoWayTalkReTry = 0
            activity?.apply {
                CustomSnackBar.showPlayError(this, getString(R.string.two_way_fail))
                handleMicPermission(true, false)
            }
        } else {
            twoWayTalkReTry++
            handleMicPermission(false, true)
        }
    }

    /**
     * -1 clears the blocked flags and leaves playback alone; any other type stops playback and
     * becomes the overlay type.
     */
    private fun handleUIForState(type: Int = -1) {
        if (type != -1) {
            setPlaying(false)
        } else {
            mBinding?.clControls?.isOffline = false
            mBinding?.clControls?.isPrivacyOn = false
            mBinding?.sdCameraView?.isOtherOn = false
        }
        mBinding?.sdCameraView?.camErrorType = type
    }

    private fun handleVCCode(pos: Int, isOptions: Boolean, verifyCode: String, view: View) {
        // The entered code is stored encrypted on the adapter item, then the pending action
        // (options or open) continues, and the code is saved on the camera and its videos.
        // verificationChange posts whether a code was entered.
        val encrypted = EncryptionUtils.encrypt(verifyCode, false)
        if (pos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
            todayVideoAdapter?.safePeek(pos)?.verificationCode = encrypted
            if (isOptions) {
                if (cameraDataModel?.isSubscribed == true) {
                    showOptionsForVideo(pos)
                } else {
                    showRenew()
                }
            } else {
                launchTodayPageScreen(pos, view)
            }
            handleVc(encrypted)
            viewModel.verificationChange.postValue(verifyCode.isNotEmpty())
        }
    }

    private fun handleVCError() {
        // With retry below 3 the stored code is reloaded and play retried. At 3 the counter
        // resets, an error snackbar shows and the code is cleared so the user can enter a new one.
        if (retry == 3) {
            retry = 0
            activity?.let {
                CustomSnackBar.showPlayError(it, getString(R.string.verification_code_error))
            }
            showVCDialog()
            return
        }
        retry++
        reFetchVCDb()
    }
    /**
     * Passed to the main-looper Handler created in initCameraPlayer, so vendor SDK messages arrive
     * in handleVendorMessage.
     */
    private val handlerCallback = Handler.Callback { message -> handleVendorMessage(this, message) }

    /**
     * Stores the new verification code on the selected camera and on its saved videos.
     */
    private fun handleVc(encrypt: String) {
        lifecycleScope.launch(localIOScope) {
            delay(100)
            val deviceSerial = cameraDataModel?.deviceSerial.blankIfNull()
            viewModel.cameraListLiveData.value?.find {
                it.deviceSerial == deviceSerial
            }?.verificationCode = encrypt
            // Posting the same list again makes observers redraw with the new code.
            viewModel.cameraListLiveData.postValue(viewModel.cameraListLiveData.value)
            videoViewModel.updateVerificationCode(deviceSerial, encrypt)
        }
    }

    private fun hideSystemUILandScape() {
        // Any orientation other than portrait hides the system bars; portrait shows them.
        if (resources.configuration?.orientation != Configuration.ORIENTATION_PORTRAIT) {
            screenOrientationHelper?.hideSystemUI()
        } else {
            screenOrientationHelper?.showSystemUI()
        }
    }

    private fun inflatePTZStub() {
        // The listener is set before inflate() so the binding, joystick start/stop/close listeners
        // and the back button are wired during this inflation.
        mBinding?.vsPtz?.setOnInflateListener { _, inflated ->
            ptzBinding = PtzControllerPortraitBinding.bind(inflated).also { b ->
                inflatedPTZView = inflated
                b.joystick.ptzListener = { command ->
                    PtzStartCallback(this@DeviceDetailsFragment)(command)
                }
                b.joystick.ptzStopListener = { command ->
                    PtzStopCallback(this@DeviceDetailsFragment)(command)
                }
                b.joystick.ptzCloseListener = { hidePtzView(inflated) }
                b.ivPtzBack.setOnClickListener { hidePtzView(inflated) }
            }
        }
        mBinding?.vsPtz?.viewStub?.inflate()
    }

    private fun hidePtzView(ptzView: View) {
        // Closes the portrait PTZ panel and shows the no-videos and banner views that onPTZClicked
        // hid.
        mBinding?.setShowPTZ(false)
        ptzView.isGone = true
        noVideoView?.isVisible = true
        bannerView?.isVisible = true
    }

    private fun initCameraPlayer() {
        // The handler uses the main looper, so handleVendorMessage and its UI updates run on the
        // main thread. A stored code is decrypted before being given to the player; with no code
        // an empty string is passed. reFetchVCDb calls this again after the code changes.
        val handler = Handler(Looper.getMainLooper(), handlerCallback)
        val verificationCode = if (cameraDataModel?.verificationCode?.isNotEmpty() == true) {
            EncryptionUtils.decrypt(cameraDataModel?.verificationCode.blankIfNull(), false)
        } else {
            ""
        }
        VendorManager.createPlayer(
            DeviceType.EZVIZ,
            cameraDataModel?.deviceSerial.blankIfNull(),
            cameraDataModel?.cameraNum ?: 0,
            verificationCode,
            playerTag
        )
        VendorManager.setHandler(DeviceType.EZVIZ, handler, playerTag)
        mBinding?.sdCameraView?.holderListener = holderListener
    }

    private fun initListener() {
        // Binds both control sets and the layout clicks to this fragment.
        mBinding?.sdCameraView?.controlListener = fullScreenControlListener
        mBinding?.clControls?.controlListener = controlListener
        mBinding?.clickHandler = this
        mBinding?.sdCameraView?.orientationListener = {
            if (arguments?.getBoolean("DIRECT_LAUNCH") == true) {
                onCloseFragment()
            } else {
                activity?.requestedOrientation = if (it) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    if (arguments?.getBoolean("LAUNCH_FROM_HOME_LANDSCAPE") == true) {
                        findNavigationController()?.popBackStack()
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
        // Connectivity changes pause or resume the stream through handleInternetChange.
        internetDialog?.connectivityListener = { isConnected ->
            handleInternetChange(isConnected)
        }
    }

    /**
     * Handles the message received from the vendor's SDK.
     * @param fragment The fragment the player belongs to.
     * @param handlerMessage The message object containing information about the event.
     * @return Always `false`.
     */
    private fun handleVendorMessage(
        fragment: DeviceDetailsFragment, handlerMessage: Message
    ): Boolean {
        // Messages are ignored once the fragment is no longer active.
        if (!fragment.isActive) {
            return false
        }
        val what = handlerMessage.what
        val error = handlerMessage.arg1
        with(VendorManager) {
            when {
                isPtzSetSuccess(what) -> {
                    // Nothing to do when a PTZ command succeeds
                }

                isPtzFail(what) -> {
                    fragment.ptzBinding?.joystick?.setError = true
                    fragment.mBinding?.sdCameraView?.setPTZError = true
                }

                // A play failure clears the playing flag before dispatching, so the retry paths
                // below can call setPlaying(true) again.
                isPlayFail(what) -> {
                    fragment.streamPlayTime = 0L
                    fragment.isPlaying = false

                    // The first play result of a visit, success or failure, also loads today's
                    // videos; a full fetch is made only when the list is empty.
                    fragment.isFirstTimeVideos.let { isFirstTimeVideo ->
                        if (isFirstTimeVideo) {
                            val isDataExist =
                                (fragment.todayVideoAdapter?.itemCount ?: 0) > 0
                            if (fragment.internetDialog?.isConnected == true)
                                fragment.initTodayVideo(!isDataExist)
                            else
                                fragment.initTodayVideoFromCache()
                            fragment.isFirstTimeVideos = false
                        }
                    }
                    when {
                        isVCError(error) -> {
                            // From the third attempt on, the failure is logged with the decrypted
                            // code before the verification retry or reset.
                            if (fragment.retry >= 2) {
                                val vcBase64 =
                                    fragment.cameraDataModel?.verificationCode.blankIfNull()
                                val vcString =
                                    EncryptionUtils.decrypt(vcBase64, false)
                                fragment.viewModel.handleLog(
                                    error,
                                    fragment.cameraDataModel?.deviceSerial.blankIfNull(),
                                    fragment.retry,
                                    vcString
                                )
                            }
                            fragment.handleVCError()
                        }

                        isOffline(error) -> {
                            // An offline error is logged with retry count 3 and switches to the
                            // offline UI without any retry.
                            fragment.viewModel.handleLog(
                                error, fragment.cameraDataModel?.deviceSerial.blankIfNull(), 3, null
                            )
                            fragment.handleOfflineUI()
                        }

                        (isAccessTokenExpired(error)) -> {
                            // Failures are logged only from two retries on; the token error
                            // handling runs on every failure.
                            if (fragment.retry >= 2) {
                                fragment.viewModel.handleLog(
                                    error,
                                    fragment.cameraDataModel?.deviceSerial.blankIfNull(),
                                    fragment.retry,
                                    null
                                )
                            }
                            fragment.handleAccessTokenError()
                        }

                        else -> {
                            // Other play errors are logged only from two retries on and then go
                            // through handlePlayError's three-attempt loop.
                            if (fragment.retry >= 2) {
                                fragment.viewModel.handleLog(
                                    error,
                                    fragment.cameraDataModel?.deviceSerial.blankIfNull(),
                                    fragment.retry,
                                    null
                                )
                            }
                            fragment.handlePlayError(error)
                        }
                    }
                }

                isPlaySuccess(what) -> {
                    fragment.isFirstTimeVideos.let { isFirstTimeVideo ->
                        if (isFirstTimeVideo) {
                            val isDataExist = (fragment.todayVideoAdapter?.itemCount ?: 0) > 0
                            if (fragment.internetDialog?.isConnected == true)
                                fragment.initTodayVideo(isDataExist.not())
                            else
                                fragment.initTodayVideoFromCache()
                            fragment.isFirstTimeVideos = false
                        }
                    }
                    // The load time is logged only when a play request set streamPlayTime.
                    if (fragment.streamPlayTime != 0L) logPlayTime(
                        what,
                        fragment.streamPlayTime,
                        System.currentTimeMillis(),
                        "liveFeedPlayLoadTime",
                        fragment.cameraDataModel?.deviceSerial.blankIfNull()
                    )
                    fragment.streamPlayTime = 0L

                    // Success resets the shared retry counter, turns sound on through the SDK on
                    // IO and marks both views live, playing and loaded.
                    fragment.retry = 0
                    fragment.lifecycleScope.launch(fragment.localIOScope) {
                        SoundEnabledBlock(fragment).invoke()
                    }
                    fragment.mBinding?.clControls?.isSoundOn = true
                    fragment.mBinding?.sdCameraView?.isSoundOn = true
                    fragment.mBinding?.setIsPlaying(true)
                    fragment.mBinding?.clControls?.isLive = true
                    fragment.mBinding?.sdCameraView?.isLive = true
                    fragment.mBinding?.sdCameraView?.isPlaying = true
                    fragment.mBinding?.sdCameraView?.showLoader = false
                }

                isTwoWaySuccess(what) -> {
                    // A working talk session resets its retry counter and posts the audio update.
                    fragment.twoWayTalkReTry = 0
                    fragment.viewModel.updateAudioFlow.postValue(true)
                }

                isTwoWayFail(what) -> {
                    fragment.handleTwoTalkFailure(error)
                }
            }
            // Returning false lets the Handler run its own handleMessage as well, per the
            // platform's Handler.Callback contract.
            return false
        }
    }


    private fun initPingService() {
        // Uses the serial currently in cameraDataModel, or an empty one when there is none.
        pingService = PingService(
            cameraDataModel?.deviceSerial ?: "",
            DeviceDetailsFragment::class.java.name
        )
    }



    private fun initRv() {
        // Refresh load states are collected on IO, and distinctUntilChanged passes each state
        // change to InitRvLoadStateCollector once.
        todayVideoAdapter =
            TodayVideoAdapter(
                accountViewModel.showSDStatus(),
                { event -> event?.let { handleItemClicked(it) } },
            )
        mBinding?.rvTodayVideo?.apply {
            adapter = todayVideoAdapter
            simpleDecor(context, RecyclerView.VERTICAL, 8.toPx)
        }
        lifecycleScope.launch(localIOScope) {
            todayVideoAdapter?.loadStateFlow
                ?.map { it.refresh }
                ?.distinctUntilChanged()
                ?.collect(InitRvLoadStateCollector(this@DeviceDetailsFragment))
        }
    }

    private fun initTodayVideo(isNormal: Boolean) {
        // The fetch itself runs only through internetDialog's callback, in initTodayVideoCallback.
        if (!isActive) return
        internetDialog?.internetCallback {
            initTodayVideoCallback(
                this@DeviceDetailsFragment,
                isNormal,
            )
        }
    }

    private fun initTodayVideoFromCache() {
        if (!isActive) return
        // Works from the shared list (empty if it is missing). Unsubscribed cameras get their
        // expiry from the account device info, or 0 when not found, before the cached videos are
        // loaded.
        val cameraList = viewModel.cameraListLiveData.value as? ArrayList<CameraDataModel> ?: ArrayList()
        val deviceInfo = accountViewModel.getDeviceInfo()
        cameraList.filter { !it.isSubscribed }.forEach { camera ->
            val matchingDevice = deviceInfo.firstOrNull { it.first == camera.deviceSerial }
            camera.expiredTime = matchingDevice?.second ?: 0L
        }

        videoViewModel.fetchVideosFromCache(cameraList)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListener() {
        val context = context ?: return
        val vendor = mBinding?.sdCameraView?.textureView
        // This is true for 360 cameras.
        val deviceType =
            VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType ?: "") == DeviceGroup.CAM_360
        val touchListener = DeviceTouchListener(context, this, vendor, deviceType)
        mBinding?.sdCameraView?.ptzViewStubListener = {
            attachPTZLandscapeListeners()
        }
        mBinding?.sdCameraView?.touchListener = touchListener
        addBackPressedCallBack(BackPressCallback(context, this))
        mBinding?.sdCameraView?.camListener = (object : CameraCardView.CamClickListener {
            override fun onCamBtnClick(playErrorType: Int) {
                // The button state is taken from the view's current overlay type, not from the
                // playErrorType argument; that argument is used only by the fallback branch.
                when (mBinding?.sdCameraView?.camErrorType) {
                    0 -> {
                        mBinding?.sdCameraView?.camErrorType = 3
                        handleClick(3)
                    }

                    1 -> {
                        mBinding?.sdCameraView?.camErrorType = 4
                        handleClick(4)
                    }

                    5 -> {
                        // Overlay 5 is cleared and playback restarted with a fresh retry counter.
                        mBinding?.sdCameraView?.camErrorType = -1
                        retry = 0
                        setPlaying(true)
                    }

                    else -> handleClick(playErrorType)

                }

            }
        })
    }


    private fun initView() {
        // Order matters: fetchCamData sets cameraDataModel, which the device data lookup, the
        // status fields and updateCameraUI read.
        fetchCamData()
        calendarTime = getTodayTime()
        initListener()
        initRv()

        deviceData = viewModel.deviceDataMap[cameraDataModel?.deviceSerial]
        updateSubscribeStatus(cameraDataModel?.isSubscribed == true)
        // Offline when the camera reports it or the phone has no connection
        isOffline =
            cameraDataModel?.isOffline == true || internetDialog?.isConnected == false
        deviceStatus = if (isOffline) 0 else 1

        mBinding?.clControls?.isOffline = isOffline
        mBinding?.sdCameraView?.isOffline = isOffline
        mBinding?.sdCameraView?.setCamStatus = deviceStatus
        cameraDataModel?.let {
            updateCameraUI(it)
        }
        // In the offline flow the offline UI and an indefinite no-network snackbar are shown
        // before the device check.
        if (arguments?.getBoolean("IS_OFFLINE_FLOW") == true) {
            handleOfflineUI(true)
            val createErrorSnackBar = CustomSnackBarModel().apply {
                spannableString = SpannableString(getString(R.string.no_network))
                snackBarType = 3
            }
            activity?.let { CustomSnackBar.showSnackBar(it, createErrorSnackBar, Snackbar.LENGTH_INDEFINITE) }
        }
        // The loader and the fresh device check start only through internetDialog's callback.
        internetDialog?.internetCallback {
            initViewCallback(this@DeviceDetailsFragment)
        }
    }

    private fun is360Cam(deviceType: String?): Boolean {
        return VendorManager.mapDeviceGroup(deviceType ?: "") == DeviceGroup.CAM_360
    }

    private fun launchDeviceSetting() {
        // resetZoom runs before navigating so the camera view is back at scale 1 with new touch
        // listeners on return.
        val bundle = Bundle()
        bundle.putParcelable("CAMERA_DATA", cameraDataModel)
        resetZoom()
        isNavigated = true
        findNavigationController()?.safeNavigate(
            R.id.deviceDetailFragment,
            R.id.action_deviceDetailsFragment_to_deviceSettingsFragment,
            bundle
        )
    }

    private fun launchPlayStoreThanksApp() {
        // If no store app can open the market link, startActivity throws and the web listing opens
        // instead.
        try {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.mainapp")))
        } catch (e: Exception) {
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.mainapp")
                )
            )//Google Play App URL
        }
    }

    private fun launchTodayPageScreen(pos: Int, view: View?) {
        // Builds the bundle for the videos screen from the clicked position, today's start and the
        // serial, and logs the selected video's running time.
        if (pos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
            AnalyticsTracker.setScreenName("camera")
            val payloadB = cameraDataModel?.deviceType.blankIfNull()
            val videoNo = (pos + 1).toString()
            val videoDuration =
                todayVideoAdapter?.safePeek(pos)?.duration ?: 0L
            val durationInterval = CommonUtils.getRunningTime(videoDuration)
            val deviceId = cameraDataModel?.deviceSerial ?: ""
            val actionName = "card_arrow"
            AnalyticsTracker.trackUserEvent("video_selected", payloadB, category = durationInterval, label = deviceId, referringSection = null)
            val bundle = Bundle()
            bundle.apply {
                putBoolean("LAUNCH_FROM_TODAY", true)
                putInt("TODAY_VIDEO_POS", pos)
                putLong("TODAY_VIDEO", calendarTime)
                putString("CAMERA_SERIAL_NUMBER", cameraDataModel?.deviceSerial)
            }

            resetZoom()
            // The day filter is reset to Init, which the filterDayList observer here ignores until
            // a real state is posted.
            videoViewModel.filterDayList.postValue(DataState.Init)
            try {

                // A shared-element transition is used only when the clicked view has a non-empty
                // transition name; its name also goes into the bundle.
                val extras = if (view != null) {
                    val transitionName = view.transitionName
                    if (!transitionName.isNullOrEmpty()) {
                        bundle.putString("TRANSITION_NAME", transitionName)
                        FragmentNavigatorExtras(view to transitionName)
                    } else null
                } else null
                isNavigated = true
                findNavigationController()?.safeNavigate(
                    R.id.deviceDetailFragment,
                    R.id.action_deviceDetailsFragment_to_todayVideosFragment,
                    bundle,
                    extras
                )

                // Set back to true so that the first play result after returning loads the list
                // again.
                isFirstTimeVideos = true

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        /**
         * A full fetch happens only when isNormal is true or the SD card was reported formatted.
         * An unsubscribed camera gets its expiry from the account device info, 0 when absent,
         * before videos are fetched for this one camera.
         */
        private fun initTodayVideoCallback(fragment: DeviceDetailsFragment, isNormal: Boolean) {
            if (!fragment.isActive) return
            if (isNormal || fragment.viewModel.sdCardFormatted.value == true) {
                fragment.mBinding?.isVideoAvailable = false
                val cameraData = fragment.cameraDataModel ?: return
                val deviceInfo = fragment.accountViewModel.getDeviceInfo()
                val matchingDevice = deviceInfo.firstOrNull { it.first == cameraData.deviceSerial }
                if (!cameraData.isSubscribed) {
                    cameraData.expiredTime = matchingDevice?.second ?: 0L
                }
                val cameraListSize =
                    (fragment.viewModel.cameraListLiveData.value as? ArrayList<CameraDataModel>)?.size
                        ?: 0
                fragment.videoViewModel.fetchVideosForDevices(arrayListOf(cameraData))
            }
        }

        private fun initViewCallback(fragment: DeviceDetailsFragment) {
            // Shows the loader and starts the device check; checkDevice hides the loader again.
            if (!fragment.isActive) return
            fragment.handleLoader(true)
            fragment.handleOfflineCheck()
        }
    }

    private fun preTransitionData() {
        // Fills the camera view from the shared list before the postponed shared-element
        // transition starts, so the animation lands on the right camera and title.
        mBinding?.sdCameraView?.isPortrait = true
        val pos = arguments?.getInt("POSITION") ?: 0
        val tempList =
            (viewModel.cameraListLiveData.value ?: ArrayList()).safeGetOrNull(pos)

        cameraDataModel = tempList
        mBinding?.sdCameraView?.cameraDataModel = tempList
        mBinding?.tvTitle?.text = cameraDataModel?.deviceName ?: ""
        mBinding?.sdCameraView?.handleSdkUI()
        mBinding?.sdCameraView?.camErrorType = -1
        mBinding?.sdCameraView?.setCamStatus = 1
        mBinding?.sdCameraView?.show = false
    }

    private fun normalInit() {
        // Marks videos as loading, sets the tracking flags from the stored config (true when there
        // is none), applies the current orientation, then builds the touch handling and the player
        // and registers the time zone receiver.
        videoViewModel.loading.value = true
        appViewModel.init()
        mBinding?.sdCameraView?.type = 2
        mBinding?.clControls?.isTrackingOn = viewModel.deviceConfig.value?.isAutoTracking ?: true
        mBinding?.sdCameraView?.isTrackingOn = viewModel.deviceConfig.value?.isAutoTracking ?: true
        if(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            handlePortraitUI()
            handleCoachMarkForBtn()
        }
        else {
            handleLandscapeUI()
            mBinding?.sdCameraView?.handleLandScape()
        }
        initTouchListener()
        initCameraPlayer()
        timeZoneBroadCastReceiver = context?.registerTimeZoneReceiver(){
            handleTimeChange()
        }
    }

    private fun observeViewModel() {
        // Audio loss during playback marks the stream as paused by audio; regaining audio resumes
        // only such a stream. Either event resets the retry counter.
        homeActivity?.mVideoUtility?.isAudioLostLiveData?.observe(viewLifecycleOwner){
            it?.let {
                retry = 0
                if (it) {
                    if (isPlaying) {
                        isPausedByAudio = true
                    }
                } else {
                    if (isPausedByAudio){
                        isPausedByAudio = false
                        setPlaying(true)
                    }
                }
            }
        }
        // Init states are ignored; any other state loads the camera's videos.
        videoViewModel.filterDayList.observe(viewLifecycleOwner){
            if (it is DataState.Init)
                return@observe
            lifecycleScope.launch {
                LoadCameraVideos(this@DeviceDetailsFragment)(this)
            }
        }

        // A count of 0 keeps the title row's space (INVISIBLE) but hides it.
        videoViewModel.videosCountLiveData.observe(viewLifecycleOwner){
            if (it != 0) {
                mBinding?.tvTodayNo?.visibility = View.VISIBLE
                mBinding?.tvTodayTitle?.visibility = View.VISIBLE
                mBinding?.videoCount = it
            }
            else {
                mBinding?.tvTodayNo?.visibility = View.INVISIBLE
                mBinding?.tvTodayTitle?.visibility = View.INVISIBLE
            }
        }

        // The value is consumed once: a true reloads the code, and posting null keeps it from
        // firing again.
        viewModel.verificationChange.observe(viewLifecycleOwner){
            if (it != null){
                if (it)
                    updateVC()
                viewModel.verificationChange.postValue(null)
            }
        }

        // A new name goes to the model, the title and the saved videos, then is cleared so it is
        // applied once.
        viewModel.cameraNameUpdateLiveData.observe(viewLifecycleOwner){
            if (it != null){
                cameraDataModel?.deviceName = it
                mBinding?.tvTitle?.text = it
                videoViewModel.updateTodayVideoCameraName(cameraDataModel?.deviceSerial , cameraDataModel?.deviceName)
                viewModel.cameraNameUpdateLiveData.postValue(null)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner){
            if (it != null){
                handleLoader(it)
            }
        }

        videoViewModel.loading.observe(viewLifecycleOwner){
            if (it != null)
                mBinding?.isLoading = it
        }

        viewModel.switchStatusChanged.observe(viewLifecycleOwner){
            // For 360 cameras the switch is privacy, for others it is sleep; either way
            // checkDevice re-evaluates and the value is cleared.
            if (it != null) {
                var vendorName = deviceData?.ezvizDeviceType ?: ""
                if (VendorManager.mapDeviceGroup(vendorName) == DeviceGroup.CAM_360) {
                    cameraDataModel?.isPrivacyOn = it
                }else {
                    cameraDataModel?.isSleepOn = it
                }
                checkDevice()
                viewModel.switchStatusChanged.postValue(null)
            }
        }

        // The pair is (running, seconds left): running updates the countdown text, and the end
        // turns the alarm off.
        viewModel.countDownLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.first) {
                    updateCountDown(it.second)
                }
                else {
                    handleAlarm(false)
                }
            }
        }

        viewModel.isAlarmOnLiveData.observe(viewLifecycleOwner){
            if (it != null){
                if (it) startCountdown()
                else stopTask()
            }
        }
    }

    fun onCloseFragment() {
        // Clears the camera filter and restores portrait before popping back.
        videoViewModel.filterModel.camList.clear()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        findNavigationController()?.popBackStack()
    }


    private fun reFetchVCDb() {
        // Reads the stored record's serialNo field; an empty value keeps the current code. The
        // player is then rebuilt with it and playback restarted on main.
        lifecycleScope.launch(localIOScope) {
            val storedCode =
                appViewModel.getCameraInfoBySerial(cameraDataModel?.deviceSerial ?: "")?.serialNo ?: ""
            // An empty stored code keeps the model's current verification code
            cameraDataModel?.verificationCode =
                storedCode.ifEmpty { cameraDataModel?.verificationCode ?: "" }
            withContext(localMainScope) {
                initCameraPlayer()
                setPlaying(true)
            }
        }
    }

    private fun resetPlayer() {
        // The player is reset only while connected.
        if (internetDialog?.isConnected == true) {
            lifecycleScope.launch(localIOScope) {
                VendorManager.resetPlayer(DeviceType.EZVIZ, playerTag)
            }
        }
    }

    private fun resetTouchListener() {
        mBinding?.sdCameraView?.touchListener = null
        mBinding?.sdCameraView?.camListener = null
    }

    private fun resetZoom() {
        // Rebuilding the touch listener clears any zoom state inside it; the view scale returns to
        // 1.
        resetTouchListener()
        initTouchListener()
        mBinding?.sdCameraView?.zoomScale = 1.0f
        zoomInProgress = false
    }

    private fun retryTwoWayTalk() {
        // The running talk is stopped on IO before RetryTwoWayTalk starts it again.
        lifecycleScope.launch(localIOScope) {
            VendorManager.stopTwoWayTalk(DeviceType.EZVIZ, false, playerTag)
            RetryTwoWayTalk(this@DeviceDetailsFragment)(this)
        }
    }

    internal fun setPlaying(value: Boolean) {
        // A call with the current state does nothing, so neither the load time nor the analytics
        // are recorded twice.
        if (isPlaying == value) return
        isPlaying = value
        streamPlayTime = System.currentTimeMillis()
        handlePlayPause(value)
        // postValue, so observers get the value on the main thread whichever thread calls this.
        viewModel.devicePlaying.postValue(value)
    }

    private fun setPrivacy(isOn: Boolean) {
        // The loader shows only when turning privacy on. After the call a 200 ms wait passes
        // before the UI runs on main, and a failure shows the unable-to-connect snackbar.
        if (isOn) handleLoader(true)
        AnalyticsTracker.trackUserEvent(
            name = if (isOn) "privacy_on" else "privacy_off",
            screenName = "cameras",
            section = cameraDataModel?.deviceSerial
        )
        viewLifeCycleScope.launch(localIOScope) {
            val response = viewModel.setPrivacyMode(
                cameraDataModel?.deviceSerial ?: "",
                cameraDataModel?.cameraNum ?: 1, isOn
            )
            delay(200)
            withContext(localMainScope) {
                handleLoader(false)
                if (!response) showNoInternetToast()
                PrivacyUpdateAction(response, this@DeviceDetailsFragment, isOn)(this)
            }
        }
    }

    private fun setSleepOff() {
        // A success stores sleep off in the config and marks the views playing on main;
        // handleSleepUi then re-runs checkDevice.
        AnalyticsTracker.trackUserEvent(
            name = "sleep_off",
            screenName = "cameras",
            section = cameraDataModel?.deviceSerial ?: ""
        )
        viewLifeCycleScope.launch(localIOScope) {
            val success = viewModel.setSleepMode(
                cameraDataModel?.deviceSerial ?: "",
                cameraDataModel?.cameraNum ?: 1, false
            )
            if (success) {
                viewModel.deviceConfig.value?.isSleepModeOn = false
                withContext(localMainScope) {
                    mBinding?.sdCameraView?.setCamStatus = 2
                    mBinding?.setIsPlaying(true)
                    mBinding?.sdCameraView?.isPlaying = true
                }
            }
            handleSleepUi(success)
        }
    }

    private fun setTracking(isOn: Boolean) {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val response = viewModel.setAutoTracking(
                cameraDataModel?.deviceSerial ?: "",
                cameraDataModel?.cameraNum ?: 1, isOn
            )
            // The UI shows the requested state only on success, and the opposite state otherwise.
            updateAutoTracking(if (response) isOn else !isOn)
        }
    }

    /**
     * The transition is used only when the opening screen passed a transition name.
     */
    private fun showAnimation() = arguments?.containsKey("TRANSITION_NAME") == true

    private fun showNoInternetToast() {
        val snackBarModel = CustomSnackBarModel().apply {
            spannableString = SpannableString(getString(R.string.unable_to_connect))
            snackBarType = 3
        }
        activity?.let { CustomSnackBar.showSnackBar(it, snackBarModel, -1) }
    }

    private fun showOptionsForVideo(pos: Int) {
        // Share and save need a connection and storage permission; each sets its storage code
        // first so a later grant replays it. Delete removes the video that was read when the
        // dialog opened.
        val dialog = TodayVideoOptionDialog()
        if (IntRange(0, todayVideoAdapter?.itemCount ?: 0).contains(pos)) {
            val video: TodayVideo? = todayVideoAdapter?.safePeek(pos)
            val bundle = Bundle()
            bundle.putParcelable("TODAY_VIDEO", video)
            bundle.putBoolean("LAUNCH_FROM_TODAY", true)
            dialog.arguments = bundle
            dialog.moreOptionsListener = (object : TodayVideoOptionDialog.MoreOptionsListener {
                override fun onOptionSelected(
                    type: Int, todayVideo: TodayVideo?
                ) {
                    downloadTodayVideo = todayVideo
                    if (internetDialog?.isConnected == false) {
                        showNoInternetToast()
                        return
                    }
                    when (type) {
                        0 -> {//share
                            storageType = 3
                            if (checkStoragePermission()) startService(todayVideo, true)
                        }

                        1 -> {//save
                            storageType = 2
                            if (checkStoragePermission()) startService(todayVideo)
                        }

                        2 -> {//delete
                            handleDeleteUI(video)
                            activity?.let {
                                CustomToastView.showToast(
                                    it,this@DeviceDetailsFragment.getString(R.string.video_deleted_txt)
                                )
                            }
                        }
                    }
                }

                override fun onClosed() {

                }

            })
            dialog.show(safeChildFragmentManager() ?: return, dialog.tag)
        }
    }

    /**
     * Positions the tutorial above the portrait joystick. The measured popup is centred with
     * (joystick width − popup width) / 2, and drawn above by moving it up by joystick height +
     * popup height, e.g. width 300 and 200 give x 50, height 300 and 100 give y −400.
     */
    internal fun showPTZTutPopup() {
        popupManageBinding = PopupTutorialBinding.inflate(LayoutInflater.from(context), null, false)
        popupManageBinding?.tvTut?.text = context?.getString(R.string.pan_arrows)
        managePopupWindow =
            PopupWindow(popupManageBinding?.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        // Dismissing the popup stores the PTZ coach mark status on IO, so the tutorial is not
        // shown again.
        managePopupWindow?.setOnDismissListener {
            viewLifeCycleScope.launch(localIOScope) {
                InsertPtzCoachMarkStatusAction(this@DeviceDetailsFragment)()
            }
        }
        popupManageBinding?.root?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = popupManageBinding?.root?.measuredWidth
        val popupHeight = popupManageBinding?.root?.measuredHeight
        val location = IntArray(2)
        ptzBinding?.joystick?.getLocationOnScreen(location)
        val joystickCenter = ptzBinding?.joystick?.width
        val offsetX = if (popupWidth != null && joystickCenter != null) {
            (joystickCenter.minus(popupWidth)) / 2
        } else null
        val offsetY = popupHeight?.let { ptzBinding?.joystick?.height?.plus(it) }
        managePopupWindow?.isOutsideTouchable = true
        managePopupWindow?.isFocusable = true
        managePopupWindow?.showAsDropDown(
            ptzBinding?.joystick, offsetX ?: 0, Integer.valueOf(offsetY ?: 0) * -1
        )
    }

    private fun showPermissionDialog(title: String, message: String, btnText: String) {
        // The dialog button opens the app settings page.
        safeChildFragmentManager()?.showDialog(title, message, btnText, false, null, {
            activity?.launchSettings()
        })

    }

    private fun showRenew() {
        // The renew prompt is not shown for an offline camera.
        if (cameraDataModel?.isOffline == true) return
        snackBar = activity?.let { CustomSnackBar.showRenew(it, null) }
    }

    internal fun showTutorialPopup() {
        // Uses the same offset math as showPTZTutPopup but anchors to the PTZ button in the
        // controls.
        popupManageBinding = PopupTutorialBinding.inflate(LayoutInflater.from(context), null, false)
        managePopupWindow =
            PopupWindow(popupManageBinding?.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        popupManageBinding?.root?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = popupManageBinding?.root?.measuredWidth
        val popupHeight = popupManageBinding?.root?.measuredHeight
        val location = IntArray(2)
        mBinding?.clControls?.PTZView?.getLocationOnScreen(location)
        val joystickCenter = mBinding?.clControls?.PTZView?.width
        val offsetX = if (popupWidth != null && joystickCenter != null) {
            (joystickCenter.minus(popupWidth)) / 2
        } else null
        val offsetY = popupHeight?.let { mBinding?.clControls?.PTZView?.height?.plus(it) }
        managePopupWindow?.isOutsideTouchable = true
        managePopupWindow?.isFocusable = true
        managePopupWindow?.showAsDropDown(
            mBinding?.clControls?.PTZView, offsetX ?: 0, Integer.valueOf(offsetY ?: 0) * -1
        )
    }

    private fun showVCDialog() {
        // Clears the code on the model and on the shared list entry, shows overlay 2, stores an
        // empty code for the serial and opens the verification screen.
        cameraDataModel?.verificationCode = null
        viewModel.cameraListLiveData.value?.firstOrNull() {
            it.deviceSerial == cameraDataModel?.deviceSerial
        }?.apply {
            verificationCode = null
        }
        mBinding?.sdCameraView?.camErrorType = 2
        viewLifeCycleScope.launch(localIOScope) {
            viewModel.insertCamDb(cameraDataModel?.deviceSerial?:"","")
            withContext(localMainScope){
                navigateToUpdateVerification()
            }
        }
    }

    private fun showVerifyDialog(camera: CameraDataModel, pos: Int, isOptions: Boolean, view: View){
        // A null code from the dialog is ignored; otherwise handleVCCode continues the action the
        // user chose.
        val dialog = VerifyCamDialog()
        dialog.listener = { verifyCode ->
            verifyCode?.let {
                handleVCCode(pos,isOptions,it,view)
            }
        }
        dialog.arguments = Bundle().apply {
            putParcelable("CAMERA_DATA",camera)
        }
        dialog.show(safeChildFragmentManager() ?: return, dialog.tag)
    }

    private fun snapShortVideoFrame() {
        val appVersion = AnalyticsTracker.appVersion
        val type = cameraDataModel?.deviceType.blankIfNull()
        AnalyticsTracker.trackUserEvent(
            "photo",
            type,
            null,
            null,
            cameraDataModel?.deviceSerial,
        )
        mBinding?.sdCameraView?.type = 0
        // The capture runs on IO only when phone storage is available; otherwise the image
        // memory-full dialog is shown.
        val ctx = context ?: return
        val saveFile = CameraSDKUtil.getFileDirectory(ctx)
        if (FileUtils.isStorageAvailable(ctx)) {
            viewLifeCycleScope.launch(localIOScope) {
                captureSnapshot(saveFile, ctx)
            }
        } else {
            handlePhoneMemoryFullForImage()
        }
    }

    private fun startCountdown() {
        // Shows the alarm in both views and starts the countdown that feeds countDownLiveData.
        mBinding?.clControls?.isAlarmOn = true
        mBinding?.sdCameraView?.isAlarmOn = true
        viewModel.startCountdown()
    }


    private fun startService(todayVideo: TodayVideo?, isShare: Boolean = false) {
        // Without free storage the memory-full dialog is shown and nothing is downloaded.
        context?.run {
            if (!FileUtils.isStorageAvailable(this)) {
                handlePhoneMemoryFull()
                return
            }
            internetDialog?.internetCallback {
                startServiceCallback(todayVideo, this, isShare)
            }
        }
    }

    private fun startServiceCallback(
        todayVideo: TodayVideo?,
        context: Context,
        isShare: Boolean
    ) {
        // The download or share action runs on main while the view is alive.
        if (!isActive) return
        viewLifeCycleScope.launch(localMainScope) {
            StartServiceAction(todayVideo, context, isShare).run()
        }
    }

    private fun stopMicAndRecord() {
        // Stops talking if the mic is on and, when recording, toggles recording off through
        // handleCameraRecord.
        if (mBinding?.clControls?.isMicOn == true) {
            stopTwoWayTalk()
        }
        if (mBinding?.clControls?.isRecording == true) {
            handleCameraRecord()
        }
    }

    internal fun stopPTZ(type: Int) {
        // Waits for the start command's job, then 200 ms more, before sending the stop, so the
        // device never receives the stop ahead of the start.
        viewLifeCycleScope.launch {
            ptzJob?.join()
            delay(200)
            handlePTZ(type, false)
        }
    }

    private fun stopTask() {
        // Clears the alarm flags in both views and stops the countdown task.
        mBinding?.clControls?.isAlarmOn = false
        mBinding?.sdCameraView?.isAlarmOn = false
        viewModel.stopTask()
    }

    private fun stopTwoWayTalk() {
        mBinding?.clControls?.isMicOn = false
        mBinding?.sdCameraView?.isMicOn = false

        lifecycleScope.launch(localIOScope) {
            VendorManager.stopTwoWayTalk(DeviceType.EZVIZ, false, playerTag)
        }
    }

    private fun updateAutoTracking(trackingOn: Boolean) {
        // Runs on main, since setTracking calls it from an IO coroutine.
        viewLifeCycleScope.launch(localMainScope) {
            handleLoader(false)
            mBinding?.clControls?.isTrackingOn = trackingOn
            mBinding?.sdCameraView?.isTrackingOn = trackingOn
            viewModel.deviceConfig.value?.isAutoTracking = trackingOn
        }
    }

    private fun updateCameraUI(cameraDataModel: CameraDataModel) {
        // Pushes the name, the device model type, the current status and the offline flag to both
        // views.
        mBinding?.tvTitle?.text = cameraDataModel.deviceName
        mBinding?.clControls?.cameraModel = deviceData?.ezvizDeviceType.blankIfNull()
        mBinding?.sdCameraView?.cameraModel = deviceData?.ezvizDeviceType.blankIfNull()

        mBinding?.sdCameraView?.cameraDataModel = cameraDataModel
        mBinding?.sdCameraView?.setCamStatus = deviceStatus
        mBinding?.sdCameraView?.isOffline = cameraDataModel.isOffline
        mBinding?.sdCameraView?.handleSdkUI()
    }

    private fun updateCountDown(value: Int) {
        // Shows the seconds as "00:<n> s", e.g. 9 gives "00:9 s".
        mBinding?.clControls?.setAlarmCountdown("00:$value s")
        mBinding?.sdCameraView?.setAlarmCountdown("00:$value s")
    }

    internal fun updateDeviceConfig(info: CameraOption?) {
        // A null option is ignored. Privacy and sleep go to the model and tracking to the views;
        // the config is posted and checkDevice re-evaluates.
        if (info == null) return
        cameraDataModel?.isPrivacyOn = info.isPrivacyModeOn
        cameraDataModel?.isSleepOn = info.isSleepModeOn
        mBinding?.clControls?.isTrackingOn = info.isAutoTracking
        mBinding?.sdCameraView?.isTrackingOn = info.isAutoTracking
        viewModel.deviceConfig.postValue(info)
        checkDevice()
    }

    private fun updatePrivacy(isOn: Boolean) {
        // Applies the privacy state to both views and the stored config on main.
        viewLifeCycleScope.launch(localMainScope) {
            handleLoader(false)
            mBinding?.clControls?.isOtherOn = isOn
            mBinding?.sdCameraView?.isOtherOn = isOn
            mBinding?.clControls?.isPrivacyOn = isOn
            viewModel.deviceConfig.value?.isPrivacyModeOn = isOn
            hideSystemUILandScape()
        }
    }

    internal fun updateStrengthUI(strength: Int) {
        mBinding?.sdCameraView?.let {
            // Maps strength to a level: 70 and above gives 2, 41–69 gives 1, 40 and below gives 0;
            // e.g. 75 → 2, 50 → 1, 30 → 0.
            it.signalStrength = when {
                strength >= 70 -> 2
                strength in 41..69 -> 1
                strength <= 40 -> 0
                else -> -1
            }
        }
    }

    private fun updateSubscribeStatus(isSub: Boolean) {
        mBinding?.clControls?.isSubscribed = isSub
        mBinding?.sdCameraView?.isSubscribed = isSub
    }


    /**
     * The default reads the texture when the call is made; a null texture sends nothing.
     */
    private fun updateSurfaceTexture(surfaceTexture: SurfaceTexture? = mBinding?.sdCameraView?.textureView?.surfaceTexture) {
        lifecycleScope.launch(localIOScope) {
            surfaceTexture?.let { setUpdateSurfaceTexture(it) }
        }
    }


    private fun updateVC() {
        // The stored code is read on IO, and an empty value leaves the model alone; otherwise it
        // is set and passed to updateVC(String) on main.
        viewLifeCycleScope.launch(localIOScope) {
            val vc = appViewModel.getCameraInfoBySerial(
                cameraDataModel?.deviceSerial ?: ""
            )?.serialNo ?: ""
            if (vc.isNotEmpty()) {
                cameraDataModel?.verificationCode = vc
                withContext(localMainScope) {
                    cameraDataModel?.let {
                        updateVC(vc)
                    }

                }
            }
        }
    }

    private fun vibrate() {
        // Vibrates for 500 ms, using VibrationEffect from API 26 on and the older call below that.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        else
            vibrator.vibrate(500)
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // isGranted is false if any requested permission was denied. A storage grant replays the
        // action in storageType; a denial without rationale, as after "don't ask again", offers
        // the settings page. The mic result works the same way.
        var isGranted = true
        result.forEach {
            if (!it.value) isGranted = false
            return@forEach
        }
        permissionDialog = false
        if (result.keys.containsAll(AppConstants.PermissionName.STORAGE)) {
            if (isGranted) {
                when (storageType) {
                    0 -> snapShortVideoFrame()
                    2 -> startService(downloadTodayVideo)
                    3 -> startService(downloadTodayVideo, true)
                    1 -> handleRecordPermission()
                }
            } else if (!shouldShowRequestPermissionRationale(AppConstants.PermissionName.STORAGE[0])) {
                val header = getString(R.string.storage_permission_title)
                val message = getString(R.string.storage_permission_msg)
                val positiveText = getString(R.string.storage_go_to_permission)
                showPermissionDialog(header, message, positiveText)
            }
        } else if (result.keys.contains("android.permission.RECORD_AUDIO")) {
            if (isGranted) handleMicroPhone()
            else if (!shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                val header = getString(R.string.mic_permission_title)
                val message = getString(R.string.mic_permission_msg)
                val positiveText = getString(R.string.mic_go_to_permission)
                showPermissionDialog(header, message, positiveText)
            }
        }
    }

    override fun onClick(v: View?) {
        // Settings opens after a 100 ms delay.
        when (v?.id) {
            R.id.iv_back -> onCloseFragment()
            R.id.iv_setting -> {
                AnalyticsTracker.trackUserEvent(
                    name = "settings",
                    section = cameraDataModel?.deviceType.blankIfNull(),
                    category = cameraDataModel?.deviceSerial
                )
                lifecycleScope.launch {
                    delay(100)
                    launchDeviceSetting()
                }
            }
            R.id.btn_expired_banner -> handleBannerClick()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any orientation change resets zoom and touch handling before the portrait or landscape
        // UI is applied.
        super.onConfigurationChanged(newConfig)
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        resetZoom()
        if (isPortrait) handlePortraitUI() else handleLandscapeUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

       // Registered before super.onCreate, since the Activity Result API must be registered before
       // the fragment is started.
       requestPermissionReq =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                this@DeviceDetailsFragment
            )
        AnalyticsTracker.trackPageLoad("pageOpen", "deviceDetailsPage")
        super.onCreate(savedInstanceState)
        // The move transition is set up only when a transition name was passed in.
        if (showAnimation()) {
            sharedElementEnterTransition = context?.let { con ->
                TransitionInflater.from(con).inflateTransition(android.R.transition.move)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view starts with the flag cleared.
        if (isNavigated) { isNavigated = false }
        mBinding = FragmentDeviceDetailsBinding.inflate(inflater, container, false)
        if (showAnimation()) { mBinding?.isPortrait = true }
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Stops talk and recording and resets the player before the bindings are cleared, since
        // both read the bindings.
        context?.safeUnregisterReceiver(timeZoneBroadCastReceiver)
        timeZoneBroadCastReceiver = null
        stopMicAndRecord()
        resetPlayer()
        viewModel.apply {
            devicePlaying.postValue(false)
        }
        snackBar?.dismiss()
        mBinding = null
        ptzBinding = null
        inflatedPTZView = null
        noVideoBinding = null
        noVideoView = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Records whether the stream was playing, pauses it, stops any recording and sets
        // isNavigated, so onResume re-runs checkDevice.
        localPlay = mBinding?.isPlaying == true
        arguments?.putBoolean("CAMERA_PLAYING", localPlay)
        if (localPlay) setPlaying(false)
        if (mBinding?.clControls?.isRecording != false) {
            mBinding?.clControls?.isRecording = false
            mBinding?.sdCameraView?.isRecording = false
            context?.let { VendorManager.stopRecord(DeviceType.EZVIZ, it, playerTag) }
        }
        isNavigated = true
        mBinding?.sdCameraView?.setCamError()
        super.onPause()
    }

    override fun onResume() {
        // Each resume resets the retry counter, refreshes the name and strength, and re-checks the
        // device when returning from elsewhere.
        retry = 0
        mBinding?.sdCameraView?.cameraName = cameraDataModel?.deviceName ?: ""
        videoViewModel.resetFilter()
        hideSystemUILandScape()
        if (cameraDataModel?.deviceSerial != null) {
            getStrength()
        }
        if (isNavigated) {
            isNavigated = false
            checkDevice()
        }
        super.onResume()
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "deviceDetailsPage")
        super.onStart()
    }

    override fun onVendorInit() {
        // When launched from home, start-up waits 200 ms on the main dispatcher; otherwise it runs
        // at once.
        if (arguments?.getBoolean("LAUNCH_FROM_HOME", false) == true) {
            lifecycleScope.launch(localMainScope) {
                delay(200)
                executeInit()
            }
        } else {
            executeInit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a transition name nothing is postponed. With one, the enter transition waits
        // until the view's first pre-draw, after preTransitionData has filled the camera view.
        if (!showAnimation()) return
        postponeEnterTransition()
        preTransitionData()
        mBinding?.sdCameraView?.setTransition(arguments?.getString("TRANSITION_NAME") ?: "")
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a real restore sets isRestored and reapplies the orientation UI; handlePortraitUI
        // then restores playback state.
        if (savedInstanceState == null) return
        isRestored = true
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (isPortrait) {
            handlePortraitUI()
        } else {
            handleLandscapeUI()
            mBinding?.sdCameraView?.handleLandScape()
        }
    }
}
