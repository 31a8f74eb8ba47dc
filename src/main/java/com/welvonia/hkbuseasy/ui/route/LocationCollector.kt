/*
 * Handles each new location fix for a route screen. It stores the user position in the shared UI
 * state and projects the fix onto the route to update progress and speed. It then clears any
 * dead-reckoning state and refreshes the arrival estimate of the travel end stop when the fix lies
 * on the tracked segment. It writes directly into view model fields, and lastAlongTime is paired
 * with viewModel.lastAlong.
 */
package com.welvonia.hkbuseasy.ui.route

/**
 * LocationCollector — FlowCollector<Location>
 *
 * 接收每個新 GPS fix，執行 map matching、速度估算、stop ETA refresh。
 */
class LocationCollector(
    private val viewModel: RouteDetailViewModel,
) : kotlinx.coroutines.flow.FlowCollector<android.location.Location> {

    // Time of the fix that last set lastAlong, so speed uses matching distance and time.
    private var lastAlongTime = 0L

    override suspend fun emit(location: android.location.Location) {
        var existing: RouteDetailUiState
        // The compare-and-set retry loop keeps a concurrent state update from being overwritten.
        do {
            existing = viewModel.uiState.value
        } while (!viewModel.uiState.compareAndSet(existing, existing.copy(
                userLat = location.latitude,
                userLng = location.longitude
            )))

        val routeProjector = viewModel.routeProjector
        if (routeProjector != null) {
            val pos = routeProjector.project(location.latitude, location.longitude)
            if (pos != null) {
                val snapThreshold = 200.0
                // Only fixes within 200 m of the route and not at its end update progress, so a
                // fix 250 m away keeps the previous along distance.
                if (pos.distanceFromRoute < snapThreshold && !pos.atEnd) {
                    val last = viewModel.lastAlong
                    // Speed needs an earlier along sample, and zero values mean there is none yet.
                    if (lastAlongTime > 0 && last > 0.0 && pos.alongMeters > 0.0) {
                        val dtSec = (location.time - lastAlongTime) / 1000.0
                        if (dtSec > 0) {
                            val estimatedSpeed = Math.abs(pos.alongMeters - last) / dtSec
                            // Device speed up to 30 m/s is used, capped at 25. Otherwise the
                            // along-route estimate is used if it is at most 25 m/s, and if not,
                            // the previous speed stays. For example, 60 m covered in 4 s gives 15
                            // m/s.
                            viewModel.currentSpeed = if (location.hasSpeed() && location.speed >= 0f) {
                                if (location.speed <= 30f) {
                                    location.speed.toDouble().coerceIn(0.0, 25.0)
                                } else if (estimatedSpeed <= 25.0) {
                                    estimatedSpeed
                                } else viewModel.currentSpeed
                            } else if (estimatedSpeed <= 25.0) {
                                estimatedSpeed
                            } else viewModel.currentSpeed
                        }
                    }
                    viewModel.lastAlong = pos.alongMeters
                    lastAlongTime = location.time
                    viewModel.hasProjection = true
                }
            }
        }

        // Set on every fix, even off-route ones.
        viewModel.lastFixTime = location.time
        viewModel.gpsMode = RouteDetailViewModel.GpsMode.TRACKING
        viewModel.routeSnapshot = null
        com.welvonia.hkbuseasy.util.DrPositionHolder.latest = null
        // A real fix replaces any dead-reckoning state.
        viewModel.drAnchorPosition = null
        viewModel.drAnchorTime = null
        viewModel.drEstimate = null
        viewModel.updateDrState()

        val segmentTracker = viewModel.segmentTracker
        if (segmentTracker != null && segmentTracker.isOnSegment(location.latitude, location.longitude)) {
            val cur = viewModel.uiState.value
            val startId = cur.travelStartId
            val endId = cur.travelEndId
            if (startId != null && endId != null) {
                viewModel.refreshStopEta(endId, fireDetectors = false)
            }
        }
    }
}
