package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.NearbyRoute

/**
 * Orders nearby routes by the distance to their nearest stop.
 */
class NearbyRouteDistanceComparator : Comparator<NearbyRoute> {
    /**
     * Sorts by ascending distance, nearest stop first. Equal distances compare as 0.
     */
    override fun compare(a: NearbyRoute, b: NearbyRoute): Int =
        a.nearestStopDistanceKm.compareTo(b.nearestStopDistanceKm)
}
