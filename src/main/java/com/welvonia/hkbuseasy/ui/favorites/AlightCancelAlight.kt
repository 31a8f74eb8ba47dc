/*
 * Deletes the saved alight targets for one company, route number and bound from the local
 * database.
 */
package com.welvonia.hkbuseasy.ui.favorites

internal suspend fun cancelAlight(
    viewModel: AlightViewModel,
    company: String,
    routeNumber: String,
    bound: String
) {
    viewModel.repository.database.alightTargetDao().deleteForRoute(company, routeNumber, bound)
}
