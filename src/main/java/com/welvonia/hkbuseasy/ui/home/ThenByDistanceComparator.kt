/*
 * Breaks ties left by a previous comparator using nearest-stop distance, nearest first, but only
 * in DISTANCE sort mode.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.NearbyRoute

class ThenByDistanceComparator(
    private val previousComparator: Comparator<NearbyRoute>,
    private val sortMode: NearbySortMode
) : Comparator<NearbyRoute> {
    override fun compare(left: NearbyRoute, right: NearbyRoute): Int {
        val previous = previousComparator.compare(left, right)
        if (previous != 0) return previous
        // In any other mode both sides get 0.0, so ties stay ties and a stable sort keeps their
        // order.
        val leftDistance = if (sortMode == NearbySortMode.DISTANCE) {
            left.nearestStopDistanceKm
        } else {
            0.0
        }
        val rightDistance = if (sortMode == NearbySortMode.DISTANCE) {
            right.nearestStopDistanceKm
        } else {
            0.0
        }
        return leftDistance.compareTo(rightDistance)
    }
}
