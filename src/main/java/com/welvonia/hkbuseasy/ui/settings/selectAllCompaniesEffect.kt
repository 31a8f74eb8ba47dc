/*
 * Calls SettingsManager.selectAllCompanies on the given manager and suspends until it returns.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

internal suspend fun selectAllCompaniesEffect(manager: SettingsManager) {
    manager.selectAllCompanies()
}
