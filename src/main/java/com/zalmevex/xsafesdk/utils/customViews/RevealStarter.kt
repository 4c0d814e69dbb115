/*
 * Runs one deferred action on a target object, with the action picked by an integer case fixed at
 * construction. Each run casts target to the type its case expects, so a mismatched pair fails
 * with ClassCastException when run, not when built. Most cases forward to a static or instance
 * method. A few do their work inline: copying a marked map under locks, saving a deque as one
 * joined string, or completing a pending task after a wait.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.SharedPreferences
import android.util.Log

import androidx.core.app.FrameMetricsAggregator
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.bumptech.glide.disklrucache.c_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.database.collection.m_2
import com.google.firebase.messaging.K_2

import app.replay.files.ReplayFileFilter

import java.io.File
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Job

/**
 * Runs one of several deferred actions on [target], chosen by [caseIndex].
 */
class RevealStarter(
    val target: Any,
    val caseIndex: Int,
) : Runnable {
    /**
     * Keeps no state between calls, and each call casts target again.
     */
    override fun run() {
        // Any case outside 0 to 13 falls to the else branch, which needs target to be a Job.
        when (caseIndex) {
            0 -> SdkCameraView.runSnapShotSlideOut(target as SdkCameraView)
            1 -> SeekBarTrackImageView.hideThumb(target as SeekBarTrackImageView)
            2 -> CameraViewModel.startCountdown2(target as CameraViewModel)
            3 -> WorkInitializer.b(target as WorkInitializer)
            4 -> CarouselLayoutManager.a(target as CarouselLayoutManager)
            5 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            6 -> {
                val metadataHolder = target as c_2
                @Suppress("UNCHECKED_CAST")
                (metadataHolder.c as AtomicReference<Any?>).set(null)
                var map: Map<String, String>? = null
                synchronized(metadataHolder) {
                    // Only a marked b leads to a copy, and the mark is cleared right after, so
                    // running again without a new mark sends nothing.
                    if ((metadataHolder.b as AtomicMarkableReference<*>).isMarked) {
                        val metadata = (metadataHolder.b as AtomicMarkableReference<*>).reference as com.google.firebase.crashlytics.internal.metadata.d
                        synchronized(metadata) {
                            // Copies a while holding the inner object's lock, then wraps the copy
                            // read-only, so the call below works on a snapshot that later writes
                            // to a cannot change.
                            map = Collections.unmodifiableMap(HashMap(metadata.a))
                        }
                        @Suppress("UNCHECKED_CAST")
                        val isMarked = metadataHolder.b as AtomicMarkableReference<Any?>
                        isMarked.set(isMarked.reference as com.google.firebase.crashlytics.internal.metadata.d, false)
                    }
                }
                // map stays null when b was unmarked, which skips the call; the call runs outside
                // both locks.
                map?.let { outCopy ->
                    val orchestrator = metadataHolder.d as com.google.firebase.crashlytics.internal.metadata.o_2
                    orchestrator.a.g(orchestrator.c, outCopy, metadataHolder.a)
                }
            }
            7 -> (target as com.google.firebase.database.connection.b).onSuccess()
            8 -> {
                val queueStore = target as m_2
                // Holds the deque's lock so it is not changed while being joined.
                synchronized(queueStore.d_2 as ArrayDeque<*>) {
                    val editor = (queueStore.a as SharedPreferences).edit()
                    val key = queueStore.b_2 as String
                    val builder = StringBuilder()
                    @Suppress("UNCHECKED_CAST")
                    for (s in queueStore.d_2 as ArrayDeque<String>) {
                        builder.append(s)
                        builder.append(queueStore.c as String)
                    }
                    // commit writes synchronously, and its boolean result is ignored.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            9 -> {
                val pendingIntent = target as K_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + pendingIntent.a.action + " finishing.")
                // trySetResult does nothing if the task is already complete, so a late finish does
                // not throw.
                pendingIntent.b.trySetResult(null)
            }
            10 -> {
                ((target as m_2).a as FrameMetricsAggregator).stop()
            }
            11 -> {
                (target as io.sentry.android.core.o_2).a(null, true)
            }
            12 -> {
                val replayCaptureStrategy = target as io.sentry.android.replay.capture.d
                val it = replayCaptureStrategy.a_3
                // Nothing happens when the cache path is null.
                it.getCacheDirPath()?.let { path ->
                    val replayCacheDir = File(path)
                    replayCacheDir.listFiles(ReplayFileFilter(replayCaptureStrategy, 2))
                }
            }
            13 -> ConstraintTrackingWorker.b(target as ConstraintTrackingWorker)
            else -> ConstraintTrackingWorker.a(target as Job)
        }
    }
}
