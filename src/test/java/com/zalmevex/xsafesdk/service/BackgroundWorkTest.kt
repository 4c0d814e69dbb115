package com.zalmevex.xsafesdk.service

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.navigation.NavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage
import com.zalmevex.database.TestAndroidKeyStore
import com.zalmevex.xsafe.AppFirebaseService
import com.zalmevex.xsafe.BaseApplication
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.receiver.NotificationBroadcastReceiver
import com.zalmevex.xsafesdk.ui.receiver.SDKDownloadReceiver
import com.zalmevex.xsafesdk.workManager.ImageDownloaderWorker
import com.zalmevex.xsafesdk.workManager.OnBoardingWorker
import com.zalmevex.xsafesdk.model.OnBoardingWorkerModel
import com.zalmevex.xsafesdk.workManager.SdkDownloadWork
import com.zalmevex.xsafesdk.workManager.downloadManager.DownloadHelper
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.ezvizsdk.di.EzModule
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDKListener
import java.time.Duration
import android.content.ComponentName
import org.robolectric.shadows.ShadowToast
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zalmevex.xsafesdk.ui.receiver.SMSBroadcastReceiver
import android.view.View
import android.app.Activity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.zalmevex.network.ApiClientFactory
import com.zalmevex.network.NetworkConstants
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.model.OTPRequestModel
import com.zalmevex.network.model.OTPVerificationRequestModel
import com.zalmevex.xsafe.AppDriver
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.ui.dialog.LogoutConfirmationDialog
import kotlinx.coroutines.flow.first
import server.BackendServer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.zalmevex.xsafesdk.viewmodel.AppViewModel
import app.data.DataComponents
import app.data.DataStoreProvider
import com.zalmevex.database.dataBase.AppDataBase
import com.zalmevex.database.dataBase.CameraRepository
import com.zalmevex.database.dataBase.VideoDbHelper
import com.zalmevex.network.model.LoginData
import com.google.gson.Gson
import com.zalmevex.xsafesdk.utils.di.DispatchersModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages become notifications, their receivers act, and the app's workers run in WorkManager. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class BackgroundWorkTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(AppFirebaseService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())

    /** Waits on the main looper; with [screen], frame by frame while drawing it (as its animations need). */
    private fun waitFor(what: String, screen: Activity? = null, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            screen?.let { AppDriver.screenshot(it); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun plainPushShowsItsTitleAndBodyAndAnUnknownPayloadIsDropped() {
        push("push_action" to "PLAN", "title" to "Plan expired", "body" to "Renew to keep recording", "expired" to "1")
        val posted = notifications.allNotifications.single()
        assertEquals("Plan expired", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Renew to keep recording", posted.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, open.component?.className)
        assertEquals("SEE_RENEW", open.getStringExtra("APP_PAGE"))

        push("message" to "hello")
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun cameraEventPushPostsItsAlertWithActionButtonsOnlyWithAStoredUser() {
        val ext = MutableList(18) { "" }
        ext[1] = "2024-05-01 10:15:30"; ext[2] = "SN123"; ext[4] = "10079"; ext[9] = "2"; ext[17] = "Garage"
        val message = arrayOf("ext" to ext.joinToString(","))
        // Logged out: nothing is shown.
        push(*message)
        Thread.sleep(500)
        assertEquals(0, notifications.allNotifications.size)

        // Logged in as the OTP screen stores it.
        TestAndroidKeyStore.install()
        val store = DataStoreProvider.createDataStore(app)
        val vm = AppViewModel(DataComponents(store, CameraRepository(AppDataBase.getInstance(app)), VideoDbHelper(AppDataBase.getInstance(app))), DispatchersModule.providesIoDispatcher())
        runBlocking { vm.setEncryptUser(Gson().fromJson("""{"surveillance":{"accountId":"42","authToken":"a"}}""", LoginData::class.java)) }
        push(*message)
        waitFor("event notice") { notifications.allNotifications.size == 2 }
        val alert = notifications.allNotifications.last()
        assertEquals(app.getString(R.string.ntf_person, "Garage", "10:15:30 AM"), alert.extras.getString(NotificationCompat.EXTRA_TITLE))
        val open = shadowOf(alert.contentIntent).savedIntent
        assertEquals("VIDEO_TAB", open.getStringExtra("APP_PAGE"))
        assertEquals("SN123", open.getStringExtra("CAMERA_SERIAL_NUMBER"))

        // A clip with its video gets see video, share and download; see video reaches its receiver,
        // which drops the group summary and opens the videos screen through home.
        assertEquals(listOf(R.string.see_video, R.string.share, R.string.download).map { app.getString(it) },
            alert.actions.map { it.title.toString() })
        alert.actions[0].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(alert), notifications.allNotifications)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertTrue(started.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.contains(R.id.videosFragment))
    }

    /** Logs in by OTP at the stand-in and stores the answer as the OTP screen stores it. */
    private fun logIn(server: BackendServer): Pair<LoginData, AppViewModel> {
        AppDriver.installSignature()
        TestAndroidKeyStore.install()
        val api = BaseUrlApiHelper(ApiClientFactory.createApiService(ApiClientFactory.createOkHttpClientBuilder(app)),
            ApiClientFactory.createMediaService(ApiClientFactory.createOkHttpClientBuilder(app)))
        val ts = System.currentTimeMillis()
        val vm = AppViewModel(DataComponents(DataStoreProvider.createDataStore(app), CameraRepository(AppDataBase.getInstance(app)),
            VideoDbHelper(AppDataBase.getInstance(app))), DispatchersModule.providesIoDispatcher())
        return runBlocking {
            api.getOtp(NetworkUtils.generateSignatureWithDefaults(ts, "/api/v1.0/auth/otp", "POST", "md5"), ts, "md5",
                OTPRequestModel().apply { contact = 9876543210; msgId = "test" }).first()
            val verify = OTPVerificationRequestModel().apply { userIdentifier = "9876543210"; otp = server.otps["9876543210"] }
            api.verifyOtp(NetworkUtils.generateSignatureWithDefaults(ts, "/api/v1.0/auth/login", "POST", "md5"), ts, "md5", verify)
                .first().data!!.also { vm.setEncryptUser(it); vm.setUserType(it.userType ?: "USER") }
        } to vm
    }

    /** The home shell as the system starts it (with the manifest's screen orientation, which Robolectric leaves unset). */
    private fun startHome(): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().requestedOrientation =
            app.packageManager.getActivityInfo(ComponentName(app, HomeActivity::class.java), 0).screenOrientation
        return controller.setup().get()
    }

    /**
     * Runs first (the class runs its tests by name): the vendor SDK wrapper keeps the first
     * application and store it is started with for the whole process, as on a device, and the
     * inactive work needs it started with this test's logged-in user.
     */
    @Test
    fun aCameraWithoutPlanOnHomeHasItsRecordingResetByTheInactiveWork() {
        val server = BackendServer.start()
        var user: AppViewModel? = null
        try {
            val wm = workManager()
            val (login, vm) = logIn(server)
            user = vm
            server.devices["C30000003"] = BackendServer.Device("C30000003", login.surveillance!!.accountId!!.toInt(), "EZVIZ",
                "CS-C6N", "Porch", "ABCDEF", System.currentTimeMillis())
            startHome()
            waitFor("inactive work: ${wm.getWorkInfosByTag("SUBSCRIPTION").get()}") {
                wm.getWorkInfosByTag("SUBSCRIPTION").get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } }
            }
            assertEquals("""{"mode":2}""", server.devices.getValue("C30000003").settings["key:Record_Mode"])
        } finally {
            // The store outlives the test in this process: log out for the tests after it.
            user?.let { runBlocking { it.clearDataStore() } }
            server.stop()
            System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
        }
    }

    @Test
    fun logoutFromTheDrawerEndsTheSessionAndReturnsToLoginWithTheStoreCleared() {
        val server = BackendServer.start()
        try {
            val (login, vm) = logIn(server)
            val token = login.surveillance!!.authToken!!
            // The messaging service's new push token goes to the stand-in and into the store.
            Robolectric.buildService(AppFirebaseService::class.java).create().get().onNewToken("push-1")
            waitFor("push token saved") { runBlocking { vm.getFCMToken() } == "push-1" }
            assertEquals(setOf("push-1"), server.accounts.values.single().pushTokens)

            val home = startHome()
            val drawer = home.findViewById<View>(R.id.cl_main).parent as DrawerLayout
            drawer.openDrawer(GravityCompat.START, false)
            shadowOf(Looper.getMainLooper()).idle()
            home.findViewById<View>(R.id.tv_logout).performClick()
            waitFor("logout dialog", home) { home.supportFragmentManager.fragments.any { it is LogoutConfirmationDialog } }
            home.supportFragmentManager.fragments.filterIsInstance<LogoutConfirmationDialog>().single()
                .requireView().findViewById<View>(R.id.logout_confirm).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The logout task asks FirebaseMessaging for the push token and logs out in its success
            // listener; without Play services that task never completes (the app has no other way on),
            // so the listener's call is made here with the push token the app holds.
            home.accountViewModel.logout(token, runBlocking { vm.getFCMToken() })
            waitFor("login screen", home) { shadowOf(home).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
            assertTrue(runBlocking { vm.getEncryptUser() }.isEmpty())
            // The session is over at the stand-in (its token is refused) and the push token dropped.
            assertTrue(!server.sessions.containsKey(token))
            assertTrue(server.accounts.values.single().pushTokens.isEmpty())
        } finally {
            server.stop()
            System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
        }
    }

    /**
     * The OTP screens register this receiver only once the SMS Retriever starts, which needs Play
     * services (here its task fails and the user types the code); what the receiver makes of the
     * retriever's broadcast is what the screens would read.
     */
    @Test
    fun otpSmsBroadcastYieldsItsSixDigitCodeAndAFailedRetrievalNothing() {
        fun sms(status: Int) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> 482913 is your login code. FA+9qCX9VSu")
        val receiver = SMSBroadcastReceiver()
        receiver.onReceive(app, sms(CommonStatusCodes.TIMEOUT))
        Thread.sleep(300)
        assertEquals(null, receiver.otpLivedata.value)
        receiver.onReceive(app, sms(CommonStatusCodes.SUCCESS))
        waitFor("otp") { receiver.otpLivedata.value != null }
        assertEquals("482913", receiver.otpLivedata.value)
    }

    @Test
    fun renewActionOpensTheSubscriptionScreenThroughHome() {
        NotificationBroadcastReceiver().onReceive(app, Intent(app, NotificationBroadcastReceiver::class.java).setAction(FirebaseHelper.Action.RENEW))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertTrue(started.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.contains(R.id.subscriptionPlanFragment))
    }

    private fun workManager(): WorkManager {
        // WorkManager is a process-wide single instance: drop the one an earlier test's app made,
        // then set it up from this app's configuration (its own thread pool).
        // A device names the app's process after its package; Robolectric leaves it null, and
        // WorkManager then takes this for a secondary process and runs nothing.
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // The device is on a validated network (what work needing a connection waits for).
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // Set up on demand from the app's configuration, as the app's own first call does.
        val wm = WorkManager.getInstance(app)
        assertSame(app.workerFactory, (wm as WorkManagerImpl).configuration.workerFactory)
        return wm
    }

    /** The camera comes online at the vendor, set up over Wi-Fi with the code on its label. */
    private fun cameraSetUp(serial: String) {
        EzModule.provideEzvizSDK(app).startConfigWifi(app, serial, "home", "secret", "ABCDEF", object : EZOpenSDKListener.EZStartConfigWifiCallback() {
            override fun onError(errorCode: Int, errorMessage: String?) = Unit
            override fun onStartConfigWifiCallback(deviceSerial: String?, status: EZConstants.EZWifiConfigStatus?) = Unit
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A ten-second cloud clip of that camera, its code stored encrypted. */
    private fun clip(serial: String): TodayVideo {
        TestAndroidKeyStore.install()
        val start = System.currentTimeMillis() - 60_000
        return TodayVideo().apply {
            deviceSerial = serial; timeStamp = start; isCloud = true; startTime = start; stopTime = start + 10_000
            duration = 10_000; fileSize = 20_000; verificationCode = EncryptionUtils.encrypt("ABCDEF")
        }
    }

    private fun WorkManager.downloads(what: String, count: Int): List<WorkInfo> {
        val name = SdkDownloadWork::class.java.name
        waitFor("$what: ${getWorkInfosForUniqueWork(name).get()}") { getWorkInfosForUniqueWork(name).get().let { it.size == count && it.all { w -> w.state.isFinished } } }
        return getWorkInfosForUniqueWork(name).get()
    }

    @Test
    fun clipDownloadRunsInForegroundWorkToAFileAndItsNoticeOpensIt() {
        val wm = workManager()
        cameraSetUp("C12345678")
        val video = clip("C12345678")
        val start = video.startTime!!
        CameraSDKUtil.startSDKDownloadWork(app, video)
        assertEquals(WorkInfo.State.SUCCEEDED, wm.downloads("download", 1).single().state)
        val file = DownloadHelper.getFilePathForVideo(app, video)
        assertTrue(file.readText(Charsets.US_ASCII).startsWith("stream C12345678 $start ${start + 10_000}\n"))
        assertEquals(20_000L + "stream C12345678 $start ${start + 10_000}\n".length, file.length())

        // The done notice opens the file through its receiver.
        val done = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.video_downloaded), done.extras.getString(NotificationCompat.EXTRA_TITLE))
        done.contentIntent.send()
        waitFor("player") { shadowOf(app).peekNextStartedActivity() != null }
        val play = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, play.action)
    }

    @Test
    fun aClipThatFailsIsReportedAndItsNoticeRetriesItOnceTheCameraIsOnline() {
        val wm = workManager()
        val video = clip("C87654321")
        CameraSDKUtil.startSDKDownloadWork(app, video)
        wm.downloads("download", 1)
        assertEquals(app.getString(R.string.video_failed), ShadowToast.getTextOfLatestToast())
        val file = DownloadHelper.getFilePathForVideo(app, video)
        assertTrue(!file.exists())
        val failed = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.video_failed), failed.extras.getString(NotificationCompat.EXTRA_TITLE))
        // Tapping it retries: the receiver queues the clip again, with its stored code.
        cameraSetUp("C87654321")
        failed.contentIntent.send()
        assertEquals(WorkInfo.State.SUCCEEDED, wm.downloads("retry", 2).last().state)
        assertEquals(app.getString(R.string.video_downloaded), ShadowToast.getTextOfLatestToast())
        assertTrue(file.length() > 20_000)
    }

    @Test
    fun imageWorkerRunsThroughTheAppFactoryRetriesABadPathAndDeleteCancelsIt() {
        val wm = workManager()
        fun run(paths: String): WorkInfo {
            val request = OneTimeWorkRequest.Builder(ImageDownloaderWorker::class.java)
                .setInputData(Data.Builder().putString("DOWNLOAD_DATA", paths).build()).build()
            wm.enqueue(request)
            waitFor("worker ran: ${wm.getWorkInfoById(request.id).get()}") { wm.getWorkInfoById(request.id).get()!!.let { it.state.isFinished || it.runAttemptCount > 0 && it.state == WorkInfo.State.ENQUEUED } }
            return wm.getWorkInfoById(request.id).get()!!
        }
        assertEquals(WorkInfo.State.SUCCEEDED, run("[]").state)

        // A path outside the static assets is refused and the work is put back for a retry.
        val bad = run("""["https://elsewhere/pic.png"]""")
        assertEquals(WorkInfo.State.ENQUEUED, bad.state)
        SDKDownloadReceiver().onReceive(app, Intent("DELETE").putExtra("WORK_ID", bad.id))
        waitFor("cancelled") { wm.getWorkInfoById(bad.id).get()!!.state == WorkInfo.State.CANCELLED }
    }

    @Test
    fun onBoardingWorkThatCannotReachTheBackendIsPutBackForARetry() {
        val server = BackendServer.start()
        var user: AppViewModel? = null
        try {
            val wm = workManager()
            user = logIn(server).second
            // The stand-in goes away: the camera's registration can't be sent now.
            server.stop()
            val cameras = Gson().toJson(listOf(OnBoardingWorkerModel(1, "C30000005", "Hall", "CS-C6N", "EZVIZ", "ABCDEF")))
            val request = OneTimeWorkRequest.Builder(OnBoardingWorker::class.java)
                .setInputData(Data.Builder().putString("CAMERA_DATA", cameras).build()).build()
            wm.enqueue(request)
            waitFor("worker ran: ${wm.getWorkInfoById(request.id).get()}") { wm.getWorkInfoById(request.id).get()!!.let { it.state.isFinished || it.runAttemptCount > 0 && it.state == WorkInfo.State.ENQUEUED } }
            assertEquals(WorkInfo.State.ENQUEUED, wm.getWorkInfoById(request.id).get()!!.state)
            wm.cancelWorkById(request.id)
        } finally {
            user?.let { runBlocking { it.clearDataStore() } }
            server.stop()
            System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
        }
    }
}
