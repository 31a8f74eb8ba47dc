/*
 * Gives Room a database of twelve tables: the SQL that creates and drops them, a check of each
 * live table's structure, a tracker that reports table changes, and one lazily built DAO per table
 * group. When Room opens the file, it drives the delegate from createOpenDelegate. A new file runs
 * createAllTables, a destructive reset runs dropAllTables, a migration runs onPreMigrate and then
 * onValidateSchema, and every open runs onOpen. The same twelve table names are listed in the
 * create, drop, validate, clear and tracker code. A table added or renamed must change in all five
 * places, or clearing, observing or validating will skip it or fail.
 */
package com.welvonia.hkbuseasy.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.welvonia.hkbuseasy.data.local.dao.AlightTargetDao
import com.welvonia.hkbuseasy.data.local.dao.AlightTargetDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.AvgStopCacheDao
import com.welvonia.hkbuseasy.data.local.dao.AvgStopCacheDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.CachedRouteDao
import com.welvonia.hkbuseasy.data.local.dao.CachedRouteDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.CachedStopDao
import com.welvonia.hkbuseasy.data.local.dao.CachedStopDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.EmptyRouteDirDao
import com.welvonia.hkbuseasy.data.local.dao.EmptyRouteDirDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.FavoriteDao
import com.welvonia.hkbuseasy.data.local.dao.FavoriteDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.FavoriteGroupDao
import com.welvonia.hkbuseasy.data.local.dao.FavoriteGroupDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.JointStopDao
import com.welvonia.hkbuseasy.data.local.dao.JointStopDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.RouteStopDao
import com.welvonia.hkbuseasy.data.local.dao.RouteStopDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.SearchHistoryDao
import com.welvonia.hkbuseasy.data.local.dao.SearchHistoryDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.TimetableDao
import com.welvonia.hkbuseasy.data.local.dao.TimetableDao_Impl
import com.welvonia.hkbuseasy.data.local.dao.TranslationCacheDao
import com.welvonia.hkbuseasy.data.local.dao.TranslationCacheDao_Impl
import kotlin.reflect.KClass

