/*
 * Holds the home screen's full state: loading and refresh flags, location and permission status,
 * route lists, radii, errors, preload progress, sort mode and dialog values.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.BusRoute
import android.location.Location
import androidx.annotation.StringRes
import com.welvonia.hkbuseasy.data.repository.PreloadProgress
import com.welvonia.hkbuseasy.domain.models.NearbyRoute

/**
 * Only isGpsEnabled has a default, so callers must pass every other field when constructing this,
 * or use copy().
 */
data class HomeUiState(
    val isLoading: Boolean,
    val userLocation: Location?,
    val nearbyRoutes: List<NearbyRoute>,
    val allRoutes: List<BusRoute>,
    val baseRadius: Float,
    val currentRadius: Float,
    val isAutoExpanded: Boolean,
    val hasLocationPermission: Boolean,
    val isGpsEnabled: Boolean = false,
    val contextStopName: String?,
    @StringRes val errorRes: Int?,
    val errorDetail: String?,
    val isRefreshing: Boolean,
    val showEmptyState: Boolean,
    val showNoNetwork: Boolean,
    val preloadProgress: PreloadProgress?,
    val sortMode: NearbySortMode,
    val initialLoadComplete: Boolean,
    val showExpandDialog: Boolean,
    val expandFromRadius: Float,
    val expandToRadius: Float
)
