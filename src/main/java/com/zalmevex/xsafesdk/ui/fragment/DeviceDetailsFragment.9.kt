package com.zalmevex.xsafesdk.ui.fragment

import android.text.SpannableString
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DeviceDetailsFragment : Hilt_DeviceDetailsFragment(), View.OnClickListener,
    ActivityResultCallback<ActivityResult> {

    internal var mBinding: FragmentDeviceDetailsBinding? = null
    internal var cameraDataModel: CameraDataModel? = null

    /**
     * -1 until the first play state change.
     */
    private var streamPlayTime = -1L
    internal var zoomInProgress = false
    private var isPlaying = false
    private val playerTag = DeviceDetailsFragment::class.java.name

    private fun reFetchVCDb() {
        lifecycleScope.launch(localIOScope) {
            val storedCode =
                appViewModel.getCameraInfoBySerial(cameraDataModel?.deviceSerial ?: "")?.serialNo ?: ""
            // An empty stored code keeps the model's current verification code
            cameraDataModel?.setVerificationCode(
                storedCode.ifEmpty { cameraDataModel?.verificationCode ?: "" }
            )
            // Runs after setVerificationCode, so the model already holds the refreshed code when
            // the player starts.
            initCameraPlayer()
            setPlaying(true)
        }
    }

    private fun resetPlayer() {
        // With no connection, the player is left as it is.
        if (internetDialog?.isConnected() == true) {
            lifecycleScope.launch(localIOScope) {
                VendorManager.resetPlayer(DeviceType.EZVIZ, playerTag)
            }
        }
    }

    private fun resetTouchListener() {
        mBinding?.sdCameraView?.setTouchListener(null)
        mBinding?.sdCameraView?.setCamListener(null)
    }

    private fun resetZoom() {
        // Listeners are removed before being set again, so the old ones don't stay attached.
        resetTouchListener()
        initTouchListener()
        mBinding?.sdCameraView?.setZoomScale(1.0f)
        zoomInProgress = false
    }

    private fun retryTwoWayTalk() {
        lifecycleScope.launch(localIOScope) {
            VendorManager.stopTwoWayTalk(DeviceType.EZVIZ, false, playerTag)
            withContext(localMainScope) {
                stopTwoWayTalk()
            }
        }
    }

    internal fun setPlaying(value: Boolean) {
        // Repeated calls with the same value return here, so streamPlayTime, the play/pause UI and
        // devicePlaying change only on a real state change.
        if (isPlaying == value) return
        isPlaying = value
        streamPlayTime = System.currentTimeMillis()
        handlePlayPause(value)
        // postValue, since this also runs from the IO coroutine in reFetchVCDb.
        viewModel.devicePlaying.postValue(value)
    }

    private fun setPrivacy(isOn: Boolean) {
        // The loader appears only when turning privacy on, but is hidden after the call in both
        // cases.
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
            // Keeps the loader up at least 200 ms after the response arrives.
            delay(200)
            withContext(localMainScope) {
                handleLoader(false)
                if (!response) showNoInternetToast()
            }
        }
    }

    private fun setSleepOff() {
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
            // Config and player views change only on success; handleSleepUi still gets the result
            // either way.
            if (success) {
                viewModel.deviceConfig.value?.setSleepModeOn(false)
                mBinding?.sdCameraView?.setSetCamStatus(2)
                mBinding?.setIsPlaying(true)
                mBinding?.sdCameraView?.setPlaying(true)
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
            // On failure the opposite value is applied, putting the toggle back to its previous
            // state.
            updateAutoTracking(if (response) isOn else !isOn)
        }
    }

    private fun showAnimation() = arguments?.containsKey("TRANSITION_NAME") == true

    private fun showNoInternetToast() {
        val snackBarModel = CustomSnackBarModel().apply {
            setSpannableString(SpannableString(getString(R.string.unable_to_connect)))
            snackBarType = 3
        }
        // Nothing is shown once the fragment has no activity.
        activity?.let { CustomSnackBar.showSnackBar(it, snackBarModel, -1) }
    }
}
