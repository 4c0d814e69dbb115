/*
 * Turns strings into Base64 text encrypted through AESCipher and back, and can append debug logs
 * to a file. encrypt creates a fresh AESCipher, loads its key and Base64-encodes the
 * nonce-plus-ciphertext bytes. decrypt Base64-decodes its input, rebuilds the same byte layout in
 * decryptWithKeyStore and passes it to AESCipher.decrypt. decryptSafe and decryptFixedKey instead
 * decrypt with a key built from a constant string and an all-zero nonce. When they fail, most
 * paths return the input, or its Base64 decoding, as text.
 */
package com.zalmevex.database.encrypt

import android.app.Application
import android.os.Environment
import android.util.Base64
import com.google.gson.Gson
import app.camera.data.AppContextHolder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptionUtils {
    /**
     * Replaced by every encrypt and decrypt call with a new AESCipher whose key has already been
     * loaded.
     */
    var currentCipher: AESCipher? = null

    /**
     * Returns empty text for empty input. If decryptWithKeyStore throws, it returns the
     * Base64-decoded bytes as text, so input that was only Base64-encoded comes back readable; an
     * exception from that decode itself propagates.
     */
    fun decrypt(cipherText: String, debugEnabled: Boolean = false): String {
        if (cipherText.isEmpty()) {
            if (debugEnabled)
                writeDebugLog("Decrypt \ncipherText received empty \n")
            return ""
        }
        return try {
            decryptWithKeyStore(cipherText, debugEnabled)
        } catch (e: Exception) {
            val warningLog =
                "Decrypt \nCaught Exception \ncipherText = $cipherText \n${Gson().toJson(e)} \n\n"
            if (debugEnabled) {
                writeDebugLog(warningLog)
            }

            e.printStackTrace()
            val encryptedBytes: ByteArray = android.util.Base64.decode(
                cipherText,
                android.util.Base64.NO_WRAP
            )

            String(encryptedBytes)
        }
    }

    /**
     * Takes Base64 text of a nonce followed by ciphertext and returns the decrypted UTF-8 text, or
     * the input itself when it decodes to no bytes.
     */
    fun decryptWithKeyStore(cipherText: String, debugEnabled: Boolean = false): String {
        var logs = ""

        currentCipher = AESCipher().apply {
            loadKey()
        }

        val encryptedBytesWithNonce: ByteArray = android.util.Base64.decode(
            cipherText,
            android.util.Base64.NO_WRAP
        )

        // Reached when the input holds no Base64 payload; the original string is returned as is.
        if (encryptedBytesWithNonce.isEmpty()) {
            logs += "Decryption -> \nBase64 decode empty \n"
            logs += "cipherText -> $cipherText \n"

            if (debugEnabled) {
                writeDebugLog(logs)
            }


            return cipherText
        }
        // Split the payload into nonce (first NONCE_SIZE bytes) and encrypted data
        val len = maxOf(0, encryptedBytesWithNonce.size - AESCipher.NONCE_SIZE)
        // Round-trips the bytes after the nonce through Base64, which yields a copy of them; for a
        // 40-byte payload, len is 28.
        val encrypted =
            Base64.encodeToString(
                encryptedBytesWithNonce,
                AESCipher.NONCE_SIZE,
                len,
                Base64.NO_WRAP
            )
                .let {
                    android.util.Base64.decode(
                        it,
                        android.util.Base64.NO_WRAP
                    )
                }

        // The same round trip for the first NONCE_SIZE bytes gives the nonce.
        val encoded =
            Base64.encodeToString(
                encryptedBytesWithNonce,
                0,
                AESCipher.NONCE_SIZE,
                Base64.NO_WRAP
            )

        if (encoded.isEmpty()) {
            logs += "Decryption -> \n"
            logs += "encoded is empty"
            logs += "CipherText -> $cipherText \n"

            logs += "base64 -> ${String(encryptedBytesWithNonce)}  \n"
            logs += "len -> $len \n"
            logs += "encrypted -> ${String(encrypted)} \n"
            logs += "encoded -> $encoded \n"
            if (debugEnabled) {
                writeDebugLog(logs)
            }
            return ""
        }

        val nonce: ByteArray =
            encoded.let { android.util.Base64.decode(it, android.util.Base64.NO_WRAP) }

        // Reassembles the nonce and then the encrypted data, the layout AESCipher.decrypt reads.
        val ciphertext = ByteArray(nonce.size + encrypted.size)
        System.arraycopy(nonce, 0, ciphertext, 0, nonce.size)
        System.arraycopy(encrypted, 0, ciphertext, nonce.size, encrypted.size)


        if (cipherText.isEmpty()) {
            logs += "Decryption -> \n"
            logs += "cipherText is empty"

            logs += "CipherText -> $cipherText \n"

            logs += "base64 -> ${String(encryptedBytesWithNonce)} \n"
            logs += "len -> $len \n"
            logs += "encrypted -> ${String(encrypted)} \n"
            logs += "encoded -> $encoded \n"

            logs += "nonce -> ${String(nonce)} \n"
            logs += "ciphertext -> ${String(ciphertext)} \n"
            if (debugEnabled) {
                writeDebugLog(logs)
            }
            return ""
        }

        // After repeated failures, decrypt returns its input unchanged, so finalText may then be
        // the ciphertext bytes read as text.
        val decrypted = currentCipher?.decrypt(ciphertext)

        // A null result becomes empty text; the bytes are read as UTF-8.
        val finalText = (decrypted?.first ?: "".toByteArray()).decodeToString()

        logs += "Decryption -> \n"
        logs += "Post Decryption \n"
        logs += "CipherText -> $cipherText \n"

        logs += "base64 -> ${String(encryptedBytesWithNonce)} \n"
        logs += "len -> $len \n"
        logs += "encrypted -> ${String(encrypted)} \n"


        logs += "encoded -> $encoded \n"
        logs += "nonce -> ${String(nonce)} \n"
        logs += "ciphertext -> ${String(ciphertext)} \n"
        logs += "doDecrypt -> \n ${decrypted?.second} \n"


        logs += "Post decryption -> $finalText\n"
        if (debugEnabled) {
            writeDebugLog(logs)
        }
        return finalText
    }

    /**
     * Decodes Base64 input and decrypts it with a key from a constant string and a zero nonce,
     * returning UTF-8 text. If decryption fails, it returns the decoded bytes as text instead; if
     * currentCipher is null, the result is empty.
     */
    fun decryptFixedKey(cipherText: String): String {
        currentCipher = AESCipher().apply {
            loadKey()
        }

        var encryptedBytes: ByteArray = android.util.Base64.decode(
            cipherText,
            android.util.Base64.NO_WRAP
        )

        if (encryptedBytes.isEmpty()) {
            return cipherText
        }

        encryptedBytes = if (currentCipher != null) {
            try {
                // Decrypt with a fixed key and an all-zero nonce
                val key =
                    "AES_KEY_PLACEHOLDER".toByteArray(charset = Charsets.UTF_8)
                // The UTF-8 bytes of the string are the raw key. Cipher.init accepts only 16, 24
                // or 32 bytes, and if it throws, the catch keeps the encrypted bytes.
                val secretKeySpec = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val spec = GCMParameterSpec(
                    128,
                    ByteArray(AESCipher.NONCE_SIZE)
                )
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, spec)

                // The tag must be the last 16 bytes of the decoded input; no nonce is read from
                // the input.
                cipher.doFinal(encryptedBytes)
            } catch (e: java.lang.Exception) {
                AESCipher.logException(e)
                null
            } ?: encryptedBytes
        } else {
            "".toByteArray()
        }

        return String(encryptedBytes, Charsets.UTF_8)
    }

    /**
     * Empty input gives empty text. If decryptFixedKey throws, it returns the Base64-decoded bytes
     * as text.
     */
    fun decryptSafe(cipherText: String): String {
        if (cipherText.isEmpty()) {
            return ""
        }
        return try {
            decryptFixedKey(cipherText)
        } catch (e: Exception) {
            e.printStackTrace()
            val encryptedBytes: ByteArray = android.util.Base64.decode(
                cipherText,
                android.util.Base64.NO_WRAP
            )

            String(encryptedBytes)
        }
    }

    /**
     * Returns Base64 of the nonce plus ciphertext, or empty text for empty input. If the cipher
     * returns no bytes, it returns the plain text itself; on any exception, it returns the Base64
     * of the plain text bytes. When AESCipher.encrypt gives up, it hands back the plaintext bytes,
     * and those are Base64-encoded here like a ciphertext.
     */
    fun encrypt(plainText: String, debugEnabled: Boolean = false): String {
        var logs = "Encryption -> \n"
        return try {
            currentCipher = AESCipher().apply {
                loadKey()
            }

            if (plainText.isEmpty()) {
                logs = "Encryption -> \nplainText is empty \n"
                if (debugEnabled) {
                    writeDebugLog("Encryption -> \nplainText is empty \n")
                }
                return ""
            }
            val encrypted = currentCipher?.encrypt(plainText.toByteArray())
            // Only an empty array takes this branch, which returns the plain text without
            // encoding.
            if (encrypted?.first?.isEmpty() == true) {
                logs = "Encryption -> \ncipher text returned empty \n"
                logs += "plainText sent -> $plainText \n"
                logs += "onDoEncrypt -> ${encrypted.second} \n"

                if (debugEnabled) {
                    writeDebugLog(logs)
                }
                return plainText
            }

            logs = "Encryption -> \n"
            logs += "onDoEncrypt -> ${encrypted?.second} \n"
            logs += "plainText sent -> $plainText \n"
            logs += "cipher text -> ${encrypted?.first?.decodeToString()} \n\n"
            if (debugEnabled) {
                writeDebugLog(logs)
            }

            // NO_WRAP produces a single line, matching the NO_WRAP decoding in decrypt.
            android.util.Base64.encodeToString(
                encrypted?.first,
                android.util.Base64.NO_WRAP
            )
        } catch (e: Exception) {
            e.printStackTrace()

            logs += "caught exception \n"
            logs += "plaintext -> $plainText\n${Gson().toJson(e)} \n\n"
            if (debugEnabled) {
                writeDebugLog(logs)
            }
            plainText.toByteArray().let {
                android.util.Base64.encodeToString(
                    it,
                    android.util.Base64.NO_WRAP
                )
            }
        }
    }

    /**
     * Appends the message with a timestamp to encryption_debug.log in the app's external documents
     * folder. It does nothing when AppContextHolder.instance is null or the message equals the
     * previous one, and any exception is caught and printed.
     */
    fun writeDebugLog(message: String) {
        val appContextHolder = AppContextHolder.instance
        appContextHolder?.let {
            try {
                // Skip writing the same message twice in a row
                if (message != it.lastMessage) {
                    it.lastMessage = message
                    val timeInMillis = Calendar.getInstance().timeInMillis
                    // hh with a gives a 12-hour clock with an AM/PM marker, formatted in the
                    // default locale.
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault())
                    val currentTime = dateFormat.format(Calendar.getInstance().time)
                    var writeText = message
                    writeText += "timeInMillis -> $timeInMillis \n"
                    writeText += "time -> $currentTime \n"

                    writeText += "\n\n"

                    // The cast throws unless the held context is an Application; the catch below
                    // then skips the write.
                    val path =
                        (appContextHolder.context as Application).getExternalFilesDir(
                            Environment.DIRECTORY_DOCUMENTS
                        )
                    // getExternalFilesDir may return null, hence the safe call.
                    path?.mkdirs()
                    val file = File(path, "encryption_debug.log")
                    if (file.isFile.not()) {
                        file.createNewFile()
                    }
                    // Trim the log once the file has reached 9 MiB
                    if (file.length() >= 9 * 1024 * 1024) {
                        appContextHolder.trimLog()
                    }
                    // Opens the file in append mode; use closes the BufferedWriter and, with it,
                    // the underlying writer.
                    val writer = FileWriter(file, true)
                    BufferedWriter(writer).use { bufferedWriter ->
                        bufferedWriter.write(writeText)
                        bufferedWriter.newLine()
                        bufferedWriter.flush()
                    }
                    writer.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * Lets a string be encrypted with text.encrypt(), giving the same result as
 * EncryptionUtils.encrypt.
 */
fun String.encrypt(debugEnabled: Boolean = false): String = EncryptionUtils.encrypt(this, debugEnabled)
