/*
 * Describes one route mapped from JSON; only routeId and routeNo are declared non-null, so callers
 * must handle a missing region or names.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class GmbRoute(
    @SerializedName("routeId")
    val routeId: String,

    // route number
    @SerializedName("routeNo")
    val routeNo: String,

    @SerializedName("region")
    val region: String? = null,

    @SerializedName("routeName_c")
    val routeNameC: String? = null,

    @SerializedName("routeName_s")
    val routeNameS: String? = null,

    @SerializedName("routeName_e")
    val routeNameE: String? = null,

    @SerializedName("dir")
    val dir: Int = 1
)
