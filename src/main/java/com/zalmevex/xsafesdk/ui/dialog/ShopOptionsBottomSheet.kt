/*
 * Shows a bottom sheet offering a prepaid or postpaid shop choice under a rounded app logo, and
 * passes the chosen code to a listener the caller sets. onCreateView only inflates the binding.
 * Setup waits for the base class's onVendorInit hook, which wires clicks and starts the logo load.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogShopOptionsBinding
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView
import com.zalmevex.xsafesdk.utils.loadImageLibRoundCorner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("UseCompatLoadingForDrawables")
@AndroidEntryPoint
class ShopOptionsBottomSheet : Hilt_ShopOptionsBottomSheet(),
    View.OnClickListener {
    private var mBinding: DialogShopOptionsBinding? = null
    var listener: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogShopOptionsBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
        mBinding?.svLogo?.let {
            loadLogo(logoView = it)
        }
    }

    private fun loadLogo(logoView: XsafeShapeView) {
        // Loads the launcher drawable with a corner size of 30, falling back to the error
        // drawable, and the callback puts the result on the logo view.
        loadImageLibRoundCorner(
            view = logoView,
            imageData = R.drawable.ic_app_launcher_new,
            error = R.drawable.ic_today_cover_error_new,
            roundCornerSize = 30,
        ) {
            logoView.setImageDrawable(it)
        }
    }

    override fun onClick(view: View?) {
        // Shop codes passed to the listener: 1 prepaid, 2 postpaid
        when (view?.id) {
            // Each choice reports its code and then hides the sheet; close hides without
            // reporting, and any other id does nothing.
            R.id.cl_prepaid -> {
                listener?.invoke(1)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

            }
            R.id.cl_postpaid -> {
                listener?.invoke(2)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.iv_close -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
