/*
 * Stores each emitted location's latitude and longitude on the view model, then recalculates ETAs.
 */
package com.welvonia.hkbuseasy.ui.favorites

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal class AlightLocationCollector(private val viewModel: AlightViewModel) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        viewModel.userLat = value.latitude
        viewModel.userLng = value.longitude
        // This runs only after both coordinates hold the new fix.
        viewModel.recalculateEtas()
    }
}
