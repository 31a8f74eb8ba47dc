/*
 * Gson record linking a CTB route and dir to a stop ID at position seq; only data_timestamp is
 * nullable.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class CtbRouteStop(
    @SerializedName("co") val co: String,
    @SerializedName("route") val route: String,
    @SerializedName("dir") val dir: String,
    @SerializedName("seq") val seq: Int,
    @SerializedName("stop") val stop: String,
    @SerializedName("data_timestamp") val dataTimestamp: String? = null
)
