package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * estimatedArrivalTime is "yyyy-MM-dd HH:mm:ss" in Hong Kong time, with no zone. The flags are
 * strings, "1" meaning set; the feed spells the GPS flag "noGPS".
 */
data class NlbEta(
    @SerializedName("estimatedArrivalTime") val estimatedArrivalTime: String? = null,
    @SerializedName("routeVariantName") val routeVariantName: String? = null,
    @SerializedName("departed") val departed: String? = null,
    @SerializedName("noGPS") val noGps: String? = null
)
