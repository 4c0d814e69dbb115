/*
 * Bottom-sheet dialog asking whether to quit the app. Confirm sets quitApp and hides the sheet,
 * while cancel or close only hide it. The choice reaches the host solely through onCancel, which
 * passes quitApp to listener.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogAppQuitBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

/**
 * A [BaseDialogFragment] asking whether to quit the app
 */
@AndroidEntryPoint
class AppQuitDialog : Hilt_AppQuitDialog(), View.OnClickListener {

    private var mBinding: DialogAppQuitBinding? = null
    /**
     * Stays false unless confirm is tapped; it is read in onCancel.
     */
    private var quitApp = false
    var listener:((isClosed:Boolean)->Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogAppQuitBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * The click handler is bound here rather than in onCreateView, so the buttons do nothing until
     * this hook runs.
     */
    override fun onVendorInit() {
        initView()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The listener fires before super.onCancel. If listener is null, the choice is discarded.
        listener?.invoke(quitApp)
        super.onCancel(dialog)
    }
    private fun initView() {
        mBinding?.clickHandler = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.quit_cancel,
            R.id.iv_close-> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.quit_confirm-> {
                quitApp = true
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
