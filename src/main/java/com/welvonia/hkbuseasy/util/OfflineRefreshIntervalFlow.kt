/*
 * Turns each upstream preferences snapshot into the offline stop data refresh interval string,
 * with one emission per snapshot.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 離線站點資料更新間隔 Flow（class 實作），預設 "weekly" */
class OfflineRefreshIntervalFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // An unset key emits "weekly". Any other stored string passes through as is.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsManager.offlineRefreshIntervalKey] ?: "weekly")
        }
    }
}
