/*
 * Copies each emitted boolean into the view model's initialized field, so only the latest value is
 * kept.
 */
package com.welvonia.hkbuseasy.ui.favorites

import kotlinx.coroutines.flow.FlowCollector

private class AlightFlagCollector(private val viewModel: AlightViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.initialized = value
    }
}
