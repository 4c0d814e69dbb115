/*
 * Shows a bottom sheet for editing a Wi-Fi network's password. The WifiInfoModel passed under the
 * "WIFI_INFO" argument fills a masked password field. Pressing done hands the listener a copy
 * carrying the typed password, then hides the sheet. The binding exists only between onCreateView
 * and onDestroyView, so every access to it is null-safe.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.network.wifiUtility.WifiInfoModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogWifiBinding
import com.zalmevex.xsafesdk.utils.AsteriskPasswordTransformationMethod
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WifiUpdateDialog : Hilt_WifiUpdateDialog(), View.OnClickListener {
    private var listener: ((WifiInfoModel) -> Unit)? = null
    private var mBinding: DialogWifiBinding? = null

    private fun initView() {
        updateWifiInfo()
        mBinding?.tilPass?.requestFocus()
        mBinding?.clickHandler = this
        mBinding?.tilPass?.textChangedListener = object : TilLayout.OnTilTextListener {
            override fun onDrawableEndClicked(isChecked: Boolean?) {
                // When isChecked is true, a null transformation shows plain text; when it is false
                // or null, the field masks the text with asterisks.
                mBinding?.tilPass?.setTransformationMethod(
                    if (isChecked == true) null else AsteriskPasswordTransformationMethod())
                // Writes the current text back after switching the transformation, so the field
                // shows it with the new mask.
                mBinding?.tilPass?.setText = mBinding?.tilPass?.getText() ?: ""
            }

            override fun onTextChanged(s: Editable?) {}
        }
        mBinding?.tilPass?.setTransformationMethod(AsteriskPasswordTransformationMethod())
    }

    private fun updateWifiInfo() {
        // If the argument is missing or holds another type, the value becomes null and the field
        // is left empty.
        arguments?.getSerializable("WIFI_INFO")
            .let { it as? WifiInfoModel }
            .let { mBinding?.tilPass?.setText = it?.password ?: "" }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_cancel -> {
                bottomSheetBehavior?.let {
                    it.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            R.id.btn_done -> {
                (arguments?.getSerializable("WIFI_INFO") as? WifiInfoModel)?.let {
                    // The copy keeps every other field of the original model and replaces only the
                    // password.
                    listener?.invoke(it.copy(password = mBinding?.tilPass?.getText() ?: ""))
                }
                bottomSheetBehavior?.let {
                    it.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogWifiBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Once cleared, later mBinding calls do nothing instead of touching a destroyed view.
        mBinding = null
        super.onDestroyView()
    }

    fun getListener(): ((WifiInfoModel) -> Unit)? {
        return listener
    }

    fun setListener(listener: ((WifiInfoModel) -> Unit)?) {
        this.listener = listener
    }

}
