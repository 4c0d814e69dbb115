package com.zalmevex.database

import android.app.Application
import app.data.DataStoreProvider
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.database.encrypt.EncryptionUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import com.zalmevex.database.dataStore.readEncryptedUser
import com.zalmevex.database.dataStore.readMobileNumber

// The data layer needs no app start: a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceAndEncryptionTest {

    @Test
    fun encryptedUserIsStoredAndReadBackAndNewUserKeepsThePhoneNumber() = runBlocking {
        TestAndroidKeyStore.install()
        val store = DataStoreProvider.createDataStore(RuntimeEnvironment.getApplication())
        val loginData = """{"surveillance":{"accountId":"42","authToken":"a"},"ezviz":{"accessToken":"b"}}"""
        val encrypted = EncryptionUtils.encrypt(loginData, true)
        assertNotEquals(loginData, encrypted)
        store.savePreference(UserPreferencesKeys.encUserInfoKey, encrypted)
        store.savePreference(UserPreferencesKeys.userLoginPhoneNoKey, "9876543210")

        // A second wrapper (as the next start creates) reads the same store.
        val next = DataStoreProvider.createDataStore(RuntimeEnvironment.getApplication())
        assertEquals(loginData, EncryptionUtils.decrypt(next.readEncryptedUser(), true))
        assertEquals(0L, next.getPreference(UserPreferencesKeys.deviceDataDateKey, 0L))

        next.handleNewUser()
        assertEquals("", next.readEncryptedUser())
        assertEquals("9876543210", next.readMobileNumber())
    }

    @Test
    fun emptyCipherTextDecryptsToEmpty() {
        assertEquals("", EncryptionUtils.decrypt("", false))
    }
}
