/*
 * Declares the minibus endpoints, which identify routes by a numeric id plus sequence numbers, and
 * Retrofit writes each Long or Int path value as its decimal text.
 */
package com.welvonia.hkbuseta.api

import com.welvonia.hkbuseta.api.models.GmbEtaResponse
import com.welvonia.hkbuseta.api.models.GmbRouteStopResponse
import com.welvonia.hkbuseta.api.models.GmbStopResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface GmbApiService {
    @GET("route-stop/{routeId}/{routeSeq}")
    suspend fun getGmbRouteStops(
        @Path("routeId") routeId: Long,
        @Path("routeSeq") routeSeq: Int
    ): GmbRouteStopResponse

    @GET("stop/{stopId}")
    suspend fun getGmbStop(@Path("stopId") stopId: Long): GmbStopResponse

    /**
     * The ETA lookup names the stop by its position on the route rather than by a stop id.
     */
    @GET("eta/route-stop/{routeId}/{routeSeq}/{stopSeq}")
    suspend fun getGmbEta(
        @Path("routeId") routeId: Long,
        @Path("routeSeq") routeSeq: Int,
        @Path("stopSeq") stopSeq: Int
    ): GmbEtaResponse
}
