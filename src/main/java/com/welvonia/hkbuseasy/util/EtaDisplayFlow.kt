/*
 * Maps each preferences snapshot to the ETA display setting and emits one value per snapshot,
 * using "clock" when the key is absent.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EtaDisplayFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { prefs ->
            val v = prefs[SettingsManager.etaDisplayKey] ?: "clock"
            // Written before emitting, so etaDisplayCache already holds the value when a collector
            // receives it.
            SettingsManager.etaDisplayCache = v
            collector.emit(v)
        }
    }
}
