/*
 * Gson wrapper: a CTB route-stop reply, entries under "data".
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class CtbRouteStopResponse(
    @SerializedName("data") val data: List<CtbRouteStop>
)
