/*
 * Gson fills a route-level reply whose busStop list holds MtrBusStop entries; every field may be
 * null, so callers must handle a missing status or stop list.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class MtrBusResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("routeName") val routeName: String? = null,
    @SerializedName("routeColour") val routeColour: String? = null,
    @SerializedName("footerRemarks") val footerRemarks: String? = null,
    @SerializedName("busStop") val busStop: List<MtrBusStop>? = null
)
