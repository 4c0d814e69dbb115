/*
 * Shows a bottom sheet with light-off and light-on sections, an OK button and a cancel button.
 * Expanding either section pushes the sheet to its expanded state so that the section fits. OK and
 * cancel both only hide the sheet.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zalmevex.xsafesdk.databinding.DialogDeviceStatesBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LightStatesDialog : Hilt_LightStatesDialog() {

    private var mBinding: DialogDeviceStatesBinding? = null

    companion object {

        /**
         * Does nothing when fragmentManager is null. The class name is used as the fragment tag.
         */
        fun showDialog(fragmentManager: FragmentManager?) {
            val dialog = LightStatesDialog()
            dialog.also {
                if (fragmentManager != null)
                    it.show(fragmentManager, (LightStatesDialog::class.java).name)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogDeviceStatesBinding.inflate(inflater, container, false)
        // The listeners are wired before the view is returned, so they are in place before the
        // first layout.
        initView()
        return mBinding?.root
    }

    override fun onDestroyView() {
        // The binding is released before super runs, so the dialog keeps no views after they are
        // destroyed.
        mBinding = null
        super.onDestroyView()
    }

    private fun initView() {

        // Both sections set the state to STATE_EXPANDED on every expand or collapse event, in
        // either direction.
        mBinding?.llLightOff?.expandCollapseListener = {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        mBinding?.llLightOn?.expandCollapseListener = {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        mBinding?.btnOk?.setOnClickListener {
            onOkClicked(it)
        }

        mBinding?.cancel?.setOnClickListener {
            onCancelClicked(it)
        }

    }

    private fun handleExpandCollapse() {

    }

    /**
     * OK and cancel behave the same. Neither reports anything to a caller.
     */
    private fun onOkClicked(view: View) {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun onCancelClicked(view: View) {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
