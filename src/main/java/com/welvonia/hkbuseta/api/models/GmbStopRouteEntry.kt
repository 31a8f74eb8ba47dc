/*
 * Gson model of one route entry listed for a stop, with its direction and traditional Chinese
 * endpoints.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * dir defaults to 1 and routeId to 0 when not given.
 */
data class GmbStopRouteEntry(
    @SerializedName("routeId") val routeId: Long = 0,
    @SerializedName("routeCode") val routeCode: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("dir") val dir: Int = 1,
    @SerializedName("origTc") val origTc: String? = null,
    @SerializedName("destTc") val destTc: String? = null
)
