/*
 * Shows a bottom-sheet dialog with an animated loading image. Its dim layer is nearly transparent,
 * and the user can dismiss it by tapping outside or pressing back.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.ViewLoadingBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class LoadingDialog : Hilt_LoadingDialog() {

    private var binding: ViewLoadingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewLoadingBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }

    private fun initView() {
        // The animation starts as soon as the view is inflated.
        binding?.imgLoading?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.progress_anim
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast requires the base class to return a BottomSheetDialog, otherwise it throws
        // ClassCastException.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            val lp: WindowManager.LayoutParams? = this.window?.attributes
            // FLAG_DIM_BEHIND keeps dimming enabled, while the 0.01 amount makes it almost
            // invisible.
            lp?.dimAmount = 0.01f
            this.window?.attributes = lp
            this.window?.addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            // Outside taps and back both cancel, so the caller cannot assume the dialog stays
            // until it is dismissed.
            this.setCanceledOnTouchOutside(true)
            this.setCancelable(true)
        }

    }
}
