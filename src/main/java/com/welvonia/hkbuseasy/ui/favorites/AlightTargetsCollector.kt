package com.welvonia.hkbuseasy.ui.favorites

import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private class AlightTargetsCollector(private val viewModel: AlightViewModel) : FlowCollector<List<FavoriteEntity>> {
    override suspend fun emit(value: List<FavoriteEntity>) {
        // An empty list still replaces the targets, so the screen clears, but no loads start.
        viewModel.mutableUiState.update { it.copy(alightTargets = value) }
        if (value.isNotEmpty()) {
            // Each load runs in its own coroutine, so the three run at the same time and none
            // waits for another.
            viewModel.viewModelScope.launch { loadEtasForAlightTargets(viewModel, value) }
        }
        if (value.isNotEmpty()) {
            viewModel.viewModelScope.launch { loadRouteDirections(viewModel, value) }
        }
        if (value.isNotEmpty()) {
            viewModel.viewModelScope.launch { ensureRouteDataLoaded(viewModel, value) }
        }
    }
}
