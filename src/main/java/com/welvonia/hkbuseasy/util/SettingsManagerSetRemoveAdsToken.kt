/*
 * Stores the token under the remove-ads key in the supplied mutable preferences, overwriting any
 * earlier value.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun updateRemoveAdsToken(token: String, preferences: MutablePreferences) {
    preferences[SettingsManager.removeAdsTokenKey] = token
}
