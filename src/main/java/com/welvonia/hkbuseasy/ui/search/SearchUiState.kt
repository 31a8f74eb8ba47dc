package com.welvonia.hkbuseasy.ui.search

import com.welvonia.hkbuseasy.data.local.entities.SearchHistoryEntity
import com.welvonia.hkbuseasy.domain.models.RouteEntity
import com.welvonia.hkbuseasy.domain.models.StopSearchResult

/**
 * Immutable snapshot of the search screen. The defaults describe an empty, idle screen with no
 * error. expandedResults belongs with expandedRouteNumber, and a null expandedRouteNumber means no
 * route is expanded.
 */
data class SearchUiState(
    val query       : String       = "",
    val results     : List<StopSearchResult> = emptyList(),
    val allRoutes   : List<RouteEntity>      = emptyList(),
    val routeNumbers: Set<String>            = emptySet(),
    val searchHistory:List<SearchHistoryEntity> = emptyList(),
    val isLoading   : Boolean      = false,
    val isSearching : Boolean      = false,
    val errorRes    : Int?         = null,
    val errorDetail : String?      = null,

    // Inline-expand state: only one route expanded at a time.
    val expandedRouteNumber : String?              = null,
    val expandedResults: List<StopSearchResult>   = emptyList(),

    // ── Favorites ─────────────────────────────────────────────────────────────
    // Keys of every currently-favorited stop.
    val favoriteKeys  : Set<String>  = emptySet()
)
