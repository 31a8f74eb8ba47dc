package com.welvonia.hkbuseasy.data.local.entities

/**
 * cachedAt records construction time; copy() keeps the old value unless passed.
 */
data class TimetableEntity(
    val routeId: String,
    val version: Int,
    val data: String,
    val cachedAt: Long = System.currentTimeMillis(),
)
