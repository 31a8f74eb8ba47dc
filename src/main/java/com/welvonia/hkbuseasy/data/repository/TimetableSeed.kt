package com.welvonia.hkbuseasy.data.repository

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one route's timetable: the stored form in the timetables table, the values of
 * the asset gmb_timetable_seed.json ("GMB_<routeId>" -> seed) and of data-pack timetable shards.
 * endpointsEn reads "Origin ↔ Destination" in the outbound direction.
 */
data class TimetableSeed(
    @SerializedName("routeName") val routeName: String = "",
    @SerializedName("routeNameEn") val routeNameEn: String? = null,
    @SerializedName("color") val color: String = "",
    @SerializedName("directions") val directions: List<Direction> = emptyList(),
    @SerializedName("endpointsEn") val endpointsEn: String? = null,
)
