/*
 * Shows a bottom sheet offering an optional app update. The inflated binding gets this fragment as
 * its click handler and a days-left value from the activity-scoped AccountViewModel. Its buttons
 * either start the update through an InAppUpdateHelper or dismiss the sheet. The helper and the
 * binding live from initView until onDestroyView, which releases both.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogOptionalUpdateBinding
import com.zalmevex.xsafesdk.utils.InAppUpdateHelper
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OptionalUpdateDialog : Hilt_OptionalUpdateDialog(), View.OnClickListener {

    private var appUpdateHelper: InAppUpdateHelper? = null

    private var mBinding: DialogOptionalUpdateBinding? = null

    private val viewModel: AccountViewModel by activityViewModels()

    var closeListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogOptionalUpdateBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {

        // Null when the fragment has no host activity, in which case the update button does
        // nothing.
        appUpdateHelper = activity?.let { InAppUpdateHelper(it) }

        // The layout sends its button clicks to onClick through this handler.
        mBinding?.clickHandler = this
        mBinding?.daysLeft = viewModel.inAppUpdateDaysLeft()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_cancel, R.id.btn_later -> {
                // For both cancel and later, the listener runs before the sheet is hidden.
                closeListener?.invoke()
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.btn_now -> {
                handleDownloading()
            }
        }
    }

    private fun handleDownloading() {
        appUpdateHelper?.startUpdate()
    }

    override fun onDestroyView() {
        mBinding = null

        appUpdateHelper?.onDestroy()
        appUpdateHelper = null

        super.onDestroyView()
    }
}
