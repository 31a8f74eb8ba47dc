package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * BusRepository provides route data for KMB, CTB, MTR, NLB and GMB routes,
 * together with user-defined custom routes.
 */
class BusRepository {

    /**
     * All five loads run at once; if any throws, coroutineScope cancels the rest and rethrows, so
     * no partial list is returned.
     */
    suspend fun getAllRoutes(): List<BusRoute> = coroutineScope {
        val kmbDeferred = async { loadKmbRoutes() }
        val ctbDeferred = async { loadCtbRoutes() }
        val mtrDeferred = async { loadAllRoutes() }
        val nlbDeferred = async { loadNlbRoutes() }
        val gmbDeferred = async { loadGmbRoutes() }

        // Only KMB routes are checked against specialRouteIds; routes from the other companies are
        // added unfiltered.
        val kmbRoutes = kmbDeferred.await()
            .filter { it.routeNumber !in specialRouteIds }
            .toMutableList()
        kmbRoutes.addAll(ctbDeferred.await())      // include CTB routes
        kmbRoutes.addAll(mtrDeferred.await())      // include MTR routes
        kmbRoutes.addAll(nlbDeferred.await())      // include NLB routes
        kmbRoutes.addAll(gmbDeferred.await())      // include GMB green minibus routes

        // Remove original routes that have been modified or deleted
        val customData = loadCustomRoutes()
        // With no custom data, the per-route modified-or-deleted check is skipped.
        val filteredRoutes = if (customData.isNotEmpty()) {
            kmbRoutes.filterNot {
                isOriginalRouteModifiedOrDeleted(it.company, it.routeNumber)
            }
        } else {
            kmbRoutes
        }

        // Append custom routes; keys without a known company or routes that cannot be built are skipped
        val customRoutes = customData.keys.mapNotNull { routeKey ->
            val company: BusCompany = stopCache[routeKey] ?: return@mapNotNull null
            buildCustomRoute(company, routeKey, customData[routeKey]!!)
        }
        // Order is KMB, CTB, MTR, NLB, GMB, then custom routes.
        filteredRoutes + customRoutes
    }

}
