/*
 * Maps each Preferences snapshot from the upstream flow to one Boolean emission, and every
 * collection runs the upstream anew.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedAdsRemoved(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { pref ->
            val value = pref[SettingsManager.adsRemovedKey] ?: false
            collector.emit(value)
        }
    }
}
