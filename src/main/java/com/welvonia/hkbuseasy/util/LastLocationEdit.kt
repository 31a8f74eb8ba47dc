/*
 * Writes latitude and longitude to their two separate keys within one invoke, so both values
 * change in the same preferences edit.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal class LastLocationEdit(private val latitude: Double, private val longitude: Double) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsManager.lastLatKey] = latitude
        preferences[SettingsManager.lastLngKey] = longitude
    }
}
