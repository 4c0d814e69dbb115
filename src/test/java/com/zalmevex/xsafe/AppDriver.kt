package com.zalmevex.xsafe

import android.app.Activity
import android.content.ComponentName
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.zalmevex.network.ApiClientFactory
import com.zalmevex.network.NetworkUtils
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.OTPRequestModel
import com.zalmevex.network.model.OTPVerificationRequestModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.ui.activity.SplashScreenActivity
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import server.BackendServer

/**
 * Not a test: starts the app as a user would (README: the start command), from its launcher
 * activity with the backend stand-in running, follows each activity it opens, then prints the
 * screen reached (its view tree with texts) and writes a picture of it to logs/screen.png.
 *   mvn -q test -Dtest=AppDriver -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppDriver {

    @Test
    fun run() {
        val server = BackendServer.start()
        try {
            // as a user would: through the tutorial's pages with its button, on to login's first screen
            val activity = startApp(until = { it is LoginActivity }) { screen ->
                screen.findViewById<TextView?>(R.id.btn_submit)?.takeIf { screen is SplashScreenActivity && it.isShown }?.performClick()
            }
            println("== screen reached: ${activity.javaClass.name}")
            print(viewTree(activity.window.decorView))
            File("logs").mkdirs()
            File("logs/screen.png").outputStream().use { screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== picture: logs/screen.png")
        } finally {
            server.stop()
        }
    }

    companion object {
        /**
         * Launches the launcher activity and follows the activities it starts, as the system would,
         * for at most [seconds] of real time (MotionLayout animates on the wall clock, frame by frame),
         * or until [until] holds for the activity in front. [onFrame] acts as the user on each frame.
         */
        fun startApp(seconds: Int = 8, until: (Activity) -> Boolean, onFrame: (Activity) -> Unit = {}): Activity {
            installSignature()
            var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            val deadline = System.currentTimeMillis() + seconds * 1000L
            while (System.currentTimeMillis() < deadline && !until(activity)) {
                screenshot(activity)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                onFrame(activity)
                Thread.sleep(15)
                val next = shadowOf(activity).nextStartedActivity ?: continue
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
            }
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /** An installed app is signed; Robolectric's package manager records no signer until told. */
        fun installSignature() {
            val app = RuntimeEnvironment.getApplication()
            val signing = Shadow.newInstanceOf(SigningInfo::class.java)
            Shadow.extract<ShadowSigningInfo>(signing).setSignatures(arrayOf(Signature("0a1b2c3d")))
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
        }

        fun viewTree(v: View, depth: Int = 0): String = buildString {
            if (v.visibility != View.VISIBLE) return@buildString
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else ""
            val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            append("  ".repeat(depth)).append(v.javaClass.simpleName)
            if (id.isNotEmpty()) append(" #").append(id)
            append(text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) append(viewTree(v.getChildAt(i), depth + 1))
        }

        /** Draws the activity's window into a bitmap (also what moves a MotionLayout on). */
        fun screenshot(activity: Activity): Bitmap {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            return bitmap
        }
    }
}

/**
 * Idles the main looper in 20 ms steps until [condition] holds, for at most [timeoutMs] of real time
 * (the app's background work runs on real threads); [idleFirst] idles once before the first check.
 */
fun waitUntil(what: String, timeoutMs: Long = 20_000, idleFirst: Boolean = false, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    var idle = idleFirst
    while (idle || !condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        idle = false
    }
}

/**
 * The phone's clock reads between 2 and 9 pm (its time zone moved before the app starts): today has the
 * stand-in camera's clips, more than a page of them, and fewer than a whole day's.
 */
fun clockInTheAfternoon() {
    val hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
    TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(minOf(20 - hour, 14))))
}

