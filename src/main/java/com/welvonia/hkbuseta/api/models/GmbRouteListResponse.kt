/*
 * Holds routes from the JSON key "routes", defaulting to an empty list.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class GmbRouteListResponse(
    @SerializedName("routes")
    val routes: List<GmbRoute> = emptyList()
)
