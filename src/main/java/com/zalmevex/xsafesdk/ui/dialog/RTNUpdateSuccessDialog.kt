/*
 * Shows a bottom sheet confirming that either the RTN phone number or the email was updated,
 * chosen by the IS_RTN argument, with that value inserted into the body text. The positive button
 * hides the sheet through its behavior, and cancelling reports true to the listener. Page-open and
 * page-loaded analytics events are tracked in onCreate and onStart.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogRtnUpdateSuccessBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RTNUpdateSuccessDialog : Hilt_RTNUpdateSuccessDialog() {

    private var mBinding: DialogRtnUpdateSuccessBinding? = null
    var listener: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogRtnUpdateSuccessBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The true default applies only when arguments is null. A Bundle without the key yields
        // false, which selects the email wording. A missing number or email is shown as an empty
        // string.
        val isRTN = arguments?.getBoolean("IS_RTN") ?: true
        val phoneNumber = arguments?.getString("PHONE_NUMBER").orEmpty()
        val email = arguments?.getString("EMAIL").orEmpty()

        mBinding?.tvTextBody?.text = if (isRTN)
            getString(R.string.rtn_updated_body, phoneNumber)
        else
            getString(R.string.email_updated_body, email)

        mBinding?.tvTextTitle?.text =
            getString(
                if (isRTN) R.string.rtn_updated else R.string.email_updated
            )

        mBinding?.btnPositive?.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Always reports true, and does so before the superclass handles the cancel.
        listener?.invoke(true)
        super.onCancel(dialog)
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "rtnSuccessDialog")
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackPageLoad("pageOpen", "rtnSuccessDialog")
        super.onCreate(savedInstanceState)
    }
}
