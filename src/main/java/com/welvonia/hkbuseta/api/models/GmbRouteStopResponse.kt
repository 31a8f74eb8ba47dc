/*
 * Wraps route-stop data under the JSON key "data", null when absent.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class GmbRouteStopResponse(
    @SerializedName("data")
    val data: GmbRouteStopData? = null
)
