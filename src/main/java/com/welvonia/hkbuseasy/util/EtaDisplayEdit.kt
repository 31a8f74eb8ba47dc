/*
 * Writes the display string under SettingsManager.etaDisplayKey as one suspend edit, replacing the
 * previously stored value.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal class EtaDisplayEdit(private val etaDisplay: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsManager.etaDisplayKey] = etaDisplay
    }
}
