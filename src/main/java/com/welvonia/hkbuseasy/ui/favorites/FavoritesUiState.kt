/*
 * Holds one immutable snapshot of the favorites screen: favorite entries, ETA lists and distances
 * keyed by string, keys with network errors, groups with their counts, and the selected group id.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseta.model.EtaEntry

/**
 * Being a data class, it can be updated with copy(), which changes only the named fields.
 */
data class FavoritesUiState(
    val favorites: List<FavoriteEntity>,
    val favoritesWithEta: List<FavoriteEntity>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val etaMap: Map<String, List<EtaEntry>>,
    val stopDistances: Map<String, Double>,
    val networkErrorKeys: Set<String>,
    val groups: List<FavoriteGroupEntity>,
    val groupCounts: Map<String, Int>,
    val selectedGroupId: String
)
