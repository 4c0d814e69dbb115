/*
 * Shows a confirmation bottom sheet whose title, message and two button labels are string resource
 * ids passed through the fragment arguments. The positive and negative buttons report true or
 * false through listener and then hide the sheet. Closing hides it without any callback. listener
 * is a plain field that the caller sets after getInstance and is not stored in the arguments.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogCancelProcessBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CancelGeneralProcessDialog : Hilt_CancelGeneralProcessDialog(), View.OnClickListener {

    var listener: ((Boolean) -> Unit)? = null
    private var mBinding: DialogCancelProcessBinding? = null

    companion object {

        /**
         * The keys written here must match the ones read in initView. The positive id is stored
         * before the negative id, but each has its own key, so the order does not matter.
         */
        fun getInstance(
            title: Int,
            message: Int,
            negativeBtn: Int,
            positiveBtn: Int
        ): CancelGeneralProcessDialog {
            val sampleDialog = CancelGeneralProcessDialog()
            val args = Bundle()
            args.putInt("TITLE", title)
            args.putInt("MESSAGE", message)
            args.putInt("POS_BTN", positiveBtn)
            args.putInt("NEG_BTN", negativeBtn)
            sampleDialog.arguments = args
            return sampleDialog
        }
    }

    private fun initView() {

        mBinding?.clickHandler = this

        // Bundle.getInt returns 0 for a missing key rather than null, so R.string.empty is used
        // only when arguments itself is null.
        mBinding?.ivError?.setText(arguments?.getInt("TITLE") ?: R.string.empty)
        mBinding?.tvError?.setText(arguments?.getInt("MESSAGE") ?: R.string.empty)
        mBinding?.btnNegative?.setText(arguments?.getInt("NEG_BTN") ?: R.string.empty)
        mBinding?.btnPositive?.setText(arguments?.getInt("POS_BTN") ?: R.string.empty)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCancelProcessBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Close hides the sheet without calling listener, so the caller gets no answer.
            R.id.iv_close -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.btn_negative -> {
                // The listener runs before the sheet starts hiding.
                listener?.invoke(false)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

            }
            R.id.btn_positive -> {
                listener?.invoke(true)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding the destroyed view, and later
        // null-safe calls on it do nothing.
        mBinding = null
        super.onDestroyView()
    }

}
