/*
 * Sets the shared enabled-companies state, saves an on/off flag for each of five listed companies,
 * then records that the default-filter prompt was shown.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.util.SettingsManager

internal suspend fun HomeViewModel.runSetDefaultCompanyFilterState(enabledCompanies: Set<String>) {
    SettingsManager.enabledCompaniesState.value = enabledCompanies
    for (companyId in listOf("KMB", "CTB", "NLB", "MTR", "GMB")) {
        settingsManager.setCompanyEnabled(companyId, companyId in enabledCompanies)
    }
    settingsManager.markDefaultFilterPromptShown()
}
