/*
 * Derives short hashes of the app's own signing certificates. The appSignatures getter reads the
 * signers from PackageManager with the flag each Android version needs. The private hash then
 * turns each "package signature" string into an 11-character Base64 code. The getter recomputes
 * the whole list on every read and logs each hash at debug level.
 */
package com.zalmevex.xsafesdk.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal class AppSignatureHelper internal constructor(context: Context) : ContextWrapper(context) {
    companion object {
        val TAG = AppSignatureHelper::class.java.simpleName

        private const val HASH_TYPE = "SHA-256"
        private const val NUM_HASHED_BYTES = 9
        private const val NUM_BASE64_CHAR = 11

        /**
         * Joins package and signature with one space, takes SHA-256 and keeps the first 9 of its
         * 32 bytes. Base64 of 9 bytes is exactly 12 characters with no padding, and cutting to 11
         * keeps 66 bits. The result is null only if SHA-256 is unavailable.
         */
        private fun hash(packageName: String, signature: String): String? {
            val appInfo = "$packageName $signature"

            try {
                val messageDigest = MessageDigest.getInstance(HASH_TYPE)

                messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
                var hashSignature = messageDigest.digest()

                hashSignature = hashSignature.copyOfRange(0, NUM_HASHED_BYTES)

                var base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
                base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR)

                Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, base64Hash))
                return base64Hash
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            return null
        }

    }

    val appSignatures: ArrayList<String>
        get() {
            val appSignatures = ArrayList<String>()

            try {
                val packageName = packageName
                val packageManager = packageManager
                val signatures: Array<Signature>
                // Android 13 and later take the PackageInfoFlags overload, Android 9 to 12 the int
                // flag GET_SIGNING_CERTIFICATES, and older releases the deprecated GET_SIGNATURES;
                // apkContentsSigners gives the current signers rather than the rotation history.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val packageInfo = packageManager.getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
                    )
                    signatures = packageInfo.signingInfo.apkContentsSigners
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val packageInfo = packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                    signatures = packageInfo.signingInfo.apkContentsSigners
                } else {
                    val packageInfo = packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNATURES
                    )
                    @Suppress("DEPRECATION")
                    signatures = packageInfo.signatures!!
                }

                // For each signature create a compatible hash
                for (signature in signatures) {
                    val hash = hash(packageName, signature.toCharsString())
                    if (hash != null) {
                        appSignatures.add(String.format("%s", hash))
                    }
                }

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return appSignatures
        }
}
