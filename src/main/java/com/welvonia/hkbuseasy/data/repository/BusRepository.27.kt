package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.BusCompany

class BusRepository(
    private val database: AppDatabase,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService,
    private val gmbApi: GmbApiService,
    private val settings: SettingsManager
) {
    // NLB 路線快取（null 表示尚未載入）
    private var nlbRoutesCache: ArrayList<BusRoute>? = null

    // GMB 路線快取（null 表示尚未載入）
    private var gmbRoutesCache: ArrayList<BusRoute>? = null

    // "路線號|bound" → GMB 數字 route id
    private val gmbRouteIdMap = LinkedHashMap<String, String>()

    // ==================== 自訂路線 ====================

    @Volatile private var customStopMap: Map<String, List<CustomStop>>? = null

    // ==================== GMB route id ====================

    /** 取得 GMB 數字 route id：優先用 gmbRouteId，其次從 "GMB_{id}" 形式的 routeId 取出，最後查 "路線號|bound" 對照表 */
    suspend fun gmbNumericRouteId(route: BusRoute): String? {
        if (route.gmbRouteId.isNotBlank()) return route.gmbRouteId
        // A null cache means the routes were never loaded, so an empty list counts as loaded and
        // is not fetched again.
        if (gmbRoutesCache == null) {
            loadGmbRoutes()
        }
        if (route.routeId.startsWith("GMB_")) {
            val id = route.routeId.removePrefix("GMB_")
            // Only a bare id after the prefix is used; a composite id such as "GMB_11_O" falls
            // through to the route number and bound lookup.
            if (!id.contains("_")) return id
        }
        return gmbRouteIdMap["${route.routeNumber}|${route.bound}"]
    }

    /** 取得時間表使用的 route id；非 GMB 為 "{company}_{routeNumber}"，GMB 為 "GMB_{id}" */
    suspend fun resolveTimetableRouteId(company: String, routeNumber: String, bound: String, gmbRouteId: String): String {
        // The company check ignores case, but the company string keeps its case in the id, e.g.
        // "CTB" and "1" give "CTB_1".
        if (!company.equals("GMB", ignoreCase = true)) return "${company}_$routeNumber"
        if (gmbRouteId.isNotBlank()) return "GMB_$gmbRouteId"
        if (gmbRoutesCache == null) {
            loadGmbRoutes()
        }
        // With no mapping, the route number itself is used, so route 11 with no entry gives
        // "GMB_11".
        val id = gmbRouteIdMap["$routeNumber|$bound"] ?: return "GMB_$routeNumber"
        return "GMB_$id"
    }

    // ==================== 收藏方向糾正 ====================

    /**
     * 修正收藏的起訖站名與方向。
     *
     * NLB：從 nlbRoutesCache 找出路線號與 bound 相同的路線，站名不一致時更新。
     *
     * CTB 特殊路線（REVERSED_ROUTES）bound 為 "O" 時改為 "I"，並對調起訖站名。
     *
     * 其餘路線：讀取路線站點，以最小 / 最大 seq 的站作為起訖站。
     */
    suspend fun correctFavoriteDirections(favorites: ArrayList<FavoriteEntity>) {
        if (favorites.isEmpty()) return

        val corrected = ArrayList<FavoriteEntity>()

        for (fav in favorites) {
            // Favorites with an unknown company code are skipped and stay unchanged.
            val company = BusCompany.fromCode(fav.company) ?: continue

            if (company == BusCompany.NLB) {
                // NLB : 從 nlbRoutesCache 查詢路線號與 bound 相同的路線
                if (nlbRoutesCache == null) {
                    loadNlbRoutes()
                }
                // Only the first match counts, and service type is not compared for NLB.
                val apiRoute = nlbRoutesCache?.firstOrNull {
                    it.routeNumber == fav.routeNumber && it.bound == fav.bound
                }
                if (apiRoute != null) {
                    // 僅當站名不一致時才更新（bound 已由查詢條件確保一致）
                    if (apiRoute.destTc != fav.destTc || apiRoute.originTc != fav.originTc) {
                        corrected.add(
                            fav.copy(
                                destTc = apiRoute.destTc,
                                destEn = apiRoute.destEn,
                                destSc = apiRoute.destSc,
                                originTc = apiRoute.originTc,
                                originEn = apiRoute.originEn,
                                originSc = apiRoute.originSc
                            )
                        )
                    }
                }
                continue
            }

            // CTB 特殊路線：bound 改為 I，並對調 dest、origin
            if (company == BusCompany.CTB && REVERSED_ROUTES.contains(fav.routeNumber) && fav.bound == "O") {
                corrected.add(
                    fav.copy(
                        bound = "I",
                        destTc = fav.originTc,
                        destEn = fav.originEn,
                        destSc = fav.originSc,
                        originTc = fav.destTc,
                        originEn = fav.destEn,
                        originSc = fav.destSc
                    )
                )
                continue
            }

            // 其餘路線 : 讀取站點，用 min/max seq 確定起訖站
            // 構造臨時 BusRoute 以呼叫 getRouteStops
            val route = BusRoute(
                routeId = "${fav.company}_${fav.routeNumber}_${fav.bound}_${fav.serviceType}",
                routeNumber = fav.routeNumber,
                company = company,
                bound = fav.bound,
                serviceType = fav.serviceType,
                "", "", "", "", "", "", ""
            )
            // Any failure while reading stops is treated like having no stops, so the favorite
            // stays unchanged.
            val stops = runCatching { getRouteStops(route) }.getOrNull()
            if (!stops.isNullOrEmpty()) {
                val origin = stops.minByOrNull { it.seq }
                val dest = stops.maxByOrNull { it.seq }
                // A missing destination name skips the favorite. A missing origin name becomes "",
                // which then counts as a change.
                val newDestTc = dest?.nameTc ?: continue
                val newOriginTc = origin?.nameTc ?: ""
                // 僅當站名與收藏不一致時才更新
                if (newDestTc != fav.destTc || newOriginTc != fav.originTc) {
                    corrected.add(
                        fav.copy(
                            destTc = newDestTc,
                            destEn = dest?.nameEn ?: fav.destEn,
                            destSc = dest?.nameSc ?: fav.destSc,
                            originTc = newOriginTc,
                            originEn = origin?.nameEn ?: fav.originEn,
                            originSc = origin?.nameSc ?: fav.originSc
                        )
                    )
                }
            }
        }

        // The database is touched only when at least one favorite changed.
        if (corrected.isNotEmpty()) {
            database.favoriteDao().deleteByIds(corrected)
        }
    }

    /**
     * 從 GMB API 取得路線站點，回傳指定站點的 stop seq；找不到或呼叫失敗時回傳 null。
     */
    suspend fun gmbResolveStopSeq(routeId: Long, serviceType: Int, stopId: String) = runCatching {
        // Stop ids are compared as strings. Missing data or any exception gives null.
        gmbApi.getGmbRouteStops(routeId, serviceType).data?.routeStops?.find { it.stopId?.toString() == stopId }?.stopSeq
    }.getOrNull()

    // ==================== 調試用 ====================

    /** 返回自訂路線起訖站名（首尾站名皆非空時） */
    fun getTerminalNames(routeKey: String): Pair<String, String>? {
        val stops = loadCustomRoutes()[routeKey] ?: return null
        // Uses the first and last stops in stored order, not by seq.
        val start = stops.firstOrNull()?.chn?.takeIf { it.isNotEmpty() }
        val end = stops.lastOrNull()?.chn?.takeIf { it.isNotEmpty() }
        if (start != null && end != null) {
            return start to end
        }
        return null
    }

    /** 從備份資料還原收藏（用於 debug） */
    suspend fun debugRestoreFavorites(favs: List<FavoriteEntity>) {
        database.favoriteDao().clearAll()
        database.favoriteDao().deleteByIds(favs)
    }

    /** 從 BusRoute 取得 GMB 數字 route id 與 route seq（bound 為 I 時為 2，否則為 1） */
    suspend fun gmbRouteKey(route: BusRoute): Pair<Long, Int>? {
        val routeId = gmbNumericRouteId(route)
        val routeIdLong = routeId?.toLongOrNull() ?: return null
        // Bound is compared without case, so "i" gives 2 and any other value gives 1.
        val sv = if (route.bound.uppercase() == "I") 2 else 1
        return routeIdLong to sv
    }
}
