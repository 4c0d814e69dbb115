/*
 * Hosts the signed-in main screen: a navigation host with a bottom bar, a side drawer, and screen
 * and wake locks driven by playback. On first start and on every new intent, checkUser reads the
 * stored user on the IO scope, fills in analytics and the Sentry scope, then hands control to
 * CheckUserNavigation on the main scope; initNavigation later builds the helpers, observers and
 * nav controller. The observers on the view models and on VendorManager LiveData reset each value
 * after handling it, and drive token recovery, audio focus, wake locks, error snackbars and
 * session expiry. A drawer tap only records a code in drawerCLick, and the navigation or logout
 * dialog runs once the drawer has finished closing. The intent extras APP_PAGE and POSITION pick
 * the tab, and tabPosition holds the tab until setTabPos consumes it.
 */
package com.zalmevex.xsafesdk.ui.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.work.WorkManager
import app.avatar.AvatarConfig
import app.avatar.ColorGenerator
import app.avatar.LetterIcon
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.analytics.NotificationAnalytics
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.ActivityHomeBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.dialog.AppQuitDialog
import com.zalmevex.xsafesdk.ui.dialog.LogoutConfirmationDialog
import com.zalmevex.xsafesdk.ui.dialog.SessionExpiryBottomSheet
import com.zalmevex.xsafesdk.ui.receiver.registerTimeZoneReceiver
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver
import com.zalmevex.xsafesdk.utils.BluetoothHandler
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.ImageCache
import com.zalmevex.xsafesdk.utils.RealTimeDatabase
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.getTodayTitle
import com.zalmevex.xsafesdk.utils.isFragmentInBackStack
import com.zalmevex.xsafesdk.utils.isToday
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeLaunchOnCreate
import com.zalmevex.xsafesdk.utils.safeLaunchOnResume
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.versionName
import com.zalmevex.xsafesdk.utils.videoUtility.VideoUtility
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import events.EventHub
import events.EventPayload
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.camera.data.AppContextHolder
import app.event.BreadcrumbLogger
import tracking.CoachMarkInfo
import java.io.File
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    private val viewModel: CameraViewModel by viewModels()
    private val videoViewModel: VideosViewModel by viewModels()
    internal val accountViewModel: AccountViewModel by viewModels()
    private val cameraAddViewModel: CameraAddViewModel by viewModels()
    /**
     * Set in onCreate and nulled in onDestroy; every view access goes through safe calls, so a
     * late callback after destroy does nothing instead of crashing.
     */
    private var mBinding: ActivityHomeBinding? = null
    private var navController: NavController? = null
    /**
     * Created lazily in initPowerLock and dropped in onDestroy after releasePowerLock, so the lock
     * is never left held when the reference goes away.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var bluetoothHandler: BluetoothHandler? = null
    private var timeZoneBroadCastReceiver: BroadcastReceiver? = null
    /**
     * Last visibility passed to showBtmNavigation; null until the first call, in which case
     * onSaveInstanceState stores false.
     */
    private var isShow: Boolean? = null
    /**
     * Tab index that setTabPos selects next; the routing code sets 1 for videos and 2 for account,
     * and setTabPos resets it to 0 after use, so a later call falls back to the first tab.
     */
    private var tabPosition: Int = 0

    /**
     * Keeps the screen on and holds the partial wake lock while something plays. On Android P and
     * newer the lock expires after 30 * 60 * 1000 = 1,800,000 ms (30 minutes); older versions hold
     * it until release. Nothing is acquired when the lock is already held or was never created.
     */
    private fun acquirePowerLock() {
        keepScreenOn(true)
        if (wakeLock?.isHeld == false) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                wakeLock?.acquire(30 * 60 * 1000L)
            } else {
                wakeLock?.acquire()
            }
        }
    }

    /**
     * Releases only when held, because WakeLock.release on a lock that is not held throws; this
     * lets onPause and onDestroy both call it without harm.
     */
    private fun releasePowerLock() {
        keepScreenOn(false)
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
    }

    /**
     * Creates the wake lock only once, even though initView can run again after a restore, and on
     * Android P and newer lets the window draw into the short-edge display cutout.
     */
    private fun initPowerLock() {
        if (wakeLock == null) {
            wakeLock =
                ContextCompat.getSystemService(applicationContext, PowerManager::class.java)
                    ?.newWakeLock(
                        PowerManager.ON_AFTER_RELEASE or PowerManager.PARTIAL_WAKE_LOCK,
                        "Cam_Viewer_WAKELOCK:Tag"
                    )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window?.attributes?.let { layoutParams ->
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    /**
     * Registers every lifecycle-bound observer. Each handler posts null (or false) back after
     * acting, because LiveData redelivers its latest value to a new observer, for example after
     * recreate, and the same token or error would otherwise be handled twice. An empty token is
     * still cleared but is not forwarded to recoverTokenUpdate.
     */
    private fun initObserver() {

        viewModel.recoverableToken.observe(this@HomeActivity) { token ->
            token?.let {
                if (it.isNotEmpty()) {
                    appViewModel.recoverTokenUpdate(it)
                }
                viewModel.recoverableToken.postValue(null)
            }
        }

        cameraAddViewModel.recoverableToken.observe(this@HomeActivity) { token ->
            token?.let {
                if (it.isNotEmpty()) {
                    appViewModel.recoverTokenUpdate(it)
                }
                cameraAddViewModel.recoverableToken.postValue(null)
            }
        }

        accountViewModel.recoverableToken.observe(this@HomeActivity) { token ->
            token?.let {
                if (it.isNotEmpty()) {
                    appViewModel.recoverTokenUpdate(it)
                }
                accountViewModel.recoverableToken.postValue(null)
            }
        }

        // Audio focus and the power lock follow device playback only while videoPlaying is exactly
        // false; null does not match, so devicePlaying = true with videoPlaying never set changes
        // nothing.
        viewModel.devicePlaying.observe(this@HomeActivity) { isPlaying ->
            isPlaying?.let {
                if (videoViewModel.videoPlaying.value == false) {
                    handleFocus(it)
                    handlePowerLock(it)
                }
            }
        }

        // The mirror of the device observer: video playback controls focus and locks only while
        // devicePlaying is exactly false, so neither source can release what the other still
        // needs.
        videoViewModel.videoPlaying.observe(this@HomeActivity) { isPlaying ->
            isPlaying?.let {
                if (viewModel.devicePlaying.value == false) {
                    handleFocus(it)
                    handlePowerLock(it)
                }
            }
        }

        viewModel.updateAudioFlow.observe(this@HomeActivity) { data ->
            data?.let {
                bluetoothHandler?.updateAudio()
                viewModel.updateAudioFlow.postValue(null)
            }
        }

        // A vendor logout signals session expiry. The flag is reset to false before the sheet is
        // shown so that it fires once, and it is ignored while a drawer selection is waiting for
        // the drawer to close.
        VendorManager.getLogoutLiveData(DeviceType.EZVIZ).observe(this@HomeActivity) {
            if (it == true) {
                VendorManager.getLogoutLiveData(DeviceType.EZVIZ).postValue(false)

                if (drawerCLick == null) {
                    showSessionExpiry()
                }
            }

        }

        VendorManager.postNetworkLiveData(DeviceType.EZVIZ).observe(this@HomeActivity) {
            if (it == true) {
                handleSocketError()
                VendorManager.postNetworkLiveData(DeviceType.EZVIZ).postValue(null)
            }
        }

        // The loader is hidden before the fatal snackbar so that both are not left on screen
        // together.
        VendorManager.postFetalLiveData().observe(this@HomeActivity) {
            if (it == true) {
                handleLoader(false)
                handleFetalError()
                VendorManager.postFetalLiveData().postValue(null)
            }
        }

        VendorManager.postRecoveryToken().observe(this@HomeActivity) { token ->
            token?.let {
                if (it.isNotEmpty()) {
                    appViewModel.recoverTokenUpdate(it)
                }
                VendorManager.postRecoveryToken().postValue(null)
            }
        }

        // Login data reaches updateEzData only when its ezviz part is present, but the value is
        // cleared in either case.
        VendorManager.postLoginData().observe(this@HomeActivity) {
            it?.let {
                if (it.ezviz != null)
                    appViewModel.updateEzData(it)
                VendorManager.postLoginData().postValue(null)
            }
        }

    }

    /**
     * The handler is initialised at once, but its receiver is registered 300 ms later on the main
     * scope.
     */
    private fun initBluetoothReceiver() {
        bluetoothHandler = BluetoothHandler(this).apply { init() }
        lifecycleScope.launch(localMainScope) {
            delay(300)
            bluetoothHandler?.registerReceiver()
        }
    }

    /**
     * Unregister failures are swallowed so that onDestroy can finish its remaining teardown; the
     * handler is dropped either way.
     */
    private fun releaseBluetoothHandler() {
        try {
            bluetoothHandler?.unregisterReceiver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bluetoothHandler = null
    }

    /**
     * Requests audio focus only when the utility reports that it lacks it, which avoids repeat
     * requests on every playing update; stopping abandons focus unconditionally.
     */
    private fun handleFocus(isPlaying: Boolean) {
        if (isPlaying) {
            if (mVideoUtility?.hasAudioFocus() == false) {
                mVideoUtility?.requestAudioFocus()
            }
        } else {
            mVideoUtility?.abandonAudioFocus()
        }
    }


    private fun handlePowerLock(isPlaying: Boolean) {
        if (isPlaying) {
            acquirePowerLock()
        } else {
            releasePowerLock()
        }
    }

    /**
     * Matches one exact deep-link string, maps it to the account page value and tab position 2 for
     * setTabPos, and ignores every other string.
     */
    private fun handleDeepLinkNav(deepLink: String) {
        if (deepLink == "https://www.cameras.example/account") {
            viewModel.navigationPageValue.postValue("ACCOUNT_TAB")
            tabPosition = 2
        }
    }
    /**
     * The flag is set on the root view, so it lasts only while that view is attached.
     */
    private fun keepScreenOn(isOn: Boolean) = mBinding?.root?.run { keepScreenOn = isOn }

    internal var mVideoUtility: VideoUtility? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        EventHub.post("ORIENTATION", EventPayload(newConfig.orientation, 1))
    }

    /**
     * Only inflates the layout and starts checkUser; navigation and observers are set up later,
     * when initNavigation is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
        AnalyticsTracker.screenName = "home"
        checkUser(intent)
    }

    /**
     * Re-runs the user check with isNewIntent = true, so the routing step can treat a new intent
     * differently from a cold start.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        checkUser(newIntent, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("IS_BTM_SHOWN", isShow ?: false)
        super.onSaveInstanceState(outState)
    }

    /**
     * Restored state is reused only when the camera list and the device data both survived in the
     * view models; otherwise the activity is relaunched as a fresh task so that the data loads
     * again. A missing key counts as the bar being shown.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (viewModel.cameraListLiveData.value != null && accountViewModel.myDevicesDataModel.value != null) {
            initNavigation(intent)
            isShow = savedInstanceState.getBoolean("IS_BTM_SHOWN", true)
            showBtmNavigation(isShow == true)
        } else {
            startActivity(Intent.makeRestartActivityTask(this.componentName))
        }
    }

    /**
     * Re-acquires the locks dropped in onPause when either source is still playing, and rebuilds
     * the drawer text and listeners on every resume so that name or theme changes show up.
     */
    override fun onResume() {
        if ((videoViewModel.videoPlaying.value == true) || viewModel.devicePlaying.value == true) {
            acquirePowerLock()
        }
        initDrawer()
        setUpMenuClickListeners()
        super.onResume()
    }

    override fun onPause() {
        releasePowerLock()
        super.onPause()
    }

    /**
     * Teardown cancels all WorkManager work, unregisters the time-zone receiver, clears the
     * realtime database and image cache, and releases video, power and bluetooth resources. It
     * also resets the vendor for the device type from CommonUtils before the binding and lock
     * references are dropped.
     */
    override fun onDestroy() {
        navController?.removeOnDestinationChangedListener(destinationChangeListener())
        WorkManager.getInstance(this).cancelAllWork()
        timeZoneBroadCastReceiver?.let { safeUnregisterReceiver(it) }
        timeZoneBroadCastReceiver = null
        navController = null
        RealTimeDatabase.onDestroy()
        ImageCache.clear(applicationContext)
        mVideoUtility?.onDestroyUtility()
        releasePowerLock()
        releaseBluetoothHandler()
        VendorManager.reset(CommonUtils.initDeviceType())
        mBinding = null
        wakeLock = null
        super.onDestroy()
    }


    /**
     * Runs on the IO scope because reading the stored user and the vendor setup happen off the
     * main thread. The status bar icons are dark unless the saved UI mode is night.
     */
    private  fun checkUser(localIntent: Intent, isNewIntent: Boolean = false) {
        lifecycleScope.launch(localIOScope) {
            val windowInsetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController.isAppearanceLightStatusBars =
                appViewModel.getUIMode() != MODE_NIGHT_YES

            VendorManager.initializeVendor(DeviceType.EZVIZ, application)

            // The stored user string is parsed as JSON into LoginData and its surveillance part is
            // kept. An empty string gives null, and so does a parse failure, which is also written
            // with code 400 to a log file in the app's documents directory. With a null user the
            // analytics id becomes "".
            val encUser = appViewModel.getEncryptUser()
            val userData : ApiData? = if (encUser.isNotEmpty()) {
                    val appContext = applicationContext
                    try {
                        Gson().fromJson(encUser, LoginData::class.java)?.surveillance
                    } catch (e: Exception) {
                        BreadcrumbLogger.logMessage(
                            buildString {
                                append("User Info error")
                                append("\n\n")
                                append(e.message)
                            },
                            400,
                            file = File(
                                appContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                                "encryption_debug.log"
                            )
                        )
                        null
                    }
            } else {
                null
            }
            val (versionName, appName) = appViewModel.getUserPhoneName()
            AnalyticsTracker.userId = userData?.accountId ?: ""
            AnalyticsTracker.appName = appName
            AnalyticsTracker.appVersion = versionName
            Sentry.configureScope(CoachMarkInfo(0, userData?.accountId, null))
            // Switches to the main scope because CheckUserNavigation works with the activity and
            // its fragments.
            withContext(localMainScope) {
                CheckUserNavigation(userData, this@HomeActivity, isNewIntent, localIntent).navigate()
            }
        }
    }

    private fun handleFetalError() {
        clearFlagNotTouch()
        CustomSnackBar.showFetalError(this@HomeActivity)
    }

    /**
     * The snackbar action pops back to home and requests a data refresh; if connectivity returns
     * first, the listener dismisses the snackbar without running the action.
     */
    private fun handleSocketError() {
        clearFlagNotTouch()
        val snackBar = CustomSnackBar.showNetworkError(this@HomeActivity) {
            navController?.popBackStack(R.id.homeFragment, false)
            viewModel.refreshData.postValue(true)
        }
        internetDialog?.connectivityListener = { isConnected ->
            if (isConnected) {
                snackBar.dismiss()
            }
        }
    }

    /**
     * True while the account screen is in its navigation sub-state; back press leaves that state
     * before it offers to quit.
     */
    private var isNavigationUi: Boolean = false

    /**
     * Slides the bar down by its own height over 1000 ms.
     */
    private fun hideBottomNavigationView(view: BottomNavigationView) {
        view.animate()
            .translationY(view.height.toFloat())
            .setDuration(1000)
            .setUpdateListener { view.visibility = View.GONE }
            .start()
    }

    private fun showBottomNavigationView(view: BottomNavigationView) {
        view.animate()
            .translationY(0f)
            .setDuration(1000)
            .setUpdateListener { view.visibility = View.VISIBLE }
            .start()
    }

    /**
     * Called from initNavigation. It creates the power lock, observers, bluetooth handler and
     * video utility, and fetches the app config; a time-zone change triggers
     * deleteAsTimeZoneChanged on the app view model.
     */
    private  fun initView() {
        initPowerLock()
        initObserver()
        initBluetoothReceiver()
        mVideoUtility = VideoUtility(this)
        CameraSDKUtil.createShortCuts(this@HomeActivity)
        mVideoUtility?.init()
        logUserInfo()

        accountViewModel.fetchAppConfig()
        timeZoneBroadCastReceiver = registerTimeZoneReceiver() {
            appViewModel.deleteAsTimeZoneChanged()
        }
    }

    /**
     * Parses the stored user the same way checkUser does, but reports it through setUserDetails
     * and then runs the daily notification summary on the same IO coroutine.
     */
    private fun logUserInfo() {
        lifecycleScope.launch(localIOScope) {

            val encUser = appViewModel.getEncryptUser()
            val userData : ApiData? = if (encUser.isNotEmpty()) {
               val appContext = applicationContext
               try {
                    Gson().fromJson(encUser, LoginData::class.java)?.surveillance
                } catch (e: Exception) {
                    BreadcrumbLogger.logMessage(
                        buildString {
                            append("User Info error")
                            append("\n\n")
                            append(e.message)
                        },
                        400,
                        file = File(
                            appContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                            "encryption_debug.log"
                        )
                    )
                    null
                }
            } else {
                null
            }
            val (versionName,appName) = appViewModel.getUserPhoneName()
            AnalyticsTracker.setUserDetails(userData?.accountId ?: "", appName, versionName)
            logNotificationsCount()
        }
    }

    /**
     * The first run (stored time 0) only records the current time. After that, the counters are
     * logged once the stored day is no longer today. For example, a last log yesterday sends
     * yesterday's and today's date titles with all counts, then saves the time and resets the
     * counters, so later calls the same day do nothing.
     */
    private suspend fun logNotificationsCount() {
        val lastLogTime = appViewModel.getLastLogTime()
        if (lastLogTime == 0L) {
            appViewModel.setLastLogTime(System.currentTimeMillis())
        } else if (!lastLogTime.isToday) {
            val received = appViewModel.getNotificationsReceivedCount()
            val opened = appViewModel.getNotificationsOpenedCount().toString()
            val loggedOff = appViewModel.getOfflineNotificationsCount().toString()
            val loginFailed = appViewModel.getNotificationFailedCount().toString()
            val notificationReceived = received.toString()
            val currentTime = System.currentTimeMillis()
            val previousDate = lastLogTime.getTodayTitle()
            val currentDate = currentTime.getTodayTitle()
            NotificationAnalytics.logNotificationsCount(
                notificationReceived,
                opened,
                loggedOff,
                previousDate,
                currentDate,
                loginFailed
            )
            appViewModel.setLastLogTime(currentTime)
            appViewModel.resetNotificationsCounter()
        }

    }


    /**
     * Runs initView at once and defers navigation setup into a lifecycle-safe block. The vendor
     * logout flag is set to null first, so a stale true cannot open the session sheet, and
     * ERROR_MESSAGE is removed after it is shown so that handling the intent again does not repeat
     * it.
     */
    internal fun initNavigation(intent: Intent?) {
        initView()
        lifecycle.safeLaunchOnCreate {
            VendorManager.getLogoutLiveData(DeviceType.EZVIZ).postValue(null)
            setUpNavigation(intent)
            intent?.getStringExtra("ERROR_MESSAGE")?.also {
                CustomSnackBar.showApiError(this@HomeActivity, it)
                intent.removeExtra("ERROR_MESSAGE")
            }
            setUpNavListener()
            handleOnBackPressed()
        }
    }


    /**
     * Reselecting the videos tab posts a scroll request instead of rebuilding that screen.
     */
    private fun setUpNavListener() {
        mBinding?.bottomNavView?.setOnItemReselectedListener { item ->
            when (item.itemId) {
                R.id.videosFragment -> {
                    viewModel.isReselectedScroll.postValue(true)
                }
            }
        }
    }

    /**
     * navController stays null if fragNavHost is not a NavHostFragment, and every later call on it
     * is then skipped.
     */
    private fun setUpNavigation(intent: Intent?) {
        navController =
            (supportFragmentManager.findFragmentById(R.id.fragNavHost) as? NavHostFragment)?.navController
        setUpWithNavController()
        handleIntentNavigation(intent)
    }

    /**
     * Binds the bottom bar to the controller, consumes long presses on each item so they do
     * nothing, and registers the destination listener.
     */
    private fun setUpWithNavController() {
        navController?.also { mBinding?.bottomNavView?.setupWithNavController(it) }
        mBinding?.bottomNavView?.menu?.also {
            repeat(it.size()) { pos ->
                val menuItem = it.getItem(pos)
                // Long presses on the bottom navigation items are consumed without action
                mBinding?.bottomNavView?.findViewById<View>(menuItem.itemId)
                    ?.setOnLongClickListener {
                        true
                    }

            }
        }
        navController?.addOnDestinationChangedListener(destinationChangeListener())
    }

    /**
     * Back on home or videos asks before quitting. On account it first leaves the navigation
     * sub-state and returns to tab 0. On the force-update screen back is consumed and ignored, and
     * anywhere else it navigates up.
     */
    private fun handleOnBackPressed() {
        addBackPressedCallBack {
            when (navController?.currentDestination?.id) {
                R.id.accountFragment -> {
                    if (isNavigationUi) {
                        setNavigationUi(false)
                        setUpControllerPos(0)
                    } else {
                        showQuitAppConfirmationPopup()
                    }
                }

                R.id.homeFragment -> {
                    showQuitAppConfirmationPopup()
                }

                R.id.videosFragment -> {
                    showQuitAppConfirmationPopup()
                }

                R.id.forceUpdateFragment -> {
                }

                else -> {
                    navController?.navigateUp()
                }
            }
        }
    }

    /**
     * The dialog goes on the nav host's child fragment manager; if that manager is null, the
     * method returns without showing anything. Confirming finishes the activity.
     */
    private fun showQuitAppConfirmationPopup() {
        val appQuitDialog = AppQuitDialog()
        appQuitDialog.listener = { isQuit ->
            if (isQuit) {
                finish()
            }
        }
        supportFragmentManager.findFragmentById(R.id.fragNavHost)?.run {
            if (this is NavHostFragment) {
                appQuitDialog.show(this.safeChildFragmentManager() ?: return, appQuitDialog.tag)
            }
        }

    }

    fun enableDrawerMenu() {
        mBinding?.drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun disableDrawerMenu() {
        mBinding?.drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun isNavigationUi() = isNavigationUi

    /**
     * Pops the back stack down to minus entries and then selects bottom item minus. For example,
     * with 4 entries and minus = 1 it pops 3 times and selects item 1; when minus is larger than
     * the count, repeat runs zero times.
     */
    fun resetNavigation(minus: Int = 0) {
        lifecycle.safeLaunchOnResume {
            val navFragment =
                supportFragmentManager.findFragmentById(R.id.fragNavHost) as? NavHostFragment
            val childCount = navFragment?.safeChildFragmentManager()?.backStackEntryCount ?: 0
            val finalCount = childCount - minus
            repeat(finalCount) {
                navController?.popBackStack()
            }
            navController = navFragment?.navController
            setUpWithNavController()
            setUpControllerPos(minus)
        }
    }

    /**
     * Pops toward fragId once per back-stack entry; once fragId is on top, further pops to it
     * change nothing. Afterwards the first tab is selected, which also triggers handleHomeClick.
     */
    fun resetNavigationWithID(@IdRes fragId: Int = R.id.homeFragment) {
        lifecycle.safeLaunchOnResume {
            val navFragment =
                supportFragmentManager.findFragmentById(R.id.fragNavHost) as? NavHostFragment
            val childCount = navFragment?.safeChildFragmentManager()?.backStackEntryCount ?: 0
            repeat(childCount) {
                navController?.popBackStack(fragId, false)
            }
            navController = navFragment?.navController
            setUpWithNavController()
            setUpControllerPos(0)
        }
    }

    /**
     * Selects the bottom item at pos, or id 0 when there is no such item. Position 0 also runs
     * handleHomeClick.
     */
    private fun setUpControllerPos(pos: Int) {
        mBinding?.bottomNavView?.selectedItemId = mBinding?.bottomNavView?.menu?.getItem(pos)?.itemId ?: 0
        if(pos == 0) {
            handleHomeClick()
        }
    }

    fun checkFragmentInBackstack(@IdRes fragId: Int): Boolean =
        navController?.isFragmentInBackStack(fragId) == true

    fun openDrawerMenu() {
        mBinding?.drawer?.openDrawer(Gravity.START)
    }

    private  fun closeDrawerMenu() {
        mBinding?.drawer?.closeDrawer(Gravity.START, true)
    }

    /**
     * Fills the drawer header from the stored phone and name. The avatar letter is the uppercased
     * first character when the name has at least two characters; otherwise the name is used as is,
     * so a one-letter name keeps its case.
     */
    private  fun initDrawer() {

        mBinding?.miDarkMode?.isChecked = AppCompatDelegate.getDefaultNightMode() == MODE_NIGHT_YES
        lifecycleScope.launch {
            val (mobileNumber,name) = appViewModel.getUserPhoneName()
            mBinding?.tvName?.text = name.ifEmpty { "-" }
            mBinding?.tvRtn?.text = if (mobileNumber.isNotEmpty()) "+91 $mobileNumber" else ""

            val firstChar: String = if (name.length >= 2)
                name.substring(0, 1).uppercase(Locale.getDefault())
            else name

            LetterIcon(AvatarConfig(firstChar).apply {
                textTypeFace = R.font.nunito_regular
                textColorRes = R.color.color_video_recycler
                backgroundColorRes = R.color.color_red
                backgroundGenerator = ColorGenerator()
            }).also {
                mBinding?.bottomText?.text = getString(R.string.app_version, applicationContext.versionName())
                mBinding?.tvName?.text = name
                mBinding?.ncvProfile?.setImageInfo(it)
            }

        }
    }

    /**
     * Each item records a distinct drawerCLick code and closes the drawer; handleNavigation acts
     * on the code only after the close finishes, so navigation never runs under the closing
     * animation.
     */
    private  fun setUpMenuClickListeners() {
        mBinding?.run {
            miFaq.onItemClicked = {
                AnalyticsTracker.trackUserEvent(name = "", section = "sideMenu")
                drawerCLick = 1
                closeDrawerMenu()
            }
            miWhatsNew.onItemClicked = {
                AnalyticsTracker.trackUserEvent(name = "whats_new", section = "sideMenu")
                drawerCLick = 2
                closeDrawerMenu()
            }
            miSupport.onItemClicked = {
                AnalyticsTracker.trackUserEvent(name = "support", section = "sideMenu")
                drawerCLick = 3
                closeDrawerMenu()
            }
            miFeedback.onItemClicked = {
                AnalyticsTracker.trackUserEvent(name = "support", section = "sideMenu")
                drawerCLick = 8
                closeDrawerMenu()
            }
            miChangeLanguage.onItemClicked = {
                AnalyticsTracker.trackUserEvent(name = "language_change", section = "sideMenu")
                drawerCLick = 6
                closeDrawerMenu()
            }
            topCard.setOnClickListener {
                AnalyticsTracker.trackUserEvent(name = "my_profile", section = "sideMenu")
                drawerCLick = 4
                closeDrawerMenu()
            }
            tvLogout.setOnClickListener {
                AnalyticsTracker.trackUserEvent(name = "logout", section = "sideMenu")
                drawerCLick = 5
                closeDrawerMenu()
            }
            miShop.onItemClicked = {
                AnalyticsTracker.trackUserEvent(name = "shop", section = "sideMenu")
                drawerCLick = 7
                closeDrawerMenu()
            }
            // The checked value is ignored, and the next mode comes from the current default:
            // night becomes day, while day or unspecified becomes night. The choice is saved and
            // the activity is recreated to apply it.
            miDarkMode.setOnCheckedChangeListener { _, _ ->
                when (AppCompatDelegate.getDefaultNightMode()) {
                    MODE_NIGHT_YES -> {
                        AnalyticsTracker.trackUserEvent(name = "theme", section = "sideMenu", category = "Light")
                        AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
                        appViewModel.setUIMode(MODE_NIGHT_NO)
                    }

                    MODE_NIGHT_NO -> {
                        AnalyticsTracker.trackUserEvent(name = "theme", section = "sideMenu", category = "Dark")
                        AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
                        appViewModel.setUIMode(MODE_NIGHT_YES)
                    }

                    MODE_NIGHT_UNSPECIFIED -> {
                        AnalyticsTracker.trackUserEvent(name = "theme", section = "sideMenu", category = "Dark")
                        AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
                        appViewModel.setUIMode(MODE_NIGHT_YES)
                    }
                }
                delegate.applyDayNight()

                recreate()
            }

            // Opening the drawer clears any pending code, so only a tap made during this opening
            // is acted on when it closes.
            drawer.setDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                }

                override fun onDrawerOpened(drawerView: View) {
                    drawerCLick = null
                    AnalyticsTracker.trackUserEvent(name = "sideMenuOpened", section = "sideMenu")
                }

                override fun onDrawerClosed(drawerView: View) {
                    handleNavigation()
                }

                override fun onDrawerStateChanged(newState: Int) {
                }
            })

        }

    }

    private var drawerCLick: Int? = null

    /**
     * Dispatches the pending drawer code and clears it first, so a second close does nothing. Each
     * navigation passes homeFragment as the source together with its action; code 8 also resets
     * the feedback state and tags before the form opens, and code 5 opens the logout dialog.
     */
    private fun handleNavigation() {
        when (drawerCLick) {
            1 -> {
                drawerCLick = null
                findNavController(mBinding?.fragNavHost?.id ?: 0)
                    .safeNavigate(R.id.homeFragment, R.id.action_homeFragment_to_FaqFragment)
            }

            2 -> {
                drawerCLick = null
                findNavController(mBinding?.fragNavHost?.id ?: 0)
                    .safeNavigate(R.id.homeFragment, R.id.action_homeFragment_to_releaseNotesFragment)
            }

            3 -> {
                drawerCLick = null
                findNavController(mBinding?.fragNavHost?.id ?: 0)
                    .safeNavigate(R.id.homeFragment, R.id.action_homeFragment_to_supportFragment)
            }

            8 -> {
                drawerCLick = null
                accountViewModel.feedbackSubmitLivedata.postValue(DataState.Init)
                accountViewModel.resetTags()
                findNavController(mBinding?.fragNavHost?.id ?: 0)
                    .safeNavigate(R.id.homeFragment, R.id.action_homeFragment_to_FeedbackFormFragment)
            }
            4 -> {
                drawerCLick = null
                findNavController(mBinding?.fragNavHost?.id ?: 0)
                    .safeNavigate(R.id.homeFragment, R.id.action_homeFragment_to_profileFragment)
            }

            5 -> {
                drawerCLick = null
                showLogoutDialog()
            }

            6 -> {
                drawerCLick = null
                findNavController(mBinding?.fragNavHost?.id ?: 0)
                    .safeNavigate(R.id.homeFragment, R.id.action_homeFragment_to_languageFragment)
            }

            7 -> {
                drawerCLick = null
                findNavController(mBinding?.fragNavHost?.id ?: 0)
                    .safeNavigate(R.id.homeFragment, R.id.action_homeFragment_to_shopFragment)
            }

            else -> {
            }
        }


    }

    /**
     * Refreshes the drawer name, phone and avatar after a profile change, using the same letter
     * rule as initDrawer but without the version text.
     */
    fun updateNameForMenu() {
        lifecycleScope.launch {
            val (mobileNumber,name) = appViewModel.getUserPhoneName()
            mBinding?.tvName?.text = name.ifEmpty { "-" }
            mBinding?.tvRtn?.text = if (mobileNumber.isNotEmpty()) "+91 $mobileNumber" else ""

            val firstChar: String = if (name.length >= 2)
                name.substring(0, 1).uppercase(Locale.getDefault())
            else name

            LetterIcon(AvatarConfig(firstChar).apply {
                textTypeFace = R.font.nunito_regular
                textColorRes = R.color.color_video_recycler
                backgroundColorRes = R.color.color_red
                backgroundGenerator = ColorGenerator()
            }).also {
                mBinding?.ncvProfile?.setImageInfo(it)
            }
        }
    }

    /**
     * Animates only when the requested visibility differs from the current one; otherwise it just
     * sets the visibility.
     */
    fun showBtmNavigation(isShow: Boolean) {
        this.isShow = isShow
        val visibility = if (isShow) View.VISIBLE else View.GONE
        if (visibility == mBinding?.bottomNavView?.visibility) {
            mBinding?.bottomNavView?.visibility = visibility
        } else {
            if (isShow) {
                mBinding?.bottomNavView?.let { showBottomNavigationView(it) }
            } else {
                mBinding?.bottomNavView?.let { hideBottomNavigationView(it) }
            }
        }
    }

    /**
     * A NOTIFICATION flag records the notification open. APP_PAGE is posted for the screens to act
     * on, and tabPosition changes only when POSITION is present, so without it the earlier value
     * stays.
     */
    private  fun handleIntentNavigation(intent: Intent?) {

        if(intent?.getBooleanExtra("NOTIFICATION", false) == true) {
            handleNotificationOpen(intent)
        }


        intent?.getStringExtra("APP_PAGE")?.let {
            viewModel.navigationPageValue.postValue(it)
            if (intent.hasExtra("POSITION")) {
                tabPosition = intent.getIntExtra("POSITION", 0)
            }
        }
    }

    /**
     * The opened count rises on every notification open, but the open event is sent at most once
     * per day, when the last recorded open is not today.
     */
    private fun handleNotificationOpen(intent: Intent) {
        val cameraSerial = intent.getStringExtra("CAMERA_SERIAL_NUMBER").orEmpty()
        lifecycleScope.launch(localIOScope) {
            val lastOpenNotification = appViewModel.getLastOpenNotification()
            appViewModel.setNotificationsOpenedCount()
            if (!lastOpenNotification.isToday) {
                val time = Calendar.getInstance().timeInMillis
                appViewModel.setLastOpenNotification(time)
                NotificationAnalytics.logNotificationEvent(time, cameraSerial, "Notification opened")
            }
        }
    }

    /**
     * Clicks home, then account, then home again, so that the last click is a fresh selection of
     * home even when home was already selected, since clicking an already selected item counts as
     * a reselect.
     */
    private fun handleHomeClick() {
        mBinding?.bottomNavView?.findViewById<View>(R.id.homeFragment)?.performClick()
        mBinding?.bottomNavView?.findViewById<View>(R.id.accountFragment)?.performClick()
        mBinding?.bottomNavView?.findViewById<View>(R.id.homeFragment)?.performClick()
    }

    /**
     * Without APP_PAGE the intent is treated as a deep link from the home screen. VIDEO_TAB pops
     * to videos if it is in the stack, or else to home, then routes with position 1; when videos
     * is already showing, it only asks for a scroll. Any unknown page returns to home before
     * routing.
     */
    internal fun handleNavigation(newIntent: Intent?) {
        newIntent ?: return
        if(!newIntent.hasExtra("APP_PAGE")) {
            navController?.popBackStack(R.id.homeFragment, false)
            navController?.handleDeepLink(newIntent)
            return
        }
        val appPage = newIntent.getStringExtra("APP_PAGE")
        when (appPage) {
            "VIDEO_TAB" -> {
                if (navController?.currentDestination?.id != R.id.videosFragment) {
                    if (navController?.currentDestination?.id != R.id.homeFragment) {
                        if (checkFragmentInBackstack(R.id.videosFragment)) {
                            navController?.popBackStack(R.id.videosFragment, false)
                        } else {
                            navController?.popBackStack(R.id.homeFragment, false)
                        }
                    }
                    newIntent.putExtra("POSITION", 1)
                    handleIntentNavigation(newIntent)
                } else {
                    viewModel.isReselectedScroll.postValue(true)
                }
            }

            "ACCOUNT_TAB" -> {
                if (navController?.currentDestination?.id != R.id.accountFragment) {
                    handleAccountScreen(appPage, newIntent)
                }
            }
            "SEE_RENEW" -> {
                when (navController?.currentDestination?.id) {
                    R.id.accountFragment -> {
                        accountViewModel.navigationLink.postValue(appPage)
                    }

                    R.id.homeFragment -> {
                        handleIntentNavigation(newIntent)
                    }

                    else -> {
                        handleAccountScreen(appPage, newIntent)
                    }
                }
            }
            else -> {
                if (navController?.currentDestination?.id != R.id.homeFragment) {
                    navController?.popBackStack(R.id.homeFragment, false)
                }
                handleIntentNavigation(newIntent)
            }
        }
    }

    /**
     * If account is anywhere in the back stack, it pops to it and passes the page as a link;
     * otherwise it goes back to home and routes with position 2, so the account tab opens.
     */
    private fun handleAccountScreen(
        appPage: String,
        newIntent: Intent
    ) {
        if (navController?.currentBackStack?.value?.firstOrNull {
                it.destination.id == R.id.accountFragment
            } != null) {
            navController?.popBackStack(R.id.accountFragment, false)
            accountViewModel.navigationLink.postValue(appPage)
        } else {
            navController?.popBackStack(R.id.homeFragment, false)
            newIntent.putExtra("POSITION", 2)
            handleIntentNavigation(newIntent)
        }
    }

    /**
     * The sheet cannot be dismissed, so the user must go through sessionExpired, which clears the
     * data through resetDataLogout.
     */
    private fun showSessionExpiry() {
        val sessionExpiryBottomSheet = SessionExpiryBottomSheet()
        sessionExpiryBottomSheet.isCancelable = false
        sessionExpiryBottomSheet.listner = (object :
            SessionExpiryBottomSheet.SessionExpiryListener {
            override fun sessionExpired() {
                resetDataLogout()
            }
        })
        sessionExpiryBottomSheet.show(supportFragmentManager, sessionExpiryBottomSheet.tag)
    }


    private fun showLogoutDialog() {
        val logoutDialog = LogoutConfirmationDialog()
        logoutDialog.listener = {
            if (it) {
                AnalyticsTracker.trackUserEvent(name = "logout", section = "profile")
                handleLogout()
            }
        }
        logoutDialog.show(supportFragmentManager, logoutDialog.tag)
    }

    /**
     * Each call adds a new observer, and observers are removed on error or completion so that a
     * later logout is not handled by an old one. Success or logout unregisters the push token and
     * clears the log file; the logout task runs on the IO scope once the internet callback fires.
     */
    private fun handleLogout() {
        accountViewModel.logoutLiveDataResponse.observe(this@HomeActivity) {
            it?.let {
                when(it) {
                    is DataState.Error -> {
                        accountViewModel.logoutLiveDataResponse.removeObservers(this)
                        handleLoader(false)
                    }
                    is DataState.Loading -> {
                        handleLoader(true)
                    }
                    is DataState.Logout,is DataState.Success<*> -> {
                        accountViewModel.logoutLiveDataResponse.removeObservers(this)
                        handleUnregister()
                        clearLogFile()
                    }
                    else -> {
                    }
                }
            }
        }
         internetDialog?.internetCallback{
             lifecycleScope.launch(localIOScope) {
                 HomeActivityLogoutTask(this@HomeActivity).execute()
             }
        }
    }
    fun clearLogFile() {
        AppContextHolder.instance?.clearLog()
    }
    /**
     * The unique id and token unregistration run on the IO scope, and the unregister task then
     * runs on the main scope.
     */
    private fun handleUnregister() {
        lifecycleScope.launch(localIOScope) {
            val uniqueId = appViewModel.getUniqueId()
            VendorManager.unRegisterToken(DeviceType.EZVIZ, uniqueId)
            withContext(localMainScope){
                HandleUnregisterTask(this@HomeActivity).execute()
            }
        }
    }

    fun setBottomNavViewSelectedId(@IdRes itemId: Int) {
        mBinding?.bottomNavView?.selectedItemId = itemId
    }

    fun setNavigationUi(isNavigationUi: Boolean) {
        this.isNavigationUi = isNavigationUi
    }

    /**
     * Applies the pending tab, clears the not-touchable window flag and resets the pending tab to
     * 0.
     */
    fun setTabPos() {
        setUpControllerPos(tabPosition)
        clearFlagNotTouch()
        tabPosition = 0
    }
}
