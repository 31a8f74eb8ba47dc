package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.KmbStop
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Each instance keeps its own caches, but the preload flags live in the companion, so they are
 * shared by every instance in the process.
 */
class BusRepository(
    private val kmbApi: KmbApiService,
    private val ctbApi: CtbApiService,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService,
    private val database: AppDatabase,
) {

    companion object {
        /** Set while a foreground preload runs; background preloads are skipped meanwhile. */
        private val initialized = AtomicBoolean(false)

        /** Reentrancy flag for the background preload — separate from [initialized]. */
        private val backgroundPreloadRunning = AtomicBoolean(false)
    }

    // ---------------- State ----------------
    private val stopCache4: MutableMap<String, String> = LinkedHashMap()
    private val stopCache3: MutableMap<String, LinkedHashMap<String, String>> = LinkedHashMap()
    private val etaCache2: MutableMap<String, Pair<Long, List<com.welvonia.hkbuseta.api.models.CtbEtaData>>> = LinkedHashMap()

    private var loaded = false

    /**
     * Preloads data for the route directions that changed since the last preload.
     *
     * [onProgress] is invoked with `(doneCount, totalRoutes)` while the changed routes are prefetched.
     */
    suspend fun preloadAllRoutes(
        mode: PreloadMode = PreloadMode.FOREGROUND,
        onProgress: ((done: Int, total: Int) -> Unit)? = null,
    ): PreloadSummary {
        val background = mode == PreloadMode.BACKGROUND
        // Each mode guards only its own re-entrancy; a background preload is also skipped while
        // the foreground flag ([initialized]) is set.
        val gate = if (background) backgroundPreloadRunning else initialized
        if (background && initialized.get()) return PreloadSummary(0, 0)
        // compareAndSet lets exactly one caller per mode through; a concurrent caller of the same
        // mode gets PreloadSummary(0, 0) at once instead of waiting. A foreground run never checks
        // the background flag, so it can overlap a background run.
        if (!gate.compareAndSet(false, true)) return PreloadSummary(0, 0)

        val reference = AtomicReference(PreloadSummary(0, 0))
        try {
            // Load the in-memory stop caches; failures are ignored.
            runCatching { loadKmbStopCache() }
            // Each loader has its own runCatching, so a KMB failure does not stop the CTB load.
            runCatching { loadCtbStopCache() }
            // Sync the bundled timetable seed, then apply the installed data pack; failures are ignored.
            runCatching { TimetableRepository(database).syncFromSeed() }
            // This runs even if the seed sync failed.
            runCatching { TimetableRepository(database).applyInstalledDataPack() }

            val routes = buildFullRouteList()
            // An early return inside try still runs the finally block, so the flag is cleared here
            // too.
            if (routes.isEmpty()) return PreloadSummary(0, 0)

            // Diff: only the directions that changed since the last preload are refreshed.
            val stale = findStaleRoutes(routes)
            val refreshed = stale.size
            val skipped = routes.size - refreshed
            if (refreshed == 0) {
                // Nothing changed since the last preload — skip the prefetch work.
                Log.d("BusRepo", "PRELOAD diff: nothing stale (refreshed=0 skipped=$skipped)")
                return PreloadSummary(0, skipped)
            }
            Log.d("BusRepo", "PRELOAD diff: refreshing $refreshed of ${routes.size} routes (skipped=$skipped)")

            // ETA prefetch loop with bounded parallelism (lower in background). A failing route is
            // recorded instead of aborting the sweep; a shared counter drives the progress callback.
            val done = AtomicInteger(0)
            val parallel = if (background) 4 else 12
            val failed = mutableListOf<com.welvonia.hkbuseta.data.models.BusRoute>()

            coroutineScope {
                // Chunks run one after another, and each waits for its slowest route. For example,
                // 30 stale routes in the foreground run as 12, 12 and 6.
                for (chunk in stale.chunked(parallel)) {
                    chunk.map { route ->
                        async {
                            try {
                                prefetchRoute(route)
                            } catch (e: Exception) {
                                synchronized(failed) { failed.add(route) }
                            }
                            // This counts the route whether it succeeded or failed, so the last
                            // call reports (refreshed, refreshed).
                            onProgress?.invoke(done.incrementAndGet(), refreshed)
                        }
                    }.awaitAll()
                }
            }

            // refreshed counts every stale route that was attempted, including the ones that
            // failed.
            reference.set(PreloadSummary(refreshed = refreshed, skipped = skipped))
        } finally {
            // Reset this mode's flag on every exit path.
            gate.set(false)
        }
        return reference.get()
    }

    /**
     * Lookup order is the database, then the in-memory KMB list, then the network, then a
     * placeholder.
     */
    suspend fun getKmbStopInfo(stopId: String): com.welvonia.hkbuseta.api.models.KmbStop? {
        database.cachedStopDao().findByStopId(stopId)?.let {
            return com.welvonia.hkbuseta.api.models.KmbStop(
                stop = stopId,
                nameEn = it.nameEn,
                nameTc = it.nameTc,
                nameSc = it.nameSc,
                lat = it.lat.toString(),
                long = it.lng.toString()
            )
        }
        val kmbFound = loadKmbStopCache().firstOrNull { it.stop == stopId }
        if (kmbFound != null) return kmbFound
        // Any exception falls through to the placeholder. The placeholder is not stored, so the
        // next call tries the network again.
        try {
            val detail = kmbApi.getKmbStop(stopId).data
            // Coordinates that cannot be parsed are stored as 0.0.
            database.cachedStopDao().insertAll(listOf(CachedStopEntity(
                stopId = stopId,
                company = "KMB",
                nameTc = detail.nameTc,
                nameEn = detail.nameEn,
                nameSc = detail.nameSc,
                lat = detail.lat.toDoubleOrNull() ?: 0.0,
                lng = detail.long.toDoubleOrNull() ?: 0.0,
            )))
            return detail
        } catch (e: Exception) { }
        // Placeholder when the stop can be neither found nor fetched.
        return com.welvonia.hkbuseta.api.models.KmbStop(
            stop = stopId,
            nameEn = "New stop (name pending)",
            nameTc = "新站未定站名",
            nameSc = "新站未定站名",
            lat = "0",
            long = "0"
        )
    }

    val etaCache = LinkedHashMap<String, Pair<Long, List<com.welvonia.hkbuseta.api.models.CtbEtaData>>>()
}
