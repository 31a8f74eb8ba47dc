/*
 * Stores the style string under SettingsManager.mapStyleKey when invoked on a MutablePreferences,
 * replacing any earlier style.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal class MapStyleEdit(private val style: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsManager.mapStyleKey] = style
    }
}
