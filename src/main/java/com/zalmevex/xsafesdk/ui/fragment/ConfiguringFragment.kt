/*
 * Finishes adding a camera. It joins the camera to Wi-Fi through VendorManager, probes the device,
 * registers it with the backend through CameraAddViewModel, saves a local record and moves on to
 * the camera-added screen. Control flows from onVendorInit to initView and connectingCameraWifi,
 * and each LiveData result is observed on the main thread before the next step starts: Wi-Fi
 * status, then probe state, then the add-device DataState. Camera details come from the
 * activity-scoped view model, which earlier screens fill in. Any failure pops back and hands a
 * boolean to the previous destination under "WIFI_INFO".
 */
package com.zalmevex.xsafesdk.ui.fragment

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.AddDeviceRequestModel
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentObConfiguringBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.BreadcrumbLogger
import java.io.File

@AndroidEntryPoint
class ConfiguringFragment : Hilt_ConfiguringFragment() {

    /**
     * Scoped to the host activity, so cameraInfoLiveData and deviceDataModel hold values set by
     * earlier screens of the same flow.
     */
    private val viewModel: CameraAddViewModel by activityViewModels()
    /**
     * Set to null in onDestroyView, and every use goes through ?., so callbacks that arrive after
     * the view is gone change nothing on screen.
     */
    private var mBinding: FragmentObConfiguringBinding? = null
    private var deviceData: DeviceData? = null
    /**
     * Assigned in loadImage; setProgress reads it, so calling setProgress before initView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var anim: Animation
    private var maxRetry = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackEvent("pageOpen", "configurationPage")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        AnalyticsTracker.trackEvent("pageLoaded", "configurationPage")
        super.onStart()
    }

    /**
     * View setup and the Wi-Fi connection begin only when the base class invokes this hook, not in
     * onCreateView.
     */
    override fun onVendorInit() {
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentObConfiguringBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    private fun initView() {
        updateToolBar()
        loadImage()
        // Kept off while the camera is joining Wi-Fi; handleError and handleSuccess turn it back
        // on.
        internetDialog?.showDialog = false
        // Stops EZVIZ Wi-Fi configuration and disables this callback so that a second press cannot
        // run it again, then reports failure with wifiCred false.
        addBackPressedCallBack {
            VendorManager.stopWifiConfig(DeviceType.EZVIZ, this@ConfiguringFragment)
            isEnabled = false
            handleError(wifiCred = false)
        }
        connectingCameraWifi()
        // Under tests the progress animation is never started.
        if (CommonUtils.isRunningTest) {
            setProgress(false)
        } else {
            setProgress(true)
        }
    }

    private fun connectingCameraWifi() {
        // Read once, before the coroutine starts; each null field becomes an empty string in the
        // call below.
        val cameraInfo = viewModel.cameraInfoLiveData.value
        context?.let { ctx ->
            viewLifeCycleScope.launch(localIOScope) {
                val connectLivedata = VendorManager.connectToWifi(
                    ctx,
                    CommonUtils.getDeviceTypeForSerial(cameraInfo?.location ?: ""),
                    cameraInfo?.firmwareVersion ?: "",
                    cameraInfo?.macAddress ?: "",
                    cameraInfo?.location ?: "",
                    cameraInfo?.serialNo ?: ""
                )
                withContext(localMainScope) {
                    handleConnectLiveData(cameraInfo, connectLivedata)
                }
            }
        }
    }

    private fun addCamera(serialNum: String, verification: String) {
        lifecycleScope.launch(localIOScope) {
            val livedata = viewModel.probeDeviceInfo(serialNum, verification)
            withContext(localMainScope) {
                handleProbeLivedata(livedata, serialNum, verification)
            }
        }
    }

    private fun loadImage() {
        anim = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
        deviceData = viewModel.deviceDataModel.value
        loadImageLib(mBinding?.ivDevice, deviceData?.cameraImageLarge, R.drawable.camera_placeholder)
    }

    private fun updateToolBar() {
        activity?.let { act ->
            CommonUtils.updateStatusBarColor(act.window, act, R.color.color_purple)
        }
    }

    override fun onResume() {
        super.onResume()
        updateToolBar()
    }

    /**
     * Observes the Wi-Fi connection status of the camera
     * @param cameraInfo camera being configured
     * @param connectLivedata connection status updates
     */
    internal fun handleConnectLiveData(cameraInfo: CameraInfo?, connectLivedata: LiveData<Int>) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; every emitted
        // status is handled.
        connectLivedata.observe(
            viewLifecycleOwner,
            Observer { status ->
                handleWifiStatus(cameraInfo, status)
            })
    }

