/*
 * Builds a dimmed bottom sheet dialog that neither an outside touch nor the back key can cancel.
 * When the dialog is shown, it captures the sheet's BottomSheetBehavior, sets the peek height to
 * the sheet's full height and turns off dragging. Subclasses get coroutine contexts whose uncaught
 * exceptions are printed, not rethrown, and a loader toggle tied to the lifecycle. show, dismiss
 * and the navigation lookup catch their exceptions, so callers need no guards.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.safeLaunchOnResume
import com.zalmevex.xsafesdk.utils.safeParentFragmentManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

/**
 * Base bottom sheet dialog with coroutine helpers, navigation, and safe dismiss.
 */
open class BaseDialogNCFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only in the show listener set up in onCreateDialog, so it stays null until the
     * dialog is first shown.
     */
    open var bottomSheetBehavior: BottomSheetBehavior<View>? = null


    /**
     * Prints uncaught coroutine exceptions instead of letting them crash the app; it is added to
     * both contexts below.
     */
    private val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(
        key = CoroutineExceptionHandler) , CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * The host activity must be a BaseActivity, or the first access fails the cast; the result is
     * cached after that.
     */
    val internetDialog : InternetDialog? by lazy {
        (activity as BaseActivity).internetDialog
    }

    /**
     * These are contexts rather than scopes, meant to be passed to launch or withContext.
     */
    val localIOScope: CoroutineContext = Dispatchers.IO + exceptionHandler

    val localMainScope: CoroutineContext = Dispatchers.Main + exceptionHandler

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun findNavigationController(): NavController? {
        return try {
            findNavController()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getTheme(): Int {
        return com.zalmevex.xsafesdk.R.style.BottomSheetDialogTheme
    }

    /**
     * Reading this before the view exists or after it is destroyed throws, because
     * viewLifecycleOwner is unavailable then.
     */
    val viewLifeCycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    fun handleLoader(show: Boolean) {
        // Calls made while the fragment is not visible are dropped, not queued.
        if(!isVisible) return
        lifecycle.safeLaunchOnResume {
            (activity)?.let { activity ->
                safeParentFragmentManager()?.let {
                    if(show) CommonUtils.showLoadingDialog(activity)
                    else CommonUtils.hideLoadingDialog()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog : BottomSheetDialog = BottomSheetDialog(requireContext(),theme).apply {
            val layoutParams = window?.attributes
            // The background is dimmed to 60% behind the sheet.
            layoutParams?.dimAmount = 0.6f
            val win = window
            if (win != null && layoutParams != null) {
                win.attributes = layoutParams
            }
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // A back key release returns false and falls to default handling, which
            // setCancelable(false) blocks; every other event, such as a back key press, returns
            // true and is consumed.
            setOnKeyListener { dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent ->
                return@setOnKeyListener !(i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP)
            }
            setOnShowListener {
                val bottomSheetDialog = it as? BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    this@BaseDialogNCFragment.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // Using the measured height as the peek height means the collapsed state shows
                    // the whole sheet.
                    this@BaseDialogNCFragment.bottomSheetBehavior?.peekHeight = bottomSheet.height
                    this@BaseDialogNCFragment.bottomSheetBehavior?.isDraggable = false
                }
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removes the dim flag from the window if the dialog is still referenced after dismissal.
        this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
