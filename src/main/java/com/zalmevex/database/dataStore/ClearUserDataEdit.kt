/*
 * Drops only the userDataKey entry, leaving userInfoKey and every other key stored.
 */
package com.zalmevex.database.dataStore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun clearUserDataEdit(preferences: MutablePreferences) {
    preferences.remove(UserPreferencesKeys.userDataKey)
}
