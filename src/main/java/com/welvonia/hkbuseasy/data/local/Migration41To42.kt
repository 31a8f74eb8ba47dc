/*
 * Room migration from 41 to 42 that deletes route_stops rows whose routeId matches the prefix
 * pattern.
 */
package com.welvonia.hkbuseasy.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration41To42 : Migration(41, 42) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}
