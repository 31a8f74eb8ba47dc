/*
 * Declares the Citybus endpoints as suspend Retrofit calls whose relative paths resolve against
 * the ctb base URL in ApiClient, each decoded by Gson into a response model.
 */
package com.welvonia.hkbuseta.api

import com.welvonia.hkbuseta.api.models.CtbEtaResponse
import com.welvonia.hkbuseta.api.models.CtbRouteResponse
import com.welvonia.hkbuseta.api.models.CtbRouteStopResponse
import com.welvonia.hkbuseta.api.models.CtbStopListResponse
import com.welvonia.hkbuseta.api.models.CtbStopResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface CtbApiService {
    @GET("route/ctb")
    suspend fun getCtbRoutes(): CtbRouteResponse

    @GET("stop")
    suspend fun getCtbStops(): CtbStopListResponse

    /**
     * Path values are URL-encoded, so a slash inside stopId or route stays within one segment
     * instead of adding a new one.
     */
    @GET("stop/{stopId}")
    suspend fun getCtbStop(@Path("stopId") stopId: String): CtbStopResponse

    @GET("route-stop/ctb/{route}/{dir}")
    suspend fun getCtbRouteStops(
        @Path("route") route: String,
        @Path("dir") dir: String
    ): CtbRouteStopResponse

    @GET("eta/ctb/{stopId}")
    suspend fun getCtbEta(@Path("stopId") stopId: String): CtbEtaResponse

    @GET("eta/ctb/{stopId}/{route}")
    suspend fun getCtbEtaByRoute(
        @Path("stopId") stopId: String,
        @Path("route") route: String
    ): CtbEtaResponse
}
