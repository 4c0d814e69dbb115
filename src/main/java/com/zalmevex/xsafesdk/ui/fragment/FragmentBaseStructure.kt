/*
 * Base fragment that screens extend to share the host activity's AppViewModel, internet dialog,
 * navigation, loader and coroutine contexts. Stored user data is read as JSON from the activity's
 * view model, parsed with Gson into LoginData and narrowed to the type the caller asks for. If
 * both passes give nothing, the activity's task is restarted. appViewModel.init runs when the view
 * is created and again on each resume, so a fresh screen calls it twice. The loader only toggles
 * while the fragment is visible, and the toggle is deferred to the resumed state.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.EZVIZData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.dialog.InternetDialog
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.generateUniqueId
import com.zalmevex.xsafesdk.utils.keyboardAnimation.KeyboardResize
import com.zalmevex.xsafesdk.utils.safeLaunchOnResume
import com.zalmevex.xsafesdk.utils.safeParentFragmentManager
import com.zalmevex.xsafesdk.viewmodel.AppViewModel
import com.google.gson.Gson
import java.io.File
import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

@StabilityInferred(parameters = 0)
open class FragmentBaseStructure : Fragment() {

    /**
     * Error handler added to both contexts below: an uncaught exception in a coroutine launched
     * with them is only printed by this handler.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
    /**
     * These are contexts, not scopes, so pass them to launch or withContext, for example
     * lifecycleScope.launch(localIOScope), to get the dispatcher together with the printing
     * handler.
     */
    val localIOScope: CoroutineContext = Dispatchers.IO + exceptionHandler
    val localMainScope: CoroutineContext = Dispatchers.Main + exceptionHandler


    /**
     * Returns the dialog only when the host is a BaseActivity; a detached fragment or any other
     * host gives null.
     */
    private fun internetDialogFetch(): InternetDialog? {
        activity ?: return null
        activity.let { act->

            return when(act){
                is BaseActivity -> act.internetDialog
                else -> null
            }
        }
    }

    /**
     * JvmName stops this getter from compiling to the same getInternetDialog() signature as the
     * function below, which would otherwise clash.
     */
    @get:JvmName("internetDialogOrNull")
    val internetDialog: InternetDialog?
        get() = internetDialogFetch()

    // Screens call it in both forms.
    fun getInternetDialog(): InternetDialog? = internetDialog

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * gets this same instance.
     */
    val appViewModel: AppViewModel by activityViewModels()

    /**
     * Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Call it
     * only while a view exists, because viewLifecycleOwner throws otherwise; with no activity
     * nothing is registered.
     */
    fun addBackPressedCallBack(onBackPressed: OnBackPressedCallback.() -> Unit) {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressed = onBackPressed)
    }


    /**
     * findNavController throws when the fragment is not inside a NavHost; that case is printed and
     * becomes null.
     */
    fun findNavigationController(): NavController? {
        return try {
            findNavController()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    // Uses the stored id if there is one, otherwise generates and stores a new one.
    @SuppressLint("HardwareIds")
    suspend fun Context?.getDeviceUniqueID(): String? {
        // The receiver is only checked for null. The new id is generated from the fragment's own
        // context, and if that context is null an empty string is stored, so the next call
        // generates again.
        if (this == null) return null
        val id = appViewModel.getUniqueId()
        if (id.isNotEmpty()) return id
        val newId = this@FragmentBaseStructure.context?.generateUniqueId() ?: ""
        appViewModel.setUniqueId(newId)
        return newId
    }

    /**
     * Inline and reified so T::class can pick the slice: LoginData returns the whole object,
     * ApiData its surveillance field, EZVIZData its ezviz field, and any other type returns null.
     * It reads through the activity's appViewModel, not this fragment's property.
     */
    suspend inline fun <reified T> getUserData(): T? {
        var userData: T? = null
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            // The phone value is used only in the error log message.
            val mobileNumber = baseActivity.appViewModel.getUserPhoneName().first
            val encryptUser = baseActivity.appViewModel.getEncryptUser()
            if (encryptUser.isNotEmpty()) {
                val appContext = baseActivity.applicationContext
                userData = try {
                    // Malformed JSON throws here and is handled by the catch below.
                    val loginData = Gson().fromJson(encryptUser, LoginData::class.java)
                    if (loginData != null) {
                        when (T::class) {
                            LoginData::class -> loginData as T?
                            ApiData::class -> loginData.surveillance as T?
                            EZVIZData::class -> loginData.ezviz as T?
                            else -> null
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val message = buildString {
                        append("User Info error\n\n")
                        append("Mobile Number => ")
                        append(mobileNumber)
                        append("\n\n")
                        append(e.message)
                    }
                    // A parse failure is logged, with the phone value and the exception message,
                    // to encryption_debug.log in the app's external Documents folder.
                    ErrorLogger.logMessage(
                        message,
                        400,
                        logFile = File("${appContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log")
                    )
                    null
                }
            }
        }
        // Second attempt before giving up on the stored user
        if (userData == null) {
            // Repeats the same fetch and parse, looking up the activity and stored values again.
            val retryActivity = activity as? BaseActivity
            if (retryActivity != null) {
                val mobileNumber = retryActivity.appViewModel.getUserPhoneName().first
                val encryptUser = retryActivity.appViewModel.getEncryptUser()
                if (encryptUser.isNotEmpty()) {
                    val appContext = retryActivity.applicationContext
                    userData = try {
                        val loginData = Gson().fromJson(encryptUser, LoginData::class.java)
                        if (loginData != null) {
                            when (T::class) {
                                LoginData::class -> loginData as T?
                                ApiData::class -> loginData.surveillance as T?
                                EZVIZData::class -> loginData.ezviz as T?
                                else -> null
                            }
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val message = buildString {
                            append("User Info error\n\n")
                            append("Mobile Number => ")
                            append(mobileNumber)
                            append("\n\n")
                            append(e.message)
                        }
                        ErrorLogger.logMessage(
                            message,
                            400,
                            logFile = File("${appContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log")
                        )
                        null
                    }
                }
            }
            // Null here covers no BaseActivity host, no stored user, JSON that can't be parsed, or
            // an unsupported T. In each case the task is restarted with the activity's own
            // component as root, and null is still returned.
            if (userData == null) {
                activity?.let { act -> act.startActivity(Intent.makeRestartActivityTask(act.componentName)) }
            }
        }
        return userData
    }


    /**
     * This is the fragment's lifecycleScope, not the view's, so its jobs keep running after the
     * view is gone, until the fragment itself is destroyed.
     */
    val viewLifeCycleScope: LifecycleCoroutineScope
        get() = lifecycleScope


    /**
     * A hidden or not-yet-added fragment returns at once, for hide as well as show. Otherwise the
     * toggle runs through safeLaunchOnResume, and only if a parent fragment manager is still
     * available then. Exceptions thrown while scheduling are printed.
     */
    fun handleLoader(show: Boolean) {
        try {
            if (isVisible.not()) return
            lifecycle.safeLaunchOnResume {
                activity?.let { act ->
                    if (this@FragmentBaseStructure.safeParentFragmentManager() != null) {
                        if (show) CommonUtils.showLoadingDialog(act) else CommonUtils.hideLoadingDialog()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again every time the fragment returns to the foreground.
        appViewModel.init()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts KeyboardResize on the host activity each time a new view is created.
        activity?.let { KeyboardResize.listen(it) }
        appViewModel.init()
    }
}
