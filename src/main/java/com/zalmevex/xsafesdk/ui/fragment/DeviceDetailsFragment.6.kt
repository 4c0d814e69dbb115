package com.zalmevex.xsafesdk.ui.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.View.OnClickListener
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.logPlayTime
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.PtzControllerPortraitBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.customViews.DeviceDetailControl
import com.zalmevex.xsafesdk.utils.customViews.SdkCameraView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceDetailsFragment : BaseNavFragment(), OnClickListener,
    ActivityResultCallback<Any> {

    internal var todayVideoAdapter: TodayVideoAdapter? = null
    private var twoWayTalkReTry: Int = 0
    /**
     * The callback returns false for every message, so the Handler's own handleMessage still runs
     * after it.
     */
    private val handlerCallback = Handler.Callback { message -> handleVendorMessage(this, message) }
    private var mBinding: FragmentDeviceDetailsBinding? = null
    private lateinit var holderListener: CameraPlayerInterface.HolderListener
    private lateinit var fullScreenControlListener: SdkCameraView.ControlListener
    private lateinit var controlListener: DeviceDetailControl.ControlListener
    private var isOffline: Boolean = false
    private var streamPlayTime: Long = 0L
    private var cameraDataModel: CameraDataModel? = null
    private var retry: Int = 0
    private var ptzBinding: PtzControllerPortraitBinding? = null
    private var inflatedPTZView: View? = null
    private val playerTag = DeviceDetailsFragment::class.java.name
    private var bannerView: View? = null
    private var noVideoView: View? = null
    private var isFirstTimeVideos = true

    /**
     * Stores the new verification code on the selected camera and on its saved videos.
     */
    private fun handleVc(encrypt: String) {
        lifecycleScope.launch(getLocalIOScope()) {
            delay(100)
            val deviceSerial = cameraDataModel?.deviceSerial.blankIfNull()
            getViewModel().cameraListLiveData.value?.find {
                it.deviceSerial == deviceSerial
            }?.verificationCode = encrypt
            // The matching camera was changed in place, so posting the same list again is what
            // notifies observers of the new code.
            getViewModel().cameraListLiveData.postValue(getViewModel().cameraListLiveData.value)
            getVideoViewModel().updateVerificationCode(deviceSerial, encrypt)
        }
    }

    private fun hideSystemUILandScape() {
        // Any orientation other than portrait, including undefined, hides the system UI.
        if (resources.configuration?.orientation != Configuration.ORIENTATION_PORTRAIT) {
            getScreenOrientationHelper()?.hideSystemUI()
        } else {
            getScreenOrientationHelper()?.showSystemUI()
        }
    }

    private fun inflatePTZStub() {
        mBinding?.vsPtz?.setOnInflateListener { _, inflated ->
            ptzBinding = PtzControllerPortraitBinding.bind(inflated).also { b ->
                inflatedPTZView = inflated
                b.joystick.setPtzListener { command ->
                    controlPTZ(command, true)
                }
                b.joystick.setPtzStopListener { command ->
                    controlPTZ(command, false)
                }
                b.joystick.setPtzCloseListener { hidePtzView(inflated) }
                b.ivPtzBack.setOnClickListener { hidePtzView(inflated) }
            }
        }
        // The inflate listener is set first because inflate() fires it synchronously; set later,
        // ptzBinding would stay null.
        mBinding?.vsPtz?.viewStub?.inflate()
    }

    /**
     * Hiding the PTZ controls shows the banner and no-video views again.
     */
    private fun hidePtzView(ptzView: View) {
        mBinding?.setShowPTZ(false)
        ptzView.isGone = true
        noVideoView?.isVisible = true
        bannerView?.isVisible = true
    }

    private fun initCameraPlayer() {
        // The handler is bound to the main looper so vendor callbacks can update views directly.
        val handler = Handler(Looper.getMainLooper(), handlerCallback)
        // With no stored code, decryption is skipped and an empty string is passed to the player.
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
        // The same playerTag is used for creation and the handler so both refer to one player
        // instance.
        VendorManager.setHandler(DeviceType.EZVIZ, handler, playerTag)
        mBinding?.sdCameraView?.setHolderListener(holderListener)
    }

    private fun initListener() {
        mBinding?.sdCameraView?.setControlListener(fullScreenControlListener)
        mBinding?.clControls?.setControlListener(controlListener)
        mBinding?.clickHandler = this
        mBinding?.sdCameraView?.setOrientationListener {
            // On a direct launch, toggling orientation closes the fragment instead of rotating.
            if (arguments?.getBoolean("DIRECT_LAUNCH") == true) {
                onCloseFragment()
            } else {
                activity?.requestedOrientation = if (it) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    if (arguments?.getBoolean("LAUNCH_FROM_HOME_LANDSCAPE") == true) {
                        // When opened from a landscape home screen, leaving full screen pops back
                        // and keeps the sensor landscape orientation.
                        findNavigationController()?.popBackStack()
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
        getInternetDialog()?.setConnectivityListener { isConnected ->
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
        // Messages that arrive once the fragment is no longer active are dropped without touching
        // views.
        if (!fragment.isActive()) {
            return false
        }
        val what = handlerMessage.what
        val error = handlerMessage.arg1
        with(VendorManager) {
            when {
                // Only the first matching check runs, so a message is handled as at most one event
                // type.
                isPtzSetSuccess(what) -> {
                    // Nothing to do when a PTZ command succeeds
                }

                isPtzFail(what) -> {
                    fragment.ptzBinding?.joystick?.setSetError(true)
                    fragment.mBinding?.sdCameraView?.setSetPTZError(true)
                }

                isPlayFail(what) -> {
                    fragment.streamPlayTime = 0L
                    fragment.isPlaying = false

                    // Today's videos load once, on the first play result, whether it succeeds or
                    // fails. Online, the argument is true only when the adapter is empty; offline,
                    // the cache is used.
                    fragment.isFirstTimeVideos.let { isFirstTimeVideo ->
                        if (isFirstTimeVideo) {
                            val isDataExist =
                                (fragment.todayVideoAdapter?.itemCount ?: 0) > 0
                            if (fragment.getInternetDialog()?.isConnected() == true)
                                fragment.initTodayVideo(!isDataExist)
                            else
                                fragment.initTodayVideoFromCache()
                            fragment.isFirstTimeVideos = false
                        }
                    }
                    when {
                        isVCError(error) -> {
                            // Failures are logged only from the third attempt on (retry of 2 or
                            // more), and only play success in this handler sets retry back to 0.
                            // The VC error handling below runs on every failure.
                            if (fragment.retry >= 2) {
                                val vcBase64 =
                                    fragment.cameraDataModel?.verificationCode.blankIfNull()
                                val vcString =
                                    EncryptionUtils.decrypt(vcBase64, false)
                                fragment.getViewModel().handleLog(
                                    error,
                                    fragment.cameraDataModel?.deviceSerial.blankIfNull(),
                                    fragment.retry,
                                    vcString
                                )
                            }
                            fragment.handleVCError()
                        }

                        isOffline(error) -> {
                            fragment.getViewModel().handleLog(
                                error, fragment.cameraDataModel?.deviceSerial.blankIfNull(), 3
                            )
                            fragment.handleOfflineUI()
                        }

                        (isAccessTokenExpired(error)) -> {
                            // Below two retries, an expired token does nothing here, and the error
                            // UI is shown only once the threshold is reached.
                            if (fragment.retry >= 2) {
                                fragment.getViewModel().handleLog(
                                    error,
                                    fragment.cameraDataModel?.deviceSerial.blankIfNull(),
                                    fragment.retry
                                )

                                fragment.handleAccessTokenError()
                            }
                        }

                        else -> {
                            if (fragment.retry >= 2) {
                                fragment.getViewModel().handleLog(
                                    error,
                                    fragment.cameraDataModel?.deviceSerial.blankIfNull(),
                                    fragment.retry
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
                            if (fragment.getInternetDialog()?.isConnected() == true)
                                fragment.initTodayVideo(isDataExist.not())
                            else
                                fragment.initTodayVideoFromCache()
                            fragment.isFirstTimeVideos = false
                        }
                    }
                    // Load time is logged only while a start time is recorded. Clearing it
                    // afterwards stops a later success from logging a stale duration. A play
                    // failure also clears it.
                    if (fragment.streamPlayTime != 0L) logPlayTime(
                        what,
                        fragment.streamPlayTime,
                        System.currentTimeMillis(),
                        "liveFeedPlayLoadTime",
                        fragment.cameraDataModel?.deviceSerial.blankIfNull()
                    )
                    fragment.streamPlayTime = 0L

                    fragment.retry = 0
                    // Post-success data is loaded on the IO scope, off the main thread.
                    fragment.lifecycleScope.launch(fragment.getLocalIOScope()) {
                        loadPlaySuccessData(fragment)
                    }
                    fragment.mBinding?.clControls?.setSoundOn(true)
                    fragment.mBinding?.sdCameraView?.setSoundOn(true)
                    fragment.mBinding?.setIsPlaying(true)
                    fragment.mBinding?.clControls?.setLive(true)
                    fragment.mBinding?.sdCameraView?.setLive(true)
                    fragment.mBinding?.sdCameraView?.setPlaying(true)
                    fragment.mBinding?.sdCameraView?.setShowLoader(false)
                }

                isTwoWaySuccess(what) -> {
                    // A successful two-way talk resets its retry count, so later failures start
                    // counting from zero.
                    fragment.twoWayTalkReTry = 0
                    fragment.getViewModel().updateAudioFlow.postValue(true)
                }

                isTwoWayFail(what) -> {
                    fragment.handleTwoTalkFailure(error)
                }
            }
            // Always false, so handling never consumes the message.
            return false
        }
    }

}
