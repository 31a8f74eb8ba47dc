/*
 * Orders nearby routes by the priority value HomeViewModel.etaPriority gives each, smallest first.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.NearbyRoute

class FavoriteEtaComparator : Comparator<NearbyRoute> {
    override fun compare(left: NearbyRoute, right: NearbyRoute): Int =
        HomeViewModel.etaPriority(left).compareTo(HomeViewModel.etaPriority(right))
}
