package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.cache.EtaCache
import com.welvonia.hkbuseta.model.BusCompany
import kotlin.Lazy
import kotlinx.coroutines.sync.Mutex
import unnamed.ComposeUtils

class BusRepository(
    val database: AppDatabase,
    val kmbApi: KmbApiService,
    val ctbApi: CtbApiService,
    val mtrApi: MtrApiService,
    val nlbApi: NlbApiService,
    val lazyValue: Lazy<Any?>,
    val otherLazyValue: Lazy<Any?>,
    val longSetting: Long
) {
    companion object {
        private const val TAG = "BusRepo"

        /**
         * Kept in the companion, so every BusRepository instance shares this one list.
         */
        var sharedList: List<Any?>? = null
    }

    var loaded = false
    var itemList: List<Any?>? = null
    var linkedMap: LinkedHashMap<Any?, Any?>? = null

    @Volatile
    var volatileMap: Map<Any?, Any?>? = null
    var itemArray: ArrayList<Any?>? = null
    var primaryMap: Map<Any?, Any?>? = null
    var secondaryMap: Map<Any?, Any?>? = null
    var extraMap: Map<Any?, Any?>? = null
    var indexMap: Map<Any?, Any?>? = null
    val linkedCache = LinkedHashMap<Any?, Any?>()
    val lookupMap: MutableMap<Any?, Any?> = LinkedHashMap()
    val orderedCache = LinkedHashMap<Any?, Any?>()
    val mutex = Mutex()
    val otherMutex = Mutex()
    val itemSet: MutableSet<Any?> = LinkedHashSet()

    /**
     * Pre-fetches ETAs for the routes near the last saved location and stores
     * them in [EtaCache]. Skipped when no location has been saved yet.
     * Any failure is logged and swallowed.
     */
    suspend fun warmNearbyEtaCache() {
        val app = HKBusApp.instance
        val ctx = app.applicationContext
        val eta = EtaCache
        val loc = eta.loadLastLocation(ctx) ?: run {
            Log.d(TAG, "warmNearbyEtaCache: no last location, skip")
            return
        }
        // The saved triple is latitude, longitude, then radius in metres; the radius is widened to
        // Double for each finder.
        val latSaved = loc.first
        val lngSaved = loc.second
        val radiusM = loc.third
        try {
            // The route list is fetched once and passed to every finder, so all companies filter
            // the same snapshot.
            val all = getAllRoutes()

            // KMB + CTB filtered by nearby
            val kmbNearby = findNearbyKmbRoutes(latSaved, lngSaved, radiusM.toDouble(), all)
            findNearbyCtbRoutes(latSaved, lngSaved, radiusM.toDouble(), all, kmbNearby)

            // MTR + NLB: filter by stop distance
            val mtrNearby = findNearbyByCompanyStops(BusCompany.MTR, latSaved, lngSaved, radiusM.toDouble(), all)
            val nlbNearby = findNearbyByCompanyStops(BusCompany.NLB, latSaved, lngSaved, radiusM.toDouble(), all)

            val gmbNearby = findNearbyGmbRoutes(latSaved, lngSaved, radiusM.toDouble(), all)

            // Custom routes are not in the `all` list.
            val customNearby = findNearbyCustomRoutes(latSaved, lngSaved, radiusM.toDouble())

            // Fill ETAs for each list in turn.
            fillCompanyEtas(kmbNearby)
            fillCompanyEtas(mtrNearby)
            fillCompanyEtas(nlbNearby)
            fillCompanyEtas(gmbNearby)
            fillCompanyEtas(customNearby)

            // Persist the refreshed ETA cache to disk.
            eta.saveEtaCache(ctx)
            Log.d(TAG, "warmNearbyEtaCache: refreshed ${eta.etaEntries.size} entries")
        } catch (e: Throwable) {
            ComposeUtils.logWarning("warmNearbyEtaCache failed: ", e.message, TAG)
        }
    }
}
