/*
 * Looks up whether a stop is a favourite in UI state and launches the view model's toggle with
 * that flag.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.domain.models.BusStop
import kotlinx.coroutines.launch

class FavoriteToggleAction(
    private val viewModel: RouteDetailViewModel,
    private val stop: BusStop,
) : () -> Unit {
    override fun invoke() {
        // Nothing happens while no route is loaded.
        val r = viewModel.uiState.value.route ?: return
        // The same stopId#seq key is used to check favoriteStopIds.
        val stopKey = "${stop.stopId}#${stop.seq}"
        val isFav = viewModel.uiState.value.favoriteStopIds.contains(stopKey)
        viewModel.viewModelScope.launch { viewModel.toggleFavorite(isFav, r, stop, stopKey) }
    }
}
