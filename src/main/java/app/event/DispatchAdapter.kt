package app.event

import android.content.Context
import android.content.Intent
import android.os.Trace
import android.util.Log
import android.view.MenuItem
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.Config
import androidx.camera.extensions.internal.RequestOptionConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.collection.ArrayMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt
import app.barcode.Barcode
import app.camera.data.AppContextHolder
import app.camera.data.MultiSourceHelper
import app.deferred.ProviderHandler
import app.deferred.ProviderValue
import app.version.LibraryVersion
import com.zalmevex.phonecamera.scanner.BarcodeAnalyzer
import com.zalmevex.xsafesdk.ui.fragment.MultiTypeCallback
import com.zalmevex.xsafesdk.utils.customViews.BottomNavigationViewWithIndicator
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.components.g
import com.google.firebase.components.u_2
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.h
import com.google.firebase.remoteconfig.internal.k_2
import com.google.firebase.remoteconfig.internal.m_2
import io.sentry.B0_2
import io.sentry.C0_2
import io.sentry.J0_2
import io.sentry.N_2
import io.sentry.SentryLevel
import io.sentry.W_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.internal.gestures.e
import io.sentry.android.core.v_2
import io.sentry.c0_2
import io.sentry.c_2
import io.sentry.l1_2
import io.sentry.protocol.B_2
import io.sentry.protocol.r_2
import io.sentry.vendor.gson.stream.a_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Deferred

/**
 * One class serves many callback interfaces. kind picks the branch, and primary and secondary are
 * cast per branch. A mismatched kind and argument pair fails with ClassCastException only when the
 * callback runs.
 */
