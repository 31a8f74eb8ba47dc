package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * A single KMB bus ETA record.
 * Optional fields are nullable.
 */
data class KmbEta(
    @SerializedName("co") val co: String,
    @SerializedName("route") val route: String,
    @SerializedName("dir") val dir: String,
    @SerializedName("service_type") val serviceType: Int,
    @SerializedName("seq") val seq: Int,
    @SerializedName("dest_tc") val destTc: String,
    @SerializedName("dest_sc") val destSc: String,
    @SerializedName("dest_en") val destEn: String,
    @SerializedName("eta_seq") val etaSeq: Int,
    @SerializedName("eta") val eta: String?,
    @SerializedName("rmk_tc") val rmkTc: String?,
    @SerializedName("rmk_sc") val rmkSc: String?,
    @SerializedName("rmk_en") val rmkEn: String?,
    @SerializedName("data_timestamp") val dataTimestamp: String?
)
