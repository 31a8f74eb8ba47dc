package com.welvonia.hkbuseasy.ui.favorites

/**
 * All fields are read-only, so each change makes a new copy, compared by value.
 */
data class FavoritesUiState(
    val favorites: List<Any>,
    val favoritesWithEta: List<Any>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val etaMap: Map<Any, Any>,
    val stopDistances: Map<Any, Any>,
    val networkErrorKeys: Set<Any>,
    val groups: List<Any>,
    val groupCounts: Map<Any, Any>,
    val selectedGroupId: String
)
