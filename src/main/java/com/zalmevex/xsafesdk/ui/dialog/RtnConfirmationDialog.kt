/*
 * Shows a bottom sheet asking whether to update the RTN or the mail, picked by the "IS_RTN"
 * argument, and reports a confirm through listener. onCreateView inflates the binding before
 * onVendorInit fills texts and wires buttons; every binding access is null-safe, so without the
 * binding those steps silently do nothing.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogRtnConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RtnConfirmationDialog : Hilt_RtnConfirmationDialog() {

    /**
     * Invoked only with true, from the positive button; cancel hides the sheet without calling it.
     */
    var listener: ((Boolean) -> Unit)? = null
    private var mBinding: DialogRtnConfirmationBinding? = null

    private fun initView() {
        // Only null arguments fall back to true; a bundle lacking the key makes getBoolean return
        // false, choosing the mail wording.
        val isRtn = arguments?.getBoolean("IS_RTN") ?: true

        if (isRtn) {
            mBinding?.tvTitle?.text = getString(R.string.update_rtn_q)
            mBinding?.tvText1?.text = getString(R.string.update_rtn_body)
        } else {
            mBinding?.tvTitle?.text = getString(R.string.update_mail_q)
            mBinding?.tvText1?.text = getString(R.string.update_mail_body)
        }
    }

    private fun clickListener() {
        mBinding?.btnPositive?.setOnClickListener {
            listener?.invoke(true)
            // The callback runs before the sheet is hidden.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        mBinding?.cancel?.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onVendorInit() {
        initView()
        clickListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogRtnConfirmationBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackEvent("pageOpen", "rtnConfirmationDialog")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        AnalyticsTracker.trackEvent("pageLoaded", "rtnConfirmationDialog")
        super.onStart()
    }

}
