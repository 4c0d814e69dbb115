/*
 * Shows a bottom sheet about camera permission. The only handled interaction is the close icon,
 * which hides the sheet through its behavior. show() creates an instance and displays it, using
 * the class name as the fragment tag.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogCameraPermissionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CameraPermissionDialog : Hilt_CameraPermissionDialog(), View.OnClickListener {

    private var mBinding: DialogCameraPermissionBinding? = null

    companion object {
        fun show(fragmentManger: FragmentManager) {
            CameraPermissionDialog().show(fragmentManger, CameraPermissionDialog::class.java.name)
        }
    }

    private fun initView() {

        // Data binding sends the layout's clicks to onClick.
        mBinding?.clickHandler = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCameraPermissionBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onClick(v: View?) {
        // Clicks from any other view id are ignored.
        if (v?.id == R.id.iv_close) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

    }
    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

}
