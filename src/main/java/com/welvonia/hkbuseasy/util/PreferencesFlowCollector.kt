/*
 * Turns each preferences snapshot into the "sunTypography" string. PreferencesFlow only starts
 * upstream collection, and PreferencesFlowCollector reads the key and passes the result on.
 */
package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

// Maps each preferences snapshot to a string through PreferencesFlowCollector
class PreferencesFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts a fresh upstream collection through a new wrapper around this
        // collector.
        upstream.collect(PreferencesFlowCollector(collector))
    }
}

// FlowCollector for custom flow transforms
class PreferencesFlowCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing value falls back to "standard".
        val typography = value[stringPreferencesKey("sunTypography")] ?: "standard"
        downstream.emit(typography)
    }
}
