/*
 * While active, sends the fixed coordinates to the view model every 60 seconds; the first update
 * comes after one full minute, not at once.
 */
package com.welvonia.hkbuseasy.ui.route

import kotlinx.coroutines.delay

class LocationPollEffect(
    private val active: Boolean,
    private val viewModel: RouteDetailViewModel,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (!active) return
        // Refresh once a minute until the effect is cancelled.
        while (true) {
            delay(60_000)
            viewModel.updateLocation(latitude, longitude)
        }
    }
}
