/*
 * Holds one immutable snapshot of route detail data: the route, its stops, ETA lists keyed by
 * string, favourite and alight stop sets, loading and error flags, user coordinates, a travel
 * start and end selection with its result, and fares keyed by sequence number. The defaults
 * describe the starting state: loading, nothing fetched, with empty collections and null values.
 */
package com.welvonia.hkbuseasy.ui.route

import com.welvonia.hkbuseasy.domain.models.BusEtaInfo
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop

/**
 * As a data class, its copy can change a few fields while the rest carry over, and equals compares
 * all twenty-four fields.
 */
data class RouteDetailUiState(
    val route: BusRoute? = null,
    val isJointRoute: Boolean = false,
    val isCircular: Boolean = false,
    val isSingleDirection: Boolean = false,
    val stops: List<BusStop> = emptyList(),
    val stopsWithEta: Map<String, List<BusEtaInfo>> = emptyMap(),
    val nearestStopId: String? = null,
    val favoriteStopIds: Set<String> = emptySet(),
    val alightStopIds: Set<String> = emptySet(),
    val isLoading: Boolean = true,
    val errorRes: Int? = null,
    val errorDetail: String? = null,
    val isRefreshing: Boolean = false,
    val userLat: Double = 0.0,
    val userLng: Double = 0.0,
    val etaLoadComplete: Boolean = false,
    val hasTimetable: Boolean = false,
    val travelStartId: String? = null,
    val travelEndId: String? = null,
    val travelResult: TravelResult? = null,
    val faresBySeq: Map<Int, String?> = emptyMap(),
    val hasSectionFare: Boolean = false,
    val fareRevealedKey: String? = null,
    val isRouteSaved: Boolean = false
)
