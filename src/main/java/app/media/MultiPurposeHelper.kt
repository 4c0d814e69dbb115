/*
 * Gathers many small interface implementations into one class whose only state is the constant
 * mode. Most methods are fixed answers: they accept every item, ignore callbacks and cache writes,
 * or build objects with hard-coded values. Others pass straight through to platform calls, such as
 * key pair generator lookup and data sources read from a ByteBuffer. The longest routine compacts
 * repeated runs of stack frames in one pass. The shared DeviceIdProvider2 instance lives in that
 * type's companion and is created on first use under its lock.
 */
package app.media

import app.analytics.DeviceIdProvider2
import app.cache.CacheKey
import app.camera.data.ResourceHolder
import app.crash.SessionSettings
import app.crash.StackTraceTrimmer
import app.firebase.Filter

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentManager

import com.bumptech.glide.load.engine.l_2
import com.bumptech.glide.load.resource.bitmap.C_2
import com.bumptech.glide.load.resource.bitmap.D_2
import com.bumptech.glide.manager.j_2
import com.bumptech.glide.manager.o_2
import com.google.crypto.tink.subtle.r_2
import com.google.firebase.components.u_2
import com.google.firebase.crashlytics.internal.settings.c_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.n_2

import io.sentry.Y0_2

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

class MultiPurposeHelper(val mode: Int) : com.google.firebase.components.g, StackTraceTrimmer, Filter,
    com.bumptech.glide.load.engine.cache.b, D_2, com.bumptech.glide.manager.h,
    o_2, r_2, com.google.firebase.crashlytics.internal.analytics.a_2,
    com.google.firebase.crashlytics.internal.settings.e, n_2, io.sentry.hints.g {

    /**
     * Returns true for every item, null included.
     */
    override fun accepts(item: Any?): Boolean {
        return true
    }

    /**
     * The hint is not read; the settings come from the fixed values in createSettings.
     */
    override fun a(hint: io.sentry.hints.h, obj: JSONObject?): c_2 {
        return createSettings(hint)
    }

    /**
     * e starts the callback at once, while d below does nothing with it.
     */
    override fun e(cb: j_2) {
        cb.onStart()
    }

    override fun d(cb: j_2?) {}

    @Throws(NoSuchAlgorithmException::class)
    override fun b(algorithm: String, provider: Provider?): Any {
        // With no provider, the platform searches its installed providers;
        // NoSuchAlgorithmException is thrown if none supports the algorithm.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm)
        }

        return KeyPairGenerator.getInstance(algorithm, provider)
    }

    @Throws(IOException::class)
    override fun l(extractor: MediaExtractor, src: Any?) {
        // A null source passes the cast, but any non-ByteBuffer object throws ClassCastException.
        val byteBuffer = src as ByteBuffer?
        extractor.setDataSource(C_2(byteBuffer))
    }
    override fun o(retriever: MediaMetadataRetriever, src: Any?) {
        val byteBuffer = src as ByteBuffer?
        retriever.setDataSource(C_2(byteBuffer))
    }

    /**
     * Both arguments are ignored, and the mode is fixed at 10.
     */
    constructor(options: Y0_2, hub: FragmentManager) : this(10)

    override fun h(bundle: Bundle?) {
        // The debug message is logged only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }
    override fun collapseRepeatedFrames(current: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last seen, so a repeat can be measured from
        // its latest occurrence.
        val seenIndex = HashMap<StackTraceElement, Int>()
        // The result has the same length as the input, so compacted frames always fit.
        val result = current.copyOf()

        // Counts how many times in a row a repeated run has been kept, and resets on any frame
        // that is not part of a run.
        var consecutiveRepeatedCount = 1
        var nextResultIndex = 0

        var currentFrameIndex = 0
        while (currentFrameIndex < current.size) {
            val currentFrame = current[currentFrameIndex]
            val seenFrameIndex = seenIndex[currentFrame]

            var numRepeats = 0
            var shouldReduce = false

            if (seenFrameIndex != null) {
                // A candidate run is as long as the gap back to the previous occurrence, and it
                // ends that far ahead.
                val endOfCurrentStack = currentFrameIndex + (currentFrameIndex - seenFrameIndex)
                // Skips the check when the run would extend past the array.
                if (endOfCurrentStack <= current.size) {
                    for (i in 0 until currentFrameIndex - seenFrameIndex) {
                        if (current[seenFrameIndex + i] != current[currentFrameIndex + i]) {
                            break
                        }

                        numRepeats++
                    }

                    // Reduces only when every frame in the gap matched. For [A,B,A,B,C] at index
                    // 2, the gap is 2, both frames match, and 4 == 2+2.
                    shouldReduce = endOfCurrentStack == numRepeats + currentFrameIndex
                }
            }

            seenIndex[currentFrame] = currentFrameIndex

            if (shouldReduce) {
                // Copy the repeated sequence only while under the limit, then skip past it.
                if (consecutiveRepeatedCount < REPEAT_WARNING_LIMIT) {
                    // In that example, the first repeat is still copied because the count starts
                    // at 1. Runs are dropped only after the limit is reached.
                    System.arraycopy(
                        /* src= */ current,
                        /* srcPos= */ currentFrameIndex,
                        /* dest= */ result,
                        /* destPos= */ nextResultIndex,
                        /* length= */ numRepeats)

                    nextResultIndex += numRepeats
                    consecutiveRepeatedCount++
                }

                // Skip past the repeated sequence.
                currentFrameIndex += numRepeats - 1
            } else {
                // A frame that is not repeated is always kept in order.
                result[nextResultIndex++] = current[currentFrameIndex]
                consecutiveRepeatedCount = 1
            }

            currentFrameIndex++
        }

    // Strip away any empty space
        val strippedResult = result.copyOfRange(0, nextResultIndex)
        // nextResultIndex equals the input size only when no frame was dropped. [A,B,A,B,C] keeps
        // all five frames.
        if (nextResultIndex < current.size) {
            return strippedResult
        } else {
            // No repeat frames, return the original array.
            return current
        }
    }

    /**
     * Cache lookups find no file, and j discards whatever is stored.
     */
    override fun c(key: CacheKey?): File? {
        return null
    }

    override fun j(key: CacheKey?, value: ResourceHolder?) {

    }
    /**
     * Creates the shared instance on the first call; the lock is the DeviceIdProvider2 companion, as in its getInstance.
     */
    fun getSharedInstance(context: Context): DeviceIdProvider2? {
        // Locking on the companion makes the check and the creation happen once for every caller
        // that uses this lock.
        synchronized(DeviceIdProvider2) {

            if (DeviceIdProvider2.instance == null) {
                DeviceIdProvider2.instance = DeviceIdProvider2(context)
            }
            return DeviceIdProvider2.instance
        }
    }

    /**
     * Mode 17 yields an empty LinkedTreeMap, and every other mode yields an empty ArrayList.
     */
    override fun i(): Any {
        return when (mode) {
            17 -> {
                LinkedTreeMap<Any, Any>()
            }
            else -> {
                ArrayList<Any>()
            }
        }
    }

    /**
     * Mode 1 and mode 2 build their objects without using the container, except for the lookup in
     * mode 2. Other modes build theirs from the Context held in the container.
     */
    override fun n(container: u_2): Any {
        when (mode) {
            1 -> {
                return com.google.mlkit.common.sdkinternal.h()
            }
            2 -> {
                val appCheckDep = container.a(com.google.mlkit.common.sdkinternal.a_2::class.java)
                return com.google.mlkit.common.sdkinternal.b(0)
            }
            else -> {
                // Reads the static field before constructing the instance
                com.google.mlkit.common.sdkinternal.j_2.b_2
                val instanceIdDep = container.a(Context::class.java)
                return com.google.mlkit.common.sdkinternal.j_2(instanceIdDep)
            }
        }
    }

    companion object {
        /**
         * Up to ten occurrences of a run in a row are kept: the original plus nine copies.
         */
        private const val REPEAT_WARNING_LIMIT = 10

        @JvmStatic
        fun createSettings(
            hint  : io.sentry.hints.h
        ): c_2 {
        // Settings expire one hour from now
        return c_2(
            System.currentTimeMillis() + 3600000,
            SessionSettings(8),
        l_2(
            true,
            false,
            false),
        10.0,
        1.2,
        60)
    }
    }
}
