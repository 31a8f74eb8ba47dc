package com.welvonia.hkbuseasy.ui.route

import android.location.Location
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.fare.FareRepository
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.data.repository.TimetableRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.LocationHelper
import com.welvonia.hkbuseasy.util.RouteProjector
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.util.TravelTimeEngine
import com.welvonia.hkbuseta.model.BusCompany
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * State and work of the route detail screen: the stops of one route direction with their ETAs,
 * favourites, alight targets, the two-stop journey time, fare reveal and the live position on the
 * route. Its pieces stand in the RouteDetailViewModel*.kt files and the *Action.kt callbacks.
 */
class RouteDetailViewModel : ViewModel() {
    enum class GpsMode { TRACKING, DEAD_RECKONING, LOST }

    val repository = BusRepository(HKBusApp.instance.database)
    val timetableRepository = TimetableRepository(HKBusApp.instance.database)
    val settingsManager = SettingsManager(HKBusApp.instance)

    @PublishedApi
    internal val _uiState = MutableStateFlow(RouteDetailUiState())
    val uiState: MutableStateFlow<RouteDetailUiState> get() = _uiState

    /** When the ETAs on screen were fetched (ms), 0 before the first fetch. */
    private val _lastUpdated = MutableStateFlow(0L)
    val lastUpdated: StateFlow<Long> = _lastUpdated

    internal val _clockNow = MutableStateFlow(System.currentTimeMillis())
    val clockNow: StateFlow<Long> = _clockNow

    // ETA fetching (RouteDetailViewModelLoadAllEtas2)
    val MIN_MS_BETWEEN_FETCHES = 5_000L
    val EMPTY_STREAK_TO_CLEAR = 3
    var lastFetchMs = 0L
    var lastFetchRouteKey: String? = null
    val emptyStreak = ConcurrentHashMap<String, Int>()
    var learnedFacts: Map<Int, List<Long>> = emptyMap()
    var fareRevealJob: Job? = null

    // Live position on the route (LocationCollector, LoadStopsCoroutine)
    var gpsMode = GpsMode.TRACKING
    var lastGpsFix: Location? = null
    var lastGpsFixTimeMs = 0L
    var trackedDistanceMeters = 0.0
    var isOffRoute = false
    var drDistanceMeters = 0.0
    var lastSpeedMps = 0.0
    var isDwelling = false
    var dwellCount = 0
    var lastSnapDistanceMeters = 0.0
    var lastPassedSeq = 999
    var isDrActive = false
    var lastRawLocation: Location? = null
    var approachingStop: BusStop? = null
    var arrivedStop: BusStop? = null
    var departedStop: BusStop? = null
    var routeProjector: RouteProjector? = null
    var lastAlong = 0.0
    var lastFixTime = 0L
    var currentSpeed = 0.0
    var hasProjection = false
    var routeSnapshot: RouteProjector.Projection? = null
    var drAnchorPosition: Pair<Double, Double>? = null
    var drAnchorTime: Long? = null
    var drEstimate: Pair<Double, Double>? = null
    var segmentTracker: SegmentTracker? = null
    var segmentTrackerKey: String? = null
    var segmentTrackerStartMs = 0L

    private var loadJob: Job? = null
    private var etaJob: Job? = null
    /** Bumped whenever the shown stops change; an ETA loop of an older generation stops. */
    private var etaGeneration = 0

    init {
        viewModelScope.launch { startClockTicker() }
        viewModelScope.launch { LocationHelper.locations.collect(LocationCollector(this@RouteDetailViewModel)) }
    }

    /** Opens the route direction the screen was given; bound may be a letter or a word. */
    fun initializeRoute(routeNo: String, companyCode: String, bound: String, serviceType: String,
                        latitude: Double, longitude: Double, gmbRouteId: String) {
        selectRouteFromDirection(this, routeNo, companyCode, serviceType, latitude, longitude, gmbRouteId,
            mutableStateOf(bound))
    }

    fun checkTimetable(companyCode: String, routeNumber: String, bound: String, gmbRouteId: String) {
        viewModelScope.launch {
            runCatching { TimetableCheck(this@RouteDetailViewModel, companyCode, routeNumber, bound, gmbRouteId).run() }
                .onFailure { Log.w("ROUTE_DETAIL", "timetable check failed: ${it.message}") }
        }
    }

    /** Loads the stops of route, then its ETAs; the alight marks follow the stored targets. */
    fun selectRoute(route: BusRoute) {
        loadJob?.cancel()
        etaJob?.cancel()
        etaGeneration++
        loadJob = viewModelScope.launch { LoadStopsCoroutine(route, this@RouteDetailViewModel).run(this) }
    }

    fun openRoute(route: BusRoute) = selectRoute(route)

