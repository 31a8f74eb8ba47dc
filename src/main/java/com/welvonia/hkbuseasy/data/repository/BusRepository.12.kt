package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.BusCompany
import javax.inject.Inject

class BusRepository @Inject constructor(
    val mtrApi: MtrApiService,
    val nlbApi: NlbApiService,
    val settings: SettingsManager
) {
    var cachedRoutes2 = ArrayList<BusRoute>()
    val cachedRouteMap = LinkedHashMap<String, LinkedHashMap<String, Set<BusStop>>>()
    var stopCache3 = LinkedHashMap<String, MutableMap<List<String>, BusStop>>()

    var companyCache = mapOf<String, BusCompany>()
    val stopCache2 = mapOf<String, Map<String, List<String>>>()

    val dbLazy: Lazy<Map<String, Map<String, List<String>>>> = lazy {
        // A load failure becomes an empty map. The map is built once, on first use.
        DB.load().getOrElse { emptyMap() }
    }

    /** Loads NLB routes from the local cache, then the bundled asset, then the network. */
    suspend fun loadNlbRoutes(): List<BusRoute> {
        // Try the local cache first
        loadNlbRoutesFromCache()?.let { return it }
        // Fallback: the bundled asset
        loadNlbRoutesFromAsset()?.let { return it }
        // Last resort: live fetch
        val response = try {
            nlbApi.getNlbRoutes()
        } catch (e: Throwable) {
            // Any fetch failure becomes an empty list, and nothing is cached.
            null
        } ?: return emptyList()
        // The raw response is cached before the list is built, so later loads skip the network.
        saveNlbRouteCache(response)
        return buildNlbBusRouteList(response)
    }

    /** Finds custom-route stops within [radius] of the given point. */
    fun findNearbyCustomRoutes(lat: Double, lng: Double, radius: Double): List<NearbyRoute> {
        val customRoutes = loadCustomRoutes()
        if (customRoutes.isEmpty()) return emptyList()

        val results = mutableListOf<NearbyRoute>()
        for ((routeKey, stops) in customRoutes) {
            // Routes with no company entry are skipped. A route gets one result per stop inside
            // the radius, so it can appear more than once.
            val company = companyCache[routeKey] ?: continue
            val route = buildCustomRoute(company, routeKey, stops)
            for (stop in stops) {
                val dist = BusRepository.haversineDistanceKm(lat, lng, stop.lat, stop.lng)
                if (dist > radius) continue
                val busStop = BusStop(
                    stopId = stop.stopId, name = stop.name,
                    nameEn = stop.nameEn, nameZh = stop.name,
                    latitude = stop.lat, longitude = stop.lng,
                    sequence = stop.origSeq, distanceKm = dist,
                    rawStopId = stop.stopId, gttpWiki = stop.dir
                )
                results.add(NearbyRoute(route, busStop, dist, emptyList(), false, false, null, null))
            }
        }
        return results
    }

    /** Finds nearby GMB routes from the bundled data, falling back to the routes' own stops. */
    suspend fun findNearbyGmbRoutes(
        lat: Double, lng: Double, radius: Double, gmbRoutes: List<BusRoute>
    ): List<NearbyRoute> {
        val assetResults = findNearbyGmbRoutesFromAsset(lat, lng, radius)
        // The route-stop fallback runs only when the asset lookup finds nothing, including when
        // the asset is missing.
        if (assetResults.isNotEmpty()) return assetResults
        return findNearbyByCompanyStops(BusCompany.GMB, lat, lng, radius, gmbRoutes)
    }

    suspend fun findNearbyGmbRoutesFromAsset(lat: Double, lng: Double, radius: Double): List<NearbyRoute> {
        val stopMasters = loadGmbStopMasters()
        val stopRoutes = loadGmbStopRoutes()
        if (stopMasters.isEmpty() || stopRoutes.isEmpty()) return emptyList()
        val gmbRoutes = loadGmbRoutes()
        if (gmbRoutes.isEmpty()) return emptyList()

        // Enabled stops with coordinates inside the radius, nearest first
        val nearbyStops = stopMasters.values.mapNotNull { master ->
            if (master.enabled == false || master.lat == 0.0 || master.lng == 0.0) return@mapNotNull null
            val dist = BusRepository.haversineDistanceKm(lat, lng, master.lat, master.lng)
            // Stops exactly at the radius are kept. Sorting by distance makes the results
            // nearest-stop first.
            if (dist <= radius) master to dist else null
        }.sortedBy { it.second }
        if (nearbyStops.isEmpty()) return emptyList()

        val results = mutableListOf<NearbyRoute>()
        for ((master, dist) in nearbyStops) {
            // A nearby stop can yield several results, one per route entry that resolves to a
            // route.
            val entries = stopRoutes[master.stopId] ?: continue
            for (entry in entries) {
                val route = findGmbRoute(entry.routeId, entry.dir, gmbRoutes) ?: continue
                val busStop = BusStop(
                    stopId = master.stopId.toString(), name = master.nameTc ?: "",
                    nameEn = master.nameEn ?: "", nameZh = master.nameSc ?: "",
                    latitude = master.lat, longitude = master.lng,
                    sequence = 0, distanceKm = dist,
                    rawStopId = master.stopId.toString()
                )
                results.add(NearbyRoute(route, busStop, dist, emptyList(), false, false, null, null))
            }
        }
        return results
    }

    /**
     * Volatile so a map swapped on one thread is seen by readers on others.
     */
    @Volatile var emptyRouteDirs: Map<String, Set<String>> = emptyMap()

    /** Picks the direction whose stops best match the route's "O" stop list. */
    fun pickClosestRouteKey(
        route: String,
        dirRouteMap: LinkedHashMap<String, Set<BusStop>>
    ): String? {
        if (dirRouteMap.isEmpty()) return null
        if (dirRouteMap.size == 1) return dirRouteMap.keys.first()

        val db = dbLazy.value
        val entry = db[route]
        // With no "O" list or no known coordinates, the first direction in insertion order is
        // returned.
        val inbound = entry?.get("O") ?: return dirRouteMap.keys.first()

        val coords = inbound.mapNotNull { mid ->
            mtrStopGeos()[mid]?.let { it.lat to it.lng }
        }
        if (coords.isEmpty()) return dirRouteMap.keys.first()

        // Scores each direction by how many "O" stops lie within 100 m of any of its stops (km ×
        // 1000 gives metres, so 0.08 km = 80 m counts). On a tie, maxByOrNull keeps the first
        // direction in map order.
        return dirRouteMap.maxByOrNull { (_, stops) ->
            coords.count { ib ->
                stops.any { kb ->
                    BusRepository.haversineDistanceKm(ib, kb.latitude to kb.longitude) * 1000 < 100
                }
            }
        }?.key ?: dirRouteMap.keys.first()
    }

}
