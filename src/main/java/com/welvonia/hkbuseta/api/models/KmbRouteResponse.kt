/*
 * Gson wrapper: a KMB route list reply, under "data".
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class KmbRouteResponse(
    @SerializedName("data") val data: List<KmbRoute>
)