    /**
     * Status 1 moves on to probing, 3 shows a verification-code snackbar and then fails, 4 fails
     * with wifiCred true, and 2 or any other value fails with wifiCred false; for example, status
     * 4 pops back with true under "WIFI_INFO".
     */
    private fun handleWifiStatus(cameraInfo: CameraInfo?, status: Int) {
        when (status) {
            1 -> {
                // The camera's location is passed as serialNum and its serialNo as verification.
                addCamera(cameraInfo?.location ?: "", cameraInfo?.serialNo ?: "")
            }

            3 -> {
                handleVerificationCodeError()
            }

            2 -> {
                handleError(wifiCred = false)
            }

            4 -> {
                handleError(wifiCred = true)
            }

            else -> {
                handleError(wifiCred = false)
            }
        }
    }


    /**
     * Handles status of device configured on WIFI or not
     * @param probeLiveData configuration status updates
     * @param serialNum device serial number
     * @param verification device verification code
     */
    internal fun handleProbeLivedata(
        probeLiveData: LiveData<Int>,
        serialNum: String,
        verification: String
    ) {
        // Emissions for which VendorManager.isConfigured is false are ignored; each configured
        // state starts addDeviceMw.
        probeLiveData.observe(
            viewLifecycleOwner,
            Observer { state ->
                if (VendorManager.isConfigured(state)) {
                    addDeviceMw(serialNum, verification)
                }
            }
        )
    }

    @VisibleForTesting
    fun setProgress(isInProgress: Boolean) {
        // The layout reads isInProgress through data binding, and the spinning image is started or
        // cleared to match.
        mBinding?.isInProgress = isInProgress
        if (isInProgress) {
            mBinding?.imgProgress?.startAnimation(anim)
        } else {
            mBinding?.imgProgress?.clearAnimation()
        }
    }

    private fun handleVerificationCodeError() {
        mBinding?.root?.let {
            Snackbar.make(it, getString(R.string.verification_code_error), Snackbar.LENGTH_LONG)
                .show()
        }
        handleError(wifiCred = false)
    }

    /**
     * Recolors the top bar and status bar, swaps progress for the done icon and texts, and scales
     * the device image. After 200 ms it re-enables the internet dialog and navigates. safeNavigate
     * is given configuringFragment as the expected current destination.
     */
    internal suspend fun handleSuccess() {
        delay(200L)
        context?.let { ctx ->
            mBinding?.clTopBar?.setBackgroundColor(
                ContextCompat.getColor(ctx, R.color.color_primary_light)
            )
        }
        activity?.let { act ->
            CommonUtils.updateStatusBarColor(act.window, act, R.color.color_primary_light)
        }
        setProgress(false)
        mBinding?.imageViewDone?.visibility = View.VISIBLE
        mBinding?.title?.text = getString(R.string.configuring_done)
        mBinding?.subTitle?.text = getString(R.string.camera_added)
        context?.let { ctx ->
            val anim = AnimationUtils.loadAnimation(ctx, R.anim.anim_scale)
            mBinding?.ivDevice?.startAnimation(anim)
        }
        delay(200L)
        internetDialog?.showDialog = true
        findNavigationController()?.let { controller ->
            controller.safeNavigate(
                R.id.configuringFragment,
                R.id.action_configuringFragment_to_cameraAddedFragment
            )
        }
    }

    private fun handleError(wifiCred: Boolean) {
        internetDialog?.showDialog = true
        // The boolean reaches the previous destination under "WIFI_INFO" before the pop, so it can
        // tell a credential failure (true) from the other failures.
        setNavigationResult(wifiCred, "WIFI_INFO")
        findNavigationController()?.popBackStack()
    }

