package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * A single CTB bus ETA record. dir may read "O"/"I" or "outbound"/"inbound"; eta is null when no
 * bus is scheduled.
 */
data class CtbEta(
    @SerializedName("co") val co: String,
    @SerializedName("route") val route: String,
    @SerializedName("dir") val dir: String,
    @SerializedName("seq") val seq: Int,
    @SerializedName("dest_tc") val destTc: String,
    @SerializedName("dest_en") val destEn: String,
    @SerializedName("dest_sc") val destSc: String?,
    @SerializedName("eta_seq") val etaSeq: Int,
    @SerializedName("eta") val eta: String?,
    @SerializedName("rmk_tc") val rmkTc: String?,
    @SerializedName("rmk_en") val rmkEn: String?,
    @SerializedName("rmk_sc") val rmkSc: String?,
    @SerializedName("data_timestamp") val dataTimestamp: String?
)

/** The repository's ETA cache names the same record CtbEtaData. */
typealias CtbEtaData = CtbEta
