package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.utils.FileUtils
import com.zalmevex.xsafesdk.utils.blankIfNull
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceDetailsFragment : Hilt_DeviceDetailsFragment(), View.OnClickListener,
    ActivityResultCallback<Any> {

    private var deviceStatus: Int = 0
    private var deviceData: DeviceData? = null
    internal val playerTag = DeviceDetailsFragment::class.java.name
    internal var mBinding: FragmentDeviceDetailsBinding? = null
    internal var cameraDataModel: CameraDataModel? = null
    internal var ptzJob: Job? = null

    private fun startService(todayVideo: TodayVideo?, isShare: Boolean = false) {
        context?.run {
            // Storage is checked before the internet dialog, so a full phone never reaches the
            // service callback.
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
        // The internet callback may fire later, so nothing is launched once isActive is false.
        if (!isActive) return
        viewLifeCycleScope.launch(localMainScope) {
            StartServiceAction(todayVideo, context, isShare)
        }
    }

    private fun stopMicAndRecord() {
        // Each is stopped only if it is currently on.
        if (mBinding?.clControls?.isMicOn == true) {
            stopTwoWayTalk()
        }
        if (mBinding?.clControls?.isRecording == true) {
            handleCameraRecord()
        }
    }

    internal fun stopPTZ(type: Int) {
        viewLifeCycleScope.launch {
            // Waits for the pending PTZ job, then 200 ms more, so the stop command cannot overtake
            // the move it ends.
            ptzJob?.join()
            delay(200)
            handlePTZ(type, false)
        }
    }

    private fun stopTask() {
        mBinding?.clControls?.alarmOn = false
        mBinding?.sdCameraView?.alarmOn = false
        viewModel.stopTask()
    }

    private fun stopTwoWayTalk() {
        mBinding?.clControls?.isMicOn = false
        mBinding?.sdCameraView?.isMicOn = false

        // Runs on the fragment's lifecycleScope, not the view's, so the vendor stop can still run
        // while the view is being torn down.
        lifecycleScope.launch(localIOScope) {
            VendorManager.stopTwoWayTalk(DeviceType.EZVIZ, false, playerTag)
        }
    }

    private fun updateAutoTracking(trackingOn: Boolean) {
        viewLifeCycleScope.launch(localMainScope) {
            handleLoader(false)
            mBinding?.clControls?.trackingOn = trackingOn
            mBinding?.sdCameraView?.trackingOn = trackingOn
            viewModel.deviceConfig.value?.isAutoTracking = trackingOn
        }
    }

    private fun updateCameraUI(cameraDataModel: CameraDataModel) {
        mBinding?.tvTitle?.text = cameraDataModel.deviceName
        mBinding?.clControls?.cameraModel = deviceData?.model.blankIfNull()
        mBinding?.sdCameraView?.cameraModel = deviceData?.model.blankIfNull()

        mBinding?.sdCameraView?.cameraDataModel = cameraDataModel
        mBinding?.sdCameraView?.setCamStatus = deviceStatus
        mBinding?.sdCameraView?.offline = cameraDataModel.isOffline
        mBinding?.sdCameraView?.handleSdkUI()
    }

    private fun updateCountDown(value: Int) {
        // The value is not zero-padded. For example, 5 gives "00:5 s".
        mBinding?.clControls?.alarmCountdown = "00:$value s"
        mBinding?.sdCameraView?.alarmCountdown = "00:$value s"
    }

    internal fun updateDeviceConfig(info: CameraOption?) {
        if (info == null) return
        cameraDataModel?.setPrivacyOn(info.isPrivacyModeOn)
        cameraDataModel?.setSleepOn(info.isSleepModeOn)
        mBinding?.clControls?.trackingOn = info.isAutoTracking
        // postValue lets this be called from a background thread. checkDevice runs after the
        // privacy and sleep flags are copied.
        viewModel.deviceConfig.postValue(info)
        checkDevice()
    }

    private fun updatePrivacy(isOn: Boolean) {
        viewLifeCycleScope.launch(localMainScope) {
            handleLoader(false)
            mBinding?.clControls?.otherOn = isOn
            mBinding?.sdCameraView?.otherOn = isOn
            mBinding?.clControls?.privacyOn = isOn
            viewModel.deviceConfig.value?.isPrivacyModeOn = isOn
            hideSystemUILandScape()
        }
    }

    internal fun updateStrengthUI(strength: Int) {
        mBinding?.sdCameraView?.let {
            it.signalStrength = when {
                // Thresholds map a strength value to a level: 70 and above gives 2, 41 to 69 gives
                // 1, 40 and below gives 0. For example, 55 gives 1.
                strength >= 70 -> 2
                strength in 41..69 -> 1
                strength <= 40 -> 0
                else -> -1
            }
        }
    }

    private fun updateSubscribeStatus(isSub: Boolean) {
        mBinding?.clControls?.subscribed = isSub
        mBinding?.sdCameraView?.subscribed = isSub
    }


    /**
     * The default reads the current surface texture at call time and may be null.
     */
    private fun updateSurfaceTexture(surfaceTexture: SurfaceTexture? = mBinding?.sdCameraView?.textureView?.surfaceTexture) {
        lifecycleScope.launch(localIOScope) {
            UpdateSurfaceTexture(surfaceTexture,this@DeviceDetailsFragment)
        }
    }

}
