/*
 * Gson serializes the language and route name into JSON under these keys.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class MtrBusRequest(
    @SerializedName("language") val language: String,
    @SerializedName("routeName") val routeName: String
)
