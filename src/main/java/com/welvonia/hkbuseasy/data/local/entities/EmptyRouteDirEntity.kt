package com.welvonia.hkbuseasy.data.local.entities

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * Records a (route, bound, serviceType) combination, when it was last seen ([seenAt])
 * and how many times it has been recorded ([count]).
 */
@Entity(
    tableName = "empty_route_dirs",
    primaryKeys = ["routeId"]
)
/**
 * The key is routeId only, so rows that differ just in company, bound or serviceType share one
 * key.
 */
@Keep
data class EmptyRouteDirEntity(
    val routeId: String,
    val company: String,
    val routeNumber: String,
    val bound: String,
    val serviceType: String = "1",
    val seenAt: Long = System.currentTimeMillis(),
    val count: Int = 1
)
