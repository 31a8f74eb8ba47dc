/*
 * Turns a tapped favorite into a key joining company, route number, bound and service type with
 * underscores, for example C_1A_O_1, and passes it on with those four fields.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

internal class FavoriteEntitySelectHandler(
    private val onSelect: (String, String, String, String, String) -> Unit,
) : (FavoriteEntity) -> Unit {
    override fun invoke(favorite: FavoriteEntity) {
        val key = "${favorite.company}_${favorite.routeNumber}_${favorite.bound}_${favorite.serviceType}"
        onSelect(key, favorite.routeNumber, favorite.company, favorite.bound, favorite.serviceType)
    }
}
