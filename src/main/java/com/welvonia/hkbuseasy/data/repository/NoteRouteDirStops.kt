package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute

/**
 * Cache how many times a route-dir was fetched but returned no stop.
 * Any route that returns stops gets unmarked.
 *
 * Best-effort: a DB failure is logged and swallowed, never thrown to the caller.
 */
internal suspend fun BusRepository.noteRouteDirStops(
    route: BusRoute,
    emptyOnly: Boolean
) {
    // Best-effort: any failure here is logged and swallowed.
    try {
        val emptyMap = ensureEmptyDirCache()
        val key = route.routeId
        if (emptyOnly) {
            val cur = emptyMap[key]
            // An existing row gets count + 1 and a fresh seenAt; a first empty result builds
            // a new row keyed by routeId, with bound normalized.
            val newRow = cur
                ?.copy(count = cur.count + 1, seenAt = System.currentTimeMillis())
                ?: EmptyRouteDirEntity(
                    routeId = key,
                    company = route.company.code,
                    routeNumber = route.routeNumber,
                    bound = normalizeBound(route.bound),
                    serviceType = route.serviceType
                )
            // The map is updated before the insert, so it keeps the new row even when the insert
            // fails.
            emptyMap[key] = newRow
            try {
                database.emptyRouteDirDao().insert(newRow)
            } catch (e: Throwable) {
                Log.w("BusRepo", "empty_dir insert failed ${key}: ${e.message}")
            }
        } else if (emptyMap.remove(key) != null) {
            // Only a route-dir already marked empty touches the DB. Its map entry is removed even
            // if this delete fails, and the cleared log still follows.
            try {
                database.emptyRouteDirDao().deleteByRouteId(key)
            } catch (e: Throwable) {
                Log.w("BusRepo", "empty_dir clear failed ${key}: ${e.message}")
            }
            Log.d("BusRepo", "empty_dir cleared (stops came back): $key")
        }
    } catch (e: Throwable) {
        // Best-effort cache write — swallow, never abort the preload.
        Log.w("BusRepo", "empty_dir note failed: ${e.message}")
    }
}