class DispatchAdapter(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    ) : C0_2, Config.OptionMatcher, CallbackToFutureAdapter.Resolver<Any?>,
    NavigationView.OnNavigationItemSelectedListener, OnCompleteListener<Any?>,
    NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection<Any?>,
    ProviderHandler, Continuation<Any?, Any?>, W_2, g {

    /**
     * Note the order: the key goes in primary and the holder in secondary, which is what kind 13
     * in then() expects.
     */
    constructor(holder: AppContextHolder, key: String) : this(13, key, holder)

    /**
     * Writes the trace entries once. After the write, b_2 is false, so later calls return early
     * without overwriting.
     */
    fun applyTraceTags(builder: com.google.firebase.database.collection.m_2) {
        var traceItem = builder.e_2 as c_2?
        val options = primary as l1_2
        if (traceItem == null) {
            traceItem = c_2(options.logger)
            builder.e_2 = traceItem
        }
        if (!traceItem.b_2) return
        val scope = secondary as B0_2
        val propagationContext = scope.s
        val user = scope.d
        val replayId = scope.t
        traceItem.d("sentry-trace_id", (propagationContext.a as r_2).toString())
        traceItem.d("sentry-public_key", MultiSourceHelper(options.dsn).publicKey as String?)
        traceItem.d("sentry-release", options.release)
        traceItem.d("sentry-environment", options.environment)
        // The replay id is written only when it differs from r_2.b.
        if (r_2.b != replayId) traceItem.d("sentry-replay_id", replayId.toString())
        traceItem.d(
            "sentry-user_segment",
            if (user != null) c_2.c(user) else null
        )
        // These three keys are always written as null here.
        traceItem.d("sentry-transaction", null)
        traceItem.d("sentry-sample_rate", null)
        traceItem.d("sentry-sampled", null)
        traceItem.b_2 = false
    }

    override fun handle(listener: ProviderValue) {
        (primary as ProviderHandler).handle(listener)
        (secondary as ProviderHandler).handle(listener)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            13 -> {
                val holder = secondary as AppContextHolder
                val key = primary as String
                // The key is removed under the holder's monitor. The task is returned unchanged,
                // so later steps see its original result or failure.
                synchronized(holder) {
                    (holder.pendingRequests as ArrayMap<String, Any?>).remove(key)
                }
                task
            }

            14 -> {
                val request = secondary as HashMap<String, String>
                (primary as h).b(task, 0L, request)
            }

            15 -> {
                // Records the status but passes the same task through.
                recordFetchStatus(task)
                task
            }

            else -> {
                val handler = primary as m_2
                val taskResult = secondary as Task<HttpURLConnection>
                var responseCode: Int? = null
                var connection: HttpURLConnection? = null
                var retryable: Boolean
                try {
                    // A failed task becomes an IOException. The catch logs it, and responseCode
                    // stays null, so the finally block treats it as retryable.
                    if (!taskResult.isSuccessful) {
                        throw IOException(taskResult.exception)
                    }
                    // handler.b is true only while a connection attempt is in progress; the
                    // finally block always resets it.
                    synchronized(handler) { handler.b = true }
                    val urlConnection = taskResult.result
                    connection = urlConnection
                    responseCode = urlConnection.responseCode
                    // Only a 200 response sets handler.c to 8 and goes on to handler.j(...). Other
                    // codes are judged in finally.
                    if (responseCode == 200) {
                        synchronized(handler) { handler.c = 8 }
                        handler.o.d(0, k_2.f)
                        handler.j(urlConnection).c()
                    }
                } catch (e: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e
                    )
                } finally {
                    m_2.b(connection)
                    synchronized(handler) { handler.b = false }
                    // A missing response code always counts as retryable. Otherwise m_2.d decides.
                    retryable = responseCode == null || m_2.d(responseCode)
                    if (retryable) {
                        val now = handler.n.currentTimeMillis()
                        handler.k(Date(now))
                    }
                    // Here responseCode is non-null, because retryable is false. connection was
                    // assigned before responseCode, so both !! below hold.
                    if (!retryable && responseCode != 200) {
                        val errorMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        // A 403 response carries its own error text in the error stream
                        val message = if (responseCode == 403) {
                            m_2.f(connection!!.errorStream)
                        } else {
                            errorMessage
                        }
                        handler.g(
                            FirebaseRemoteConfigServerException(
                                responseCode!!,
                                message,
                                0
                            )
                        )
                    } else {
                        // Reached on a 200 response and on every retryable outcome.
                        handler.h()
                    }
                }
                // The task always succeeds with null. Failures go through handler.g, and only
                // IOException is caught above.
                Tasks.forResult<Void?>(null)
            }
        }
    }

    /**
     * Tries v, then t, then y on the same value. Only an exception from y escapes.
     */
    override fun d(): Any? {
        val value = secondary as c0_2
        return try {
            (value.b as a_2).v()
        } catch (e: Exception) {
            try {
                (value.b as a_2).t()
            } catch (ex: Exception) {
                (value.b as a_2).y()
            }
        }
    }

    override fun n(container: u_2): Any? {
        return when (kind) {
            22 -> {
                val context = container.a(Context::class.java) as Context
                val version = (secondary as MultiTypeCallback).getAppInfoValue(context)
                LibraryVersion(primary as String, version)
            }

            else -> {
                val component = secondary as com.google.firebase.components.b
                val dependencyString = primary as String
                try {
                    // endSection sits in finally, so begin and end stay paired even if the factory
                    // throws.
                    Trace.beginSection(dependencyString)
                    component.f.n(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            8 -> {
                Uploader.e(
                    primary as Uploader,
                    secondary as Iterable<PersistedEvent>
                )
            }

            else -> {
                Uploader.h(
                    primary as Uploader,
                    secondary as HashMap<String, Int>)
            }
        }
    }

    override fun onOptionMatched(opt: Config.Option<*>): Boolean {
        return when (kind) {
            1 -> {
                val builder = primary as CaptureRequestOptions.Builder
                val cameraConfig = secondary as Config
                CaptureRequestOptions.Builder.a(builder, cameraConfig, opt)
            }
            else -> {
                val builder = primary as RequestOptionConfig.Builder
                val options = secondary as Config
                RequestOptionConfig.Builder.a(builder, options, opt)
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (kind) {
            4 -> {
                val navController = primary as NavController
                val listener = secondary as NavigationView
                NavigationUI.a(navController, listener, item)
            }

            else -> {
                val bottomNav = primary as BottomNavigationViewWithIndicator
                val listener = secondary as NavigationBarView.OnItemSelectedListener
                BottomNavigationViewWithIndicator.delegateItemSelected(bottomNav, listener, item)
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            3 -> ProcessCameraProvider.c(
                    primary as ProcessCameraProvider,
                    secondary as CameraX, completer)

            else ->
                CoroutineAdapterKt.a(primary as Deferred<*>, secondary, completer)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val image = secondary
        val analyzer = primary
        when (kind) {
            6 -> {
                analyzer as BarcodeAnalyzer
                image as ImageProxy

                val imageProxy = image
                // Keep only barcodes with a non-empty value
                val barcodes: List<Barcode> =
                    (task.result as Iterable<Barcode>).filter { it.data.getValue()?.isNotEmpty() == true }
                val hasElement: Boolean = barcodes.isNotEmpty()
                // The callback never sees an empty list.
                if (hasElement) {
                    analyzer.qrCallback.invoke(barcodes)
                }
                // The frame must be closed after each result; CameraX delivers no further frames
                // to the analyzer until the proxy is closed.
                imageProxy.image?.close()
                imageProxy.close()
            }

            else -> {
                (analyzer as EnhancedIntentService).a(image as Intent)
            }
        }
    }

    override fun c(scope: B0_2) {
        when (kind) {
            // Clears the user and notifies observers with null before the new user is set.
            0 -> {
                scope.d = null
                for (observer in scope.l.scopeObservers) {
                    observer.c(null)
                }
                // The id comes from primary, then secondary, then the fallback. The same id fills
                // both b and c.
                val idToSet = primary as String? ?: secondary as String? ?: "User_id_not_set"
                J0_2.h(B_2().apply {
                    this.b = idToSet
                    this.c = idToSet
                })
            }

            // Copies the current user and replay id into the references, so the caller can read
            // them after this callback returns.
            18 -> {
                val userSnapshot = scope.d
                (primary as AtomicReference<B_2?>).set(userSnapshot)
                val replayIdSnapshot = scope.t
                (secondary as AtomicReference<r_2?>).set(replayIdSnapshot)
            }

            else -> {
                val contextItem = primary as e
                val transaction = secondary as N_2
                // The check and the bind share scope.o, so two transactions cannot both see an
                // empty slot.
                synchronized(scope.o) {
                    if (scope.b == null) {
                        scope.c(transaction)
                    } else {
                        contextItem.c.logger.h(
                            SentryLevel.DEBUG,
                            "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                            transaction.name
                        )
                    }
                }
            }
            }
    }

    /**
     * Success writes -1 and the fetch time, a throttled failure writes 2, and any other failure
     * writes 1. A failed task with no exception writes nothing.
     */
    private fun recordFetchStatus(task: Task<*>): Any {
        val wrapper = primary as h
        val date = secondary as Date
        if (task.isSuccessful) {
            val metadata = wrapper.h
            // apply() persists in the background. The lock only serializes the edits.
            synchronized(metadata.b) {
                metadata.a.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", date.time)
                    .apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    val metadata = wrapper.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadata = wrapper.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }

        return task
    }

    /**
     * Stores the ANR timestamp as text in "last_anr_report", replacing any earlier marker.
     */
    fun writeAnrMarker(value: Any?) {
        val pair = value as v_2
        val d = pair.d
        val dataCache = primary as io.sentry.android.core.cache.a_2
        val anrMarkerTimestamp = d
        val androidOptions = secondary as SentryAndroidOptions
        androidOptions.logger.h(
            SentryLevel.DEBUG,
            "Writing last reported ANR marker with timestamp %d",
            *arrayOf<Any?>(anrMarkerTimestamp)
        )
        val options = dataCache.a_3
        val cacheDirPath = options.cacheDirPath
        // With no cache dir the marker is skipped, and the skip is only logged.
        if (cacheDirPath == null) {
            options.logger.h(
                SentryLevel.DEBUG,
                "Cache dir path is null, the ANR marker will not be written"
            )
        } else {
            val file = File(cacheDirPath, "last_anr_report")
            try {
                FileOutputStream(file).use { outputStream ->
                    outputStream.write(anrMarkerTimestamp.toString().toByteArray(io.sentry.cache.b.j))
                    outputStream.flush()
                }
            } catch (t: Throwable) {
                options.logger.e(
                    SentryLevel.ERROR,
                    "Error writing the ANR marker to the disk",
                    t
                )
            }
        }
    }

}
