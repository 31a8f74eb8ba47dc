/*
 * Gson wrapper: a KMB route-stop reply, entries under "data".
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class KmbRouteStopResponse(
    @SerializedName("data") val data: List<KmbRouteStop>
)
