/*
 * Stores the tab string under SettingsManager.homeTabKey as a suspend preferences edit,
 * overwriting any tab saved before.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal class HomeTabEdit(private val tab: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsManager.homeTabKey] = tab
    }
}
