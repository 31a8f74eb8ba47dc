/*
 * Room migration from 38 to 39 that deletes route_stops rows matching the LIKE prefix pattern and
 * leaves the schema unchanged.
 */
package com.welvonia.hkbuseasy.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration38To39 : Migration(38, 39) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}
