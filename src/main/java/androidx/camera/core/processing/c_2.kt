/*
 * Runs one of many deferred calls on a single Runnable type, with tag a choosing the call. Field b
 * is the owner, and c and d are arguments. Each case casts them to the types its target expects,
 * so the constructor arguments must match the tag or run fails with a ClassCastException. Tags 0
 * to 19 each name a task, and any other value runs the gauge-metric dispatch.
 */
package androidx.camera.core.processing

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture
import app.camera.data.AppContextHolder
import com.zalmevex.xsafesdk.ui.fragment.HomeFragment
import com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView
import com.zalmevex.xsafesdk.utils.postDelayedIfAlive
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.t_2
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import metrics.AppDatabaseOpenCallback
import metrics.GaugeMetricRecord
import metrics.RequestMetricRecord
import metrics.StatusClickListener
import retrofit2.L
import transport.MetricDispatcher
import java.io.IOException
import java.util.concurrent.Executor

// Runnable shared by several tasks; [a] selects which one runs.
class c_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a: Int,
    @JvmField val d: Any?
) : Runnable {

    override fun run() {
        val argument2 = d
        val argument1 = c
        val owner = b
        // Most cases pass owner, argument1 and argument2 to a static helper in that order.
        // Argument types differ per case, so check the helper's signature before reusing a tag.
        when (a) {
            0 -> DefaultSurfaceProcessor.m(
                owner as DefaultSurfaceProcessor,
                argument1 as Runnable,
                argument2 as Runnable
            )

            1 -> InternalImageProcessor.b(
                owner as InternalImageProcessor,
                argument1 as ImageProcessor.Request,
                argument2 as CallbackToFutureAdapter.Completer<*>
            )

            2 -> SurfaceProcessorNode.a(
                owner as SurfaceProcessorNode,
                argument1 as SurfaceEdge,
                argument2 as MutableMap.MutableEntry<*, *>
            )

            3 -> DualSurfaceProcessor.a(owner as DualSurfaceProcessor, argument1 as Runnable, argument2 as Runnable)
            4 -> AudioSource.b(
                owner as AudioSource,
                argument1 as Executor,
                argument2 as AudioSource.AudioSourceCallback
            )

            // Here argument1 is the callback and argument2 is the executor, the reverse of the
            // order used by tag 4.
            5 -> BufferedAudioStream.e(
                owner as BufferedAudioStream,
                argument1 as AudioStream.AudioStreamCallback,
                argument2 as Executor
            )

            6 -> QueryInterceptorDatabase.n(
                owner as QueryInterceptorDatabase,
                argument1 as String,
                argument2 as Array<Any?>
            )

            7 -> QueryInterceptorDatabase.j(
                owner as QueryInterceptorDatabase,
                argument1 as String,
                argument2 as MutableList<*>
            )

            8 -> Processor.c(
                owner as Processor,
                argument1 as t_2,
                argument2 as WorkerWrapper
            )

            // For tag 9 the owner is a SettableFuture, not the class that declares the helper.
            9 -> WorkerUpdater.b(
                owner as SettableFuture<*>,
                argument1 as WorkManagerImpl,
                argument2 as WorkRequest
            )

            10 -> HomeFragment.onCamSdkInit(
                owner as HomeFragment,
                argument1 as List<*>,
                argument2 as Application
            )

            // Tag 11 calls an extension function with the View as its receiver.
            11 -> (owner as View).postDelayedIfAlive(
                argument1 as Lifecycle,
                argument2 as Function0<Unit>
            )

            12 -> PullToRefreshView.measureWithSpecs(
                owner as PullToRefreshView,
                argument1 as Ref.IntRef,
                argument2 as Ref.IntRef
            )

            13 -> {
                val intent = argument1 as Intent
                val completionSource = argument2 as TaskCompletionSource<Any?>

                EnhancedIntentService.g
                val service = owner as EnhancedIntentService
                // The finally block completes the task source even if c throws, so anything
                // waiting on it is released. The exception still propagates after setResult.
                try {
                    service.c(intent)
                } finally {
                    completionSource.setResult(null)
                }
            }

            // Tag 14 treats the owner itself as the consumer and hands it both arguments.
            14 -> (owner as BiConsumer<String, com.google.firebase.remoteconfig.internal.e>).accept(
                argument1 as String,
                argument2 as com.google.firebase.remoteconfig.internal.e
            )

            15 -> SessionManager.b(owner as SessionManager, argument1 as Context, argument2 as PerfSession)
            16 -> {
                // Tag 16 delivers a response to the callback in argument1. If token.b.S() returns
                // true, the callback gets onFailure with an IOException("Canceled") instead of
                // p(token, argument2).
                val token = (owner as AppContextHolder).call as retrofit2.l_2
                val isCanceled = token.b.S()
                val obj = argument1 as retrofit2.f

                when {
                    isCanceled -> obj.onFailure(IOException("Canceled"))
                    else -> obj.p(token, argument2 as L)
                }
            }

            17 -> {
                // Tag 17 forwards the Throwable held in argument2 to the callback's onFailure.
                val token = (owner as AppContextHolder).call

                val obj = argument1 as retrofit2.f
                obj.onFailure(argument2 as Throwable)
            }

            18 -> {
                // Tags 18, 19 and the default each build a StatusClickListener with exactly one
                // record type set. They then dispatch it with the process state taken from
                // argument2.
                val dispatcher = owner as MetricDispatcher
                val newBuilder = StatusClickListener.newBuilder()
                newBuilder.setRequestMetricRecord(argument1 as RequestMetricRecord)
                dispatcher.dispatch(newBuilder, argument2 as ApplicationProcessState)

            }

            19 -> {
                val dispatcher = owner as MetricDispatcher
                val newBuilder = StatusClickListener.newBuilder()
                newBuilder.setAppDatabaseOpenCallback(argument1 as AppDatabaseOpenCallback)
                dispatcher.dispatch(newBuilder, argument2 as ApplicationProcessState)

            }

            else -> {
                // Any tag outside 0 to 19 arrives here, so argument1 must be a GaugeMetricRecord.
                val dispatcher = owner as MetricDispatcher
                val newBuilder = StatusClickListener.newBuilder()
                newBuilder.setGaugeMetricRecord(argument1 as GaugeMetricRecord)
                dispatcher.dispatch(newBuilder, argument2 as ApplicationProcessState)

            }
        }
    }
}
