/*
 * Shows a session-expiry dialog in a bottom sheet and logs analytics when it is created and
 * started. Once the view is inflated, initView reads the last RTN update state on the IO scope. It
 * then swaps the dialog texts on the main scope. Pressing OK notifies the listner and dismisses
 * the dialog.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogSessionExpiryBinding
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionExpiryBottomSheet : Hilt_SessionExpiryBottomSheet(), View.OnClickListener {

    /**
     * Null until onCreateView inflates it, so every access uses safe calls and does nothing before
     * then.
     */
    var mBinding: DialogSessionExpiryBinding? = null
    /**
     * Set by the caller; when null, OK only dismisses.
     */
    var listner: SessionExpiryListener? = null
    /**
     * Scoped to the hosting activity, so the state is shared with it.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackEvent("pageOpen", "sessionExpiryDialog")
        super.onCreate(savedInstanceState)
    }

    override fun onVendorInit() {
        initView()
    }

    override fun onStart() {
        AnalyticsTracker.trackEvent("pageLoaded", "sessionExpiryDialog")
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Initialize binding
        mBinding = DialogSessionExpiryBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    private fun initView() {
        // Views may only be changed on the main thread, so the text update is switched back with
        // withContext.
        viewLifeCycleScope.launch(localIOScope) {
            val lastRTNUpdateState = accountViewModel.getLastRTNUpdateState()
            withContext(localMainScope) {
                // After an RTN update the dialog shows the RTN-specific texts
                if (lastRTNUpdateState) {
                    mBinding?.sessionExpiryText?.text = getString(R.string.rtn_update_session_head)
                    mBinding?.loginAgain?.text = getString(R.string.rtn_update_session_body)
                }
            }
        }
        // Set at once, without waiting for the coroutine, so OK works while the lookup is still
        // running.
        mBinding?.clickHandler = this
    }

    override fun onClick(v: View?) {
        // Any id other than btn_ok is ignored.
        when (v?.id) {
            R.id.btn_ok -> {
                listner?.sessionExpired()
                dismiss()
            }
        }
    }

    interface SessionExpiryListener {
        fun sessionExpired()
    }
}
