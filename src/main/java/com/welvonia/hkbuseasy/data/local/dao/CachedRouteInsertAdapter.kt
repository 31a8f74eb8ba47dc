package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.CachedRouteEntity

/**
 * Insert adapter for cached_routes. INSERT OR REPLACE lets a repeated cache write overwrite the
 * earlier row instead of failing.
 */
class CachedRouteInsertAdapter : EntityInsertAdapter<CachedRouteEntity>() {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `cached_routes` (" +
            "`routeId`,`company`,`routeNumber`,`bound`,`serviceType`," +
            "`originTc`,`originEn`,`originSc`,`destTc`,`destEn`,`destSc`,`cachedAt`" +
            ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes 1 to 12 follow the column order in createQuery. A new column needs both a
     * placeholder and a binding at the matching index.
     */
    override fun bind(statement: SQLiteStatement, entity: CachedRouteEntity) {
        statement.e0(1, entity.routeId)
        statement.e0(2, entity.company)
        statement.e0(3, entity.routeNumber)
        statement.e0(4, entity.bound)
        statement.e0(5, entity.serviceType)
        statement.e0(6, entity.originTc)
        statement.e0(7, entity.originEn)
        statement.e0(8, entity.originSc)
        statement.e0(9, entity.destTc)
        statement.e0(10, entity.destEn)
        statement.e0(11, entity.destSc)
        statement.u(12, entity.cachedAt)
    }
}
