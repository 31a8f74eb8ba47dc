/*
 * Shared constants for grouping favorite routes.
 */
package com.welvonia.hkbuseasy.data.local.entities

const val MAX_FAVORITE_GROUPS = 8
/**
 * FavoriteEntity.groupId defaults to this, both in Kotlin and as the column's SQL default.
 */
const val FAVORITE_INBOX_ID = "inbox"
