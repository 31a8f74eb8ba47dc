/*
 * Mirrors each emitted Boolean into the view model's initialized flag, which LocationCollector
 * checks before updating distances.
 */
package com.welvonia.hkbuseasy.ui.favorites

import kotlinx.coroutines.flow.FlowCollector

internal class InitializedCollector(
    private val viewModel: FavoritesViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.initialized = value
    }
}
