package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * One CTB route, listed once for its outbound direction; names may be missing.
 */
data class CtbRoute(
    @SerializedName("co") val co: String? = null,
    @SerializedName("route") val route: String,
    @SerializedName("orig_tc") val origTc: String? = null,
    @SerializedName("orig_en") val origEn: String? = null,
    @SerializedName("orig_sc") val origSc: String? = null,
    @SerializedName("dest_tc") val destTc: String? = null,
    @SerializedName("dest_en") val destEn: String? = null,
    @SerializedName("dest_sc") val destSc: String? = null,
    @SerializedName("data_timestamp") val dataTimestamp: String? = null
)
