/*
 * Implements CachedStopDao with Room's SQLite driver API. insertAll passes the list through one
 * INSERT OR REPLACE adapter inside a read-write transaction. Both reads run read-only: each
 * prepares and binds its statement inline, then hands it to readStops, which maps every row to
 * CachedStopEntity and closes the statement. findByStopId keeps only the first mapped row.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CachedStopDao_Impl(
  __db: RoomDatabase,
) : CachedStopDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCachedStopEntity: EntityInsertAdapter<CachedStopEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCachedStopEntity = object : EntityInsertAdapter<CachedStopEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cached_stops` (`stopId`,`company`,`nameTc`,`nameEn`,`nameSc`,`lat`,`lng`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?)"

      // Indexes 1 to 8 follow the column order in createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: CachedStopEntity) {
        statement.bindText(1, entity.stopId)
        statement.bindText(2, entity.company)
        statement.bindText(3, entity.nameTc)
        statement.bindText(4, entity.nameEn)
        statement.bindText(5, entity.nameSc)
        statement.bindDouble(6, entity.lat)
        statement.bindDouble(7, entity.lng)
        statement.bindLong(8, entity.cachedAt)
      }
    }
  }

  /**
   * A clash on the table's key replaces the old stop, so caching a stop again refreshes its names,
   * coordinates and cachedAt.
   */
  public override suspend fun insertAll(stops: List<CachedStopEntity>): Unit = performSuspending(__db, false,
      true) { _connection -> __insertAdapterOfCachedStopEntity.insert(_connection, stops) }

  /**
   * firstOrNull returns null when no row matches. If several rows match, only the first one
   * stepped is returned.
   */
  public override suspend fun findByStopId(stopId: String): CachedStopEntity? = performSuspending(__db,
      true, false) { _connection ->
    readStops(_connection.prepare("SELECT * FROM cached_stops WHERE stopId = ?").also { it.bindText(1, stopId) })
        .firstOrNull()
  }

  /**
   * The cached CTB stops: only rows whose company is "CTB" are read.
   */
  public override suspend fun getAllStops(): List<CachedStopEntity> = performSuspending(__db, true, false) { _connection ->
    readStops(_connection.prepare("SELECT * FROM cached_stops WHERE company = ?").also { it.bindText(1, "CTB") })
  }

  /** Reads every row of a prepared SELECT * on cached_stops, then closes it. */
  private fun readStops(_stmt: SQLiteStatement): List<CachedStopEntity> {
    try {
      // A missing column throws before any row is read, and the finally block below still closes
      // the statement.
      val _columnIndexOfStopId: Int = getColumnIndexOrThrow(_stmt, "stopId")
      val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
      val _columnIndexOfNameTc: Int = getColumnIndexOrThrow(_stmt, "nameTc")
      val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "nameEn")
      val _columnIndexOfNameSc: Int = getColumnIndexOrThrow(_stmt, "nameSc")
      val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
      val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
      val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
      val _result: MutableList<CachedStopEntity> = mutableListOf()
      // Constructor arguments are positional: stopId, company, the three names, lat, lng and
      // cachedAt.
      while (_stmt.step()) {
        _result.add(CachedStopEntity(_stmt.getText(_columnIndexOfStopId), _stmt.getText(_columnIndexOfCompany),
            _stmt.getText(_columnIndexOfNameTc), _stmt.getText(_columnIndexOfNameEn),
            _stmt.getText(_columnIndexOfNameSc), _stmt.getDouble(_columnIndexOfLat),
            _stmt.getDouble(_columnIndexOfLng), _stmt.getLong(_columnIndexOfCachedAt)))
      }
      return _result
    } finally {
      // readStops owns the statement its callers prepared and closes it here, so callers must not
      // use it again.
      _stmt.close()
    }
  }

  public companion object
}
