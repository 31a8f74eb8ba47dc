package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity
import unnamed.LambdaSwitch
import unnamed.RouteQueryLambda
import unnamed.TaggedLambda

class EmptyRouteDirDao_Impl(
    __db: RoomDatabase,
) : EmptyRouteDirDao {
    @JvmField
    val __db: RoomDatabase

    @JvmField
    val __insertAdapterOfEmptyRouteDirEntity: EntityInsertAdapter<EmptyRouteDirEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfEmptyRouteDirEntity =
            object : EntityInsertAdapter<EmptyRouteDirEntity>() {
                // OR REPLACE makes a repeated insert overwrite the clashing row instead of
                // failing.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `empty_route_dirs` (`routeId`,`company`,`routeNumber`,`bound`,`serviceType`,`seenAt`,`count`) VALUES (?,?,?,?,?,?,?)"

                // Bind indexes are 1-based and must follow the column order of the query above.
                protected override fun bind(statement: SQLiteStatement, entity: EmptyRouteDirEntity) {
                    statement.bindText(1, entity.routeId)
                    statement.bindText(2, entity.company)
                    statement.bindText(3, entity.routeNumber)
                    statement.bindText(4, entity.bound)
                    statement.bindText(5, entity.serviceType)
                    statement.bindLong(6, entity.seenAt)
                    // count is an Int and is widened to fit bindLong.
                    statement.bindLong(7, entity.count.toLong())
                }
            }
    }

    override suspend fun insert(entity: EmptyRouteDirEntity) {
        // Writes run with read-only off and inside a transaction; getAll below reads read-only,
        // without one.
        performSuspending(__db, false, true, TaggedLambda(this, 16, entity))
    }

    override suspend fun deleteByRouteId(routeId: String) {
        performSuspending(__db, false, true, RouteQueryLambda(routeId, 6))
    }

    override suspend fun getAll(): List<EmptyRouteDirEntity> = performSuspending(__db, true, false, LambdaSwitch(16))

    companion object
}
