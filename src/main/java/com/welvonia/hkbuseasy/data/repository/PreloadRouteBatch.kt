package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetch for one route in a preload batch: load its route stops, report
 * progress, then update the empty-dir record. A fetch failure yields an
 * empty list.
 */
internal suspend fun BusRepository.preloadRouteBatch(
    route: BusRoute,
    completed: AtomicInteger,
    onProgress: suspend (PreloadProgress) -> Unit,
    total: Int
): List<RouteStopEntity> {
    // A failed fetch becomes an empty list, so a failed fetch is noted as an empty route-dir just
    // like a real empty result.
    val etas = try {
        fetchEtasByCompany(route)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    } finally {
        // `finally` runs the progress emit whether the fetch succeeds,
        // fails or is cancelled.
        onProgress(
            PreloadProgress(
                done = completed.incrementAndGet(),
                currentLabel = "${route.company.code} ${route.routeNumber}",
                total = total
            )
        )
    }
    // Empty result → note it; non-empty → clear any prior record.
    noteRouteDirStops(route, emptyOnly = etas.isEmpty())
    return etas
}
