/*
 * Lets the user pick a light type from radio buttons in a bottom sheet and passes it to an
 * OptionListener. initView reads IS_SUBSCRIBED, pre-checks the button for the current lightType,
 * and wires close, done and both radio groups. Choices in rgQuality update lightType, and Done
 * sends it through onLightChanged before dismissing. Close hides the sheet and calls onClosed
 * without sending a type.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogInfraredLightBinding
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InfraLightDialog : Hilt_InfraLightDialog(), RadioGroup.OnCheckedChangeListener {
    var isSubscribed = false
    private var mBinding: DialogInfraredLightBinding? = null
    var optionListener: OptionListener? = null
    /**
     * The default 2 pre-checks radioBtn4; set this before the view is created to change the
     * preselection.
     */
    var lightType: Int = 2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogInfraredLightBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onDestroyView() {
        // The binding is cleared with the view; the other methods use null-safe calls on it.
        mBinding = null
        super.onDestroyView()
    }

    private fun initView() {
        // Missing arguments or a missing key both give false.
        isSubscribed = arguments?.getBoolean("IS_SUBSCRIBED", false) ?: false
        mBinding?.isSubscribed = isSubscribed
        // Runs before the group listeners are attached, so this preselection does not call
        // onCheckedChanged or enable Done.
        updateTypeSelection()
        mBinding?.ivClose?.setOnClickListener { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            optionListener?.onClosed()
        }
        mBinding?.btnDone?.setOnClickListener { handleClose() }
        mBinding?.rgQuality?.setOnCheckedChangeListener(this)
        mBinding?.rgSmart?.setOnCheckedChangeListener(this)
    }

    private fun handleClose() {
        optionListener?.onLightChanged(lightType)
        dismiss()
    }


    private fun updateTypeSelection() {
        // Values 0, 1 and 2 map to radioBtn2, radioBtn3 and radioBtn4; any other value checks
        // nothing.
        val id: CompoundButton? = when (lightType) {
            0 -> mBinding?.radioBtn2
            1 -> mBinding?.radioBtn3
            2 -> mBinding?.radioBtn4
            else -> null
        }
        id?.isChecked = true
    }

    override fun onCheckedChanged(radioGroup: RadioGroup?, radioId: Int) {
        if (radioGroup == mBinding?.rgQuality) {
            mBinding?.btnDone?.isEnabled = true
            // radio_btn1 and radio_btn2 both give 0, and any id other than radio_btn1, radio_btn2
            // or radio_btn3 gives 2, e.g. radio_btn4 gives 2.
            lightType = when (radioId) {
                R.id.radio_btn1 -> 0
                R.id.radio_btn2 -> 0
                R.id.radio_btn3 -> 1
                else -> 2
            }
        } else if (radioGroup == mBinding?.rgSmart && radioId == R.id.radio_btn5) {
            mBinding?.btnDone?.isEnabled = false
            activity?.run {
                CustomSnackBar.showRenew(
                    this, dialog?.window?.decorView
                )
            }
        }
    }

    interface OptionListener {
        fun onLightChanged(lightType: Int)
        fun onClosed()
    }
}
