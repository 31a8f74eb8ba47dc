package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Routes are built chunk by chunk, with each chunk's routes built concurrently on the IO
 * dispatcher; the stop rows of a chunk's routes are joined into one list.
 */
private suspend fun CoroutineScope.preloadAllRoutesInBatches(
    routes: List<BusRoute>,
    chunkSize: Int,
    incremental: Boolean,
    pendingRouteEntities: MutableList<RouteStopEntity>,
    repository: BusRepository,
    preloadedRoutes: AtomicInteger,
    onProgress: suspend (PreloadProgress) -> Unit,
    totalRoutesToLoad: Int,
) {
    for (chunk in routes.chunked(chunkSize)) {
        // Cancellation is checked once per chunk, so a chunk already started finishes before the
        // loop stops.
        coroutineContext.ensureActive()

        // An incremental preload stops once the repository is already initialized
        if (incremental && BusRepository.initialized.get()) {
            break
        }

        val entities = chunk
            .map { route ->
                async(Dispatchers.IO) {
                    repository.preloadRouteBatch(route, preloadedRoutes, onProgress, totalRoutesToLoad)
                }
            }
            .awaitAll()
            .flatten()

        if (incremental) {
            pendingRouteEntities.addAll(entities)
            // Buffered entities are written once 24 have accumulated, and dropped even if the write fails
            if (pendingRouteEntities.size >= 24) {
                runCatching {
                    // toList passes a separate list, so the clear below does not empty what was
                    // handed to the write.
                    repository.persistRouteStops(pendingRouteEntities.toList())
                }
                pendingRouteEntities.clear()
            }
            if (entities.isNotEmpty()) {
                // The pause follows only chunks that produced entities.
                delay(80L)
            }
        } else if (entities.isNotEmpty()) {
            // Without incremental mode each chunk is written at once, and a failed write is
            // ignored.
            runCatching {
                repository.persistRouteStops(entities)
            }
        }
    }

    // Flushes the remainder below 24, including what was buffered before an early break.
    if (incremental && pendingRouteEntities.isNotEmpty()) {
        runCatching {
            repository.persistRouteStops(pendingRouteEntities.toList())
        }
    }
}
