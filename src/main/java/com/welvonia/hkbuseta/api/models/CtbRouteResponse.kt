/*
 * Gson wrapper: a CTB route list reply, under "data".
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class CtbRouteResponse(
    @SerializedName("data") val data: List<CtbRoute>
)
