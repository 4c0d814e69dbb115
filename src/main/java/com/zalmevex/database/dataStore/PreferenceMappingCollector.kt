package com.zalmevex.database.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the value stored under [key], or [defaultValue] when it is absent. */
class PreferenceMappingCollector(
    private val collector: FlowCollector<Any?>,
    private val key: Preferences.Key<Any>,
    private val defaultValue: Any?
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Preferences never stores null, so the default applies only when the key is absent.
        val resolvedValue = value[key] ?: defaultValue
        collector.emit(resolvedValue)
    }
}
