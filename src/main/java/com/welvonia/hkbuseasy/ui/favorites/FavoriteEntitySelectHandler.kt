package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import unnamed.ComposeUtils
import unnamed.TextUtils2

internal class FavoriteEntitySelectHandler(
    private val onSelect: (String, String, String, String, String) -> Unit,
) : (FavoriteEntity) -> Unit {
    override fun invoke(favorite: FavoriteEntity) {
        // The key is company, route number, bound and service type separated by "_".
        val key = TextUtils2.appendTwoAndBuild(
            ComposeUtils.concatFiveToBuilder(
                favorite.company,
                "_",
                favorite.routeNumber,
                "_",
                favorite.bound
            ),
            "_",
            favorite.serviceType
        )
        onSelect(key, favorite.routeNumber, favorite.company, favorite.bound, favorite.serviceType)
    }
}
