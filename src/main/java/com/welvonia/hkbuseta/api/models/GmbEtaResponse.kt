/*
 * Holds the ETA payload under the JSON key "data", nullable when missing.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class GmbEtaResponse(
    @SerializedName("data")
    val data: GmbEtaData? = null
)
