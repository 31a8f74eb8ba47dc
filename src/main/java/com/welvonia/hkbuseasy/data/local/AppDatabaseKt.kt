/*
 * Holds Room Migration objects, each of which carries the local SQLite database from one schema
 * version to the next. When Room opens a database older than the current version, it chains these
 * by their start and end numbers, not by the order they are declared in, and calls each migrate
 * with the open database, which runs raw SQL through execSQL. The steps are of three kinds: schema
 * changes (new or dropped tables, new columns with defaults, one table rebuild), clears of cached
 * rows that keep the schema as it is, and empty steps that only advance the version. Later steps
 * rely on tables made by earlier ones, such as route_shapes, route_stops, favorite_routes and
 * alight_targets.
 */
package com.welvonia.hkbuseasy.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// ── Schema migrations ─────────────────────────────────────────────

val MIGRATION_1_2 = object : Migration(1, 2) {
    // Builds favorite_routes anew with the full column set, copies every row across, then replaces
    // the old table. The SELECT names all 16 columns, so the old table must already have each of
    // them. If any is missing, the statement fails, and because the open helper runs upgrades
    // inside a transaction, the whole upgrade rolls back.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rebuild favorite_routes through a copy table, then swap it in.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `favorite_routes_new` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `company` TEXT NOT NULL,
                `routeNumber` TEXT NOT NULL,
                `bound` TEXT NOT NULL,
                `serviceType` TEXT NOT NULL DEFAULT '1',
                `stopId` TEXT NOT NULL,
                `stopNameTc` TEXT NOT NULL,
                `stopNameEn` TEXT NOT NULL,
                `destTc` TEXT NOT NULL,
                `destEn` TEXT NOT NULL,
                `originTc` TEXT NOT NULL DEFAULT '',
                `originEn` TEXT NOT NULL DEFAULT '',
                `seq` INTEGER NOT NULL DEFAULT 0,
                `lat` REAL NOT NULL DEFAULT 0.0,
                `lng` REAL NOT NULL DEFAULT 0.0,
                `createdAt` INTEGER NOT NULL
            )
        """.trimIndent())
        // Copying id explicitly keeps each favourite's key. Under AUTOINCREMENT, SQLite records
        // the largest id inserted, so if ids 1, 4 and 9 are copied, the next new favourite gets
        // 10.
        database.execSQL("""
            INSERT INTO `favorite_routes_new` (
                `id`, `company`, `routeNumber`, `bound`, `serviceType`, `stopId`,
                `stopNameTc`, `stopNameEn`, `destTc`, `destEn`,
                `originTc`, `originEn`, `seq`, `lat`, `lng`, `createdAt`
            )
            SELECT
                `id`, `company`, `routeNumber`, `bound`, `serviceType`, `stopId`,
                `stopNameTc`, `stopNameEn`, `destTc`, `destEn`,
                `originTc`, `originEn`, `seq`, `lat`, `lng`, `createdAt`
            FROM `favorite_routes`
        """.trimIndent())
        // The old table has to be dropped before the rename, because its name is still taken while
        // it exists.
        database.execSQL("DROP TABLE `favorite_routes`")
        // After the rename the copy carries the original name, so later steps and Room's schema
        // check find favorite_routes with the new column definitions and defaults.
        database.execSQL("ALTER TABLE `favorite_routes_new` RENAME TO `favorite_routes`")
    }
}

/**
 * The new translation_cache is keyed on tc alone, so it holds one sc value per traditional text,
 * and a second insert for the same tc conflicts on the key.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    // SQLite allows ADD COLUMN with NOT NULL only when a non-null default is given. Each new
    // column therefore carries DEFAULT '', and every existing row reads back an empty string until
    // it is rewritten.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add simplified-Chinese columns to favorite_routes
        database.execSQL("ALTER TABLE `favorite_routes` ADD COLUMN `stopNameSc` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `favorite_routes` ADD COLUMN `destSc` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `favorite_routes` ADD COLUMN `originSc` TEXT NOT NULL DEFAULT ''")

        // Add simplified-Chinese columns to cached_routes
        database.execSQL("ALTER TABLE `cached_routes` ADD COLUMN `originSc` TEXT NOT NULL DEFAULT ''")
        // Existing cached_routes and cached_stops rows also read '' in their new columns.
        database.execSQL("ALTER TABLE `cached_routes` ADD COLUMN `destSc` TEXT NOT NULL DEFAULT ''")

        // Add simplified-Chinese column to cached_stops
        database.execSQL("ALTER TABLE `cached_stops` ADD COLUMN `nameSc` TEXT NOT NULL DEFAULT ''")

        // Create translation cache table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `translation_cache` (
                `tc` TEXT NOT NULL,
                `sc` TEXT NOT NULL,
                `cachedAt` INTEGER NOT NULL,
                PRIMARY KEY(`tc`)
            )
        """.trimIndent())
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // route_stops is keyed on routeId plus seq, so a route holds one stop per sequence
        // position: rows (R, 1) and (R, 2) coexist, while a second (R, 1) conflicts. Only nameSc
        // has a default, so a raw insert that leaves out any other column fails.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `route_stops` (
                `routeId` TEXT NOT NULL,
                `company` TEXT NOT NULL,
                `routeNumber` TEXT NOT NULL,
                `bound` TEXT NOT NULL,
                `serviceType` TEXT NOT NULL,
                `seq` INTEGER NOT NULL,
                `stopId` TEXT NOT NULL,
                `nameTc` TEXT NOT NULL,
                `nameEn` TEXT NOT NULL,
                `nameSc` TEXT NOT NULL DEFAULT '',
                `lat` REAL NOT NULL,
                `lng` REAL NOT NULL,
                `cachedAt` INTEGER NOT NULL,
                PRIMARY KEY(`routeId`, `seq`)
            )
        """.trimIndent())
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The key covers the route number, company, bound and stop, but none of the sibling
        // columns. Each stop on a given route and bound therefore maps to at most one sibling
        // entry, and a second sibling for the same stop conflicts on the key.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `joint_stops` (
                `routeNumber` TEXT NOT NULL,
                `company` TEXT NOT NULL,
                `bound` TEXT NOT NULL,
                `stopId` TEXT NOT NULL,
                `seq` INTEGER NOT NULL,
                `siblingCompany` TEXT NOT NULL,
                `siblingBound` TEXT NOT NULL,
                `siblingStopId` TEXT NOT NULL,
                `siblingSeq` INTEGER NOT NULL,
                PRIMARY KEY(`routeNumber`, `company`, `bound`, `stopId`)
            )
        """.trimIndent())
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each routeId holds one shape row, with all its coordinates kept in a single TEXT value.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `route_shapes` (
                `routeId` TEXT NOT NULL,
                `coordinates` TEXT NOT NULL,
                `cachedAt` INTEGER NOT NULL,
                PRIMARY KEY(`routeId`)
            )
        """.trimIndent())
        // route_gtfs_index maps each routeKey to exactly one gtfsId; mapping the same key again
        // conflicts on the primary key.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `route_gtfs_index` (
                `routeKey` TEXT NOT NULL,
                `gtfsId` TEXT NOT NULL,
                PRIMARY KEY(`routeKey`)
            )
        """.trimIndent())
    }
}

