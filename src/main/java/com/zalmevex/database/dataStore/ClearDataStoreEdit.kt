/*
 * Removes thirteen UserPreferencesKeys entries from a mutable preferences snapshot. It leaves
 * userLoginNameKey, the notification counters and every AppSettingsKeys value in place.
 */
package com.zalmevex.database.dataStore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Removing a key that is absent is a no-op, so the order of steps and the prior contents don't
 * matter. Only the passed object changes, and nothing here persists it.
 */
internal suspend fun clearDataStoreEdit(preferences: MutablePreferences) {
    preferences.remove(UserPreferencesKeys.userDataKey)
    preferences.remove(UserPreferencesKeys.userInfoKey)
    preferences.remove(UserPreferencesKeys.notificationOpenedKey)
    preferences.remove(UserPreferencesKeys.notificationDeliveryKey)
    preferences.remove(UserPreferencesKeys.encUserInfoKey)
    preferences.remove(UserPreferencesKeys.wifiListKey)
    preferences.remove(UserPreferencesKeys.accountNotificationsStatusKey)
    preferences.remove(UserPreferencesKeys.cloudRecordingStatusKey)
    preferences.remove(UserPreferencesKeys.notificationSettingKey)
    preferences.remove(UserPreferencesKeys.nameSuggestionKey)
    preferences.remove(UserPreferencesKeys.deviceDataDateKey)
    preferences.remove(UserPreferencesKeys.rtnUpdatedKey)
    preferences.remove(UserPreferencesKeys.userTypeKey)
}
