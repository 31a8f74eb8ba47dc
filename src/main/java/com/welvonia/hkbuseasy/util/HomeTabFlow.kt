package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps stored preferences to the home tab, defaulting to "nearby".
 */
class HomeTabFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Re-emits the same tab whenever any other preference changes, since nothing drops
        // duplicates.
        upstream.collect { prefs -> collector.emit(prefs[SettingsManager.homeTabKey] ?: "nearby") }
    }
}
