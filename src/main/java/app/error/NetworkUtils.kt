/*
 * Turns throwables from network calls into RetrofitException values tagged with a Kind, parsing
 * HTTP error bodies with Gson into middleware or token-expiry payloads, and reads error codes back
 * out of exceptions. NetworkUtils exposes these as static methods for Java callers. The remaining
 * top-level helpers cover Okio socket streams and buffering, a checkState precondition, an HKDF
 * extract-then-expand over an HMAC, and Sentry-logged task submission and shutdown for a
 * ScheduledExecutorService. None of them share state.
 */
package app.error

import com.zalmevex.network.exception.AccountMismatchException
import com.zalmevex.network.exception.BaseMiddleWareException
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.google.crypto.tink.subtle.EngineFactory
import com.google.gson.Gson
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.IOException
import java.net.Socket
import java.net.UnknownHostException
import java.security.GeneralSecurityException
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okio.buffer
import okio.sink
import okio.source
import retrofit2.HttpException

/**
 * The form the callers use: NetworkUtils.wrapException(e, map), NetworkUtils.getErrorCode(e), ...
 */
object NetworkUtils {

    /** customErrorMessages: errorCode to message, e.g. ErrorMessages.authErrors. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun wrapException(e: Throwable, customErrorMessages: HashMap<*, *>?): RetrofitException =
        e.wrapException(customErrorMessages as HashMap<String, String>?)

    /**
     * This is a plain cast; any exception that is not already a RetrofitException gives null.
     */
    @JvmStatic
    fun asRetrofitException(e: Exception): RetrofitException? = e.retrofitException

    /**
     * A null exception, or one of any type other than the two read by errorCode, yields an empty
     * string.
     */
    @JvmStatic
    fun getErrorCode(e: Exception?): String = e?.errorCode ?: ""
}

/**
 * The when takes the first matching branch, so UnknownHostException is caught before the wider
 * IOException case.
 */
fun Throwable.wrapException(errorMap: HashMap<String, String>?): RetrofitException {
    return when (this) {
        is UnknownHostException -> RetrofitException(
            message ?: "Network Error",
            RetrofitException.Kind.NETWORK,
            this
        )
        is IOException -> RetrofitException(
            message ?: "Network Error",
            RetrofitException.Kind.NETWORK,
            this
        )
        is HttpException -> {
            // string() reads the error body stream, so the body can be read only once here.
            val body = this.response()?.errorBody()?.string()
            // This is a substring test on the raw text, so a body containing "isRecoverable" takes
            // the token branch even if it also holds "errorCode".
            if(body != null && body.contains("isRecoverable")) {
                // A body that is not valid JSON for this type makes Gson throw, and that exception
                // leaves wrapException.
                val bodyData = Gson().fromJson(body, TokenExpiryException::class.java)
                RetrofitException(
                    bodyData.message ?: "Token Expired",
                    RetrofitException.Kind.TOKEN,
                    bodyData
                )
            } else if(body != null && body.contains("errorCode")) {
                val bodyData = Gson().fromJson(body, BaseMiddleWareException::class.java)
                // Prefer the server's client message, then the local map entry, then a generic text.
                errorMap?.let { map ->
                    val localMsg = map[bodyData.errorCode]
                    // If the server sent an empty clientMsg and the map holds the code, the map's
                    // text is used; when errorMap is null, clientMsg stays exactly as parsed.
                    bodyData.clientMsg = when {
                        !bodyData.clientMsg.isNullOrEmpty() -> bodyData.clientMsg
                        localMsg != null -> localMsg
                        else -> "Something went wrong, Please try again"
                    }
                }
                // The exception message comes from the body's error field, not from clientMsg.
                RetrofitException(
                    bodyData.error ?: "Unexpected Error",
                    RetrofitException.Kind.MIDDLEWARE,
                    bodyData
                )
            } else {
                RetrofitException(
                    message ?: "Http Error",
                    RetrofitException.Kind.HTTP,
                    this
                )
            }
        }
        is AccountMismatchException ->  {
            RetrofitException(
                message ?: "Account Mismatch",
                RetrofitException.Kind.ACCOUNT,
                this
            )
        }
        else -> {
            RetrofitException(
                message ?: "Un expected Error",
                RetrofitException.Kind.UNEXPECTED,
                this
            )
        }
    }
}

val Exception.retrofitException: RetrofitException?
    get() = this as? RetrofitException

/**
 * Only the exception itself is checked, not its cause.
 */
