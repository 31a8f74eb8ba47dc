package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps stored preferences to the set of enabled companies, falling back to the defaults.
 */
class EnabledCompaniesFlow(private val upstream: Flow<Preferences>) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        // Emits once per preferences update, not once per change of this key, so duplicate sets
        // reach the collector.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsManager.enabledCompaniesKey] ?: SettingsManager.companyCodes)
        }
    }
}
