/*
 * Declares the KMB endpoints as suspend Retrofit calls resolved against the kmb base URL, where
 * the route and stop lists take no arguments while the route-stop and ETA lookups fill path
 * segments.
 */
package com.welvonia.hkbuseta.api

import com.welvonia.hkbuseta.api.models.KmbEtaResponse
import com.welvonia.hkbuseta.api.models.KmbRouteResponse
import com.welvonia.hkbuseta.api.models.KmbRouteStopResponse
import com.welvonia.hkbuseta.api.models.KmbStopListResponse
import com.welvonia.hkbuseta.api.models.KmbStopResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface KmbApiService {
    @GET("route/")
    suspend fun getKmbRoutes(): KmbRouteResponse

    @GET("stop/")
    suspend fun getKmbStops(): KmbStopListResponse

    @GET("stop/{stopId}")
    suspend fun getKmbStop(@Path("stopId") stopId: String): KmbStopResponse

    /**
     * bound and serviceType are sent exactly as given, so their spelling must match what the
     * server expects, and each is URL-encoded into its own segment.
     */
    @GET("route-stop/{route}/{bound}/{serviceType}")
    suspend fun getKmbRouteStops(
        @Path("route") route: String,
        @Path("bound") bound: String,
        @Path("serviceType") serviceType: String
    ): KmbRouteStopResponse

    @GET("eta/{stopId}/{route}/{serviceType}")
    suspend fun getKmbEtaByRoute(
        @Path("stopId") stopId: String,
        @Path("route") route: String,
        @Path("serviceType") serviceType: String
    ): KmbEtaResponse

    @GET("stop-eta/{stopId}")
    suspend fun getKmbEta(@Path("stopId") stopId: String): KmbEtaResponse
}
