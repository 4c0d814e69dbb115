/*
 * Collects a camera serial number and a six-character verification code in a bottom sheet,
 * optionally pre-filled from an encrypted intent extra, and then tries to add the camera. Text
 * listeners reformat the serial and enable the done button only when both fields have the required
 * lengths. Done checks connectivity, looks up a DeviceData for the serial's model, probes the
 * device through CameraAddViewModel and branches on the returned status. A configured status sends
 * an add-device request; its DataState observer stores the camera locally and reports success as a
 * fragment result, while other statuses and error codes show field errors or dialogs. State is
 * shared with the host activity through two activity-scoped view models: deviceDataMap,
 * cameraInfoLiveData, deviceDataModel, addDeviceLiveData and deviceAddError.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.AddDeviceRequestModel
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.BaseResponseModel
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.LoginData
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogSerialNumBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.utils.AlphaNumericInputFilter
import com.zalmevex.xsafesdk.utils.findDeviceData
import com.zalmevex.xsafesdk.utils.getDeviceDataList
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.NetworkUtils
import event.ErrorLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

@AndroidEntryPoint
class SerialNumberBottomSheet: Hilt_SerialNumberBottomSheet(), View.OnClickListener {

    /**
     * SERIAL_NUMBER_BOTTOM_SHEET is the fragment result request key, and IS_ONBOARDING_SUCCESS is
     * the Boolean key inside that bundle. The value is false when the probe status means next
     * screen and true after a successful add-device response.
     */
    companion object {
        const val IS_ONBOARDING_SUCCESS = "SERIAL_NUMBER_BOTTOM_SHEET_EVENT"
        const val SERIAL_NUMBER_BOTTOM_SHEET = "SERIAL_NUMBER_BOTTOM_SHEET"
    }

    /**
     * Set in onCreateView, and every access uses ?. so calls made while it is null do nothing.
     */
    private var mBinding: DialogSerialNumBinding? = null
    /**
     * activityViewModels scopes both view models to the host activity, so the LiveData posted here
     * is visible to other fragments of that activity.
     */
    private val viewModel: CameraAddViewModel by activityViewModels()
    private val cameraViewModel: CameraViewModel by activityViewModels()

    /* *************************************************************************************************
     *  Lifecycle Callbacks
     ************************************************************************************************* */

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pageOpen event is sent before super.onCreate, while pageLoaded is sent later from
        // onStart.
        AnalyticsTracker.trackPageLoad("pageOpen", "serialNumberDialog")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogSerialNumBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "serialNumberDialog")
        super.onStart()
    }

    override fun onResume() {
        // The serial field gets the keyboard on every resume and releases it on pause.
        mBinding?.tilLay?.showKeyboard()
        super.onResume()
    }

    override fun onPause() {
        mBinding?.tilLay?.hideKeyboard()
        super.onPause()
    }

    /**
     * Runs initView first so listeners and filters are in place before any pre-filled text is set.
     * With no CAMERA_DATA extra it returns early and both fields stay empty.
     */
    override fun onVendorInit() {
        initView()
        val data = activity?.intent?.getParcelableExtra<CameraDataModel>("CAMERA_DATA") ?: return
        val serialNumber = data.deviceSerial ?: ""
        var verificationCode = data.verificationCode ?: ""
        // The stored verification code is encrypted and is decrypted with the flag true before it
        // is shown.
        verificationCode = EncryptionUtils.decrypt(verificationCode, true)

        mBinding?.tilLay?.setText = serialNumber
        mBinding?.tilVerification?.setText = verificationCode
        // Removing the extra makes a later onVendorInit return at the extra lookup, so the fields
        // are not refilled over what the user typed.
        activity?.intent?.removeExtra("CAMERA_DATA")
    }

    /* *************************************************************************************************
     *  Click Callbacks
     ************************************************************************************************* */

    override fun onClick(view: View?) {
        when (view?.id) {
            // Cancel only hides the sheet. No fragment result or deviceAddError value is posted.
            R.id.cancel -> bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            R.id.btn_done -> handleDone()
        }
    }

    /* *************************************************************************************************
     *  View Initializations
     ************************************************************************************************* */

    private fun initView() {
        mBinding?.clickHandler = this

        mBinding?.tilLay?.apply {
            setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
            setImeOption(EditorInfo.IME_ACTION_NEXT)
            // The 15-character cap on raw input matches the serial length that enableButton
            // requires.
            setFilters(arrayOf<InputFilter>(
                InputFilter.LengthFilter(15)
            ))
            textChangedListener = serialLayoutListener
        }

        mBinding?.tilVerification?.apply {
            setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
            setImeOption(EditorInfo.IME_ACTION_DONE)
            // The verification code is capped at six characters, limited by
            // AlphaNumericInputFilter and upper-cased, matching enableButton's length check.
            setFilters(arrayOf<InputFilter>(
                InputFilter.LengthFilter(6),
                AlphaNumericInputFilter(),
                InputFilter.AllCaps()
            ))
            textChangedListener = verificationLayoutListener
        }
    }

    /**
     * Strips spaces and hyphens, reformats through viewModel.formatSerialNumber and writes the
     * result back. Empty input returns early without touching the button, so clearing the field
     * leaves the button state unchanged.
     */
    private val serialLayoutListener = object : TilLayout.OnTilTextListener {
        override fun onTextChanged(editable: Editable?) {
            // Get Original String
            var serialNumber = editable?.toString() ?: ""
            val refinedSerialNo = serialNumber.replace(" ", "")
                .replace("-", "")
            if (refinedSerialNo.isEmpty()) {
                return
            }
            //format the string

            serialNumber = viewModel.formatSerialNumber(refinedSerialNo)

            // If writing the formatted text fires this listener again, the second pass finds the
            // text already formatted and returns here, which stops a loop. It also means the
            // button is only re-evaluated when formatting changed the text.
            if (editable.toString() == serialNumber) {
                return
            }

            // Set the text
            mBinding?.tilLay?.setText = serialNumber
            mBinding?.tilLay?.setError(null)

            // Enable Disable Button
            val vc = mBinding?.tilVerification?.getText() ?: ""
            enableButton(serialNumber, vc)
        }

        // The end-drawable tap clears the field, disables done and keeps the sheet expanded so the
        // user can retype.
        override fun onDrawableEndClicked(isChecked: Boolean?) {
            // Reset the layout text
            mBinding?.tilLay?.resetTil()

            // Disable the button
            mBinding?.btnDone?.isEnabled = false

            // Open Bottom Sheet
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Trims the verification code and only acts on non-empty text, so deleting the code back to
     * empty leaves the button as it was.
     */
    private val verificationLayoutListener = object : TilLayout.OnTilTextListener {
        override fun onTextChanged(editable: Editable?) {
            val vc = editable?.toString()?.trim() ?: ""
            if (vc.isNotEmpty()) {
                mBinding?.tilVerification?.setError(null)

                val serialNumber = mBinding?.tilLay?.getText()?.trim() ?: ""
                enableButton(serialNumber, vc)
            }
        }

        override fun onDrawableEndClicked(isChecked: Boolean?) {
            // Reset the layout text
            mBinding?.tilVerification?.resetTil()

            // Disable the button
            mBinding?.btnDone?.isEnabled = false

            // Open Bottom Sheet
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The keyboard's done action submits only when the button is already enabled, so it
        // follows the same length rules as a tap.
        override fun onDone() {
            if (mBinding?.btnDone?.isEnabled == true) {
                handleDone()
            }
        }
    }

    /**
     * Both values are trimmed and compared to exact lengths. A 15-character serial with a
     * 6-character code like A1B2C3 enables done, while a 14-character serial or a 5-character code
     * disables it.
     */
    private fun enableButton(serialNumber: String, verificationCode: String) {
        mBinding?.btnDone?.isEnabled = serialNumber.trim().length == 15 &&
                verificationCode.trim().length == 6
    }

    /**
     * Undoes the display formatting before sending: " - " sequences are removed first, then any
     * remaining spaces, so "AB - CD EF" becomes "ABCDEF". The verification code is passed as
     * typed.
     */
    private fun handleDone() {
        // Get LayoutText
        var serialNumber = mBinding?.tilLay?.getText() ?: ""

        // Refine the layout string
        serialNumber = serialNumber.replace(" - ", "").replace(" ", "")
        val vc = mBinding?.tilVerification?.getText() ?: ""

        handleApiDone(serialNumber, vc)
    }

    private fun handleApiDone(serialNumber: String, vc: String) {
        // Check Internet Availability
        val isConnected = internetDialog?.isConnected ?: false
        if (isConnected) {
            addDeviceOrNavigateToNext(serialNumber, vc)
            return
        }

        // Show Dialog
        val dialogParam = DialogParam(getString(R.string.not_connected_wifi),
            getString(R.string.not_connected_wifi_msg), getString(R.string.empty), getString(R.string.btn_done), true)
        // When dismissed, the offline dialog marks both fields invalid and re-expands the sheet so
        // the user can retry.
        GeneralBottomDialog.showDialog(safeChildFragmentManager(), dialogParam, object : GeneralBottomDialog.GeneralBottomDialogListener {
            override fun onButtonClick(dialog: Dialog?) {
                dialog?.dismiss()
                mBinding?.tilLay?.setError(getString(R.string.invalid_serial_num))
                mBinding?.tilVerification?.setError(getString(R.string.verification_code_error))
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
    }


    /* *************************************************************************************************
     * Utilities
     ************************************************************************************************* */

    private fun addDeviceOrNavigateToNext(serialNumber: String, mCode: String) {
        // The loader stays up until handleProbe runs or the add-device observer reports a result.
        handleLoader(true)
        // Get device model type from Serial
        viewLifeCycleScope.launch(localIOScope) {
            // Device list reading, model lookup and probing run on localIOScope, and only the
            // LiveData observation switches back to main.
            val listAlias = cameraViewModel.cameraImageLiveData.getDeviceDataList()
            val modelName = VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, serialNumber)

            val deviceData = listAlias?.findDeviceData(modelName)
            // When no DeviceData matched its model, the serial reads back null from the map.
            if (deviceData != null) cameraViewModel.deviceDataMap[serialNumber] = deviceData
            else cameraViewModel.deviceDataMap.remove(serialNumber)

            val handleProbeLiveData = viewModel.probeDeviceInfo(serialNumber, mCode)
            // LiveData.observe must be called on the main thread, hence the switch to
            // localMainScope before attaching the observer.
            withContext(localMainScope) { handleProbeLiveData(handleProbeLiveData, deviceData, serialNumber, mCode) }
        }
    }

    private fun handleProbeLiveData(
        probeLivedata: LiveData<Int>,
        deviceData: DeviceData?,
        serialNumber: String,
        mCode: String
    ) {
        // The observer is tied to viewLifecycleOwner, and each status the probe LiveData emits
        // runs handleProbe again.
        probeLivedata.observe(viewLifecycleOwner) { status ->
            handleProbe(deviceData, status, serialNumber, mCode)
        }
    }

    /**
     * Camera info is saved and the loader hidden for every status before branching. The first
     * matching VendorManager predicate wins, and a status that matches none leaves the sheet as it
     * is with the loader off.
     */
    private fun handleProbe(deviceData: DeviceData?, probeStatus: Int, serialNumber: String, mCode: String) {
        saveCameraInfo(serialNumber, mCode, deviceData)
        handleLoader(false)
        when {
            VendorManager.isNextScreen(probeStatus) -> {
                // Reports false and hides the sheet. Only the add-device success path in
                // addDeviceLivedataObserver reports true.
                setFragmentResult(SERIAL_NUMBER_BOTTOM_SHEET, bundleOf(IS_ONBOARDING_SUCCESS to false))
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            // Only this status goes on to the add-device request. The other statuses end here with
            // UI feedback.
            VendorManager.isConfigured(probeStatus) -> addDeviceMw(serialNumber, mCode, deviceData)

            VendorManager.isInvalidVc(probeStatus) -> {
                mBinding?.tilVerification?.setError(getString(R.string.invalid_verification_code))
                mBinding?.btnDone?.isEnabled = false
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            VendorManager.isAddedByCurrent(probeStatus) -> showAddedError(true)

            VendorManager.isAddedByOther(probeStatus) -> showAddedError(false)

            // An invalid serial only sets the field error. The button and sheet state are not
            // changed.
            VendorManager.isInvalidSerial(probeStatus) -> mBinding?.tilLay?.setError(getString(R.string.invalid_serial_num))

            VendorManager.isCamOffline(probeStatus) -> showCameraOffline()
        }
    }

    /**
     * location holds the serial and serialNo holds the verification code; insertDb later reads
     * both back from cameraInfoLiveData. model stays null when deviceData is null.
     */
    private fun saveCameraInfo(serialNumber: String, mCode: String, deviceData: DeviceData?) {
        val cameraInfo = CameraInfo().apply {
            model = deviceData?.ezvizDeviceType
            location = serialNumber
            serialNo = mCode
            brand = DeviceType.EZVIZ.vendorName
        }

        viewLifeCycleScope.launch {
            var model = cameraInfo.model
            // The serial-derived model is used only when the stored type is an empty string, not
            // when it is null.
            model = if (model != null && model.isEmpty()) {
                VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, serialNumber)
            } else model
            cameraInfo.model = model
            // postValue hands both values to the activity-scoped LiveData, where insertDb reads
            // cameraInfoLiveData.value after a successful add.
            viewModel.deviceDataModel.postValue(deviceData)
            viewModel.cameraInfoLiveData.postValue(cameraInfo)
        }
    }

    private fun showCameraOffline() {
        val title = getString(R.string.camera_offline)
        val message = getString(R.string.camera_offline_msg)

        // Show Dialog
        val dialogParam = DialogParam(title, message, null, getString(R.string.go_home), true)
        dialogParam.negativeBtnText = getString(R.string.scan_again)
        GeneralBottomDialog.showDialog(safeChildFragmentManager(), dialogParam, object : GeneralBottomDialog.GeneralBottomDialogListener {
            override fun onButtonClick(dialog: Dialog?) {
                dialog?.dismiss()
                viewModel.deviceAddError.postValue(true)
                dismiss()
            }

            override fun onNegativeButtonClick(dialog: Dialog?) {
                dialog?.dismiss()
                viewModel.deviceAddError.postValue(false)
                dismiss()
            }
        })
    }

    /**
     * Uses the same true/false deviceAddError rule as showCameraOffline. The flag picks between
     * the added-by-current-user and added-by-other title and message.
     */
    private fun showAddedError(isAddedByCurrentUser: Boolean) {
        val title = getString(if (isAddedByCurrentUser) R.string.camera_added_ca_title else R.string.camera_added_ot_title)

        val message = getString(if (isAddedByCurrentUser) R.string.camera_added_ca_msg else R.string.camera_added_ot_msg)

        // Show Dialog
        val dialogParam = DialogParam(title, message, null, getString(R.string.go_home), true)
        dialogParam.negativeBtnText = getString(R.string.scan_another_camera)
        GeneralBottomDialog.showDialog(safeChildFragmentManager(), dialogParam, object : GeneralBottomDialog.GeneralBottomDialogListener {
            override fun onButtonClick(dialog: Dialog?) {
                dialog?.dismiss()
                viewModel.deviceAddError.postValue(true)
                dismiss()
            }

            override fun onNegativeButtonClick(dialog: Dialog?) {
                dialog?.dismiss()
                viewModel.deviceAddError.postValue(false)
                dismiss()
            }
        })
    }

    private fun addDeviceMw(serialNumber: String, verificationCode: String, deviceData: DeviceData?) {
        // Get Request Model to Add Device
        lifecycleScope.launch(localIOScope) {
            val cameraInfo = CameraInfo()
            // When the host is not a BaseActivity, the stored user data is empty or parsing fails,
            // apiData is null.
            val baseActivity = activity as? BaseActivity

            // Read the stored user data and take the surveillance credentials from it
            val apiData: ApiData? = baseActivity?.let { currentActivity ->
                val userData = currentActivity.appViewModel.getEncryptUser()
                if (userData.isEmpty()) return@let null
                val applicationContext = currentActivity.applicationContext
                try {
                    Gson().fromJson(userData, LoginData::class.java)?.surveillance
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse failures are also written to encryption_debug.log in the app's
                    // external documents directory, tagged with 400.
                    ErrorLogger.log(
                        "User Info error\n\n${e.message}",
                        400,
                        file = File(
                            applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                            "encryption_debug.log"
                        )
                    )
                    null
                }
            }

            // Missing credentials become empty strings, and the request is still sent with them.
            val authToken: String = apiData?.authToken.orEmpty()
            val accountId: String = apiData?.accountId.orEmpty()

            var modelName = deviceData?.ezvizDeviceType
            // Same rule as in saveCameraInfo: only an empty model type falls back to the
            // serial-derived model.
            if (modelName?.isEmpty() == true) modelName = VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, serialNumber)

            cameraInfo.model = modelName
            cameraInfo.brand = DeviceType.EZVIZ.vendorName

            val addDeviceReq = AddDeviceRequestModel().apply {
                serialId = serialNumber
                modelName = cameraInfo.model
                // The serial number doubles as the camera's custom name.
                customName = serialNumber
                vendor = cameraInfo.brand.orEmpty()
                this.verificationCode = verificationCode
            }

            // Post Data
            viewModel.addDevice(authToken, accountId, addDeviceReq)
        }

        // Add Device Live data Observer
        addDeviceLivedataObserver()
    }

    private fun addDeviceLivedataObserver() {
        // Loading shows the loader. Success hides it, stores the camera, reports true and hides
        // the sheet. Error goes to handleError, and any other state just hides the loader.
        viewModel.addDeviceLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is DataState.Loading -> handleLoader(true)
                is DataState.Success<BaseResponseModel> -> { // Results on Response
                    handleLoader(false)
                    insertDb()
                    setFragmentResult(SERIAL_NUMBER_BOTTOM_SHEET, bundleOf(IS_ONBOARDING_SUCCESS to true))
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
                is DataState.Error -> { // Results on Error
                    handleLoader(false)
                    handleError(response)
                }
                else -> handleLoader(false)
            }
        }
    }

    /**
     * Maps the extracted error codes to the same UI used for probe statuses: offline dialog,
     * verification error, and added by current or other user. A null exception or any other code
     * shows the generic snackbar.
     */
    private fun handleError(response: DataState.Error) {
        val errorCode = response.exception?.let { NetworkUtils.getErrorCode(it) }
        when (errorCode) {
            "SE-400-DEVICE-22" -> showCameraOffline()

            "SE-400-DEVICE-24" -> {
                mBinding?.tilVerification?.setError(getString(R.string.invalid_verification_code))
                mBinding?.btnDone?.isEnabled = false
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            "SE-400-DEVICE-25" -> showAddedError(true)

            "SE-400-DEVICE-26" -> showAddedError(false)

            else -> activity?.let { CustomSnackBar.showSomethingWentWrong(it, "Something Went Wrong") }
        }
    }

    /**
     * Builds a fresh CameraInfo from the value saveCameraInfo posted to cameraInfoLiveData.
     * Missing fields become empty strings, except model, which may stay null.
     */
    private fun insertDb() {
        val cameraInfo = CameraInfo()
        val cameraInfoFromSrvc = viewModel.cameraInfoLiveData.value

        cameraInfo.alias = cameraInfoFromSrvc?.alias ?: ""
        // serialNo, which holds the verification code set in saveCameraInfo, is encrypted with the
        // flag false before storage.
        cameraInfo.serialNo = EncryptionUtils.encrypt(cameraInfoFromSrvc?.serialNo.orEmpty(), false)
        cameraInfo.model = cameraInfoFromSrvc?.model
        cameraInfo.location = cameraInfoFromSrvc?.location ?: ""
        cameraInfo.brand = cameraInfoFromSrvc?.brand ?: ""

        // Save in Local DB
        viewLifeCycleScope.launch(localIOScope) {
            var model = cameraInfo.model;
            model = if (model != null && model.isEmpty()) {
                // location holds the serial, so it is used to derive the model when the stored one
                // is empty.
                VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, cameraInfoFromSrvc?.location.orEmpty())
            } else model
            cameraInfo.model = model

            // The insert runs on localIOScope inside viewLifeCycleScope.
            appViewModel.insertCameraInfo(cameraInfo)
        }
    }

}
