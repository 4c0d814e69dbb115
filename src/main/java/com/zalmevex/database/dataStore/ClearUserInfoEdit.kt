/*
 * Drops only the userInfoKey entry; encUserInfoKey and every other key remain stored.
 */
package com.zalmevex.database.dataStore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun clearUserInfoEdit(preferences: MutablePreferences) {
    preferences.remove(UserPreferencesKeys.userInfoKey)
}
