package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.entities.AvgStopCacheEntity
import com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.EtaEntry
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.properties.Delegates

class BusRepository {

    companion object {
        internal var allRoutesSnapshot: List<BusRoute>? = null
    }

    private lateinit var settings: SettingsManager
    private lateinit var database: AppDatabase
    private lateinit var nlbApi: NlbApiService
    private lateinit var mtrApi: MtrApiService
    private lateinit var routeCache: MutableMap<String, Any>
    private lateinit var stopCache: MutableMap<String, BusStop>
    private lateinit var etaCache: MutableMap<String, Any>
    private val etaMutex: Mutex = Mutex()
    private val cachedRoutes by lazy { mutableListOf<BusRoute>() }
    private val cachedStops by lazy { mutableListOf<BusStop>() }
    private var loaded = false
    private val jointRouteIndex = LinkedHashMap<String, MutableList<BusRoute>>()

    @Volatile
    private var emptyRouteDirs: MutableMap<String, EmptyRouteDirEntity>? = null
    private var maxEtaCount by Delegates.notNull<Int>()
    private var cacheTtl by Delegates.notNull<Long>()
    private var maxDistanceMeters by Delegates.notNull<Double>()
    private var learnIntervalMs by Delegates.notNull<Long>()
    private val routeIndex = LinkedHashMap<String, Set<Int>>()

    suspend fun ensureEmptyDirCache(): Map<String, EmptyRouteDirEntity> {
        // After the first load, the cached map is returned without touching the database.
        emptyRouteDirs?.let { return it }
        val rows = withContext(Dispatchers.IO) {
            database.emptyRouteDirDao().getAll()
        }
        val result = Collections.synchronizedMap(LinkedHashMap<String, EmptyRouteDirEntity>())
        for (row in rows) {
            // If two rows share a routeId, the later row replaces the earlier one.
            result[row.routeId] = row
        }
        emptyRouteDirs = result
        return result
    }

    suspend fun lastRouteCacheUpdateMs(): Long {
        // A failing DAO call or a null result both yield 0L.
        return database.runCatching {
                val dao = this.routeStopDao()
                dao.lastUpdatedAt()
            }.getOrNull() ?: 0L
    }

    suspend fun ensureFavoriteGroups() {
        val favoriteGroupDao = database.favoriteGroupDao()
        // Presets are written only when getCount() reports empty, so existing groups are left as
        // they are.
        if (!favoriteGroupDao.getCount().isEmpty()) return
        // Seed the default groups on first run
        val presets = listOf(
            FavoriteGroupEntity(
                id = "inbox",
                name = "藏館",
                presetType = "inbox",
                position = 0,
                isSystem = true,
                createdAt = 0L
            ),
            FavoriteGroupEntity(
                id = "preset_work",
                name = "上班",
                presetType = "work",
                position = 1,
                createdAt = 1L
            ),
            FavoriteGroupEntity(
                id = "preset_home",
                name = "下班",
                presetType = "home",
                position = 2,
                createdAt = 2L
            ),
            FavoriteGroupEntity(
                id = "preset_north",
                name = "北上",
                presetType = "north",
                position = 3,
                createdAt = 3L
            )
        )
        for (preset in presets) {
            favoriteGroupDao.upsert(preset)
        }
    }

