/*
 * Fetches the arrival estimates for one stop of a route, with a shared semaphore capping how many
 * fetches run at once, and returns them keyed by stop id and sequence. The route is adjusted for
 * the stop before the repository call. Any failure other than cancellation gives a null list, so
 * one failed stop does not abort the others.
 */
package com.welvonia.hkbuseasy.ui.route

import android.util.Log
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.BusCompany

/**
 * EtaFetchTask — async per-stop ETA fetch（semaphore 約束 concurrency）。
 */
class EtaFetchTask(
    private val semaphore: kotlinx.coroutines.sync.Semaphore,
    private val route: BusRoute,
    private val stop: BusStop,
    private val viewModel: RouteDetailViewModel,
) {
    suspend fun fetch(): Pair<String, List<com.welvonia.hkbuseta.model.EtaEntry>?> {
        semaphore.acquire()
        try {
            try {
                // KMB: prefer the stop's own service type; otherwise use the stop's direction when present.
                val stopRoute = when {
                    route.company == BusCompany.KMB &&
                    stop.kmbServiceType.isNotEmpty()
                    -> route.copy(serviceType = stop.kmbServiceType)
                    !stop.dir.isEmpty() -> route.copy(bound = stop.dir)
                    else -> route
                }
                val entries = viewModel.repository.getStopEta(stopRoute, stop.stopId, stop.seq)
                return "${stop.stopId}#${stop.seq}" to entries
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("ROUTE_ETA", "ETA fetch failed for ${stop.stopId}: ${e.message}")
                return "${stop.stopId}#${stop.seq}" to null
            }
        } finally {
            semaphore.release()
        }
    }
}
