/*
 * Gson wrapper: a KMB ETA reply, records under "data".
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class KmbEtaResponse(
    @SerializedName("data") val data: List<KmbEta>
)
