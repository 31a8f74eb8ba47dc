package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * timestamp is ISO-8601 with an offset; diff is the minutes from now.
 */
data class GmbEta(
    @SerializedName("eta_seq") val etaSeq: Int? = null,
    @SerializedName("diff") val diff: Int? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("remarks_tc") val remarksTc: String? = null,
    @SerializedName("remarks_en") val remarksEn: String? = null,
    @SerializedName("remarks_sc") val remarksSc: String? = null
)
