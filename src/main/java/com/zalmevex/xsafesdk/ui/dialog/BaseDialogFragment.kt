/*
 * A base bottom-sheet dialog fragment that opens as a dimmed, cancelable sheet, expands fully once
 * shown, and hides itself rather than resting collapsed. Subclasses get coroutine contexts that
 * print uncaught errors, loader and session-expiry helpers, and an onVendorInit hook that runs on
 * the main thread after the EZVIZ vendor SDK has been initialized on the IO dispatcher. show and
 * onDismiss keep CommonUtils.dialogList in step with the dialogs on screen, so a tag already
 * listed is not shown again. getUserData parses the stored user JSON and returns the part that
 * matches the requested type.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.event.BreadcrumbLogger
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.EZVIZData
import com.zalmevex.network.model.LoginData
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeLaunchOnResume
import com.zalmevex.xsafesdk.utils.safeParentFragmentManager
import com.zalmevex.xsafesdk.viewmodel.AppViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseDialogFragment : BottomSheetDialogFragment() {

    /**
     * Uncaught exceptions from coroutines started with localIOScope or localMainScope are only
     * printed, so a failing launch does not crash the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * These are coroutine contexts, not scopes: pass them to launch or withContext to get the
     * dispatcher together with the printing handler.
     */
    val localIOScope = Dispatchers.IO + exceptionHandler

    val localMainScope = Dispatchers.Main + exceptionHandler

    /**
     * Returns null instead of throwing when the fragment is not hosted in a navigation graph.
     */
    fun findNavigationController(): NavController? {
        return try {
            findNavController()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The cast runs once, on first access, and needs the host activity to be a BaseActivity; the
     * result is then cached.
     */
    val internetDialog: InternetDialog? by lazy {
        (activity as BaseActivity).internetDialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    open var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * The material sheet container only exists once the dialog is showing. If it is missing,
     * nothing is configured and bottomSheetBehavior keeps its old value. Setting the peek height
     * to the sheet's current height makes a collapse land at full size, and the callback turns any
     * collapse into hidden, so the sheet is either expanded or gone.
     */
    private fun onCreateDialogShow(fragment: BaseDialogFragment, di: DialogInterface) {
        val design_bottom_sheet =
            (di as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (design_bottom_sheet == null) {
            return
        }
        val bsheetv = design_bottom_sheet
        fragment.bottomSheetBehavior = BottomSheetBehavior.from(bsheetv)
        fragment.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        fragment.bottomSheetBehavior?.peekHeight = bsheetv.height
        fragment.bottomSheetBehavior?.isDraggable = isDraggable
        fragment.bottomSheetBehavior?.isFitToContents = true
        // Each analytics lookup falls back to the key's own name when analyticsValues has no entry
        // for it.
        AnalyticsTracker.setScreenName(analyticsValues["eventCategory"] ?: "eventCategory")
        fragment.bottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    AnalyticsTracker.trackUserEvent(
                        analyticsValues["eventName"] ?: "eventName",
                        analyticsValues["section"] ?: "section",
                        "dismiss",
                        category = analyticsValues["customValue"],
                    )
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

    }

    /**
     * The keys read are eventCategory, eventName, section and customValue; subclasses fill them
     * before the dialog is shown.
     */
    open var analyticsValues: HashMap<String, String> = hashMapOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val params = dialog.window?.attributes
        // Dims the content behind the sheet to 60 percent.
        params?.dimAmount = 0.6f
        dialog.window?.attributes = params
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.setOnShowListener { di ->
            onCreateDialogShow(this, di)
        }
        return dialog
    }

    /**
     * The sheet cannot be cancelled, so the user has to confirm, which logs out through the host
     * activity. Nothing is shown when no child fragment manager is available.
     */
    private fun showSessionExpiry() {
        val sessionExpiryBottomSheet = SessionExpiryBottomSheet()
        sessionExpiryBottomSheet.isCancelable = false
        sessionExpiryBottomSheet.listner = (object : SessionExpiryBottomSheet.SessionExpiryListener {
            override fun sessionExpired() {
                (activity as? BaseActivity)?.resetDataLogout()
            }
        })
        safeChildFragmentManager()?.let { fm ->
            sessionExpiryBottomSheet.show(fm, sessionExpiryBottomSheet.tag)
        }
    }

    fun resetDataLogout() {
        showSessionExpiry()
    }

    fun handleLoader(show: Boolean) {
        // An invisible dialog never toggles the shared loader, and a visible one does so only
        // while it still has a parent fragment manager.
        if (!isVisible) return

        lifecycle.safeLaunchOnResume {
            activity?.let {
                if (this@BaseDialogFragment.safeParentFragmentManager() != null) {
                    if (show) {
                        CommonUtils.showLoadingDialog(it)
                    } else {
                        CommonUtils.hideLoadingDialog()
                    }
                }
            }
        }
    }

    val viewLifeCycleScope get() = lifecycleScope

    val appViewModel by activityViewModels<AppViewModel>()

    open fun onVendorInit() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The vendor SDK is set up off the main thread, and only then is onVendorInit run on the
        // main thread. lifecycleScope belongs to the fragment, not its view, so this work outlives
        // the view until the fragment is destroyed.
        viewLifeCycleScope.launch(localIOScope) {
            handleVendorInit()
            withContext(localMainScope) {
                onVendorInit()
            }
        }
    }

    private suspend fun handleVendorInit() {
        // OptionalUpdateDialog never triggers vendor initialization.
        if (this is OptionalUpdateDialog) {
            return
        }

        val deviceType = DeviceType.EZVIZ
        if (!VendorManager.isVendorInitialized(deviceType)) {
            initializeSDK()
        }
    }

    private suspend fun initializeSDK() {
        // With no attached activity, initialization is skipped, but onVendorInit is still called
        // afterwards.
        val application = activity?.application ?: return
        val deviceType = DeviceType.EZVIZ
        VendorManager.initializeVendor(deviceType, application)
    }

    override fun onResume() {
        super.onResume()

        // Hands the current application to the vendor manager on every resume, whether or not
        // initialization has finished.
        activity?.application?.let {
            VendorManager.setApplication(DeviceType.EZVIZ, it)
        }
    }

    /**
     Whether the user can drag the bottom sheet.
     */
    var isDraggable = true

    override fun show(manager: FragmentManager, tag: String?) {
        // The tag defaults to the class name. For example, a second show of the same class with a
        // null tag is ignored while the first is still listed. If super.show throws, the tag is
        // removed again so a later call can retry.
        val fragmentTag = tag ?: this::class.java.simpleName

        if (!CommonUtils.dialogList.contains(fragmentTag)) {
            CommonUtils.dialogList.add(fragmentTag)
            try {
                super.show(manager, fragmentTag)
            } catch (e: Exception) {
                CommonUtils.dialogList.remove(fragmentTag)
                e.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Frees the tag so the same dialog can be shown again.
        tag?.let { CommonUtils.dialogList.remove(it) }
        this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun dismiss() {
        // Exceptions thrown while dismissing are printed and ignored.
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val isActive: Boolean
        get() = isVisible && !isDetached && !isHidden

    /**
     * Being inline and reified lets T::class be checked at runtime. It returns the whole
     * LoginData, its surveillance part or its ezviz part, and null for any other T, for an empty
     * stored string or for a failed parse. A parse failure is logged to encryption_debug.log in
     * the app's external documents directory.
     */
    suspend inline fun <reified T> getUserData(): T? {
        val activity = this.activity as? BaseActivity ?: return null
        val mobileNumber = activity.appViewModel.getUserPhoneName().first
        val fcmToken = activity.appViewModel.getFCMToken()
        val userDataEncrypted = activity.appViewModel.getEncryptUser()

        if (userDataEncrypted.isEmpty()) return null
        val applicationContext = activity.applicationContext
        try {
            Gson().fromJson(userDataEncrypted, LoginData::class.java)?.let {
                when {
                    T::class == LoginData::class -> return it as T?
                    T::class == ApiData::class -> return it.surveillance as T?
                    T::class == EZVIZData::class -> return it.ezviz as T?
                    else -> return null
                }
            }
        } catch (e: Exception) {
            BreadcrumbLogger.logMessage(
                "User Info error\n\n" + e.message,
                400,
                file = java.io.File("${
                    applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                }/encryption_debug.log")
            )
        }
        return null
    }

}
