package com.zalmevex.analytics

import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.analytics.DeviceIdProvider2
import app.analytics2.AnalyticsRepository
import app.analytics3.AnalyticsManager
import com.google.common.util.concurrent.Futures
import com.google.gson.Gson
import com.zalmevex.clickstream.processor.SyncWorker
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
// The app's BaseApplication is not in the build yet; these tests start the click-stream themselves.
@Config(application = android.app.Application::class)
class AnalyticsTrackerTest {
    private lateinit var context: Context
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // The backend stand-in; starting it points the app's addresses at it.
        server = BackendServer.start()
        // WorkManager lives for the whole test JVM; the first test initialises it.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        // Each test starts the click-stream afresh, as the app's start does.
        AnalyticsManager.mainHandler?.looper?.quit()
        AnalyticsManager.workHandler?.looper?.quit()
        AnalyticsManager.mainHandler = null
        AnalyticsManager.workHandler = null
        AnalyticsManager.pendingCount.set(0)
        AnalyticsRepository.database = null
        DeviceIdProvider2.instance = null
        AnalyticsTracker.initClickStream(context, "device-42")
        waitFor { AnalyticsManager.workHandler != null && AnalyticsManager.deviceInfo != null }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The events the stand-in's upload route has received. */
    private fun uploaded(): List<Map<*, *>> =
        synchronized(server.telemetry) { server.telemetry.map { Gson().fromJson(it, Map::class.java) } }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Room refuses the main thread, so the store is read from a background one. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun stored() = offMain { AnalyticsRepository.getEntityCount(context) }

    private fun storedEvents() = offMain { AnalyticsRepository.getDatabase(context).analyticsDao().getJsonBatch(100) }
        .map { Gson().fromJson(it, Map::class.java) }

    private fun runSyncWorker() {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) }, ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) }
        )
        SyncWorker(context, params).doWork()
    }

    @Test
    fun userEventsAreStoredUploadedInBulkAndCleared() {
        // A screen's clicks; past 20 stored events the engine sends a batch of 20 on its own.
        repeat(21) { AnalyticsTracker.trackUserEvent("play", "cameras", label = "tap$it") }
        waitFor { uploaded().size == 20 && stored() == 1 }
        val sent = uploaded()[0]
        assertEquals("xsafe-ga-logs", sent["ed5"])
        assertEquals("device-42", sent["p41"])

        // The sync worker sends what is left and the store is emptied.
        runSyncWorker()
        waitFor { uploaded().size == 21 && stored() == 0 }
    }

    @Test
    fun pageLoadReportsTheTimeBetweenOpenAndLoaded() {
        AnalyticsTracker.trackPageLoad("pageOpen", "homePage")
        AnalyticsTracker.trackPageLoad("pageLoaded", "homePage")
        // A second "pageLoaded" has no open to pair with and is dropped.
        AnalyticsTracker.trackPageLoad("pageLoaded", "homePage")
        waitFor { stored() == 2 }
        Thread.sleep(300)
        val events = storedEvents()
        assertEquals(2, events.size)
        assertTrue(events.all { it["ed5"] == "xsafe-page-load-logs" && it["ed9"] == "homePage" })
        assertEquals(setOf("pageOpen", "pageLoaded"), events.map { it["ed10"] }.toSet())
        val loaded = events.first { it["ed10"] == "pageLoaded" }
        assertTrue((loaded["ed11"] as String).toLong() >= 0)
        assertEquals("null", events.first { it["ed10"] == "pageOpen" }["ed11"])
    }

    @Test
    fun userEventCarriesItsFields() {
        AnalyticsTracker.screenName = "home"
        AnalyticsTracker.trackUserEvent("ratingYes", "ratingBS", category = "rating", label = "Yes", screenName = "homePage")
        waitFor { stored() == 1 }
        val event = storedEvents().single()
        assertEquals("ratingYes", event["ed6"])
        assertEquals("ratingBS", event["ed7"])
        assertEquals("rating", event["ed8"])
        assertEquals("Yes", event["ed9"])
        assertEquals("homePage", event["ed10"])
        assertEquals("home", event["ed12"])
    }

    @Test
    fun failedUploadKeepsTheEventsForTheNextSync() {
        AnalyticsTracker.trackUserEvent("play", "cameras")
        waitFor { stored() == 1 }
        // The backend is unreachable: the row stays for the next sync.
        server.stop()
        runSyncWorker()
        Thread.sleep(500)
        assertEquals(1, stored())

        server = BackendServer.start()
        runSyncWorker()
        waitFor { stored() == 0 }
        assertEquals(1, uploaded().size)
    }
}
