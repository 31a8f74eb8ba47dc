package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class BusRepository(
    private val database: AppDatabase,
    private val kmbApi: KmbApiService,
    private val ctbApi: CtbApiService,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService,
    private val gmbApi: GmbApiService,
    private val settings: SettingsManager
) {
	companion object {
		private val kRouteNumbers = listOf(
			"506", "K12", "K14", "K17", "K18", "K51",
			"K51A", "K52", "K52A", "K52P", "K53", "K53S",
			"K54", "K54A", "K58", "K65", "K65A", "K66",
			"K68", "K73", "K74", "K75A", "K75P", "K75S",
			"K76", "K76S"
		)

		private val specialRouteIds = setOf("K12", "K14", "K17", "K18")

		/**
		 * Great-circle distance in km on a sphere of radius 6371 km; multiply by 1000 for metres.
		 */
		fun haversineDistanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
			val R = 6371.0
			val dLat = Math.toRadians(lat2 - lat1)
			val dLon = Math.toRadians(lon2 - lon1)
			val a = sin(dLat / 2) * sin(dLat / 2) +
					cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
					sin(dLon / 2) * sin(dLon / 2)
			val c = 2 * atan2(sqrt(a), sqrt(1 - a))
			return R * c
		}
	}

	private var routeCache: Map<String, BusRoute>? = null
	private var etaCache = mutableMapOf<String, Pair<Long, List<EtaEntry>>>()
	private val etaMutex = Mutex()

	private val ctbMutex = Mutex()

	// ============================================
	// Joint ETA
	// ============================================

	/**
	 * Computes up to three ETAs per active stop of a joint KMB/CTB route, keyed by "stopId#seq".
	 *
	 * KMB and CTB stops are paired from the joint-stops table when available, otherwise by a
	 * minimum-cost alignment of the two stop lists.
	 */
	suspend fun computeJointEtas(
		kmbRoute: BusRoute,
		ctbRoute: BusRoute,
		activeStops: List<BusStop>
	): Map<String, List<EtaEntry>> {
		val TAG = "JOINT_ETA"
		var pairedCtbRoute = ctbRoute // may be rewritten by the CTB bound fix

		// A failed stop fetch is treated like an empty stop list rather than aborting the whole
		// computation.
		val kmbStops = runCatching { getRouteStops(kmbRoute) }.getOrNull() ?: emptyList()
		var ctbStops = runCatching { getRouteStops(ctbRoute) }.getOrNull() ?: emptyList()

		if (kmbStops.isEmpty() || ctbStops.isEmpty()) {
			android.util.Log.w(TAG, "computeJointEtas: one side has no stops! kmb=${kmbStops.size} ctb=${ctbStops.size}")
		}

		// CTB-STOPS-FALLBACK: when the CTB side has no stops, synthesize them from the
		// seeded joint-stops table (sibling stop id and seq only).
		if (ctbStops.isEmpty()) {
			ensureJointSeed()
			val jointStops = database.jointStopDao()
				.findByRouteStop(kmbRoute.routeNumber, kmbRoute.bound)
			val synthesized = jointStops
				.filter { it.siblingStopId.isNotEmpty() }
				.map { stop ->
					BusStop(
						stop.siblingStopId,
						"",                              // no name
						"", "",
						0.0, 0.0,                        // no coords
						stop.siblingSeq,
						rawStopId = stop.siblingStopId
					)
				}
				.distinctBy { "${it.stopId}#${it.seq}" }
			ctbStops = synthesized
			android.util.Log.w(TAG, "CTB-stops-fallback: synthesized ${ctbStops.size} CTB stops from ${jointStops.size} DB seed rows")
		}

		val kmbSorted = kmbStops.sortedBy { it.seq }
		val ctbSorted = ctbStops.sortedBy { it.seq }

		val kmbToCtb = mutableMapOf<String, BusStop>()
		val ctbToKmb = mutableMapOf<String, BusStop>()

		// Try the joint-stops table first; otherwise align the two stop lists below.
		ensureJointSeed()
		val dbHit = tryLoadJointFromDb(kmbRoute, kmbStops, ctbStops, kmbToCtb, ctbToKmb)
		if (dbHit) {
			// Use the sibling bound stored in the seed rows when it differs from the CTB route's bound.
			val siblingEntity = database.jointStopDao()
				.findByRouteStop(kmbRoute.routeNumber, kmbRoute.bound).firstOrNull()
			val siblingBound = siblingEntity?.siblingBound?.takeIf { it.isNotEmpty() }
			// The bound is only overridden when the seed row stores a non-empty value that
			// differs.
			if (siblingBound != null && siblingBound != ctbRoute.bound) {
				android.util.Log.d(TAG, "CTB-bound-fix: ${ctbRoute.bound} → $siblingBound (route=${kmbRoute.routeNumber})")
				pairedCtbRoute = ctbRoute.copy(bound = siblingBound)
			}
		} else if (kmbSorted.isNotEmpty() && ctbSorted.isNotEmpty()) {
			// Needleman-Wunsch global alignment of the two stop lists:
			//   gap penalty:    450m per skipped stop
			//   substitution:   haversine distance in metres
			// Complexity: O(|KMB| × |CTB|).
			val GAP_PENALTY = 450.0
			val m = kmbSorted.size
			val n = ctbSorted.size
			// Every cell except [0][0] is overwritten before it is read; the large start value
			// leaves headroom so adding penalties cannot overflow to infinity.
			val cost = Array(m + 1) { DoubleArray(n + 1) { Double.MAX_VALUE / 4 } }
			val dir = Array(m + 1) { CharArray(n + 1) { ' ' } }
			cost[0][0] = 0.0
			for (i in 1..m) { cost[i][0] = cost[i - 1][0] + GAP_PENALTY; dir[i][0] = 'U' }
			for (j in 1..n) { cost[0][j] = cost[0][j - 1] + GAP_PENALTY; dir[0][j] = 'L' }
			for (i in 1..m) {
				val kmb = kmbSorted[i - 1]
				for (j in 1..n) {
					val ctb = ctbSorted[j - 1]
					// Pairing two stops 300 m apart costs 300, while skipping both costs 2 × 450 =
					// 900, so a diagonal pair wins only when the stops are under about 900 m
					// apart.
					val dist = haversineDistanceKm(kmb.lat, kmb.lng, ctb.lat, ctb.lng) * 1000.0
					val dCost = cost[i - 1][j - 1] + dist
					val uCost = cost[i - 1][j] + GAP_PENALTY
					val lCost = cost[i][j - 1] + GAP_PENALTY
					val best = minOf(dCost, uCost, lCost)
					cost[i][j] = best
					// Ties prefer a pairing, then a KMB gap, so equal-cost alignments trace back
					// the same way every time.
					dir[i][j] = when {
						best == dCost -> 'D'
						best == uCost -> 'U'
						else -> 'L'
					}
				}
			}
			// Reconstruct alignment from (m, n) back to (0, 0)
			var i = m; var j = n
			var paired = 0; var gapKmb = 0; var gapCtb = 0
			// Row 0 holds only 'L' and column 0 only 'U', so the traceback always reaches (0, 0)
			// without indexing below zero.
			while (i > 0 || j > 0) {
				when (dir[i][j]) {
					'D' -> {
						val kmb = kmbSorted[i - 1]
						val ctb = ctbSorted[j - 1]
						// Keys carry the seq as well as the stop ID, so a stop visited twice on a
						// loop gets two separate pairings.
						kmbToCtb["${kmb.stopId}#${kmb.seq}"] = ctb
						ctbToKmb["${ctb.stopId}#${ctb.seq}"] = kmb
						paired++
						i--; j--
					}
					'U' -> {
						val kmb = kmbSorted[i - 1]
						android.util.Log.d(TAG, "GAP-KMB seq=${kmb.seq} ${kmb.name}")
						gapKmb++
						i--
					}
					else -> {
						val ctb = ctbSorted[j - 1]
						android.util.Log.d(TAG, "GAP-CTB seq=${ctb.seq} ${ctb.name}")
						gapCtb++
						j--
					}
				}
			}
			android.util.Log.d(TAG, "PAIRING(NW): kmb=$m ctb=$n → $paired paired (gaps: KMB=$gapKmb CTB=$gapCtb) cost=${String.format("%.0f", cost[m][n])}m")
		} else {
			android.util.Log.w(TAG, "PAIRING(NW): skipped, empty side kmb=${kmbSorted.size} ctb=${ctbSorted.size}")
		}

		// ── CIRCULAR detection ──────────────────────────────────────────
		// KMB stop IDs that appear more than once mark a circular route.
		val kmbIdCounts = kmbStops.groupingBy { it.stopId }.eachCount()
		// IDs seen more than once; an empty set means the circular handling below changes nothing.
		val kmbDupIds = kmbIdCounts.filterValues { it > 1 }.keys
		// CTB stop IDs paired with KMB stops whose IDs are repeated.
		val circularCtbIds = kmbToCtb.entries
			.filter { kmbDupIds.contains(it.key.substringBefore('#')) }
			.map { it.value.stopId }.toSet()
		if (circularCtbIds.isNotEmpty()) {
			android.util.Log.d(TAG, "CIRCULAR-CTB-IDS: $circularCtbIds (kmbDupIds=$kmbDupIds)")
		}

		// === COMPUTE ETAs IN PARALLEL ===
		val result = mutableMapOf<String, List<EtaEntry>>()
		coroutineScope {
			val jobs = activeStops.map { kmbStop ->
				async {
					val kmbKey = "${kmbStop.stopId}#${kmbStop.seq}"
					// Stops with no CTB partner yield null here and are filled by the fallback
					// loop below.
					val partnerCtb = kmbToCtb[kmbKey] ?: return@async null
					val kmbEtas = runCatching { getStopEta(kmbRoute, kmbStop.stopId, kmbStop.seq) }
						.getOrNull()?.take(3) ?: emptyList()
					// CTB stops on a circular loop are not fetched separately
					val ctbEtas = if (circularCtbIds.contains(partnerCtb.stopId)) emptyList()
					else runCatching { getStopEta(pairedCtbRoute, partnerCtb.stopId, partnerCtb.seq) }
						.getOrNull()?.take(3) ?: emptyList()
					// Each side is capped at three before merging and the merged list is capped
					// again, so each entry holds at most three ETAs.
					kmbKey to deduplicateEtas(kmbEtas + ctbEtas).take(3)
				}
			}
			jobs.awaitAll().filterNotNull().forEach { (key, etas) -> result[key] = etas }
		}
		// Fill stops the parallel pass left out: query the owning route and the other
		// route at the same stop, then merge.
		var fallbackCount = 0
		activeStops.forEach { stop ->
			val key = "${stop.stopId}#${stop.seq}"
			if (result.containsKey(key)) return@forEach
			// The owner is decided by stop ID alone; any ID absent from the KMB list is queried as
			// CTB first.
			val ownerIsKmb = kmbStops.any { it.stopId == stop.stopId }
			fallbackCount++
			val owningRoute = if (ownerIsKmb) kmbRoute else ctbRoute
			val ownerEtas = runCatching { getStopEta(owningRoute, stop.stopId, stop.seq) }
				.getOrNull()?.take(3) ?: emptyList()
			val otherRoute = if (ownerIsKmb) ctbRoute else kmbRoute
			val otherEtas = runCatching { getStopEta(otherRoute, stop.stopId, stop.seq) }
				.getOrNull()?.take(3) ?: emptyList()
			// Deduplication runs only when both sides returned ETAs; otherwise the non-empty side
			// is used as fetched.
			val merged = when {
				ownerEtas.isEmpty() && otherEtas.isEmpty() -> emptyList()
				ownerEtas.isEmpty() -> otherEtas
				otherEtas.isEmpty() -> ownerEtas
				else -> deduplicateEtas(ownerEtas + otherEtas).take(3)
			}
			result[key] = merged
			// Only the first three fallback stops are logged in detail, which bounds log volume on
			// long routes.
			if (fallbackCount <= 3) {
				val described = merged.map { "${it.company}:${it.etaMinutes}" }
				android.util.Log.d(TAG, "FALLBACK stop=${stop.stopId} name=${stop.name} ownerKMB=$ownerIsKmb ownerRaw=${ownerEtas.size} otherRaw=${otherEtas.size} → $described")
			}
		}
		if (fallbackCount > 0) {
			android.util.Log.w(TAG, "$fallbackCount stops used FALLBACK (no sibling match in computeJointEtas)")
		}
		// Monotonic correction is disabled.
		android.util.Log.d(TAG, "computeJointEtas DONE: ${result.size} entries, 0 monotonic corrections (disabled)")
		return result
	}

}
