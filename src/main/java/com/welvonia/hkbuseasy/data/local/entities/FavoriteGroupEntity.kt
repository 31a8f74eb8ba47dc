package com.welvonia.hkbuseasy.data.local.entities

/**
 * Groups built without an explicit position all get 0, so their order can tie.
 */
data class FavoriteGroupEntity(
    val id: String,
    val name: String,
    val presetKey: String? = null,
    val position: Int = 0,
    val isLocked: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
)
