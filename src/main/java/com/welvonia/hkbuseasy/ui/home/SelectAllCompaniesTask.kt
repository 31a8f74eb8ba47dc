package com.welvonia.hkbuseasy.ui.home

/**
 * Selects all transport companies in the settings.
 */
class SelectAllCompaniesTask(
    private val viewModel: HomeViewModel
) {
    /**
     * Changes the settings only; the UI state is not touched here.
     */
    suspend fun run() {
        viewModel.settingsManager.selectAllCompanies()
    }
}
