/*
 * Shows a bottom sheet with view, share and download choices. It reports the choice to
 * clickListener as the codes 1, 2 and 3, then hides the sheet. The cancel icon hides the sheet
 * without calling the listener.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogInvoiceBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class InvoiceDialog : Hilt_InvoiceDialog(), View.OnClickListener {

    private var mBinding: DialogInvoiceBinding? = null
    /**
     * Receives 1 for view, 2 for share and 3 for download.
     */
    var clickListener: ((Int) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogInvoiceBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * The click handler is bound in this base-class hook rather than in onCreateView.
     */
    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_view -> {
                clickListener?.invoke(1)
                // The listener is called before the sheet is hidden.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.cl_share -> {
                clickListener?.invoke(2)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.cl_download -> {
                clickListener?.invoke(3)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            // Cancel only hides the sheet and reports nothing.
            R.id.iv_cancel -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
