package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.data.repository.PreloadProgress
import kotlinx.coroutines.flow.update

// Copies each preload progress update into the UI state.
internal class PreloadProgressHandler(
    private val viewModel: HomeViewModel
) {
    suspend fun handle(progress: PreloadProgress) {
        // Each call replaces the previous progress; nothing is merged.
        viewModel.uiState.update { it.copy(preloadProgress = progress) }
    }
}
