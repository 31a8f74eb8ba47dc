/*
 * Gson wrapper: a CTB ETA reply's records sit under "data".
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class CtbEtaResponse(
    @SerializedName("data") val data: List<CtbEta>
)
