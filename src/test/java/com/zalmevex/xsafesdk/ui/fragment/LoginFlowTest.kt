/*
 * Drives LoginActivity's navigation screens under Robolectric against a BackendServer that each
 * test seeds and inspects through its maps. It covers the OTP login path, wrong and refused
 * numbers, and the terms page. Small extensions find the NavHostFragment, check which screen is
 * showing and fill or tap views on it. Every step that waits for the app goes through waitUntil. A
 * test must call loginActivity() before requestOtp(), and requestOtp() before reading server.otps.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zalmevex.network.NetworkConstants
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView
import com.zalmevex.xsafesdk.utils.setClickableString
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zalmevex.xsafe.waitUntil
import server.BackendServer

/** Login by OTP through the login screens against the backend stand-in, its refusals, and the terms page. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    /**
     * Created fresh in setUp for each test; tests write its accounts, devices and barredNumbers
     * before building the activity, and read otps after requesting a code.
     */
    private lateinit var server: BackendServer
    /**
     * Ten digits, used by requestOtp and as the key into server.otps.
     */
    private val mobile = "9876543210"

    @Before
    fun setUp() {
        // Started before any activity is built, so the login screens only run after it is up.
        server = BackendServer.start()
        com.zalmevex.xsafe.AppDriver.installSignature()
        com.zalmevex.database.TestAndroidKeyStore.install()
    }

    @After
    fun tearDown() {
        server.stop()
        // Removes this system property so no value from this test is left for the next one.
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    /** Lets the app run (its looper on the clock, its threads in real time) at least one frame, until [condition] holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) = waitUntil(what, 15_000, idleFirst = true, condition)

    /**
     * The cast fails if the nav_login container holds no fragment.
     */
    private fun LoginActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_login) as NavHostFragment
    /**
     * The destination id changes when navigation starts, before the new fragment's view exists, so
     * this also requires that view; otherwise a test could look up views that are not there yet.
     */
    private fun LoginActivity.at(destination: Int) = host().navController.currentDestination?.id == destination &&
        host().childFragmentManager.primaryNavigationFragment?.view != null
    /**
     * Throws if no fragment is primary; call it only after at() has held.
     */
    private fun LoginActivity.screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    /**
     * Works only on screens whose layout has a TilLayout with id til_lay; setText replaces any
     * earlier text.
     */
    private fun Fragment.type(text: String) =
        requireView().findViewById<TilLayout>(R.id.til_lay).findViewById<EditText>(R.id.tie).setText(text)

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun loginActivity(): LoginActivity {
        // setup() takes the activity through create, start and resume before the start destination
        // is awaited.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil("the mobile-number screen") { activity.at(R.id.loginMobileNumFragment) }
        return activity
    }

    /**
     * Needs the activity on the mobile-number screen; afterwards server.otps holds the code issued
     * for mobile.
     */
    private fun LoginActivity.requestOtp() {
        screen().type(mobile)
        screen().click(R.id.btn_continue)
        waitUntil("the OTP screen") { at(R.id.OTPFragment) }
    }

    @Test
    fun aNewUserLogsInNamesHimselfVerifiesHisCameraAndArrivesHome() {
        // The number's account already holds a camera (added from another phone); the backend
        // keeps the hash of its verification code.
        server.accounts[1] = BackendServer.Account(1, mobile)
        // The stored hash is of "ABC123", the code typed into the camera's row below, so the
        // verification matches.
        server.devices["BD1234567"] = BackendServer.Device("BD1234567", 1, "EZVIZ", "CS-C6N", "Hall", CommonUtils.getSha256Hash("ABC123"), 0)
        val activity = loginActivity()
        activity.requestOtp()
        // Types exactly the code the server issued for this number.
        activity.screen().type(server.otps.getValue(mobile))
        activity.screen().click(R.id.btn_continue)
        waitUntil("the name screen") { activity.at(R.id.loginFragment) }
        // a name of spaces is cleared and does not enable Continue
        activity.screen().type("  ")
        // Spaces only: Continue must stay disabled.
        assertFalse(activity.screen().requireView().findViewById<View>(R.id.btn_continue).isEnabled)
        activity.screen().type("Asha")
        activity.screen().click(R.id.btn_continue)
        waitUntil("the verification-code screen") { activity.at(R.id.updateVerificationFragment) }
        val rows = activity.screen().requireView().findViewById<RecyclerView>(R.id.rv_camera)
        // One row, because exactly one device was seeded for account 1.
        waitUntil("the camera's row") { rows.childCount == 1 }
        rows.getChildAt(0).findViewById<TilLayout>(R.id.til_verification).findViewById<EditText>(R.id.tie).setText("ABC123")
        activity.screen().click(R.id.btn_positive)
        // Robolectric records the started HomeActivity intent instead of launching it, so arrival
        // is checked on that intent.
        waitUntil("the home screen") { shadowOf(activity).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        assertEquals("Asha", runBlocking { activity.appViewModel.getUserPhoneName().second })
        // Keeps only cameras with a non-empty serial, then compares their location field with the
        // seeded serial.
        val verified = runBlocking { activity.appViewModel.getCameraList() }.filter { !it.serialNo.isNullOrEmpty() }
        assertEquals(listOf("BD1234567"), verified.map { it.location })
    }

    @Test
    fun aWrongOtpIsMarkedAndKeepsTheOtpScreen() {
        val activity = loginActivity()
        activity.requestOtp()
        // Types a code that always differs from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        val wrong = if (server.otps.getValue(mobile) == "000000") "111111" else "000000"
        activity.screen().type(wrong)
        activity.screen().click(R.id.btn_continue)
        val til = activity.screen().requireView().findViewById<TilLayout>(R.id.til_lay)
        val error = activity.getString(R.string.incorrect_otp)
        waitUntil("the OTP error") {
            // The error text sits on the TextInputLayout inside the TilLayout.
            til.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til).error?.toString() == error
        }
        assertEquals(R.id.OTPFragment, activity.host().navController.currentDestination?.id)
    }

    @Test
    fun shortFixedLineAndBarredNumbersAreRefused() {
        server.barredNumbers.add("9123456789")
        val activity = loginActivity()
        val continueButton = { activity.screen().requireView().findViewById<View>(R.id.btn_continue) }
        assertFalse(continueButton().isEnabled)
        // Five digits are too short, so Continue stays disabled.
        activity.screen().type("98765")
        assertFalse(continueButton().isEnabled)
        // A full ten digits that the app sends to the invalid-number screen.
        activity.screen().type("2223456789")
        activity.screen().click(R.id.btn_continue)
        waitUntil("the invalid-number screen") { activity.at(R.id.loginInvalidFragment) }
        activity.screen().click(R.id.btn_ok)
        waitUntil("the mobile-number screen") { activity.at(R.id.loginMobileNumFragment) }
        activity.screen().type("9123456789")
        activity.screen().click(R.id.btn_continue)
        waitUntil("the call-us screen") { activity.at(R.id.loginInvalidCallUsFragment) }
        // No OTP was issued for either refused number.
        assertTrue(server.otps.isEmpty())
    }

    @Test
    fun theTermsOpenInTheWebViewAndBackReturns() {
        val activity = loginActivity()
        val terms = activity.screen().requireView().findViewById<TextView>(R.id.tv_terms)
        val text = terms.text as Spanned
        // single() throws unless exactly one clickable span covers the tc_1 text.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == activity.getString(R.string.tc_1) }
            .onClick(terms)
        // A text without the link's words (as in another language) still shows, with no link.
        val plain = XsafeTextView(activity).apply { setClickableString("Terms apply", activity.getString(R.string.tc_1), R.color.color_btn_red) {} }
        assertEquals("Terms apply", plain.text.toString())
        waitUntil("the terms page") { activity.at(R.id.webViewFragment2) }
        val page = activity.screen().requireView()
        assertEquals(activity.getString(R.string.terms2), page.findViewById<TextView>(R.id.tv_title).text.toString())
        // The page URL is built from the server's own base URL.
        assertEquals("${server.url}/xsafe/tnc/", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        page.findViewById<View>(R.id.iv_back).performClick()
        waitUntil("the mobile-number screen") { activity.at(R.id.loginMobileNumFragment) }
    }
}
