package com.welvonia.hkbuseasy.ui.favorites

internal suspend fun cancelAlight(
    viewModel: AlightViewModel,
    company: String,
    routeNumber: String,
    stopId: String
) {
    // The entry is matched by company, route and stop only, with no sequence.
    viewModel.repository.database.alightDao().deleteAlight(company, routeNumber, stopId)
}