val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping and then recreating route_shapes with the same definition empties it. IF EXISTS
        // lets the step run even when the table is absent, and the CREATE leaves the table present
        // either way.
        database.execSQL("DROP TABLE IF EXISTS `route_shapes`")
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `route_shapes` (
                `routeId` TEXT NOT NULL,
                `coordinates` TEXT NOT NULL,
                `cachedAt` INTEGER NOT NULL,
                PRIMARY KEY(`routeId`)
            )
        """.trimIndent())
    }
}

val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The same rebuild as the step before: the table comes back with the same three columns
        // and no rows.
        database.execSQL("DROP TABLE IF EXISTS `route_shapes`")
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `route_shapes` (
                `routeId` TEXT NOT NULL,
                `coordinates` TEXT NOT NULL,
                `cachedAt` INTEGER NOT NULL,
                PRIMARY KEY(`routeId`)
            )
        """.trimIndent())
    }
}

val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each rebuild discards every cached shape, so code reading route_shapes has to handle an
        // empty table after an upgrade across this step.
        database.execSQL("DROP TABLE IF EXISTS `route_shapes`")
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `route_shapes` (
                `routeId` TEXT NOT NULL,
                `coordinates` TEXT NOT NULL,
                `cachedAt` INTEGER NOT NULL,
                PRIMARY KEY(`routeId`)
            )
        """.trimIndent())
    }
}

val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This is the last step that recreates route_shapes. The DELETE-only steps that follow
        // rely on the table existing.
        database.execSQL("DROP TABLE IF EXISTS `route_shapes`")
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `route_shapes` (
                `routeId` TEXT NOT NULL,
                `coordinates` TEXT NOT NULL,
                `cachedAt` INTEGER NOT NULL,
                PRIMARY KEY(`routeId`)
            )
        """.trimIndent())
    }
}

