/*
 * Gson wrapper: NLB routes under "routes", defaulting to an empty list.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class NlbRouteListResponse(
    @SerializedName("routes") val routes: List<NlbRoute> = emptyList()
)