    /** Clears what belongs to the shown direction before another one opens. */
    fun prepareSwap() {
        etaJob?.cancel()
        etaGeneration++
        emptyStreak.clear()
        lastFetchMs = 0L
        _uiState.update {
            it.copy(stops = emptyList(), stopsWithEta = emptyMap(), nearestStopId = null, etaLoadComplete = false,
                travelStartId = null, travelEndId = null, travelResult = null, fareRevealedKey = null,
                errorRes = null, errorDetail = null)
        }
    }

    /** The direction switch: opens the other bound of the shown route, unless it is learned to have no stops. */
    fun swapDirection(latitude: Double, longitude: Double) {
        val route = _uiState.value.route ?: return
        // Custom routes have one direction only.
        if (route.routeId.endsWith("_CUSTOM")) return
        val reverse = reverseDirection(route.direction)
        if (reverse == route.direction) return
        prepareSwap()
        val swapped = route.copy(
            routeId = "${route.company.code}_${route.routeNumber}_${reverse}_${route.serviceType}",
            bound = reverse,
        )
        viewModelScope.launch {
            // Blocked when the reverse direction has been seen empty twice while this one has not.
            val emptyDirs = repository.ensureEmptyDirCache()
            if ((emptyDirs[swapped.routeId]?.count ?: 0) >= 2 && (emptyDirs[route.routeId]?.count ?: 0) < 2) {
                Log.d("ROUTE_DETAIL", "swap blocked: ${swapped.routeId} has no stops (learned)")
                return@launch
            }
            _uiState.update { it.copy(isRefreshing = true, userLat = latitude, userLng = longitude) }
            openRoute(swapped)
        }
    }

    /** Retry and refresh: the shown route is loaded again from this position. */
    fun updateUserLocation(latitude: Double, longitude: Double) {
        val route = _uiState.value.route ?: return
        _uiState.update {
            it.copy(userLat = latitude, userLng = longitude, isLoading = it.stops.isEmpty(), errorRes = null,
                errorDetail = null, isRefreshing = true)
        }
        selectRoute(route)
    }

    /** A new position: ETAs are fetched again. */
    fun updateLocation(latitude: Double, longitude: Double) {
        _uiState.update { it.copy(userLat = latitude, userLng = longitude) }
        val state = _uiState.value
        val route = state.route ?: return
        if (state.stops.isNotEmpty()) {
            etaJob?.cancel()
            etaJob = viewModelScope.launch { refreshEtas(route, state.stops) }
        }
    }

    /** Fetches the ETAs now; the screen calls it again when the clock mode changes. */
    fun refreshEtas(clockMode: Boolean, latitude: Double, longitude: Double) {
        updateLocation(latitude.takeIf { it != 0.0 } ?: _uiState.value.userLat,
            longitude.takeIf { it != 0.0 } ?: _uiState.value.userLng)
    }

    /** Fetches the ETAs of stops (again every ETA_REFRESH_MS while auto refresh is on). */
    suspend fun refreshEtas(route: BusRoute, stops: List<BusStop>) = coroutineScope {
        val generation = ++etaGeneration
        if (route.company == BusCompany.KMB || route.company == BusCompany.CTB) {
            val joint = runCatching { repository.findJointPartner(route) }.getOrNull() != null
            _uiState.update { it.copy(isJointRoute = joint) }
        }
        do {
            runCatching { RouteDetailViewModelLoadAllEtas2(this@RouteDetailViewModel, stops, route).invoke(this) }
                .onFailure { Log.w("ROUTE_ETA", "ETA load failed: ${it.message}") }
            _lastUpdated.value = System.currentTimeMillis()
            _uiState.update { it.copy(isRefreshing = false) }
            _uiState.value.travelEndId?.let { loadTravel(it, forceReload = true) }
            if (!settingsManager.autoRefreshFlow.first()) break
            delay(ETA_REFRESH_MS)
        } while (isActive && generation == etaGeneration)
    }

    /** ETAs of one stop key again (a GPS fix on the travel segment). */
    fun refreshStopEta(stopKey: String, fireDetectors: Boolean) {
        val state = _uiState.value
        val route = state.route ?: return
        val stop = state.stops.firstOrNull { "${it.stopId}#${it.seq}" == stopKey } ?: return
        viewModelScope.launch {
            val etas = runCatching { repository.fetchEtasForStops(route, listOf(stop))[stopKey] }.getOrNull() ?: return@launch
            if (etas.isNotEmpty()) _uiState.update { it.copy(stopsWithEta = it.stopsWithEta + (stopKey to etas.take(3))) }
            if (fireDetectors) Log.d("ROUTE_DETAIL", "stop ETA refreshed for $stopKey")
        }
    }

