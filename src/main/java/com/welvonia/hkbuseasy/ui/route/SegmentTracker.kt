package com.welvonia.hkbuseasy.ui.route

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.RouteProjector

/**
 * Tells whether a position lies on the loaded route direction (within ON_SEGMENT_METERS of the
 * line through its stops). route gives the route the stops belong to.
 */
class SegmentTracker(private val stops: List<BusStop>, private val route: () -> BusRoute) {
    private val projector: RouteProjector? by lazy { RouteProjector.create(route(), stops) }

    fun isOnSegment(lat: Double, lng: Double): Boolean {
        val pos = projector?.project(lat, lng) ?: return false
        return pos.distanceFromRoute <= ON_SEGMENT_METERS
    }

    companion object {
        const val ON_SEGMENT_METERS = 150.0
    }
}
