package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * One KMB route variant. The same JSON is the asset kmb_routes.json and the route list cache.
 */
data class KmbRoute(
    @SerializedName("route") val route: String,
    @SerializedName("bound") val bound: String,
    @SerializedName("service_type") val serviceType: String,
    @SerializedName("orig_tc") val origTc: String,
    @SerializedName("orig_en") val origEn: String,
    @SerializedName("orig_sc") val origSc: String,
    @SerializedName("dest_tc") val destTc: String,
    @SerializedName("dest_en") val destEn: String,
    @SerializedName("dest_sc") val destSc: String
)
