package app.storage

import android.content.Context
import app.analytics.DeviceIdProvider
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** Password-based cipher for the stored click-stream events; PrefUtils.initialize sets it up. */
object PbeCipher {
    @JvmField
    var encryptCipher: Cipher? = null
}

object PrefUtils {
    /**
     * Derives the events key from the device id, salted with the package name.
     */
    fun initialize(context: Context) {
        val password = DeviceIdProvider.getUniqueDeviceId(context).orEmpty().toCharArray()
        val salt = context.packageName.toByteArray()
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec(password, salt, 1000, 128)).encoded
        PbeCipher.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(salt.copyOf(16)))
        }
    }
}
