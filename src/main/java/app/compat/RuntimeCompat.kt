/*
 * Gathers many unrelated callback and factory implementations into one class, where the
 * constructor's kind value picks the variant in b, i and n. The companion helpers stand alone:
 * filterProtocols drops HTTP/1.0 and turns the remaining protocols into names, and encodeProtocols
 * builds on it to write those names into one byte array. kind is the only field and is read-only,
 * so the instance methods share no mutable state. The media overrides feed an
 * AssetFileDescriptor's byte range into a MediaExtractor or MediaMetadataRetriever. Several other
 * overrides do nothing or return their input, null or the current time.
 */
package app.compat

import app.event.DispatchAdapter
import app.firebase.ComponentListener
import app.loader.ModelLoaderAdapter
import app.loader.ModelRegistry
import app.loader.ResourceFactory
import app.loader.ResponseAdapter
import app.loader.StreamModelType

import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Log

import com.bumptech.glide.load.resource.bitmap.D_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.common.base.i
import com.google.common.util.concurrent.s
import com.google.crypto.tink.subtle.r_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.b
import com.google.firebase.components.g
import com.google.firebase.components.h
import com.google.firebase.components.u_2
import com.google.firebase.crashlytics.internal.metadata.c_2
import com.google.firebase.database.core.y_2
import com.google.gson.internal.n_2
import com.google.mlkit.common.sdkinternal.k_2

import io.sentry.DataCategory
import io.sentry.U0_2
import io.sentry.Y0_2
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.e

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.ArrayDeque
import java.util.LinkedHashMap

import okhttp3.Protocol

import okio.j_2

import threading.ReferenceCleaner

class RuntimeCompat(@JvmField val kind: Int) : g, ComponentListener, ResourceFactory, D_2, com.bumptech.glide.manager.g, i, r_2, c_2, y_2, n_2, OnFailureListener, e, h {
    companion object {
        @JvmStatic
        fun hasContent(path: okio.B_2): Boolean {
            val defaultPath = okio.internal.h.c
            return !path.b().isBlank()
        }

        @JvmStatic
        fun filterProtocols(protocols: List<*>): ArrayList<String> {
            // Removes every HTTP_1_0 entry and maps the rest to their protocol strings, so
            // [HTTP_1_0, HTTP_2] becomes ["h2"]. An element that is not a Protocol throws
            // ClassCastException.
            val names = (protocols.filter { (it as Protocol) != Protocol.HTTP_1_0 }).map { it.toString() }
            return ArrayList<String>(names)
        }

        // Each protocol name is written as a length byte followed by its UTF-8 text.
        @JvmStatic
        fun encodeProtocols(protocols: List<*>): ByteArray {
            val buffer = j_2()
            // Because the list comes from filterProtocols, HTTP/1.0 never appears in the encoded
            // bytes.
            for (serializedProtocol in filterProtocols(protocols)) {
                buffer.I(serializedProtocol.length)
                buffer.W(serializedProtocol)
            }
            return buffer.q(buffer.b_2)
        }

        @JvmStatic
        fun isDalvik(): Boolean =
            "Dalvik" == System.getProperty("java.vm.name")
    }

    /**
     * Has no effect, and neither do c, f, g, j and p, so those calls are dropped here.
     */
    override fun a() {

    }

    /**
     * True when any constructor parameter is String. The input must be a Constructor or the cast
     * throws.
     */
    override fun apply(input: Any?): Any =
        listOf(*(input as Constructor<*>).parameterTypes).contains(String::class.java)

    @Throws(NoSuchAlgorithmException::class)
    override fun b(algorithm: String, provider: Provider?): Any {
        // kind 12 gives a KeyFactory and any other kind gives a Signature. A null provider uses
        // the default provider lookup, and an algorithm nobody supplies throws
        // NoSuchAlgorithmException.
        return when(kind) {
            12 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    override fun c(reason: DiscardReason, category: DataCategory) {

    }

    override fun d(registrar: ComponentRegistrar): MutableList<Any?> {
        val components = ArrayList<Any?>()
        // A component with a non-null a_3 is rebuilt with a DispatchAdapter as its sixth
        // constructor argument and its other fields copied. Unnamed components pass through
        // unchanged, and input order is kept.
        for (item in registrar.components) {
            var component = item as b
            val name = component.a_3
            if (name != null) {
                val factory = DispatchAdapter(23, name, component)
                component = com.google.firebase.components.b(
                    name,
                    component.b,
                    component.c,
                    component.d,
                    component.e,
                    factory,
                    component.g
                )
            }
            components.add(component)
        }

        return components
    }

    override fun e(): Long =
        System.currentTimeMillis()

    override fun f(reason: DiscardReason, category: DataCategory, quantity: Long) {

    }

    override fun g(reason: DiscardReason, item: U0_2) {

    }

    /**
     * Wraps whatever registry.b returns for the StreamModelType and InputStream pair.
     */
    override fun h(registry: ModelRegistry): ResponseAdapter =
        ModelLoaderAdapter(registry.b(StreamModelType::class.java, InputStream::class.java), 1)

    override fun i(): Any =
        if (kind != 17) {
            ArrayDeque<Any>()
        } else {
            LinkedHashMap<Any, Any>()
        }

    override fun j(reason: DiscardReason, envelope: Y0_2) {

    }

    /**
     * k returns null, and m returns the envelope it receives unchanged.
     */
    override fun k(): String? = null

    @Throws(IOException::class)
    override fun l(extractor: MediaExtractor, fd: Any?) {
        val afd = fd as AssetFileDescriptor
        // The offset and length restrict reading to this asset's byte range rather than the whole
        // underlying file. A non-AssetFileDescriptor argument throws ClassCastException.
        extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    override fun m(envelope: Y0_2): Y0_2 = envelope

    override fun n(container: u_2): Any =
        when (kind) {
            // kind 1 calls container.a for the sdkinternal g class, ignores the result, and then
            // returns a new model a_2.
            1 -> {
                container.a(com.google.mlkit.common.sdkinternal.g::class.java)
                com.google.mlkit.common.sdkinternal.model.a_2()
            }
            else -> {
                val cleaner = com.google.mlkit.common.sdkinternal.a_2()
                val marker = s(1)
                val referenceQueue = cleaner.a
                val sentinelSet = cleaner.b
                // A k_2 built from the cleaner, its queue, its set and the marker is added to that
                // same set before the thread starts.
                sentinelSet.add(k_2(cleaner, referenceQueue, sentinelSet, marker))
                val thread = Thread(ReferenceCleaner(7, referenceQueue, sentinelSet), "MlKitCleaner")
                // As a daemon, this thread does not keep the JVM alive.
                thread.setDaemon(true)
                thread.start()
                cleaner
            }
        }

    override fun o(retriever: MediaMetadataRetriever, fd: Any?) {
        val afd = fd as AssetFileDescriptor
        // This is the same byte-range setup as l, applied to metadata retrieval.
        retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    /**
     * Logs the failure under the OptionalModuleUtils tag and does nothing else.
     */
    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    override fun p(quantity: Long, reason: String) {

    }
}
