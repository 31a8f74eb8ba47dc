/*
 * Turns one KMB stop's live ETA feed into NearbyRoute entries, one per route, direction and
 * service type. ETA rows with a null eta are dropped before grouping. In each group, the first row
 * supplies the route and destination fields, while the stop supplies its name and position. Any
 * exception yields an empty list, so one failing stop in the parallel nearby search adds nothing
 * instead of cancelling it.
 */
package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.api.models.KmbStop
import com.welvonia.hkbuseta.model.BusCompany

/**
 * Fetch ETA for one KMB stop and convert to grouped NearbyRoute entries.
 */
internal suspend fun BusRepository.loadKmbStopRoutes(
    stop: KmbStop,
    lat: Double,
    lng: Double,
    distKm: Double
): List<NearbyRoute> {
    return try {
        val etaEntries = kmbApi.getKmbEta(stop.stop).data
            .filter { it.eta != null }
        // The key joins route, dir and serviceType, for example 1A_O_1, so the same route in the
        // opposite direction forms a separate group.
        etaEntries.groupBy { "${it.route}_${it.dir}_${it.serviceType}" }
            .map { (_, etaList) ->
                val first = etaList.first()
                val route = BusRoute(
                    "KMB_${first.route}_${first.dir}_${first.serviceType}",
                    first.route,
                    BusCompany.KMB,
                    first.dir,
                    first.serviceType.toString(),
                    "",
                    "",
                    "",
                    first.destTc,
                    first.destEn,
                    first.destSc,
                    LangPrefs.localize(
                        first.destTc, first.destSc, first.destEn
                    )
                )
                // Only the first three ETAs, sorted ascending by eta, are kept, and the stop's
                // sequence number comes from the group's first row.
                NearbyRoute(
                    route = route,
                    nearestStop = BusStop(
                        stop.stop,
                        stop.nameTc,
                        stop.nameEn,
                        stop.nameSc,
                        lat,
                        lng,
                        first.seq,
                        distKm,
                        extractTrailingRouteCode(stop.nameTc, stop.stop)
                    ),
                    nearestStopDistanceKm = distKm,
                    etaList = etaList.sortedBy { it.eta }.take(3).map { bus -> bus.toEtaEntry() },
                    false,
                    false,
                    null,
                    null
                )
            }
    } catch (e: Exception) {
        // The stop is skipped with a warning rather than rethrowing.
        Log.w("BusRepo", "Skip KMB stop ${stop.stop}: ${e.message}")
        emptyList()
    }
}