    /** Timetable presence and, once per route, the live position line; the stops are already on screen. */
    suspend fun loadStopsDetail(route: BusRoute, stops: List<BusStop>) {
        checkTimetable(route.company.code, route.routeNumber, route.bound, route.gmbRouteId)
        buildProjector(route, stops)
    }

    fun recordRouteView(company: String, routeNumber: String, bound: String) {
        Log.d("ROUTE_DETAIL", "view $company $routeNumber $bound")
    }

    /** Section fare by stop seq: the route's fare list in stop order. */
    fun buildFaresBySeq(route: BusRoute, stops: List<BusStop>): Map<Int, String?> {
        val fares = FareRepository.findFares(FareRepository.fares, route.company.code, route.routeNumber, route.bound,
            route.serviceType, FareRepository.gmbRouteNumber(route)) ?: return emptyMap()
        return stops.sortedBy { it.seq }.mapIndexed { index, stop -> stop.seq to fares.getOrNull(index) }.toMap()
    }

    fun setTravelStart(key: String) {
        _uiState.update { it.copy(travelStartId = key, travelResult = null) }
        _uiState.value.travelEndId?.let { loadTravel(it, forceReload = true) }
    }

    fun setTravelEnd(key: String) = updateTravelEnd(key, false)

    fun updateTravelEnd(key: String, forceReload: Boolean) {
        _uiState.update { it.copy(travelEndId = key, travelResult = null) }
        loadTravel(key, forceReload)
    }

    fun clearTravel() {
        _uiState.update { it.copy(travelStartId = null, travelEndId = null, travelResult = null) }
    }

    /** Journey time from the travel start to endKey, from the live ETAs and the learned samples. */
    fun loadTravel(endKey: String, forceReload: Boolean) {
        val state = _uiState.value
        if (!forceReload && state.travelResult != null && state.travelEndId == endKey) return
        val stops = state.stops
        val from = stops.indexOfFirst { "${it.stopId}#${it.seq}" == state.travelStartId }
        val to = stops.indexOfFirst { "${it.stopId}#${it.seq}" == endKey }
        if (from < 0 || to < 0 || from == to) {
            _uiState.update { it.copy(travelResult = null) }
            return
        }
        val lo = minOf(from, to)
        val hi = maxOf(from, to)
        val now = System.currentTimeMillis()
        val chain = TravelTimeEngine.buildTravelChain(stops, state.stopsWithEta, learnedFacts, lo, hi, null)
        val seconds = chain?.totalMs?.div(1000L)
            ?: (lo until hi).sumOf { TravelTimeEngine.estimateLegSeconds(stops, it, learnedFacts) }
        val firstEta = state.stopsWithEta["${stops[lo].stopId}#${stops[lo].seq}"]
            ?.filter { it.etaEpochMillis > now }?.minOfOrNull { it.etaEpochMillis }
        val result = TravelResult(
            startStop = stops[lo],
            endStop = stops[hi],
            travelMinutes = ((seconds + 59L) / 60L).toInt(),
            travelSeconds = seconds.toInt(),
            stopCount = hi - lo,
            nextBusWaitMinutes = firstEta?.let { ((it - now + 59_999L) / 60_000L).toInt() } ?: -1,
            isEstimate = chain == null || chain.hadGap || chain.hadClamp,
            arrivalEpochMs = chain?.arrivalAt?.lastOrNull(),
        )
        _uiState.update { it.copy(travelResult = result) }
    }

    /** Makes stop the route's alight target and starts the tracking service; then onSet runs. */
    fun setAlightReminder(stop: BusStop, onSet: () -> Unit = {}) {
        val route = _uiState.value.route ?: return
        viewModelScope.launch {
            toggleAlight(false, route, stop, "${stop.stopId}#${stop.seq}")
            onSet()
        }
    }

    fun removeAlightReminder(stop: BusStop) {
        val route = _uiState.value.route ?: return
        viewModelScope.launch { toggleAlight(true, route, stop, "${stop.stopId}#${stop.seq}") }
    }

    /** Projects the last fix onto the route line. */
    fun updateProjection() {
        val state = _uiState.value
        if (state.userLat == 0.0 && state.userLng == 0.0) return
        val pos = routeProjector?.project(state.userLat, state.userLng) ?: return
        routeSnapshot = pos
        isOffRoute = pos.distanceFromRoute >= 200.0
        lastSnapDistanceMeters = pos.distanceFromRoute
        if (!isOffRoute) {
            lastAlong = pos.alongMeters
            hasProjection = true
        }
    }

    /** Dead reckoning runs only from an anchor; a real fix clears the anchor. */
    fun updateDrState() {
        isDrActive = drAnchorPosition != null && drAnchorTime != null
        if (!isDrActive) {
            drEstimate = null
            gpsMode = GpsMode.TRACKING
        }
    }

    companion object {
        const val ETA_REFRESH_MS = 30_000L
    }
}
