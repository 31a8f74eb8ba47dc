/*
 * Toggles a nearby route's favorite status by checking the given key against favoriteRouteKeys. To
 * remove, it rebuilds the key from each stored entry's company, route number, bound and
 * destination to find matches. To add, it builds a favorite from the route and its nearest stop,
 * then tells the Favorites tab to scroll.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.FavoriteItem
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.domain.models.buildRouteKey
import com.welvonia.hkbuseasy.util.FavoritesScrollBus

/** Adds the route to favorites, or removes it if it is already a favorite. */
internal suspend fun HomeViewModel.toggleNearbyFavorite(key: String, nearbyRoute: NearbyRoute) {
    if (key in favoriteRouteKeys.value) {
        // Remove: find the matching favorite entity
        val entity = routeList.value.filter { dbEntity ->
            buildRouteKey(dbEntity.company, dbEntity.routeNumber, dbEntity.bound, dbEntity.destTc) == key
        }
        // If no stored entry matches the key, nothing is sent; otherwise the id of every matching
        // entry is passed on, including duplicates.
        if (entity.isEmpty()) return
        busRepository.pushFavorites(entity.map { it.id })
    } else {
        // Add
        busRepository.addFavorite(
            FavoriteItem(
                company = nearbyRoute.route.company,
                routeNumber = nearbyRoute.route.routeNumber,
                bound = nearbyRoute.route.bound,
                serviceType = nearbyRoute.route.serviceType,
                stopId = nearbyRoute.nearestStop.stopId,
                stopNameTc = nearbyRoute.nearestStop.nameTc,
                stopNameEn = nearbyRoute.nearestStop.nameEn,
                stopNameSc = nearbyRoute.nearestStop.nameSc,
                destTc = nearbyRoute.route.destTc,
                destEn = nearbyRoute.route.destEn,
                destSc = nearbyRoute.route.destSc,
                originTc = nearbyRoute.route.originTc,
                originEn = nearbyRoute.route.originEn,
                originSc = nearbyRoute.route.originSc,
                seq = nearbyRoute.nearestStop.seq,
            )
        )
        // Signal the Favorites tab that a new favorite was added so it can scroll.
        FavoritesScrollBus.scrollRequested = true
        // tryEmit does not suspend; the flag is set first so the request is recorded even if the
        // emission is not delivered.
        FavoritesScrollBus.mutableScrollEvents.tryEmit(Unit)
    }
}
