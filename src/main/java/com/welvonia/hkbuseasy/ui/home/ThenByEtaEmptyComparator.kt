/*
 * Breaks ties left by the primary comparator by putting routes that have ETAs before routes whose
 * etaList is empty.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.NearbyRoute

class ThenByEtaEmptyComparator(
    private val primaryComparator: Comparator<NearbyRoute>
) : Comparator<NearbyRoute> {
    override fun compare(left: NearbyRoute, right: NearbyRoute): Int {
        val primary = primaryComparator.compare(left, right)
        if (primary != 0) return primary
        // Empty lists score 1 and others 0, so routes with empty lists sort later.
        val leftEmpty = if (left.etaList.isEmpty()) 1 else 0
        val rightEmpty = if (right.etaList.isEmpty()) 1 else 0
        return leftEmpty.compareTo(rightEmpty)
    }
}
