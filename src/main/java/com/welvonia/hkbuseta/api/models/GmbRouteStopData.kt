/*
 * Groups a route's stops with the data timestamp, kept as an unparsed string.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class GmbRouteStopData(
    @SerializedName("route_stops")
    val routeStops: List<GmbRouteStop> = emptyList(),

    @SerializedName("data_timestamp")
    val dataTimestamp: String? = null
)
