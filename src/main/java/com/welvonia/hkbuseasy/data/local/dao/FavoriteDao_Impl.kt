package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.FlowUtil
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.flow.Flow
import unnamed.FavoriteRouteDbOp
import unnamed.IdLambda
import unnamed.LambdaSwitch
import unnamed.RouteDaoQuery
import unnamed.RouteDbAction
import unnamed.RouteOrderUpdate
import unnamed.RouteQueryFunction
import unnamed.RouteQueryLambda
import unnamed.TaggedLambda

class FavoriteDao_Impl(
    __db: RoomDatabase,
) : FavoriteDao {
    @JvmField
    val __db: RoomDatabase

    @JvmField
    val __insertAdapterOfFavoriteEntity: EntityInsertAdapter<FavoriteEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfFavoriteEntity =
            object : EntityInsertAdapter<FavoriteEntity>() {
                // nullif turns an id of 0 into NULL, leaving the database to choose the id of a
                // new row; any other id is written as given, and OR REPLACE overwrites the row
                // already holding it.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `favorite_routes` (`id`,`company`,`routeNumber`,`bound`,`serviceType`,`stopId`,`stopNameTc`,`stopNameEn`,`stopNameSc`,`destTc`,`destEn`,`destSc`,`originTc`,`originEn`,`originSc`,`seq`,`lat`,`lng`,`createdAt`,`position`,`groupId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Indexes 1 to 21 follow the column list in createQuery; adding or moving a column
                // means renumbering every later bind.
                protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
                    // id is bound even when 0; the query, not this code, maps 0 to NULL.
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.company)
                    statement.bindText(3, entity.routeNumber)
                    statement.bindText(4, entity.bound)
                    statement.bindText(5, entity.serviceType)
                    statement.bindText(6, entity.stopId)
                    statement.bindText(7, entity.stopNameTc)
                    statement.bindText(8, entity.stopNameEn)
                    statement.bindText(9, entity.stopNameSc)
                    statement.bindText(10, entity.destTc)
                    statement.bindText(11, entity.destEn)
                    statement.bindText(12, entity.destSc)
                    statement.bindText(13, entity.originTc)
                    statement.bindText(14, entity.originEn)
                    statement.bindText(15, entity.originSc)
                    statement.bindLong(16, entity.seq.toLong())
                    statement.bindDouble(17, entity.lat)
                    statement.bindDouble(18, entity.lng)
                    statement.bindLong(19, entity.createdAt)
                    statement.bindLong(20, entity.position.toLong())
                    statement.bindText(21, entity.groupId)
                }
            }
    }

    override suspend fun upsert(entity: FavoriteEntity) {
        // Writes pass read-only off and run in a transaction.
        performSuspending(__db, false, true, TaggedLambda(this, 17, entity))
    }

    override suspend fun upsertAll(entities: List<FavoriteEntity>) {
        performSuspending(__db, false, true, TaggedLambda(this, 19, entities))
    }

    override suspend fun deleteById(id: Long) {
        performSuspending(__db, false, true, IdLambda(3, id))
    }

    /**
     * The statement text depends on how many ids are given, so it is built per call rather than
     * held as a constant.
     */
    override suspend fun deleteByIds(ids: List<Long>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM favorite_routes WHERE id IN (")
        // One placeholder per id
        appendPlaceholders(_stringBuilder, ids.size)
        // An empty list yields IN (), which SQLite accepts and which deletes no rows.
        val _sql: String = _stringBuilder.append(")").toString()
        performSuspending(__db, false, true, TaggedLambda(_sql, 18, ids))
    }

    override suspend fun clearAll() {
        performSuspending(__db, false, true, LambdaSwitch(22))
    }

    /**
     * Reads pass read-only on and no transaction.
     */
    override suspend fun getCount(): Int = performSuspending(__db, true, false, LambdaSwitch(23))

    override suspend fun updatePosition(
        company: String,
        route: String,
        bound: String,
        position: Int,
    ) {
        performSuspending(__db, false, true, RouteOrderUpdate(position, 1, company, route, bound))
    }

    override suspend fun updateOrder(
        company: String,
        route: String,
        bound: String,
        position: String?,
    ) {
        performSuspending(__db, false, true, RouteDbAction(position, company, route, bound, 3))
    }

    override suspend fun deleteByGroup(groupId: String) {
        performSuspending(__db, false, true, RouteQueryLambda(groupId, 7))
    }

    override fun observeAll(): Flow<List<FavoriteEntity>> {
        return FlowUtil.a(
            __db,
            arrayOf("favorite_routes"),
            LambdaSwitch(21),
        )
    }

    override fun observeAllIds(): Flow<List<Long>> {
        return FlowUtil.a(
            __db,
            arrayOf("favorite_routes"),
            LambdaSwitch(25),
        )
    }

    override suspend fun getAll(): List<FavoriteEntity> = performSuspending(__db, true, false, LambdaSwitch(24))

    override suspend fun findRoute(
        company: String,
        route: String,
        bound: String,
    ): FavoriteEntity? = performSuspending(__db, true, false, RouteDaoQuery(company, route, bound, 4))

    /**
     * company and stopId are nullable here, though findByKey requires both.
     */
    override suspend fun findByStop(
        company: String?,
        stopId: String?,
    ): List<FavoriteEntity> = performSuspending(__db, true, false, RouteQueryFunction(3, company, stopId))

    override suspend fun findByKey(
        company: String,
        route: String,
        bound: String,
        stopId: String,
        seq: Int,
    ): FavoriteEntity? = performSuspending(__db, true, false, FavoriteRouteDbOp(company, route, bound, stopId, seq, 2))

    companion object
}
