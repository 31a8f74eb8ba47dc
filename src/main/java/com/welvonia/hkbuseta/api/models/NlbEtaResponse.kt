package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * estimatedArrivals is null when the key is missing, as it is when no bus is due.
 */
data class NlbEtaResponse(
    @SerializedName("estimatedArrivals") val estimatedArrivals: List<NlbEta>? = null
)
