package com.zalmevex.xsafesdk.ui.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zalmevex.database.TestAndroidKeyStore
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.ApiClientFactory
import com.zalmevex.network.NetworkConstants
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.OTPRequestModel
import com.zalmevex.network.model.OTPVerificationRequestModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafe.AppDriver
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.ui.dialog.VerifyOTPForVCBottomSheet
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.viewmodel.AppViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

/** The account's sub-screens (feedback, my devices, payment history, notification settings) of a logged-in user, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountScreensTest {

    private lateinit var server: BackendServer
    private val mobile = "9876543210"

    @Before
    fun setUp() {
        server = BackendServer.start()
        AppDriver.installSignature()
        TestAndroidKeyStore.install()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    /** Logs in by OTP at the stand-in and stores the answer as the OTP screen does. */
    private fun logIn(): LoginData {
        val context = RuntimeEnvironment.getApplication()
        val vms = ViewModelProvider(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        val api = BaseUrlApiHelper(
            ApiClientFactory.createApiService(ApiClientFactory.createOkHttpClientBuilder(context)),
            ApiClientFactory.createMediaService(ApiClientFactory.createOkHttpClientBuilder(context))
        )
        val ts = System.currentTimeMillis()
        return runBlocking {
            api.getOtp(NetworkUtils.generateSignatureWithDefaults(ts, "/api/v1.0/auth/otp", "POST", "md5"), ts, "md5",
                OTPRequestModel().apply { contact = mobile.toLong(); msgId = "test" }).first()
            val verify = OTPVerificationRequestModel().apply { userIdentifier = mobile; otp = server.otps[mobile] }
            val data = api.verifyOtp(NetworkUtils.generateSignatureWithDefaults(ts, "/api/v1.0/auth/login", "POST", "md5"),
                ts, "md5", verify).first().data!!
            val app = vms[AppViewModel::class.java]
            withContext(Dispatchers.IO) { app.resetUser(mobile) }
            app.setEncryptUser(data)
            app.setUserType(data.userType ?: "USER")
            data
        }
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** A camera added earlier through Wi-Fi setup: on the account at the backend and at the vendor cloud, its code not on this phone. */
    private fun addedCamera(login: LoginData, serial: String) {
        val app = RuntimeEnvironment.getApplication()
        server.devices[serial] = BackendServer.Device(serial, login.surveillance!!.accountId!!.toInt(), "EZVIZ", "CS-C6N",
            "Hall", "ABCDEF", System.currentTimeMillis())
        runBlocking { VendorManager.initializeVendor(DeviceType.EZVIZ, app) }
        val setup = VendorManager.connectToWifi(app, DeviceType.EZVIZ, "HomeWifi", "secret", serial, "ABCDEF")
        waitUntil("the Wi-Fi setup") { setup.value == 1 }
        val added = runBlocking { VendorManager.probeDeviceInfo(DeviceType.EZVIZ, serial, "ABCDEF") }
        waitUntil("the vendor registration") { added.value != null }
    }

    private fun startHome(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().requestedOrientation =
            app.packageManager.getActivityInfo(ComponentName(app, HomeActivity::class.java), 0).screenOrientation
        return controller.setup().get()
    }

    private fun HomeActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragNavHost) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun Fragment.shown(id: Int): View? = view?.let { views(it) }?.firstOrNull { it.id == id && it.isShown }

    private fun HomeActivity.tap(id: Int, what: String) {
        waitUntil(what) { screen()?.shown(id) != null }
        screen()!!.shown(id)!!.performClick()
    }

    /** Opens a drawer entry (a setting row) of the home screen; the drawer closes, then the screen opens. */
    private fun HomeActivity.drawerEntry(id: Int) {
        waitUntil("the home screen") { screen() is HomeFragment }
        (findViewById<View>(R.id.cl_main).parent as DrawerLayout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        findViewById<ViewGroup>(id).getChildAt(0).performClick()
    }

    /** A row of the account tab (a setting row). */
    private fun HomeActivity.accountRow(id: Int) {
        findViewById<View>(R.id.accountFragment).performClick()
        waitUntil("the account tab") { screen() is AccountFragment && screen()?.shown(id) != null }
        (screen()!!.shown(id) as ViewGroup).getChildAt(0).performClick()
    }

    @Test
    fun feedbackWithAPictureReachesTheBackend() {
        logIn()
        val home = startHome()
        home.drawerEntry(R.id.mi_feedback)
        waitUntil("the feedback form") { AppDriver.screenshot(home); home.screen() is FeedbackFormFragment && home.screen()?.view != null }
        val form = home.screen()!!
        form.requireView().findViewById<EditText>(R.id.tie_feedback).setText("Night view is blurry")
        // the add tile opens the system's picker; the picked picture comes back as its result, shared as a content URI
        val list = form.requireView().findViewById<RecyclerView>(R.id.rv_attachments)
        waitUntil("the add tile") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picture = File(home.cacheDir, "shot.png")
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(home, "com.zalmevex.xsafe.fileProvider", picture)))
        waitUntil("the attached picture") { list.adapter!!.itemCount == 2 }
        home.tap(R.id.btn_submit, "send")
        val account = server.accounts.values.single()
        waitUntil("the feedback at the backend") { synchronized(account.feedbacks) { account.feedbacks.isNotEmpty() } }
        val feedback = account.feedbacks.single()
        assertEquals("Night view is blurry", feedback.get("msg").asString)
        assertEquals(1, feedback.get("files").asInt)
        waitUntil("back home") { home.screen() is HomeFragment }
    }

    @Test
    fun aLockedCameraIsUnlockedByOtpAndAWrongOtpShowsTheSheetsMessage() {
        val login = logIn()
        addedCamera(login, "BD2000001")
        val home = startHome()
        val cameras = ViewModelProvider(home)[CameraViewModel::class.java]
        waitUntil("the camera list") { cameras.cameraListLiveData.value?.size == 1 }
        home.accountRow(R.id.si_devices)
        waitUntil("my devices") { home.screen() is DevicesSharingFragment }
        val devices = home.screen()!!.childFragmentManager.fragments.filterIsInstance<MyDevicesFragment>().first()
        // the camera is locked: its code is not on this phone
        waitUntil("the locked camera") { devices.shown(R.id.checkbox) != null }
        (devices.shown(R.id.checkbox) as CheckBox).performClick()
        devices.shown(R.id.btn_get_otp_deleted)!!.performClick()
        fun sheet() = devices.childFragmentManager.fragments.filterIsInstance<VerifyOTPForVCBottomSheet>().firstOrNull { it.view != null }
        waitUntil("the OTP sheet") { sheet() != null && server.otps.containsKey(mobile) }
        val otp = server.otps.getValue(mobile)
        fun type(code: String) {
            sheet()!!.requireView().findViewById<TilLayout>(R.id.til_lay_vc).findViewById<EditText>(R.id.tie).setText(code)
            sheet()!!.requireView().findViewById<View>(R.id.btn_continue_vc).performClick()
        }
        type(if (otp == "000000") "111111" else "000000")
        val til = sheet()!!.requireView().findViewById<TilLayout>(R.id.til_lay_vc).findViewById<TextInputLayout>(R.id.til)
        waitUntil("the OTP error") { til.error?.toString() == home.getString(R.string.incorrect_otp) }
        assertTrue(devices.shown(R.id.checkbox) != null)

        type(otp)
        // the stand-in hands out the camera's code for the OTP; the phone stores it and lists the camera as unlocked
        waitUntil("the camera unlocked") {
            cameras.cameraListLiveData.value?.single()?.verificationCode?.isNotEmpty() == true && devices.shown(R.id.checkbox) == null
        }
        assertEquals("ABCDEF", EncryptionUtils.decrypt(cameras.cameraListLiveData.value!!.single().verificationCode!!))
        assertTrue(!server.otps.containsKey(mobile))
    }
}
