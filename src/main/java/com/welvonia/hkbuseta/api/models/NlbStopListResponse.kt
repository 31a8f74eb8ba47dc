/*
 * Holds the stop list read from the JSON key "stops".
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class NlbStopListResponse(
    @SerializedName("stops") val stops: List<NlbStop> = emptyList()
)
