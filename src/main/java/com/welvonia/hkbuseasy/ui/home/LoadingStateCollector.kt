package com.welvonia.hkbuseasy.ui.home

import kotlinx.coroutines.flow.FlowCollector

// Stores the inverse of each emitted value.
internal class LoadingStateCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // An emitted true clears loadingState; false sets it.
        viewModel.loadingState.value = !value
    }
}
