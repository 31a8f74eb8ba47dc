/*
 * Room row type for one stop in a route's stop sequence, with its names, coordinates and cache
 * time.
 */
package com.welvonia.hkbuseasy.data.local.entities

import androidx.room.Entity

/**
 * The key (routeId, seq) allows one stop per position in a route; nameSc defaults to empty and
 * cachedAt to construction time.
 */
@Entity(tableName = "route_stops", primaryKeys = ["routeId", "seq"])
data class RouteStopEntity(
    val routeId: String,
    val company: String,
    val routeNumber: String,
    val bound: String,
    val serviceType: String,
    val seq: Int,
    val stopId: String,
    val nameTc: String,
    val nameEn: String,
    val nameSc: String = "",
    val lat: Double,
    val lng: Double,
    val cachedAt: Long = System.currentTimeMillis(),
)
