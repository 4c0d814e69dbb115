/*
 * Asks for a camera's verification code in a bottom sheet. initView shows the camera's name, model
 * and serial and limits input to six uppercase characters; the positive button turns on only at
 * exactly six. handleVerify stores the code through cameraViewModel on localIOScope, then on
 * localMainScope updates the camera list, calls the listener and dismisses. The listener is called
 * at most once per show: handleVerify clears it before dismissing, so onDismiss sends null only
 * when the sheet closes some other way.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogCamVcBinding
import com.zalmevex.xsafesdk.utils.AlphaNumericInputFilter
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asks the verification code of the camera passed as "CAMERA_DATA". The code is stored for the
 * camera, then handed to listener; closing the sheet hands on null.
 */
@AndroidEntryPoint
class VerifyCamDialog : Hilt_VerifyCamDialog(), View.OnClickListener {

    /**
     * Set by the caller before the sheet is shown; both handleVerify and onDismiss clear it after
     * calling it.
     */
    var listener: ((code: String?) -> Unit)? = null
    private var mBinding: DialogCamVcBinding? = null
    private var cameraDataModel: CameraDataModel? = null
    /**
     * Activity-scoped, so it is the same view model the activity's other screens use.
     */
    private val cameraViewModel: CameraViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCamVcBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        // as? gives null for a missing or wrong-typed argument; the labels then get null and the
        // serial becomes "".
        cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
        mBinding?.clickHandler = this
        mBinding?.tvCameraName?.text = cameraDataModel?.deviceName
        mBinding?.tvCameraModel?.text = cameraDataModel?.deviceModel
        mBinding?.tvCameraSerial?.text = cameraDataModel?.deviceSerial
        // Starts disabled, because the field is empty.
        mBinding?.btnPositive?.isEnabled = false
        mBinding?.tilVerification?.apply {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
            // The length cap is 6, and InputFilter.AllCaps uppercases whatever gets past the other
            // filters.
            setFilters(arrayOf(InputFilter.LengthFilter(6), AlphaNumericInputFilter(), InputFilter.AllCaps()))
            textChangedListener = object : TilLayout.OnTilTextListener {
                override fun onTextChanged(s: Editable?) {
                    // Exactly six characters after trimming; a null text compares as null, so the
                    // button stays off.
                    mBinding?.btnPositive?.isEnabled = s?.toString()?.trim()?.length == 6
                }

                override fun onDone() {
                    // The keyboard action reuses the button's state, so fewer than six characters
                    // never submit.
                    if (mBinding?.btnPositive?.isEnabled == true) handleVerify()
                }

                override fun onDrawableEndClicked(isChecked: Boolean?) {
                    resetTil()
                }
            }
            showKeyboard()
        }
    }

    /**
     * The code goes into the camera's stored info and the camera list, as the verification screen
     * stores it, before the listener hears of it.
     */
    private fun handleVerify() {
        val code = mBinding?.tilVerification?.getText()?.trim().orEmpty()
        val serial = cameraDataModel?.deviceSerial.orEmpty()
        // Disabled at once, so a second tap or keyboard action cannot start another insert while
        // this one runs.
        mBinding?.btnPositive?.isEnabled = false
        viewLifeCycleScope.launch(localIOScope) {
            // The value insertCamDb returns, not the typed code, is what goes to
            // updateVerificationCode.
            val stored = cameraViewModel.insertCamDb(serial, code)
            withContext(localMainScope) {
                cameraViewModel.updateVerificationCode(listOf(Pair(serial, stored)))
                // Taken and cleared before dismiss, so onDismiss finds null and does not follow
                // the code with null.
                val result = listener
                listener = null
                result?.invoke(code)
                dismiss()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_positive -> handleVerify()
            R.id.iv_close -> dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A sheet closed without a code reports null once.
        listener?.invoke(null)
        // Cleared so that a second dismiss does not report again.
        listener = null
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Released with the view; later callbacks see null through ?..
        mBinding = null
        super.onDestroyView()
    }
}
