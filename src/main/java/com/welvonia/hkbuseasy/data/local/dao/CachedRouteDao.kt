/*
 * A Room DAO interface that declares no members, so it offers no queries and no writes.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.Dao

@Dao
interface CachedRouteDao {
}
