/*
 * Copies each emitted Boolean into the view model's sortEnabled field, overwriting the previous
 * value.
 */
package com.welvonia.hkbuseasy.ui.home

import kotlinx.coroutines.flow.FlowCollector

// Stores whether sorting is enabled.
internal class SortEnabledCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.sortEnabled = value
    }
}
