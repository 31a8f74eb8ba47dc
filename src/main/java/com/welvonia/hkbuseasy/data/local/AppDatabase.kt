/*
 * Defines the Room database that stores favorites, favorite groups, search history, cached routes
 * and stops, timetables, translations and other local tables, and hands out a single shared
 * instance of it. Callers get each table through the abstract DAO accessors, which Room
 * implements. getInstance builds the database file "hk_bus_schedule.db" on the first call, holding
 * a lock while it does. It keeps the result in a volatile field, so later calls skip the lock. The
 * builder registers one migration for each schema step from version 1 to 87.
 */
package com.welvonia.hkbuseasy.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welvonia.hkbuseasy.data.local.dao.AlightTargetDao
import com.welvonia.hkbuseasy.data.local.dao.AvgStopCacheDao
import com.welvonia.hkbuseasy.data.local.dao.CachedRouteDao
import com.welvonia.hkbuseasy.data.local.dao.CachedStopDao
import com.welvonia.hkbuseasy.data.local.dao.EmptyRouteDirDao
import com.welvonia.hkbuseasy.data.local.dao.FavoriteDao
import com.welvonia.hkbuseasy.data.local.dao.FavoriteGroupDao
import com.welvonia.hkbuseasy.data.local.dao.JointStopDao
import com.welvonia.hkbuseasy.data.local.dao.RouteStopDao
import com.welvonia.hkbuseasy.data.local.dao.SearchHistoryDao
import com.welvonia.hkbuseasy.data.local.dao.TimetableDao
import com.welvonia.hkbuseasy.data.local.dao.TranslationCacheDao
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.data.local.entities.AvgStopCacheEntity
import com.welvonia.hkbuseasy.data.local.entities.CachedRouteEntity
import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity
import com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.data.local.entities.JointStopEntity
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.data.local.entities.SearchHistoryEntity
import com.welvonia.hkbuseasy.data.local.entities.TimetableEntity
import com.welvonia.hkbuseasy.data.local.entities.TranslationCacheEntity

/**
 * The version must match the newest registered migration. If you raise it without adding a
 * matching step, Room falls back to destructive recreation and existing user data is lost. Because
 * exportSchema is false, no schema JSON is written at build time.
 */
@Database(
  entities = [FavoriteEntity::class, FavoriteGroupEntity::class, SearchHistoryEntity::class,
              CachedRouteEntity::class, CachedStopEntity::class, RouteStopEntity::class,
              TranslationCacheEntity::class, JointStopEntity::class, AvgStopCacheEntity::class,
              AlightTargetEntity::class, EmptyRouteDirEntity::class, TimetableEntity::class],
  version = 87,
  exportSchema = false,
)
/**
 * The class is abstract because Room generates the concrete subclass. Code should obtain an
 * instance only through getInstance, so that one database object is shared.
 */
abstract class AppDatabase : RoomDatabase() {
  /**
   * Room implements each accessor, and the returned DAO runs its queries against this database
   * instance.
   */
  abstract fun cachedRouteDao(): CachedRouteDao
  abstract fun cachedStopDao(): CachedStopDao
  abstract fun emptyRouteDirDao(): EmptyRouteDirDao
  abstract fun favoriteDao(): FavoriteDao
  abstract fun favoriteGroupDao(): FavoriteGroupDao
  abstract fun searchHistoryDao(): SearchHistoryDao
  abstract fun routeStopDao(): RouteStopDao
  abstract fun jointStopDao(): JointStopDao
  abstract fun timetableDao(): TimetableDao
  abstract fun alightTargetDao(): AlightTargetDao
  abstract fun avgStopCacheDao(): AvgStopCacheDao
  abstract fun translationCacheDao(): TranslationCacheDao

  companion object {
    /**
     * The unlocked first check in getInstance depends on Volatile. It ensures that a thread
     * reading a non-null value sees the fully built database.
     */
    @Volatile private var instance: AppDatabase? = null

    /**
     * Once the instance exists, the outer null check returns it without locking. The second check,
     * made inside synchronized on the companion, stops two threads that both saw null from
     * building two databases. Using applicationContext means the singleton never keeps an Activity
     * alive.
     */
    fun getInstance(context: Context): AppDatabase =
      instance ?: synchronized(this) {
        // Room picks a chain of steps from the file's stored version up to 87. For example, a file
        // at version 40 runs Migration40To41, then Migration41To42, and each later step in turn.
        // If no path exists, fallbackToDestructiveMigration drops and recreates the tables.
        // Assigning inside also publishes the built database to instance before the lock is
        // released.
        instance ?: Room.databaseBuilder(
          context.applicationContext,
          AppDatabase::class.java,
          "hk_bus_schedule.db",
        )
          .addMigrations(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9,
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15,
            MIGRATION_15_16,
            MIGRATION_16_17,
            MIGRATION_17_18,
            MIGRATION_18_19,
            MIGRATION_19_20,
            MIGRATION_20_21,
            MIGRATION_21_22,
            MIGRATION_22_23,
            MIGRATION_23_24,
            MIGRATION_24_25,
            MIGRATION_25_26,
            MIGRATION_26_27,
            MIGRATION_27_28,
            MIGRATION_28_29,
            MIGRATION_29_30,
            MIGRATION_30_31,
            MIGRATION_31_32,
            MIGRATION_32_33,
            MIGRATION_33_34,
            MIGRATION_34_35,
            MIGRATION_35_36,
            MIGRATION_36_37,
            MIGRATION_37_38,
            Migration38To39(),
            Migration39To40(),
            Migration40To41(),
            Migration41To42(),
            Migration42To43(),
            MIGRATION_43_44,
            MIGRATION_44_45,
            Migration45To46(),
            Migration46To47(),
            MIGRATION_47_48,
            MIGRATION_48_49,
            MIGRATION_49_50,
            MIGRATION_50_51,
            MIGRATION_51_52,
            MIGRATION_52_53,
            MIGRATION_53_54,
            MIGRATION_54_55,
            MIGRATION_55_56,
            MIGRATION_56_57,
            MIGRATION_57_58,
            MIGRATION_58_59,
            MIGRATION_59_60,
            MIGRATION_60_61,
            MIGRATION_61_62,
            MIGRATION_62_63,
            MIGRATION_63_64,
            MIGRATION_64_65,
            MIGRATION_65_66,
            MIGRATION_66_67,
            MIGRATION_67_68,
            MIGRATION_68_69,
            MIGRATION_69_70,
            MIGRATION_70_71,
            MIGRATION_71_72,
            MIGRATION_72_73,
            MIGRATION_73_74,
            MIGRATION_74_75,
            MIGRATION_75_76,
            MIGRATION_76_77,
            MIGRATION_77_78,
            MIGRATION_78_79,
            MIGRATION_79_80,
            MIGRATION_80_81,
            MIGRATION_81_82,
            MIGRATION_82_83,
            MIGRATION_83_84,
            MIGRATION_84_85,
            MIGRATION_85_86,
            MIGRATION_86_87,
          )
          .fallbackToDestructiveMigration()
          .build()
          .also { instance = it }
      }
  }
}