/** Asks the backend stand-in for an OTP for [mobile] and logs in with it through the app's API client. */
fun otpLogin(server: BackendServer, mobile: String): LoginData {
    val context = RuntimeEnvironment.getApplication()
    val api = BaseUrlApiHelper(
        ApiClientFactory.createApiService(ApiClientFactory.createOkHttpClientBuilder(context)),
        ApiClientFactory.createMediaService(ApiClientFactory.createOkHttpClientBuilder(context))
    )
    val ts = System.currentTimeMillis()
    return runBlocking {
        api.getOtp(NetworkUtils.generateSignatureWithDefaults(ts, "/api/v1.0/auth/otp", "POST", "md5"), ts, "md5",
            OTPRequestModel().apply { contact = mobile.toLong(); msgId = "test" }).first()
        val verify = OTPVerificationRequestModel().apply { userIdentifier = mobile; otp = server.otps[mobile] }
        api.verifyOtp(NetworkUtils.generateSignatureWithDefaults(ts, "/api/v1.0/auth/login", "POST", "md5"),
            ts, "md5", verify).first().data!!
    }
}


/**
 * Logs in by OTP at the stand-in and stores the answer as the OTP screen does. The account owns [serials]
 * ("Cam 0", "Cam 1"..., with [plan]), set up through Wi-Fi and named as the add-camera screens run it;
 * with [codesTyped] their codes were typed on this phone's verification screen and stored as it stores them.
 */
fun loggedIn(server: BackendServer, vararg serials: String, plan: String = "INACTIVE", model: String = "CS-C6N",
             codesTyped: Boolean = true, mobile: String = "9876543210"): LoginData {
    val context = RuntimeEnvironment.getApplication()
    val ts = System.currentTimeMillis()
    val loginData = otpLogin(server, mobile)
    serials.forEachIndexed { i, s ->
        server.devices[s] = BackendServer.Device(s, loginData.surveillance!!.accountId!!.toInt(), "EZVIZ", model, "Cam $i", "ABCDEF", ts + i)
            .apply { planStatus = plan }
    }
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    runBlocking(Dispatchers.IO) {
        login.appViewModel.resetUser(mobile)
        login.appViewModel.setEncryptUser(loginData)
        login.appViewModel.setUserType(loginData.userType ?: "USER")
        login.appViewModel.setUserName("Asha")
        if (codesTyped) serials.forEach { ViewModelProvider(login)[CameraViewModel::class.java].insertCamDb(it, "ABCDEF") }
    }
    login.finish()
    if (serials.isNotEmpty()) runBlocking { VendorManager.initializeVendor(DeviceType.EZVIZ, context) }
    serials.forEach { s ->
        val setup = VendorManager.connectToWifi(context, DeviceType.EZVIZ, "HomeWifi", "secret", s, "ABCDEF")
        waitUntil("the Wi-Fi setup of $s") { setup.value == 1 }
        val added = runBlocking { VendorManager.probeDeviceInfo(DeviceType.EZVIZ, s, "ABCDEF") }
        waitUntil("the camera $s added") { added.value?.let { VendorManager.isConfigured(it) } == true }
        runBlocking { VendorManager.updateDeviceName(DeviceType.EZVIZ, s, server.devices.getValue(s).customName) }
    }
    return loginData
}

/** Starts the home shell; the system would apply the manifest's screen orientation, Robolectric leaves it unset. */
fun startHome(controller: ActivityController<HomeActivity> = Robolectric.buildActivity(HomeActivity::class.java)): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    controller.get().requestedOrientation =
        app.packageManager.getActivityInfo(ComponentName(app, HomeActivity::class.java), 0).screenOrientation
    return controller.setup().get()
}

/** The home shell's screen in front. */
fun HomeActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.fragNavHost) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

/** [v] and every view below it. */
fun views(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/**
 * Touches [v] as a user would: a finger down and up at the centre of the place where it shows, dispatched
 * to the window it lies in (the activity's, or a dialog's or sheet's), then idles the main looper.
 */
fun touch(v: View) {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
        v.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}
