/*
 * Runs the app's launch screen, where a MotionLayout transition plays first and the routing starts
 * only after it completes. In onCreate, the saved night mode is applied, or light mode is applied
 * and stored when none exists, and the status-bar appearance is set. Once the transition ends, a
 * device that DevUtils does not report as rooted goes through initHandleUi. On the very first
 * launch it shows SplashFragment; otherwise it calls launchNextActivity. That method reads the
 * stored encrypted user on localIOScope, then on localMainScope either opens LoginActivity or tags
 * Sentry with the account id and resolves a dynamic link into HomeActivity extras.
 */
package com.zalmevex.xsafesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.EZVIZData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.ActivitySplashScreenBinding
import com.zalmevex.xsafesdk.ui.fragment.SplashFragment
import com.zalmevex.xsafesdk.utils.DevUtils
import com.zalmevex.xsafesdk.utils.DynamicLinkWrapper
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import event.CustomFramework
import event.ErrorLogger
import io.sentry.Sentry
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    // Init View Binding
    private var mBinding: ActivitySplashScreenBinding? = null

    // init dynamic link helper
    private val dynamicLinkWrapper = DynamicLinkWrapper()

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint statusBarColor itself,
     * so the flag comes before the colour is assigned.
     */
    private fun handleStatusBarColor() {
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
    }

    private fun initHandleUi() {

        appViewModel.init()

        lifecycleScope.launch {

            // The first-launch flag picks the branch: the first launch shows SplashFragment, and
            // later launches skip it and route to login or home. Both calls are switched onto
            // localMainScope because they touch views and start activities.
            if (appViewModel.isInitialLaunch()) {

                withContext(localMainScope) {

                    showSplashFragment()
                }
            } else {

                withContext(localMainScope) {

                    launchNextActivity()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appViewModel.init()

        lifecycleScope.launch {
            val uiMode = appViewModel.getUIMode()

            // Int.MIN_VALUE is handled as "no stored mode": light mode is applied and saved, so
            // every later launch takes the else branch.
            if (uiMode == Int.MIN_VALUE) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                appViewModel.setUIMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                // Set the desired UI mode
                AppCompatDelegate.setDefaultNightMode(uiMode)
            }

            // The status-bar appearance is light for every value except MODE_NIGHT_YES. The
            // first-run sentinel Int.MIN_VALUE also compares unequal, so it gets the light
            // appearance too.
            WindowCompat.getInsetsController(window, window.decorView)
                .isAppearanceLightStatusBars = uiMode != AppCompatDelegate.MODE_NIGHT_YES
        }

        // Init View Binding
        mBinding = (ActivitySplashScreenBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)

        // Root Checking
        mBinding?.motionLayout?.let {
            // startOffset is in milliseconds, so the layout animation starts 5000 ms, or 5
            // seconds, late.
            it.layoutAnimation?.animation?.let { anim ->
                anim.startOffset = 5000
            }
            // The whole launch flow depends on this listener, because rootCheck is called only
            // from onTransitionCompleted.
            it.setTransitionListener(animationListener)
        }
    }

    private fun rootCheck(){
        // Runs after the transition completes. Only a device that DevUtils does not report as
        // rooted continues to initHandleUi.
        if (DevUtils.checkDeviceRoot(this)) {
            // device is rooted
        } else {
            // device is not rooted
            initHandleUi()
        }
    }

    override fun onDestroy() {
        // The binding is cleared before super.onDestroy so the activity no longer holds the
        // destroyed view hierarchy.
        mBinding = null
        super.onDestroy()
    }

    private val animationListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
        }

        override fun onTransitionChange(
            p0: MotionLayout?,
            p1: Int,
            p2: Int,
            p3: Float,
        ) {
        }

        override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
            rootCheck()
        }

        override fun onTransitionTrigger(
            p0: MotionLayout?,
            p1: Int,
            p2: Boolean,
            p3: Float,
        ) {
        }
    }

    private fun handleDeepLinkHomeActivity() {
        val homeIntent = Intent(this, HomeActivity::class.java)
        // Both callbacks end in launchHomeActivity. On the error path, the intent carries no
        // APP_PAGE or POSITION extras.
        dynamicLinkWrapper.subscribeDynamicLinks(intent, { nextPage ->
            // deep link
            val (page, pos) = when (nextPage) {
                "account" -> "ACCOUNT_TAB" to 2
                "videos" -> "VIDEO_TAB" to 1
                else -> "HOME_TAB" to 0
            }
            // nextPage maps to a tab name and index. For example, "videos" gives VIDEO_TAB and 1,
            // while any value other than "account" or "videos" falls back to HOME_TAB and 0.
            homeIntent.putExtra("APP_PAGE", page)
            homeIntent.putExtra("POSITION", pos)

            launchHomeActivity(homeIntent)
        }, { exception ->
            exception.printStackTrace()
            launchHomeActivity(homeIntent)
        },)
    }

    private fun launchLoginActivity() {

        // Move To LoginActivity
        val startApp = Intent(this, LoginActivity::class.java)
        startActivity(startApp)
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // finish removes the splash from the back stack, so pressing Back on the next screen does
        // not return here.
        finish()
    }

    private fun launchHomeActivity(homeIntent: Intent) {
        // The keyboard is hidden through the decor view before leaving. This step is skipped when
        // the window or its decor view is null.
        window?.decorView?.let { ViewUtils.hideKeyboard(it) }
        startActivity(homeIntent)
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun launchNextActivity() {
        lifecycleScope.launch(localIOScope) {
            val (mobileNum, _) = appViewModel.getUserPhoneName()
            appViewModel.updateUserInfo()
            // An empty string means there is no stored user and leads to LoginActivity. Any other
            // value is treated as a logged-in user.
            val userData = appViewModel.getEncryptUser()

            withContext(localMainScope) {

                if (userData.isNotEmpty()) {
                    var userAccId: String? = null
                    val token = appViewModel.getFCMToken()
                    try {
                        // Parses the stored JSON as LoginData and keeps only its surveillance
                        // part. A malformed string throws into the catch, and the flow still
                        // continues with a null account id.
                        val dataModel = Gson().fromJson(userData, LoginData::class.java)?.surveillance
                        if (dataModel != null) {
                            when (ApiData::class) {
                                LoginData::class -> {

                                }

                                ApiData::class -> {

                                    // The account id is taken only when the surveillance object is
                                    // an ApiData; otherwise userAccId stays null.
                                    if (dataModel is ApiData) {
                                        userAccId = dataModel.accountId
                                    }
                                }

                                EZVIZData::class -> {

                                }

                                else -> {

                                }
                            }
                        } else {
                            userAccId = null
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()

                        // The log records the exception and only the length of the user data, for
                        // example "UserData length => 128", never the data itself.
                        val errorMessage = StringBuilder().apply {
                            append("User Info error\n\n")
                            append("UserData length => ${userData.length}")
                            append("\n\n")
                            append(e)
                        }

                        // The entry goes to encryption_debug.log in the app's external Documents
                        // directory. getExternalFilesDir can return null when shared storage is
                        // unavailable.
                        ErrorLogger.logMessage(
                            errorMessage.toString(),
                            400,
                            file = File(
                                applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                                "encryption_debug.log"
                            ),
                        )
                    }

                    // The Sentry scope receives this account id, which is null when parsing failed
                    // or the data held no ApiData.
                    val framework = CustomFramework(0, userAccId, null)

                    Sentry.configureScope(framework)

                    // deep link

                    handleDeepLinkHomeActivity()
                } else {
                    launchLoginActivity()
                }
            }
        }
    }

    private fun showSplashFragment() {

        // Handle Status Bar Color.
        handleStatusBarColor()
        lifecycleScope.launch(localIOScope) {
            // setInitialLaunch is called before the fragment is added, so the first-launch state
            // is updated before the user sees the splash.
            appViewModel.setInitialLaunch()
            withContext(localMainScope) {
                val splashFragment = SplashFragment()
                // commitAllowingStateLoss lets the add go through even if the activity saved its
                // state while the coroutine was switching threads.
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_view, splashFragment)
                    .commitAllowingStateLoss()
            }
        }
    }
}
