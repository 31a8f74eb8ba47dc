/*
 * Forwards one company's enabled flag, keyed by settingKey, to SettingsManager.setCompanyEnabled.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

internal suspend fun applyCompanyEnabled(
    manager: SettingsManager,
    settingKey: String,
    enabled: Boolean,
) {
    manager.setCompanyEnabled(settingKey, enabled)
}
