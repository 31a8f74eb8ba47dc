/*
 * Exposes the arrival vibrate toggle as a boolean flow, treating a missing key as enabled.
 */
package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

// Arrival vibrate flow
class ArrivalVibrateFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { prefs ->
            val vibrate = prefs[SettingsManager.arrivalVibrateKey] ?: true
            // Emits once per upstream snapshot, so an unchanged setting is sent again.
            collector.emit(vibrate)
        }
    }
}
