/*
 * Room row type for a named favorite group, keyed by an id the caller supplies.
 */
package com.welvonia.hkbuseasy.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Default values: no presetKey, position 0, unlocked, and createdAt taken from the clock when
 * built without one.
 */
@Entity(tableName = "favorite_groups")
data class FavoriteGroupEntity(
    @PrimaryKey val id: String,
    val name: String,
    val presetKey: String? = null,
    val position: Int = 0,
    val isLocked: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
)
