/*
 * Bottom sheet that formats a camera's SD card. onVendorInit reads the camera model and SD type
 * from arguments and makes this the binding's click handler. Tapping format waits on
 * internetDialog's callback, then formats on the IO context and switches to the main context to
 * update the activity-scoped CameraViewModel, hide the loader and notify sdFormatListener.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogSdCardBinding
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SdCardDialog : Hilt_SdCardDialog(), View.OnClickListener {

    /**
     * Receives the format result, whether it succeeded or failed.
     */
    var sdFormatListener: ((Boolean) -> Unit)? = null
    private var sdType: Char = ' '
    private var mBinding: DialogSdCardBinding? = null
    internal val viewModel by activityViewModels<CameraViewModel>()
    private var cameraDataModel: CameraDataModel? = null

    private fun handleFormat() {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val success = viewModel.formatSDCard(cameraDataModel?.deviceSerial ?: "", 0)
            withContext(localMainScope) {
                // Posted as true even when success is false, so observers learn only that an
                // attempt finished.
                viewModel.sdCardFormatted.postValue(true)
                handleLoader(false)
                sdFormatListener?.invoke(success)
                // On failure the sheet stays open with the loader already hidden.
                if (success) {
                    dismiss()
                }
            }
        }
    }

    private fun initSdStatus() {
        mBinding?.isFormat = true
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // The safe cast leaves the model null when the parcelable is absent or of another type.
        cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
        // Only null arguments give a space; a bundle without the key returns getChar's default.
        sdType = arguments?.getChar("SD_TYPE") ?: ' '
        initSdStatus()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_done -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.iv_cancel -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.tv_format -> {
                // Formatting starts only inside this callback and only while isActive holds; a
                // null internetDialog means nothing happens.
                internetDialog?.internetCallback {
                    if (isActive) {
                        handleFormat()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSdCardBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Releases the inflated views; later binding accesses are null-safe and become no-ops.
        mBinding = null
        super.onDestroyView()
    }

    override fun onVendorInit() {
        initView()
    }

}
