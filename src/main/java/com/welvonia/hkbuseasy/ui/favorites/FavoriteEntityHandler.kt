/*
 * Adapts a favourite to a five-argument action. The first argument is a key that joins the
 * company, route number, bound and service type with underscores, such as "c_1A_O_1". The
 * remaining four fields follow.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

class FavoriteEntityHandler(
    private val action: (String, String, String, String, String) -> Unit,
) : (FavoriteEntity) -> Unit {
    override fun invoke(
        favorite: FavoriteEntity,
    ) = this.action(
        "${favorite.company}_${favorite.routeNumber}_${favorite.bound}_${favorite.serviceType}",
        favorite.routeNumber,
        favorite.company,
        favorite.bound,
        favorite.serviceType,
    )
}
