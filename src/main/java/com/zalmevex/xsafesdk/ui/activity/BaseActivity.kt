/*
 * Base activity that gives every screen shared setup and helpers. On create it registers the
 * application with the vendor SDK as EZVIZ, creates an internet dialog and initializes the
 * AppViewModel. Outside the splash screen it also keeps the dialog's connected flag in step with a
 * NetworkLiveData. Subclasses use its helpers to read stored user JSON, build a lasting device id,
 * show or hide a loader, track screen names and log out. Logout starts on the IO dispatcher, then
 * switches to the main dispatcher to clear notifications, shortcuts and view models before opening
 * the login screen.
 */
package com.zalmevex.xsafesdk.ui.activity

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.work.WorkManager
import app.camera.data.AppContextHolder
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.NetworkLiveData
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.EZVIZData
import com.zalmevex.network.model.LoginData
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.ui.dialog.InternetDialog
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.safeLaunchOnCreate
import com.zalmevex.xsafesdk.utils.safeLaunchOnResume
import com.zalmevex.xsafesdk.viewmodel.AppViewModel
import com.google.gson.Gson
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger

open class BaseActivity :
    AppCompatActivity() {

    /**
     * Coroutines launched with localIOScope or localMainScope report failures here, where they are
     * only printed instead of crashing the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }
    /**
     * Lazy, so the live data is built on first access, which comes from initConnection during
     * onCreate.
     */
    internal val connectionLiveData: NetworkLiveData? by lazy {
        NetworkLiveData(
            this
        )
    }

    val appViewModel: AppViewModel by viewModels()
    val localIOScope = Dispatchers.IO + exceptionHandler
    val localMainScope = Dispatchers.Main + exceptionHandler


    var internetDialog: InternetDialog? = null

    private fun initConnection() {
        // The splash screen gets neither the initial connection state nor the observer.
        if (!((this is SplashScreenActivity))) {
            lifecycleScope.launch(localMainScope) {
                // After a 200 ms delay the dialog gets the current state once; a null or unknown
                // value counts as disconnected because of the == true check.
                delay(200)
                lifecycle.safeLaunchOnCreate {
                    internetDialog?.isConnected = connectionLiveData?.isConnected == true
                }
            }
            initObserver()
        }
    }

    private fun initObserver() {
        // The observer is tied to this activity's lifecycle, and null emissions are skipped.
        connectionLiveData?.observe(this) {
            it?.let {
                internetDialog?.isConnected = it
            }
        }
    }

    internal fun killService() {
        CameraSDKUtil.stopSDKDownloadService(this)
    }

    internal fun launchLoginScreen() {
        startActivity(Intent(this, LoginActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Finishing takes this activity off the back stack, so pressing back from login does not
        // return here.
        finish()
    }

    fun addBackPressedCallBack(onBackPressed: OnBackPressedCallback.() -> Unit) {
        onBackPressedDispatcher.addCallback(this, onBackPressed = onBackPressed)
    }

    /**
     * The stored id wins when it is non-empty. Otherwise the id is built as "<device name with
     * spaces replaced by _>_<ANDROID_ID, or a random UUID if that is null>" and saved. For
     * example, device "Pixel 7" with id "ab12" gives "Pixel_7_ab12", and later calls return that
     * saved value.
     */
    @SuppressLint("HardwareIds")
    suspend fun Context?.getDeviceUniqueID(): String? {
        if (this == null) return null
        var androidId = appViewModel.getUniqueId().takeIf { it.isNotEmpty() }
        if (androidId == null) {
            var deviceID = Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            if (deviceID == null) {
                deviceID = UUID.randomUUID().toString()
            }
            androidId = "${CommonUtils.deviceName.replace(" ", "_")}_${deviceID}"
            appViewModel.setUniqueId(androidId)
            return androidId
        } else {
            return androidId
        }
    }

    /**
     * The reified T picks what is returned from the decoded LoginData: LoginData gives the whole
     * object, ApiData its surveillance part, and EZVIZData its ezviz part. Any other type gives
     * null, and an empty stored string returns null without parsing.
     */
    suspend inline fun <reified T> getUserData(): T? {
        val dataObj = appViewModel.getEncryptUser()
        if (dataObj.isEmpty()) return null
        try {
            val userData = Gson().fromJson(dataObj, LoginData::class.java)
            if (userData != null) {
                return when (T::class) {
                    LoginData::class -> userData as T
                    ApiData::class -> userData.surveillance as T?
                    EZVIZData::class -> userData.ezviz as T?
                    else -> null
                }
            }
        } catch (e: Exception) {
            // A parse failure is written with code 400 to encryption_debug.log in the app's
            // external documents folder, and the method then returns null.
            val filePath = applicationContext?.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS
            )?.path + "/" + "encryption_debug.log"
            var data = "User Info error\n"
            data += "\nError => ${e.message}"
            ErrorLogger.BreadcrumbLogger.logMessage(
                data,
                400,
                logFile = File(filePath)
            )
        }
        return null
    }

    fun handleLoader(show: Boolean) {
        // The try only guards scheduling the block, not the dialog call inside it.
        try {
            lifecycle.safeLaunchOnResume {
                if (show) CommonUtils.showLoadingDialog(this@BaseActivity)
                else CommonUtils.hideLoadingDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // Registration is repeated in onResume, so the vendor SDK is given the application
            // again whenever a screen comes back to the front.
            VendorManager.setApplication(deviceType = DeviceType.EZVIZ, application)
            internetDialog = InternetDialog(supportFragmentManager)
            initConnection()
            appViewModel.init()
            // The holder is filled only once, with the application context; later activities keep
            // the first instance.
            if (AppContextHolder.instance == null) {
                AppContextHolder.instance = AppContextHolder().apply {
                    this.context = application
                }
            }
        } catch (e: BadParcelableException) {
            // If restoring the saved state fails to unparcel, onCreate runs again with no bundle,
            // so the screen starts fresh.
            onCreate(null)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The view model is initialized again when the activity comes back from being stopped.
        appViewModel.init()
    }

    override fun onResume() {
        super.onResume()
        VendorManager.setApplication(deviceType = DeviceType.EZVIZ, application)
    }

    fun resetDataLogout() {
        lifecycleScope.launch(localIOScope) {
            window?.decorView?.let { ViewUtils.hideKeyboard(it) }
            // A 100 ms pause after hiding the keyboard, before the vendor SDK and data store are
            // reset.
            delay(100)
            VendorManager.reset(CommonUtils.initDeviceType())
            appViewModel.clearDataStore()
            val workManager = WorkManager.getInstance(this@BaseActivity)
            workManager.cancelAllWork()
            // Notifications, shortcuts, service stop and navigation run on the main dispatcher.
            withContext(localMainScope) {
                val nm: NotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                nm.cancelAll()

                // ShortcutManager exists only from API 25.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    getSystemService(ShortcutManager::class.java).removeAllDynamicShortcuts()
                }

                killService()
                handleLoader(false)
                // The store is cleared before the login screen starts, so this activity's view
                // models are dropped.
                viewModelStore.clear()
                launchLoginScreen()
            }
        }
    }

    /**
     * The screen name is the destination's label, or its class name when the label is empty; a
     * destination of another kind with no label gives an empty name.
     */
    fun destinationChangeListener(): NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            val className = when (destination) {
                is FragmentNavigator.Destination -> destination.className
                is DialogFragmentNavigator.Destination -> destination.className
                else -> ""
            }
            val label = destination.label?.toString() ?: ""
            AnalyticsTracker.screenName = label.ifEmpty { className }
        }
}
