/*
 * Turns each stored preferences snapshot into a map style string for collectors.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapStyleFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Falls back to "bright" when the key is unset, and emits once per snapshot, so unchanged
        // values repeat.
        upstream.collect { prefs -> collector.emit(prefs[SettingsManager.mapStyleKey] ?: "bright") }
    }
}
