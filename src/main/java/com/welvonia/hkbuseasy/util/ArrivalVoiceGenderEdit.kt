/*
 * Writes the gender string under SettingsManager.arrivalVoiceGenderKey exactly as passed,
 * replacing any earlier value when the edit is invoked.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal class ArrivalVoiceGenderEdit(private val gender: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsManager.arrivalVoiceGenderKey] = gender
    }
}
