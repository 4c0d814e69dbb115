/*
 * Signs requests with HMAC-SHA512 and maps estimated downstream bandwidth to a tier number. The
 * signed text is the key, method, url and timestamp joined by colons, with optional token and
 * email parts. It is Base64-encoded after the MAC. The two other overloads reorder their arguments
 * into this form, passing md5 into the email slot. getBandwidthTier reads the active network's
 * kbps estimate and returns a NetworkStatus.Network ordinal.
 */
package com.zalmevex.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object NetworkUtils {

    fun generateSignature(
        timestamp: Long,
        url: String,
        httpMethod: String,
        accessToken: String? = null,
        email: String? = null
    ): String {

        // Stays empty if any exception is caught, so callers receive "" rather than an error.
        var signatureString = ""
        try {
            val SECERT_KEY = "YOUR_HMAC_SECRET_KEY"
            val hmacSHA512 = "HmacSHA512"

            //Create a cryptographic secret key that can be used to initialise a Mac object.
            val key = SecretKeySpec(SECERT_KEY.toByteArray(charset("UTF-8")), hmacSHA512)
            //Get a Mac object for HMAC-SHA512 algorithm.
            val mac = Mac.getInstance(hmacSHA512) ?: return ""
            //Initialise the Mac object with the given secret key.
            mac.init(key)
            // With method "GET", url "/a" and timestamp 5, the text is key:GET:/a:5. A token of ""
            // still appends a bare ":", but an empty email appends nothing.
            val stringBuilder = StringBuilder(SECERT_KEY).append(":").append(httpMethod)
                .append(":").append(url)
                .append(":").append(timestamp)
                .append(if (accessToken == null) "" else ":$accessToken")
                .append(if (email == null || email.isEmpty()) "" else ":$email")
            val requestBuffer = stringBuilder.toString().toByteArray(charset("UTF-8"))
            // Both encoders produce standard Base64 without line breaks, so the result is the same
            // on every API level.
            signatureString =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Base64.getEncoder()
                .encodeToString(mac.doFinal(requestBuffer))
                else android.util.Base64.encodeToString(
                    mac.doFinal(requestBuffer),
                    android.util.Base64.NO_WRAP
                )
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return signatureString
    }

    /** The form the request callers use: path, method, body MD5, user token, timestamp. */
    fun generateSignature(endPoint: String, method: String, md5: String?, token: String?, timeStamp: Long): String =
        generateSignature(timeStamp, endPoint, method, token, md5)

    /**
     * Places md5 in the email slot and token in the access-token slot. A null or empty md5
     * therefore adds nothing.
     */
    fun generateSignatureWithDefaults(
        timeStamp: Long,
        url: String,
        httpMethod: String,
        md5: String? = null,
        token: String? = null
    ): String = generateSignature(timeStamp, url, httpMethod, token, md5)

    fun getBandwidthTier(context: Context): Int {
        val connectivityManager = context.getSystemService(
            ConnectivityManager::class.java
        ) as ConnectivityManager
        // Falls back to 0 when there is no active network, which lands in POOR.
        val linkDownstreamBandwidthKbps: Int =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.linkDownstreamBandwidthKbps ?: 0
        // For example, 149 gives POOR (0), 150 gives MODERATE (1), 550 gives GOOD (2) and 2000
        // gives EXCELLENT (3). Negative estimates fall to else and give POOR.
        return when (linkDownstreamBandwidthKbps) {
            in 0..149 -> {
                NetworkStatus.Network.POOR
            }
            in 150..549 -> {
                NetworkStatus.Network.MODERATE
            }
            in 550..1999 -> {
                NetworkStatus.Network.GOOD
            }
            in 2000..Int.MAX_VALUE -> {
                NetworkStatus.Network.EXCELLENT
            }
            else -> {
                NetworkStatus.Network.POOR
            }
        }.ordinal
    }
}
