/*
 * Declares the NLB endpoints, where a fixed action query in each path selects the operation and
 * Retrofit appends the @Query parameters after it.
 */
package com.welvonia.hkbuseta.api

import com.welvonia.hkbuseta.api.models.NlbEtaResponse
import com.welvonia.hkbuseta.api.models.NlbRouteListResponse
import com.welvonia.hkbuseta.api.models.NlbStopListResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface NlbApiService {
    @GET("route.php?action=list")
    suspend fun getNlbRoutes(): NlbRouteListResponse

    /**
     * Stops are listed per route, so each route needs its own call.
     */
    @GET("stop.php?action=list")
    suspend fun getNlbStops(@Query("routeId") routeId: String): NlbStopListResponse

    @GET("stop.php?action=estimatedArrivals")
    suspend fun getNlbEta(
        @Query("routeId") routeId: String,
        @Query("stopId") stopId: String
    ): NlbEtaResponse
}
