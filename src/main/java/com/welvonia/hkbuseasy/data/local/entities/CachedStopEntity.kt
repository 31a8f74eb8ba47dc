/*
 * Room row caching one stop's company, names and coordinates; cachedAt defaults to the time the
 * object is built.
 */
package com.welvonia.hkbuseasy.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by stopId alone, so equal ids from different companies share one key.
 */
@Entity(tableName = "cached_stops")
data class CachedStopEntity(
    @PrimaryKey val stopId: String,
    val company: String,
    val nameTc: String,
    val nameEn: String,
    val nameSc: String = "",
    val lat: Double,
    val lng: Double,
    val cachedAt: Long = System.currentTimeMillis()
)
