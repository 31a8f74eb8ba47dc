/*
 * Saves the Float radius under SettingsManager.defaultRadiusKey exactly as given, replacing any
 * earlier stored radius when invoked.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal class DefaultRadiusEdit(private val radius: Float) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsManager.defaultRadiusKey] = radius
    }
}