val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Unlike the rebuilds, a bare DELETE has no IF EXISTS guard. route_shapes must exist at
        // version 10, which the 9→10 step ensures; otherwise this statement fails and the upgrade
        // aborts.
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Only the rows of route_shapes are cleared; the table definition stays as it is.
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Because the clear repeats at every version, a device upgrading from any version between
        // 10 and 22 passes through each DELETE in turn. Every DELETE after the first finds the
        // table already empty.
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_21_22 = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_shapes`")
    }
}

val MIGRATION_22_23 = object : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // After this step neither table remains. IF EXISTS keeps the drops from failing when
        // either table is already gone.
        database.execSQL("DROP TABLE IF EXISTS `route_shapes`")
        database.execSQL("DROP TABLE IF EXISTS `route_gtfs_index`")
    }
}

/** Creates the segment_travel_times table. */
val MIGRATION_23_24 = object : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The key stops at fromSeq, so toSeq is stored in each row but is not part of what must be
        // unique. There is one row per starting stop for each route number, company and bound, and
        // sampleCount and avgSeconds hold the count and the mean for that segment.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `segment_travel_times` (
                `routeNumber` TEXT NOT NULL,
                `company`     TEXT NOT NULL,
                `bound`       TEXT NOT NULL,
                `fromSeq`     INTEGER NOT NULL,
                `toSeq`       INTEGER NOT NULL,
                `sampleCount` INTEGER NOT NULL,
                `avgSeconds`  REAL NOT NULL,
                PRIMARY KEY(`routeNumber`, `company`, `bound`, `fromSeq`)
            )
        """.trimIndent())
    }
}

val MIGRATION_24_25 = object : Migration(24, 25) {
    // Room needs a Migration for every version pair it crosses. This one changes no table and no
    // row; it only lets the stored version move from 24 to 25.
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema change.
    }
}

val MIGRATION_25_26 = object : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema change.
    }
}

val MIGRATION_26_27 = object : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // In LIKE, '_' matches any one character and '%' matches any run of characters. This
        // removes every route_stops row whose routeId starts with the three letters before '_'
        // followed by at least one more character. SQLite's LIKE ignores ASCII case, so a
        // lower-case prefix matches as well, and all other rows are kept.
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The same purge repeats at each later version, so any matching rows written since the
        // previous upgrade are removed again. On a table already purged, it deletes nothing.
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_28_29 = object : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_30_31 = object : Migration(30, 31) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_31_32 = object : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_32_33 = object : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_33_34 = object : Migration(33, 34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_34_35 = object : Migration(34, 35) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_35_36 = object : Migration(35, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_36_37 = object : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_37_38 = object : Migration(37, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This step brings the database to 38. The next step is the class Migration38To39, which
        // runs the same DELETE.
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_43_44 = object : Migration(43, 44) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_44_45 = object : Migration(44, 45) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_47_48 = object : Migration(47, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_48_49 = object : Migration(48, 49) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

/**
 * Declaration order has no effect: Room picks migrations by their start and end versions, so 52→53
 * declared before 51→52 still runs after it.
 */
val MIGRATION_52_53 = object : Migration(52, 53) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_51_52 = object : Migration(51, 52) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_53_54 = object : Migration(53, 54) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_59_60 = object : Migration(59, 60) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_61_62 = object : Migration(61, 62) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_64_65 = object : Migration(64, 65) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_65_66 = object : Migration(65, 66) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_66_67 = object : Migration(66, 67) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_67_68 = object : Migration(67, 68) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

/**
 * The DELETE leaves the route_stops definition unchanged, so Room's schema check after migration
 * sees the same table as before.
 */
val MIGRATION_70_71 = object : Migration(70, 71) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_71_72 = object : Migration(71, 72) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_72_73 = object : Migration(72, 73) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_75_76 = object : Migration(75, 76) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_76_77 = object : Migration(76, 77) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_77_78 = object : Migration(77, 78) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_78_79 = object : Migration(78, 79) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

/**
 * Declared after 78→79 but run before 75→76, because the version numbers alone set the sequence.
 */
val MIGRATION_74_75 = object : Migration(74, 75) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_73_74 = object : Migration(73, 74) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_69_70 = object : Migration(69, 70) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_68_69 = object : Migration(68, 69) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_63_64 = object : Migration(63, 64) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_62_63 = object : Migration(62, 63) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_60_61 = object : Migration(60, 61) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_58_59 = object : Migration(58, 59) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_57_58 = object : Migration(57, 58) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_56_57 = object : Migration(56, 57) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_55_56 = object : Migration(55, 56) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_54_55 = object : Migration(54, 55) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_50_51 = object : Migration(50, 51) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_49_50 = object : Migration(49, 50) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `route_stops` WHERE `routeId` LIKE 'MTR_%'")
    }
}

val MIGRATION_79_80 = object : Migration(79, 80) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite first fills the new column with 0 for every existing row, and the UPDATE below
        // then overwrites it. For example, favourites with ids 2, 5 and 9 get positions 2, 5 and
        // 9, so sorting by position matches id order even though the values have gaps.
        database.execSQL("ALTER TABLE favorite_routes ADD COLUMN position INTEGER NOT NULL DEFAULT 0")
        // Existing favourites keep their insertion order.
        database.execSQL("UPDATE favorite_routes SET position = id")
    }
}

/** v80→v81：新增 alight_targets。 */
val MIGRATION_80_81 = object : Migration(80, 81) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // There is one target per company, route number, bound, stop and seq, so the same stop at
        // another seq is a separate row. No column has a default, so every insert must supply all
        // twelve values.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `alight_targets` (
                `company` TEXT NOT NULL,
                `routeNumber` TEXT NOT NULL,
                `bound` TEXT NOT NULL,
                `stopId` TEXT NOT NULL,
                `seq` INTEGER NOT NULL,
                `stopNameTc` TEXT NOT NULL,
                `stopNameEn` TEXT NOT NULL,
                `stopNameSc` TEXT NOT NULL,
                `lat` REAL NOT NULL,
                `lng` REAL NOT NULL,
                `triggered` INTEGER NOT NULL,
                `createdAt` INTEGER NOT NULL,
                PRIMARY KEY(`company`, `routeNumber`, `bound`, `stopId`, `seq`)
            )
        """.trimIndent())
    }
}

/** v81→v82：新增 timetables 表。 */
val MIGRATION_81_82 = object : Migration(81, 82) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // There is one timetable row per routeId, and storing a second one for the same route
        // conflicts on the key. version is a plain INTEGER column beside the data text.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `timetables` (
                `routeId` TEXT NOT NULL,
                `version` INTEGER NOT NULL,
                `data` TEXT NOT NULL,
                `cachedAt` INTEGER NOT NULL,
                PRIMARY KEY(`routeId`)
            )
        """.trimIndent())
    }
}

/** v82→v83：alight_targets 加 position 欄（既有項目預設 0）。 */
val MIGRATION_82_83 = object : Migration(82, 83) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Unlike 79→80, no UPDATE backfills this column, so every existing alight target ties at
        // position 0.
        database.execSQL("ALTER TABLE alight_targets ADD COLUMN position INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Another version bump that runs no statements.
 */
val MIGRATION_83_84 = object : Migration(83, 84) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema change.
    }
}

val MIGRATION_84_85 = object : Migration(84, 85) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // segment_travel_times 換 avg_stops_cache
        database.execSQL("DROP TABLE IF EXISTS segment_travel_times")
        // avg_stops_cache keeps the same four-part key as the dropped table, one row per starting
        // stop. In place of a count and a mean, it holds samples as TEXT and an INTEGER
        // lastLearnMs.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `avg_stops_cache` (
                `routeNumber` TEXT NOT NULL,
                `company` TEXT NOT NULL,
                `bound` TEXT NOT NULL,
                `fromSeq` INTEGER NOT NULL,
                `toSeq` INTEGER NOT NULL,
                `samples` TEXT NOT NULL,
                `lastLearnMs` INTEGER NOT NULL,
                PRIMARY KEY(`routeNumber`, `company`, `bound`, `fromSeq`)
            )
        """.trimIndent())
    }
}

/** v85→v86：新增 empty_route_dirs。 */
val MIGRATION_85_86 = object : Migration(85, 86) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The table is keyed on routeId alone, so each routeId has one row. seenAt and count are
        // INTEGER columns with no default.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `empty_route_dirs` (
                `routeId` TEXT NOT NULL,
                `company` TEXT NOT NULL,
                `routeNumber` TEXT NOT NULL,
                `bound` TEXT NOT NULL,
                `serviceType` TEXT NOT NULL,
                `seenAt` INTEGER NOT NULL,
                `count` INTEGER NOT NULL,
                PRIMARY KEY(`routeId`)
            )
        """.trimIndent())
    }
}

val MIGRATION_86_87 = object : Migration(86, 87) {
    // The order matters: the groupId default points every existing favourite at the id 'inbox',
    // and step 3 then makes sure that group row exists, so no favourite is left in a group with no
    // row. presetKey is the only nullable column in favorite_groups.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 1. favorite_routes 加 groupId（既有列回填 'inbox'）
        database.execSQL("ALTER TABLE favorite_routes ADD COLUMN groupId TEXT NOT NULL DEFAULT 'inbox'")
        // 2. favorite_groups 新建
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `favorite_groups` (
                `id` TEXT NOT NULL,
                `name` TEXT NOT NULL,
                `presetKey` TEXT,
                `position` INTEGER NOT NULL,
                `isLocked` INTEGER NOT NULL,
                `createdAt` INTEGER NOT NULL,
                PRIMARY KEY(`id`)
            )
        """.trimIndent())
        // 3. seed（INSERT OR IGNORE：id 為 PK，存在即跳過 → 冪等）
        database.execSQL("INSERT OR IGNORE INTO favorite_groups (`id`,`name`,`presetKey`,`position`,`isLocked`,`createdAt`) VALUES ('inbox','藏館','inbox',0,1,0)")
        // The four seeded groups get positions 0 to 3 and createdAt 0 to 3, so ordering by either
        // column gives the same sequence. Only the 'inbox' row is locked, with isLocked 1.
        database.execSQL("INSERT OR IGNORE INTO favorite_groups (`id`,`name`,`presetKey`,`position`,`isLocked`,`createdAt`) VALUES ('preset_work','上班','work',1,0,1)")
        database.execSQL("INSERT OR IGNORE INTO favorite_groups (`id`,`name`,`presetKey`,`position`,`isLocked`,`createdAt`) VALUES ('preset_home','下班','home',2,0,2)")
        database.execSQL("INSERT OR IGNORE INTO favorite_groups (`id`,`name`,`presetKey`,`position`,`isLocked`,`createdAt`) VALUES ('preset_north','北上','north',3,0,3)")
    }
}
