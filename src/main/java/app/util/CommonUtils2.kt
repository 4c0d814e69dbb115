/*
 * Collects standalone static helpers for IPv6 and host name canonicalization, UTC dates with ISO
 * 8601 parsing and formatting, reading an already finished future, and posting to the analytics
 * API. canonicalizeHost feeds bracketed or bare input to parseIpv6 and then prints the resulting
 * bytes back in shortest form. sendParams and sendJsons each build a new client and service
 * through createApi and call execute, so they block the calling thread until the request finishes
 * or a timeout ends it.
 */
package app.util


import app.analytics.AnalyticsApi
import com.zalmevex.network.NetworkConstants

import com.google.common.base.Strings
import com.google.common.util.concurrent.ListenableFuture

import io.sentry.vendor.gson.internal.bind.util.ISO8601Utils

import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.IDN
import java.net.InetAddress
import java.text.ParseException
import java.text.ParsePosition
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import okio.Buffer

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CommonUtils2 {
    @JvmStatic
    fun requireNonNull(obj: Any?, message: String) {
        if (obj == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Decodes an IPv6 address like 1111:2222:3333:4444:5555:6666:7777:8888 or ::1.
     */
    @JvmStatic
    fun parseIpv6(pos: Int, limit: Int, input: String): InetAddress? {
        // Reads input from pos up to limit, exclusive, into 16 bytes. b is the next byte to write,
        // compressOffset is the byte index where the text after '::' begins, and groupOffset is
        // the start of the last hex group. Malformed input returns null rather than throwing.
        var pos = pos
        var address: ByteArray
        var b: Int
        var outputSize: Int
        var groupOffset = -1
        var compressOffset = -1

        address = ByteArray(16)
        b = 0
        while (pos < limit) {
            if (b == address.size) return null // Too many groups.

            // Read a delimiter.
            if (pos + 2 <= limit && input.regionMatches(pos, "::", 0, 2)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (compressOffset != -1) return null // Multiple "::" delimiters.
                pos += 2
                // b moves by 2, so '::' always stands for at least one zero group. In '1::2', '1'
                // fills bytes 0 and 1, '::' makes b and compressOffset 4, and '2' lands in bytes 4
                // and 5.
                b += 2
                compressOffset = b
                if (pos == limit) break
                if (b == address.size) return null // Too many groups.
            } else if (b != 0) {
                // Group separator ":" delimiter.
                if (input.regionMatches(pos, ":", 0, 1)) {
                    pos++
                } else if (input.regionMatches(pos, ".", 0, 1)) {
                    // IPv4 suffix like "1.2.3.4", re-read from the start of the last group.
                    var ipv4Pos = groupOffset
                    val addressOffset = b - 2
                    var ipv4Offset = addressOffset
                    while (ipv4Pos < limit) {
                        if (ipv4Offset == address.size) return null // Too many groups.
                        if (ipv4Offset != addressOffset) {
                            if (input[ipv4Pos] != '.') return null // Wrong delimiter.
                            ipv4Pos++
                        }
                        var octet = 0
                        val octetStart = ipv4Pos
                        while (ipv4Pos < limit) {
                            val c = input[ipv4Pos]
                            if (c < '0' || c > '9') break
                            // A digit that follows a leading 0 is rejected, so '0' and '10' pass
                            // but '01' fails.
                            if (octet == 0 && octetStart != ipv4Pos) return null // Reject leading zeros.
                            octet = octet * 10 + c.code - '0'.code
                            if (octet > 255) return null // Value out of range.
                            ipv4Pos++
                        }
                        if (ipv4Pos - octetStart == 0) return null // No digits.
                        address[ipv4Offset++] = octet.toByte()
                    }
                    // Exactly four octets are needed: the writes must end two bytes past b, which
                    // is four bytes past the discarded group.
                    if (ipv4Offset != b + 2) return null // Too few groups.
                    b += 2 // We've decoded an IPv4 suffix which is always 4 bytes.
                    break
                } else {
                    return null // Wrong delimiter.
                }
            }

            // Read a group, one to four hex digits, multiplied by its position.
            var value = 0
            groupOffset = pos
            while (pos < limit) {
                val hexDigit = Character.digit(input[pos], 16)
                if (hexDigit == -1) break
                // Hex digits accumulate before the length is checked; more than four digits is
                // rejected next, so only values up to 0xffff are stored. For example, '1a2b'
                // becomes bytes 0x1a and 0x2b.
                value = (value shl 4) + hexDigit
                pos++
            }
            val groupValueHexDigits = pos - groupOffset
            if (groupValueHexDigits == 0 || groupValueHexDigits > 4) return null // Group is the wrong size.

            // Store the group value in [big-endian] byte order.
            address[b++] = (value ushr 8 and 0xff).toByte()
            address[b++] = (value and 0xff).toByte()
        }

        // All done. Either we've read 16 bytes, or we encountered a compression "::" delimiter.
        // Move the groups after the compression to the end and zero-fill the gap.
        if (b != address.size) {
            if (compressOffset == -1) return null // Address didn't have compression or enough groups.
            // For '::1' the loop ends with compressOffset 2 and b 4. The 2 bytes after the
            // compression move to bytes 14 and 15, and bytes 2 up to 14 are zeroed.
            outputSize = b - compressOffset
            System.arraycopy(address, compressOffset, address, address.size - outputSize, outputSize)
            Arrays.fill(address, compressOffset, compressOffset + (address.size - b), 0.toByte())
        }
        return InetAddress.getByAddress(address)
    }

    @JvmStatic
    fun now(): Date {
        return Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC).time
    }

    @JvmStatic
    fun fromMillis(timeMillis: Long): Date {
        val calendar: Calendar = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC)
        calendar.setTimeInMillis(timeMillis)
        return calendar.time
    }

    @JvmStatic
    fun parseTimestamp(timestamp: String): Date {
        try {
            return ISO8601Utils.parse(
                timestamp,
                ParsePosition(0)
            )
        } catch (ex: ParseException) {
            // A ParseException is rethrown as IllegalArgumentException, which carries the input
            // but not the original exception.
            throw IllegalArgumentException("timestamp is not ISO format $timestamp")
        }
    }

    @JvmStatic
    fun parseMillisTimestamp(millis: String): Date {
        try {
            // The input is seconds with an optional fraction, and digits past the third decimal
            // are cut toward zero. So '12.3456' becomes 12.345 and then 12345 milliseconds, and
            // '-1.9999' becomes -1999.
            val d = BigDecimal(millis).setScale(3, RoundingMode.DOWN).movePointRight(3).toLong()
            return fromMillis(d)
        } catch (ex: NumberFormatException) {
            throw IllegalArgumentException("timestamp is not millis format $millis")
        }
    }

    /** Posts [params] to the analytics API and returns the response, or null if no call was made. */
    @JvmStatic
    @Throws(IOException::class)
    fun sendParams(params: Map<String, Any?>): Response<ResponseBody>? {
        val api = createApi()
        // Each value is sent as its toString text, and null values stay null.
        val paramResponse = api.fetchConfig(params.mapValues { it.value?.toString() })
        return paramResponse?.execute()
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun getUninterruptibly(future: ListenableFuture<*>): Any? {
        // Because the future must already be finished, get() returns or throws at once, and the
        // loop only retries it after an interrupt.
        if (!future.isDone) {
            throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future))
        }
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                // The interrupt swallowed by the retry loop is restored before returning or
                // throwing, so callers up the stack still see it.
                Thread.currentThread().interrupt()
            }
        }
    }

    @JvmStatic
    fun formatIso8601(dateTime: Date): String {
        val tz: TimeZone = ISO8601Utils.TIMEZONE_UTC
        val calendar: Calendar = GregorianCalendar(tz, Locale.US)
        calendar.setTime(dateTime)
        // 23 (max date time size) plus 1 for "Z" or 6 for an offset like "+00:00"
        val capacity = "yyyy-MM-ddThh:mm:ss.SSS".length + if (tz.rawOffset == 0) 1 else 6
        val formatted = StringBuilder(capacity)
        padInt(formatted, calendar[Calendar.YEAR], "yyyy".length)
        formatted.append('-')
        val month: Int = calendar[Calendar.MONTH] + 1
        padInt(formatted, month, "MM".length)
        formatted.append('-')
        padInt(
            formatted,
            calendar[Calendar.DAY_OF_MONTH],
            "dd".length
        )
        formatted.append('T')
        padInt(formatted, calendar[Calendar.HOUR_OF_DAY], "hh".length)
        formatted.append(':')
        padInt(formatted, calendar[Calendar.MINUTE], "mm".length)
        formatted.append(':')
        padInt(formatted, calendar[Calendar.SECOND], "ss".length)
        formatted.append('.')
        padInt(formatted, calendar[Calendar.MILLISECOND], "SSS".length)
        val offset: Int = tz.getOffset(calendar.getTimeInMillis())
        if (offset != 0) {
            val minutes: Int = offset / (1000 * 60)
            val hours: Int = abs(minutes / 60)
            val mins: Int = abs(minutes % 60)
            formatted.append(if (offset >= 0) '+' else '-')
            padInt(formatted, hours, "hh".length)
            formatted.append(':')
            padInt(formatted, mins, "mm".length)
        } else {
            formatted.append('Z')
        }
        return formatted.toString()
    }

    @JvmStatic
    fun toConcurrentMap(map: Map<Any?, Any?>?): ConcurrentHashMap<Any?, Any?>? {
        // A null map gives null. Entries with a null key or value are dropped, because
        // ConcurrentHashMap rejects nulls.
        val map: Map<Any?, Any?> = map ?: return null
        val concurrentHashMap = ConcurrentHashMap<Any?, Any?>()
        for ((key, value) in map.entries) {
            if (key != null && value != null) {
                concurrentHashMap[key] = value
            }
        }
        return concurrentHashMap
    }


    /** Posts [jsons] in bulk to the analytics API and returns the response, or null if no call was made. */
    @JvmStatic
    @Throws(IOException::class)
    fun sendJsons(jsons: List<String?>): Response<ResponseBody>? {
        val api = createApi()
        // Null entries are removed before posting, so an all-null list still posts an empty list.
        val paramResponse = api.postBulkPixelV2(jsons.filterNotNull())
        return paramResponse?.execute()
    }

    /** Returns the canonical form of a host name or IP address, or null if it is invalid. */
    @JvmStatic
    fun canonicalizeHost(input: String): String? {
        // Any colon marks the input as IPv6. Brackets are stripped only when both are present; a
        // lone bracket reaches parseIpv6, which rejects it.
        if (input.contains(":")) {
            val address = if (input.startsWith("[") && input.endsWith("]")) {
                parseIpv6(
                    1,
                    input.length - 1,
                    input
                )
            } else {
                parseIpv6(
                    0,
                    input.length,
                    input
                )
            }
            if (address == null) return null
            val byteArray = address.address
            if (byteArray.size == 16) {
                // Find the longest run of at least two zero groups to shorten as "::".
                var longestRunOffset = -1
                var longestRunLength = 0
                var i = 0
                while (i < byteArray.size) {
                    val runStart = i
                    while (i < 16 && byteArray[i].toInt() == 0 && byteArray[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val currentRunLength = i - runStart
                    // Lengths are in bytes, so 4 means two groups, and the strict comparison keeps
                    // the first of equally long runs. For 1:0:0:2:0:0:0:3 the runs start at bytes
                    // 2 and 8, and the 6-byte run at 8 wins.
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = runStart
                        longestRunLength = currentRunLength
                    }
                    i += 2
                }

                val buffer = Buffer()
                i = 0
                while (i < byteArray.size) {
                    // The run writes one ':' and the next group adds its own leading ':', giving
                    // '1::3'. A run at the start gives '::3', and a run reaching the end gets a
                    // second ':', giving '1::'.
                    if (i == longestRunOffset) {
                        buffer.writeByte(':'.code)
                        i += longestRunLength
                        if (i == 16) buffer.writeByte(':'.code)
                    } else {
                        if (i > 0) buffer.writeByte(':'.code)
                        val group = (byteArray[i].toInt() and 0xff) shl 8 or (byteArray[i + 1].toInt() and 0xff)
                        // Each group is printed in hex without leading zeros, so 0x0001 prints as
                        // '1'.
                        buffer.writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                }
                return buffer.readUtf8()
            }
            if (byteArray.size != 4) {
                throw AssertionError("Invalid IPv6 address: '$input'")
            }
            return address.hostAddress
        }

        try {
            // IDN.toASCII converts Unicode labels to ASCII and throws IllegalArgumentException for
            // invalid names, which ends in null below. Locale.US keeps lowercasing free of
            // locale-specific rules.
            val canonicalized: String = IDN.toASCII(input).lowercase(Locale.US)
            if (canonicalized.isEmpty()) return null
            for (c in canonicalized) {
                // Control characters, DEL, non-ASCII characters and the listed delimiters all make
                // the host invalid.
                if (c.code <= 0x1f || c.code >= 0x7f || " #%/:?@[\\]".indexOf(c) != -1) {
                    return null // Hostname contains prohibited characters.
                }
            }
            return canonicalized
        } catch (_: IllegalArgumentException) {
        }
        return null
    }

    @JvmStatic
    fun mapCode(statusCode: Int): Int {
        return when {
            // Codes 0 to 14 shift up by one, so 5 gives 6, and 16 gives 17. 15, negatives and
            // everything above 16 give 0.
            statusCode in 0..14 -> statusCode + 1
            statusCode == 16 -> 17
            else -> 0
        }
    }

    /** A new client and service for every call, each with three 10-second limits. */
    private fun createApi(): AnalyticsApi {
        // A new client is built per call, so connections are not pooled across calls. Each limit
        // caps one phase of a request.
        val client = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(NetworkConstants.backendUrl("https://telemetry.example/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AnalyticsApi::class.java)
    }

    private fun padInt(buffer: StringBuilder, value: Int, length: Int) {
        // Pads with leading zeros but never truncates: 7 at length 2 gives '07', and 12345 at
        // length 4 stays '12345'.
        buffer.append(value.toString().padStart(length, '0'))
    }
}
