/*
 * Stores each location update, including null, in the view model and recomputes stop distances
 * only once initialized is true.
 */
package com.welvonia.hkbuseasy.ui.favorites

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(private val viewModel: FavoritesViewModel) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        viewModel.lastLocation.value = value
        if (viewModel.initialized) viewModel.updateStopDistances()
    }
}
