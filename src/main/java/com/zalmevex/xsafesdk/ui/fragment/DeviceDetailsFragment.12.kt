package com.zalmevex.xsafesdk.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionInflater
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This file holds the tail of the fragment class: its lifecycle callbacks, click handling,
// and the handling of permission results. Members it uses but does not declare are listed below.
//   internal fun checkDevice()
//   private fun executeInit()
//   private fun getStrength()
//   internal val videoViewModel: VideosViewModel
//   internal val viewModel: CameraViewModel
//   private fun handleBannerClick()
//   private fun handleLandscapeUI()
//   private fun handleMicroPhone()
//   private fun handlePortraitUI()
//   private fun handleRecordPermission()
//   private fun hideSystemUILandScape()
//   private fun launchDeviceSetting()
//   internal fun onCloseFragment()
//   private fun preTransitionData()
//   private fun resetPlayer()
//   private fun resetZoom()
//   internal fun setPlaying(value: Boolean)
//   private fun showAnimation(): Boolean
//   private fun showPermissionDialog(title: String, message: String, btnText: String)
//   private fun snapShortVideoFrame()
//   private fun startService(todayVideo: TodayVideo?, isShare: Boolean)
//   private fun stopMicAndRecord()
class DeviceDetailsFragment : Hilt_DeviceDetailsFragment(), View.OnClickListener, ActivityResultCallback<Map<String, Boolean>> {

    private var timeZoneBroadCastReceiver: BroadcastReceiver? = null
    private var cameraDataModel: CameraDataModel? = null
    private val playerTag: String = DeviceDetailsFragment::class.java.name
    private var isNavigated = false
    private var isRestored = false
    private var mBinding: FragmentDeviceDetailsBinding? = null
    private var permissionDialog = false
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    private var downloadTodayVideo: TodayVideo? = null
    private var storageType = 0
    private var localPlay = false
    private var snackBar: CustomSnackBar? = null

    private var retry = 0

    private fun updateVC() {
        viewLifeCycleScope.launch(localIOScope) {
            val vc = appViewModel.getCameraInfoBySerial(
                cameraDataModel?.deviceSerial ?: ""
            )?.serialNo ?: ""
            // A missing record or an empty serialNo leaves verificationCode unchanged. The update
            // itself runs on the main context.
            if (vc.isNotEmpty()) {
                cameraDataModel?.verificationCode = vc
                withContext(localMainScope) {
                    cameraDataModel?.let {
                        updateVerificationCode(vc,it,this@DeviceDetailsFragment)
                    }

                }
            }
        }
    }

    private fun vibrate() {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(androidx.media.a_2.g())
        else
            vibrator.vibrate(500)
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // isGranted ends false if any entry is false. return@forEach only moves on to the next
        // entry, so every entry is checked. An empty map leaves it true.
        var isGranted = true
        result.forEach {
            if (!it.value) isGranted = false
            return@forEach
        }
        permissionDialog = false
        // Storage is matched only when every storage permission name is in the result. storageType
        // picks the follow-up: 0 takes a snapshot, 1 goes to record handling, and 2 and 3 start
        // the service for downloadTodayVideo, with 3 setting the share flag.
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
        when (v?.id) {
            R.id.iv_back -> onCloseFragment()
            R.id.iv_setting -> {
                AnalyticsTracker.trackUserEvent(
                    name = "settings",
                    section = cameraDataModel?.deviceType.blankIfNull(),
                    category = cameraDataModel?.deviceSerial
                )
                // Settings open 100 ms after the click, after the analytics event. lifecycleScope
                // drops the launch if the fragment is destroyed first.
                lifecycleScope.launch {
                    delay(100)
                    launchDeviceSetting()
                }
            }
            R.id.btn_expired_banner -> handleBannerClick()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        // Zoom is reset before the layout switches on every orientation change.
        resetZoom()
        if (isPortrait) handlePortraitUI() else handleLandscapeUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

       // The launcher is registered before super.onCreate, as the Activity Result API requires
       // registration before the fragment is created. Results arrive in onActivityResult on this
       // fragment.
       requestPermissionReq =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                this@DeviceDetailsFragment
            )
        AnalyticsTracker.trackPageLoad("pageOpen", "deviceDetailsPage")
        super.onCreate(savedInstanceState)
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
        // The flag is cleared when a new view is built, so onResume does not run checkDevice for
        // it.
        if (isNavigated) { isNavigated = false }
        mBinding = FragmentDeviceDetailsBinding.inflate(inflater, container, false)
        if (showAnimation()) { mBinding?.isPortrait = true }
        return mBinding?.root
    }

    override fun onDestroyView() {
        context?.safeUnregisterReceiver(timeZoneBroadCastReceiver)
        timeZoneBroadCastReceiver = null
        stopMicAndRecord()
        resetPlayer()
        viewModel.apply {
            devicePlaying.postValue(false)
        }
        snackBar?.dismiss()
        // The binding is cleared after the cleanup steps above, so they still run while it is set.
        mBinding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The playing state is written into the arguments under "CAMERA_PLAYING" before playback
        // is paused.
        localPlay = mBinding?.isPlaying == true
        arguments?.putBoolean("CAMERA_PLAYING", localPlay)
        if (localPlay) setPlaying(false)
        // `!= false` also holds when the binding or the flag is null, so stopRecord runs unless
        // recording is explicitly false.
        if (mBinding?.clControls?.isRecording != false) {
            mBinding?.clControls?.isRecording = false
            mBinding?.sdCameraView?.isRecording = false
            context?.let { VendorManager.stopRecord(DeviceType.EZVIZ, it, playerTag) }
        }
        // This makes the next onResume call checkDevice.
        isNavigated = true
        mBinding?.sdCameraView?.setCamError()
        super.onPause()
    }

    override fun onResume() {
        // The retry count starts from zero on each resume.
        retry = 0
        mBinding?.sdCameraView?.cameraName = cameraDataModel?.deviceName ?: ""
        videoViewModel.resetFilter()
        hideSystemUILandScape()
        // Strength is fetched only once a device serial is known.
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
        // When launched from home, init runs 200 ms later on the main scope. Otherwise it runs at
        // once.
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
        // The transition is postponed only for animated entries. It starts on the first pre-draw,
        // after the view has been laid out.
        if (!showAnimation()) return
        postponeEnterTransition()
        preTransitionData()
        mBinding?.sdCameraView?.transition = arguments?.getString("TRANSITION_NAME") ?: ""
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On a fresh creation this returns early, so isRestored is set only on a real restore.
        if (savedInstanceState == null) return
        isRestored = true
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (isPortrait) {
            handlePortraitUI()
        } else {
            handleLandscapeUI()
            // In landscape the camera view gets its own landscape handling as well.
            mBinding?.sdCameraView?.handleLandScape()
        }
    }
}
