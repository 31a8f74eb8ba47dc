/*
 * Adds or removes a favorite for one stop of a route and updates the UI set of favorite stop IDs
 * to match. A false add builds a favorite from the route and stop fields; true looks the favorite
 * up by company code, route, bound, stop ID and seq and deletes it by its ID.
 */
package com.welvonia.hkbuseasy.ui.route

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.FavoriteItem
import kotlinx.coroutines.flow.update

/** Toggle favorite — adds if absent, removes if present. */
internal suspend fun RouteDetailViewModel.toggleFavorite(add: Boolean, route: BusRoute, stop: BusStop, stopId: String) {
    if (!add) {
        repository.addFavorite(
            FavoriteItem(
                company = route.company,
                routeNumber = route.routeNumber,
                bound = route.bound,
                serviceType = route.serviceType,
                stopId = stop.stopId,
                stopNameTc = stop.nameTc,
                stopNameEn = stop.nameEn,
                stopNameSc = stop.nameSc,
                destTc = route.destTc,
                destEn = route.destEn,
                destSc = route.destSc,
                originTc = route.originTc,
                originEn = route.originEn,
                originSc = route.originSc,
                seq = stop.seq
            )
        )
        // Set addition, so a stop already in the set stays there once.
        _uiState.update { it.copy(favoriteStopIds = it.favoriteStopIds + stopId) }
    } else {
        // Find the matching FavoriteEntity and delete it.
        val entity = repository.database.favoriteDao()
            .findFavorite(route.company.code, route.routeNumber, route.bound, stop.stopId, stop.seq)
        // If no favorite matches, nothing is deleted, yet the next line still removes the stop ID
        // from the UI set.
        entity?.let { repository.database.favoriteDao().deleteFavorite(it.id) }
        _uiState.update { it.copy(favoriteStopIds = it.favoriteStopIds - stopId) }
    }
}
