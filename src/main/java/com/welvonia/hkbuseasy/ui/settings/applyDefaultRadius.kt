/*
 * Passes the default radius Float unchanged to SettingsManager.setDefaultRadius.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

internal suspend fun applyDefaultRadius(manager: SettingsManager, value: Float) {
    manager.setDefaultRadius(value)
}
