/*
 * Immutable screen state for the alight page: the targets, favorites, route metadata keyed by
 * route string, loading flags, ETA entries, network-error keys and remaining-travel values. All of
 * them default to empty or false.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseta.model.EtaEntry

data class AlightUiState(
    val alightTargets: List<AlightTargetEntity> = emptyList(),
    val favorites: List<FavoriteEntity> = emptyList(),
    val routeDirections: Map<String, RouteMeta> = emptyMap(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val etaMap: Map<String, List<EtaEntry>> = emptyMap(),
    val networkErrorKeys: Set<String> = emptySet(),
    val travelRemainingMap: Map<String, Int?> = emptyMap()
)
