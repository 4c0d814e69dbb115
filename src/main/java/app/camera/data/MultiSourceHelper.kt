/*
 * Gathers unrelated helpers into one class whose three Any? fields are cast to whatever each
 * method needs, so which methods work depends on how the fields were filled. The three-argument
 * constructor suits the image methods (source as pool, mediaType as parser list, data as
 * rewinder), runUpdateDelete and the logging methods. The no-argument constructor prepares
 * multipart building, and the String constructor parses a DSN. Calling a method whose field casts
 * do not match the stored values throws ClassCastException.
 */
package app.camera.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.zalmevex.database.dataBase.model.videos.DeleteOrUpdateStatement
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.v_2
import com.bumptech.glide.load.resource.bitmap.x_2
import com.google.crypto.tink.shaded.protobuf.y0_2
import com.google.firebase.database.logging.Logger
import com.google.firebase.installations.remote.TokenResult
import imaging.HeaderParser
import io.sentry.Y0_2
import java.io.FileInputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.URI
import java.util.UUID
import okhttp3.o_2
import okhttp3.u_2
import okhttp3.w_2
import okio.ByteString
import util.CollectionUtil

/**
 * Holds three untyped values; each constructor and each group of methods reads them
 * as a different kind of object (image reader, multipart builder, token result,
 * database statement, logger or DSN).
 */
class MultiSourceHelper : v_2 {
    /**
     * Holds the bitmap pool, the RoomDatabase, the Y0_2 logging target, the multipart boundary or
     * the DSN's second user-info part, depending on the constructor.
     */
    var source: Any? = null
    /**
     * Holds the parser list, the log tag, the token timestamp, the multipart type or the DSN
     * public key.
     */
    var mediaType: Any? = null
    /**
     * Holds the rewinder, the statement, the log prefix, the multipart part list or the rebuilt
     * DSN URI.
     */
    var data: Any? = null

    constructor(source: Any?, mediaType: Any?, data: Any?) {
        this.source = source
        this.mediaType = mediaType
        this.data = data
    }

    /**
     * Decodes straight from the file descriptor returned by the rewinder's e(), with no padding
     * rect, and passes the options through unchanged.
     */
    override fun a(options: BitmapFactory.Options?): Bitmap? {
        return BitmapFactory.decodeFileDescriptor(
            (data as com.bumptech.glide.load.data.h).e().fileDescriptor, null,
            options
        )
    }

    override fun b() {}

    @Throws(IOException::class)
    override fun c(): Int {
        val rewinder = data as com.bumptech.glide.load.data.h
        val pool = source as com.bumptech.glide.load.engine.bitmap_recycle.b
        val parsers = mediaType as ArrayList<*>
        val size = parsers.size
        var i = 0
        while (true) {
            var orientation = -1
            if (i >= size) {
                return orientation
            }
            val parser = parsers[i] as HeaderParser
            var stream: x_2? = null
            try {
                // Every parser gets its own new x_2 opened on the rewinder's descriptor, rather
                // than sharing one stream.
                stream = x_2(FileInputStream(rewinder.e().fileDescriptor), pool)
                orientation = parser.getOrientation(stream, pool)
            } catch (throwable: Throwable) {
                // On failure the x_2 is released and rewinder.e() is called before the rethrow,
                // matching the normal path that follows.
                stream?.release()
                rewinder.e()
                throw throwable
            }
            stream?.release()
            rewinder.e()
            if (orientation != -1) {
                return orientation
            }
            i++
        }
    }

    fun addFormDataPart(name: String, value: String) {
        // Builds an o_2 part from the name and the value and appends it to the list in data. This
        // requires the no-argument constructor, which makes data an ArrayList.
        val part = o_2.e(name, null, o_2.d(value, null))
        @Suppress("UNCHECKED_CAST")
        (data as ArrayList<Any?>).add(part)
    }

    @Throws(IOException::class)
    override fun e(): ImageHeaderParser.ImageType {
        val rewinder = data as com.bumptech.glide.load.data.h
        val pool = source as com.bumptech.glide.load.engine.bitmap_recycle.b
        val parsers = mediaType as List<*>
        val size = parsers.size
        var i = 0
        while (true) {
            var type: ImageHeaderParser.ImageType
            if (i >= size) {
                type = ImageHeaderParser.ImageType.UNKNOWN
                return type
            }
            val parser = parsers[i] as HeaderParser
            var stream: x_2? = null
            try {
                stream = x_2(FileInputStream(rewinder.e().fileDescriptor), pool)
                type = parser.getType(stream)
            } catch (throwable: Throwable) {
                stream?.release()
                rewinder.e()
                throw throwable
            }
            stream?.release()
            rewinder.e()
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
            i++
        }
    }

