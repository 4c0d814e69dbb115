/*
 * Runs the first step of adding a camera: the user either starts a QR scan, which needs the camera
 * permission, or opens a serial-number bottom sheet whose result picks the next screen. The
 * permission launcher is registered in onCreate, and its result comes back through
 * onActivityResult. Setup runs from onVendorInit through initView, which resets the
 * activity-scoped view models, wires the toolbar and back handling, and starts the observers. When
 * a navigation value arrives while the cached camera list is empty, the fragment reads the stored
 * login data and requests the device list. A successful list, or any error other than a network
 * error, is passed on to the camera SDK initialisation.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.EZVIZData
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentOnBoardingBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.showDialog
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.NetworkUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.FileLogger
import java.io.File

@AndroidEntryPoint
class OnBoardingFragment : Hilt_OnBoardingFragment(), ActivityResultCallback<Map<String,Boolean>>, View.OnClickListener {
    /**
     * Null until onCreate registers it, and launched only from handleCamera when the camera
     * permission is missing.
     */
    private var requestPermissionReq : ActivityResultLauncher<Array<String>>? = null
    /**
     * These three view models are activity-scoped, so their values outlive this fragment, which is
     * why initView resets several of them first.
     */
    private val viewModel : CameraAddViewModel by activityViewModels()
    private val camViewModel: CameraViewModel by activityViewModels()
    val accountViewModel : AccountViewModel by activityViewModels()
    /**
     * Set only between onCreateView and onDestroyView, and every use goes through ?., so callbacks
     * that arrive after the view is destroyed do nothing.
     */
    private var mBinding: FragmentOnBoardingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Activity Result API requires registration before the fragment is started, so this
        // has to stay in onCreate.
        requestPermissionReq = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),this)
        AnalyticsTracker.logEvent("pageOpen", "onBoardingPage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mBinding?.ivQr?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        updateToolBar()
        // Runs on every resume, but a listener set with the same request key replaces the previous
        // one, so the listeners do not pile up.
        addBottomSheetResultListener()
        mBinding?.ivQr?.setResourceOrAnim(R.raw.onboarding_qr)

    }

    private fun addBottomSheetResultListener() {
        setFragmentResultListener("SERIAL_NUMBER_BOTTOM_SHEET") { _, bundle ->
            lifecycleScope.launch(localMainScope) {
                // Waits 1500 ms after the sheet's result. A true event flag opens the camera-added
                // screen, while false or a missing key (getBoolean defaults to false) opens the
                // switch-on-device screen.
                delay(1500)
                if (bundle.getBoolean("SERIAL_NUMBER_BOTTOM_SHEET_EVENT")){
                    openCameraAddedFragment()
                }else{
                    openSwitchOnDeviceFragment()
                }
            }
        }
    }

    override fun onStart() {
        AnalyticsTracker.logEvent("pageLoaded", "onBoardingPage")
        super.onStart()
    }

    override fun onVendorInit() {
        initView()
    }

    private fun fetchCameraInfo() {
        initCameraObserver()
        fetchCameraStatus()
    }

    private fun fetchCameraStatus(){
        // The action is handed to internetDialog's internetCallback as a function reference, and
        // nothing runs when internetDialog is null.
        internetDialog?.internetCallback(::fetchCameraStatusAction)
    }

    private fun fetchCameraStatusAction(){
        if (isActive.not()) return
        viewLifeCycleScope.launch(localIOScope) {
            // Runs on the IO scope and reads only the ApiData part of the stored login data.
            var surveillance = (activity as? BaseActivity)?.readUserData<ApiData>()
            if (surveillance == null) {
                // Second attempt before asking for a restart
                surveillance = (activity as? BaseActivity)?.readUserData<ApiData>()
                if (surveillance == null) {
                    // If both reads return null, the activity's task is restarted from its own
                    // component and the device list is not requested.
                    activity?.let { it.startActivity(Intent.makeRestartActivityTask(it.componentName)) }
                    return@launch
                }
            }
            // A missing token or account id is sent as an empty string.
            accountViewModel.fetchMyDevicesList(
                (surveillance?.authToken?:""),
                (surveillance?.accountId?:""))
        }
    }

    // Reads the stored login data and returns its part of type T, or null when it is missing or unreadable
    private suspend inline fun <reified T> BaseActivity.readUserData(): T? {
        // The mobile number is read only so that it can appear in the error log below.
        val mobileNumber = appViewModel.getUserPhoneName().first
        val userData = appViewModel.getEncryptUser()
        // An empty stored value returns null without attempting a parse.
        if (userData.isEmpty()) return null
        val context = applicationContext
        return try {
            val data = Gson().fromJson(userData, LoginData::class.java) ?: return null
            // Because T is reified, T::class selects the part to return: readUserData<ApiData>()
            // returns data.surveillance, and any type not listed returns null.
            when (T::class) {
                LoginData::class -> data as? T
                ApiData::class -> data.surveillance as? T
                EZVIZData::class -> data.ezviz as? T
                else -> null
            }
        } catch (e: Exception) {
            // A parse failure is written with code 400 to encryption_debug.log in the app's
            // external documents folder, and then null is returned, so callers treat it the same
            // as missing data.
            FileLogger.log(
                "User Info error\n\nMobile Number => $mobileNumber\n\n${e.message}", 400, null,
                File(context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "encryption_debug.log")
            )
            null
        }
    }

    private fun handleCamera() {
        // If the permission is already granted, the scan opens directly; otherwise the request
        // result arrives in onActivityResult.
        if (CommonUtils.checkPermission(context, arrayListOf("android.permission.CAMERA"))) {
            findNavigationController()?.safeNavigate(R.id.OnBoardingFragment, R.id.launchQRScanFragment)
        } else {
            requestPermissionReq?.launch(arrayOf("android.permission.CAMERA"))
        }
    }

    private fun handleSerial(){
        findNavigationController()?.safeNavigate(R.id.OnBoardingFragment,R.id.action_OnBoardingFragment_to_serialNumberBottomSheet)
    }

    private fun handleSocketErrorCamera(){
        activity?.clearFlagNotTouch()
        var customSnackBar : CustomSnackBar? = null
        activity?.let {
            // The snackbar's retry action runs the whole device-list fetch again through
            // fetchCameraStatus.
            customSnackBar = CustomSnackBar.showNetworkError(it) {
                fetchCameraStatus()
            }
        }
        // This assignment replaces any earlier listener, and when it fires it dismisses the
        // network-error snackbar.
        internetDialog?.connectivityListener = {
            customSnackBar?.dismiss()
        }
    }

    private fun initCamSdk(userInfo: List<UserDevicesItem>, isSuccess : Boolean) {
        internetDialog?.internetCallback {
            if (isActive) {
                activity?.let {
                    val type = CommonUtils.initDeviceType()
                    camViewModel.camSdkInit(userInfo, type, it.application)
                }
            }
        }
    }

    private fun initCameraObserver() {
        // Removing the observers first keeps repeated fetchCameraInfo calls in the same view
        // lifecycle from attaching duplicate observers.
        camViewModel.cameraListLiveData.removeObservers(viewLifecycleOwner)
        accountViewModel.myDevicesDataModel.removeObservers(viewLifecycleOwner)
        camViewModel.cameraListLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Any non-null camera list, even an empty one, hides the loader.
                handleLoader(false)
            }
        }
        accountViewModel.myDevicesDataModel.observe(viewLifecycleOwner) {
            if (it != null){
                when (it) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }
                    is DataState.Success<*> -> {
                        // The list is stored as the device map first and then passed to the SDK
                        // initialisation.
                        val data = (it.data as List<UserDevicesItem>)
                        camViewModel.createDeviceDataMap(data)
                        initCamSdk(data, true)
                    }
                    is DataState.Error -> {
                        val ex = it.exception
                        // Only the NETWORK kind shows the retry snackbar. A null exception gives a
                        // null kind, so it takes the else branch like any other error and
                        // initialises the SDK with an empty list.
                        val error = ex?.let { exception -> NetworkUtils.asRetrofitException(exception) }?.kind
                        if (error == RetrofitException.Kind.NETWORK) {
                            handleSocketErrorCamera()
                        } else {
                            initCamSdk(arrayListOf(), false)
                        }
                    }

                    is DataState.Logout -> {
                        handleLoader(false)
                        // On logout, the loader is hidden before resetDataLogout runs.
                        resetDataLogout()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun initObserver() {
        // The shared add-device state is reset before the observers are attached.
        viewModel.resetLiveData()
        viewModel.deviceAddError.observe(viewLifecycleOwner){
            if (it != null){
                // A true value resets HomeActivity's navigation and leaves this screen. Any
                // non-null value is then set back to null so it is not handled twice.
                if (it == true){
                    (activity as? HomeActivity)?.resetNavigation()
                    findNavigationController()?.popBackStack()
                }
                viewModel.deviceAddError.postValue(null)
            }
        }

        camViewModel.navigationPageValue.observe(viewLifecycleOwner){
            if(it != null){
                val list = camViewModel.cameraListLiveData.value
                // The device list is fetched only for a list that exists and is empty. A null list
                // or a list with cameras clears navigationPageValue instead.
                if (list != null && list.isEmpty()) {
                    fetchCameraInfo()
                } else {
                    camViewModel.navigationPageValue.postValue(null)
                }
            }
        }
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // These posts clear add-device state that the shared view models may still hold from an
        // earlier flow.
        viewModel.cameraInfoLiveData.postValue(null)
        viewModel.deviceDataModel.postValue(null)
        viewModel.addDeviceLiveData.postValue(DataState.Init)
        camViewModel.updateCamLiveData.postValue(DataState.Init)

        mBinding?.iSerialCode?.onItemClicked = {
            handleSerial()
        }

        mBinding?.toolbar?.setListener(object : OnBoardingToolBar.OnToolBarEvent{
            override fun onBackPressed() {
                findNavigationController()?.popBackStack()
            }

            override fun onClosePressed() {
                launchCancelDialog()
            }
        })
        // The system back button shows the same cancel dialog as the toolbar's close button.
        addBackPressedCallBack { launchCancelDialog() }
        updateToolBar()
        initObserver()
        // When the activity was started with CAMERA_DATA, the serial-number sheet opens straight
        // away.
        val dataModel = activity?.intent?.getParcelableExtra<CameraDataModel>("CAMERA_DATA")
        if (dataModel != null){
            handleSerial()
        }
    }



    private fun navigateNextScreen() {
        findNavigationController()?.safeNavigate(R.id.OnBoardingFragment, R.id.launchQRScanFragment)
    }

    fun openCameraAddedFragment() {
        findNavigationController()?.safeNavigate(
            R.id.OnBoardingFragment,
            R.id.action_onboardingFragment_to_cameraAddedFragment
        )
    }
    fun openSwitchOnDeviceFragment() {
        findNavigationController()?.safeNavigate(
            R.id.OnBoardingFragment,
            R.id.action_onboardingFragment_to_SwitchOnDeviceFragment
        )
    }

    private fun showPermError() {
        safeChildFragmentManager()?.apply {
            val title = getString(R.string.camera_permission_title)
            val msg = getString(R.string.camera_permission_msg)
            val dTitle = getString(R.string.camera_go_to_permission)
            // The dialog's action opens the app's settings screen so the permission can be granted
            // there.
            showDialog(title, msg,dTitle,false,null, {
                activity?.launchSettings()
            })
        }
    }

    private fun updateToolBar() {
        mBinding?.toolbar?.updateToolBar(1, false, true)
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        result.also{
            // True only when every requested permission was granted. Only CAMERA is ever requested
            // here, so this equals the camera result.
            val isGranted = it.all { grantResult -> grantResult.value }

            it.keys.forEach { key ->
                when (key) {
                    "android.permission.CAMERA" -> {
                        // When access is denied and no rationale should be shown, which happens
                        // after the user chose not to be asked again, the settings dialog is shown
                        // instead of asking again.
                        if (isGranted) navigateNextScreen()
                        else if (shouldShowRequestPermissionRationale("android.permission.CAMERA").not()) showPermError()
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Only the scan button is handled here, and clicks with any other id are ignored.
        when (view?.id) {
            R.id.btn_start_scan -> {
                handleCamera()
            }
        }
    }
}
