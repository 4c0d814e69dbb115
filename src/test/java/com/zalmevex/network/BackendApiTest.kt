package com.zalmevex.network

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.error.NetworkUtils as ErrorUtils
import app.network.api.DeviceApi
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.apiHelper.EzApiHelper
import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.AddDeviceRequestModel
import com.zalmevex.network.model.LoginResponseModel
import com.zalmevex.network.model.OTPRequestModel
import com.zalmevex.network.model.OTPVerificationRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.BackendServer

/** The app's API client (ApiClientFactory + BaseUrlApiHelper) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendApiTest {

    private lateinit var server: BackendServer
    private lateinit var api: BaseUrlApiHelper
    private val mobile = 9876543210L

    @Before
    fun setUp() {
        server = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        api = BaseUrlApiHelper(
            ApiClientFactory.createApiService(ApiClientFactory.createOkHttpClientBuilder(context)),
            ApiClientFactory.createMediaService(ApiClientFactory.createOkHttpClientBuilder(context))
        )
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    private fun <T> Flow<T>.get(): T = runBlocking { first() }

    private fun failure(flow: Flow<*>): RetrofitException =
        runCatching { flow.get() }.exceptionOrNull() as RetrofitException

    private fun login(): LoginResponseModel {
        val ts = System.currentTimeMillis()
        val otpRequest = OTPRequestModel().apply { contact = mobile; msgId = "test" }
        api.getOtp(NetworkUtils.generateSignatureWithDefaults(ts, "/api/v1.0/auth/otp", "POST", "md5"), ts, "md5", otpRequest).get()
        val verify = OTPVerificationRequestModel().apply { userIdentifier = "$mobile"; otp = server.otps["$mobile"] }
        return api.verifyOtp(NetworkUtils.generateSignatureWithDefaults(ts, "/api/v1.0/auth/login", "POST", "md5"), ts, "md5", verify).get()
    }

    @Test
    fun otpLoginThenDeviceList() {
        val login = login()
        val accountId = login.data!!.surveillance!!.accountId!!
        val bearer = "Bearer ${login.data!!.surveillance!!.authToken}"
        assertNotNull(login.data!!.ezviz!!.accessToken)
        val ts = System.currentTimeMillis()
        val device = AddDeviceRequestModel().apply { serialId = "BD1234567"; customName = "Hall"; modelName = "CS-C6N"; vendor = "EZVIZ" }
        api.addDevice("sig", ts, bearer, accountId, "md5", device).get()

        val devices = api.fetchMyDevices(ts, "sig", bearer, accountId).get().data!!
        assertEquals(listOf("BD1234567"), devices.map { it.serialId })
        assertEquals("Hall", devices[0].customName)
        assertEquals("INACTIVE", devices[0].subscription?.status)
    }

    @Test
    fun wrongOtpIsAMiddlewareErrorWithTheServersCode() {
        val ts = System.currentTimeMillis()
        api.getOtp("sig", ts, "md5", OTPRequestModel().apply { contact = mobile }).get()
        val verify = OTPVerificationRequestModel().apply { userIdentifier = "$mobile"; otp = "no-such-otp" }
        val e = failure(api.verifyOtp("sig", ts, "md5", verify))
        assertEquals(RetrofitException.Kind.MIDDLEWARE, e.kind)
        assertEquals("SE-401-AUTH-01", ErrorUtils.getErrorCode(e.cause as BaseMiddleWareException))
    }

    @Test
    fun expiredTokenGivesARecoverableTokenThatTheResendUses() {
        val bearer = "Bearer ${login().data!!.surveillance!!.authToken}"
        server.expireTokens()
        val e = failure(api.fetchProfile(System.currentTimeMillis(), "sig", bearer))
        assertEquals(RetrofitException.Kind.TOKEN, e.kind)
        val expiry = e.cause as TokenExpiryException
        assertTrue(expiry.isRecoverable == true)

        val profile = api.fetchProfile(System.currentTimeMillis(), "sig", "Bearer ${expiry.token}").get()
        assertEquals("$mobile", profile.data?.mobileNo)
    }

    @Test
    fun unknownSessionIsTheLogoutCode() {
        val e = failure(api.fetchProfile(System.currentTimeMillis(), "sig", "Bearer not-a-session"))
        assertEquals(RetrofitException.Kind.MIDDLEWARE, e.kind)
        assertEquals("SE-400-SECURITY-08", (e.cause as BaseMiddleWareException).errorCode)
    }

    @Test
    fun serverRefusalAndUnreachableServer() {
        val login = login()
        val accountId = login.data!!.surveillance!!.accountId!!
        val e = failure(api.fetchMyDevices(0, "sig", "Bearer ${login.data!!.surveillance!!.authToken}", "$accountId-other"))
        assertEquals(RetrofitException.Kind.MIDDLEWARE, e.kind)
        assertEquals("Account mismatch", (e.cause as BaseMiddleWareException).errorMsg)

        server.stop()
        assertEquals(RetrofitException.Kind.NETWORK, failure(api.fetchProfile(0, "sig", "Bearer x")).kind)
    }
    @Test
    fun cameraSettingIsStoredAndReadBack() {
        val login = login()
        val accountId = login.data!!.surveillance!!.accountId!!
        val device = AddDeviceRequestModel().apply { serialId = "BD7654321"; modelName = "CS-C8C" }
        api.addDevice("sig", 0, "Bearer ${login.data!!.surveillance!!.authToken}", accountId, "md5", device).get()
        val context = RuntimeEnvironment.getApplication()
        // The camera API client as UpdateApplicationServices builds it.
        val deviceApi = Retrofit.Builder().baseUrl(NetworkConstants.backendUrl("https://api.camera.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(ApiClientFactory.createOkHttpClientBuilder(context).build()).build().create(DeviceApi::class.java)
        val ez = EzApiHelper(api.apiService, deviceApi)
        val ezToken = login.data!!.ezviz!!.accessToken!!

        ez.setCameraStatusOption("BD7654321", 1, 1, 7, ezToken, "").get()
        val config = ez.getDeviceConfig("BD7654321", ezToken).get()
        assertEquals(200, config.meta?.code)
        assertEquals(listOf(7 to true), config.switchInfos!!.map { it.type to it.enable })
    }
}
