package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.domain.models.BusRoute
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Loads every route into UI state and recomputes nearby routes when a location exists.
 */
internal class LoadAllRoutes(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        // Set before the fetch so the loading flag shows during it.
        viewModel.uiState.update { it.copy(isLoading = true) }
        try {
            val allRoutes = viewModel.busRepository.getAllRoutes()
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    allRoutes = allRoutes,
                )
            }
            // Re-trigger nearby routes computation when a location is already known
            if (viewModel.uiState.value.userLocation != null) {
                viewModel.loadNearbyRoutes()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure still clears isLoading; errorMessage may be null.
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    errorRes = R.string.error_generic,
                    errorDetail = e.message,
                )
            }
        }
    }
}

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
