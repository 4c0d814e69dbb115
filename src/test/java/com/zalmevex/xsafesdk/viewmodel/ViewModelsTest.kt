package com.zalmevex.xsafesdk.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.gson.Gson
import com.zalmevex.database.TestAndroidKeyStore
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.NetworkConstants
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafe.AppDriver
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.setDayStart
import com.zalmevex.xsafesdk.ui.adapter.diff_util.DiffUtilCallBack
import com.zalmevex.network.model.AddDeviceRequestModel
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment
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
            // The main looper's clock moves with real time (the Wi-Fi setup reports its steps late).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return value
    }

    private fun <T> LiveData<DataState<T>?>.settled(what: String) =
        await(what) { it != null && it !is DataState.Init && it !is DataState.Loading }

    /** Logs in by OTP and stores the user as the OTP screen does; returns the stored login data. */
    private fun logIn(mobile: String = this.mobile): LoginData {
        val login = vms[LoginViewModel::class.java]
        login.resetLoginState()
        login.getOtpForMobile(mobile.toLong(), "msg")
        login.otpLiveDataResponse.settled("the OTP")
        login.loginWithOTP(mobile, server.otps.getValue(mobile), "", "device")
        val data = (login.loginLiveDataResponse.settled("the login") as DataState.Success).data.data!!
        runBlocking { vms[AppViewModel::class.java].setEncryptUser(data) }
        return data
    }

    /**
     * A new camera as the add-camera screens take it: the home screen starts the vendor SDK, the
     * serial sheet probes it (not online yet: on to Wi-Fi setup), the configuring screen runs the
     * Wi-Fi setup, probes again (added at the vendor) and registers it at the backend.
     */
    private fun addCamera(data: LoginData, serial: String, code: String = "ABCDEF"): DataState<*>? {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { VendorManager.initializeVendor(DeviceType.EZVIZ, app) }
        val add = vms[CameraAddViewModel::class.java]
        add.resetLiveData()
        fun probe() = runBlocking { add.probeDeviceInfo(serial, code) }.await("the probe") { it != null }!!
        if (VendorManager.isNextScreen(probe())) {
            val wifi = VendorManager.connectToWifi(app, DeviceType.EZVIZ, "HomeWifi", "secret", serial, code)
            assertEquals(1, wifi.await("the Wi-Fi setup") { it != null })
            assertTrue(VendorManager.isConfigured(probe()))
        }
        add.addDeviceLiveData.await("reset") { it is DataState.Init }
        add.addDevice(data.surveillance!!.authToken!!, data.surveillance!!.accountId!!, AddDeviceRequestModel().apply {
            serialId = serial
            modelName = runBlocking { VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, serial) }
            customName = serial
            vendor = DeviceType.EZVIZ.vendorName
            verificationCode = code
        })
        return add.addDeviceLiveData.settled("the registration")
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
        // A login name kept in the preference store moves into its row when the drawer asks, on the main thread.
        runBlocking { app.setUserName("Asha") }
        assertEquals("Asha", runBlocking { app.getUserPhoneName().second })

        app.recoverTokenUpdate("fresh-token")
        app.recoverableToken.await("the token update") {
            Gson().fromJson(runBlocking { app.getEncryptUser() }, LoginData::class.java).surveillance?.authToken == "fresh-token"
        }
        val after = Gson().fromJson(runBlocking { app.getEncryptUser() }, LoginData::class.java)
        assertEquals(data.surveillance?.accountId, after.surveillance?.accountId)
    }

    @Test
    fun aStoredDeviceTypeIsInTheDeviceList() {
        val app = vms[AppViewModel::class.java]
        runBlocking { app.insertDeviceData(DeviceData().apply { mobileDeviceType = "C6N"; deviceName = "Cam" }).join() }
        assertTrue(runBlocking { app.getDeviceList() }!!.any { it.deviceName == "Cam" })
    }

    @Test
    fun aNewUsersNotificationStyleIsUnsetUntilTheSheetSavesOne() {
        val app = vms[AppViewModel::class.java]
        // nothing saved yet: the notification style sheet gets no setting and fills in its defaults
        assertEquals(null, runBlocking { app.getNotificationSetting() })
        runBlocking { app.setNotificationSetting(com.zalmevex.xsafesdk.model.NotificationSettingModel().apply { ledColorPos = 2 }) }
        assertEquals(2, runBlocking { app.getNotificationSetting() }?.ledColorPos)
    }

    @Test
    fun aCameraDeletedBeforeTheDeletedListLoadedIsListed() {
        val account = vms[AccountViewModel::class.java]
        // the device tab hands on the camera it just deleted; the deleted list was not fetched yet
        account.addDeletedDevice(com.zalmevex.xsafesdk.model.DeletedDeviceModel().apply { deviceSerial = "C10000009" })
        val deleted = account.deletedCamerasLiveData.await("the deleted list") { it != null }
        assertEquals(listOf("C10000009"), deleted?.map { it.deviceSerial })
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
    fun deviceListLoadsAlsoWithAnExpiredToken() {
        val data = logIn()
        val camera = vms[CameraViewModel::class.java]
        camera.getDeviceData(data.surveillance!!.authToken!!, data.surveillance!!.accountId!!)
        val list = camera.cameraImageLiveData.settled("the device list") as DataState.Success
        assertTrue(list.data.isNotEmpty())

        server.expireTokens()
        camera.cameraImageLiveData.postValue(DataState.Init)
        camera.getDeviceData(data.surveillance!!.authToken!!, data.surveillance!!.accountId!!)
        val recovered = camera.recoverableToken.await("the recovered token") { !it.isNullOrEmpty() }!!
        assertTrue(server.sessions.containsKey(recovered))
        assertTrue(camera.cameraImageLiveData.settled("the list again") is DataState.Success)
    }

    @Test
    fun aCameraIsAddedAfterItsWifiSetupAlsoWhenTheSessionExpiredMeanwhile() {
        val data = logIn()
        server.expireTokens()
        assertTrue(addCamera(data, "C20000001") is DataState.Success)
        val recovered = vms[CameraAddViewModel::class.java].recoverableToken.value!!
        assertTrue(server.sessions.containsKey(recovered))
        assertEquals(data.surveillance!!.accountId, server.devices.getValue("C20000001").accountId.toString())
    }

    /**
     * The videos screen's cameras: the account's devices listed by the camera view model, each
     * unsubscribed one given the end of its lapsed plan (VideoFragment.loadRvForPos).
     */
    private fun videoCameras(data: LoginData): ArrayList<CameraDataModel> {
        val account = vms[AccountViewModel::class.java]
        account.fetchMyDevicesList(data.surveillance!!.authToken!!, data.surveillance!!.accountId!!)
        val devices = (account.myDevicesDataModel.await("the devices") { it is DataState.Success } as DataState.Success).data
        val camera = vms[CameraViewModel::class.java]
        camera.camSdkInit(devices, DeviceType.EZVIZ, RuntimeEnvironment.getApplication())
        val cameras = camera.cameraListLiveData.await("the camera list") { !it.isNullOrEmpty() }!!
        cameras.filterNot { it.isSubscribed }.forEach { item ->
            item.expiredTime = account.getDeviceInfo().find { it.first == item.deviceSerial }?.second ?: 0
        }
        return cameras
    }

    private val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis

    @Test
    fun yesterdaysClipsAreFetchedUpToThePlansEndAndOneIsDeleted() {
        val data = logIn()
        addCamera(data, "C20000002")
        server.devices.getValue("C20000002").planEndedAt = System.currentTimeMillis() - 60_000
        val cameras = videoCameras(data)
        val videos = vms[VideosViewModel::class.java]
        videos.fetchVideosForDevices(cameras, yesterday)
        videos.filterDayList.await("the day's clips") { it is DataState.Success }
        // The camera keeps a cloud clip of every hour of the day.
        val hours = ((Calendar.getInstance().apply { setDayStart() }.timeInMillis - yesterday.setDayStart()) / 3_600_000).toInt()
        videos.videosCountLiveData.await("the count") { it == hours }

        // The list as the screen's adapter pages it; the first clip is deleted from it.
        val differ = AsyncPagingDataDiffer(DiffUtilCallBack.TODAY_VIDEO_DIFF_UTIL, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val paging = CoroutineScope(Dispatchers.Main).launch { videos.fetchPager(cameras, yesterday).collectLatest { differ.submitData(it) } }
        videos.filterDayList.await("the first page") { differ.itemCount > 0 }
        // The screen reloads its list on each notice of the day's list (once now, for its value).
        var notices = 0
        videos.filterDayList.observeForever { notices++ }
        videos.deleteVideoFromList(differ.snapshot().items.first())
        videos.filterDayList.await("the notice of the deletion") { notices > 1 }
        videos.updateVideoCount(yesterday, cameras)
        videos.videosCountLiveData.await("the count after the deletion") { it == hours - 1 }
        paging.cancel()
    }

    @Test
    fun theVideosScreenLogsOutWhenTheCameraTokenCannotBeRenewed() {
        // The camera token of this login runs out before the day ends, so each fetch renews it first.
        server.tokenLifetimeMillis = 60_000L
        val data = logIn()
        addCamera(data, "C20000003")
        server.devices.getValue("C20000003").planEndedAt = System.currentTimeMillis() - 60_000
        val cameras = videoCameras(data)
        // Signed out everywhere (the session ended at the backend): the renewal is refused.
        server.sessions.clear()
        val videos = vms[VideosViewModel::class.java]
        videos.fetchVideosForDevices(cameras, yesterday)
        videos.logout.await("the logout") { it == true }
    }
}
