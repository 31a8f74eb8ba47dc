/*
 * Room migration from 40 to 41 that repeats the route_stops prefix purge and leaves the schema
 * unchanged.
 */
package com.welvonia.hkbuseasy.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration40To41 : Migration(40, 41) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}
