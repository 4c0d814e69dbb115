/*
 * Removes 24 keys from a mutable preferences snapshot: user data, info, login-name and
 * notification entries, ten AppSettingsKeys values, and the notification counters with their last
 * log time.
 */
package com.zalmevex.database.dataStore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Unlike clearDataStoreEdit, this also drops userLoginNameKey. It keeps wifiListKey, userTypeKey,
 * deviceDataDateKey and the status and notification-setting keys.
 */
internal suspend fun handleNewUserEdit(preferences: MutablePreferences) {
    preferences.remove(UserPreferencesKeys.userDataKey)
    preferences.remove(UserPreferencesKeys.userInfoKey)
    preferences.remove(UserPreferencesKeys.notificationOpenedKey)
    preferences.remove(UserPreferencesKeys.notificationDeliveryKey)
    preferences.remove(UserPreferencesKeys.encUserInfoKey)
    preferences.remove(UserPreferencesKeys.userLoginNameKey)
    preferences.remove(UserPreferencesKeys.nameSuggestionKey)
    // Only this function clears these AppSettingsKeys values; clearDataStoreEdit never touches
    // them.
    preferences.remove(AppSettingsKeys.addDeviceKey)
    preferences.remove(AppSettingsKeys.liveFeedKey)
    preferences.remove(AppSettingsKeys.newEventsKey)
    preferences.remove(AppSettingsKeys.fullScreenKey)
    preferences.remove(AppSettingsKeys.camStickyKey)
    preferences.remove(AppSettingsKeys.camera360Key)
    preferences.remove(AppSettingsKeys.camActiveDefenceKey)
    preferences.remove(AppSettingsKeys.todayScreenKey)
    preferences.remove(AppSettingsKeys.zoneScreenKey)
    preferences.remove(AppSettingsKeys.cameraDragPositionKey)
    // The counters are removed together with lastCountLogTimeKey, so none of them stays stored
    // next to an old log time.
    preferences.remove(UserPreferencesKeys.lastCountLogTimeKey)
    preferences.remove(UserPreferencesKeys.offlineNotificationsCountKey)
    preferences.remove(UserPreferencesKeys.notificationsReceivedCountKey)
    preferences.remove(UserPreferencesKeys.notificationsOpenedCountKey)
    preferences.remove(UserPreferencesKeys.notificationsFailedCountKey)
    preferences.remove(UserPreferencesKeys.rtnUpdatedKey)
    preferences.remove(UserPreferencesKeys.firebaseLoggerKey)
}