    suspend fun learnSegments(route: BusRoute, stops: List<BusStop>, etaByStop: HashMap<String, List<EtaEntry>>) {
        if (stops.size < 2) return

        val validEtaCount = stops.count { stop -> etaByStop["${stop.stopId}#${stop.seq}"]?.any { it.etaEpochMillis > 0 } ?: false }
        // Skip learning when half or more stops have no positive ETA: with 10 stops, 5 missing
        // gives 10 >= 10 and returns, while 4 missing gives 8 < 10 and proceeds.
        if ((stops.size - validEtaCount) * 2 >= stops.size) return

        val segmentDurations = mutableMapOf<Int, MutableList<Long>>()
        val lastOrd = stops.lastIndex

        for (index in 0 until lastOrd) {
            val currentEtas = etaByStop["${stops[index].stopId}#${stops[index].seq}"] ?: continue
            val nextEtas = etaByStop["${stops[index + 1].stopId}#${stops[index + 1].seq}"]
                ?: continue
            val currentValid = currentEtas.mapNotNull { if (it.etaEpochMillis > 0) it.etaEpochMillis else null }.sorted()
            val nextValid = nextEtas.mapNotNull { if (it.etaEpochMillis > 0) it.etaEpochMillis else null }.sorted()
            if (currentValid.isEmpty() || nextValid.isEmpty()) continue

            // Estimated travel time in seconds between current and next stop
            val currentStop = stops[index]
            val nextStop = stops[index + 1]
            val haversine = haversineDistanceKm(
                currentStop.lat, currentStop.lng,
                nextStop.lat, nextStop.lng
            )
            // For a 1.1 km hop: (1.1 / 0.36666666666666664 + 0.3) * 60 = (3.0 + 0.3) * 60 = 198.
            val estimatedMinutes = (haversine / 0.36666666666666664 + 0.3) * 60.0
            val estimated = estimatedMinutes.toLong()
            val maxAllowed = cacheTtl
            val cappedEstimated = if (estimated > maxAllowed) maxAllowed else estimated

            // Lower bound from the maximum speed
            val timeFactor = haversineDistanceKm(
                stops[index].lat, stops[index].lng,
                stops[index + 1].lat, stops[index + 1].lng
            )
            // Samples shorter than this lower bound are dropped later.
            val minimumReasonableDelta = (timeFactor / (maxDistanceMeters / 60.0) * 60.0).toLong()

            var matchIndex = 0
            // Both lists are sorted ascending, so each departure is paired with the first later
            // ETA at the next stop. matchIndex only moves forward, so each next-stop ETA is used
            // at most once.
            for (sample in currentValid) {
                while (matchIndex < nextValid.size && nextValid[matchIndex] <= sample) {
                    matchIndex++
                }
                if (matchIndex >= nextValid.size) break

                // Delta is in whole seconds, truncated. A delta of zero or less is discarded.
                val delta = (nextValid[matchIndex] - sample) / 1000L
                matchIndex++
                if (delta <= 0) continue

                // guard: too long compared to the upper bounds
                val nextIdx = index + 1
                // With cappedEstimated = 198, the cap is 4 * 198 + 180 = 972 seconds.
                val ttlCap = 4 * cappedEstimated + 180L
                val haversine2 = haversineDistanceKm(
                    stops[index].lat, stops[index].lng,
                    stops[nextIdx].lat, stops[nextIdx].lng
                )
                val estimatedMinutes2 = (haversine2 / 0.36666666666666664 + 0.3) * 60.0
                // The limit is never below cacheTtl. A sample must pass both this limit and ttlCap
                // to be kept.
                val est2 = max(cacheTtl, estimatedMinutes2.toLong())
                if (delta > est2 || delta > ttlCap) continue

                // too short
                if (delta < minimumReasonableDelta) continue

                val seq = stops[index].seq
                // Samples are keyed by the stop's seq, not its list index. The row is written with
                // toSeq = fromSeq + 1.
                val samples = segmentDurations.getOrPut(seq) { mutableListOf() }
                samples.add(delta)
            }
        }

        if (segmentDurations.isEmpty()) return
        // write samples to database
        val now = System.currentTimeMillis()
        val avgStopCacheDao = database.avgStopCacheDao()
        val existingEntries = avgStopCacheDao.findByRouteDirection(route.routeNumber, route.company.name, route.bound)
        val existingMap = LinkedHashMap(existingEntries.associateBy { it.fromSeq })
        val updates = mutableListOf<AvgStopCacheEntity>()

        for ((fromSeq, samples) in segmentDurations) {
            val existing = existingMap[fromSeq]
            // A segment written less than learnIntervalMs ago is skipped, and this run's samples
            // for it are discarded rather than kept for later.
            if (existing != null && now - existing.lastLearnMs < learnIntervalMs) continue
            // Missing or non-numeric stored entries are dropped while parsing.
            val existingSamples = existing?.samples?.split(',')?.mapNotNull(String::toLongOrNull) ?: emptyList()
            // Only the newest maxEtaCount values survive. With a limit of 5, 3 stored plus 4 new
            // keeps the last 5.
            val combined = (existingSamples + samples).takeLast(maxEtaCount)
            updates.add(AvgStopCacheEntity(
                routeNumber = route.routeNumber,
                company = route.company.name,
                bound = route.bound,
                fromSeq = fromSeq,
                toSeq = fromSeq + 1,
                samples = combined.joinToString(","),
                lastLearnMs = now
            ))
        }

        if (updates.isNotEmpty()) {
            database.avgStopCacheDao().insertAll(updates)
        }
    }

    suspend fun syncDataPackNow(invoker: () -> Unit) {
        // Run the sync once, force it
        DataPackSync.syncOnce(force = true) { reset() }

        // Reset the in-memory state on the IO dispatcher
        withContext(Dispatchers.IO) {
            reset()
            // Clearing the flag makes the next ensureJointIndex rebuild the index from fresh
            // routes.
            loaded = false
        }

        invoker()
    }

    suspend fun ensureJointIndex() {
        if (loaded) return
        // The flag is checked again under the lock, so only one caller builds the index. Later
        // callers return before locking at all.
        etaMutex.withLock {
            if (loaded) return

            val allRoutes = getAllRoutes()
            val routeMap = LinkedHashMap<String, MutableList<BusRoute>>()
            for (route in allRoutes) {
                val key = buildRouteKey(route.company, route.routeNumber, route.bound)
                routeMap.getOrPut(key) { mutableListOf() }.add(route)
            }
            // putAll merges into the current index. A key that is already present gets its list
            // replaced.
            jointRouteIndex.putAll(routeMap)
            loaded = true
        }
    }
}
