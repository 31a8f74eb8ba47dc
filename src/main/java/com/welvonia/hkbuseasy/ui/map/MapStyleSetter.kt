/*
 * Persists the chosen map style string through SettingsManager without touching the WebView.
 */
package com.welvonia.hkbuseasy.ui.map

import com.welvonia.hkbuseasy.util.SettingsManager

internal suspend fun applyMapStyle(settingsManager: SettingsManager, value: String) {
    settingsManager.setMapStyle(value)
}
