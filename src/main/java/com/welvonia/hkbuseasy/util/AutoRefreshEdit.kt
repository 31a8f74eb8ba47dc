/*
 * Stores the auto-refresh Boolean under SettingsManager.autoRefreshKey when invoked on a
 * MutablePreferences, replacing whatever was there before.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal class AutoRefreshEdit(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsManager.autoRefreshKey] = enabled
    }
}
