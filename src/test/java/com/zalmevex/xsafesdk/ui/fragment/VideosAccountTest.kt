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
import server.BackendServer

/** The profile's view model, as the app's DI builds them, against the backend stand-in. */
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
