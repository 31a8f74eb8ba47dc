/*
 * Writes CachedRouteEntity rows into cached_routes with INSERT OR REPLACE, so a row whose key
 * already exists is swapped for the new one. Room's EntityInsertAdapter prepares the text from
 * createQuery and calls bind once per entity. The twelve placeholders and the twelve bind calls
 * must stay in the same column order.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.CachedRouteEntity

class CachedRouteInsertAdapter : EntityInsertAdapter<CachedRouteEntity>() {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `cached_routes` (" +
            "`routeId`,`company`,`routeNumber`,`bound`,`serviceType`," +
            "`originTc`,`originEn`,`originSc`,`destTc`,`destEn`,`destSc`,`cachedAt`" +
            ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Only cachedAt is bound as an integer; the other eleven fields are bound as text.
     */
    override fun bind(statement: SQLiteStatement, entity: CachedRouteEntity) {
        statement.bindText(1, entity.routeId)
        statement.bindText(2, entity.company)
        statement.bindText(3, entity.routeNumber)
        statement.bindText(4, entity.bound)
        statement.bindText(5, entity.serviceType)
        statement.bindText(6, entity.originTc)
        statement.bindText(7, entity.originEn)
        statement.bindText(8, entity.originSc)
        statement.bindText(9, entity.destTc)
        statement.bindText(10, entity.destEn)
        statement.bindText(11, entity.destSc)
        statement.bindLong(12, entity.cachedAt)
    }
}
