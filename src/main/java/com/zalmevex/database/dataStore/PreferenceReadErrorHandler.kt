package com.zalmevex.database.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/** Falls back to empty preferences on read failures; any other error is rethrown. */
internal suspend fun FlowCollector<Preferences>.handleReadError(error: Throwable) {
    // Only read failures become an empty snapshot, so collectors see defaults instead of a crash;
    // anything else propagates.
    if (error is IOException) {
        error.printStackTrace()
        emit(emptyPreferences())
        return
    }
    throw error
}
