/*
 * Shows a bottom-sheet dialog that asks the user to confirm logging out. The cancel and confirm
 * buttons only hide the sheet, and confirm also sets the logout flag first. The caller learns the
 * choice only through listener, which is called from onCancel with that flag. Page-open and
 * page-loaded analytics events are sent from onCreate and onStart.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogLogoutConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LogoutConfirmationDialog : Hilt_LogoutConfirmationDialog(), View.OnClickListener {
    private var mBinding: DialogLogoutConfirmationBinding? = null

    var listener: ((Boolean) -> Unit)? = null
    /**
     * Stays false unless confirm was clicked, so closing the sheet any other way reports false.
     */
    var logout = false

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        // Does nothing while the binding is still null, and the binding is set only in
        // onCreateView.
        mBinding?.clickHandler = this
    }

    override fun onCancel(dialog: DialogInterface) {
        // Called before super.onCancel so the caller gets the current flag before the base class
        // handles the cancel.
        listener?.invoke(logout)
        super.onCancel(dialog)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_cancel, R.id.logout_cancel -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.logout_confirm -> {
                // Set before hiding the sheet, so anything run after the sheet hides sees true.
                logout = true
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogLogoutConfirmationBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackPageLoad("pageOpen", "logoutDialog")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        // onStart can run more than once in the dialog's life, so this event may be sent
        // repeatedly.
        AnalyticsTracker.trackPageLoad("pageLoaded", "logoutDialog")
        super.onStart()
    }
}
