package com.welvonia.hkbuseasy.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity representing a cached translation between Traditional Chinese (TC)
 * and Simplified Chinese (SC).
 */
@Entity(tableName = "translation_cache")
data class TranslationCacheEntity(
    @PrimaryKey val tc: String,
    val sc: String,
    val cachedAt: Long = System.currentTimeMillis()
)
