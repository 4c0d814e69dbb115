/*
 * Bottom-sheet dialog that collects a name and a 10-digit mobile number for a new share member.
 * initView runs from onCreateView and sets input types, filters, a +91 prefix drawable and two
 * text listeners. Each listener re-reads both fields and enables Save only when the name is
 * non-empty and the number is exactly 10 characters long. Save builds a checked ShareMemberModel,
 * hands it to memberAdded and hides the sheet, while the cancel icon hides the sheet without a
 * callback. The binding only exists between onCreateView and onDestroyView, so every access goes
 * through the nullable mBinding.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogAddMemberBinding
import com.zalmevex.xsafesdk.model.ShareMemberModel
import com.zalmevex.xsafesdk.utils.NameInputFilter
import com.zalmevex.xsafesdk.utils.NumericOnlyFilter
import com.zalmevex.xsafesdk.utils.customViews.TextDrawable
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.utils.filterOnlyChar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

/**
 * A [BaseDialogFragment] to enter a new member
 */
@AndroidEntryPoint
class AddMemberDialog : Hilt_AddMemberDialog(), View.OnClickListener {
    /**
     * This is null outside the view lifecycle and is cleared in onDestroyView, so the fragment
     * stops referencing the view hierarchy.
     */
    private var mBinding: DialogAddMemberBinding? = null
    /**
     * Set by the host. If it is null, Save still hides the sheet, but the entered member is
     * dropped.
     */
    var memberAdded: ((model: ShareMemberModel) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogAddMemberBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onDestroyView() {
        // The keyboard is hidden before the binding is cleared, because afterwards tilMobile can
        // no longer be reached.
        mBinding?.tilMobile?.hideKeyboard()
        mBinding = null
        super.onDestroyView()
    }

    /**
     * Falls back to empty strings when the binding is gone, so this method never dereferences a
     * null view. The new model is marked checked before it is handed to memberAdded.
     */
    private fun handleSaveContacts() {
        val name = mBinding?.tilName?.getText() ?: ""
        val number = mBinding?.tilMobile?.getText() ?: ""

        val shareMemberModel = ShareMemberModel()
        shareMemberModel.name = name
        shareMemberModel.phone = number
        shareMemberModel.isChecked = true
        memberAdded?.invoke(shareMemberModel)
        // The sheet is hidden only after the callback, so the host receives the member first.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_save -> {
                handleSaveContacts()
            }

            R.id.iv_cancel -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, after initView has already asked the name field to show the
        // keyboard.
        mBinding?.tilMobile?.showKeyboard()
    }

    /**
     * method to enable or disable the save button
     */
    private fun enableButton(userName: String, userNumber: String) {
        // Only the length of the number is checked here; digits are enforced by the mobile field's
        // filters. For example, name "A" with "98765" gives false, while "A" with "9876543210"
        // gives true.
        mBinding?.btnSave?.isEnabled = (userName.isNotEmpty() && userNumber.length == 10)
    }

    /**
     * Mobile-field listener: each change re-evaluates Save using the current name together with
     * the new number.
     */
    private val mobileTextChange = object : TilLayout.OnTilTextListener {
        override fun onDone() {
            super.onDone()
        }

        override fun onTextChanged(s: Editable?) {
            val userName = mBinding?.tilName?.getText() ?: ""
            val userNumber = s?.toString() ?: ""
            enableButton(userName, userNumber)
        }

        override fun onKeyboardDisplayed(isVisible: Boolean) {
            super.onKeyboardDisplayed(isVisible)
        }

        override fun onDrawableEndClicked(isChecked: Boolean?) {
            mBinding?.tilMobile?.resetTil()
        }
    }

    private val userTextChange = object : TilLayout.OnTilTextListener {
        override fun onDone() {
            super.onDone()
        }

        override fun onTextChanged(s: Editable?) {
            val userName = s?.toString() ?: ""

            // A name made only of whitespace becomes empty, so Save stays disabled. Any other text
            // is passed through filterOnlyChar.
            val name = if (userName.trim().isNotEmpty()) {
                userName.filterOnlyChar()
            } else {
                ""
            }

            // The cleaned name is written back into the field, and Save is judged on that cleaned
            // value rather than on the raw text.
            mBinding?.tilName?.setText = name
            val userNumber = mBinding?.tilMobile?.getText() ?: ""
            enableButton(name, userNumber)
        }

        override fun onKeyboardDisplayed(isVisible: Boolean) {
            super.onKeyboardDisplayed(isVisible)
        }

        override fun onDrawableEndClicked(isChecked: Boolean?) {
            mBinding?.tilName?.resetTil()
        }
    }

    /**
     * method to init the views declared in xml file
     */
    private fun initView() {
        mBinding?.clickHandler = this
        mBinding?.tilName?.showKeyboard()

        //mobile number input
        mBinding?.tilMobile?.setInputType(InputType.TYPE_CLASS_NUMBER)
        // With no context, no drawable is created, and null is passed to setTextDrawable.
        val textDrawable = context?.let { TextDrawable(it) }
        textDrawable?.text = "+91    "
        textDrawable?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        mBinding?.tilMobile?.setTextDrawable(textDrawable)

        // LengthFilter(10) caps input at exactly the length enableButton requires, so the length
        // check can only pass when the field is full.
        mBinding?.tilMobile?.setFilters(
            arrayOf<InputFilter>(
                LengthFilter(10),
                NumericOnlyFilter()
            )
        )

        //alpha text input
        mBinding?.tilName?.setInputType(
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        )
        // Names are capped at 20 characters and further restricted by NameInputFilter.
        val lengthFilter = LengthFilter(20)
        mBinding?.tilName?.setFilters(arrayOf<InputFilter>(lengthFilter, NameInputFilter()))
        // Both listeners call enableButton, so Save reflects edits made in either field.
        mBinding?.tilMobile?.textChangedListener = mobileTextChange
        mBinding?.tilName?.textChangedListener = userTextChange
    }
}
