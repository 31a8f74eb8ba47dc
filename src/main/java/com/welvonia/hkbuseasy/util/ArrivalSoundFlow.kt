/*
 * Exposes the arrival sound toggle as a boolean flow, treating a missing key as enabled.
 */
package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

// Arrival sound flow
class ArrivalSoundFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { prefs ->
            val sound = prefs[SettingsManager.arrivalSoundKey] ?: true
            // Emits once per upstream snapshot, so an unchanged setting is sent again.
            collector.emit(sound)
        }
    }
}
