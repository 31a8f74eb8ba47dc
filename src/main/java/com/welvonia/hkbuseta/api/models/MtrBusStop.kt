/*
 * Gson maps one stop on a route, with its suspension flag as a string and its arrivals in bus.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class MtrBusStop(
    @SerializedName("busStopId") val busStopId: String? = null,
    @SerializedName("busStopRemark") val busStopRemark: String? = null,
    @SerializedName("isSuspended") val isSuspended: String? = null,
    @SerializedName("bus") val bus: List<MtrBusEta>? = null,
    @SerializedName("seq") var seq: Int = 0
)
