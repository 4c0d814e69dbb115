/*
 * Shows a bottom sheet whose texts, buttons and images come from a DialogParam, and reports user
 * actions to a GeneralBottomDialogListener. showDialog dismisses the instance kept from its
 * previous call, then creates, configures and shows a new one. onCreateView inflates the binding
 * and runs initView, which fills the views and installs the cancel listener. onClick and the
 * cancel listener share isClicked, so a cancel reports onCloseClicked only when it happens outside
 * click handling.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogGeneralBinding
import com.zalmevex.xsafesdk.model.DialogParam
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GeneralBottomDialog : Hilt_GeneralBottomDialog(), View.OnClickListener {

    private var mBinding: DialogGeneralBinding? = null
    private var isClicked = false // keeps the cancel listener from reporting a close while a click is handled
    var dialogParam: DialogParam? = null
    private var listener: GeneralBottomDialogListener? = null

    private fun initView() {
        isClicked = false
        mBinding?.error = dialogParam?.isError
        mBinding?.clickHandler = this

        // Title, subtitle and error texts are set even when empty; only visibility depends on the
        // value, e.g. a subTitle of "" gives GONE.
        mBinding?.title?.text = dialogParam?.title
        mBinding?.subTitle?.visibility =
            if (!dialogParam?.subTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        mBinding?.subTitle?.text = dialogParam?.subTitle

        // error related stuff
        mBinding?.tvError?.visibility =
            if (!dialogParam?.errorTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        mBinding?.tvError?.text = dialogParam?.errorTitle

        //btn stuff
        mBinding?.btnPositive?.text = dialogParam?.btnText
        // With a null or empty negativeBtnText the button's visibility is left untouched, never
        // set to GONE here.
        if (!dialogParam?.negativeBtnText.isNullOrEmpty()) {
            mBinding?.btnNegative?.visibility = View.VISIBLE
            mBinding?.btnNegative?.text = dialogParam?.negativeBtnText
        }
        // custom images
        dialogParam?.errorDrawable?.let {
            mBinding?.ivError?.setImageResource(it.toInt())
        }
        dialogParam?.closeDrawable?.let {
            mBinding?.ivClose?.setImageResource(it.toInt())
        }

        // Cancelling (back press or outside touch) counts as a close, unless it fires while
        // onClick is running.
        dialog?.setOnCancelListener {
            if (!isClicked) {
                listener?.onCloseClicked()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogGeneralBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onClick(view: View?) {
        isClicked = true
        val clickedId = view?.id
        when (clickedId) {
            R.id.iv_close -> {
                listener?.onCloseClicked()
                // Close reports onCloseClicked first, then hides the sheet.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.btn_positive -> listener?.onButtonClick(dialog)
            R.id.btn_negative -> listener?.onNegativeButtonClick(dialog)
        }
        isClicked = false
    }

    interface GeneralBottomDialogListener {
        /**
         * Only onButtonClick must be implemented; close and negative callbacks default to doing
         * nothing.
         */
        fun onCloseClicked() {}
        fun onButtonClick(dialog: Dialog?)
        fun onNegativeButtonClick(dialog: Dialog?) {}
    }

    companion object {
        fun showDialog(
            fragmentManager: FragmentManager?, dialogParam: DialogParam,
            listener: GeneralBottomDialogListener?, gaValues: HashMap<String, String>? = null
        ): GeneralBottomDialog? {
            // Any instance kept from an earlier call is dismissed before a new one is created.
            dialog?.dismiss()
            dialog = GeneralBottomDialog()
            dialog?.dialogParam = dialogParam
            dialog?.listener = listener
            if (gaValues != null) dialog?.analyticsValues?.putAll(gaValues)
            // A null fragmentManager leaves the new dialog unshown, but it is still stored and
            // returned.
            fragmentManager?.run {
                dialog?.show(this, GeneralBottomDialog::class.java.name)
            }
            return dialog
        }

        /**
         * Shared by all calls to showDialog and holds only the most recently created instance.
         */
        private var dialog: GeneralBottomDialog? = null
    }
}
