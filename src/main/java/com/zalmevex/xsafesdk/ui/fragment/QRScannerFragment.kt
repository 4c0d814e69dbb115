/*
 * Drives a QR-code onboarding screen that scans a camera's printed code, turns the scanned lines
 * into a CameraInfo and registers the device. Scanned text arrives through the CameraController's
 * qrResult LiveData and goes to handleQRCode, which stops the camera and hands valid codes to the
 * navigateNextOrAddCamera extension on the IO scope. Probe results come back through handleScanUI,
 * which either navigates, shows a dialog, or calls addDeviceMw to post an AddDeviceRequestModel
 * built from stored user data. The binding's isError flag and permissionDialog decide whether the
 * camera may restart on resume, and a 30-second timer switches the screen to the error state if
 * nothing is scanned.
 */
package com.zalmevex.xsafesdk.ui.fragment

import dagger.hilt.android.AndroidEntryPoint
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.AddDeviceRequestModel
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.phonecamera.scanner.CameraController
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentObScannerBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.findDeviceData
import com.zalmevex.xsafesdk.utils.getDeviceDataList
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.showDialog
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.gson.Gson
import app.error.NetworkUtils
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.BreadcrumbLogger
import com.zalmevex.xsafesdk.ui.fragment.navigateNextOrAddCamera as navigateNextOrAddScannedCamera

