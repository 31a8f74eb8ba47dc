/*
 * Gson maps the same envelope as the list response, except that "data" holds a single KmbStop
 * object.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class KmbStopResponse(
    @SerializedName("type") val type: String,
    @SerializedName("version") val version: String,
    @SerializedName("generated_timestamp") val generatedTimestamp: String,
    @SerializedName("data") val data: KmbStop
)
