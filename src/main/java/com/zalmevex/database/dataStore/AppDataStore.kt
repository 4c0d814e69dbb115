package com.zalmevex.database.dataStore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException
import com.zalmevex.database.dataStore.UserPreferencesKeys.encUserInfoKey
import com.zalmevex.database.dataStore.UserPreferencesKeys.fcmTokenKey
import com.zalmevex.database.dataStore.UserPreferencesKeys.notificationsFailedCountKey
import com.zalmevex.database.dataStore.UserPreferencesKeys.notificationsOpenedCountKey
import com.zalmevex.database.dataStore.UserPreferencesKeys.notificationsReceivedCountKey
import com.zalmevex.database.dataStore.UserPreferencesKeys.offlineNotificationsCountKey
import com.zalmevex.database.dataStore.UserPreferencesKeys.offlineTimeKey
import com.zalmevex.database.dataStore.UserPreferencesKeys.userLoginPhoneNoKey

/**
 * Class for accessing and managing data in the app's DataStore.
 *
 * @property dataStore The DataStore instance used for data storage operations.
 */
class AppDataStore(val dataStore: DataStore<Preferences>?) {

    /**
     * Retrieves the value associated with the specified key from the DataStore.
     *
     * @param key The key of the preference to retrieve.
     * @param defaultValue The default value to return if the preference is not found or if there's an IOException.
     * @return The value associated with the specified key or the default value if not found.
     */
    suspend fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): T {
        //.first() is built on Flow and gives us the first available value in data flow
        return dataStore?.data?.catch {
            // Only IOException is recovered: an unreadable store is treated as empty, so the call
            // returns defaultValue instead of failing. Any other error still reaches the caller.
            if (it is IOException) {
                it.printStackTrace()
                emit(emptyPreferences())
            } else throw it
        }?.map {
            // A missing key maps to null, which the elvis below turns into defaultValue. A null
            // dataStore gives defaultValue the same way.
            it[key]
        }?.first() ?: defaultValue
    }

    /**
     * Saves the value associated with the specified key to the DataStore.
     *
     * @param key The key of the preference to save.
     * @param value The value to save.
     */
    suspend fun <T> savePreference(key: Preferences.Key<T>, value: T) {
        // With a null dataStore nothing is written and no error is raised.
        dataStore?.edit {
            it[key] = value
        }
    }

    /**
     * Clears all data stored in the DataStore.
     */
    suspend fun clearDataStore() {
        dataStore?.edit { preferences ->
            clearDataStoreEdit(preferences)
        }
    }

    /**
     * Handles the case of a new user by clearing previous user data.
     */
    suspend fun handleNewUser() {
        // The login phone number saved just before (resetUser) and the device settings stay.
        dataStore?.edit { preferences ->
            handleNewUserEdit(preferences)
        }
    }

    /**
     * Clears user-related data from the DataStore used across application.
     */
    suspend fun clearUserData() {
        // Keys are overwritten with empty strings rather than removed. The read helpers also
        // return "" when a key is absent, so both cases look the same. Notification counts and
        // offline time are kept.
        dataStore?.edit { preferences ->
            preferences[userLoginPhoneNoKey] = ""
            preferences[fcmTokenKey] = ""
            preferences[encUserInfoKey] = ""
        }
    }

    /**
     * Clears user-related data from the DataStore used in initial callback.
     */
    suspend fun clearUserInfo() {
        dataStore?.edit { preferences ->
            preferences[encUserInfoKey] = ""
            // Offline time goes back to 0L along with the user info.
            preferences[offlineTimeKey] = 0L
        }
    }

    /**
     * Resets the counts of various notification types in the DataStore.
     */
    suspend fun resetNotificationsCount() {
        savePreference(notificationsReceivedCountKey, 0L)
        savePreference(notificationsOpenedCountKey, 0L)
        savePreference(offlineNotificationsCountKey, 0L)
        savePreference(notificationsFailedCountKey, 0L)
    }

    /**
     * Increments the count of failed notifications in the DataStore.
     */
    suspend fun incrementNotificationsFailedCount() {
        // A missing key counts as 0, so the first call stores 1.
        val currentCount = getPreference(notificationsFailedCountKey, 0L)
        savePreference(notificationsFailedCountKey, currentCount + 1)
    }

    /**
     * Increments the count of notifications opened in the DataStore.
     */
    suspend fun incrementNotificationsOpenedCount() {
        val currentCount = getPreference(notificationsOpenedCountKey, 0L)
        savePreference(notificationsOpenedCountKey, currentCount + 1)
    }

    /**
     * Increments the count of notifications received in the DataStore.
     */
    suspend fun incrementNotificationsReceivedCount() {
        val currentCount = getPreference(notificationsReceivedCountKey, 0L)
        savePreference(notificationsReceivedCountKey, currentCount + 1)
    }

    /**
     * Increments the total number of offline notifications received in the app.
     */
    suspend fun setOfflineNotifications() {
        val currentCount = getPreference(offlineNotificationsCountKey, 0L)
        savePreference(offlineNotificationsCountKey, currentCount + 1)
    }

}

/**
 * Extension function to read a string preference from the DataStore.
 *
 * @return The value associated with the specified key.
 */
suspend fun AppDataStore.readEncryptedUser(): String {
    // Both an absent key and an unreadable store return an empty string.
    return this.getPreference(encUserInfoKey, "")
}

/**
 * Extension function to read a string preference from the DataStore.
 *
 * @return The value associated with the specified key.
 */
suspend fun AppDataStore.readFcmToken(): String {
    return this.getPreference(fcmTokenKey, "")
}

/**
 * Extension function to read a string preference from the DataStore.
 *
 * @return The value associated with the specified key.
 */
suspend fun AppDataStore.readMobileNumber(): String {
    return this.getPreference(userLoginPhoneNoKey, "")
}
