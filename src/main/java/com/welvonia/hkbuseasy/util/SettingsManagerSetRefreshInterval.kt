/*
 * Writes the given interval string under the offline refresh key in the supplied mutable
 * preferences, replacing any earlier value.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun updateRefreshInterval(interval: String, preferences: MutablePreferences) {
    preferences[SettingsManager.offlineRefreshIntervalKey] = interval
}
