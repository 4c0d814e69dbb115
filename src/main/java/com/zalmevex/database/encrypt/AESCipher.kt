/*
 * Encrypts and decrypts byte arrays with 256-bit AES in GCM mode, using a key kept in the Android
 * KeyStore under one alias. Both encrypt and decrypt call loadKey first. loadKey calls
 * initKeyStore to create and load the KeyStore once, then reads the key by alias; if the alias is
 * absent, it first calls generateKey and storeKey. Ciphertexts are the 12-byte nonce followed by
 * the GCM output, so decrypt reads its nonce from the front of its input. Each step retries itself
 * after a short sleep when it throws: the key steps share failureCount, and the two cipher methods
 * share cipherFailureCount.
 */
package com.zalmevex.database.encrypt

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.google.gson.Gson
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.ShortBufferException
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class AESCipher {
    /**
     * Retry counter shared by generateKey, loadKey, storeKey and initKeyStore. Whichever of them
     * finds it at 2 resets it to 0 and gives up, so retries in one method count toward the others.
     */
    var failureCount = 0
    /**
     * Retry counter for encrypt and decrypt. The call that finds it at 2 resets it and returns its
     * input unchanged, which allows three attempts in a row.
     */
    private var cipherFailureCount = 0
    /**
     * Set by loadKey and left null if no key could be read; Cipher.init then throws and the retry
     * path runs.
     */
    var secretKey: SecretKey? = null
    /**
     * Created and loaded by initKeyStore on first use, then reused.
     */
    var keyStore: KeyStore? = null

    /**
     * Expects input in the layout encrypt writes: 12 nonce bytes, then ciphertext ending in a
     * 16-byte tag. Returns the plaintext paired with a text log; after three failed attempts, the
     * first element is the unchanged input.
     */
    fun decrypt(ciphertext: ByteArray): Pair<ByteArray, String> {
        var log = ""
        return try {
            loadKey()
            val cipher = Cipher.getInstance(CIPHER_AES_GCM)
            // The first NONCE_SIZE bytes hold the GCM nonce
            val spec = GCMParameterSpec(AUTHENTICATION_TAG_SIZE, ciphertext, 0, NONCE_SIZE)
            // AUTHENTICATION_TAG_SIZE is in bits, so GCM takes the last 16 bytes of the data as
            // the tag.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

            log += "authentication tag size -> $AUTHENTICATION_TAG_SIZE \n"
            log += "Nonce size -> $NONCE_SIZE \n"
            log += "ciphertext received -> ${String(ciphertext)} \n"
            log += "ciphertext size -> ${ciphertext.size} \n"

            // Sizes the buffer from the bytes after the nonce: for a 40-byte input, 28 bytes
            // remain, and getOutputSize allows 12 plaintext bytes once the 16-byte tag is removed.
            val plaintext = ByteArray(cipher.getOutputSize(ciphertext.size - NONCE_SIZE))
            // Decrypts from offset NONCE_SIZE. A wrong key or altered data fails the tag check and
            // throws, which leads into the retry path.
            cipher.doFinal(ciphertext, NONCE_SIZE, ciphertext.size - NONCE_SIZE, plaintext, 0)

            log += "plaintext -> ${String(plaintext)}\n"
            log += "keyHash -> ${secretKey?.hashCode() ?: 0}\n"
            Pair(plaintext, log)
        } catch (e: Exception) {
            log += "Caught exception \n${Gson().toJson(e)}\n"
            log += "keyHash -> ${secretKey?.hashCode() ?: 0} \n"
            logException(e)

            // Give up after two retries and hand back the input unchanged
            if (cipherFailureCount == 2) {
                cipherFailureCount = 0
                return Pair(ciphertext, log)
            }

            // Counts this failure, then reloads the key between two short pauses before retrying
            // recursively; the retry's result is returned.
            cipherFailureCount++
            Thread.sleep(100)
            loadKey()
            Thread.sleep(100)

            decrypt(ciphertext)
        }
    }

    /**
     * Returns the nonce followed by the ciphertext and tag, paired with a log. After three failed
     * attempts, the first element is the plaintext itself.
     */
    fun encrypt(plaintext: ByteArray): Pair<ByteArray, String> {
        var log = ""
        return try {
            loadKey()

            val cipher = Cipher.getInstance(CIPHER_AES_GCM)
            // No nonce is passed, so the cipher creates one, which is read back through cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            // Output layout: nonce followed by ciphertext and tag
            val iv = cipher.iv
            // For 5 plaintext bytes, getOutputSize gives 5 + 16 tag bytes = 21; adding 12 for the
            // nonce makes a 33-byte array.
            val ciphertext = ByteArray(cipher.getOutputSize(plaintext.size) + NONCE_SIZE)
            // Puts the first NONCE_SIZE bytes of the IV at the front, where decrypt reads them
            // back.
            System.arraycopy(iv, 0, ciphertext, 0, NONCE_SIZE)
            log += "nonce size -> $NONCE_SIZE \n"

            log += "plainText received -> ${String(plaintext)} \n"
            log += "plainText size -> ${plaintext.size}  \n"
            log += "ciphertext bytearray -> ${String(ciphertext)} \n"

            log += "keyHash -> ${secretKey?.hashCode() ?: 0} \n"

            // Writes the GCM output starting just after the nonce.
            cipher.doFinal(plaintext, 0, plaintext.size, ciphertext, NONCE_SIZE)
            Pair(ciphertext, log)
        } catch (e: Exception) {
            log += "Caught exception \n${Gson().toJson(e)}\n"
            log += "keyHash -> ${secretKey?.hashCode() ?: 0} \n"
            logException(e)

            // Give up after two retries and hand back the input unchanged
            if (cipherFailureCount == 2) {
                cipherFailureCount = 0
                return Pair(plaintext, log)
            }

            // Same retry rule as decrypt, sharing cipherFailureCount with it.
            cipherFailureCount++
            Thread.sleep(100)
            loadKey()
            Thread.sleep(100)

            encrypt(plaintext)
        }
    }

    /**
     * Asks for a 256-bit AES key for encryption and decryption in GCM without padding, under
     * ALIAS_KEY. On an exception it retries through failureCount and returns null once that
     * counter reaches 2.
     */
    fun generateKey(): SecretKey? {
        try {
            val keyGenParams = KeyGenParameterSpec.Builder(
                ALIAS_KEY,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .apply {
                    setKeySize(AES_KEY_SIZE)
                    setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                }
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
            keyGenerator.init(keyGenParams.build())
            return keyGenerator.generateKey()
        } catch (e: Exception) {
            e.printStackTrace()

            if (failureCount == 2) {
                failureCount = 0
                return null
            }

            failureCount++
            Thread.sleep(100)

            return generateKey()
        }
    }

    /**
     * Leaves secretKey as the key read from the KeyStore, or null if none could be read. When a
     * key is generated, it is stored and then read back by alias instead of the generated object
     * being used.
     */
    fun loadKey() {
        try {
            initKeyStore()
            // runBlocking on Dispatchers.IO blocks the calling thread until the alias check
            // finishes. A null keyStore counts as the alias being absent.
            if (runBlocking(Dispatchers.IO) { keyStore?.containsAlias(ALIAS_KEY) == true }) {
                secretKey = keyStore?.getKey(ALIAS_KEY, null) as? SecretKey
            } else {
                val key = generateKey()
                key?.let { storeKey(it) }
                secretKey = keyStore?.getKey(ALIAS_KEY, null) as? SecretKey
            }
        } catch (e: Exception) {
            e.printStackTrace()

            if (failureCount == 2) {
                failureCount = 0
                return
            }

            failureCount++
            Thread.sleep(100)

            loadKey()
        }
    }

    /**
     * Adds the key only when the alias is absent, so an existing entry is never overwritten; with
     * a null keyStore nothing is stored.
     */
    fun storeKey(key: SecretKey) {
        try {
            if (runBlocking(Dispatchers.IO) { keyStore?.containsAlias(ALIAS_KEY) == true }) {

            } else {
                keyStore?.setKeyEntry(ALIAS_KEY, key, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            if (failureCount == 2) {
                failureCount = 0
                return
            }

            failureCount++
            Thread.sleep(100)

            storeKey(key)
        }
    }

    /**
     * Creates the KeyStore only while the field is null; load(null) readies it before any alias
     * lookup.
     */
    fun initKeyStore() {
        try {
            if (keyStore == null) {
                keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
                keyStore?.load(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            if (failureCount == 2) {
                failureCount = 0
                return
            }

            failureCount++
            Thread.sleep(100)

            initKeyStore()
        }
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        /**
         * Tag length in bits, that is 16 bytes.
         */
        private const val AUTHENTICATION_TAG_SIZE = 128
        /**
         * Length in bytes of the nonce at the front of each ciphertext; EncryptionUtils also uses
         * it to split payloads.
         */
        const val NONCE_SIZE = 12
        private const val AES = "AES"
        private const val CIPHER_AES_GCM = "$AES/GCM/NoPadding"
        private const val ALIAS_KEY = "my_key"
        private const val AES_KEY_SIZE = 256

        /**
         * Prints the stack trace whatever the exception type.
         */
        fun logException(e: Exception) {
            if (e is ShortBufferException || e is NoSuchAlgorithmException || e is NoSuchPaddingException || e is KeyStoreException || e is InvalidKeyException || e is InvalidAlgorithmParameterException || e is UnrecoverableKeyException || e is BadPaddingException || e is IllegalBlockSizeException) {
                e.printStackTrace()

            } else {
                e.printStackTrace()
            }

        }
    }
}