/**
 * Turns off the listed cast, projection and qualifier warnings for the whole class. It changes no
 * runtime behavior, so it can be left alone when tables or DAOs are edited.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so threads that race on the first favoriteDao() call
   * all get the same FavoriteDao_Impl. The instance keeps a reference to this database for the
   * rest of its life.
   */
  private val favoriteDao: Lazy<FavoriteDao> = lazy {
    FavoriteDao_Impl(this)
  }

  /**
   * Built once on first use and handed this database. Every later favoriteGroupDao() call returns
   * the same object.
   */
  private val favoriteGroupDao: Lazy<FavoriteGroupDao> = lazy { FavoriteGroupDao_Impl(this) }

  /**
   * One SearchHistoryDao_Impl is created on first access, with this database passed in, and then
   * reused.
   */
  private val searchHistoryDao: Lazy<SearchHistoryDao> = lazy { SearchHistoryDao_Impl(this) }

  /**
   * Unlike most of its siblings, this implementation is built with no constructor argument, so it
   * gets no reference to this database when it is created.
   */
  private val cachedRouteDao: Lazy<CachedRouteDao> = lazy { CachedRouteDao_Impl() }

  /**
   * Built lazily with this database; the single instance is shared by all cachedStopDao() callers.
   */
  private val cachedStopDao: Lazy<CachedStopDao> = lazy { CachedStopDao_Impl(this) }

  /**
   * Built lazily with this database; the first routeStopDao() call pays the construction cost.
   */
  private val routeStopDao: Lazy<RouteStopDao> = lazy { RouteStopDao_Impl(this) }

  /**
   * Built with no constructor argument, like the cached-route DAO, so this database is not passed
   * to it at creation.
   */
  private val translationCacheDao: Lazy<TranslationCacheDao> = lazy { TranslationCacheDao_Impl() }

  /**
   * Built lazily with this database and then reused for each jointStopDao() call.
   */
  private val jointStopDao: Lazy<JointStopDao> = lazy { JointStopDao_Impl(this) }

  /**
   * Built lazily with this database; the one instance serves the avg_stops_cache table accessor.
   */
  private val avgStopCacheDao: Lazy<AvgStopCacheDao> = lazy { AvgStopCacheDao_Impl(this) }

  /**
   * Built lazily with this database; the one instance serves every alightTargetDao() call.
   */
  private val alightTargetDao: Lazy<AlightTargetDao> = lazy { AlightTargetDao_Impl(this) }

  /**
   * Built lazily with this database and shared across callers of emptyRouteDirDao().
   */
  private val emptyRouteDirDao: Lazy<EmptyRouteDirDao> = lazy { EmptyRouteDirDao_Impl(this) }

  /**
   * Built lazily with this database; the first timetableDao() call creates it and later calls
   * reuse it.
   */
  private val timetableDao: Lazy<TimetableDao> = lazy { TimetableDao_Impl(this) }

  /**
   * Room calls this once while it sets up the database. The delegate returned here decides how the
   * file is created, reset, migrated, checked and opened.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // The 87 is the schema version Room compares with the file's stored version to choose between
    // creating the file and migrating it. The first hash must equal the one written into
    // room_master_table below: on open, Room reads the stored hash and refuses a file whose hash
    // matches neither this one nor the second, older-style hash. A table definition that changes
    // without a new hash and version will therefore fail that check.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(87,
        "70f8b0b8894ed4ada5df5e5cd2bed3ab", "e35757e2d2eb16839e082afc0a2c4097") {
      // Runs on a brand-new file and after dropAllTables during a destructive reset. Every
      // statement uses IF NOT EXISTS, so running it again over an existing table leaves that table
      // and its rows alone.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The id uses AUTOINCREMENT, so SQLite does not reuse the ids of deleted favorites. The
        // only default in the whole schema is groupId, which is 'inbox'. An insert that leaves
        // groupId out files the row there, and onValidateSchema expects exactly that default text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_routes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `company` TEXT NOT NULL, `routeNumber` TEXT NOT NULL, `bound` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `stopId` TEXT NOT NULL, `stopNameTc` TEXT NOT NULL, `stopNameEn` TEXT NOT NULL, `stopNameSc` TEXT NOT NULL, `destTc` TEXT NOT NULL, `destEn` TEXT NOT NULL, `destSc` TEXT NOT NULL, `originTc` TEXT NOT NULL, `originEn` TEXT NOT NULL, `originSc` TEXT NOT NULL, `seq` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `createdAt` INTEGER NOT NULL, `position` INTEGER NOT NULL, `groupId` TEXT NOT NULL DEFAULT 'inbox')")
        // The primary key is the text id, so group ids are chosen by the caller rather than by
        // SQLite. presetKey is the only nullable column in any of the twelve tables. The other
        // columns are NOT NULL, so a null bound to one of them aborts the insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_groups` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `presetKey` TEXT, `position` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        // The key is routeId alone. Company, number, bound and service type are ordinary columns,
        // so two rows can never share a routeId even when those columns differ.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cached_routes` (`routeId` TEXT NOT NULL, `company` TEXT NOT NULL, `routeNumber` TEXT NOT NULL, `bound` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `originTc` TEXT NOT NULL, `originEn` TEXT NOT NULL, `originSc` TEXT NOT NULL, `destTc` TEXT NOT NULL, `destEn` TEXT NOT NULL, `destSc` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`routeId`))")
        // Keyed on stopId only, so the table holds at most one row per stopId string, whatever its
        // company column says.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cached_stops` (`stopId` TEXT NOT NULL, `company` TEXT NOT NULL, `nameTc` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `nameSc` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`stopId`))")
        // The key is the pair (routeId, seq), so each route holds one row per position. For
        // example, routeId R with seq 1, 2 and 3 gives three rows, and a second seq 2 for R
        // collides with the first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `route_stops` (`routeId` TEXT NOT NULL, `company` TEXT NOT NULL, `routeNumber` TEXT NOT NULL, `bound` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `seq` INTEGER NOT NULL, `stopId` TEXT NOT NULL, `nameTc` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `nameSc` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`routeId`, `seq`))")
        // Keyed on the tc column, so each tc value maps to exactly one sc value and its cachedAt
        // time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `translation_cache` (`tc` TEXT NOT NULL, `sc` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`tc`))")
        // The key spans routeNumber, company, bound and stopId, but not seq. A stop therefore has
        // at most one row, and so one sibling mapping, per route number, company and direction,
        // even if seq differs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `joint_stops` (`routeNumber` TEXT NOT NULL, `company` TEXT NOT NULL, `bound` TEXT NOT NULL, `stopId` TEXT NOT NULL, `seq` INTEGER NOT NULL, `siblingCompany` TEXT NOT NULL, `siblingBound` TEXT NOT NULL, `siblingStopId` TEXT NOT NULL, `siblingSeq` INTEGER NOT NULL, PRIMARY KEY(`routeNumber`, `company`, `bound`, `stopId`))")
        // The key ends at fromSeq, so each route, company and bound keeps one row per starting
        // seq, and toSeq is overwritten rather than added. samples is plain TEXT, because no type
        // converter is registered; any structure in it is handled outside this class.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `avg_stops_cache` (`routeNumber` TEXT NOT NULL, `company` TEXT NOT NULL, `bound` TEXT NOT NULL, `fromSeq` INTEGER NOT NULL, `toSeq` INTEGER NOT NULL, `samples` TEXT NOT NULL, `lastLearnMs` INTEGER NOT NULL, PRIMARY KEY(`routeNumber`, `company`, `bound`, `fromSeq`))")
        // The five-column key includes seq, so the same stop on the same route and bound can
        // appear more than once only when the rows have different seq values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `alight_targets` (`company` TEXT NOT NULL, `routeNumber` TEXT NOT NULL, `bound` TEXT NOT NULL, `stopId` TEXT NOT NULL, `seq` INTEGER NOT NULL, `stopNameTc` TEXT NOT NULL, `stopNameEn` TEXT NOT NULL, `stopNameSc` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `triggered` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`company`, `routeNumber`, `bound`, `stopId`, `seq`))")
        // One row per routeId. seenAt and count are ordinary integer columns that can change
        // without changing the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `empty_route_dirs` (`routeId` TEXT NOT NULL, `company` TEXT NOT NULL, `routeNumber` TEXT NOT NULL, `bound` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `seenAt` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`routeId`))")
        // One timetable per routeId. version and data are ordinary columns, so storing a newer
        // timetable for a route takes over that route's single row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `timetables` (`routeId` TEXT NOT NULL, `version` INTEGER NOT NULL, `data` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`routeId`))")
        // Room keeps its own bookkeeping table, separate from the twelve entity tables. It is not
        // dropped, cleared or tracked by the other methods here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps one row holding the current identity hash, so
        // a repeated create overwrites the row instead of failing on the key.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70f8b0b8894ed4ada5df5e5cd2bed3ab')")
      }

      // Used when Room resets the file instead of migrating it, after which createAllTables
      // rebuilds the tables empty. No table declares a foreign key, so the drop order does not
      // matter. room_master_table survives the drop, and its hash is rewritten when the tables are
      // created again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `favorite_routes`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_groups`")
        connection.execSQL("DROP TABLE IF EXISTS `search_history`")
        connection.execSQL("DROP TABLE IF EXISTS `cached_routes`")
        connection.execSQL("DROP TABLE IF EXISTS `cached_stops`")
        connection.execSQL("DROP TABLE IF EXISTS `route_stops`")
        connection.execSQL("DROP TABLE IF EXISTS `translation_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `joint_stops`")
        connection.execSQL("DROP TABLE IF EXISTS `avg_stops_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `alight_targets`")
        connection.execSQL("DROP TABLE IF EXISTS `empty_route_dirs`")
        connection.execSQL("DROP TABLE IF EXISTS `timetables`")
      }

      // Nothing runs after the tables are first created. In particular, no favorite_groups row is
      // inserted, although favorite_routes gives groupId the default 'inbox'.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, whether the file was new, migrated or already current.
      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up the invalidation tracker's state on this connection. Without it, the tracker has
        // no recorded table changes to report after writes, so observers of these tables are not
        // told to refresh.
        internalInitInvalidationTracker(connection)
      }

      // Runs before Room applies migration steps.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS content-sync triggers so they cannot fire while tables are being
        // changed. None of the twelve tables here is an FTS table.
        dropFtsSyncTriggers(connection)
      }

      // Nothing is rebuilt after migration. No FTS triggers, views or seed rows are created here.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks each of the twelve tables in turn. For each, it builds the expected column, key and
      // default layout, reads the live table's layout from the connection and compares the two. It
      // returns at the first table that differs, so one failure hides any later ones, and Room
      // then refuses to open the file with the message built here. It returns valid only when
      // every table matches.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // The expected columns are keyed by name. Map equality ignores insertion order, so only
        // each column's name, type, nullability, key position and default are compared, not its
        // place in the table.
        val _columnsFavoriteRoutes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition 1 marks id as the first and only key column. The zero on the other
        // columns means they are not part of the key.
        _columnsFavoriteRoutes.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("company", TableInfo.Column(
            name = "company",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("routeNumber", TableInfo.Column(
            name = "routeNumber",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("bound", TableInfo.Column(
            name = "bound",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("serviceType", TableInfo.Column(
            name = "serviceType",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("stopId", TableInfo.Column(
            name = "stopId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("stopNameTc", TableInfo.Column(
            name = "stopNameTc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("stopNameEn", TableInfo.Column(
            name = "stopNameEn",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("stopNameSc", TableInfo.Column(
            name = "stopNameSc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("destTc", TableInfo.Column(
            name = "destTc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("destEn", TableInfo.Column(
            name = "destEn",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("destSc", TableInfo.Column(
            name = "destSc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("originTc", TableInfo.Column(
            name = "originTc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("originEn", TableInfo.Column(
            name = "originEn",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("originSc", TableInfo.Column(
            name = "originSc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("seq", TableInfo.Column(
            name = "seq",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("lat", TableInfo.Column(
            name = "lat",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("lng", TableInfo.Column(
            name = "lng",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("createdAt", TableInfo.Column(
            name = "createdAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteRoutes.put("position", TableInfo.Column(
            name = "position",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // The expected default is the SQL literal including its quotes, matching DEFAULT 'inbox'
        // in the CREATE statement. A table migrated in with no default, or a different one, fails
        // this check.
        _columnsFavoriteRoutes.put("groupId", TableInfo.Column(
            name = "groupId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = "'inbox'",
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // No foreign keys are expected, matching the CREATE statement, which declares none.
        val _foreignKeysFavoriteRoutes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // No indices are expected on favorite_routes, matching the create SQL, which declares
        // none.
        val _indicesFavoriteRoutes: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected table description combines the table name with the column map and the two
        // empty sets.
        val _infoFavoriteRoutes: TableInfo = TableInfo("favorite_routes", _columnsFavoriteRoutes,
            _foreignKeysFavoriteRoutes, _indicesFavoriteRoutes)
        // Reads the real structure of favorite_routes from the open connection, so the comparison
        // reflects the file on disk.
        val _existingFavoriteRoutes: TableInfo = read(connection, "favorite_routes")
        // Any difference in a column's type, nullability, key position or default, or an extra or
        // missing column, makes the two descriptions unequal.
        if (!_infoFavoriteRoutes.equals(_existingFavoriteRoutes)) {
          // The message names the table and its entity class, then prints the expected description
          // above the one found. trimMargin cuts each line up to its leading pipe, so the parts
          // stack on separate lines.
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |favorite_routes(com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteRoutes + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteRoutes)
        }
        // favorite_groups is checked only after favorite_routes has passed.
        val _columnsFavoriteGroups: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The text id holds key position 1, matching PRIMARY KEY(`id`) in the create SQL.
        _columnsFavoriteGroups.put("id", TableInfo.Column(
            name = "id",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteGroups.put("name", TableInfo.Column(
            name = "name",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // notNull is false here alone in the schema check, mirroring the one nullable column in
        // the CREATE statements.
        _columnsFavoriteGroups.put("presetKey", TableInfo.Column(
            name = "presetKey",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteGroups.put("position", TableInfo.Column(
            name = "position",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // isLocked is stored as INTEGER. The schema fixes only the column type, so the values kept
        // in it depend on the DAO side.
        _columnsFavoriteGroups.put("isLocked", TableInfo.Column(
            name = "isLocked",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsFavoriteGroups.put("createdAt", TableInfo.Column(
            name = "createdAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysFavoriteGroups: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteGroups: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteGroups: TableInfo = TableInfo("favorite_groups", _columnsFavoriteGroups,
            _foreignKeysFavoriteGroups, _indicesFavoriteGroups)
        val _existingFavoriteGroups: TableInfo = read(connection, "favorite_groups")
        // A mismatch here reports favorite_groups even when later tables also differ, because the
        // method returns at the first failure.
        if (!_infoFavoriteGroups.equals(_existingFavoriteGroups)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |favorite_groups(com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteGroups + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteGroups)
        }
        // search_history expects an auto-increment id key plus two required columns, and nothing
        // else.
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistory.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsSearchHistory.put("query", TableInfo.Column(
            name = "query",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsSearchHistory.put("timestamp", TableInfo.Column(
            name = "timestamp",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory,
            _foreignKeysSearchHistory, _indicesSearchHistory)
        // The live search_history layout is read only after the two favorite tables have already
        // matched.
        val _existingSearchHistory: TableInfo = read(connection, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |search_history(com.welvonia.hkbuseasy.data.local.entities.SearchHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistory)
        }
        // cached_routes is expected to have a single-column key on routeId.
        val _columnsCachedRoutes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key position 1 on routeId with no other key columns matches PRIMARY KEY(`routeId`).
        _columnsCachedRoutes.put("routeId", TableInfo.Column(
            name = "routeId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("company", TableInfo.Column(
            name = "company",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("routeNumber", TableInfo.Column(
            name = "routeNumber",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("bound", TableInfo.Column(
            name = "bound",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("serviceType", TableInfo.Column(
            name = "serviceType",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("originTc", TableInfo.Column(
            name = "originTc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("originEn", TableInfo.Column(
            name = "originEn",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("originSc", TableInfo.Column(
            name = "originSc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("destTc", TableInfo.Column(
            name = "destTc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("destEn", TableInfo.Column(
            name = "destEn",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("destSc", TableInfo.Column(
            name = "destSc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedRoutes.put("cachedAt", TableInfo.Column(
            name = "cachedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysCachedRoutes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCachedRoutes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCachedRoutes: TableInfo = TableInfo("cached_routes", _columnsCachedRoutes,
            _foreignKeysCachedRoutes, _indicesCachedRoutes)
        val _existingCachedRoutes: TableInfo = read(connection, "cached_routes")
        // The cached_routes check fails on any drift in its twelve columns.
        if (!_infoCachedRoutes.equals(_existingCachedRoutes)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |cached_routes(com.welvonia.hkbuseasy.data.local.entities.CachedRouteEntity).
              | Expected:
              |""".trimMargin() + _infoCachedRoutes + """
              |
              | Found:
              |""".trimMargin() + _existingCachedRoutes)
        }
        // cached_stops is expected to be keyed on stopId alone, with no company column in the key.
        val _columnsCachedStops: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCachedStops.put("stopId", TableInfo.Column(
            name = "stopId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedStops.put("company", TableInfo.Column(
            name = "company",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedStops.put("nameTc", TableInfo.Column(
            name = "nameTc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedStops.put("nameEn", TableInfo.Column(
            name = "nameEn",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedStops.put("nameSc", TableInfo.Column(
            name = "nameSc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedStops.put("lat", TableInfo.Column(
            name = "lat",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedStops.put("lng", TableInfo.Column(
            name = "lng",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsCachedStops.put("cachedAt", TableInfo.Column(
            name = "cachedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysCachedStops: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCachedStops: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCachedStops: TableInfo = TableInfo("cached_stops", _columnsCachedStops,
            _foreignKeysCachedStops, _indicesCachedStops)
        val _existingCachedStops: TableInfo = read(connection, "cached_stops")
        // cached_stops is compared against its live layout in the same way as the earlier tables.
        if (!_infoCachedStops.equals(_existingCachedStops)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |cached_stops(com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity).
              | Expected:
              |""".trimMargin() + _infoCachedStops + """
              |
              | Found:
              |""".trimMargin() + _existingCachedStops)
        }
        // route_stops expects a composite key, so the order of the key positions matters as well
        // as which columns are in it.
        val _columnsRouteStops: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // routeId is the first key column.
        _columnsRouteStops.put("routeId", TableInfo.Column(
            name = "routeId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("company", TableInfo.Column(
            name = "company",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("routeNumber", TableInfo.Column(
            name = "routeNumber",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("bound", TableInfo.Column(
            name = "bound",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("serviceType", TableInfo.Column(
            name = "serviceType",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // seq is the second key column. A file keyed (seq, routeId) fails the check even though it
        // holds the same two columns.
        _columnsRouteStops.put("seq", TableInfo.Column(
            name = "seq",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 2,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("stopId", TableInfo.Column(
            name = "stopId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("nameTc", TableInfo.Column(
            name = "nameTc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("nameEn", TableInfo.Column(
            name = "nameEn",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("nameSc", TableInfo.Column(
            name = "nameSc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("lat", TableInfo.Column(
            name = "lat",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("lng", TableInfo.Column(
            name = "lng",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsRouteStops.put("cachedAt", TableInfo.Column(
            name = "cachedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysRouteStops: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRouteStops: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRouteStops: TableInfo = TableInfo("route_stops", _columnsRouteStops,
            _foreignKeysRouteStops, _indicesRouteStops)
        val _existingRouteStops: TableInfo = read(connection, "route_stops")
        // A route_stops mismatch stops validation before translation_cache is read.
        if (!_infoRouteStops.equals(_existingRouteStops)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |route_stops(com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity).
              | Expected:
              |""".trimMargin() + _infoRouteStops + """
              |
              | Found:
              |""".trimMargin() + _existingRouteStops)
        }
        // translation_cache expects tc as its only key column and two required non-key columns.
        val _columnsTranslationCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTranslationCache.put("tc", TableInfo.Column(
            name = "tc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsTranslationCache.put("sc", TableInfo.Column(
            name = "sc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsTranslationCache.put("cachedAt", TableInfo.Column(
            name = "cachedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysTranslationCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTranslationCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTranslationCache: TableInfo = TableInfo("translation_cache",
            _columnsTranslationCache, _foreignKeysTranslationCache, _indicesTranslationCache)
        val _existingTranslationCache: TableInfo = read(connection, "translation_cache")
        // Comparing the expected translation_cache layout with the live one decides whether
        // validation goes on to joint_stops.
        if (!_infoTranslationCache.equals(_existingTranslationCache)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg =
                """
              |translation_cache(com.welvonia.hkbuseasy.data.local.entities.TranslationCacheEntity).
              | Expected:
              |""".trimMargin() + _infoTranslationCache + """
              |
              | Found:
              |""".trimMargin() + _existingTranslationCache)
        }
        // joint_stops expects a four-column key in a fixed order: routeNumber, company, bound,
        // stopId.
        val _columnsJointStops: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key position 1 puts routeNumber first, ahead of company, in the composite key.
        _columnsJointStops.put("routeNumber", TableInfo.Column(
            name = "routeNumber",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsJointStops.put("company", TableInfo.Column(
            name = "company",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 2,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsJointStops.put("bound", TableInfo.Column(
            name = "bound",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 3,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsJointStops.put("stopId", TableInfo.Column(
            name = "stopId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 4,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // Position 0 keeps seq out of the key, which is why one row per stop per route, company
        // and bound is allowed.
        _columnsJointStops.put("seq", TableInfo.Column(
            name = "seq",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // The four sibling columns are required data and not part of the key.
        _columnsJointStops.put("siblingCompany", TableInfo.Column(
            name = "siblingCompany",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsJointStops.put("siblingBound", TableInfo.Column(
            name = "siblingBound",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsJointStops.put("siblingStopId", TableInfo.Column(
            name = "siblingStopId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsJointStops.put("siblingSeq", TableInfo.Column(
            name = "siblingSeq",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysJointStops: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesJointStops: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoJointStops: TableInfo = TableInfo("joint_stops", _columnsJointStops,
            _foreignKeysJointStops, _indicesJointStops)
        val _existingJointStops: TableInfo = read(connection, "joint_stops")
        // A joint_stops mismatch is reported before avg_stops_cache is checked.
        if (!_infoJointStops.equals(_existingJointStops)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |joint_stops(com.welvonia.hkbuseasy.data.local.entities.JointStopEntity).
              | Expected:
              |""".trimMargin() + _infoJointStops + """
              |
              | Found:
              |""".trimMargin() + _existingJointStops)
        }
        // avg_stops_cache expects a four-column key: routeNumber, company, bound, fromSeq.
        val _columnsAvgStopsCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAvgStopsCache.put("routeNumber", TableInfo.Column(
            name = "routeNumber",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAvgStopsCache.put("company", TableInfo.Column(
            name = "company",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 2,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAvgStopsCache.put("bound", TableInfo.Column(
            name = "bound",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 3,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // fromSeq holds key position 4, so it is the last key column.
        _columnsAvgStopsCache.put("fromSeq", TableInfo.Column(
            name = "fromSeq",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 4,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // toSeq is ordinary data, which is why storing a new toSeq for the same fromSeq replaces
        // the old row's value rather than adding a row.
        _columnsAvgStopsCache.put("toSeq", TableInfo.Column(
            name = "toSeq",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // samples is checked only as required TEXT; its content is not validated.
        _columnsAvgStopsCache.put("samples", TableInfo.Column(
            name = "samples",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAvgStopsCache.put("lastLearnMs", TableInfo.Column(
            name = "lastLearnMs",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysAvgStopsCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAvgStopsCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAvgStopsCache: TableInfo = TableInfo("avg_stops_cache", _columnsAvgStopsCache,
            _foreignKeysAvgStopsCache, _indicesAvgStopsCache)
        val _existingAvgStopsCache: TableInfo = read(connection, "avg_stops_cache")
        // A mismatch here means the avg_stops_cache layout in the file does not fit the create
        // SQL.
        if (!_infoAvgStopsCache.equals(_existingAvgStopsCache)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |avg_stops_cache(com.welvonia.hkbuseasy.data.local.entities.AvgStopCacheEntity).
              | Expected:
              |""".trimMargin() + _infoAvgStopsCache + """
              |
              | Found:
              |""".trimMargin() + _existingAvgStopsCache)
        }
        // alight_targets expects the widest key in the schema, five columns, in the order company,
        // routeNumber, bound, stopId, seq.
        val _columnsAlightTargets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // company comes first in the key here, whereas joint_stops and avg_stops_cache put
        // routeNumber first.
        _columnsAlightTargets.put("company", TableInfo.Column(
            name = "company",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAlightTargets.put("routeNumber", TableInfo.Column(
            name = "routeNumber",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 2,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAlightTargets.put("bound", TableInfo.Column(
            name = "bound",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 3,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAlightTargets.put("stopId", TableInfo.Column(
            name = "stopId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 4,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // Key position 5 puts seq last, so the same stop on the same route and bound can be listed
        // more than once only with different seq values.
        _columnsAlightTargets.put("seq", TableInfo.Column(
            name = "seq",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 5,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAlightTargets.put("stopNameTc", TableInfo.Column(
            name = "stopNameTc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAlightTargets.put("stopNameEn", TableInfo.Column(
            name = "stopNameEn",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAlightTargets.put("stopNameSc", TableInfo.Column(
            name = "stopNameSc",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAlightTargets.put("lat", TableInfo.Column(
            name = "lat",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAlightTargets.put("lng", TableInfo.Column(
            name = "lng",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // triggered is a required INTEGER column. The schema says nothing further about the values
        // kept in it.
        _columnsAlightTargets.put("triggered", TableInfo.Column(
            name = "triggered",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAlightTargets.put("createdAt", TableInfo.Column(
            name = "createdAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsAlightTargets.put("position", TableInfo.Column(
            name = "position",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysAlightTargets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlightTargets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlightTargets: TableInfo = TableInfo("alight_targets", _columnsAlightTargets,
            _foreignKeysAlightTargets, _indicesAlightTargets)
        val _existingAlightTargets: TableInfo = read(connection, "alight_targets")
        // A mismatch returns before empty_route_dirs and timetables are checked.
        if (!_infoAlightTargets.equals(_existingAlightTargets)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |alight_targets(com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity).
              | Expected:
              |""".trimMargin() + _infoAlightTargets + """
              |
              | Found:
              |""".trimMargin() + _existingAlightTargets)
        }
        // empty_route_dirs expects routeId as its only key column, with five required data
        // columns.
        val _columnsEmptyRouteDirs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEmptyRouteDirs.put("routeId", TableInfo.Column(
            name = "routeId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsEmptyRouteDirs.put("company", TableInfo.Column(
            name = "company",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsEmptyRouteDirs.put("routeNumber", TableInfo.Column(
            name = "routeNumber",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsEmptyRouteDirs.put("bound", TableInfo.Column(
            name = "bound",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsEmptyRouteDirs.put("serviceType", TableInfo.Column(
            name = "serviceType",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsEmptyRouteDirs.put("seenAt", TableInfo.Column(
            name = "seenAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // count is stored as INTEGER and is not part of the key.
        _columnsEmptyRouteDirs.put("count", TableInfo.Column(
            name = "count",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysEmptyRouteDirs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEmptyRouteDirs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEmptyRouteDirs: TableInfo = TableInfo("empty_route_dirs", _columnsEmptyRouteDirs,
            _foreignKeysEmptyRouteDirs, _indicesEmptyRouteDirs)
        val _existingEmptyRouteDirs: TableInfo = read(connection, "empty_route_dirs")
        // Validation reaches the empty_route_dirs comparison only when all earlier tables have
        // matched.
        if (!_infoEmptyRouteDirs.equals(_existingEmptyRouteDirs)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |empty_route_dirs(com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity).
              | Expected:
              |""".trimMargin() + _infoEmptyRouteDirs + """
              |
              | Found:
              |""".trimMargin() + _existingEmptyRouteDirs)
        }
        // timetables is the last table checked, and it follows the same order as the create SQL.
        val _columnsTimetables: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTimetables.put("routeId", TableInfo.Column(
            name = "routeId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsTimetables.put("version", TableInfo.Column(
            name = "version",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        // The timetable data is required TEXT; no converter is registered to map it to another
        // type.
        _columnsTimetables.put("data", TableInfo.Column(
            name = "data",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        _columnsTimetables.put("cachedAt", TableInfo.Column(
            name = "cachedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
            ))
        val _foreignKeysTimetables: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTimetables: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTimetables: TableInfo = TableInfo("timetables", _columnsTimetables,
            _foreignKeysTimetables, _indicesTimetables)
        val _existingTimetables: TableInfo = read(connection, "timetables")
        // A mismatch in this final table still fails the whole open, like any earlier mismatch.
        if (!_infoTimetables.equals(_existingTimetables)) {
          return RoomOpenDelegate.ValidationResult(
            isValid = false,
            expectedFoundMsg = """
              |timetables(com.welvonia.hkbuseasy.data.local.entities.TimetableEntity).
              | Expected:
              |""".trimMargin() + _infoTimetables + """
              |
              | Found:
              |""".trimMargin() + _existingTimetables)
        }
        // Reached only when all twelve tables have matched, so no mismatch message is needed.
        return RoomOpenDelegate.ValidationResult(isValid = true, expectedFoundMsg = null)
      }
    }
    // Returned through the marker type. Room keeps this one delegate and uses it for the life of
    // the database.
    return _openDelegate
  }

  /**
   * Empties the twelve entity tables in one transaction; the tables themselves stay.
   */
  public override fun clearAllTables() {
    // The first argument is false because no table declares a foreign key, so no foreign-key
    // handling is needed around the deletes. room_master_table is not in the list, so its identity
    // hash survives a clear.
    super.performClear(false, "favorite_routes", "favorite_groups", "search_history",
        "cached_routes", "cached_stops", "route_stops", "translation_cache", "joint_stops",
        "avg_stops_cache", "alight_targets", "empty_route_dirs", "timetables")
  }

  /**
   * Builds the component that records which of the twelve tables change, so observable DAO queries
   * can be refreshed after writes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no table is an FTS table with shadow tables to map.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty because no database views are declared. A table change therefore invalidates only
    // queries on that table itself.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only these twelve names are tracked. A new table left out of this list would not notify its
    // observers when written.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_routes",
        "favorite_groups", "search_history", "cached_routes", "cached_stops", "route_stops",
        "translation_cache", "joint_stops", "avg_stops_cache", "alight_targets",
        "empty_route_dirs", "timetables")
  }

  /**
   * No automatic migrations are declared, so an upgrade from an older version number needs
   * migrations supplied some other way or a destructive reset.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Returned empty, so Room runs no automatic migration steps from this class.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Because there are no automatic migrations, no spec classes need to be registered with the
   * builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecs
  }

  /**
   * Lists, for each DAO interface, the type converters it needs. Every list is empty, so each DAO
   * reads and writes only TEXT, INTEGER and REAL values directly.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Each of the twelve DAO interfaces gets one entry below.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // No converters are required for FavoriteDao.
    _typeConvertersMap.put(FavoriteDao::class, listOf())
    _typeConvertersMap.put(FavoriteGroupDao::class, listOf())
    _typeConvertersMap.put(SearchHistoryDao::class, listOf())
    _typeConvertersMap.put(CachedRouteDao::class, listOf())
    _typeConvertersMap.put(CachedStopDao::class, listOf())
    _typeConvertersMap.put(RouteStopDao::class, listOf())
    _typeConvertersMap.put(TranslationCacheDao::class, listOf())
    _typeConvertersMap.put(JointStopDao::class, listOf())
    _typeConvertersMap.put(AvgStopCacheDao::class, listOf())
    _typeConvertersMap.put(AlightTargetDao::class, listOf())
    _typeConvertersMap.put(EmptyRouteDirDao::class, listOf())
    _typeConvertersMap.put(TimetableDao::class, listOf())
    return _typeConvertersMap
  }

  /**
   * Each accessor below returns its lazy value. The first call builds the DAO, and every later
   * call returns that same object.
   */
  public override fun favoriteDao(): FavoriteDao = favoriteDao.value

  public override fun favoriteGroupDao(): FavoriteGroupDao = favoriteGroupDao.value

  public override fun searchHistoryDao(): SearchHistoryDao = searchHistoryDao.value

  /**
   * Returns the shared instance that was built without a database reference.
   */
  public override fun cachedRouteDao(): CachedRouteDao = cachedRouteDao.value

  public override fun cachedStopDao(): CachedStopDao = cachedStopDao.value

  public override fun routeStopDao(): RouteStopDao = routeStopDao.value

  public override fun jointStopDao(): JointStopDao = jointStopDao.value

  public override fun avgStopCacheDao(): AvgStopCacheDao = avgStopCacheDao.value

  /**
   * Returns the other DAO built with no constructor argument.
   */
  public override fun translationCacheDao(): TranslationCacheDao = translationCacheDao.value

  public override fun alightTargetDao(): AlightTargetDao = alightTargetDao.value

  public override fun emptyRouteDirDao(): EmptyRouteDirDao = emptyRouteDirDao.value

  /**
   * Returns the one TimetableDao instance, building it on the first call.
   */
  public override fun timetableDao(): TimetableDao = timetableDao.value
}
