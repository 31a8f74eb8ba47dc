package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity
import unnamed.RouteQueryLambda
import unnamed.SwitchFunction1
import unnamed.TaggedLambda

/**
 * Implementation of CachedStopDao over the RoomDatabase passed in. Inserts go through the adapter
 * built in init.
 */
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

      // Indexes 1 to 8 follow the column order in createQuery. lat and lng pass the value before
      // the index, unlike the other bindings.
      protected override fun bind(statement: SQLiteStatement, entity: CachedStopEntity) {
        statement.e0(1, entity.stopId)
        statement.e0(2, entity.company)
        statement.e0(3, entity.nameTc)
        statement.e0(4, entity.nameEn)
        statement.e0(5, entity.nameSc)
        statement.w(entity.lat, 6)
        statement.w(entity.lng, 7)
        statement.u(8, entity.cachedAt)
      }
    }
  }

  public override suspend fun insertAll(stops: List<CachedStopEntity>): Unit = DBUtil.e(__db, false,
      true, TaggedLambda<com.welvonia.hkbuseasy.data.local.dao.CachedStopDao_Impl>(this, 11,
      stops))

  /**
   * The result is nullable, so a stopId with no matching row returns null rather than throwing.
   */
  public override suspend fun findByStopId(stopId: String): CachedStopEntity? = DBUtil.e(__db,
      true, false, RouteQueryLambda(stopId, 2))

  public override suspend fun getAllStops(): List<CachedStopEntity> = DBUtil.e(__db, true, false,
      SwitchFunction1(11))

  public companion object
}
