package com.welvonia.hkbuseasy.ui.route

import kotlinx.coroutines.flow.update

/**
 * TimetableCheck — resolve the timetable route id and check whether a timetable exists for it.
 */
class TimetableCheck(
    private val viewModel: RouteDetailViewModel,
    private val routeNo: String,
    private val direction: String,
    private val serviceType: String,
    private val stopSeq: String,
) {
    suspend fun run() {
        // Map the route to the route id used by the timetable store before looking it up.
        val timetableRouteId = viewModel.repository.resolveTimetableRouteId(
            routeNo, direction, serviceType, stopSeq
        )
        val hasFare = viewModel.timetableRepository.hasTimetable(timetableRouteId)
        // The flag is true only when the resolved id has a timetable. update retries atomically,
        // so concurrent changes to other fields survive.
        viewModel.uiState.update { it.copy(hasTimetable = hasFare) }
    }
}
