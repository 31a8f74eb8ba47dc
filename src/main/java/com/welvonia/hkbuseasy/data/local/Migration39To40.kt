/*
 * Room migration from 39 to 40 that removes matching route_stops rows again and changes no table.
 */
package com.welvonia.hkbuseasy.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration39To40 : Migration(39, 40) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}
