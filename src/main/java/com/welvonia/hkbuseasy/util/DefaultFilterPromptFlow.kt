package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps stored preferences to whether the default filter prompt was shown, `false` when unset.
 */
class DefaultFilterPromptFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emit runs inside the upstream collection and suspends it, so a slow collector delays
        // later preference updates.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsManager.defaultFilterPromptShownKey] ?: false)
        }
    }
}
