/*
 * Edits the display name in a bottom sheet. initView puts the current name into the TilLayout and
 * keeps Done disabled until the trimmed text is not empty and differs from that name. Done, from
 * the button or the keyboard action, passes the trimmed text to the listener and dismisses; Cancel
 * dismisses without calling it. mBinding lives from onCreateView to onDestroyView, and every
 * callback reaches it through ?., so a callback that fires after the view is gone does nothing.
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
import com.zalmevex.xsafesdk.databinding.DialogMyProfileNameBinding
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits the profile's display name, given as "MEMBER_NAME"; Done hands the new name to the
 * listener set with setListener.
 */
@AndroidEntryPoint
class MyProfileNameBottomSheet : Hilt_MyProfileNameBottomSheet(), View.OnClickListener {

    /**
     * Stays null unless setListener is called; handleDone then only dismisses.
     */
    private var listener: ((name: String) -> Unit)? = null
    private var mBinding: DialogMyProfileNameBinding? = null

    fun setListener(listener: (name: String) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogMyProfileNameBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        // A missing argument gives "", so any non-blank entry enables Done.
        val name = arguments?.getString("MEMBER_NAME") ?: ""
        mBinding?.clickHandler = this
        mBinding?.tilLay?.apply {
            setText = name
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            setFilters(arrayOf(InputFilter.LengthFilter(30)))
            textChangedListener = object : TilLayout.OnTilTextListener {
                override fun onTextChanged(s: Editable?) {
                    val newName = s?.toString()?.trim().orEmpty()
                    // Example: with name "Ann", typing " Ann " trims to "Ann", so Done stays off;
                    // "Anna" turns it on.
                    mBinding?.btnDone?.isEnabled = newName.isNotEmpty() && newName != name
                }

                override fun onDone() {
                    // The keyboard action passes the same gate as the button, so a blank or
                    // unchanged name is never sent.
                    if (mBinding?.btnDone?.isEnabled == true) handleDone()
                }

                override fun onDrawableEndClicked(isChecked: Boolean?) {
                    resetTil()
                }
            }
            showKeyboard()
        }
        // Starts disabled because the field holds the original name until the user edits it.
        mBinding?.btnDone?.isEnabled = false
    }

    private fun handleDone() {
        // Trimmed the same way as in onTextChanged, so the sent name is the one that enabled Done.
        listener?.invoke(mBinding?.tilLay?.getText()?.trim().orEmpty())
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_done -> handleDone()
            R.id.cancel -> dismiss()
        }
    }

    override fun onDestroyView() {
        // Cleared so the sheet does not keep the destroyed view; later callbacks then see null.
        mBinding = null
        super.onDestroyView()
    }
}
