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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages become notifications, their receivers act, and the app's workers run in WorkManager. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(AppFirebaseService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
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
    fun cameraEventPushPostsGroupAndAlertOnlyWithAStoredUser() {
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

    @Test
    fun renewActionOpensTheSubscriptionScreenThroughHome() {
        NotificationBroadcastReceiver().onReceive(app, Intent(app, NotificationBroadcastReceiver::class.java).setAction(FirebaseHelper.Action.RENEW))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertTrue(started.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.contains(R.id.subscriptionPlanFragment))
    }

    @Test
    fun imageWorkerRunsThroughTheAppFactoryRetriesABadPathAndDeleteCancelsIt() {
        // WorkManager is a process-wide single instance: drop the one an earlier test's app made,
        // then set it up from this app's configuration (its own thread pool).
        // A device names the app's process after its package; Robolectric leaves it null, and
        // WorkManager then takes this for a secondary process and runs nothing.
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, app.workManagerConfiguration)
        val wm = WorkManager.getInstance(app)
        assertSame(app.workerFactory, (wm as WorkManagerImpl).configuration.workerFactory)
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
}
