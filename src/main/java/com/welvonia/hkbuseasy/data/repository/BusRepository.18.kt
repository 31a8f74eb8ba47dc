package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.dao.FavoriteGroupDao
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import kotlin.math.abs

class BusRepository {

    /** Create a new custom group. Returns null if already at the limit (8) or the name is blank. */
    suspend fun addFavoriteGroup(name: String): FavoriteGroupEntity? {
        val dao: FavoriteGroupDao = db.favoriteGroupDao()
        val maxPos = dao.getMaxPosition()
        // The cap is checked against the highest stored position, not the number of groups.
        if (maxPos >= 8) return null
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return null
        val uuid = java.util.UUID.randomUUID().toString()
        val groupId = "user_$uuid"
        val pos = dao.getAllIds() + 1
        val entity = FavoriteGroupEntity(
            groupId = groupId,
            name = trimmed,
            color = null,
            position = pos,
            isDefault = false,
            createdAt = System.currentTimeMillis()
        )
        dao.upsert(entity)
        return entity
    }

    /**
     * Fetch ETAs for a route/stop, merging in the ETAs of the matching stop on the
     * aligned sibling route.
     *
     * Falls back to primary-only when no sibling stop is found.
     */
    suspend fun getMergedStopEta(route: BusRoute, stop: BusStop): List<EtaEntry>? {
        val primary = getStopEta(route, stop.stopId, stop.sequence)
        // Any error while finding the sibling counts as no sibling, so the primary ETAs are
        // returned unmerged.
        val aligned = try { findSiblingStop(route, stop, 100.0) } catch (e: Throwable) { null } ?: run {
            Log.d("MERGE_SYNC", "NO_SIBLING route=${route.company}/${route.routeNumber}/${route.direction} stop=${stop.stopId} name=${stop.name} → returning primary=${primary?.size ?: "null"}")
            return primary
        }
        val secondary = getStopEta(aligned.first, aligned.second.stopId, aligned.second.sequence)
        // The result is null only when both lookups return null. An empty secondary list keeps the
        // primary list as it is, even when that is empty too.
        val result = when {
            primary == null && secondary == null -> null
            primary == null -> secondary
            secondary.isNullOrEmpty() -> primary
            else -> {
                // Merge and deduplicate.
                val merged = ArrayList(primary + secondary)
                deduplicateEtas(this, merged)
            }
        }
        if (stop.sequence <= 2) {
            val sEtas = result?.take(3)?.map { "${it.company}:${it.etaMinutes}m" }
            Log.d("MERGE_SYNC", "route=${route.company}/${route.routeNumber}/${route.direction} seq=${stop.sequence} primary(${primary?.size}) + sib(${aligned.first.company}/${aligned.second.stopId}) secondary(${secondary?.size}) = result(${result?.size}) | result_etas=${sEtas}")
        }
        return result
    }

    /** Preloads the KMB stop cache. */
    suspend fun preloadKmbStopCache() {
        loadKmbStopCache()
    }

    /**
     * Find the other joint operator's (KMB/CTB) route with the same number whose terminus
     * stops lie nearest to this route's terminus stops. Returns null when the best match
     * is farther away than [maxJointTerminusGapKm]; falls back to a sibling whose stops
     * could not be loaded when no sibling could be scored.
     */
    suspend fun alignedSibling(route: BusRoute): BusRoute? {
        val jointCompanies = setOf(BusCompany.KMB, BusCompany.CTB)
        if (route.company !in jointCompanies) return null

        val allRoutes = getAllRoutes()

        // Siblings: other joint operator, same route number.
        val siblingCandidates = allRoutes
            .filter { it.routeNumber.equals(route.routeNumber, ignoreCase = true)
                    && it.company != route.company
                    && it.company in jointCompanies }

        if (siblingCandidates.isEmpty()) return null

        // If this route's stops fail to load, the first candidate is returned without any distance
        // check.
        val myStops = (try { getRouteStops(route) } catch (e: Throwable) { null })
            ?.sortedBy { it.sequence } ?: emptyList()
        if (myStops.isEmpty()) return siblingCandidates.firstOrNull()
        val myFirst = myStops.first()
        val myLast = myStops.last()

        var best: BusRoute? = null
        var bestScore = Double.MAX_VALUE
        var bestStopCount = -1
        var fallback: BusRoute? = null
        for (sib in siblingCandidates) {
            val sibStops = (try { getRouteStops(sib) } catch (e: Throwable) { null })
                ?.sortedBy { it.sequence } ?: emptyList()
            if (sibStops.isEmpty()) {
                // Remember the first sibling whose stops could not be loaded.
                if (fallback == null) fallback = sib
                continue
            }
            // Sum of the gaps between first stops and between last stops. For example, 0.4 km plus
            // 0.6 km gives a score of 1.0.
            val score =
                haversineDistanceKm(myFirst.latitude, myFirst.longitude, sibStops.first().latitude, sibStops.first().longitude) +
                haversineDistanceKm(myLast.latitude, myLast.longitude, sibStops.last().latitude, sibStops.last().longitude)
            // A clearly nearer pair of termini wins; within 1.5 km the route with more stops wins.
            if (score < bestScore - 1.5 || (abs(score - bestScore) <= 1.5 && sibStops.size > bestStopCount)) {
                bestScore = score
                best = sib
                bestStopCount = sibStops.size
            }
        }
        // The fallback is used only when no sibling could be scored, and it skips the terminus-gap
        // check.
        if (best == null) {
            best = fallback
        } else if (bestScore > maxJointTerminusGapKm) {
            Log.w("JOINT_ETA", "alignedSibling: REJECTED namesake ${best.company}/${best.routeNumber}/${best.direction} for ${route.company}/${route.routeNumber}/${route.direction} — terminus gap ${"%.2f".format(bestScore)}km > ${maxJointTerminusGapKm}km (not joint)")
            best = null
        }
        // The identity match holds only on the fallback path, because a sibling with no stops is
        // never scored.
        if (best != null && best === fallback) {
            Log.w("JOINT_ETA", "alignedSibling: using FALLBACK sibling (CTB stops failed to load) for ${route.routeNumber}")
        }
        // The score prints as MAX_VALUE when no sibling was scored.
        Log.d("JOINT_ETA", "alignedSibling: ${route.company}/${route.routeNumber}/${route.direction} → ${best?.company}/${best?.routeNumber}/${best?.direction} score=${"%.2f".format(bestScore)}km")
        return best
    }
}
