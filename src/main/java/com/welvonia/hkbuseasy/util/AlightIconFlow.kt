/*
 * Exposes the stored alight icon setting as a string flow, using "ring" whenever the key is unset.
 */
package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

// Alight icon flow
class AlightIconFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { prefs ->
            val icon = prefs[SettingsManager.alightIconKey] ?: "ring"
            // Emits once per upstream snapshot, even if the icon is unchanged.
            collector.emit(icon)
        }
    }
}
