/*
 * Shows a full-screen loading overlay with a spinning image that the user cannot dismiss, and
 * keeps at most one of them alive through a shared reference in the companion. showDialog creates
 * and shows a loader only while no reference is held, and hideDialog dismisses it, allowing state
 * loss, and then clears the reference so the next showDialog builds a new one. onCreateDialog
 * configures the window, and the binding exists only between onCreateView and onDestroyView. The
 * animation starts in onViewCreated and is cleared before the binding is dropped. Back presses are
 * absorbed both by the dialog's key listener and by a back callback on the host activity.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.ViewLoadingBinding

class CommonLoader: Hilt_CommonLoader() {

    override fun getTheme(): Int {
        return R.style.AppTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog is built first and then adjusted, and the no-title feature is requested
        // before the fragment sets its view as content.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawableResource(R.color.white_transparent_80)
            it.window?.setGravity(Gravity.CENTER)
            // A dim of 0.01 leaves the content behind the overlay almost undimmed.
            it.window?.setDimAmount(0.01F)
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // With cancel and outside-touch both disabled, only hideDialog can close the loader.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.setOnKeyListener(Companion::onDialogKey)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        mBinding = ViewLoadingBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.imgLoading?.clearAnimation()
        mBinding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.imgLoading?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.progress_anim))
        initView()
    }

    private fun initView() {
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and back handling returns to normal.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //Pressing back is not allowed
            }
        })
    }

    /**
     * The binding is non-null only from onCreateView until onDestroyView.
     */
    private var mBinding: ViewLoadingBinding ?= null

    companion object {
        /**
         * While this is non-null, further showDialog calls do nothing.
         */
        private var dialog: CommonLoader?= null
        fun showDialog(fragmentManager: FragmentManager) {
            if(dialog != null) {
                return
            }
            dialog = CommonLoader()
            // The tag is read before the fragment is added, so it is shown with no tag.
            dialog?.show(fragmentManager, dialog?.tag)
        }

        fun hideDialog() {
            try {
                dialog?.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The reference is cleared even when dismissal threw, so a later showDialog is never
            // blocked.
            dialog = null
        }

        // Consumes every key event so the loader cannot be dismissed
        private fun onDialogKey(di: DialogInterface, i: Int, event: KeyEvent?): Boolean {
            // Every branch is empty, so the result is true for any key code and action.
            when (i) {
                KeyEvent.KEYCODE_BACK -> when (event?.action) {
                    KeyEvent.ACTION_DOWN -> {
                    }
                }
            }
            return true
        }
    }
}
