/*
 * Declares the suspending storage operations for EmptyRouteDirEntity records, with deletion keyed
 * by routeId.
 */
package com.welvonia.hkbuseasy.data.local.dao

import com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity

interface EmptyRouteDirDao {
    suspend fun insert(entity: EmptyRouteDirEntity)

    suspend fun deleteByRouteId(routeId: String)

    suspend fun getAll(): List<EmptyRouteDirEntity>
}
