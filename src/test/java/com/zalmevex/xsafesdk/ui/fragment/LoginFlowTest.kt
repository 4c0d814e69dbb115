package com.zalmevex.xsafesdk.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zalmevex.network.NetworkConstants
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** Login by OTP through the login screens against the backend stand-in: the OTP is sent, a wrong one is refused. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private lateinit var server: BackendServer
    private val mobile = "9876543210"

    @Before
    fun setUp() {
        server = BackendServer.start()
        com.zalmevex.xsafe.AppDriver.installSignature()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun LoginActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_login) as NavHostFragment
    private fun LoginActivity.at(destination: Int) = host().navController.currentDestination?.id == destination &&
        host().childFragmentManager.primaryNavigationFragment?.view != null
    private fun LoginActivity.screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    private fun Fragment.type(text: String) =
        requireView().findViewById<TilLayout>(R.id.til_lay).findViewById<EditText>(R.id.tie).setText(text)

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun loginActivity(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil("the mobile-number screen") { activity.at(R.id.loginMobileNumFragment) }
        return activity
    }

    private fun LoginActivity.requestOtp() {
        screen().type(mobile)
        screen().click(R.id.btn_continue)
        waitUntil("the OTP screen") { at(R.id.OTPFragment) }
    }

    @Test
    fun aWrongOtpIsMarkedAndKeepsTheOtpScreen() {
        val activity = loginActivity()
        activity.requestOtp()
        val wrong = if (server.otps.getValue(mobile) == "000000") "111111" else "000000"
        activity.screen().type(wrong)
        activity.screen().click(R.id.btn_continue)
        val til = activity.screen().requireView().findViewById<TilLayout>(R.id.til_lay)
        val error = activity.getString(R.string.incorrect_otp)
        waitUntil("the OTP error") {
            til.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til).error?.toString() == error
        }
        assertEquals(R.id.OTPFragment, activity.host().navController.currentDestination?.id)
    }
}
