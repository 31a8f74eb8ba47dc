/*
 * Passes the chosen map style key to SettingsManager.setMapStyle.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

internal suspend fun applyMapStyle(manager: SettingsManager, settingKey: String) {
    manager.setMapStyle(settingKey)
}
