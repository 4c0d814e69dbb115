package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.PtzControllerPortraitBinding
import com.zalmevex.xsafesdk.utils.PingService
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.launchFileManager
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.showDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Pair
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DeviceDetailsFragment : Hilt_DeviceDetailsFragment(), View.OnClickListener, ActivityResultCallback<Any> {
    var cameraDataModel: CameraDataModel? = null
    var ptzType: Int? = null
    var mBinding: FragmentDeviceDetailsBinding? = null
    private var ptzBinding: PtzControllerPortraitBinding? = null
    private var isPlaying: Boolean = false
    private var isOffline = false

    private var retry: Int = 0
    private var isRestored = false

    private val playerTag: String = DeviceDetailsFragment::class.java.name
    private var pingService: PingService? = null
    private var lastSwipeType = 0
    private var deviceData: DeviceData? = null

    // 0 = offline, 1 = online/paused, 2 = playing
    private var deviceStatus = 0

    private fun handleOfflineUI(isOffline: Boolean = true) {
        deviceStatus = if (isOffline)
            0
        else
            1

        mBinding?.sdCameraView?.setCamStatus = deviceStatus
        this.isOffline = isOffline
        mBinding?.clControls?.setOffline(this.isOffline)
        mBinding?.sdCameraView?.setOffline(this.isOffline)
        mBinding?.clControls?.setPlaying(false)
        cameraDataModel?.offline = this.isOffline

        // The matching list entry is changed in place, so the same list is posted again to make
        // observers redraw with the new offline flag.
        val list =
            (viewModel.cameraListLiveData.value as? ArrayList<CameraDataModel?>)
                ?.firstOrNull { it?.deviceSerial == cameraDataModel?.deviceSerial }

        list?.offline = this.isOffline
        viewModel.cameraListLiveData.postValue(viewModel.cameraListLiveData.value)
    }

    suspend fun handlePTZ(type: Int, value: Boolean) {
        ptzType = type
        val deviceGroup = VendorManager.mapDeviceGroup(deviceData?.deviceGroupName ?: "")
        val isLive = (mBinding?.isPlaying != false)

        // PTZ commands go out only while live, for a CAM_360 group, and when there is no internet
        // dialog or it reports connected. A null binding or null isPlaying counts as live, because
        // only an explicit false blocks it.
        val shouldControlPTZ = isLive && deviceGroup == DeviceGroup.CAM_360 && ((internetDialog == null) || (internetDialog?.isConnected() == true))

        if (shouldControlPTZ) {
            // The vendor call runs on the IO scope, and the result is handled on the main scope
            // because it touches views.
            viewLifeCycleScope.launch(localIOScope) {
                // With no model, an empty serial and camera 1 are sent.
                val result = viewModel.controlPTZ(cameraDataModel?.deviceSerial ?: "", cameraDataModel?.cameraNum ?: 1, type, value)
                withContext(localMainScope) {
                    handlePTZStatus(result, type, value)
                }
            }
        }
    }

    fun handlePTZStatus(result: Pair<Boolean, Int?>, type: Int, value: Boolean) {
        // Only results for value true are reported; value false calls leave the UI untouched.
        if (!value) return

        // Only types 2 to 5 have a direction, so any other type puts a blank direction into the
        // message.
        val swipeDirection = when (type) {
            2 -> getString(R.string.ptz_up)
            3 -> getString(R.string.ptz_bottom)
            4 -> getString(R.string.ptz_left)
            5 -> getString(R.string.ptz_right)
            else -> ""
        }

        if (lastSwipeType != type) {
            lastSwipeType = type
        }

        // Feedback is shown only on failure with a code present. The listed codes give vibration,
        // error flags on the joystick and camera view, and the limit snackbar; any other code is
        // silently ignored.
        if (result.first.not() && result.second != null) {
            when (result.second) {
                103, 102, 104, 105 -> {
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
        safeChildFragmentManager()?.let { fm ->
            showDialog(
                fm,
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
            showDialog(
                fm,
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
        // Gives up after three retries: the fourth failure in a row resets the counter so the next
        // session starts fresh, shows the error state and a snackbar, and does not replay. Earlier
        // failures bump the counter and request playback again.
        if (retry == 3) {
            retry = 0
            mBinding?.sdCameraView?.setCamErrorType(5)
            val errorMessage = VendorManager.getMessageForLiveCode(errorCode)
                ?: getString(R.string.play_error)
            activity?.let { CustomSnackBar.showPlayError(it, errorMessage) }
            return
        }
        retry++
        setPlaying(true)
    }

    private fun handlePlayPause(it: Boolean) {
        val action = if (it) "play" else "pause"
        val linkName = cameraDataModel?.deviceType.blankIfNull()
        val timestamp = System.currentTimeMillis().toString()
        val srNo = cameraDataModel?.deviceSerial

        AnalyticsTracker.trackUserEvent(
            action, linkName, null, timestamp, srNo,
            null, null, null, null, null
        )

        if (it) {
            pingService?.init()
            lifecycleScope.launch(localIOScope) {
                VendorManager.startLivePlay(
                    com.zalmevex.vendorcamerasdk.DeviceType.EZVIZ,
                    playerTag
                )
            }
            deviceStatus = 2
        } else {
            // Sound is turned off before the pause call within the same coroutine.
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

        mBinding?.apply {
            sdCameraView?.setShowLoader(it)
            clControls?.setPlaying(it)
            sdCameraView?.setPlaying(it)
            isPlaying = it
        }
        cameraDataModel?.let { updateCameraUI(it) }
    }

    private fun handlePortraitUI() {
        AnalyticsTracker.screenName = "camera"
        mBinding?.isPortrait = true
        mBinding?.sdCameraView?.setShow(false)
        screenOrientationHelper?.showSystemUI()
        if (isRestored) {
            isRestored = false
            // After a restore, state already playing is kept; otherwise play, sound and quality
            // are restored from the camera view, with -1 when no quality is set.
            if (isPlaying) {
                return
            }
            setPlaying(mBinding?.sdCameraView?.isPlaying() == true)
            handleSound(mBinding?.sdCameraView?.isSoundOn() == true)
            handleQualityType(viewModel.qualityLiveData.value ?: -1)
        }
    }

    private fun handlePostPaidBannerClick() {
        val uri = "exampleapp://app/react?screenName=digital_bills".toUri()
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context?.startActivity(intent)
        } catch (e: Exception) {
            launchPlayStoreThanksApp()
        }
    }

}
