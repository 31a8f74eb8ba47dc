/*
 * Runs after a previous comparator and uses routeComparator only when that comparator reports a
 * tie, as a final ordering step.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.NearbyRoute

class ThenByRouteKeyComparator(
    private val previousComparator: Comparator<NearbyRoute>
) : Comparator<NearbyRoute> {
    override fun compare(left: NearbyRoute, right: NearbyRoute): Int {
        val previous = previousComparator.compare(left, right)
        if (previous != 0) return previous
        return routeComparator.compare(left, right)
    }
}
