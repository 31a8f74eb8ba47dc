/*
 * Turns each upstream preferences snapshot into the stored arrival voice gender string, with one
 * emission per snapshot.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 到站語音性別 Flow，預設 "female" */
class ArrivalVoiceGenderFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // An unset key emits "female". Any other stored string passes through unchecked.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsManager.arrivalVoiceGenderKey] ?: "female")
        }
    }
}
