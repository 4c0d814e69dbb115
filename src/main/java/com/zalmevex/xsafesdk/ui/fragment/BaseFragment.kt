/*
 * Gives every screen shared startup, navigation and dialog behaviour. When the view is created, a
 * coroutine on the inherited localIOScope context initializes the EZVIZ vendor SDK if it is not
 * ready yet, then switches to localMainScope and calls the onVendorInit hook on the UI thread.
 * Each resume sets the host activity's bottom navigation and binds the vendor SDK to the
 * application again. Logout and cancel dialogs go through safeChildFragmentManager. Navigation
 * results pass between screens through saved state handles on the back stack.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.dialog.CancelGeneralProcessDialog
import com.zalmevex.xsafesdk.ui.dialog.SessionExpiryBottomSheet
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseFragment : FragmentBaseStructure() {

    /**
     * HomeFragment and ForceUpdateFragment never trigger vendor initialization. Other screens
     * initialize it only when VendorManager reports that EZVIZ is not initialized yet.
     */
    private suspend fun handleVendorInit() {
        if (this is HomeFragment || this is ForceUpdateFragment) {
            return
        }

        if (!VendorManager.isVendorInitialized(DeviceType.EZVIZ)) {
            initializeSDK()
        }
    }

    private suspend fun initializeSDK() {
        // With no activity there is no application context, so initialization is skipped. The
        // check runs again the next time a view is created.
        val ctx = activity?.application ?: return
        VendorManager.initializeVendor(DeviceType.EZVIZ, ctx)
    }

    /**
     * This hook runs after the vendor check finishes, whether initialization happened, was skipped
     * or was already done.
     */
    open fun onVendorInit() {
        //would be overridden in required cases
    }

    private fun showSessionExpiry() {
        val sheet = SessionExpiryBottomSheet().apply {
            isCancelable = false
            // Because the sheet cannot be cancelled, the user has to go through this listener,
            // which asks the hosting BaseActivity to clear data and log out.
            listner = (object : SessionExpiryBottomSheet.SessionExpiryListener {
                override fun sessionExpired() {
                    (this@BaseFragment.activity as? BaseActivity)?.resetDataLogout()
                }
            })
        }
        // If no fragment manager is returned, the sheet is not shown.
        safeChildFragmentManager()?.let { sheet.show(it, sheet.tag) }
    }

    val deviceSettingFragment: DeviceSettingsFragment?
        get() = parentFragment as? DeviceSettingsFragment
    val devicesSharingFragment: DevicesSharingFragment?
        get() = parentFragment as? DevicesSharingFragment
    val homeActivity: HomeActivity?
        get() = activity as? HomeActivity
    /**
     * This looks at the grandparent rather than the parent, and gives null when that fragment is
     * not a DeviceShareBaseFragment.
     */
    val deviceShareBaseFragment: DeviceShareBaseFragment?
        get() = parentFragment?.parentFragment as? DeviceShareBaseFragment

    override fun onResume() {
        super.onResume()
        // Only these three screens show the bottom navigation. Every other subclass hides it on
        // resume.
        val isShowBTMNav =
            this is HomeFragment || this is AccountFragment || this is VideoFragment
        homeActivity?.showBtmNavigation(isShowBTMNav)
        // When there is no activity, the elvis return skips only this call, because the bottom
        // navigation was already updated above.
        VendorManager.setApplication(
            DeviceType.EZVIZ, activity?.application ?: return
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vendorInitCheck()
    }


    /**
     * handles vendor init containing functions
     */
    private fun vendorInitCheck() {
        // The coroutine is tied to lifecycleScope, so it is cancelled if the fragment is destroyed
        // while the vendor is initializing.
        lifecycleScope.launch(localIOScope) {
            handleVendorInit()
            withContext(localMainScope) {
                activity?.runOnUiThread { onVendorInit() }
            }
        }
    }

    fun launchCancelDialog() {
        val dialog = CancelGeneralProcessDialog.getInstance(
            R.string.cancel_this_process,
            R.string.cancel_process_msg,
            R.string.don_t_cancel,
            R.string.yes_cancel_this_process
        ).apply {
            listener = {
                if (it) (this@BaseFragment.activity as? HomeActivity)?.resetNavigation()
            }
        }
        safeChildFragmentManager()?.let { dialog.show(it, dialog.tag) }
    }


    /**
     * This reads from the current entry, while setNavigationResult writes to the previous one. For
     * example, screen B sets "k", goes back, and screen A observes "k" here.
     */
    fun Fragment.getNavigationResult(key: String) =
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(key)

    /**
     * Use this method to set your navigation result to pass back
     * @param result Any? your result object to pass back to previous fragment
     * @param key String? a unique identifier for your result
     */

    fun Fragment.setNavigationResult(result: Any?, key: String) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
    }


    /**
     * Use this method to reset your navigation result
     *
     * @param key String? a unique identifier for your result
     */
    fun Fragment.resetResultValue(key: String) {
        // The key stays with a null value, so observers receive null instead of losing the entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.set(key, null)
    }


    /**
     * Use this method to remove a value saved on navigation controller
     * @param key String? a unique identifier for your result
     */

    fun Fragment.removeKeyResult(key: String) {
        findNavController().previousBackStackEntry?.savedStateHandle?.remove<Any>(key)
    }


    fun OnBoardingToolBar.updateToolBar(
        progress: Int,
        isBackEnabled: Boolean,
        isShow: Boolean,
        max: Int = 8
    ) {
        // The maximum is set before the progress, so the progress is measured against the new max.
        // By default, a progress of 4 shows as half of 8.
        progressMax = max
        updateProgress(progress)
        isBackEnabled(isBackEnabled)
        showToolbar(isShow)
    }

    fun updateToolBarShare(progress: Int, isBackEnabled: Boolean, isShow: Boolean) {
        // This does nothing when the grandparent fragment is not a DeviceShareBaseFragment.
        deviceShareBaseFragment?.run {
            updateProgress(progress)
            isBackEnabled(isBackEnabled)
            showToolbar(isShow)
        }
    }


    fun isActive(listener: () -> Unit) {
        // Unlike the version with no arguments, this one does not check whether the lifecycle has
        // reached DESTROYED.
        if (isVisible && !isDetached && !isHidden) listener()
    }

    fun isActive() = isVisible && !isDetached && !isHidden && lifecycle.currentState != Lifecycle.State.DESTROYED

    // Screens read it in both forms.
    @get:JvmName("isActiveNow")
    val isActive: Boolean
        get() = isActive()
// show logout fragment bottom sheet and reset in callback

    fun resetDataLogout(sessionExpired: Boolean = true) {
        // The default of true shows the expiry sheet first. Passing false logs out straight away.
        if (sessionExpired)
            showSessionExpiry()
        else
            (activity as? BaseActivity)?.resetDataLogout()
    }


}
