/*
 * Describes one stop on a route; every field is nullable, so a stop may lack its sequence, id or
 * any name.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class GmbRouteStop(
    @SerializedName("stop_seq")
    val stopSeq: Int? = null,

    @SerializedName("stop_id")
    val stopId: Long? = null,

    @SerializedName("name_tc")
    val nameTc: String? = null,

    @SerializedName("name_sc")
    val nameSc: String? = null,

    @SerializedName("name_en")
    val nameEn: String? = null,
)
