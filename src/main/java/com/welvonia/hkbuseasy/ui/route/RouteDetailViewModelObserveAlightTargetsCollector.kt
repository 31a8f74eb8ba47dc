/*
 * Copies each emitted set of alight stop IDs into the UI state, replacing the previous set rather
 * than merging into it.
 */
package com.welvonia.hkbuseasy.ui.route

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RouteDetailViewModelObserveAlightTargetsCollector(
    private val viewModel: RouteDetailViewModel
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        viewModel._uiState.update { it.copy(alightStopIds = value) }
    }
}
