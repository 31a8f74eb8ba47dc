/*
 * Turns each upstream preferences snapshot into the arrival voice on/off value, with one emission
 * per snapshot.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 到站語音偏好 Flow 的 class 實作，預設開啟 */
class ArrivalVoiceFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key yields true, so voice starts enabled.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsManager.arrivalVoiceKey] ?: true)
        }
    }
}
