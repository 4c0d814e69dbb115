/*
 * Shows the user's cameras in three lists: active ones with a verification code, locked ones with
 * an empty code, and deleted ones from the account view model. Device data arrives through
 * activity-scoped LiveData. initObserver splits it and pushes it into the adapters, and
 * fetchMyDevices or refreshDevices ask for new data. Ticking locked or deleted entries enables the
 * get-OTP button, which requests an OTP and opens a verification bottom sheet. When that sheet
 * reports back, handleData writes the returned codes into the deleted entries and unlocks the
 * cameras that are not deleted. The isUnlocking flag carries across the asynchronous unlock so
 * that the next device list emission shows the success snackbar.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import java.io.File
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.DeviceVC
import com.zalmevex.network.model.GetVCResponseModel
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentMyDevicesBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DeletedDeviceModel
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.adapter.LockedDevicesAdapter
import com.zalmevex.xsafesdk.ui.adapter.MyDeletedDevicesAdapter
import com.zalmevex.xsafesdk.ui.adapter.MyDevicesAdapter
import com.zalmevex.xsafesdk.ui.dialog.MyDevicesOptionDialog
import com.zalmevex.xsafesdk.ui.dialog.VerifyCamDialog
import com.zalmevex.xsafesdk.ui.dialog.VerifyOTPForVCBottomSheet
import com.zalmevex.xsafesdk.utils.AppSignatureHelper
import com.zalmevex.xsafesdk.utils.ItemDecoration
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.simpleSetup
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.NetworkUtils
import kotlinx.coroutines.launch
import app.event.BreadcrumbLogger

@AndroidEntryPoint
class MyDevicesFragment : Hilt_MyDevicesFragment(), View.OnClickListener {

    /**
     * Both view models are scoped to the activity, so their LiveData values outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    internal val cameraViewModel: CameraViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * The adapters stay null until initRecyclerView runs; list updates arriving before then fall
     * through the safe calls.
     */
    private var mMyDevicesAdapter: MyDevicesAdapter? = null
    private var mMyLockedDevicesAdapter: LockedDevicesAdapter? = null
    private var mMyDeletedDevicesAdapter: MyDeletedDevicesAdapter? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so callbacks
     * that land after the view is gone do nothing.
     */
    private var mBinding: FragmentMyDevicesBinding? = null

    private lateinit var activityResult: ActivityResultLauncher<Intent>

    /**
     * These lists are the same instances given to the adapters, so the selection flags that the
     * checkbox callbacks set by position are the ones the adapters draw.
     */
    private var myDeletedDeviceList: ArrayList<DeletedDeviceModel> = ArrayList()
    private var myLockedDeviceList: ArrayList<DeviceInfoModel> = ArrayList()
    private var myActiveDeviceList: ArrayList<DeviceInfoModel> = ArrayList()

    /**
     * Raised by handleData when an unlock starts; the next deviceInfoLiveData emission shows the
     * success message and clears it.
     */
    private var isUnlocking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered in onCreate because the Activity Result API accepts registrations only before
        // the fragment reaches STARTED.
        activityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.resultCode
            }
        // Records the page-open event at creation, before the page-loaded event that onStart sends
        // on each start.
        AnalyticsTracker.trackPageLoad("pageOpen", "devicesPage")
        super.onCreate(savedInstanceState)
    }
    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "devicesPage")
        super.onStart()
        lifecycleScope.launch(localIOScope) {
        }

    }
    override fun onVendorInit() {

        // Runs before initView, so the account view model's deleted-device selection handling
        // happens before the observers and the first fetch are attached.
        accountViewModel.handleDeletedDevicesSelection()

        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        mBinding = FragmentMyDevicesBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Dropped before super so the binding does not keep the destroyed view hierarchy alive.
        mBinding = null
        super.onDestroyView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // Adapters must exist before initObserver, whose callbacks push lists into them;
        // fetchMyDevices then triggers the first load.
        initRecyclerView()
        initObserver()
        fetchMyDevices()
    }

    /**
     * Each emission of the camera list asks for device info again, and the result comes back
     * through deviceInfoLiveData in initObserver. Each call adds another observer.
     */
    internal fun cameraListObserver() {
        cameraViewModel.cameraListLiveData.observe(viewLifecycleOwner) {

            fetchMyDevices()
        }
    }

    private fun launchShareCameraFlow() {
        devicesSharingFragment?.navigateSharerFlow()
    }

    internal fun showDeviceDetailPage(pos: Int, cameraInfo: CameraDataModel) {
        // Only the position is handed to the navigation; cameraInfo is not passed on.
        devicesSharingFragment?.navigateDeviceDetail(pos)
    }

    private fun showUnlockMessage() {
        // Cleared before the snackbar so a later list emission does not repeat the message.
        isUnlocking = false
        activity?.let { activity ->
            CustomSnackBar.showUnlockSuccess(activity)
        }
    }

    /**
     * Resolves the token and account id, requests the device list with the flag set to true, and
     * shows the loader; the deletedCamerasLiveData observer hides it again.
     */
    private fun refreshDevices() {
        viewLifeCycleScope.launch(localIOScope) {
            val data = fetchApiData()

            // A blank or missing value is read once more from the stored user data
            val authToken = data?.authToken?.ifBlank { fetchApiData()?.authToken ?: "" }
                ?: fetchApiData()?.authToken ?: ""
            // Same fallback as the token: a blank id triggers a second read, a null data triggers
            // a second read through the elvis operator, and two failed reads leave "".
            val accountId = data?.accountId?.ifBlank { fetchApiData()?.accountId ?: "" }
                ?: fetchApiData()?.accountId ?: ""
            accountViewModel.fetchMyDevicesList(authToken, accountId, true)
            handleLoader(true)
        }
    }

    /**
     * Maps the network error code to feedback. One code offers a refresh snackbar, one shows the
     * API message, and every other code shows either the no-internet bar or the API message.
     */
    private fun handleOTPError(error: DataState.Error) {
        when (error.exception?.let { NetworkUtils.getErrorCode(it) }) {
            "SE-422-AUTH-06" -> activity?.let { activity ->
                CustomSnackBar.showRefreshStatus(activity) { isInternetAvailable ->
                    if (isInternetAvailable) {
                        // Retries only when the snackbar's check reports that internet is
                        // available; otherwise nothing happens.
                        refreshDevices()
                    }
                }
            }

            "SE-422-AUTH-05" -> {
                activity?.let { activity ->
                    CustomSnackBar.showApiError(
                        requireActivity(), error.getErrorMessage(activity)
                    )
                }
            }

            else -> {
                // A null internetDialog does not count as disconnected, so it falls through to the
                // API error message.
                if (internetDialog?.isConnected == false) {
                    showNoInternetSnackBar()
                } else {
                    activity?.let { activity ->
                        CustomSnackBar.showApiError(
                            requireActivity(), error.getErrorMessage(activity)
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the verification dialog for one camera. Its listener acts only on a non-null code, and
     * isPageRedirection chooses between the options dialog (true) and the detail page (false).
     */
    private fun showVerifyDialog(camera: CameraDataModel, position: Int, isPageRedirection: Boolean) {
        val dialog = VerifyCamDialog().apply {
            listener = { code ->
                if (code != null) {
                    if (isPageRedirection) {

                        showOptionsPage(position, camera)
                    } else {

                        showDeviceDetailPage(position, camera)
                    }
                }
            }
        }
        // The camera is passed as a parcelable under CAMERA_DATA; the dialog is shown only when
        // safeChildFragmentManager returns a manager.
        val bundle = Bundle().apply { putParcelable("CAMERA_DATA", camera) }
        dialog.arguments = bundle
        safeChildFragmentManager()?.let { fragmentManager ->
            dialog.show(fragmentManager, dialog.tag)
        }
    }

    /**
     * Each adapter starts with an empty list that the observers fill later. Its callbacks report
     * adapter positions, which the handlers use to index this fragment's lists.
     */
    private fun initRecyclerView() {
        mMyDevicesAdapter = MyDevicesAdapter(
            arrayListOf(),
        ) { pos, view ->
            handleItemClick(pos, view)
        }
        mBinding?.rvMyDevices?.let { recyclerView ->
            recyclerView.adapter = mMyDevicesAdapter
            context?.let { ctx ->
                ContextCompat.getDrawable(ctx, R.drawable.ic_space_divider)?.let {
                    // If the divider drawable cannot be loaded, the list is still set up, just
                    // without the decoration.
                    recyclerView.addItemDecoration(ItemDecoration(it, false, false, 0))
                }

                recyclerView.simpleSetup(ctx)
            }
        }
        mMyLockedDevicesAdapter = LockedDevicesAdapter(
            arrayListOf(),
        ) { pos, data ->
            handleIsSelected(pos, data)
        }
        mBinding?.rvLockedDevices?.let { recyclerView ->
            recyclerView.adapter = mMyLockedDevicesAdapter
            context?.let { ctx ->
                ContextCompat.getDrawable(ctx, R.drawable.ic_space_divider)?.let {
                    recyclerView.addItemDecoration(ItemDecoration(it, false, false, 0))
                }
                recyclerView.simpleSetup(ctx)
            }
        }

        // The deleted-device adapter takes two callbacks: one for checkbox changes and one that
        // starts onboarding with a serial and a verification code.
        mMyDeletedDevicesAdapter = MyDeletedDevicesAdapter(
            arrayListOf(), { pos, data ->
                handleIsChecked(pos, data)
            }, { deviceSerial, verificationCode ->
                handleOnboarding(
                    deviceSerial = deviceSerial, verificationCode = verificationCode
                )
            }
        )
        mBinding?.rvMyDeletedDevices?.let { recyclerView ->
            recyclerView.adapter = mMyDeletedDevicesAdapter
            context?.let { ctx ->
                ContextCompat.getDrawable(ctx, R.drawable.ic_space_divider)?.let {
                    recyclerView.addItemDecoration(ItemDecoration(it, false, false, 0))
                }

                recyclerView.simpleSetup(ctx)
            }
        }
    }

    /**
     * Finds the deleted camera by serial and stores an encrypted copy of the code in a
     * CameraDataModel. It puts that model in the host activity's intent, posts ADD_CAMERA and
     * resets navigation. An unknown serial leaves deviceSerial null.
     */
    private fun handleOnboarding(deviceSerial: String, verificationCode: String) {
        val cameraInfo =
            accountViewModel.deletedCamerasLiveData.value?.firstOrNull { it.deviceSerial == deviceSerial }
        val encryptedVC = EncryptionUtils.encrypt(verificationCode, false)
        val cameraData = CameraDataModel().apply {
            this.deviceSerial = cameraInfo?.deviceSerial
            this.verificationCode = encryptedVC
        }
        val activity = activity as? HomeActivity
        // The extra reaches the activity only when it is a HomeActivity; otherwise the model goes
        // into a new Intent that is never attached.
        val intent = activity?.intent ?: Intent()

        intent.putExtra("CAMERA_DATA", cameraData)

        // setIntent makes later getIntent calls on the activity return the intent carrying the
        // camera data.
        activity?.setIntent(intent)

        cameraViewModel.navigationPageValue.postValue("ADD_CAMERA")
        activity?.resetNavigationWithID()
    }

    /**
     * Collects the serials of ticked deleted devices first, then ticked locked ones, with "" for a
     * null serial. For example, deleted A ticked and locked B ticked give ["A","B"]. Stores them
     * as selectedListForVC, then requests the OTP with the first app signature, or "" when no
     * context is attached.
     */
    private fun getOtpForVC() {
        val codes = ArrayList<String>()
        val selectedDeletedCams = myDeletedDeviceList.filter { it.isSelected }
        val selectedLockedCams = myLockedDeviceList.filter { it.isChecked }
        selectedDeletedCams.forEach { codes.add(it.deviceSerial ?: "") }
        selectedLockedCams.forEach { codes.add(it.deviceSerial ?: "") }
        accountViewModel.selectedListForVC = codes
        val signatureList = context?.let { AppSignatureHelper(it) }?.appSignatures

        viewLifeCycleScope.launch(localIOScope) {
            accountViewModel.getOtpForDeletedDeviceVc(signatureList?.get(0) ?: "")
        }
        // Attached after the launch; LiveData hands the current value to a new observer, so a
        // result posted in between is still delivered.
        getOTPObserver()
    }

    private fun getOTPObserver() {
        // Removing earlier observers first keeps repeated button taps from stacking observers and
        // opening several bottom sheets.
        accountViewModel.getOtpLiveDataResponse.removeObservers(viewLifecycleOwner)
        accountViewModel.getOtpLiveDataResponse.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                when (state) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }

                    is DataState.Success -> {
                        handleLoader(false)
                        launchVerifyOTPBottomSheet()

                        // Reset to Init after handling so a later observe does not replay this
                        // success and reopen the sheet; Init reaches the else branch, which only
                        // hides the loader.
                        accountViewModel.getOtpLiveDataResponse.postValue(DataState.Init)
                    }

                    is DataState.Error -> {
                        handleLoader(false)
                        handleOTPError(state)

                        // Same reset for errors, so the error feedback is not shown again on the
                        // next observe.
                        accountViewModel.getOtpLiveDataResponse.postValue(DataState.Init)
                    }

                    else -> {
                        handleLoader(false)
                    }
                }
            }
        }
    }

    private fun launchVerifyOTPBottomSheet() {
        // Cleared before the sheet opens so verifyOTPObserver cannot pick up the result of an
        // earlier attempt.
        accountViewModel.verifyOTPForVCLivedata.postValue(DataState.Init)
        val bottomSheet = VerifyOTPForVCBottomSheet()
        // When the sheet sets the "key" result on the child fragment manager, the current
        // verification state is read.
        safeChildFragmentManager()?.setFragmentResultListener(
            "key", viewLifecycleOwner
        ) { _, _ ->
            verifyOTPObserver()
        }

        // Back press and outside taps cannot dismiss the sheet.
        bottomSheet.isCancelable = false
        safeChildFragmentManager()?.let { fragmentManager ->
            bottomSheet.show(fragmentManager, bottomSheet.tag)
        }
    }

    private fun verifyOTPObserver() {
        // Reads the value once, with no observer. Anything other than a Success gives null, and
        // handleData then only refreshes the button state and the deleted list.
        val state = accountViewModel.verifyOTPForVCLivedata.value

        val vcModel = (state as? DataState.Success<*>)?.data as GetVCResponseModel?

        handleData(vcModel?.data)
    }

    private fun fetchMyDevices() {

        // The result arrives through deviceInfoLiveData, handled in initObserver.
        cameraViewModel.getDeviceInfo()
    }

    // Reads the surveillance data, trying a second time before building a restart intent
    private suspend fun fetchApiData(): ApiData? {
        // The second attempt runs only when the first gives null or the activity is not a
        // BaseActivity.
        val data = (activity as? BaseActivity)?.let { loadSurveillance(it) }
            ?: (activity as? BaseActivity)?.let { loadSurveillance(it) }

        if (data == null) {
            // When both reads fail, the activity's task is restarted, and null is still returned
            // to the caller.
            activity?.let { it.startActivity(Intent.makeRestartActivityTask(it.componentName)) }
        }

        return data
    }

    /**
     * Parses the stored encrypted-user JSON as LoginData and returns its surveillance data. Empty
     * user data returns null without parsing. A parse failure is logged and also returns null.
     */
    private suspend fun loadSurveillance(activity: BaseActivity): ApiData? {
        val mobNum = activity.appViewModel.getUserPhoneName().first
        val fcmToken = activity.appViewModel.getFCMToken()

        val userData = activity.appViewModel.getEncryptUser()

        var apiData: ApiData? = null

        if (userData.isNotEmpty()) {
            val applicationContext = activity.applicationContext
            try {
                val userModel = Gson().fromJson(userData, LoginData::class.java)
                apiData = userModel?.surveillance
            } catch (e: Exception) {
                // The user data and FCM token appear only as placeholders; the mobile number and
                // the exception are written out.
                val errorMessage = "User Info error\n\nUserData => <redacted>\nMobile Number => $mobNum\n\nFcm Token => <redacted>\n\n$e"

                // Written with status 400 to encryption_debug.log in the app's external Documents
                // directory; a null context gives File a null parent.
                BreadcrumbLogger.logMessage(
                    errorMessage, 400, file = File(
                        applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                        "encryption_debug.log"
                    )
                )
            }
        }

        return apiData
    }

    /**
     * Shows the options dialog with the camera under CAMERA_DATA; choosing settings opens the
     * device settings page for that camera.
     */
    internal fun showOptionsPage(pos: Int, cameraInfo: CameraDataModel) {
        val optionDialog = MyDevicesOptionDialog().apply {
            optionListener = object : MyDevicesOptionDialog.OptionListener {
                override fun onShareClicked() {
                }

                override fun onEditClicked() {
                }

                override fun onSettingClicked() {

                    showDeviceSettingPage(pos, cameraInfo)

                }
            }
        }
        val bundle = Bundle().apply { putParcelable("CAMERA_DATA", cameraInfo) }
        optionDialog.arguments = bundle
        safeChildFragmentManager()?.let { it1 -> optionDialog.show(it1, optionDialog.tag) }
    }

    private fun showDeviceSettingPage(pos: Int, cameraInfo: CameraDataModel) {
        devicesSharingFragment?.navigateDeviceSetting(cameraInfo)
    }

    private fun initObserver() {
        // Splits each emission by verification code: non-empty goes to active, empty goes to
        // locked, and null matches neither. For example, codes "x", "" and null give one active
        // device, one locked device and one dropped.
        cameraViewModel.deviceInfoLiveData.observe(viewLifecycleOwner) {

            it?.let { list ->
                myActiveDeviceList =
                    ArrayList(list.filter { device -> device.verificationCode?.isNotEmpty() == true })

                updateAdapter(myActiveDeviceList)

                myLockedDeviceList =
                    ArrayList(list.filter { device -> device.verificationCode?.isEmpty() == true })

                updateLockedAdapter(myLockedDeviceList)

                handleGetOTPVisibility()

                if (isUnlocking) {
                    showUnlockMessage()
                }
            }
        }

        accountViewModel.deletedCamerasLiveData.observe(viewLifecycleOwner) {
            it?.let { list ->

                myDeletedDeviceList = list as ArrayList<DeletedDeviceModel>
                handleGetOTPVisibility()
                updatedDeletedAdpater(myDeletedDeviceList)
                // Hides the loader shown by refreshDevices.
                handleLoader(false)
            }
        }
    }

    /**
     * Maps the active-list position to a serial and looks up the camera, returning when it is
     * unknown; getPos falls back to 0. A null view means a page redirection.
     */
    private fun handleItemClick(pos: Int, view: View?) {
        val selectedDevice = myActiveDeviceList.safeGetOrNull(pos)?.deviceSerial ?: ""
        val selectedCamInfo =
            cameraViewModel.getCameraInfoFromDeviceSerialNum(selectedDevice) ?: return
        val position = cameraViewModel.getPos(selectedCamInfo) ?: 0
        val pageRedirection = view == null

        // The lookup comes from the camera view model, so its code is checked separately from the
        // active-list filter.
        when (selectedCamInfo.verificationCode.isNullOrEmpty()) {
            true -> {
                showVerifyDialog(selectedCamInfo, position, pageRedirection)
            }

            false -> {
                if (pageRedirection) showDeviceDetailPage(
                    pos = position, cameraInfo = selectedCamInfo
                )
                else {
                    showOptionsPage(position, selectedCamInfo)
                }

            }
        }
    }

    /**
     * An out-of-range position is ignored by safeGetOrNull; the button is enabled while any entry
     * in either list is selected.
     */
    private fun handleIsChecked(pos: Int, isChecked: Boolean) {
        myDeletedDeviceList.safeGetOrNull(pos)?.isSelected = isChecked
        mBinding?.btnGetOtpDeleted?.isEnabled =
            myDeletedDeviceList.any { it.isSelected } || myLockedDeviceList.any { it.isChecked }
    }

    /**
     * Mirrors handleIsChecked for locked devices, which keep their selection in isChecked.
     */
    private fun handleIsSelected(pos: Int, isSelected: Boolean) {
        myLockedDeviceList.safeGetOrNull(pos)?.isChecked = isSelected
        mBinding?.btnGetOtpDeleted?.isEnabled =
            myDeletedDeviceList.any { it.isSelected } || myLockedDeviceList.any { it.isChecked }
    }

    private fun handleGetOTPVisibility() {

        // True while any deleted device has isShown exactly false (null does not count) or any
        // locked device exists.
        mBinding?.deletedCamerasLeft =
            myDeletedDeviceList.any { it.isShown == false } || myLockedDeviceList.isNotEmpty()

        mBinding?.btnGetOtpDeleted?.isEnabled =
            myDeletedDeviceList.any { it.isSelected } || myLockedDeviceList.any { it.isChecked }
    }

    /**
     * For each returned device, matching deleted entries get the decrypted code, or an error
     * message when the code is "N/A", and become deselected and shown. For example, S1 with a code
     * and a non-DELETED status is queued for unlock. S2 with "N/A" and error code SE-DEVICE-01
     * shows camera_not_linked, and any other "N/A" shows the generic error.
     */
    private fun handleData(data: ArrayList<DeviceVC>?) {
        var vcMap = ArrayList<Pair<String, String>>()

        data?.let {
            it.forEach { device ->
                if (device.verificationCode != "N/A") {
                    val filteredCams =
                        myDeletedDeviceList.filter { cams -> cams.deviceSerial == device.serialId }

                    filteredCams.forEach { cam ->
                        cam.verificationCode = EncryptionUtils.decryptSafe(device.verificationCode ?: "")
                        cam.isSelected = false
                        cam.message = null
                        cam.isShown = true
                    }

                    // Deleted devices only display their code; the others are queued as serial to
                    // decrypted code pairs for unlocking.
                    if (device.deviceStatus != "DELETED") {
                        vcMap.add(
                            (device.serialId ?: "") to EncryptionUtils.decryptSafe(device.verificationCode ?: "")
                        )
                    }

                } else {
                    val filteredCams =
                        myDeletedDeviceList.filter { cams -> cams.deviceSerial == device.serialId }

                    var message = R.string.something_went_error

                    if (device.errorCode == "SE-DEVICE-01") {
                        message = R.string.camera_not_linked
                    }

                    filteredCams.forEach { cam ->
                        cam.message = getString(message)
                        cam.isSelected = false
                        cam.isShown = true
                    }
                }
            }
        }

        if (vcMap.isNotEmpty()) {
            // Raised before the unlock starts so the device list emission that follows shows the
            // success message.
            isUnlocking = true
            unlockCameras(vcMap)
        }

        // Entries were changed in place, so the same list only needs rebinding.
        updateVCMapAdpater()
    }

    private fun unlockCameras(lockedDevicesVc: ArrayList<Pair<String, String>>) {
        viewLifeCycleScope.launch(localIOScope) {
            // Copies into nullable pairs for unlockCamerasTask; runs in the view-lifecycle scope
            // on the IO context.
            unlockCamerasTask(ArrayList<Pair<String?, String?>>(lockedDevicesVc))

        }
    }

    private fun showNoInternetSnackBar() {
        val snackBarModel = CustomSnackBarModel().apply {
            spannableString = SpannableString(getString(R.string.unable_to_connect))
            // Type 3 with LENGTH_INDEFINITE keeps the bar up until it is dismissed or replaced.
            snackBarType = 3
        }
        activity?.let { activity ->
            CustomSnackBar.showSnackBar(
                activity, snackBarModel, Snackbar.LENGTH_INDEFINITE
            )
        }
    }

    private fun updateAdapter(myDevicesList: List<DeviceInfoModel>) {
        // hasCamera drives the layout through data binding; notifyDataSetChanged rebinds every
        // row.
        mBinding?.hasCamera = myDevicesList.isNotEmpty()
        mMyDevicesAdapter?.myDevicesList = myDevicesList
        mMyDevicesAdapter?.notifyDataSetChanged()
    }

    private fun updateLockedAdapter(myLockedDevices: List<DeviceInfoModel>) {
        mBinding?.hasLockedCamera = myLockedDevices.isNotEmpty()
        mMyLockedDevicesAdapter?.myLockedDeviceList = myLockedDevices
        mMyLockedDevicesAdapter?.notifyDataSetChanged()
    }

    private fun updatedDeletedAdpater(deletedDeviceModels: ArrayList<DeletedDeviceModel>) {
        mBinding?.hasDeletedCamera = deletedDeviceModels.isNotEmpty()
        mMyDeletedDevicesAdapter?.myDeletedDevicesList = deletedDeviceModels
        // Recomputed before notifying so the button and the deletedCamerasLeft flag match the new
        // list.
        handleGetOTPVisibility()
        mMyDeletedDevicesAdapter?.notifyDataSetChanged()
    }

    private fun updateVCMapAdpater() {
        handleGetOTPVisibility()
        mMyDeletedDevicesAdapter?.notifyDataSetChanged()
    }

    override fun onClick(view: View?) {
        // View ids come from the layout; any other id does nothing.
        when (view?.id) {
            R.id.btn_share_device -> launchShareCameraFlow()
            R.id.btn_get_otp_deleted -> getOtpForVC()
        }
    }
}
