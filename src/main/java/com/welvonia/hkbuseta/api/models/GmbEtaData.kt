/*
 * Gson wrapper: the "eta" list, null when the reply omits it.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class GmbEtaData(
    @SerializedName("eta") val eta: List<GmbEta>? = null
)
