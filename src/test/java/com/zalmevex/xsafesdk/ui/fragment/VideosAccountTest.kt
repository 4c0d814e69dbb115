package com.zalmevex.xsafesdk.ui.fragment

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.network.ApiClientFactory
import com.zalmevex.network.NetworkConstants
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.model.OTPRequestModel
import com.zalmevex.network.model.OTPVerificationRequestModel
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafe.AppDriver
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.AppViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import server.BackendServer

/** The videos tab and the account screens of a logged-in user, against the backend and vendor SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
class VideosAccountTest {

    private lateinit var server: BackendServer
    private lateinit var vms: ViewModelProvider
    private val mobile = "9876543210"

    @Before
    fun setUp() {
        server = BackendServer.start()
        AppDriver.installSignature()
        com.zalmevex.database.TestAndroidKeyStore.install()
        vms = ViewModelProvider(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    private fun <T> LiveData<T>.await(what: String, done: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + 15_000
        while (!done(value)) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what, last: $value" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value
    }

    private fun <T> LiveData<DataState<T>>.settled(what: String) =
        await(what) { it != null && it !is DataState.Init && it !is DataState.Loading }

    /** Logs in by OTP at the stand-in and stores the answer as the OTP screen does. */
    private fun logIn(): LoginData {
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
            val data = api.verifyOtp(NetworkUtils.generateSignatureWithDefaults(ts, "/api/v1.0/auth/login", "POST", "md5"),
                ts, "md5", verify).first().data!!
            val app = vms[AppViewModel::class.java]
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
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    /** A camera the user added earlier: on the account at the backend and, through Wi-Fi setup, at the vendor cloud. */
    private fun addedCamera(login: LoginData, serial: String, plan: String) {
        val app = RuntimeEnvironment.getApplication()
        server.devices[serial] = BackendServer.Device(serial, login.surveillance!!.accountId!!.toInt(), "EZVIZ", "CS-C6N",
            "Hall", "ABCDEF", System.currentTimeMillis()).apply { planStatus = plan }
        runBlocking { VendorManager.initializeVendor(DeviceType.EZVIZ, app) }
        val setup = VendorManager.connectToWifi(app, DeviceType.EZVIZ, "HomeWifi", "secret", serial, "ABCDEF")
        waitUntil("the Wi-Fi setup") { setup.value == 1 }
        val added = runBlocking { VendorManager.probeDeviceInfo(DeviceType.EZVIZ, serial, "ABCDEF") }
        waitUntil("the vendor registration") { added.value != null }
        assertTrue(VendorManager.isConfigured(added.value!!))
    }

    /** The home shell as the system starts it, with the manifest's screen orientation (Robolectric leaves it unset). */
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

    private inline fun <reified T : Fragment> Fragment.dialog(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    @Test
    fun theVideosTabListsADaysClipsAndDeletesOne() {
        val login = logIn()
        addedCamera(login, "BD1000001", "ACTIVE")
        val home = startHome()
        waitUntil("the camera list") { ViewModelProvider(home)[CameraViewModel::class.java].cameraListLiveData.value?.size == 1 }
        home.findViewById<View>(R.id.videosFragment).performClick()
        waitUntil("the videos tab") { (home.screen() as? VideoFragment)?.mBinding?.dateTab?.adapter?.itemCount == 30 }
        val videos = home.screen() as VideoFragment
        val binding = videos.mBinding!!
        // yesterday: a whole day of the camera's recordings
        val yesterday = videos.calendarListData.lastIndex - 1
        fun pick(day: Int) {
            binding.dateTab.scrollToPosition(day)
            waitUntil("day $day in the date strip") { binding.dateTab.findViewHolderForAdapterPosition(day) != null }
            binding.dateTab.findViewHolderForAdapterPosition(day)!!.itemView.performClick()
        }
        pick(yesterday)
        val list = binding.rvVideo
        // the stand-in camera's day: a cloud clip every hour and an SD-card clip every half hour
        val dayCount = 24 + 48
        waitUntil("the day's clips") {
            binding.tvTodayNo.text.toString() == home.getString(R.string.today_video_no, dayCount) && list.childCount > 0
        }

        // more options of the first clip: the camera's code is asked first, then delete and confirm
        val first = list.getChildAt(0)
        val firstTime = first.findViewById<android.widget.TextView>(R.id.tv_timeStamp).text.toString()
        first.findViewById<View>(R.id.iv_more).performClick()
        waitUntil("the verification code sheet") { videos.dialog<com.zalmevex.xsafesdk.ui.dialog.VerifyCamDialog>() != null }
        videos.dialog<com.zalmevex.xsafesdk.ui.dialog.VerifyCamDialog>()!!.requireView().apply {
            findViewById<com.zalmevex.xsafesdk.utils.customViews.TilLayout>(R.id.til_verification)
                .findViewById<android.widget.EditText>(R.id.tie).setText("ABCDEF")
            findViewById<View>(R.id.btn_positive).performClick()
        }
        waitUntil("the clip's options") { videos.dialog<com.zalmevex.xsafesdk.ui.dialog.TodayVideoOptionDialog>() != null }
        videos.dialog<com.zalmevex.xsafesdk.ui.dialog.TodayVideoOptionDialog>()!!.requireView().apply {
            findViewById<View>(R.id.cl_delete).performClick()
            findViewById<View>(R.id.btn_positive).performClick()
        }
        fun listed() = views(list).filter { it.id == R.id.tv_timeStamp && it.isShown }.map { (it as android.widget.TextView).text.toString() }
        waitUntil("the clip gone") { listed().isNotEmpty() && firstTime !in listed() }
        // the day, once fetched whole, is read again from the phone's store: one clip fewer
        pick(yesterday + 1)
        waitUntil("today's clips") { binding.tvTodayNo.text.toString() != home.getString(R.string.today_video_no, dayCount) }
        pick(yesterday)
        waitUntil("the day's count") { binding.tvTodayNo.text.toString() == home.getString(R.string.today_video_no, dayCount - 1) }
    }

    @Test
    fun theMobileNumberChangesAfterTheOtpAndAWrongOtpIsRefused() {
        val token = logIn().surveillance!!.authToken!!
        val accountId = server.accounts.values.single().id.toString()
        val account = vms[AccountViewModel::class.java]
        val newMobile = "9123456780"
        account.getOTPForRTNUpdate(token, newMobile, null, "RTN")
        account.getOtpLiveDataResponse.settled("the OTP")

        account.validateOTP(newMobile, null, if (server.otps[newMobile] == "000000") "111111" else "000000", "RTN", token)
        assertTrue(account.validateOTPLiveData.settled("the refusal") is DataState.Error)

        account.validateOTPLiveData.value = DataState.Init
        account.validateOTP(newMobile, null, server.otps.getValue(newMobile), "RTN", token)
        assertTrue(account.validateOTPLiveData.settled("the check") is DataState.Success)
        account.updateProfile(newMobile, null, "RTN", accountId, token)
        assertTrue(account.rtnUpdateLiveData.settled("the update") is DataState.Success)

        account.fetchProfileInfo(token)
        val profile = account.profileLiveData.settled("the profile") as DataState.Success
        assertEquals(newMobile, profile.data.data?.mobileNo)
    }
}
