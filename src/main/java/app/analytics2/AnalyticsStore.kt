/*
 * Hosts several unrelated behaviours that share four untyped slots, with each method casting them
 * to the types it needs. For connectivity, the three-argument constructor fills the slots with a
 * Context, an ILogger, build info and a HashMap; b and a report connection status and transport,
 * and d and e register and unregister network callbacks. For stream decryption, c parses a segment
 * header and stores a derived AES key, a Cipher and a nonce prefix that f then reads, so c must
 * run before f. addPrimitive files keyset entries in a map held in logger, and showCoachMark reads
 * the slots as an activity, an anchor view, a data list and a listener.
 */
package app.analytics2

import android.animation.Animator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ContentFrameLayout
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.zalmevex.coachmarkview.AttachStateListener2
import com.zalmevex.coachmarkview.CouchData
import com.zalmevex.coachmarkview.AttachStateListener
import com.zalmevex.coachmarkview.CouchView
import com.zalmevex.coachmarkview.CoachMarkLayout2
import com.zalmevex.coachmarkview.CoachMarkListener
import com.google.crypto.tink.internal.m_2
import com.google.crypto.tink.internal.s
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.subtle.g
import com.google.crypto.tink.subtle.q_2
import com.google.crypto.tink.subtle.z_2
import crypto.KeyMaterial
import io.sentry.A_2
import io.sentry.ILogger
import io.sentry.SentryLevel
import keyset.KeysetKey
import primitives.OutputPrefixes
import primitives.PrefixKey
import primitives.PrimitiveEntry
import utils.AndroidUtils
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class AnalyticsStore : z_2 , A_2{

    companion object {
        /**
         * Returns null after an INFO log when the system service is absent; callers treat that as
         * being unable to check.
         */
        @JvmStatic
        fun getConnectivityManager(context: Context, logger: ILogger): ConnectivityManager? {
            val connectivityManager: ConnectivityManager? =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager == null) {
                logger.h(
                    SentryLevel.INFO,
                    "ConnectivityManager is null and cannot check network status"
                )
            }
            return connectivityManager
        }
        @JvmStatic
        fun registerNetworkCallback(
            context: Context,
            logger: ILogger,
            buildInfo: io.sentry.android.core.z_2,
            networkCallback: ConnectivityManager.NetworkCallback
        ): Boolean {
            // Returns false without registering when there is no manager, no ACCESS_NETWORK_STATE
            // permission, or when registration throws; returns true only after
            // registerDefaultNetworkCallback returns normally.
            val connectivityManager = getConnectivityManager(context, logger)
                ?: return false

            if (!AndroidUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                logger.h(
                    SentryLevel.INFO,
                    "No permission (ACCESS_NETWORK_STATE) to check network status."
                )
                return false
            }

            try {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } catch (e: Throwable) {
                logger.e(
                    SentryLevel.WARNING,
                    "registerDefaultNetworkCallback failed",
                    e
                )
                return false
            }
            return true
        }
    }

    /**
     * Maps device state to a status: UNKNOWN with no manager or on any exception, NO_PERMISSION
     * without ACCESS_NETWORK_STATE, DISCONNECTED when there is no active network info or it is not
     * connected, and CONNECTED otherwise.
     */
    public override fun b(): io.sentry.IConnectionStatusProvider.ConnectionStatus {
        val context = this.context as Context
        val logger = this.logger as ILogger
        val connectivityManager = getConnectivityManager(context, logger) ?: return io.sentry.IConnectionStatusProvider.ConnectionStatus.UNKNOWN

        if (!AndroidUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            logger.h(
                SentryLevel.INFO,
                "No permission (ACCESS_NETWORK_STATE) to check network status."
            )
            return io.sentry.IConnectionStatusProvider.ConnectionStatus.NO_PERMISSION
        }
        try {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo == null) {
                logger.h(
                    SentryLevel.INFO,
                    "NetworkInfo is null, there's no active network."
                )
                return io.sentry.IConnectionStatusProvider.ConnectionStatus.DISCONNECTED
            }

            return if (networkInfo.isConnected) io.sentry.IConnectionStatusProvider.ConnectionStatus.CONNECTED else io.sentry.IConnectionStatusProvider.ConnectionStatus.DISCONNECTED
        } catch (e: Throwable) {
            logger.e(
                SentryLevel.WARNING,
                "Could not retrieve Connection Status",
                e
            )
        }

        // Reached only when the try block threw, because every path inside it returns.
        return io.sentry.IConnectionStatusProvider.ConnectionStatus.UNKNOWN
    }

    public override fun d(
        callback: io.sentry.z_2
    ): Boolean {
        // Relies on the slot layout of the three-argument constructor, where callbacks is a
        // HashMap.
        val buildInfoProvider = connectionSource as io.sentry.android.core.z_2

        // The adapter callback is stored under the caller's observer so that e can later look up
        // and unregister this same instance.
        val networkCallback: ConnectivityManager.NetworkCallback =
            io.sentry.android.core.internal.util.a_2(this, callback)
        (callbacks as HashMap<Any?, Any?>)[callback] = networkCallback
        return registerNetworkCallback(context as Context, logger as ILogger, buildInfoProvider, networkCallback)
    }

    public override fun e(callback: io.sentry.z_2) {
        // Removing before unregistering means a second e call for the same observer, or a call for
        // an unknown one, finds nothing and does nothing.
        val networkCallback = (callbacks as HashMap<Any?, Any?>).remove(callback) as ConnectivityManager.NetworkCallback?
        if (networkCallback != null) {
            val context = this.context as Context
            val logger = this.logger as ILogger
            val connectivityManager = getConnectivityManager(context, logger)
            if (connectivityManager != null) {
                try {
                    // An unregister failure is logged as a warning and swallowed.
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                } catch (e: Throwable) {
                    logger.e(
                        SentryLevel.WARNING,
                        "unregisterNetworkCallback failed",
                        e
                    )
                }
            }
        }
    }

    /**
     * Returns a transport name or null; null covers no manager, no permission, no active network,
     * no capabilities, none of the three transports, or any exception.
     */
    public override fun a(): String? {
        val context = this.context as Context

        val logger = this.logger as ILogger

        val connectivityManager = getConnectivityManager(context, logger)
        var transport: String? = null
        if (connectivityManager != null) {
            if (!AndroidUtils.hasPermission(
                    context,
                    "android.permission.ACCESS_NETWORK_STATE"
                )
            ) {
                logger.h(
                    SentryLevel.INFO,
                    "No permission (ACCESS_NETWORK_STATE) to check network status."
                )
            } else {
                try {
                    val network = connectivityManager.activeNetwork
                    if (network == null) {
                        logger.h(
                            SentryLevel.INFO,
                            "Network is null and cannot check network status"
                        )
                    } else {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        if (networkCapabilities == null) {
                            logger.h(
                                SentryLevel.INFO,
                                "NetworkCapabilities is null and cannot check network type"
                            )
                        } else {
                            val isEthernet =
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            val isWifi =
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            val isCellular =
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            // The checks run in a fixed priority, so a network reporting both
                            // Wi-Fi and cellular transports yields "wifi", and one reporting
                            // ethernet plus Wi-Fi yields "ethernet".
                            if (isEthernet) {
                                transport = "ethernet"
                            } else if (isWifi) {
                                transport = "wifi"
                            } else if (isCellular) {
                                transport = "cellular"
                            }
                        }
                    }
                } catch (e: Throwable) {
                    logger.e(
                        SentryLevel.ERROR,
                        "Failed to retrieve network info",
                        e
                    )
                }
            }
        }
        return transport
    }

    // Shared slots; what each one holds depends on the role the instance was built for.
    @JvmField
    var context: Any? = null
    /**
     * Holds an ILogger, a Cipher, the primitive map or the anchor View, depending on role;
     * addPrimitive treats null here as already built.
     */
    @JvmField
    var logger: Any? = null
    /**
     * Holds build info, the 7-byte nonce prefix, the primary PrimitiveEntry or the CouchData list.
     */
    @JvmField
    var connectionSource: Any? = null
    /**
     * Holds the observer-to-network-callback HashMap, the header parameters cast to g, or a
     * CoachMarkListener.
     */
    @JvmField
    var callbacks: Any? = null

    /**
     * Stores the four slots as given, leaving the caller to match a role's layout.
     */
    public constructor(context: Any?, logger: Any?, connectionSource: Any?, callbacks: Any?) {
        this.context = context
        this.logger = logger
        this.connectionSource = connectionSource
        this.callbacks = callbacks
    }

    /**
     * Connectivity layout; creates the empty callback map that d and e use.
     */
    public constructor(context: Context, logger: ILogger, connectionSource: io.sentry.android.core.z_2) {
        this.context = context
        this.logger = logger
        this.connectionSource = connectionSource
        this.callbacks = HashMap<Any?, Any?>()
    }

    /**
     * All slots start null, and a role must fill them before its methods run, for example c before
     * f.
     */
    public constructor()

    /**
     * Decrypts one segment into output using the key, Cipher and nonce prefix left by c. It is
     * synchronized because the single Cipher in logger is re-initialised on every call.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    public override fun f(
        ciphertext: ByteBuffer,
        segmentNumber: Int,
        lastSegment: Boolean,
        output: ByteBuffer
    ) {
        // GCM parameters are built from the stored nonce prefix, the segment number and the
        // last-segment flag.
        val params: GCMParameterSpec = g.i(connectionSource as ByteArray, segmentNumber, lastSegment)
        (logger as Cipher).init(Cipher.DECRYPT_MODE, context as SecretKeySpec, params)
        (logger as Cipher).doFinal(ciphertext, output)
    }

    // Header layout: one length byte, the salt, then a 7-byte nonce prefix.
    @Synchronized
    @Throws(GeneralSecurityException::class)
    public override fun c(header: ByteBuffer, aad: ByteArray) {
        // The remaining header must match the value from e() exactly, and its first byte must
        // repeat that same value; otherwise the header is refused before any key is derived.
        if (header.remaining() != (callbacks as g).e()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        }

        if (header.get().toInt() != (callbacks as g).e()) {
            throw GeneralSecurityException("Invalid ciphertext")
        }
        // A fresh array replaces the previous nonce prefix, so each header resets the state f
        // reads.
        this.connectionSource = ByteArray(7)
        val salt = ByteArray((callbacks as g).a)
        header.get(salt)
        header.get(connectionSource as ByteArray)
        val params = callbacks as g
        val ikm = params.f
        val size = params.a

        // The derived key length and the salt length both come from params.a; the inputs are the
        // parameters' key material, the salt just read and the caller's associated data.
        val keyValue: ByteArray = KeyMaterial.deriveKey(params.e, ikm, salt, aad, size)
        this.context = SecretKeySpec(keyValue, "AES")
        // Together with the SecretKeySpec in context, this Cipher is what f expects to find.
        this.logger = q_2.b_2.a.d("AES/GCM/NoPadding") as Cipher
    }

    /**
     * Files a key's primitive under its output prefix in the map held by logger. It throws if the
     * map is null, if both primitives are null, if the key is not ENABLED, or if a second primary
     * is requested.
     */
    @Throws(GeneralSecurityException::class)
    fun addPrimitive(
        fullPrimitive: Any?,
        primitive: Any?,
        key: KeysetKey,
        asPrimary: Boolean
    ) {
        val primitives = this.logger as ConcurrentHashMap<PrefixKey, List<PrimitiveEntry>>?
        if (primitives == null) {
            throw IllegalStateException(
                "addPrimitive cannot be called after build"
            )
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.status() !== KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val id = key.keyId()
        // RAW keys carry no id requirement, so null is passed instead of the key id.
        val idRequirementOrNull: Int? = if (key.outputPrefixType() === OutputPrefixType.RAW) null else id
        val parsedKeyId = s.a(key.keyData().typeUrl(), key.keyData().value(), key.keyData().keyMaterialType(), key.outputPrefixType(), idRequirementOrNull)
        val primitiveId = m_2.b.a(parsedKeyId)
        // The prefix is a marker byte followed by the id as a big-endian int: id 0x01020304 gives
        // 01 01 02 03 04 for TINK and 00 01 02 03 04 for LEGACY or CRUNCHY, while RAW uses
        // OutputPrefixes.EMPTY.
        val prefix = when (key.outputPrefixType()) {
            OutputPrefixType.TINK -> ByteBuffer.allocate(5).put(1.toByte()).putInt(id).array()
            OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY ->
                ByteBuffer.allocate(5).put(0.toByte()).putInt(id).array()
            OutputPrefixType.RAW -> OutputPrefixes.EMPTY
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val keyStatus = key.status()
        val outputPrefixType = key.outputPrefixType()
        val keyId = key.keyId()
        val keyTypeUrl = key.keyData().typeUrl()
        val primitiveEntry = PrimitiveEntry(fullPrimitive, primitive, prefix, keyStatus, outputPrefixType, keyId, keyTypeUrl, primitiveId)
        val fullPrimitiveMap = ArrayList<PrimitiveEntry>()
        fullPrimitiveMap.add(primitiveEntry)
        // The map key wraps a copy of the prefix, so later changes to the entry's array do not
        // alter the key.
        val keyTag =
            PrefixKey(
                primitiveEntry.prefix?.copyOf(),
            )
        // put returns any list already filed under an equal key; in that case the single-entry
        // list is replaced by the old entries plus this one, so entries sharing a prefix
        // accumulate in insertion order inside unmodifiable lists.
        val entry: List<PrimitiveEntry>? = primitives.put(
            keyTag,
            Collections.unmodifiableList(fullPrimitiveMap)
        )
        if (entry != null) {
            val newEntry = ArrayList<PrimitiveEntry>()
            newEntry.addAll(entry)
            newEntry.add(primitiveEntry)
            primitives.put(
                keyTag,
                Collections.unmodifiableList(newEntry)
            )
        }

        // Only the first primary is accepted; a rejected entry has still been added to the map
        // before this check throws.
        if (asPrimary) {
            if (connectionSource as PrimitiveEntry? != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            connectionSource = primitiveEntry
        }
    }

    /**
     * Does nothing without an activity in context. With no anchor view it builds a full-screen
     * CouchView from the whole list; with a view it builds a CoachMarkLayout2 for that view and
     * only the first CouchData. The chosen view is added to android.R.id.content and animates at
     * once if already attached, otherwise an attach listener is registered.
     */
    fun showCoachMark() {
        val activity = context as AppCompatActivity?
        val view = logger as View?
        val listAddCoachMark = connectionSource as ArrayList<CouchData>?
        val coachMarkListener = callbacks as CoachMarkListener?
        var couchView: CouchView? = null
        var coachMarkLayout: CoachMarkLayout2? = null
        activity?.let {
            if (view == null) {
                couchView = CouchView(it, listAddCoachMark, coachMarkListener)
            } else {
                coachMarkLayout = CoachMarkLayout2(it, view, listAddCoachMark?.get(0), coachMarkListener)
            }
        }
        // This second branch repeats the activity and view checks, so the view built above is
        // exactly the one attached.
        when (val activity = context as AppCompatActivity?) {
            null -> {
            }
            else -> {
                when (logger as View?) {
                    null -> {
                        couchView?.run {
                            val rootView: ViewGroup? = activity.findViewById<ContentFrameLayout>(android.R.id.content)
                            rootView?.addView(this)
                            if (isAttachedToWindow) {
                                // The circular reveal starts at the left edge at the view's
                                // centerY and grows from radius 0 to the view's radius over its
                                // duration.
                                val anim: Animator = ViewAnimationUtils.createCircularReveal(this, 0, centerY.toInt(), 0f, radius)
                                anim.duration = duration
                                anim.start()
                            } else {
                                addOnAttachStateChangeListener(AttachStateListener(this, 0))
                            }
                        }
                    }
                    else -> {
                        coachMarkLayout?.run {
                            val rootView: ViewGroup? = activity.findViewById<ContentFrameLayout>(android.R.id.content)
                            rootView?.addView(this)
                            if (isAttachedToWindow) {
                                AndroidUtils.animateCoachMark(this, activity)
                            } else {
                                addOnAttachStateChangeListener(AttachStateListener2(this, activity))
                            }
                        }
                    }
                }
            }
        }
    }

}
