/*
 * Shows a bottom-sheet dialog with the device chosen earlier, taking its name and large image from
 * the activity-scoped CameraAddViewModel, and lets the user start QR scanning. Starting a scan
 * checks camera permission. If it is held, the dialog navigates to the scanner and dismisses
 * itself. Otherwise it requests the permission, and the result callback either navigates or offers
 * a settings shortcut. The binding exists only between onCreateView and onDestroyView, so every
 * access to it uses a safe call.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogLocateQrcDetailBinding
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.showDialog
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LocateQRCDetailDialog : Hilt_LocateQRCDetailDialog(),
    View.OnClickListener, ActivityResultCallback<Map<String, Boolean>> {
    private var mBinding: DialogLocateQrcDetailBinding? = null
    private val viewModel: CameraAddViewModel by activityViewModels()
    private var deviceModel: DeviceData? = null

    /**
     * Assigned in onCreate. Until then it is null, and the safe call in handleCamera skips the
     * launch.
     */
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null

    private fun handleCamera() {
        if (CommonUtils.checkPermission(context, arrayListOf(Manifest.permission.CAMERA))) {
            navigateNextScreen()
        } else {
            requestPermissionReq?.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    private fun initView() {
        // Read once when the view is created, so later changes to the view model's device are not
        // shown here.
        deviceModel = viewModel.deviceDataModel.value
        mBinding?.title?.text = deviceModel?.deviceName
        loadImageUrl()
        mBinding?.clickHandler = this
    }

    private fun loadImageUrl() {
        mBinding?.ivDevice.loadImageLib(deviceModel?.cameraImageLarge)
    }

    private fun navigateNextScreen() {
        findNavigationController()?.safeNavigate(
            R.id.locateQRCDetailDialog,
            R.id.action_locateQRCDetailDialog_to_QRScannerFragment
        )
        // Runs even when no navigation controller is found, so the sheet closes either way.
        dismiss()
    }

    private fun showPermError() {
        safeChildFragmentManager()?.showDialog(
            title = getString(R.string.camera_permission_title),
            message = getString(R.string.camera_permission_msg),
            btnText = getString(R.string.camera_go_to_permission),
            isError = false,
            onPositiveClick = { activity?.launchSettings() }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                // Close hides the sheet through its behavior, while back calls dismiss directly.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.iv_back -> {
                dismiss()
            }

            R.id.btn_start_scan -> {
                handleCamera()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate because launchers must be registered before the
        // fragment reaches the started state.
        requestPermissionReq = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), this
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogLocateQrcDetailBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Cleared so the view tree is not kept after it is destroyed.
        mBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        initView()
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // This is true only when every returned permission is granted. For example, {CAMERA=false}
        // gives false.
        val isGranted = result.values.all { it }
        if (result.keys.contains(Manifest.permission.CAMERA)) {
            if (isGranted) navigateNextScreen()
            else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showPermError()
            }
        }
    }
}
