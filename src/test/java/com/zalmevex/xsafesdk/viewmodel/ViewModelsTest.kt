package com.zalmevex.xsafesdk.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.gson.Gson
import com.zalmevex.database.TestAndroidKeyStore
import com.zalmevex.network.NetworkConstants
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafe.AppDriver
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.utils.UiText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** Each view model, as the app's DI graph builds it for a screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {

    private lateinit var server: BackendServer
    private lateinit var vms: ViewModelProvider
    private val mobile = "9876543210"

    @Before
    fun setUp() {
        server = BackendServer.start()
        AppDriver.installSignature()
        TestAndroidKeyStore.install()
        // The login activity's own factory (the DI graph), with a store of the test's own so the
        // screens do not observe the same view models.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        vms = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)
    }

    @After
    fun tearDown() {
        server.stop()
        // The vendor SDK state is process-wide; leave it unstarted for the tests that follow.
        com.zalmevex.vendorcamerasdk.VendorManager.reset(com.zalmevex.vendorcamerasdk.DeviceType.EZVIZ)
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    private fun <T> LiveData<T>.await(what: String, done: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!done(value)) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what, last: $value" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value
    }

    private fun <T> LiveData<DataState<T>?>.settled(what: String) =
        await(what) { it != null && it !is DataState.Init && it !is DataState.Loading }

    /** Logs in by OTP and stores the user as the OTP screen does; returns the stored login data. */
    private fun logIn(): LoginData {
        val login = vms[LoginViewModel::class.java]
        login.getOtpForMobile(mobile.toLong(), "msg")
        login.otpLiveDataResponse.settled("the OTP")
        login.loginWithOTP(mobile, server.otps.getValue(mobile), "", "device")
        val data = (login.loginLiveDataResponse.settled("the login") as DataState.Success).data.data!!
        runBlocking { vms[AppViewModel::class.java].setEncryptUser(data) }
        return data
    }

    @Test
    fun otpRequestReachesTheServerAndABadNumberIsAnError() {
        val login = vms[LoginViewModel::class.java]
        login.getOtpForMobile(mobile.toLong(), "msg")
        assertTrue(login.otpLiveDataResponse.settled("the OTP") is DataState.Success)
        assertTrue(server.otps.containsKey(mobile))

        login.resetLoginState()
        login.otpLiveDataResponse.await("reset") { it is DataState.Init }
        login.getOtpForMobile(12345L, "msg")
        val error = login.otpLiveDataResponse.settled("the refusal") as DataState.Error
        assertEquals(UiText.DynamicText("Invalid mobile number"), error.message)
    }

    @Test
    fun storedUserRoundTripsAndARecoveredTokenReplacesItsToken() {
        val data = logIn()
        val app = vms[AppViewModel::class.java]
        val stored = Gson().fromJson(runBlocking { app.getEncryptUser() }, LoginData::class.java)
        assertEquals(data.surveillance?.accountId, stored.surveillance?.accountId)
        assertEquals(data.surveillance?.authToken, stored.surveillance?.authToken)

        app.recoverTokenUpdate("fresh-token")
        app.recoverableToken.await("the token update") {
            Gson().fromJson(runBlocking { app.getEncryptUser() }, LoginData::class.java).surveillance?.authToken == "fresh-token"
        }
        val after = Gson().fromJson(runBlocking { app.getEncryptUser() }, LoginData::class.java)
        assertEquals(data.surveillance?.accountId, after.surveillance?.accountId)
    }

    @Test
    fun profileIsFetchedAnExpiredTokenRecoveredAndAnUnknownSessionLogsOut() {
        val token = logIn().surveillance!!.authToken!!
        val account = vms[AccountViewModel::class.java]
        account.fetchProfileInfo(token)
        assertTrue(account.profileLiveData.settled("the profile") is DataState.Success)
        // The profile goes on to load the devices with the same token: let that finish first.
        account.myDevicesDataModel.await("the devices") { it is DataState.Success }

        server.expireTokens()
        account.profileLiveData.postValue(DataState.Init)
        account.fetchProfileInfo(token)
        val recovered = account.recoverableToken.await("the recovered token") { !it.isNullOrEmpty() }!!
        assertTrue(server.sessions.containsKey(recovered))
        account.profileLiveData.await("the profile again") { it is DataState.Success }

        account.profileLiveData.postValue(DataState.Init)
        account.fetchProfileInfo("no-such-session")
        account.profileLiveData.await("the logout") { it is DataState.Logout }
    }

    @Test
    fun deviceListLoads() {
        val data = logIn()
        val camera = vms[CameraViewModel::class.java]
        camera.getDeviceData(data.surveillance!!.authToken!!, data.surveillance!!.accountId!!)
        val list = camera.cameraImageLiveData.settled("the device list") as DataState.Success
        assertTrue(list.data.isNotEmpty())
    }
}
