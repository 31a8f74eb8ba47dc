/*
 * Passes the chosen home tab key to SettingsManager.setHomeTab.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

internal suspend fun applyHomeTab(manager: SettingsManager, settingKey: String) {
    manager.setHomeTab(settingKey)
}
