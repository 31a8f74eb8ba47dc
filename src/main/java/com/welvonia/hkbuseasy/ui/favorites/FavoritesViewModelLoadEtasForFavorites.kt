/*
 * Fetches ETAs for all favorites in parallel, publishing the ETA map and network-error keys to the
 * UI state after each fetch and once more at the end, when isLoading is cleared. Results go into a
 * copy of the previous map, so earlier ETAs stay until replaced. emptyEtaStreaks, kept on the
 * ViewModel across calls, counts consecutive null or empty replies per key.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.BusCompany
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun FavoritesViewModel.loadEtasForFavorites(favorites: List<FavoriteEntity>) {
    mutableUiState.update { it.copy(isLoading = true) }
    
    // Snapshot taken before any postUpdate, so the error check below compares against ETAs from
    // before this call.
    val previousEtaMap = mutableUiState.value.etaMap
    // Concurrent copies, because every async task writes to them.
    val etaCache = ConcurrentHashMap(previousEtaMap)
    val currentErrorKeys = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()
    currentErrorKeys.addAll(mutableUiState.value.networkErrorKeys)
    
    // Publishes copies, so the state never holds the maps still being written.
    fun postUpdate() {
        mutableUiState.update { it.copy(
            etaMap = HashMap(etaCache),
            networkErrorKeys = currentErrorKeys.toSet()
        ) }
    }
    
    coroutineScope {
        favorites.map { fav ->
            async {
                // One key per favorite, e.g. company "X", route "1A", bound "O", stop "S1", seq 3
                // gives "X_1A_O_S1_3".
                val routeKey = "${fav.company}_${fav.routeNumber}_${fav.bound}_${fav.stopId}_${fav.seq}"
                
                val baseCompany = BusCompany.fromCode(fav.company)
                // An unknown company clears the entry, its streak and its error mark without any
                // network call.
                if (baseCompany == null) {
                    etaCache[routeKey] = emptyList()
                    emptyEtaStreaks.remove(routeKey)
                    currentErrorKeys.remove(routeKey)
                    postUpdate()
                    return@async
                }
                val baseRoute = toBusRoute(fav, baseCompany)
                
                // A failed live-stop lookup becomes null, so the saved favorite data is used
                // instead.
                val resolved = runCatching { resolveLiveStop(baseRoute, fav) }.getOrNull()
                try {
                    val resolvedRoute = if (resolved?.dir?.isNotEmpty() == true) baseRoute.copy(bound = resolved.dir) else baseRoute
                    
                    // Cached coordinates first, then the live stop's, then the saved ones.
                    val safeCoords = stopCoordinates[fav.stopId] ?: resolved?.let { it.lat to it.lng } ?: (fav.lat to fav.lng)
                    val safeStop = resolved ?: BusStop(
                        stopId = fav.stopId, 
                        nameTc = fav.stopNameTc, 
                        nameEn = fav.stopNameEn, 
                        nameSc = fav.stopNameSc,
                        lat = safeCoords.first, lng = safeCoords.second, seq = fav.seq
                    )

                    val eta = repository.getMergedStopEta(resolvedRoute, safeStop)
                    if (eta == null) {
                        // A null reply lengthens the streak but never clears cached ETAs.
                        emptyEtaStreaks[routeKey] = (emptyEtaStreaks[routeKey] ?: 0) + 1
                    } else if (eta.isEmpty()) {
                        val count = (emptyEtaStreaks[routeKey] ?: 0) + 1
                        emptyEtaStreaks[routeKey] = count
                        // With a limit of 3, the first two empty replies keep old ETAs and the
                        // third clears them.
                        if (count >= maxEmptyEtaCount) {
                            etaCache[routeKey] = emptyList()
                        }
                    } else {
                        etaCache[routeKey] = eta
                        emptyEtaStreaks[routeKey] = 0
                    }
                    currentErrorKeys.remove(routeKey)
                } catch (e: Exception) {
                    // The error mark is set only for stops that already had ETAs
                    if (previousEtaMap[routeKey].isNullOrEmpty()) {
                        currentErrorKeys.remove(routeKey)
                    } else {
                        currentErrorKeys.add(routeKey)
                    }
                }
                // Runs after success or failure, so the UI fills in as each favorite finishes.
                postUpdate()
            }
        }.awaitAll()
    }
    
    mutableUiState.update { it.copy(
        etaMap = HashMap(etaCache),
        isLoading = false,
        networkErrorKeys = currentErrorKeys.toSet()
    ) }
}
