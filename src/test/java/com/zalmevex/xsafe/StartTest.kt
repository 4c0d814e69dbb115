/*
 * Launches the app with the backend server running and taps the splash screen's submit button
 * whenever it is shown, recording each label, until a LoginActivity comes up. It then checks the
 * tutorial took three taps and that login opened on its mobile number screen.
 */
package com.zalmevex.xsafe

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.ui.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

/** The app starts from its launcher: splash, the first-launch tutorial, then login's first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun firstLaunchRunsTheTutorialThenOpensMobileNumberEntry() {
        val server = BackendServer.start()
        try {
            val pages = mutableListOf<String>()
            val activity = AppDriver.startApp(until = { it is LoginActivity }) { screen ->
                val button = screen.findViewById<TextView?>(R.id.btn_submit)
                // Only a shown button on the splash counts, so a screen without it, or with it
                // hidden, records nothing.
                if (screen is SplashScreenActivity && button != null && button.isShown) {
                    pages += button.text.toString()
                    button.performClick()
                }
            }
            assertTrue("reached ${activity.javaClass.simpleName}", activity is LoginActivity)
            // Two Next pages and a final Get started; one tap too many or too few changes this
            // list.
            assertEquals(listOf("Next", "Next", "Get started"), pages)
            val host = (activity as LoginActivity).supportFragmentManager.findFragmentById(R.id.nav_login) as NavHostFragment
            assertEquals(R.id.loginMobileNumFragment, host.navController.currentDestination?.id)
        } finally {
            // Runs in finally so a failed assertion still stops the server.
            server.stop()
        }
    }
}
