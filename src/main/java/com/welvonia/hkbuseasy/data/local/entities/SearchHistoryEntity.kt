package com.welvonia.hkbuseasy.data.local.entities

/**
 * id defaults to 0, and timestamp is taken when the object is constructed.
 */
data class SearchHistoryEntity(
    val id: Long = 0,
    val query: String,
    val timestamp: Long = System.currentTimeMillis(),
)
