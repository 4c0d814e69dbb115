/*
 * Shows a bottom sheet for renaming a camera, prefilled from the CAMERA_NAME argument with the
 * keyboard open. The text field cleans each edit and limits input to 20 characters. The done
 * button is enabled only for a non-empty name that differs from the original. Done, from the
 * button or the keyboard action, passes the field's text to listener and hides the sheet. The
 * binding is created in onCreateView and cleared in onDestroyView.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogUpdateCameraNameBinding
import com.zalmevex.xsafesdk.utils.nameFilter
import com.zalmevex.xsafesdk.utils.oneSpace
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateCameraNameDialog : Hilt_UpdateCameraNameDialog(), View.OnClickListener {

    /**
     * Receives the new name. When it is null, Done only hides the sheet.
     */
    var listener: ((name: String) -> Unit)? = null
    private var mBinding: DialogUpdateCameraNameBinding? = null
    private var cameraSerialNum: String = ""

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {

        val name = arguments?.getString("CAMERA_NAME") ?: ""
        cameraSerialNum = arguments?.getString("CAMERA_SERIAL_NUMBER") ?: ""

        mBinding?.tilLay?.setText = name
        mBinding?.tilLay?.showKeyboard()
        mBinding?.tilLay?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        // This 20-character cap matches the 1..20 length check that enables the done button.
        mBinding?.tilLay?.setFilters(arrayOf(InputFilter.LengthFilter(20)))
        mBinding?.clickHandler = this
        mBinding?.tilLay?.textChangedListener = object : TilLayout.OnTilTextListener {
            override fun onTextChanged(editable: Editable?) {
                // The raw text goes through nameFilter and then oneSpace. A null editable becomes
                // "".
                var processedText = editable?.toString()?.nameFilter()?.oneSpace() ?: ""
                val btnDone: View?
                if (!processedText.contentEquals(editable?.toString())) {
                    mBinding?.tilLay?.setText = processedText
                    btnDone = mBinding?.btnDone
                } else {
                    btnDone = mBinding?.btnDone
                }
                btnDone?.let {
                    // For example, with an original name of "Garage", "Garage" or "" leaves the
                    // button disabled, while "Garage 2" enables it.
                    it.isEnabled = processedText.isNotEmpty() && name != processedText && processedText.length in 1..20
                }
            }

            override fun onKeyboardDisplayed(show: Boolean) {
                super.onKeyboardDisplayed(show)
            }

            override fun onDone() {
                // The keyboard's done action is held to the same rule as the button.
                if (mBinding?.btnDone?.isEnabled == true) {
                    handleDone()
                }
            }

            override fun onDrawableEndClicked(show: Boolean?) {
                // The field's end icon resets the field through resetTil.
                mBinding?.tilLay?.resetTil()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogUpdateCameraNameBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_cancel -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.btn_done -> handleDone()

        }

    }

    private fun handleDone() {
        listener?.let {
            // This reads the field's current text, not the processedText computed in the text
            // listener.
            val name =
                mBinding?.tilLay?.getText() ?: ""
            it.invoke(name)
        }
        // The sheet hides even when no listener is set.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }


}
