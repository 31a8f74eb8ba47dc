package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.BusRoute

/**
 * Returns the [BusRoute] list already held in [state] when it is not empty,
 * otherwise loads all routes from the repository, falling back to an empty
 * list on failure.
 */
internal suspend fun HomeViewModel.loadAllRoutes(state: HomeUiState): List<BusRoute> =
    if (state.allRoutes.isNotEmpty()) {
        state.allRoutes
    } else {
        // A failed load returns an empty list, and an empty list in state triggers a reload on the
        // next call.
        runCatching { busRepository.getAllRoutes() }.getOrDefault(emptyList())
    }
