/*
 * Maps each Preferences snapshot from the upstream flow to one Float emission, so every upstream
 * snapshot re-emits the radius even if it is unchanged.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedDefaultRadius(private val upstream: Flow<Preferences>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect { pref ->
            val value = pref[SettingsManager.defaultRadiusKey] ?: 0.3f
            collector.emit(value)
        }
    }
}
