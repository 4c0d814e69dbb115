/*
 * Writes one typed value into a mutable preferences snapshot, replacing any value already stored
 * under that key.
 */
package com.zalmevex.database.dataStore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun <T> savePreferenceEdit(
    preferences: MutablePreferences,
    key: Preferences.Key<T>,
    value: T
) {
    preferences[key] = value
}
