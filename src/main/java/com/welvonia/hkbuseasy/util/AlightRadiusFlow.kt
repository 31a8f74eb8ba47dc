/*
 * Exposes the stored alight radius as an integer flow, using 250 whenever the key has no value.
 */
package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

// Alight radius flow
class AlightRadiusFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { prefs ->
            val radius = prefs[SettingsManager.alightRadiusMKey] ?: 250
            // Each upstream snapshot yields one emission, including repeats of the same radius.
            collector.emit(radius)
        }
    }
}
