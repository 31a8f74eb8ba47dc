package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * seq is a string in the feed; callers parse it with toIntOrNull.
 */
data class KmbRouteStop(
    @SerializedName("route") val route: String,
    @SerializedName("bound") val bound: String,
    @SerializedName("service_type") val serviceType: String,
    @SerializedName("seq") val seq: String,
    @SerializedName("stop") val stop: String
)
