/*
 * Stores the Boolean under SettingsManager.arrivalVoiceKey as a suspend preferences edit,
 * overwriting any value saved earlier.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal class ArrivalVoiceEdit(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsManager.arrivalVoiceKey] = enabled
    }
}