    private fun addDeviceLivedataObserver() {
        // LiveData hands its current value to a new observer at once. If that value is the very
        // object seen before (say a Success from an earlier add), it is skipped by the reference
        // check, so only states emitted after this call are acted on.
        val previousState = viewModel.addDeviceLiveData.value
        viewModel.addDeviceLiveData.observe(
            viewLifecycleOwner,
            Observer { state ->
                if (previousState != null && state === previousState) return@Observer
                when (state) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }

                    is DataState.Success -> {
                        handleLoader(false)
                        // insertDb launches its own IO coroutine and returns at once, so
                        // handleSuccess does not wait for the database write.
                        lifecycleScope.launch {
                            insertDb()
                            handleSuccess()
                        }
                    }

                    is DataState.Error -> {
                        handleLoader(false)
                        handleError(wifiCred = false)
                    }

                    else -> {
                        handleLoader(false)
                    }
                }
            }
        )

    }

    private fun addDeviceMw(serialNum: String, verification: String) {
        lifecycleScope.launch(localIOScope) {
            // Credentials are read only after a fixed 2000 ms wait.
            delay(2000L)
            val cameraInfo = viewModel.cameraInfoLiveData.value

            // Reads the surveillance credentials of the logged-in user, null when they are unavailable
            suspend fun readApiData(): ApiData? {
                // Returns null when the host is not a BaseActivity.
                val activity = this@ConfiguringFragment.activity as? BaseActivity ?: return null
                val phoneNumber = activity.appViewModel.getUserPhoneName().first
                // The returned token is not used here.
                activity.appViewModel.getFCMToken()
                val userData = activity.appViewModel.getEncryptUser()
                if (userData.isEmpty()) {
                    return null
                }
                val applicationContext = activity.applicationContext
                return try {
                    // Parses the encrypted-user string as LoginData and returns its surveillance
                    // part. A parse error is written to encryption_debug.log in the app's external
                    // documents folder, along with the phone number and the error message, and
                    // then null is returned.
                    Gson().fromJson(
                        userData,
                        LoginData::class.java
                    )?.surveillance
                } catch (e: Exception) {
                    e.printStackTrace()
                    BreadcrumbLogger.logMessage(
                        "User Info error\n\nMobile Number => $phoneNumber\n\n${e.message}",
                        400,
                        file = File(
                            applicationContext?.getExternalFilesDir(
                                Environment.DIRECTORY_DOCUMENTS
                            ), "encryption_debug.log"
                        )
                    )
                    null
                }
            }

            // The second read runs only if the first one returned null. If both fail, the app is
            // restarted and no request is sent.
            val data = readApiData() ?: readApiData().also {
                // makeRestartActivityTask clears the task and starts this activity's component
                // again; the launch is done on the main scope.
                if (it == null) {
                    withContext(localMainScope) {
                        activity?.let { act ->
                            act.startActivity(Intent.makeRestartActivityTask(act.componentName))
                        }
                    }
                }
            } ?: return@launch
            // data is non-null past the line above; a missing token or account id becomes an empty
            // string.
            val authToken = data?.authToken.orEmpty()
            val accountId = data?.accountId.orEmpty()
            // Uses the camera's model when it is non-empty and otherwise the model derived from
            // serialNum; the result is null when cameraInfo or its model is null.
            val modelName = cameraInfo?.model?.let { model ->
                if (model.isNotEmpty()) {
                    model
                } else {
                    VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, serialNum)
                }
            }
            // The serial number also serves as the custom name, and the vendor is always EZVIZ.
            val addDeviceRequestModel = AddDeviceRequestModel().apply {
                serialId = serialNum
                this.modelName = modelName
                customName = serialNum
                vendor = DeviceType.EZVIZ.vendorName
                verificationCode = verification
            }
            viewModel.addDevice(authToken, accountId, addDeviceRequestModel)
        }
        // Runs on the main thread right after the launch, so the observer is in place before the
        // request goes out after the 2000 ms wait.
        addDeviceLivedataObserver()
    }

    override fun onDestroyView() {
        // Picks the device type from the camera's location, while the back-press handler always
        // stops EZVIZ.
        val cameraInfo = viewModel.cameraInfoLiveData.value
        VendorManager.stopWifiConfig(
            CommonUtils.getDeviceTypeForSerial(cameraInfo?.location ?: ""),
            this
        )
        maxRetry = 2
        mBinding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        activity?.let { act ->
            CommonUtils.updateStatusBarColor(act.window, act)
        }
    }

    /**
     * Builds a new CameraInfo from the shared one, with the serial number encrypted and null
     * fields stored as empty strings, and saves it through appViewModel on the IO scope without
     * waiting for the insert to finish.
     */
    internal fun insertDb() {
        val cameraInfoTemp = CameraInfo().also {
            val cameraInfo = viewModel.cameraInfoLiveData.value
            it.alias = cameraInfo?.alias ?: ""
            it.serialNo = EncryptionUtils.encrypt(cameraInfo?.serialNo ?: "", false)
            it.model = cameraInfo?.model ?: ""
            it.location = cameraInfo?.location ?: ""
            it.brand = cameraInfo?.brand ?: ""
        }
        viewLifeCycleScope.launch(localIOScope) {
            appViewModel.insertCameraInfo(cameraInfoTemp)
        }
    }
}