val Exception.errorCode: String
    get() = when (this) {
        is BaseMiddleWareException -> {
            this.errorCode ?: ""
        }
        is TokenExpiryException -> {
            this.errorCode ?: ""
        }
        else -> {
            ""
        }
    }

@Throws(IOException::class)
fun Socket.openSink(): okio.Sink {
    // Okio's socket sink: a watchdog timeout that closes the socket, around its output stream.
    return this.sink()
}

@Throws(IOException::class)
fun Socket.openSource(): okio.Source {
    return this.source()
}

/**
 * True only when a cause is set and the message contains the given text.
 */
val AssertionError.isGetsocknameError: Boolean
    get() = cause != null && message?.contains("getsockname failed") == true

/**
 * Each access calls buffer() again and yields a new wrapper, so keep the result instead of reading
 * the property twice.
 */
val okio.Sink.buffer: okio.BufferedSink
    get() = this.buffer()

val okio.Source.buffer: okio.BufferedSource
    get() = this.buffer()

/**
 * The message is formatted only on failure; a null errorMessage then raises NullPointerException
 * instead.
 */
fun checkState(expression: Boolean, errorMessage: String?, vararg args: Any?) {
    if (!expression) {
        throw IllegalStateException(String.format(errorMessage!!, *args))
    }
}
@Throws(GeneralSecurityException::class)
fun hkdfExpand(algorithm: String?, ikm: ByteArray?, salt: ByteArray?, info: ByteArray?, size: Int): ByteArray? {
    val mac = EngineFactory.MAC.getInstance(algorithm) as Mac
    // HKDF limits output to 255 blocks, so with a 32-byte HMAC the largest size is 8160 bytes.
    if (size > 255 * mac.macLength) {
        throw GeneralSecurityException("size too large")
    }
    // A null or empty salt is replaced by a zero-filled key of the MAC's output length.
    mac.init(if (salt == null || salt.size == 0) SecretKeySpec(ByteArray(mac.macLength), algorithm) else SecretKeySpec(salt, algorithm))
    // Extract step: the pseudorandom key is the HMAC of ikm keyed by the salt.
    val prk = mac.doFinal(ikm)
    val okm = ByteArray(size)
    var ctr = 1
    var pos = 0
    mac.init(SecretKeySpec(prk, algorithm))
    var t = ByteArray(0)
    // Each block is T(n) = HMAC(prk, T(n-1) || info || n), starting from an empty T(0).
    while (true) {
        mac.update(t)
        mac.update(info)
        mac.update(ctr.toByte())
        t = mac.doFinal()
        // For size 40 with 32-byte blocks: block 1 is copied whole and pos becomes 32; block 2
        // triggers the break and only its first 8 bytes are copied.
        if (pos + t.size >= size) break
        System.arraycopy(t, 0, okm, pos, t.size)
        pos += t.size
        ctr++
    }
    System.arraycopy(t, 0, okm, pos, size - pos)
    return okm
}

/**
 * The inner catch logs failures on the executor thread, and the outer catch logs a rejected
 * submit; nothing is thrown to the caller and the Future is dropped.
 */
fun ScheduledExecutorService.submitSafely(
    options: SentryOptions,
    taskName: String,
    task: Runnable,
) {
    try {
        submit {
            try {
                task.run()
            } catch (e: Throwable) {
                options.logger.log(SentryLevel.ERROR, "Failed to execute task $taskName", e)
            }
        }
    } catch (e: Throwable) {
        options.logger.log(
            SentryLevel.ERROR,
            "Failed to submit task $taskName to executor",
            e
        )
    }
}

fun ScheduledExecutorService.shutdownExecutor(options: SentryOptions) {
    // Locking on the executor serialises concurrent shutdown calls.
    synchronized(this) {
        if (!this.isShutdown) {
            this.shutdown()
        }
        try {
            // After waiting up to shutdownTimeoutMillis, any tasks still running are cancelled
            // with shutdownNow.
            if (!this.awaitTermination(options.shutdownTimeoutMillis, TimeUnit.MILLISECONDS)) {
                this.shutdownNow()
            }
        } catch (e: InterruptedException) {
            this.shutdownNow()
            // The interrupt flag is set again so callers can still see the interruption.
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * Concrete subclasses must implement every method of Guava's PrimitiveSink as well as the abstract
 * one declared here.
 */
abstract class HashSink : com.google.common.hash.PrimitiveSink {
    abstract fun k(c: Char): HashSink
}
