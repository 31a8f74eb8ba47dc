package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

class FavoriteEntityHandler(
    private val action: (String, String, String, String, String) -> Unit,
) : (FavoriteEntity) -> Unit {
    /**
     * The first argument joins company, route number, bound and service type with "_" between
     * them; the same fields follow separately.
     */
    override fun invoke(
        p1: FavoriteEntity,
    ) = this.action(
        "${p1.company}_${p1.routeNumber}_${p1.bound}_${p1.serviceType}",
        p1.routeNumber,
        p1.company,
        p1.bound,
        p1.serviceType,
    )
}
