/*
 * Turns saved alight targets, per-route stop lists and ETA snapshots, and the user's location into
 * a per-target countdown in minutes, published as travelRemainingMap in uiState. Database,
 * network, location and settings flows started in init feed the state, and refresh launches the
 * loaders. recalculateEtas finds the alight stop and the user's stop on each route, then stores a
 * target arrival time and a minimum travel time in maps keyed by targetKey. A one-second clock
 * loop passes those maps through updateEtaEstimates, which holds back or smooths the shown
 * minutes. Route-level maps share the "company_route_bound" key, which is also the prefix of
 * targetKey.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.AlightBoardLock
import com.welvonia.hkbuseasy.util.LocationHelper
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.util.TravelTimeEngine
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class AlightViewModel : ViewModel() {

  internal val repository = BusRepository(HKBusApp.instance.database)

  internal val networkMonitor = HKBusApp.instance.networkMonitor

  internal val mutableUiState = MutableStateFlow(
    AlightUiState(emptyList(), emptyList(), emptyMap(), true, false, emptyMap(), emptySet(), emptyMap())
  )
  val uiState: StateFlow<AlightUiState> = mutableUiState.asStateFlow()

  internal val mutableClock = MutableStateFlow(System.currentTimeMillis())
  val clock: StateFlow<Long> = mutableClock.asStateFlow()

  // Rate limiting: skip recalculation if user moved less than ~15m since last recalc.
  private var lastRecalcLat = 0.0
  private var lastRecalcLng = 0.0

  private val routeLoadJobs = ConcurrentHashMap<String, Job>()

  internal val maxEtaMisses = 2
  internal var cachedTargets: List<FavoriteEntity> = emptyList()

  internal val stopsByRouteKey = ConcurrentHashMap<String, List<BusStop>>()
  /**
   * Per route key, maps a stop seq to a list of ETA values; the fallback hop estimate reads the
   * entries for the hop's starting stop.
   */
  internal val seqEtaIndexByRouteKey = ConcurrentHashMap<String, Map<Int, List<Long>>>()
  /**
   * Per route key, maps "stopId#seq" to the ETA entries at that stop; Phase 1 of recalculateEtas
   * reads the alight stop's entry.
   */
  internal val routeEtaSnapshots = ConcurrentHashMap<String, Map<String, List<EtaEntry>>>()

  /**
   * Target arrival epoch millis per targetKey, written by recalculateEtas; a missing value makes
   * the countdown null.
   */
  private val etaMillisByKey = ConcurrentHashMap<String, Long>()
  /**
   * Minimum countdown in minutes per targetKey: 0.0 for a live alight-stop ETA, otherwise the
   * straight-line ride time at busSpeedKmh.
   */
  private val travelMinutesByKey = ConcurrentHashMap<String, Double>()

  // Last snapped user stop seq per route key.
  internal val lastStopIndexMap = ConcurrentHashMap<String, Int>()

  // Stability state for board-stop countdown (per target key)
  private val displayMinutesByKey = ConcurrentHashMap<String, Int>()
  private val lastUpdateByKey = ConcurrentHashMap<String, Long>()
  private val smoothedMinutesByKey = ConcurrentHashMap<String, Double>()

  // Whether route ETA data was available for a target.
  private val liveFlagByKey = ConcurrentHashMap<String, Boolean>()
  private val holdStartByKey = ConcurrentHashMap<String, Long>()

  var userLat = 0.0
  var userLng = 0.0
  /**
   * Set true only when the last recalculation gave every target an estimate; it turns on the 15 m
   * skip in recalculateEtas.
   */
  internal var etaPending = false
  private var clockJob: Job? = null

  internal var initialized = false

  /**
   * Bus speed used for straight-line reach times: 79 km/h is about 1.317 km per minute.
   */
  private val busSpeedKmh = 79.0

  private val etaStabilityMs = 20000L
  /**
   * Compared against seconds in updateEtaEstimates, so any remaining time under 15 seconds shows
   * as 0.
   */
  private val nearMinutes = 15.0
  /**
   * Used as seconds when clamping: a new value may rise at most 60 s and fall at most 120 s from
   * the previous smoothed value.
   */
  private val maxDriftUpMinutes = 60.0
  private val maxDriftDownMinutes = 120.0
  private val holdMs = 8000L

  /**
   * Snap window around the last snapped seq: up to 2 stops back and 5 stops forward.
   */
  private val backtrackSteps = 2
  private val forwardSteps = 5

  init {
    viewModelScope.launch {
      repository.database.favoriteDao().observeAll().collect(AlightFavoritesCollector(this@AlightViewModel))
    }

    viewModelScope.launch {
      // Each emission of the alight target table replaces alightTargets and then refreshes, so new
      // targets start loading at once.
      repository.database.alightTargetDao().getAll().collect { targets ->
        mutableUiState.update { it.copy(alightTargets = targets) }
        refresh()
      }
    }

    // Network connectivity observer.
    viewModelScope.launch {
      networkMonitor.connected.collect(AlightLoadingCollector(Ref.ObjectRef(), this@AlightViewModel))
    }

    // Initial location — async, will trigger recalculateEtas via location flow.
    viewModelScope.launch {
      LocationHelper.requestLocation()
      LocationHelper.locations.collect(AlightLocationCollector(this@AlightViewModel))
    }

    // Start a lightweight UI clock to keep countdowns moving.
    clockJob?.cancel()
    // Runs until viewModelScope is cancelled: each second it publishes the clock and recomputes
    // the countdowns from the stored maps, with no network work.
    clockJob = viewModelScope.launch {
      while (true) {
        val now = System.currentTimeMillis()
        mutableClock.value = now
        updateEtaEstimates(now)
        delay(1_000L)
      }
    }

    // Observe auto-refresh setting changes.
    viewModelScope.launch {
      SettingsManager(HKBusApp.instance).autoRefreshFlow.collect {
        refresh()
      }
    }

    // Set after all collectors are launched; recalculateEtas returns early while this is false and
    // etaPending is true.
    initialized = true
  }

  /**
   * Builds a new travelRemainingMap from etaMillisByKey and travelMinutesByKey. A target maps to
   * null when either value is missing or while its hold period runs; it is never left out.
   * Example: ETA 4 minutes away with a 6 minute floor gives 360 s, shown as 6.
   */
  fun updateEtaEstimates(now: Long) {
    val targets = mutableUiState.value.alightTargets
    if (targets.isEmpty()) return

    val byKey = HashMap<String, Int?>()

    for (target in targets) {
      val key = targetKey(target)
      val etaMs = etaMillisByKey[key]
      val travelMinutes = travelMinutesByKey[key]
      val live = liveFlagByKey[key] ?: false

      // Clearing every stability map here means that when estimates return, the target starts over
      // in the first-seen branch, including a new hold period.
      if (etaMs == null || travelMinutes == null) {
        byKey[key] = null
        displayMinutesByKey.remove(key)
        lastUpdateByKey.remove(key)
        smoothedMinutesByKey.remove(key)
        liveFlagByKey.remove(key)
        holdStartByKey.remove(key)
        continue
      }

      var remainingMinutes = ((etaMs - now) / 60000.0)
      if (remainingMinutes < 0) remainingMinutes = 0.0
      // The countdown never drops below the travel time to the stop.
      if (!(remainingMinutes > travelMinutes)) remainingMinutes = travelMinutes

      val remainingSeconds = remainingMinutes * 60.0
      // ceil means any partial minute counts as a whole one: 61 s shows as 2.
      val rawDisplayMinutes = if (remainingSeconds < nearMinutes) 0 else ceil(remainingSeconds / 60.0).toInt()

      val prevDisplayMinutes = displayMinutesByKey[key]
      val lastUpdate = lastUpdateByKey[key]
      val prevMinutes = smoothedMinutesByKey[key]

      val nextHops: Int = when {
        // First value for this key. Live targets show it at once; the rest must keep a value for
        // holdMs (8 s) before anything is shown.
        prevDisplayMinutes == null -> {
          if (live) {
            holdStartByKey.remove(key)
            displayMinutesByKey[key] = rawDisplayMinutes
            lastUpdateByKey[key] = now
            smoothedMinutesByKey[key] = remainingSeconds
            rawDisplayMinutes
          } else {
            val start = holdStartByKey[key] ?: run {
              holdStartByKey[key] = now
              now
            }
            // Hold back estimates without live data for a short while.
            if (now - start < holdMs) {
              byKey[key] = null
              continue
            }
            displayMinutesByKey[key] = rawDisplayMinutes
            lastUpdateByKey[key] = now
            smoothedMinutesByKey[key] = remainingSeconds
            rawDisplayMinutes
          }
        }
        // Within 20 s of the last change the shown value stays the same. The one exception is a
        // drop to 0 from a nonzero value, which goes to the else branch.
        lastUpdate != null && (now - lastUpdate) < etaStabilityMs && !(rawDisplayMinutes == 0 && prevDisplayMinutes != 0) -> prevDisplayMinutes
        else -> {
          val smoothed: Double = prevMinutes ?: remainingSeconds
          // Drift is clamped except when the raw value just reached 0 from nonzero; then the raw
          // seconds pass through so 0 shows without delay.
          val allowDrift = rawDisplayMinutes != 0 || prevDisplayMinutes == 0
          // Example: previous smoothed 600 s and new 900 s clamp to 660 s, shown as 11; new 400 s
          // clamps to 480 s, shown as 8.
          val smoothedSeconds: Double = if (allowDrift) {
            remainingSeconds.coerceIn(
              smoothed - maxDriftDownMinutes,
              smoothed + maxDriftUpMinutes,
            )
          } else {
            remainingSeconds
          }
          val nextDisplay = if (smoothedSeconds < nearMinutes) 0 else ceil(smoothedSeconds / 60.0).toInt()
          displayMinutesByKey[key] = nextDisplay
          lastUpdateByKey[key] = now
          smoothedMinutesByKey[key] = smoothedSeconds
          nextDisplay
        }
      }
      byKey[key] = nextHops
    }

    mutableUiState.update { it.copy(travelRemainingMap = byKey) }
  }

  /**
   * For each target, finds the alight stop and the user's stop, then stores an arrival time from a
   * reachable live ETA at the alight stop, or else from now plus the summed hop times. The display
   * is then updated at once.
   */
  fun recalculateEtas() {
    val targets = mutableUiState.value.alightTargets
    if (targets.isEmpty()) return
    if (!initialized && etaPending) return
    // If we have ETA data and location has not moved significantly, skip.
    if (etaPending && lastRecalcLat != 0.0 && lastRecalcLng != 0.0) {
      val distKm = BusRepository.haversineDistanceKm(userLat, userLng, lastRecalcLat, lastRecalcLng)
      if (distKm < 0.015) return // ~15m threshold
    }
    lastRecalcLat = userLat
    lastRecalcLng = userLng

    // Route key -> sorted "stopId#seq" list of its targets, used by the board lock.
    val routeDirSeqs = targets.groupBy { "${it.company}_${it.routeNumber}_${it.bound}" }
      .mapValues { (_, list) -> list.map { "${it.stopId}#${it.seq}" }.sorted().joinToString(",") }

    // Starts true; any target left without an estimate sets it false, so etaPending stays true
    // only when all targets resolved.
    var hasAnyWaiting = true
    for (target in targets) {
      val routeKey = "${target.company}_${target.routeNumber}_${target.bound}"
      val stops = stopsByRouteKey[routeKey]
      val seqEtaIndex = seqEtaIndexByRouteKey[routeKey]
      val routeEtas = routeEtaSnapshots[routeKey]
      val key = targetKey(target)

      if (stops == null || seqEtaIndex == null) {
        etaMillisByKey.remove(key)
        travelMinutesByKey.remove(key)
        hasAnyWaiting = false
        continue
      }

      // 0.0/0.0 means no location fix yet, so no target can be estimated.
      if (userLat == 0.0 && userLng == 0.0) {
        etaMillisByKey.remove(key)
        travelMinutesByKey.remove(key)
        hasAnyWaiting = false
        continue
      }

      // Resolve alight stop using pre-baked lat/lng from entity.
      val candidates = stops.filter { it.stopId == target.stopId }
      // Alight stop resolution: first the stop with the same stopId nearest the saved coordinates,
      // then, if coordinates are set, the nearest stop within 250 m, and last the stop with the
      // same seq.
      val alightStop = candidates.minByOrNull { c ->
        BusRepository.haversineDistanceKm(target.lat, target.lng, c.lat, c.lng)
      } ?: (if (target.lat != 0.0 || target.lng != 0.0) {
        stops.minByOrNull { s ->
          BusRepository.haversineDistanceKm(target.lat, target.lng, s.lat, s.lng)
        }?.takeIf { BusRepository.haversineDistanceKm(target.lat, target.lng, it.lat, it.lng) < 0.25 }
      } else {
        null
      }) ?: stops.firstOrNull { it.seq == target.seq }
      if (alightStop == null) {
        hasAnyWaiting = false
        etaMillisByKey.remove(key)
        travelMinutesByKey.remove(key)
        liveFlagByKey.remove(key)
        continue
      }

      val alightSeq = alightStop.seq

      // Identity comparison finds the index of this exact object in stops.
      val alightIdx = stops.indexOfFirst { it === alightStop }

      // Record the current location for this route and read its locked focus seq.
      val dirIds = routeDirSeqs.getValue(routeKey)
      AlightBoardLock.updateLatLng(userLat, userLng, routeKey, dirIds)
      val focusSeq = AlightBoardLock.getFocusSeq(routeKey)

      // Only stops from the locked focus seq up to the alight seq count as user-stop candidates;
      // if the alight seq is below the focus seq the slice is empty and the target is cleared.
      val searchSlice = stops.filter { it.seq <= alightSeq && it.seq >= focusSeq }

      // Seed lock from the stop in the focus slice nearest to the locked location (if absent)
      if (focusSeq == 0) {
        val lockedLatLng = AlightBoardLock.getLatLng(routeKey)
        val userStopInit = lockedLatLng?.let { (lockLat, lockLng) ->
          searchSlice.minByOrNull { BusRepository.haversineDistanceKm(lockLat, lockLng, it.lat, it.lng) }
        }
        if (userStopInit != null) {
          AlightBoardLock.lockFocusSeq(userStopInit.seq, routeKey)
        }
      }

      val nearestStop = searchSlice.minByOrNull { BusRepository.haversineDistanceKm(userLat, userLng, it.lat, it.lng) }
      if (nearestStop == null) {
        etaMillisByKey.remove(key)
        travelMinutesByKey.remove(key)
        hasAnyWaiting = false
        continue
      }

      // Snap to the nearest stop, limited to a window around the last snapped seq.
      val lastSeq = lastStopIndexMap[routeKey]
      // Example: last seq 10 and slice seqs 8..20 give a window of 8..15. An empty window falls
      // back to the stop at the last seq, then to the nearest slice stop.
      val userStop = run {
        if (lastSeq != null) {
          val minS = searchSlice.minOfOrNull { it.seq } ?: 0
          val maxS = searchSlice.maxOfOrNull { it.seq } ?: Int.MAX_VALUE
          val minSeq = (lastSeq - backtrackSteps).coerceAtLeast(minS)
          val maxSeq = (lastSeq + forwardSteps).coerceAtMost(maxS)
          val filtered = searchSlice.filter { it.seq in minSeq..maxSeq }
          filtered.minByOrNull { BusRepository.haversineDistanceKm(userLat, userLng, it.lat, it.lng) }
            ?: stops.firstOrNull { it.seq == lastSeq }
            ?: nearestStop
        } else {
          nearestStop
        }
      }
      lastStopIndexMap[routeKey] = userStop.seq

      val userIdx = stops.indexOfFirst { it === userStop }
      if (userIdx < 0 || alightIdx < 0) {
        etaMillisByKey.remove(key)
        travelMinutesByKey.remove(key)
        hasAnyWaiting = false
        continue
      }

      // min/max let the fallback hop loop walk forward even when the user's stop comes after the
      // alight stop.
      val boardIdx = minOf(userIdx, alightIdx)
      val alightIdxDisplay = maxOf(userIdx, alightIdx)

      // Start-edge GPS context.
      val startEdgeGpsCtx = if (userIdx >= 0 && userIdx < stops.size - 1) {
        TravelTimeEngine.GpsContext(
          anchorIdx = userIdx,
          userLat = userLat,
          userLng = userLng,
        )
      } else {
        null
      }

      // Build travel chain.
      val travelChain = routeEtas?.let {
        TravelTimeEngine.buildTravelChain(
          stops, it, seqEtaIndex, userIdx, alightIdx, startEdgeGpsCtx,
        )
      }

      // Store live-flag.
      liveFlagByKey[key] = routeEtas != null

      // Without a travel chain, estimate each hop from distance and the hop's ETA entries.
      val travelMs: Long = if (travelChain != null) {
        travelChain.totalMs
      } else {
        var total = 0L
        var idx = boardIdx
        while (idx < alightIdxDisplay) {
          val hopEntries = seqEtaIndex[stops[idx].seq] ?: emptyList()
          val from = stops[idx]
          idx++
          val to = stops[idx]
          // Distance at 22 km/h plus 0.3 min, capped at 20 min.
          var hopMinutes = BusRepository.haversineDistanceKm(from.lat, from.lng, to.lat, to.lng) / 0.36666666666666664 + 0.3
          if (hopMinutes > 20.0) hopMinutes = 20.0
          total = TravelTimeEngine.pickArrivalEstimate(
            null, hopEntries, (hopMinutes * 60000.0).toLong() / 1000L, 1L, 1200L,
          ) * 1000L + total
        }
        total
      }

      // Phase 1: try live ETAs at the alight stop that the user can still reach.
      val alightEtaMillis: Long? = if (routeEtas != null && routeEtas.isNotEmpty()) {
        val nowGps = System.currentTimeMillis()
        // Earliest time the user could reach the alight stop at busSpeedKmh in a straight line; 2
        // km adds about 91 s.
        val userGpsMillis = nowGps + ((BusRepository.haversineDistanceKm(userLat, userLng, alightStop.lat, alightStop.lng) / (busSpeedKmh / 60.0)) * 60000.0).toLong()

        // Each entry becomes epoch millis: its epoch value if positive, otherwise now plus its
        // minutes. The first entry still in the future and not before the user's reach time wins.
        routeEtas["${alightStop.stopId}#$alightSeq"]
          ?.map { e ->
            when {
              e.etaEpochMillis > 0L -> e.etaEpochMillis
              else -> nowGps + (e.etaMinutes * 60000.0).toLong()
            }
          }
          ?.filter { it > nowGps && it >= userGpsMillis }
          ?.firstOrNull()
      } else null

      // A live alight-stop ETA uses a 0.0 floor, so the countdown follows that ETA alone.
      if (alightEtaMillis != null) {
        etaMillisByKey[key] = alightEtaMillis
        travelMinutesByKey[key] = 0.0
        liveFlagByKey[key] = true
        continue
      }

      // Multi-hop fallback: use the travel estimate when Phase 1 returned null AND userIdx != alightIdx.
      if (userIdx != alightIdx && travelMs > 0L) {
        val now = System.currentTimeMillis()
        etaMillisByKey[key] = now + travelMs.coerceAtLeast(0L)
        // Floor for the countdown: the straight-line ride to the alight stop at 79 km/h, in
        // minutes.
        travelMinutesByKey[key] = BusRepository.haversineDistanceKm(userLat, userLng, alightStop.lat, alightStop.lng) / (busSpeedKmh / 60.0)
        continue
      }

      // Reached when the user is at the alight stop or the hop sum is zero; the live flag still
      // records whether route ETAs existed.
      etaMillisByKey.remove(key)
      travelMinutesByKey.remove(key)
      liveFlagByKey[key] = routeEtas != null

      hasAnyWaiting = false
    }
    etaPending = hasAnyWaiting

    // Synchronous display update.
    val now = System.currentTimeMillis()
    updateEtaEstimates(now)
  }

  /**
   * Publishes the clock and current countdowns at once, then launches the loaders. With no targets
   * it only clears isLoading; otherwise it sets isLoading and starts ETA, direction and route-data
   * loading in separate coroutines.
   */
  fun refresh() {
    val now = System.currentTimeMillis()
    mutableClock.value = now
    updateEtaEstimates(now)

    viewModelScope.launch { refreshRoutes() }

    val targets = mutableUiState.value.alightTargets
    if (targets.isEmpty()) {
      mutableUiState.update { it.copy(isLoading = false) }
    } else {
      mutableUiState.update { it.copy(isLoading = true) }

      if (targets.isNotEmpty()) {
        viewModelScope.launch { loadEtasForAlightTargets(targets) }
      }
      if (targets.isNotEmpty()) {
        viewModelScope.launch { loadRouteDirections(targets) }
      }
      if (targets.isNotEmpty()) {
        viewModelScope.launch { ensureRouteDataLoaded(this@AlightViewModel, targets) }
      }
    }
  }

  /** Deletes the targets of one route direction. */
  fun cancelAlight(company: String, routeNumber: String, bound: String) {
    // The four-argument call passes this view model first, so it goes to the top-level
    // cancelAlight, not back to this member.
    viewModelScope.launch { cancelAlight(this@AlightViewModel, company, routeNumber, bound) }
  }

  companion object {
    @JvmStatic
    fun targetKey(target: AlightTargetEntity): String =
      "${target.company}_${target.routeNumber}_${target.bound}_${target.stopId}_${target.seq}"
  }

}