    /**
     * Only the timestamp in mediaType is required, and a null there throws "Missing required
     * properties: tokenExpirationTimestamp". The values in source and data may be null.
     */
    fun buildTokenResult(): com.google.firebase.installations.remote.b {
        val missing: String
        if ((mediaType as Long?) == null) {
            missing = " tokenExpirationTimestamp"
        } else {
            missing = ""
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return com.google.firebase.installations.remote.b(
            source as String?,
            mediaType as Long?,
            data as TokenResult.ResponseCode?
        )
    }

    fun buildMultipartBody(): w_2 {
        // At least one part is required. The boundary in source, the type in mediaType and the
        // parts passed through CollectionUtil.toImmutableList go to w_2.
        val parts = data as ArrayList<*>
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        return w_2(source as ByteString, mediaType as u_2, CollectionUtil.toImmutableList(parts))
    }

    fun runUpdateDelete() {
        // Throws before any work when called inside a suspending transaction.
        val database = source as RoomDatabase
        database.assertNotSuspendingTransaction()
        val statement: SharedSQLiteStatement = data as DeleteOrUpdateStatement
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it is handed back even when beginTransaction or the update throws.
        val compiled = statement.acquire()
        try {
            database.beginTransaction()
            try {
                compiled.executeUpdateDelete()
                // The transaction is marked successful only after executeUpdateDelete returns, so
                // endTransaction rolls back if the update throws.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(compiled)
        }
    }

    fun debug(message: String?, throwable: Throwable?, vararg args: Any?) {
        // Formatting work happens only when the DEBUG level passes isLoggable. A throwable appends
        // a newline followed by its stack trace.
        if (isLoggable()) {
            var formatted = formatMessage(message, *args)
            if (throwable != null) {
                val builder = android.support.v4.media.e.x(formatted, "\n")
                val writer = StringWriter()
                throwable.printStackTrace(PrintWriter(writer))
                formatted = builder.append(writer.toString()).toString()
            }
            val level = Logger.Level.DEBUG
            System.currentTimeMillis()
            (source as Y0_2).A(level, mediaType as String?, formatted)
        }
    }

    fun error(message: String?, throwable: Throwable) {
        // Always logs at ERROR, whatever the logger's level, and appends the throwable's stack
        // trace after a newline.
        val formatted = formatMessage(message)
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        val full = formatted + "\n" + writer.toString()
        val level = Logger.Level.ERROR
        System.currentTimeMillis()
        (source as Y0_2).A(level, mediaType as String?, full)
    }

    fun isLoggable(): Boolean {
        // True when the level stored in the Y0_2's c field has an ordinal no greater than DEBUG's,
        // meaning DEBUG or any level declared before it.
        return ((source as Y0_2).c as Logger.Level).ordinal <= Logger.Level.DEBUG.ordinal
    }

    fun setType(type: u_2) {
        // Any type whose b is not "multipart" throws IllegalArgumentException and leaves mediaType
        // unchanged.
        if (type.b != "multipart") {
            throw IllegalArgumentException("multipart != " + type)
        }
        mediaType = type
    }

    fun formatMessage(message: String?, vararg args: Any?): String? {
        var result = message
        // String.format runs only when args are given, so a message containing a bare % passes
        // through untouched without args. With args, "x=%d" and 5 give "x=5", and a null message
        // throws through !!.
        if (args.size > 0) {
            result = String.format(result!!, *args)
        }
        val prefix = data as String?
        return if (prefix != null) android.support.v4.media.e.D(prefix, " - ", result) else result
    }

    fun warn(message: String?) {
        // Passes no args, so the message is never run through String.format, and it is logged at
        // WARN regardless of level.
        val formatted = formatMessage(message)
        val level = Logger.Level.WARN
        System.currentTimeMillis()
        (source as Y0_2).A(level, mediaType as String?, formatted)
    }

    /**
     * For example, user info "k:s" and the path "/1/42" give mediaType "k" and source "s", with
     * data holding the same scheme, host and port plus the path "/1/api/42". User info, query and
     * fragment are dropped.
     */
    constructor(dsn: String?) {
        try {
            y0_2.p(dsn, "The DSN is required.")
            val uri = URI(dsn).normalize()
            val scheme = uri.scheme
            // Only http and https are accepted, compared case-insensitively, so "HTTPS" passes.
            if (!"http".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
                throw IllegalArgumentException("Invalid DSN scheme: " + scheme)
            }
            val userInfo = uri.userInfo
            if (userInfo == null || userInfo.isEmpty()) {
                throw IllegalArgumentException("Invalid DSN: No public key provided.")
            }
            // Without a colon there is no second part, so source stays null.
            val keys = userInfo.split(":")
            val publicKey = keys[0]
            mediaType = publicKey
            if (publicKey.isEmpty()) {
                throw IllegalArgumentException("Invalid DSN: No public key provided.")
            }
            source = if (keys.size > 1) keys[1] else null
            var path = uri.path
            // A single trailing slash is removed, so "/1/42/" parses the same as "/1/42".
            if (path.endsWith("/")) {
                path = path.substring(0, path.length - 1)
            }
            val index = path.lastIndexOf("/") + 1
            var basePath = path.substring(0, index)
            if (!basePath.endsWith("/")) {
                basePath = basePath + "/"
            }
            val projectId = path.substring(index)
            // A path that ends in "/" after trimming, or the root path, leaves an empty project id
            // and is rejected.
            if (projectId.isEmpty()) {
                throw IllegalArgumentException("Invalid DSN: A Project Id is required.")
            }
            data = URI(scheme, null, uri.host, uri.port, basePath + "api/" + projectId, null, null)
        } catch (throwable: Throwable) {
            // Every failure, including the explicit IllegalArgumentExceptions above, is rewrapped
            // as a new IllegalArgumentException with the original as its cause.
            throw IllegalArgumentException(throwable)
        }
    }

    constructor() {
        // Each instance gets a random UUID boundary, so two bodies never share one. It is stored
        // as the result of b.j, alongside w_2.e and an empty part list for addFormDataPart.
        val boundary = UUID.randomUUID().toString()
        source = com.google.mlkit.common.sdkinternal.b.j(boundary)
        mediaType = w_2.e
        data = ArrayList<Any?>()
    }

    /**
     * Leaves all three fields null, so every method that casts or dereferences them throws until
     * they are assigned.
     */
    constructor(i: Int)
}
