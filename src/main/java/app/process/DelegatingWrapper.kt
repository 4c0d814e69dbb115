/*
 * Packs many unrelated library callbacks into one class that holds a single target object and a
 * kind number. Constructors set target from the caller, from kind alone, or as a thread pool, and
 * each overriding method casts target to the type its role needs and forwards to it, so an
 * instance only serves the methods matching what it was built with. Roles span SSL socket
 * matching, Retrofit and Play services completions, Firebase Performance traces, Crashlytics crash
 * handling and settings, Glide fetchers, a Sentry outbox factory and a scheduled executor.
 */
package app.process

import Q.A_2
import Q.B_2
import Q.I_2
import Q.O_2
import Q.S_2
import Q.T_2
import Q.y_2
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.util.Log
import c0.q_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.y0_2
import com.google.crypto.tink.subtle.p_2
import com.google.crypto.tink.subtle.r_2
import com.google.firebase.database.core.C_2
import com.google.firebase.database.core.v_2
import com.google.firebase.database.core.x_2
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.gson.internal.n_2
import h2.j_2
import h2.l_2
import io.sentry.D_2
import io.sentry.DataCategory
import io.sentry.E0_2
import io.sentry.F0_2
import io.sentry.K_2
import io.sentry.P0_2
import io.sentry.Q0_2
import io.sentry.SentryLevel
import io.sentry.android.core.z_2
import io.sentry.clientreport.DiscardReason
import io.sentry.l0_2
import io.sentry.l1_2
import io.sentry.n0_2
import io.sentry.u_2
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.NoSuchPaddingException
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.CancellableContinuation
import okhttp3.H_2
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.L
import retrofit2.k_2
import retrofit2.o_2

