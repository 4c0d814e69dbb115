/*
 * Shows a bottom sheet for one camera with its serial, model, a maskable verification code and
 * firmware versions, plus actions to update firmware or delete the camera. initView reads the
 * camera and a one-character SD type from the fragment arguments and fills the binding. For online
 * cameras it starts a chain: fetch the current firmware on the IO scope, write it to the view on
 * the main scope, then fetch the newest version and compare. Deletion passes through a
 * confirmation sheet and ends in deleteOptionListener, which the host sets, while isUpgradeUI ties
 * the update screen to a refresh in onResume.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogCameraDetailsBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base-class members such as appViewModel, bottomSheetBehavior, handleLoader, the coroutine scopes
 * and internetDialog are inherited; this class adds only camera-specific state and click handling.
 */
internal class CameraDetailDialog : Hilt_CameraDetailDialog(),
    View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses ?. and coroutine
     * results that arrive after the view is gone write nothing.
     */
    private var mBinding: DialogCameraDetailsBinding? = null
    /**
     * Activity-scoped, so deviceDataMap and deleteDeviceLiveData are the same instances other
     * fragments of the activity use.
     */
    private val viewModel: CameraViewModel by activityViewModels()

    private var cameraDataModel: CameraDataModel? = null
    private var cameraSerialNum: String = ""
    private var cameraNo: Int = 0
    private var isUpgradeUI = false
    /**
     * Only the value '0' changes behaviour, in showDeleteDialog; the blank default never matches
     * it.
     */
    private var sdType: Char = ' '
    /**
     * The sheet never deletes the camera itself; deleteDevice invokes this host-supplied callback,
     * and if it is unset deleting only hides the sheet.
     */
    var deleteOptionListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.screenName = "settings"
        AnalyticsTracker.trackPageLoad(
            sourceEvent = "pageOpen",
            sourceCategory = "cameraDetailsDialog",
        )

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCameraDetailsBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad(
            sourceEvent = "pageLoaded",
            sourceCategory = "cameraDetailsDialog",
        )
        super.onStart()
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        // The safe cast turns a missing or differently typed argument into null, and the fallbacks
        // below then give an empty serial and camera number 0.
        cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
        // Bundle.getChar returns the zero char for a missing key rather than null, so the blank
        // fallback applies only when there are no arguments at all.
        sdType = arguments?.getChar("SD_TYPE") ?: ' '
        appViewModel.init()
        cameraSerialNum = cameraDataModel?.deviceSerial ?: ""
        cameraNo = cameraDataModel?.cameraNum ?: 0
        mBinding?.tvSerialVersion?.text = cameraSerialNum
        // An unknown serial gives null device data, and the null model type is passed as is to the
        // title format and the model text.
        val deviceData: DeviceData? = viewModel.deviceDataMap[cameraSerialNum]
        val deviceModelType = deviceData?.ezvizDeviceType
        analyticsValues["eventCategory"] = "settings"
        analyticsValues["eventName"] = "swipe"
        analyticsValues["section"] = "aboutCameraBottomsheet"
        analyticsValues["customValue"] = cameraSerialNum
        initVC()
        mBinding?.tvTitle?.text = getString(R.string.model_name, deviceModelType)
        mBinding?.tvModelVersion?.text = deviceModelType
        mBinding?.clickHandler = this
        // Only an explicit true counts as offline; a null isOffline still starts the firmware
        // lookups, which show the loader.
        if (cameraDataModel?.isOffline == true) {
            mBinding?.isOffline = true
        } else {
            getDeviceFirmwareCurrentVersion()
        }
    }

    private fun initVC() {
        mBinding?.swVc?.setImageCheckIcon(
            R.drawable.ic_eye_closed, R.drawable.ic_eye_open
        )
        // Decrypted once; the listener below captures vCode, so toggling re-masks the same plain
        // value without decrypting again.
        val vCode = EncryptionUtils.decrypt(cameraDataModel?.verificationCode ?: "", false)
        // Starts with true, the value the listener passes when the switch is unchecked, so the
        // first text matches an unchecked switch.
        mBinding?.swVc?.subTitle = viewModel.asteriskGenerator(vCode, true)
        mBinding?.swVc?.checkedChangedListener = { _, isChecked ->
            AnalyticsTracker.trackUserEvent(
                name = if (isChecked) "unhideVerificationCode" else "hideVerificationCode",
                section = "aboutCameraBottomsheet",
                category = cameraSerialNum,
            )
            mBinding?.swVc?.subTitle = viewModel.asteriskGenerator(vCode, !isChecked)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Cancel and done both close by hiding through the bottom sheet behaviour rather than
            // calling dismiss.
            R.id.iv_cancel -> bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            R.id.btn_done -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.tv_update -> {
               updateFirmwareVersion()
            }

            R.id.cl_delete -> {
                showDeleteDialog()
            }
        }
    }

    /**
     * Shows the loader, and showUpgradeFirmwareUI hides it again; status 200 navigates with
     * IS_SUCCESS true, any other status navigates with false.
     */
    private fun  updateFirmwareVersion(){
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val status = viewModel.upgradeStatus(cameraSerialNum)
            withContext(localMainScope) {
                if (status == 200) {
                    showUpgradeFirmwareUI(true)
                } else {
                    showUpgradeFirmwareUI(false)
                }
            }
        }
    }

    private fun showDeleteDialog() {
        // True only for sdType '0' with a loaded, online camera; for example '0' with an offline
        // camera gives the no-SD wording and a plain delete.
        val hasSDCard =
            sdType == '0' && cameraDataModel != null && cameraDataModel?.isOffline == false
        val titleId = R.string.delete_device_title
        val msgId = if (hasSDCard) R.string.delete_device_msg else R.string.delete_device_msg_no_sd
        val negativeId = if (hasSDCard) R.string.delete_negative else R.string.don_t_delete
        val positiveId = if (hasSDCard) R.string.delete_positive else R.string.delete

        val dialogParam = DialogParam(
            getString(titleId),
            getString(msgId),
            null,
            getString(positiveId),
            true
        ).apply {
            negativeBtnText = getString(negativeId)
        }

        GeneralBottomDialog.showDialog(
            safeChildFragmentManager(),
            dialogParam,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                // With an SD card the positive button formats first, and deletion waits for a
                // successful format; without one it deletes at once.
                override fun onButtonClick(dialog: Dialog?) {
                    if (hasSDCard)
                        formatSdCard()
                    else
                        deleteDevice()
                }

                // With an SD card the negative button deletes without formatting; otherwise it
                // only closes the confirmation.
                override fun onNegativeButtonClick(dialog: Dialog?) {
                    if (hasSDCard)
                        deleteDevice()
                    else
                        dialog?.dismiss()
                }
            }
        )
    }

    /**
     * The host callback runs before the sheet is hidden, so it still sees this sheet open.
     */
    private fun deleteDevice() {
        deleteOptionListener?.invoke()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun deleteCameraPositionInPref(deviceSerial: String?) {
        deviceSerial?.let {
            appViewModel.deleteCameraDragPos(it)
        }
    }

    private fun formatSdCard() {
        AnalyticsTracker.trackUserEvent(
            name = "formatSDCardAndDelete",
            section = "deleteOptionBottomsheet",
            category = cameraSerialNum,
        )
        handleLoader(true)
        // The format runs on the IO scope and its result is handled on the main scope; a missing
        // model sends an empty serial.
        viewLifeCycleScope.launch(localIOScope) {
            val response = viewModel.formatSDCard(cameraDataModel?.deviceSerial ?: "", 0)
            withContext(localMainScope) {
                handleLoader(false)
                if (response) {
                    deleteDevice()
                } else {
                    // On failure the camera is not deleted; the error snackbar is shown and this
                    // sheet's own dialog is dismissed.
                    showFormatError()
                    dialog?.dismiss()
                }
            }
        }
    }

    private fun showFormatError() {
        val customSnackBarModel = CustomSnackBarModel().apply {
            drawable = R.drawable.ic_error
            spannableString = SpannableString(getString(R.string.delete_format_sd_error))
            snackBarType = 3
        }
        // The snackbar needs an activity, so if the fragment is already detached the error is not
        // shown.
        activity?.let {
            CustomSnackBar.showSnackBar(it, customSnackBarModel)
        }
    }

    private fun getDeviceFirmwareCurrentVersion() {
        handleLoader(true)
        internetDialog?.internetCallback {
            // The lookup runs inside the inherited connectivity callback and stops here when
            // isActive is false.
            if (!isActive)
                return@internetCallback
            viewLifeCycleScope.launch(localIOScope) {
                val currentFirmVersion = viewModel.getDeviceFirmwareCurrentVersion(cameraSerialNum)
                // Reports the fetched current firmware in the screenName field of the aboutCamera
                // event.
                AnalyticsTracker.trackUserEvent(
                    name = "aboutCamera",
                    section = "device",
                    category = cameraDataModel?.deviceSerial,
                    label = cameraDataModel?.deviceType.blankIfNull(),
                    screenName = currentFirmVersion,
                    referral = "card_arrow"
                )
                withContext(localMainScope) {
                    mBinding?.tvFirmVersion?.text = currentFirmVersion
                }
                // Called only after the current version is written, because the comparison reads
                // it back from tvFirmVersion.
                getDeviceFirmwareNewestVersion()
            }
        }
    }

    private fun getDeviceFirmwareNewestVersion() {
        viewLifeCycleScope.launch(localIOScope) {
            val newFirmVersion = viewModel.getDeviceFirmwareNewVersion(cameraSerialNum)
            withContext(localMainScope) {
                // The loader shown by getDeviceFirmwareCurrentVersion is hidden here, at the end
                // of the two-step chain.
                handleLoader(false)
                val currFirm = mBinding?.tvFirmVersion?.text
                currFirm?.let {
                    // When the two values are equal the update link becomes INVISIBLE and keeps
                    // its layout space; any difference makes it VISIBLE.
                    mBinding?.tvUpdate?.visibility = if (currFirm == newFirmVersion)
                        View.INVISIBLE
                    else
                        View.VISIBLE
                }
            }
        }
    }

    private fun  showUpgradeFirmwareUI(flag: Boolean) {
        // Set before navigating so the next onResume, on returning from the update screen,
        // refetches the firmware version.
        isUpgradeUI = true
        AnalyticsTracker.trackUserEvent(
            name = "updateFirmware",
            section = "device",
            category = cameraDataModel?.deviceSerial,
        )
        handleLoader(false)
        val bundle = Bundle().apply {
            putString("CAMERA_SERIAL_NUMBER", cameraSerialNum)
            putBoolean("IS_SUCCESS", flag)
        }

        // Passes the serial and the success flag to the update screen via the
        // deviceSettingsFragment-to-updateFirmwareFragment action.
        findNavigationController()?.safeNavigate(
            R.id.deviceSettingsFragment,
            R.id.action_deviceSettingsFragment_to_updateFirmwareFragment,
            bundle
        )
    }

    override fun onResume() {
        super.onResume()
        // Returning from the firmware update screen: refresh the shown version
        if (isUpgradeUI) {
            // Reset first so only the first resume after an upgrade navigation triggers a refetch.
            isUpgradeUI = false
            getDeviceFirmwareCurrentVersion()
        }
    }

    override fun onDestroyView() {
        // Resets the shared delete state on every view teardown, so a later observer starts from
        // Init instead of the last result; postValue applies it asynchronously.
        viewModel.deleteDeviceLiveData.postValue(DataState.Init)
        mBinding = null
        super.onDestroyView()
    }
}
