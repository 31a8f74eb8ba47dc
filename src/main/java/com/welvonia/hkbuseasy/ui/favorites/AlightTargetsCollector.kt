/*
 * Publishes each emitted alight target list to the UI state. For a non-empty list, it then
 * launches three coroutines in the view model scope to load ETAs, route directions and route data.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private class AlightTargetsCollector(private val viewModel: AlightViewModel) : FlowCollector<List<AlightTargetEntity>> {
    override suspend fun emit(value: List<AlightTargetEntity>) {
        // The state is updated even for an empty list, so clearing all targets clears the screen
        // while nothing else loads.
        viewModel.mutableUiState.update { it.copy(alightTargets = value) }
        if (value.isNotEmpty()) {
            // Each launch returns at once, so the three loads run concurrently and emit does not
            // wait for them.
            viewModel.viewModelScope.launch { viewModel.loadEtasForAlightTargets(value) }
        }
        if (value.isNotEmpty()) {
            viewModel.viewModelScope.launch { viewModel.loadRouteDirections(value) }
        }
        if (value.isNotEmpty()) {
            viewModel.viewModelScope.launch { ensureRouteDataLoaded(viewModel, value) }
        }
    }
}
