package com.welvonia.hkbuseasy.ui.favorites

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.LocationHelper
import com.welvonia.hkbuseasy.util.NetworkMonitor
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.model.BusCompany
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FavoritesViewModel : ViewModel() {

    private val repo = BusRepository(HKBusApp.instance.database)
    private val networkMonitor: NetworkMonitor = HKBusApp.instance.networkMonitor
    private val _uiState = MutableStateFlow(
        FavoritesUiState(
            emptyList(), emptyList(), true, false, emptyMap(), emptyMap(),
            emptySet(), emptyList(), emptyMap(), "inbox"
        )
    )
    val uiState: StateFlow<FavoritesUiState> = _uiState.asStateFlow()

    private val _clockTick = MutableStateFlow(System.currentTimeMillis())
    val clockTick: StateFlow<Long> = _clockTick.asStateFlow()

    private val stopCoordinates = mutableMapOf<String, Pair<Double, Double>>()
    private val _location = MutableStateFlow<Location?>(null)

    private val routeStopCache = ConcurrentHashMap<String, List<BusStop>>()
    private val concurrencyLimit = 2
    private val liveStopIndexCache = ConcurrentHashMap<String, Map<String, BusStop>>()

    private var clockJob: Job? = null
    private var loading = false
    private var initialized = false

    init {
        viewModelScope.launch {
            repo.database.favoriteDao().observeAll().collect { favs ->
                _uiState.update { it.copy(favorites = favs) }
            }
        }
        viewModelScope.launch {
            val locationHelper = LocationHelper
            locationHelper.startTracking()
            LocationHelper.locationFlow.collect { loc ->
                _location.value = loc
                updateStopDistances()
            }
        }
        viewModelScope.launch {
            var lastConnected: Boolean? = null
            networkMonitor.connected.collect { connected ->
                val wasConnected = lastConnected
                // The first emission only records the starting state, so being online at startup
                // does not start a refresh.
                if (lastConnected == null) {
                    lastConnected = connected
                } else {
                    lastConnected = connected
                    // Only a false-to-true transition refreshes ETAs, so repeated true emissions
                    // while connected never trigger a reload.
                    if (wasConnected == false && connected) {
                        refreshEtas()
                    }
                }
            }
        }
        viewModelScope.launch {
            repo.ensureFavoriteGroups()
        }
        viewModelScope.launch {
            repo.database.favoriteGroupDao().getAll().collect { groups ->
                _uiState.update { it.copy(groups = groups) }
            }
        }
        viewModelScope.launch {
            repo.database.favoriteDao().observeGroupCounts().collect { rows ->
                val m = rows.associate { it.groupId to it.count }
                _uiState.update { it.copy(groupCounts = m) }
            }
        }
        clockJob?.cancel()
        clockJob = viewModelScope.launch {
            // Keeps the clock moving so relative ETA times stay current
            while (true) {
                delay(1_000L)
                _clockTick.value = System.currentTimeMillis()
            }
        }
        viewModelScope.launch {
            // Any change to the auto-refresh setting moves the clock forward at once.
            SettingsManager(HKBusApp.instance).autoRefreshFlow.collect {
                _clockTick.value = System.currentTimeMillis()
            }
        }
        initialized = true
    }

    private val activeKeys = LinkedHashSet<String>()

    fun updateStopDistances() {
        // With no location fix yet, the previous distances stay as they are.
        val loc = _location.value ?: return
        val distances = mutableMapOf<String, Double>()
        for ((stopId, coords) in stopCoordinates) {
            distances[stopId] = BusRepository.haversineDistanceKm(
                loc.latitude, loc.longitude, coords.first, coords.second
            )
        }
        _uiState.update { it.copy(stopDistances = distances) }
    }

    fun refreshEtas() {
        // Bumping the tick first makes relative times recompute at once, without waiting for the
        // next one-second tick.
        _clockTick.value = System.currentTimeMillis()
        _uiState.update { it.copy(isRefreshing = true) }
        // This uses the favourites as they are at call time, and later changes wait for the next
        // refresh.
        val favs = _uiState.value.favorites
        loadEtasForFavorites(favs)
    }

    private fun loadEtasForFavorites(favs: List<FavoriteEntity>) {
        viewModelScope.launch {
            val etas = mutableMapOf<String, List<Any>>()
            for (fav in favs) {
                val company = BusCompany.fromCode(fav.company) ?: continue
                val stop = resolveLiveStop(toBusRoute(fav, company), fav) ?: continue
                // The key ends in "#seq" as well as the stop id, so a stop that appears twice on
                // one route keeps two separate ETA lists.
                etas["${fav.company}_${fav.routeNumber}_${fav.bound}_${fav.stopId}#${fav.seq}"] =
                    fetchStopEta(fav, stop)
            }
            // The whole map is replaced, so favourites skipped above (unknown company code or
            // unresolved stop) lose any earlier ETAs.
            _uiState.update { it.copy(etas = etas, isRefreshing = false) }
        }
    }

    fun setQuery(query: String) {
        _uiState.update { it.copy(selectedGroupId = query) }
    }

    fun toBusRoute(fav: FavoriteEntity, company: BusCompany): BusRoute {
        // If the custom-route check throws, the route is treated as a regular one.
        val isCustom = runCatching { repo.isCustomRoute(company, fav.routeNumber) }.getOrDefault(false)
        // Custom routes leave bound and service type out of the id, so every variant of one custom
        // route shares a single id.
        val routeId = if (isCustom) {
            "${fav.company}_${fav.routeNumber}_CUSTOM"
        } else {
            "${fav.company}_${fav.routeNumber}_${fav.bound}_${fav.serviceType}"
        }
        return BusRoute(
            routeId = routeId,
            routeNumber = fav.routeNumber,
            company = company,
            bound = fav.bound,
            serviceType = fav.serviceType,
            originTc = fav.originTc,
            originEn = fav.originEn,
            destTc = fav.destTc,
            destEn = fav.destEn,
            directionText = LangPrefs.localize(fav.destTc, fav.destSc, fav.destEn, fav.routeNumber)
        )
    }

    suspend fun fetchStopEta(fav: FavoriteEntity, stop: BusStop): List<Any> {
        val company = BusCompany.fromCode(fav.company) ?: return emptyList()
        val route = toBusRoute(fav, company)
        // A non-empty direction on the stop overrides the favourite's saved bound for the ETA
        // request.
        val stopWithDir = if (stop.dir.isNotEmpty()) route.copy(bound = stop.dir) else route
        return repo.getMergedStopEta(stopWithDir, stop) ?: emptyList()
    }

    suspend fun fetchRouteStops(fav: FavoriteEntity): List<BusStop> {
        val company = BusCompany.fromCode(fav.company) ?: return emptyList()
        val route = toBusRoute(fav, company)
        // Any failure loading the stops gives an empty list.
        return runCatching { repo.getRouteStops(route) }.getOrElse { emptyList() }
    }

    suspend fun fetchRouteSegSamples(fav: FavoriteEntity): Map<String, Pair<String, String>> {
        val company = BusCompany.fromCode(fav.company) ?: return emptyMap()
        val route = toBusRoute(fav, company)
        return runCatching { repo.getRouteSegSamples(route.routeNumber, route.company, route.bound) }.getOrElse { emptyMap() }
    }

    suspend fun buildLiveStopIndex(route: BusRoute): Map<String, BusStop> {
        val key = buildString {
            append(route.company.code)
            append("_")
            append(route.routeNumber)
            append("_")
            append(route.bound)
            append("_")
            append(route.serviceType)
        }
        liveStopIndexCache[key]?.let { return it }
        val stops = runCatching { repo.getRouteStops(route) }.getOrElse { emptyList() }
        // Keys use the same "stopId#seq" form as the favourite, so the exact lookup in
        // resolveLiveStop can match them.
        val index = stops.associateBy { "${it.stopId}#${it.seq}" }
        // An empty result is not cached, so a failed or empty stop fetch is retried on the next
        // lookup instead of being stuck.
        if (index.isNotEmpty()) {
            liveStopIndexCache[key] = index
        }
        return index
    }

    suspend fun resolveLiveStop(route: BusRoute, fav: FavoriteEntity): BusStop? {
        // A failed index build yields null, and the caller then skips this favourite.
        val index = runCatching { buildLiveStopIndex(route) }.getOrNull() ?: return null
        val exact = index["${fav.stopId}#${fav.seq}"]
        if (exact != null) return exact
        // Fall back to a stop-id match only when all candidates share one direction
        val candidates = index.values.filter { it.stopId == fav.stopId }
        val dirs = candidates.map { it.dir }.distinct()
        // An empty candidate list gives zero directions, and a stop id served in both directions
        // is ambiguous, so both return null.
        return if (dirs.size == 1) candidates.firstOrNull() else null
    }

}
