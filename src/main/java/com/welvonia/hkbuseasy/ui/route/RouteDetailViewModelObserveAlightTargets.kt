/*
 * Feeds the stored alight stop IDs for one route direction into the view model's collector.
 */
package com.welvonia.hkbuseasy.ui.route

internal suspend fun RouteDetailViewModel.observeAlightTargets(company: String, routeNumber: String, bound: String
) {
    repository.getAlightStopIdsFlow(company, routeNumber, bound)
        .collect(RouteDetailViewModelObserveAlightTargetsCollector(this))
}
