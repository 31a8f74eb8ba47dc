package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.FlowUtil
import androidx.room.util.DBUtil
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of AlightTargetDao over the RoomDatabase passed in. The database handle is stored
 * once and shared by every method.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AlightTargetDao_Impl(
  __db: RoomDatabase,
) : AlightTargetDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAlightTargetEntity: EntityInsertAdapter<AlightTargetEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE overwrites any existing row that clashes on a key, so a repeated insert
    // replaces the row rather than failing.
    this.__insertAdapterOfAlightTargetEntity = object : EntityInsertAdapter<AlightTargetEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `alight_targets` (`company`,`routeNumber`,`bound`,`stopId`,`seq`,`stopNameTc`,`stopNameEn`,`stopNameSc`,`lat`,`lng`,`triggered`,`createdAt`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1 and must match the column order in createQuery. Moving one
      // column shifts every value after it.
      protected override fun bind(statement: SQLiteStatement, entity: AlightTargetEntity) {
        statement.e0(1, entity.company)
        statement.e0(2, entity.routeNumber)
        statement.e0(3, entity.bound)
        statement.e0(4, entity.stopId)
        statement.u(5, entity.seq.toLong())
        statement.e0(6, entity.stopNameTc)
        statement.e0(7, entity.stopNameEn)
        statement.e0(8, entity.stopNameSc)
        // lat and lng pass the value before the index, the reverse of the other bindings.
        statement.w(entity.lat, 9)
        statement.w(entity.lng, 10)
        // SQLite has no boolean column type, so triggered is stored as 1 or 0.
        val _tmp: Int = if (entity.triggered) 1 else 0
        statement.u(11, _tmp.toLong())
        statement.u(12, entity.createdAt)
        statement.u(13, entity.position.toLong())
      }
    }
  }

  public override suspend fun insert(target: AlightTargetEntity): Unit = DBUtil.e(__db, false,
      true, unnamed.TaggedLambda<com.welvonia.hkbuseasy.data.local.dao.AlightTargetDao_Impl>(this,
      1, target))

  /**
   * Overrides only to reuse the interface's default body, keeping delete-then-insert in that
   * order.
   */
  public override suspend fun replaceForRouteDirection(
    company: String,
    routeNumber: String,
    bound: String,
    target: AlightTargetEntity,
  ) {
    DBUtil.d(__db) {
      super@AlightTargetDao_Impl.replaceForRouteDirection(company, routeNumber, bound, target)
    }
  }

  public override suspend fun deleteByRouteDirection(
    company: String,
    routeNumber: String,
    bound: String,
  ): Unit = DBUtil.e(__db, false, true, unnamed.RouteDaoQuery(company, routeNumber, bound, 0))

  public override suspend fun deleteByStopKey(
    company: String,
    routeNumber: String,
    bound: String,
    stopId: String,
    seq: Int,
  ): Unit = DBUtil.e(__db, false, true, unnamed.FavoriteRouteDbOp(company, routeNumber, bound,
      stopId, seq, 0))

  public override suspend fun deleteByStopKeyAll(
    company: String,
    routeNumber: String,
    bound: String,
    stopId: String,
    seq: Int,
  ): Unit = DBUtil.e(__db, false, true, unnamed.FavoriteRouteDbOp(company, routeNumber, bound,
      stopId, seq, 1))

  public override suspend fun deleteStop(
    company: String,
    routeNumber: String,
    bound: String,
    position: Int,
  ): Unit = DBUtil.e(__db, false, true, unnamed.RouteDbAction(position, 0, company, routeNumber,
      bound))

  public override suspend fun deleteAll(): Unit = DBUtil.e(__db, false, true,
      unnamed.ActionDispatcher<Unit>(8))

  public override suspend fun deleteOlderThan(cutoff: Long): Unit = DBUtil.e(__db, false, true,
      unnamed.DeleteOlderThanQuery(0, cutoff))

  public override fun observeByRouteDirection(
    company: String,
    routeNumber: String,
    bound: String,
  ): Flow<List<AlightTargetEntity>> {
    // alight_targets is the only table named here, which matches the single table the query reads.
    return FlowUtil.a(__db, false, arrayOf("alight_targets"),
        unnamed.RouteDaoQuery(company, routeNumber, bound, 1))
  }

  public override fun getAll(): Flow<List<AlightTargetEntity>> {
    return FlowUtil.a(__db, false, arrayOf("alight_targets"),
        unnamed.ActionDispatcher<List<AlightTargetEntity>>(9))
  }

  public override suspend fun runInTransaction(): List<AlightTargetEntity> = DBUtil.e(__db, true,
      false, unnamed.ActionDispatcher<List<AlightTargetEntity>>(7))

  public companion object
}
