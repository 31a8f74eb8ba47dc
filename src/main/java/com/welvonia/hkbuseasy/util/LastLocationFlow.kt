/*
 * Maps each preferences snapshot to the stored last location as a latitude/longitude pair and
 * emits one value per snapshot.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastLocationFlow(private val source: Flow<Preferences>) : Flow<Pair<Double, Double>?> {
    override suspend fun collect(collector: FlowCollector<Pair<Double, Double>?>) {
        source.collect { prefs ->
            val lat = prefs[SettingsManager.lastLatKey]
            val lng = prefs[SettingsManager.lastLngKey]
            // Both keys must be present; if either is missing, null is emitted, so a partly saved
            // location never yields a pair.
            collector.emit(if (lat != null && lng != null) Pair(lat, lng) else null)
        }
    }
}
