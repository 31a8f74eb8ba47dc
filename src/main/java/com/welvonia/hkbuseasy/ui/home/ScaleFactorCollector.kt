/*
 * Applies each emitted scale as both the base and current radius, clamped to 0.05–0.8, and skips
 * emissions while the view model is loading.
 */
package com.welvonia.hkbuseasy.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Clamps each emitted scale and applies it unless loading.
internal class ScaleFactorCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // A skipped value is dropped and is not applied once loading ends.
        if (!viewModel.isLoading) {
            // For example, 1.2 becomes 0.8 and 0.01 becomes 0.05.
            val clamped = value.coerceIn(0.05f, 0.8f)
            viewModel.uiState.update { it.copy(baseRadius = clamped, currentRadius = clamped) }
        }
    }
}
