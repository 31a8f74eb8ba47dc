package com.welvonia.hkbuseasy.data.local.entities

import androidx.room.Entity

/**
 * 某條 route/bound 中，由 fromSeq 站至 toSeq 站耗時樣本的快取。
 */
@Entity(
    tableName = "avg_stops_cache",
    primaryKeys = ["routeNumber", "company", "bound", "fromSeq"]
)
/**
 * The composite key allows only one sample row per route, company, bound and from stop.
 */
data class AvgStopCacheEntity(
    val routeNumber: String,
    val company: String,
    val bound: String,
    val fromSeq: Int,
    val toSeq: Int,
    // 耗時樣本
    val samples: String,
    val lastLearnMs: Long
)
