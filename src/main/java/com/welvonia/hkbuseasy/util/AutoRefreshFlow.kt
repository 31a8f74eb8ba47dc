/*
 * Emits the auto-refresh switch for each upstream preferences snapshot, true when unset, after
 * copying it into SettingsManager.autoRefreshCache.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 自動更新開關 Flow（class 實作） */
class AutoRefreshFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { prefs ->
            val enabled = prefs[SettingsManager.autoRefreshKey] ?: true
            // The cache is updated only while something collects this flow, and before downstream
            // receives the value.
            SettingsManager.autoRefreshCache = enabled   // 同步到記憶體快取
            collector.emit(enabled)
        }
    }
}
