package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class BusRepository(
    val kmbApi: KmbApiService,
    val mtrApi: MtrApiService,
    val nlbApi: NlbApiService,
    val db: AppDatabase,
) {
    /** Origin and destination terminal names of one direction of an MTR route. */
    data class MtrDirInfo(val origTc: String, val destTc: String)

    suspend fun loadKmbRoutes(): List<BusRoute> {
        /**
         * Sources are tried in order: the cache, then the bundled assets, then the network. The
         * network is used only when both return null.
         */
        loadKmbRoutesFromCache()?.let { return it }
        // Then try the bundled assets
        loadKmbRoutesFromAsset()?.let { return it }
        return try {
            Log.d("BusRepo", "Loading KMB routes from network...")
            val response = kmbApi.getKmbRoutes()
            // The raw response is cached before mapping, so the next call is served from the
            // cache.
            saveKmbRouteCache(response)
            Log.d("BusRepo", "KMB routes loaded: ${response.data.size}")
            response.data.map { it.toBusRoute() }
        } catch (e: Exception) {
            Log.e("BusRepo", "KMB route loading failed: ${e.message}")
            // On a network failure this returns an empty list rather than null, and nothing is
            // cached.
            emptyList()
        }
    }

    /**
     * For companies without a KMB stop id (CTB etc), fills each route's ETA
     * from the cached ETAs of its company.
     */
    internal suspend fun fillCompanyEtas(routes: List<BusRoute>) = coroutineScope {
        // Only CTB, NWFB and GMB routes without a KMB stop id are filled here. KMB routes go
        // through fillKmbEtas.
        val byCo = routes.filter { it.kmbStopId == null && it.company in listOf(BusCompany.CTB, BusCompany.NWFB, BusCompany.GMB) }
            .groupBy { it.company }
        for ((company, cr) in byCo) {
            val code = company.code
            // The key is "routeNumber_bound". If the query fails, the map is empty and every route
            // of that company is skipped.
            val stopIds = try { db.routeStopDao().getFirstStopIdsPerRoute(code).associateBy({ it.routeNumber+"_"+it.bound }, { it.stopId }) }
                catch (_: Throwable) { emptyMap() }

            for (route in cr) {
                // The stop id is only used to skip routes with no known first stop. The ETA lookup
                // below is by route number alone.
                val sid = stopIds[route.routeNumber+"_"+route.bound] ?: continue
                try {
                    val eta = try {
                        when (company) {
                            // The nearest ETA is in epoch milliseconds and is turned into whole
                            // minutes by truncation. For example, 150000 ms ahead gives 2.
                            BusCompany.CTB -> db.routeStopDao().getCtbEtaByRoute(route.routeNumber).minByOrNull { it.eta }?.let { (it.eta - System.currentTimeMillis()) / 60000 }
                            BusCompany.NWFB -> db.routeStopDao().getNwfbEtaByRoute(route.routeNumber).minByOrNull { it.eta }?.let { (it.eta - System.currentTimeMillis()) / 60000 }
                            BusCompany.GMB -> db.routeStopDao().getGmbEtaByRoute(route.routeNumber).minByOrNull { it.etaTime }?.let { (it.etaTime - System.currentTimeMillis()) / 60000 }
                            else -> null
                        }
                    } catch (_: Throwable) { null }
                    // A result of zero or less leaves the route's existing ETA untouched.
                    if (eta != null && eta > 0) { route.minEtaMinutes = eta.toInt(); route.formattedEta = MtrApiService.formatEtaTime(eta) }
                } catch (_: Exception) { }
            }
        }
    }

    // ==================== STOP LOADING ====================

    suspend fun loadKmbStopCache(): List<BusStop>? {
        cachedStopList?.let { return it }
        return withContext(Dispatchers.IO) {
            cachedStopList
        }
    }

    /**
     * KMB: fills the routes that still lack an ETA from the cached ETA entries.
     */
    internal suspend fun fillKmbEtas(routes: List<BusRoute>) = coroutineScope {
        val kmbRoutes = routes.filter { it.company == BusCompany.KMB && it.kmbStopId != null }
        // A null ETA counts as missing. Route numbers are de-duplicated so a single query covers
        // them all.
        val needRouteIds = kmbRoutes.filter { (it.minEtaMinutes ?: 0) <= 0 }.map { it.routeNumber }.distinct()
        if (needRouteIds.isEmpty()) return@coroutineScope
        // For routes missing ETA, get cached data and fill what we can
        val etas = db.routeStopDao().getKmbEtaByRoutes(needRouteIds)
        var filled = 0
        for (route in kmbRoutes) {
            if ((route.minEtaMinutes ?: 0) > 0) continue
            val entry = etas.filter { it.route == route.routeNumber }
                .filter {
                    // The direction is matched case-insensitively against the route's bound.
                    val dir = when(route.bound) { "I" -> "I"; "O" -> "O"; else -> route.bound }
                    it.dir.uppercase() == dir.uppercase()
                }
                .filter { it.eta != null }
                .minByOrNull { it.eta!! }
            if (entry?.eta != null) {
                val ms = MtrApiService.parseEtaTime(entry.eta).time
                // Unlike the company path, a past or under-a-minute ETA is stored here as zero or
                // negative. Such a route still counts as remaining.
                route.minEtaMinutes = ((ms - System.currentTimeMillis()) / 60000).toInt()
                route.formattedEta = MtrApiService.formatEtaTime(entry.eta)
                filled++
            }
        }
        val remaining = kmbRoutes.count { (it.minEtaMinutes ?: 0) <= 0 }
        val inFlight = routes.count { it.company == BusCompany.KMB && it.isEtaFetching == true }
        val total = kmbRoutes.size
        Log.d("BusRepo", "fillKmbEtas: filled=$filled remaining=$remaining inFlight=$inFlight total=$total")
    }

    // ==================== MTR STOP LOADING ====================

    internal suspend fun loadMtrRouteStops(busRoute: BusRoute): List<BusStop> {
        return try {
            val bound = busRoute.bound.uppercase()
            // Stops come from the index keyed by route number and upper-cased bound. The list is
            // empty when either key is absent.
            val stops = lazyRouteIndex.value[busRoute.routeNumber]?.get(bound) ?: emptyList()
            // The schedule is fetched at most once per route number. Non-empty response stops are
            // cached, otherwise the index stops are. The returned list is always built from the
            // index stops.
            if (!mtrStopCache.containsKey(busRoute.routeNumber)) {
                val resp = fetchMtrSchedule(busRoute.routeNumber)
                mtrStopCache[busRoute.routeNumber] = resp?.busStop?.takeIf { it.isNotEmpty() } ?: stops
            }
            stops.mapIndexed { i, s ->
                val id = s.busStopId ?: return@mapIndexed null
                val info = resolveMtrStopGeo(i, id)
                BusStop(id, info.nameTc, info.nameEn, info.nameTc, info.lat, info.lng, i + 1, stopCode = id)
            }.filterNotNull()
        } catch (_: Exception) { emptyList() }
    }

    // ==================== HELPERS ====================

    fun loadAllRoutes(): ArrayList<BusRoute> {
        val routes = ArrayList<BusRoute>()
        for (rNum in kRouteNumbers) {
            // Prefer the direction data; fall back to the terminal pair of the route
            val dirs = lazyHelper.value[rNum]
            val dirPairs = if (dirs != null && dirs.isNotEmpty()) {
                dirs.map { (dir, info) ->
                    buildMtrRoute(rNum, dir, info.destTc, info.origTc)
                }
            } else {
                // Without known terminals, the route number stands in for both ends. "I" swaps the
                // pair used for "O".
                val terminals = routeTerminals[rNum] ?: Pair(rNum, rNum)
                listOf(buildMtrRoute(rNum, "O", terminals.first, terminals.second), buildMtrRoute(rNum, "I", terminals.second, terminals.first))
            }
            routes.addAll(dirPairs)
        }
        // Keep the first route for each route number and direction text
        val seen = HashSet<String>()
        // seen.add returns false for repeats, so the first route per number and direction text is
        // kept, in order.
        return routes.filterTo(ArrayList()) { seen.add("${it.routeNumber}_${it.directionText}") }
    }

    // ==================== COMPANY STOP NEARBY ====================

    suspend fun findNearbyByCompanyStops(
        company: BusCompany,
        lat: Double, lng: Double, radiusKm: Double,
        allRoutes: List<BusRoute>,
    ): List<NearbyRoute> {
        val code = company.code
        val stops = try {
            db.routeStopDao().getRouteStopSeqs(code)
        } catch (_: Throwable) { emptyList() }
        if (stops.isEmpty()) return emptyList()

        // Stops outside the radius are dropped and the rest are sorted nearest first. Results
        // follow this order.
        val nearbyStops = stops.map { it to haversineDistanceKm(lat, lng, it.lat, it.lng) }
            .filter { it.second <= radiusKm }
            .sortedBy { it.second }
        if (nearbyStops.isEmpty()) return emptyList()

        val stopIds = nearbyStops.map { it.first.stopId }
        val tuples = try { db.routeStopDao().findStopRouteTuples(ArrayList(stopIds), code) }
        catch (_: Throwable) { emptyList() }
        val tuplesByStop = tuples.groupBy { it.stopId }

        val companyRoutes = allRoutes.filter { it.company == company }
        // With duplicate keys, the last route wins.
        val routeIndex = companyRoutes.associateBy { "${it.routeNumber}_${it.bound}" }
        val stopIndex = nearbyStops.associateBy { it.first.stopId }
        val closestRouteDists = ArrayList<CompanyNearbyMatch>()
        for ((stop, d) in nearbyStops) {
            val routeList = tuplesByStop[stop.stopId] ?: continue
            for (tuple in routeList) {
                closestRouteDists.add(CompanyNearbyMatch(tuple.routeNumber, tuple.bound, tuple.seq, stop.stopId, d))
            }
        }
        if (closestRouteDists.isEmpty()) return emptyList()

        val result = ArrayList<NearbyRoute>()
        for (m in closestRouteDists) {
            val sd = stopIndex[m.stopId] ?: continue
            // Tuples whose route is not in allRoutes are dropped. A route serving several nearby
            // stops appears once per stop.
            val route = routeIndex["${m.routeNumber}_${m.bound}"] ?: continue
            result.add(NearbyRoute(
                route,
                BusStop(m.stopId,
                    sd.first.nameTc, sd.first.nameEn, sd.first.nameSc,
                    sd.first.lat, sd.first.lng,
                    m.seq,
                    m.dist,
                    stopCode = m.stopId),
                m.dist,
                emptyList(), false, false, null, null,
            ))
        }
        return result
    }

    companion object {
        val kRouteNumbers = listOf(
            "506","K12","K14","K17","K18","K51","K51A","K52","K52A","K52P",
            "K53","K53S","K54","K54A","K58","K65","K65A","K66","K68","K73","K74","K75A","K75P","K75S","K76","K76S"
        )
    }
}
