package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.FavoriteItem
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.BusCompany

// This file holds part of the class BusRepository: the code that adds favourites,
// merges the KMB stops of sibling routes and preloads the CTB stop cache.
// Members it uses from the rest of the class:
//   fun stripLeadingZeros(s: String): String
//   suspend fun getAllRoutes(): List<BusRoute>
//   suspend fun getRouteStops(route: BusRoute): List<BusStop>
//   suspend fun getStopCoordinates(stopId: String): Pair<Double, Double>?
//   suspend fun loadCtbStopCache()
class BusRepository(
    val database: AppDatabase,
    val kmbApi: KmbApiService,
    val mtrApi: MtrApiService,
    val nlbApi: NlbApiService,
    val settings: SettingsManager,
) {

    companion object {
        @JvmField
        var cachedRoutes: List<BusRoute>? = null
    }
    
    // Preload the CTB stop cache
    suspend fun preloadCtbStopCache() {
        loadCtbStopCache()
    }

    /**
     * Add a stop to favorites
     */
    suspend fun addFavorite(item: FavoriteItem): Long {
        // Check for exact match
        val liteDao = database.favoriteDao()
        val sameRoute = liteDao.findRoute(
            item.company.code,
            item.routeNumber,
            item.bound,
        )
        
        var existing = sameRoute.firstOrNull { it.stopId == item.stopId && it.seq == item.seq }
        if (existing != null) {
            return existing.id
        }

        // Also check the same company and route under any bound
        val liteDao2 = database.favoriteDao()
        val existingByStop = liteDao2.findByStop(item.company.code, item.routeNumber)
        // This second check catches a favourite already saved under a different bound.
        existing = existingByStop.firstOrNull { it.stopId == item.stopId && it.seq == item.seq }
        if (existing != null) {
            return existing.id
        }

        // Look up the stop's coordinates
        val coords = try { getStopCoordinates(item.stopId) } catch (_: Throwable) { null }
        // A stop without coordinates is stored at 0.0, 0.0.
        val lat = coords?.first ?: 0.0
        val lng = coords?.second ?: 0.0
        val addedAt = System.currentTimeMillis()

        // Position at end
        val maxPos = database.favoriteDao().getMaxPosition()
        // The new favourite goes after the current highest position.
        val favEntity = FavoriteEntity(
            company = item.company.code,
            routeNumber = item.routeNumber,
            bound = item.bound,
            serviceType = item.serviceType,
            stopId = item.stopId,
            stopNameTc = item.stopNameTc,
            stopNameEn = item.stopNameEn,
            stopNameSc = item.stopNameSc,
            destTc = item.destTc,
            destEn = item.destEn,
            destSc = item.destSc,
            originTc = item.originTc,
            originEn = item.originEn,
            originSc = item.originSc,
            seq = item.seq,
            lat = lat,
            lng = lng,
            addedAt = addedAt,
            position = maxPos + 1,
        )
        database.favoriteDao().upsert(favEntity)
        return favEntity.id
    }

    suspend fun getMergedKmbRouteStops(route: BusRoute): List<BusStop> {
        if (route.company != BusCompany.KMB) return getRouteStops(route)

        val siblings = getAllRoutes().filter {
            it.company == BusCompany.KMB &&
                it.routeNumber.equals(route.routeNumber, ignoreCase = true) &&
                it.bound == route.bound
        }
        val legsByGroup = siblings.mapNotNull { sibling ->
            val seqs = runCatching { getRouteStops(sibling) }.getOrDefault(emptyList())
            // Service types are keyed without leading zeros so that "01" matches "1". If two
            // siblings strip to the same key, toMap keeps the last one.
            if (seqs.isEmpty()) null else stripLeadingZeros(sibling.serviceType) to seqs
        }.toMap()

        if (legsByGroup.isEmpty()) return emptyList()
        // A single list is returned unchanged, keeping its original seq values.
        if (legsByGroup.size == 1) return legsByGroup.values.first()

        // The stops of the other service types are slotted into service type 1's order
        // between the shared stops; without a usable ordering the result stays null.
        val ordered = legsByGroup.mapValues { (_, legSeqs) -> legSeqs.map { it.seq to it.stopId } }
        // Keys sort as strings, so "10" comes before "2". This order also fixes which service
        // type's stops come first within a shared slot.
        val opGroups = ordered.keys.sortedBy { it }
        val backbone = ordered["1"]?.map { it.second }
        val chain: Pair<List<Pair<String, String>>?, List<String>> = if (backbone == null) {
            null to listOf("no_st1")
        } else {
            // Each stop is ranked by its index in service type 1. The other types are placed
            // relative to these ranks.
            val rank = backbone.withIndex().associate { (index, stopId) -> stopId to index }
            val routeA = mutableMapOf<Int, MutableList<Pair<String, String>>>()
            val qualityFlags = mutableListOf<String>()
            for (opGroup in opGroups) {
                if (opGroup == "1") continue
                val stopIds = ordered.getValue(opGroup).map { it.second }
                val ranks = stopIds.mapNotNull { rank[it] }.toMutableList()
                // The shared stops must appear in the same order as in service type 1. Repeated
                // ranks still pass this check.
                if (ranks != ranks.sorted()) {
                    qualityFlags += "st$opGroup:non_monotonic"
                    continue
                }
                if (ranks.isEmpty()) {
                    qualityFlags += "st$opGroup:no_shared_stop"
                    continue
                }
                var prevAnchor = ranks.first()
                val tail = mutableListOf<Pair<String, String>>()
                for ((_, stopId) in ordered.getValue(opGroup)) {
                    val anchor = rank[stopId]
                    if (anchor != null) {
                        // Unshared stops collected so far are queued before this anchor. Stops
                        // before the first shared stop therefore land just ahead of it.
                        routeA.getOrPut(anchor) { mutableListOf() }.addAll(tail)
                        tail.clear()
                        prevAnchor = anchor
                    } else {
                        tail.add(opGroup to stopId)
                    }
                }
                // Stops after the last shared stop go before the next backbone stop. Example: with
                // backbone A,B,C and type 2 going A,X,C,Y, X is queued before C and Y goes to slot
                // 3, which equals the backbone size. The merged order is A,B,X,C,Y.
                routeA.getOrPut(prevAnchor + 1) { mutableListOf() }.addAll(tail)
            }
            when {
                qualityFlags.isNotEmpty() -> null to qualityFlags
                else -> {
                    val chainStops = mutableListOf<Pair<String, String>>()
                    for (r in backbone.indices) {
                        // The sort is stable, so each type keeps its own stop order inside a slot.
                        routeA[r]?.let { chainStops.addAll(it.sortedBy { entry -> entry.first }) }
                        chainStops.add("1" to backbone[r])
                    }
                    routeA[backbone.size]?.let { chainStops.addAll(it.sortedBy { entry -> entry.first }) }
                    chainStops to emptyList()
                }
            }
        }

        // When no merge is possible, the requested service type's own list is returned. Failing
        // that, type 1's list is used, then any list.
        val merged = chain.first ?: return legsByGroup[stripLeadingZeros(route.serviceType)]
            ?: legsByGroup["1"]
            ?: legsByGroup.values.first()
        return merged.mapIndexedNotNull { index, (serviceGroup, stopId) ->
            val stopInGroup = legsByGroup[serviceGroup]?.firstOrNull { it.stopId == stopId }
            val stop = stopInGroup ?: legsByGroup.values.flatten().firstOrNull { it.stopId == stopId }
            if (stop != null) {
                // Sequence numbers are renumbered from 1 in merged order. dir is empty for type 1
                // and otherwise holds the stop's service type.
                stop.copy(
                    seq = index + 1,
                    dir = if (serviceGroup == "1") "" else serviceGroup,
                )
            } else null
        }
    }
}
