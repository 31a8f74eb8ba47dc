/*
 * Room row caching one route's origin and destination names in three languages, keyed by routeId
 * alone.
 */
package com.welvonia.hkbuseasy.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * cachedAt defaults to the time the object is built, not when Room writes it.
 */
@Entity(tableName = "cached_routes")
data class CachedRouteEntity(
    @PrimaryKey
    val routeId: String,
    val company: String,
    val routeNumber: String,
    val bound: String,
    val serviceType: String,
    val originTc: String,
    val originEn: String,
    val originSc: String = "",
    val destTc: String,
    val destEn: String,
    val destSc: String = "",
    val cachedAt: Long = System.currentTimeMillis()
)
