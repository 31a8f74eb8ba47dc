/*
 * Passes a company's enabled flag straight to settingsManager.setCompanyEnabled.
 */
package com.welvonia.hkbuseasy.ui.home

internal suspend fun HomeViewModel.runSetCompanyEnabled(companyId: String, enabled: Boolean) = settingsManager.setCompanyEnabled(companyId, enabled)
