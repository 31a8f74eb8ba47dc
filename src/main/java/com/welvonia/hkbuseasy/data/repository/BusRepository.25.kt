package com.welvonia.hkbuseasy.data.repository

import com.google.gson.Gson
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.MtrStopGeo
import com.welvonia.hkbuseta.cache.EtaCache
import com.welvonia.hkbuseta.model.BusCompany

class BusRepository(
    private val kmbApi: KmbApiService,
    private val routeDao: RouteDao,
    private val favoriteDao: FavoriteDao,
    private val ctbApi: CtbApiService,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService,
    private val gmbApi: GmbApiService
) {
    companion object {
        private val SPECIAL_ROUTE_IDS = setOf("K12","K14","K17","K18")
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var routeTerminals: Map<String, String>
        /** 背景預載是否進行中 */
        val backgroundPreloadRunning = java.util.concurrent.atomic.AtomicBoolean(false)
    }
    /** Cached raw route list */
    var cachedRoutes: List<com.welvonia.hkbuseta.api.models.EtabusRoute> = emptyList()
        private set
    private var stopCache: Map<String, com.welvonia.hkbuseta.api.models.MtrStopGeo> = emptyMap()
    fun getStopGeo(index: Int, mtrLine: String): MtrStopGeo {
        // 找不到站點資料時，以站序生成預設名稱
        return getMtrStopGeoMap()[mtrLine] ?: MtrStopGeo(
            lat = 0.0, lng = 0.0,
            tcName = "第 ${index + 1} 站",
            enName = "Stop ${index + 1}"
        )
    }
    /** 需按 seq 查 ETA 的路線號碼 */
    private val activeCompanies = mutableSetOf<String>()
    // ETA 少於 3 班時需用站點資料補全的路線號碼
    private val ignoredRouteKeys = setOf(
        "GMB_68X_1_normal"
    )
    private val stopsRepository = StopsRepository(kmbApi, routeDao)
    private val gson = Gson()
    suspend fun resolveFavoriteSeq(fav: FavoriteEntity): Int {
        val comp = BusCompany.fromCode(fav.company) ?: return 0
        // For example, company "KMB", route "1A", bound "O" and service type "1" give
        // "KMB_1A_O_1".
        val routeKey = "${fav.company}_${fav.routeNumber}_${fav.bound}_${fav.serviceType}"
        val route = BusRoute(
            routeId = routeKey,
            routeNumber = fav.routeNumber,
            company = comp,
            bound = fav.bound,
            serviceType = fav.serviceType,
            originTc = fav.originTc,
            originEn = fav.originEn,
            originSc = fav.originSc,
            destTc = fav.destTc,
            destEn = fav.destEn,
            destSc = fav.destSc,
            destName = LangPrefs.localizeDest(fav.destTc, fav.destSc, fav.destEn, fav.routeNumber)
        )
        // Any failure while loading stops gives 0, the same as an unknown company or a stop
        // missing from the route.
        return try {
            val stops = getRouteStops(route)
            stops.find { it.stopId == fav.stopId }?.seq ?: 0
        } catch (e: Throwable) { 0 }
    }
    // ==================== ETA ====================
    // 按公司查某站 ETA：先查 EtaCache，取得結果後寫回 cache。
    suspend fun getStopEta(route: BusRoute, stopId: String, seq: Int?): List<BusEtaResult>? {
        // seq 非 null 且路線在 activeCompanies 時才按 seq 查
        val needsCtb = seq != null && route.routeNumber in activeCompanies
        // Outside the seq path the cache key carries no seq, so every seq of one stop and route
        // shares a single cache entry.
        val cacheSeq = if (needsCtb) seq else null
        val normBound = normalizeBound(route.bound)
        // cache key 用正規化後的 bound
        EtaCache.getEtas(stopId, route.routeNumber, normBound, cacheSeq)?.let { return it }
        val results = when (route.company) {
            BusCompany.KMB -> getKmbStopEta(route, stopId, seq)
            BusCompany.CTB -> {
                if (seq != null && route.routeNumber in activeCompanies) {
                    val direct = getCtbStopEta(route, stopId, seq)
                    if (route.routeNumber !in ignoredRouteKeys || direct == null || direct.size >= 3) {
                        direct
                    } else {
                        // 班次不足 3 班 → 以排序後的站點資料補全
                        val navStops = getRouteStops(route).sortedBy { it.seq }
                        // Backfill runs only when the direct result is non-null and has fewer than
                        // 3 entries; a null or full result is returned unchanged.
                        backfillCircularCtb(
                            route.routeNumber, stopId, seq, route.bound,
                            direct, null, route, null, navStops, emptyList()
                        )
                    }
                } else {
                    // Without seq, the CTB lookup is by stop only.
                    getCtbStopEta(route, stopId, null)
                }
            }
            BusCompany.MTR -> getMtrStopEta(route, stopId)
            BusCompany.NLB -> getNlbStopEta(route, stopId)
            BusCompany.GMB -> getGmbStopEta(route, stopId, seq)
        }
        // 寫 cache（結果非 null 才寫）
        if (results != null) {
            // Null results are never cached, so a failed lookup is retried on the next call
            // instead of being served from the cache.
            EtaCache.putEtas(stopId, route.routeNumber, normBound, cacheSeq, results)
        }
        return results
    }
}