@AndroidEntryPoint
class QRScannerFragment : Hilt_QRScannerFragment(),
    ActivityResultCallback<Map<String, Boolean>>, View.OnClickListener {

    /**
     * Registered in onCreate, because the Activity Result API only accepts registration before the
     * fragment is started; results come back to onActivityResult.
     */
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    /**
     * Non-null while the camera-permission dialog is showing. onResume skips restarting the camera
     * and onActivityResult skips a second dialog while it is set.
     */
    private var permissionDialog: GeneralBottomDialog? = null
    /**
     * Scan timeout timer; at most one is kept, because initTimer cancels the previous one first.
     */
    private var timer: Timer? = null
    internal val viewModel: CameraAddViewModel by activityViewModels()
    internal val camViewModel: CameraViewModel by activityViewModels()
    private val cameraViewModel: CameraViewModel by activityViewModels()
    private lateinit var anim: Animation
    /**
     * Lazily built by CameraViewInitializer and nullable, so every camera call below is null-safe.
     */
    internal val cameraView: CameraController? by lazy(CameraViewInitializer)
    /**
     * Only valid between onCreateView and onDestroyView; every access goes through ?. for that
     * reason.
     */
    internal var mBinding: FragmentObScannerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentObScannerBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestPermissionReq =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(), this
            )
        AnalyticsTracker.trackPageLoad("pageOpen", "QRScannerPage")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "QRScannerPage")
        super.onStart()
    }

    /**
     * Permission callback. It acts only when CAMERA was part of the request and needs every
     * requested permission to be granted before the camera starts.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val allAreGranted = result.values.all { it }
        if (result.keys.contains(Manifest.permission.CAMERA)) {
            if (allAreGranted) {
                mBinding?.scannerView?.postDelayed({
                    initCamera()
                }, 0)
            } else {
                // After a denial, a false rationale means the system will no longer show its own
                // prompt, so a dialog pointing to Settings is shown instead, but only once.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    if (permissionDialog == null) {
                        showPermError()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The scan button leaves the error state and restarts scanning. Both serial-number entries
        // enter the error state, which stops the camera, and then open manual entry.
        when (v?.id) {
            R.id.btn_scn -> {
                setError(false)
            }

            R.id.btn_sl_no, R.id.rl_serial_no -> {
                setError(true)
                findNavigationController()?.safeNavigate(
                    R.id.QRScannerFragment,
                    R.id.action_Serial_number_fragment
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding?.toolbar?.apply {
            updateToolBar(2, true, true)
        }
        // The camera restarts only when the screen is not in its error state and the permission
        // dialog is not open. This keeps the dialog from being hidden behind a fresh permission
        // request.
        if (mBinding?.isError == false && permissionDialog == null) {
            handleCamera()
        }
        addBottomSheetResultListener()
    }

    private fun addBottomSheetResultListener() {
        // The listener is registered again on each resume. A true SERIAL_NUMBER_BOTTOM_SHEET_EVENT
        // leads to the camera-added screen, and anything else (including a missing key) leads to
        // the switch-on-device screen.
        setFragmentResultListener("SERIAL_NUMBER_BOTTOM_SHEET") { _, bundle ->
            lifecycleScope.launch(localMainScope) {
                if (bundle.getBoolean("SERIAL_NUMBER_BOTTOM_SHEET_EVENT")) {
                    findNavigationController()?.safeNavigate(
                        R.id.QRScannerFragment,
                        R.id.action_QRScannerFragment_to_cameraAddedFragment
                    )
                } else {
                    findNavigationController()?.safeNavigate(
                        R.id.QRScannerFragment,
                        R.id.action_Switch_on_device_fragment
                    )
                }
            }
        }
    }

    /**
     * Override that does the view setup: the pulse animation has to be loaded here before
     * setError(false) or setAnimation can start it.
     */
    override fun onVendorInit() {
        anim = AnimationUtils.loadAnimation(context, R.anim.qr_scale_anim)
        anim.startOffset = 800
        initView()
    }

    override fun onPause() {
        // A pause releases the camera but keeps the timeout timer, because it passes false;
        // onDestroyView passes the default and cancels it.
        stopCamera(false)
        super.onPause()
    }

    override fun onDestroyView() {
        stopCamera()
        mBinding = null
        super.onDestroyView()
    }

    @VisibleForTesting
    fun setError(isError: Boolean) {
        mBinding?.success = false
        mBinding?.isError = isError
        if (isError) {
            stopCamera()
        } else {
            handleCamera()
            mBinding?.ivView?.startAnimation(anim)
        }
    }

    private fun stopCamera(cancelTimer: Boolean = true) {
        if (cancelTimer) stopTimer()
        mBinding?.cameraPreview = false
        cameraView?.apply {
            try {
                // Clearing qrResult first stops the observer from handling the same code again if
                // it re-subscribes.
                qrResult.value = null
                preview?.setSurfaceProvider(null)

                cameraProvider?.unbind(preview) // Unbind only preview

                cameraProvider?.unbindAll() // Ensure all use cases stop
                // Forcefully destroy all references to release resources
                camera = null
                // With every reference nulled, the controller holds no provider, camera or use
                // case after this. The try/catch keeps a failure during unbinding from blocking
                // the UI reset below.
                cameraProvider = null
                cameraProviderFuture = null
                analyzer = null
                cameraSelector = null
                preview = null
                imageCapture = null
                executor = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        setAnimation(false)
    }

    private fun setAnimation(isStart: Boolean) {
        // Animations are skipped while CommonUtils reports a test run.
        if (CommonUtils.isRunningTest.not()) {
            if (isStart) {
                mBinding?.ivView?.startAnimation(anim)
            } else {
                mBinding?.ivView?.clearAnimation()
            }
        }
    }

    private fun handleCamera() {
        // With permission already granted, the camera start is posted to the scanner view so it
        // runs after the view's pending layout work; otherwise only the CAMERA permission is
        // requested.
        if (CommonUtils.checkPermission(context, arrayListOf(Manifest.permission.CAMERA))) {
            mBinding?.scannerView?.postDelayed(
                {
                    initCamera()
                },
                0
            )
        } else {
            requestPermissionReq?.launch(
                arrayOf(Manifest.permission.CAMERA)
            )
        }
    }

    private fun initView() {
        mBinding?.isError = false
        mBinding?.success = false
        mBinding?.clickHandler = this
        mBinding?.cbFlash?.setAnimate(true)
        // Back pops one destination, and close shows the cancel dialog.
        mBinding?.toolbar?.setListener(object : OnBoardingToolBar.OnToolBarEvent {
            override fun onBackPressed() {
                findNavigationController()?.popBackStack()
            }

            override fun onClosePressed() {
                launchCancelDialog()
            }
        })
        initObserver()
        handleCamera()
    }

    private fun initObserver() {
        // Null or empty codes are ignored, and so is any code arriving while the error view is
        // shown.
        cameraView?.qrResult?.observe(viewLifecycleOwner) {
            it?.apply {
                if (this.isNotEmpty() && mBinding?.isError == false) {
                    handleQRCode(this)
                }
            }
        }
        viewModel.deviceAddError.observe(viewLifecycleOwner) {
            it?.apply {
                // The value is reset to null before it is acted on, so the event is consumed once
                // and is not delivered again when the observer re-subscribes. True resets the home
                // navigation and pops; false forwards a system back press.
                viewModel.deviceAddError.postValue(null)
                if (this) {
                    (activity as? HomeActivity)?.resetNavigation()
                    findNavigationController()?.popBackStack()
                } else {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    private fun initCamera() {
        // Returns early when the base fragment reports the screen as inactive, for example when a
        // delayed post fires after the user has left.
        if (!isActive) return
        mBinding?.cameraPreview = true
        setAnimation(true)
        initTimer()
        context?.let { ctx ->
            cameraView?.startCamera(ctx, mBinding?.scannerView, viewLifecycleOwner)
        }
        // The flash checkbox toggles the torch on whatever camera the controller currently holds;
        // with no camera bound the call does nothing.
        mBinding?.cbFlash?.setOnCheckedChangeListener { _, isChecked ->
            cameraView?.camera?.cameraControl?.enableTorch(isChecked)
        }
    }

    private fun initTimer() {
        stopTimer()
        Timer().also {
            // TimerTask runs on the timer's own thread, so the timeout is re-posted to the main
            // scope before touching views. It is then applied only if the screen is still active.
            it.schedule(object : TimerTask() {
                override fun run() {
                    viewLifeCycleScope.launch(localMainScope) {
                        if (isActive) {
                            setError(true)
                        }
                    }
                }
            }, 30000)
            timer = it
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Old observers are removed so repeated adds do not stack. The current value is captured
     * because LiveData replays it on observe, and the identity check drops that replay. This keeps
     * a Success left over from an earlier attempt from navigating straight away.
     */
    private fun addDeviceLivedataObserver() {
        viewModel.addDeviceLiveData.removeObservers(viewLifecycleOwner)
        val staleState = viewModel.addDeviceLiveData.value
        viewModel.addDeviceLiveData.observe(viewLifecycleOwner) { state ->
            if (staleState != null && state === staleState) return@observe
            when (state) {
                is DataState.Loading -> handleLoader(true)

                is DataState.Success -> {
                    // The device is saved locally before moving to the camera-added screen.
                    insertDb()
                    findNavigationController()?.safeNavigate(
                        R.id.QRScannerFragment,
                        R.id.action_QRScannerFragment_to_cameraAddedFragment
                    )
                }

                is DataState.Error -> {
                    handleLoader(false)
                    handleError(state)
                }

                else -> handleLoader(false)
            }
        }
    }

    /**
     * The request runs on the IO scope while the observer is attached at once on the calling
     * thread, so the Loading/Success/Error states from viewModel.addDevice are caught.
     */
    private fun addDeviceMw(deviceModel: CameraInfo) {
        lifecycleScope.launch(localIOScope) {
            // The stored user data is read a second time when the first read yields nothing
            val surveillanceData = getSurveillanceData() ?: getSurveillanceData()
            proceedWithSurveillance(deviceModel, surveillanceData)
        }
        addDeviceLivedataObserver()
    }

    /**
     * Returns null when the activity is not a BaseActivity, when the stored user string is empty,
     * when it parses to null, or when parsing throws. Only a thrown error is logged, to
     * encryption_debug.log under the app's external Documents directory.
     */
    private suspend fun getSurveillanceData(): ApiData? {
        val baseActivity = activity as? BaseActivity ?: return null
        val appViewModel = baseActivity.appViewModel
        val (mobRes, _) = appViewModel.getUserPhoneName()
        val encryptedData = appViewModel.getEncryptUser()
        if (encryptedData.isEmpty()) {
            return null
        }
        val context = baseActivity.applicationContext
        return try {
            val userModel = Gson().fromJson(encryptedData, LoginData::class.java) ?: return null
            userModel.surveillance as? ApiData
        } catch (e: Exception) {
            BreadcrumbLogger.logMessage(
                "User Info error\n\n" +
                        "Mobile Number => $mobRes\n\n" +
                        e.stackTraceToString(),
                400,
                file = File("${context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log")
            )
            null
        }
    }

    private suspend fun proceedWithSurveillance(deviceModel: CameraInfo, surveillanceData: ApiData?) {
        // Without user data the device cannot be registered, so the activity's task is relaunched
        // on the main scope instead.
        if (surveillanceData == null) {
            withContext(localMainScope) {
                activity?.let { it.startActivity(Intent.makeRestartActivityTask(it.componentName)) }
            }
            return
        }

        // Stored user data is present here; a missing token or account id is sent as empty.
        val authToken = surveillanceData?.authToken ?: ""
        val accountId = surveillanceData?.accountId ?: ""
        // The model comes from the device list entry that matches the serial's model type. An
        // empty entry falls back to that model type itself; if no entry is found, the result is
        // null.
        val deviceDataList = cameraViewModel.cameraImageLiveData.getDeviceDataList()
        val modelType = VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, deviceModel.location)
        deviceModel.model = deviceDataList?.findDeviceData(modelType)?.ezvizDeviceType?.ifEmpty {
            VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, deviceModel.location)
        }
        AddDeviceRequestModel().apply {
            this.serialId = deviceModel.location
            this.modelName = deviceModel.model
            this.customName = deviceModel.location
            this.vendor = deviceModel.brand ?: ""
            this.verificationCode = deviceModel.serialNo ?: ""
            viewModel.addDevice(authToken, accountId, this)
        }
    }

    private fun handleQRCode(content: String) {
        // The camera stops before the code is checked, so every path below either navigates away,
        // shows a dialog, or restarts scanning through setError(false) or initCamera.
        stopCamera()
        if (content.isNotEmpty()) {
            // A CRLF pair is matched before CR or LF alone, so it counts as one break. For
            // example, "a\r\nb" yields
            // ["a", "b"].
            val data: List<String> = content.split("\r\n", "\r", "\n")

            if (data.isEmpty()) {
                viewLifeCycleScope.launch(localMainScope) {
                    delay(100)
                    initCamera()
                    setAnimation(true)
                }
            }
            if (internetDialog?.isConnected == true) {
                when {
                    data.size >= 4 -> {
                        camViewModel.handleOnBoardingLog(
                            200,
                            data[3],
                            data[1],
                            "QR Code Screen"
                        )
                        navigateNextOrAddCamera(data)
                    }

                    else -> setError(true)
                }
            } else {
                setError(true)
            }
        } else {
            setError(true)
            inValidQRCode()
        }
    }

    private fun navigateNextOrAddCamera(data: List<String>) {
        // The success state and loader stay on until the extension or handleScanUI changes them.
        mBinding?.success = true
        handleLoader(true)
        // The lookup, the posts and the probe run on the IO scope in the extension of the same name
        // (NavigateNextOrAddCamera.kt), imported under another name since this member shadows it.
        viewLifeCycleScope.launch(localIOScope) { navigateNextOrAddScannedCamera(data) }
    }

    /**
     * Informational dialog in which both buttons only dismiss it; the success flag is cleared
     * afterwards.
     */
    private fun inValidQRCode() {
        val param = DialogParam(
            getString(R.string.invalid_qrc_title),
            getString(R.string.invalid_qrc_stitle_1),
            null,
            getString(R.string.ok),
            true
        )
        GeneralBottomDialog.showDialog(
            safeChildFragmentManager(),
            param,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onNegativeButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            }
        )
        mBinding?.success = false
    }

    private fun insertDb() {
        // The pending camera is copied from cameraInfoLiveData with nulls replaced by empty
        // strings. Only the serial number is stored encrypted, and the insert runs on the IO
        // scope.
        val item = CameraInfo()
        val value = viewModel.cameraInfoLiveData.value
        item.alias = value?.alias ?: ""
        item.serialNo = EncryptionUtils.encrypt(value?.serialNo ?: "", false)
        item.model = value?.model ?: ""
        item.location = value?.location ?: ""
        item.brand = value?.brand ?: ""
        viewLifeCycleScope.launch(localIOScope) {
            appViewModel.insertCameraInfo(item)
        }
    }

    /**
     * Ties a probe status stream to this screen's view lifecycle, so observation stops when the
     * view is destroyed.
     */
    internal fun handleProbeLiveData(
        probeLiveData: LiveData<Int>,
        infoModel: CameraInfo
    ) {
        probeLiveData.observe(viewLifecycleOwner, HandleProbeLiveDataObserver(infoModel, this))
    }

    /**
     * Routes a probe status code. Checks run in order and the first match wins; a status matching
     * none of them only hides the loader.
     */
    internal fun handleScanUI(status: Int, infoModel: CameraInfo) {
        handleLoader(false)
        when {
            VendorManager.isNextScreen(status) -> {
                findNavigationController()?.safeNavigate(
                    R.id.QRScannerFragment,
                    R.id.action_Switch_on_device_fragment
                )
            }

            // Only a configured device goes on to registration, with the same CameraInfo built
            // from the scan.
            VendorManager.isConfigured(status) -> addDeviceMw(infoModel)

            VendorManager.isAddedByCurrent(status) -> showAddedError(true)

            VendorManager.isAddedByOther(status) -> showAddedError(false)

            VendorManager.isInvalidSerial(status) -> setError(true)

            VendorManager.isCamOffline(status) -> showCameraOffline()
        }
    }

    private fun showPermError() {
        // Both buttons clear permissionDialog so onResume can restart the camera. The positive
        // button also opens the app's settings.
        permissionDialog = safeChildFragmentManager()?.showDialog(
            getString(R.string.camera_permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.camera_go_to_permission),
            false,
            onPositiveClick = {
                permissionDialog = null
                activity?.launchSettings()
            },
            onCloseClicked = {
                permissionDialog = null
            }
        )
    }

    private fun showCameraOffline() {
        val param = DialogParam(
            getString(R.string.camera_offline),
            getString(R.string.camera_offline_msg),
            null,
            getString(R.string.go_home),
            true
        )
        // Go home resets HomeActivity navigation, and scan again pops back one destination.
        param.negativeBtnText = getString(R.string.scan_again)
        GeneralBottomDialog.showDialog(
            safeChildFragmentManager(),
            param,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    (activity as? HomeActivity)?.resetNavigation()
                }

                override fun onNegativeButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    findNavigationController()?.popBackStack()
                }
            }
        )
    }

    private fun handleError(
        errorState: DataState.Error
    ) {
        // Server error codes map to the same outcomes as the probe statuses: offline dialog, scan
        // error, added by this account, or added by another. Any other code, including an
        // unparseable one, shows a generic snackbar.
        when (NetworkUtils.getErrorCode(errorState.exception)) {
            "SE-400-DEVICE-22" -> {
                showCameraOffline()
            }

            "SE-400-DEVICE-24" -> {
                setError(isError = true)
            }

            "SE-400-DEVICE-25" -> {
                showAddedError(true)
            }

            "SE-400-DEVICE-26" -> {
                showAddedError(false)
            }

            else -> {
                activity?.let {
                    CustomSnackBar.showSomethingWentWrong(it, "Something Went Wrong")
                }
            }
        }
    }

    private fun showAddedError(isAddedCur: Boolean) {
        // Shared dialog for an already-added camera; the flag only picks which title and message
        // are shown, and both buttons behave the same either way.
        val param = DialogParam(
            getString(if (isAddedCur) R.string.camera_added_ca_title else R.string.camera_added_ot_title),
            getString(if (isAddedCur) R.string.camera_added_ca_msg else R.string.camera_added_ot_msg),
            null,
            getString(R.string.go_home),
            true
        )
        param.negativeBtnText = getString(R.string.scan_another_camera)
        GeneralBottomDialog.showDialog(
            safeChildFragmentManager(),
            param,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    (activity as? HomeActivity)?.resetNavigation()
                }

                override fun onNegativeButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    findNavigationController()?.popBackStack()
                }
            }
        )
    }

    // Scan lines: vendor, serial, verification code, then model
    internal fun getCameraInfoModel(
        scanResult: List<String>,
        middlewareDeviceType: String?
    ): CameraInfo {
        return CameraInfo().apply {
            scanResult.forEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        brand = if (data.trim().isNotEmpty()) data else DeviceType.EZVIZ.vendorName
                    }

                    1 -> {
                        location = data
                    }

                    2 -> {
                        serialNo = data
                    }

                    else -> {
                        model =
                            if (data.trim().isNotEmpty()) data else middlewareDeviceType.blankIfNull()
                    }
                }
            }
        }
    }
}
