/*
 * Maps each Preferences snapshot to one String emission with no deduplication, so an unchanged
 * token is emitted again.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedRemoveAdsToken(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { pref ->
            val value = pref[SettingsManager.removeAdsTokenKey] ?: ""
            collector.emit(value)
        }
    }
}