open class DelegatingWrapper : SuccessContinuation<Any?, Any?>, B_2, Q.a_2, S_2, com.google.common.cache.i, p_2,
    com.google.firebase.database.connection.b, v_2, n_2, j_2, F0_2, Q0_2, K_2, retrofit2.f, k_2 {
    // Selects which of the combined roles this instance plays
    val kind: Int

    var target: Any? = null

    constructor(
        target: J1.d,
        scanner: Int,
        clientType: Int,
    ) {
        this.kind = 1
        this.target = target
    }

    /**
     * Caller picks both; buildTraceMetric uses this with kind 27 to wrap each subtrace.
     */
    constructor(
        target: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.target = target
    }

    /**
     * Derives target from kind alone; any kind not listed, e.g. 5, gets O_2(6), which is the
     * target type h() expects for kind 5.
     */
    constructor(
        kind: Int,
    ) {
        this.kind = kind
        when (kind) {
            7 -> target = y_2()
            11 -> {
                // reading q_2.a makes sure q_2 is initialized
                q_2.a
                target = ArrayDeque<Any?>(0)
            }
            18 -> {
                // target stays null
            }
            // Package prefix matched by a().
            21 -> target = "com.google.android.gms.org.conscrypt"
            23 -> {
                if (!io.sentry.util.d.a && io.sentry.util.d.b) {
                    target = l0_2(9)
                } else {
                    target = l0_2(10)
                }
            }
            24 -> {
                // Executor used by o, u, submit and isClosed.
                val service = Executors.newSingleThreadScheduledExecutor(u_2(1))
                target = service
            }
            25 -> {
                val provider = z_2(n0_2.a)
                target = provider
            }
            26 -> {
                // Seeds a zero counter per DiscardReason and DataCategory pair, e.g. 3 reasons and
                // 4 categories give 12 keys; the unmodifiable wrapper stops new keys, though the
                // counters themselves stay mutable.
                val map = ConcurrentHashMap<io.sentry.clientreport.c_2, AtomicLong>()
                for (reason in DiscardReason.values()) {
                    for (category in DataCategory.values()) {
                        map.put(io.sentry.clientreport.c_2(reason.reason, category.category), AtomicLong(0L))
                    }
                }
                target = Collections.unmodifiableMap(map)
            }
            else -> target = O_2(6)
        }
    }

    constructor(
        threadFactory: b2.a_2,
    ) {
        this.kind = 8
        // No core threads, no cap, idle threads die after 60 seconds; the SynchronousQueue holds
        // nothing, so each task reuses an idle thread or starts a new one.
        this.target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(), threadFactory)
    }

    /**
     * The added dot limits matches to that package and its subpackages, e.g. a class in a package
     * named com.google.android.gms.org.conscryptx would not match.
     */
    override fun a(sslSocket: SSLSocket): Boolean {
        val socketName = sslSocket.javaClass.name

        return socketName.startsWith("${(target as String)}.")
    }

    /**
     * Climbs superclasses until the simple name is OpenSSLSocketImpl; reaching the top gives null
     * and throws an AssertionError naming the socket's class.
     */
    override fun c(socket: SSLSocket): l_2 {
        // reading h2.e.f makes sure h2.e is initialized
        h2.e.f
        var klass: Class<*>? = socket.javaClass
        val socketClass = klass

        while (klass?.simpleName != "OpenSSLSocketImpl") {
            klass = klass?.superclass ?: throw AssertionError("No OpenSSLSocketImpl " +

                    "superclass of socket of type $socketClass")
        }

        return h2.e(klass!!)
    }

    /**
     * Wraps whatever the k_2 target returns in an Optional, so a null result becomes
     * Optional.empty() instead of null.
     */
    override fun convert(value: Any?): Any? {
        val h = value as H_2?
        return Optional.ofNullable((target as k_2).convert(h))
    }

    /**
     * Forwards to the r_2 target's b with a null second argument.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun d(algorithm: String): Any? {
        return (target as r_2).b(algorithm, null)
    }

    /**
     * Converts the Trace target: copies its fields and counters, converts each subtrace
     * recursively through a kind 27 wrapper so the tree nests, then adds attributes and the
     * non-null sessions.
     */
    fun buildTraceMetric(): u1.K_2 {
        val builder = u1.K_2.C()
        val trace: Trace = target as Trace
        builder.s(trace.d)
        builder.q(trace.n.a)
        builder.r(trace.n.b(trace.o))
        for (counter in trace.e_2.values) {
            builder.n(counter.b.get(), counter.a)
        }
        val subtraces = trace.k
        if (subtraces.isNotEmpty()) {
            for (subtrace in subtraces) {
                builder.k(DelegatingWrapper(subtrace, 27).buildTraceMetric())
            }
        }
        builder.m(trace.attributes)
        val sessions: List<PerfSession> = trace.j
        val sessionsList: List<PerfSession>
        // Copies under the list's own lock so concurrent adds cannot break the loop; nulls are
        // dropped.
        synchronized(sessions) {
            val sessionsArray: MutableList<PerfSession> = ArrayList()
            for (session in trace.j) {
                if (session != null) {
                    sessionsArray.add(session)
                }
            }
            sessionsList = Collections.unmodifiableList(sessionsArray)
        }
        val perfSessions = PerfSession.b(sessionsList)
        if (perfSessions != null) {
            builder.h(listOf(*perfSessions))
        }
        return builder.build() as u1.K_2
    }

    override fun onFailure(throwable: Throwable) {
        val result = Result.failure<Any?>(throwable)
        val continuation = target as CancellableContinuation<Any?>
        continuation.resumeWith(result)
    }

    /**
     * setResult throws if the task was already completed.
     */
    override fun onSuccess() {
        return (target as TaskCompletionSource<Any?>).setResult(null)
    }

    /**
     * Settles the continuation from a Retrofit response: when statsResponse.a.d() is true, a
     * non-null b resumes it with that value and a null b with a KotlinNullPointerException naming
     * the declaring class and method; otherwise it resumes with an HttpException wrapping the
     * response.
     */
    override fun p(api: retrofit2.c_2, statsResponse: L) {
        val body = statsResponse.a.d()
        val continuation = target as CancellableContinuation<Any?>
        if (body) {
            val rawData = statsResponse.b
            if (rawData == null) {
                // If the o_2 entry is absent, !! throws here and the continuation is never
                // resumed.
                val invocation = o_2::class.java.cast(api.D().e[o_2::class.java])!!
                val declaringClass = invocation.a.declaringClass
                val methodError = "Response from ${declaringClass.name}." +
                        invocation.a.name + " was null but response body type was declared as non-null"
                continuation.resumeWith(Result.failure(KotlinNullPointerException(methodError)))
            } else {
                continuation.resumeWith(Result.success<Any?>(rawData))
            }
        } else {
            continuation.resumeWith(Result.failure(HttpException(statsResponse)))
        }
    }

    override fun q(): P0_2 {
        return (target as Q0_2).q()
    }

    /**
     * Under the handler's lock, queues a k_2 callable after all earlier work on the background
     * executor and blocks on it; a timeout or other exception is logged, not rethrown.
     */
    fun handleUncaughtException(
        sharedPrefs: com.google.firebase.crashlytics.internal.settings.d,
        thread: Thread,
        ref: Throwable,
    ) {
        val handler = target as com.google.firebase.crashlytics.internal.common.l_2
        synchronized(handler) {
            val logString =
                "Handling uncaught exception \"$ref\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", logString, null)
            }
            val timestampMillis = System.currentTimeMillis()
            val backgroundExecutor = handler.e_2.a
            val callable = com.google.firebase.crashlytics.internal.common.k_2(handler, timestampMillis, ref, thread,
                sharedPrefs)
            // Swapping c under lock b chains each callable after the previously queued task,
            // keeping submission order.
            val awaitEvenIfOnMainThread = synchronized(backgroundExecutor.b) {
                val continued = backgroundExecutor.c.continueWithTask(backgroundExecutor.a,
                    com.google.firebase.crashlytics.internal.concurrency.b(callable, 0))
                backgroundExecutor.c = continued
                continued
            }
            try {
                com.google.firebase.crashlytics.internal.common.B_2.a(awaitEvenIfOnMainThread)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Only version 3 gets the mlkit b(14) transform; any other, e.g. 2, logs and falls back to
     * b1.f(14); a missing settings_version makes getInt throw JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): com.google.firebase.crashlytics.internal.settings.c_2 {
        val settingsVersion: Int = obj.getInt("settings_version")
        val parser: com.google.firebase.crashlytics.internal.settings.e = when (settingsVersion) {
            3 -> com.google.mlkit.common.sdkinternal.b(14)
            else -> {
                Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version $settingsVersion." +
                            " Using default settings values.", null)
                b1.f(14)
            }
        }
        return parser.a(target as io.sentry.hints.h, obj)
    }

    /**
     * Ignores target; b() below instead reads through the ContentResolver target.
     */
    override fun r(
        assetManager: AssetManager,
        path: String,
    ): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.j_2(assetManager, path, 0)
    }

    override fun b(
        uri: Uri,
    ): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.a_2(uri, target as ContentResolver, 1)
    }

    /**
     * Returns an E0_2 only when the target's b() gives a path that F0_2.s accepts, with an
     * io.sentry.n_2 sender built from the hub and options; otherwise logs an error and returns
     * null.
     */
    override fun f(
        hub: D_2,
        options: l1_2,
    ): E0_2? {
        y0_2.p(hub, "Hub is required")
        y0_2.p(options, "SentryOptions is required")
        val cacheDir = (target as io.sentry.android.core.k_2).b()
        if (cacheDir != null && F0_2.s(cacheDir, options.logger)) {
            val sender = io.sentry.n_2(hub,
                options.serializer,
                options.logger,
                options.flushTimeoutMillis,
                options.maxQueueSize)
            val logger = options.logger
            return E0_2(logger, cacheDir, sender, File(cacheDir))
        }
        options.logger.h(SentryLevel.ERROR,
            "No cache dir path is defined in options.")
        return null
    }


    /**
     * Only on API 26 to 28, throws SecurityException unless the calling package equals the
     * provider's own; a null caller also fails, and other levels skip the check.
     */
    fun checkGrantUriPermission(provider: ContentProvider) {
        when (SDK_INT) {
            26, 27, 28 -> {
                val callingPackage = provider.callingPackage
                val packageName = provider.context!!.packageName
                if (callingPackage == null || callingPackage != packageName) {
                    throw SecurityException("Provider does not allow for granting of Uri permissions")
                }
            }
        }
    }

    /**
     * Kind 4 needs an AssetManager target, 5 an O_2 like the kind-only constructor's default, 6
     * ignores target, and others, e.g. 7, need a y_2.
     */
    override fun h(factory: I_2): A_2 {
        when (kind) {
            4 -> return Q.b(target as AssetManager, this)
            5 -> return Q.g(target as O_2)
            6 -> return T_2(this)
            else -> return R.a_2(target as y_2)
        }
    }

    /**
     * Invokes the stored no-arg Constructor; an InstantiationException and the real cause
     * unwrapped from an InvocationTargetException both become RuntimeException, and an
     * IllegalAccessException becomes AssertionError.
     */
    override fun i(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (exception: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", exception)
        } catch (e: InvocationTargetException) {
            val targetException: Throwable = e.getTargetException()
            throw RuntimeException("Failed to invoke $constructor with no args", targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Shuts down once, waits up to timeoutMillis, then forces shutdownNow; an interrupt also
     * forces it and restores the thread's interrupt flag. The lock makes isClosed wait meanwhile.
     */
    override fun o(timeoutMillis: Long) {
        synchronized((target as ScheduledExecutorService)) {
            if (!(target as ScheduledExecutorService).isShutdown) {
                (target as ScheduledExecutorService).shutdown()
                try {
                    if (!(target as ScheduledExecutorService).awaitTermination(timeoutMillis,
                            TimeUnit.MILLISECONDS)) {
                        (target as ScheduledExecutorService).shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    (target as ScheduledExecutorService).shutdownNow()
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    /**
     * After o() shuts the executor down, scheduling is rejected.
     */
    override fun u(runnable: Runnable, delayMillis: Long): Future<*> {
        return (target as ScheduledExecutorService).schedule(runnable, delayMillis, TimeUnit.MILLISECONDS)
    }

    override fun submit(runnable: Runnable): Future<*> {
        return (target as ScheduledExecutorService).submit(runnable)
    }

    override fun isClosed(): Boolean {
        synchronized((target as ScheduledExecutorService)) { return (target as ScheduledExecutorService).isShutdown }
    }

    override fun j(spec: com.google.firebase.database.core.view.f) {}

    override fun t(spec: com.google.firebase.database.core.view.f, source: x_2, first: C_2, second: C_2) {
        val runnable = com.google.firebase.database.core.h(this,
            spec,
            second)
        (target as com.google.firebase.database.core.i).g(runnable)
    }

    /**
     * Clears b and c before queueing on the kind 11 deque; the lock matters because ArrayDeque is
     * not thread-safe.
     */
    @Synchronized
    fun recycle(item: com.bumptech.glide.gifdecoder.d) {
        item.b = null
        item.c = null
        (target as ArrayDeque<com.bumptech.glide.gifdecoder.d>).offer(item)
    }


    /**
     * Ignores target; returns a completed Task with obj as result, null included, and a non-list
     * obj throws ClassCastException.
     */
    override fun then(obj: Any?): Task<Any?> {
        val list = obj as List<*>?
        return Tasks.forResult<Any?>(list)
    }
}
