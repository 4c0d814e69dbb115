package com.zalmevex.xsafesdk.ui.fragment

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.coachmarkview.CouchData
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.FileUtils
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.setDayStart
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DeviceDetailsFragment : Hilt_DeviceDetailsFragment(), View.OnClickListener,
    ActivityResultCallback<Any> {

    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    private var cameraDataModel: CameraDataModel? = null
    private var mBinding: FragmentDeviceDetailsBinding? = null
    private val screenOrientationHelper by lazy(LazyThreadSafetyMode.NONE) { ScreenOrientationHelper(this) }
    private var permissionDialog = false
    val playerTag: String = DeviceDetailsFragment::class.java.name

    private var deviceData: DeviceData? = null
    private var isNavigated = false
    private var signalStrength = 0
    private var retry = 0


    private fun executeInit() {
        initPingService()
        initView()
        observeViewModel()
        normalInit()
    }

    private fun fetchCamData() {
        val pos = arguments?.getInt("POSITION") ?: 0
        val cameraData = viewModel.cameraListLiveData.value ?: arrayListOf()
        // A missing POSITION falls back to 0. An empty list or an out-of-range index closes the
        // screen instead of showing a camera.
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
        viewLifeCycleScope.launch(localIOScope) {
            signalStrength =
                viewModel.getWifiStrength(cameraDataModel?.deviceSerial ?: "") ?: 0
            withContext(localMainScope) {
                // Apply UI updates for signal strength
                applySignalStrengthUi()
            }
        }
    }

    private fun applySignalStrengthUi() {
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
     * This is the start of today in the device's default time zone, as set by setDayStart.
     */
    private fun getTodayTime(): Long = Calendar.getInstance(TimeZone.getDefault()).apply {
        setDayStart()
    }.timeInMillis

    private fun checkStoragePermission(): Boolean {
        // From Android 13 on this reports granted without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        val hasPermission = CommonUtils.checkPermission(context, AppConstants.PermissionName.STORAGE)
        if (!hasPermission) {
            // The flag is set even when the launcher is null, in which case nothing is requested
            // and false is returned.
            permissionDialog = true
            requestPermissionReq?.launch(AppConstants.PermissionName.STORAGE.toTypedArray())
        }
        return hasPermission
    }

    private fun checkMicPermission(): Boolean {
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

    private fun handleCoachMark() {
        hideSystemUILandScape()
        // A null model maps as an empty string.
        if (VendorManager.mapDeviceGroup(deviceData?.deviceModel ?: "") == DeviceGroup.CAM_360){
            viewLifeCycleScope.launch(localIOScope) {
                val status = appViewModel.getCoachMarkStatus("ptz_new")
                // The coach mark shows only while no status has been stored for "ptz_new".
                if (status.isEmpty()) {
                    withContext(localMainScope){
                        showCoachMarkIfNeeded()
                    }
                }
            }
        }

    }

    private fun showCoachMarkIfNeeded() {
    }

    private fun handleBannerClick() {
        if (cameraDataModel?.isPostPaid == true) {
            handlePostPaidBannerClick()
        } else {
            handlePrepaidBannerClick()
        }
    }

    private fun handleClick(playErrorType: Int) {
        // Only error types 2, 3 and 4 act. Any other value is ignored.
        when (playErrorType) {
            2 -> {
                // The flag is set before navigating, so it holds even if the navigation is
                // skipped.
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
        // On the third error in a row the camera view shows error type 5 and the counter resets.
        // The counter only grows when re-initialisation reports success.
        if (retry == 2) {
            retry = 0
            mBinding?.sdCameraView?.setCamErrorType(5)
            return
        }
        context?.applicationContext?.let {
            VendorManager.setApplication(DeviceType.EZVIZ, it as Application)
        }
        // This runs in the fragment's lifecycle scope, not the view's, unlike the other launches
        // here.
        lifecycleScope.launch(localIOScope) {
            // A null result ends here without counting a retry or touching the UI.
            val res = VendorManager.handleAccessTokenError(DeviceType.EZVIZ) ?: run {
                return@launch
            }
            if (res) {
                retry++
                withContext(localMainScope) {
                    applyAccessTokenRetryUi()
                }
            }
        }
    }

    private fun applyAccessTokenRetryUi() {
    }

    /**
     * Play audio alarm for device.
     */
    private fun handleAlarm(isOn: Boolean) {
        AnalyticsTracker.trackUserEvent(name = "alarmSound", category = "cameras", section = cameraDataModel?.deviceSerial)
        internetDialog?.internetCallback {
            // Result handled in callback
            handleAlarmCallback(isOn)
        }
    }

    private fun handleAlarmCallback(isPlay: Boolean) {
        if (!isActive()) return
        // A missing camera number defaults to 1.
        viewModel.setAlarm(cameraDataModel?.deviceSerial.orEmpty(), cameraDataModel?.cameraNum?:1, isPlay)
    }

    /**
     * Start or stop local recording of the camera stream.
     */
    private fun handleCameraRecord() {

        // A missing binding reads as not recording, so that case is treated as a start.
        val isStartRecording = mBinding?.clControls?.isRecording?.not() == true
        AnalyticsTracker.trackUserEvent(name = if (isStartRecording) "record_on" else "record_off", category = blankIfNull(cameraDataModel?.deviceType), section = cameraDataModel?.deviceSerial)
        // The UI flips at once, before the internet callback confirms anything.
        mBinding?.clControls?.isRecording = isStartRecording
        mBinding?.sdCameraView?.setRecording(isStartRecording)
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
        // The internet callback can run after the fragment is gone, so nothing is touched unless
        // it is still active.
        if (!isActive()) return
        if (isStartRecording) {
            // The UI was already switched to recording before the internet callback ran, so a full
            // disk must undo both the controls flag and the camera view.
            if (!FileUtils.isStorageAvailable(ctx)) {
                handlePhoneMemoryFull()
                mBinding?.clControls?.isRecording = false
                mBinding?.sdCameraView?.setRecording(false)
                return
            }
            if (!VendorManager.startRecord(
                    DeviceType.EZVIZ,
                    fileName,
                    playerTag
                )
            ) {
                // Starting failed after the UI was switched to recording, so this stops the
                // recorder and calls handleCameraRecord again, which flips the flag back to false,
                // logs record_off and queues another stop.
                VendorManager.stopRecord(DeviceType.EZVIZ, ctx, playerTag)
                handleCameraRecord()
            }
        } else {
            VendorManager.stopRecord(DeviceType.EZVIZ, ctx, playerTag)
        }
    }
}
