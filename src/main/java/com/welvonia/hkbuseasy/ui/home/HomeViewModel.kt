package com.welvonia.hkbuseasy.ui.home

import android.location.Location
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.data.repository.PreloadProgress
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.worker.OfflineDataScheduler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    private val busRepository = BusRepository(HKBusApp.getInstance().database)
    private val settingsManager = SettingsManager(HKBusApp.getInstance())
    private val _uiState = MutableStateFlow(
        HomeUiState(
            true, null, emptyList(), emptyList(), 0.3f, 0.5f, false, false, null, null, null,
            false, false, false, null, NearbySortMode.BUS_NO, false, false, 0.0f, 0.0f
        )
    )
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()
    private val clockMillis = MutableStateFlow(System.currentTimeMillis())
    val clockFlow: StateFlow<Long> = clockMillis.asStateFlow()
    private var pendingRoutes: List<NearbyRoute>? = null
    private var lastRefreshMillis = 0L
    private var lastLocation: Location? = null
    private var hasInitialLocation = false
    // While set, every new location recalculates the distances of the shown routes
    private var sortEnabled = true
    private val favoriteRouteKeys = MutableStateFlow<Set<String>>(emptySet())
    private val sortMode = MutableStateFlow(NearbySortMode.BUS_NO)
    val sortModeFlow: StateFlow<NearbySortMode> = sortMode.asStateFlow()
    private val routeList = MutableStateFlow(emptyList<NearbyRoute>())
    val routeListFlow: StateFlow<List<NearbyRoute>> = routeList.asStateFlow()
    private val offlineReady = MutableStateFlow(false)
    val offlineReadyFlow: StateFlow<Boolean> = offlineReady.asStateFlow()
    private val companyCodes = MutableStateFlow(listOf("KMB", "CTB", "NLB", "MTR", "GMB"))
    val companyCodesFlow: StateFlow<List<String>> = companyCodes.asStateFlow()
    val offlineModeFlow: StateFlow<Set<String>> = SettingsManager.companiesStateFlow
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    private var nearbyJob: Job? = null
    private var clockJob: Job? = null
    private var periodicEtaJob: Job? = null
    private var preloadJob: Job? = null
    private var autoRefreshEnabled = false
    private var pendingFallbackRefresh = false
    private var locationLocked = false
    private var scaleFactor: Float? = null
    private var fallbackLocation: Location? = null
    private var isLoading = false

    init {
        viewModelScope.launch {
            settingsManager.liveDistanceUpdates.collect { enabled ->
                sortEnabled = enabled
            }
        }
        viewModelScope.launch {
            busRepository.database.favoriteRouteDao().observeAll().collect { favorites ->
                favoriteRouteKeys.value = favorites.map { it.key }.toSet()
                // Re-marks favorites and resorts the shown list on every change to the favorites
                // table.
                _uiState.update { it.copy(nearbyRoutes = sortNearbyWithFavorites(it.nearbyRoutes)) }
            }
        }
        startClockTicker()
        startPeriodicEtaRefresh()
        viewModelScope.launch {
            settingsManager.nearbyRadiusMeters.collect { meters ->
                _uiState.update { it.copy(radiusMeters = meters) }
            }
        }
        startGpsFallbackTimer()
        viewModelScope.launch {
            settingsManager.nearbySortMode.collect { mode ->
                sortMode.value = mode
                _uiState.update { it.copy(sortMode = mode, nearbyRoutes = sortNearbyWithFavorites(it.nearbyRoutes)) }
            }
        }
        viewModelScope.launch {
            settingsManager.textScale.collect { scale ->
                scaleFactor = scale
            }
        }
        viewModelScope.launch {
            val networkMonitor = HKBusApp.getInstance().networkMonitor
            // Seeded with the current value so the StateFlow's initial emission does not count as
            // coming back online.
            var wasOnline = networkMonitor.isOnline.value
            // Reload nearby routes once the connection comes back
            networkMonitor.isOnline.collect { online ->
                if (online && !wasOnline) {
                    loadNearbyRoutes()
                }
                wasOnline = online
            }
        }
        viewModelScope.launch {
            runCatching {
                val interval = settingsManager.offlineUpdateInterval.first()
                OfflineDataScheduler.schedule(HKBusApp.getInstance(), interval)
            }
        }
        preloadJob = viewModelScope.launch {
            if (!busRepository.needsOfflinePreload()) {
                return@launch
            }
            // When offline the preload is skipped, and it is not retried here.
            if (!HKBusApp.getInstance().networkMonitor.isOnline.value) {
                _uiState.update { it.copy(preloadProgress = null) }
                return@launch
            }
            // Zero progress shows the indicator before the first callback arrives.
            _uiState.update { it.copy(preloadProgress = PreloadProgress(0, "", 0)) }
            try {
                busRepository.preloadOfflineData(onProgress = { progress ->
                    _uiState.update { it.copy(preloadProgress = progress) }
                })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("HomeVM", "Offline preload failed: " + e.message)
            }
            // Reached after both success and a logged failure.
            _uiState.update { it.copy(preloadProgress = null) }
        }
        viewModelScope.launch {
            // Each step may fail on its own; the data is marked ready either way
            runCatching { busRepository.prepareRouteData() }
            runCatching { busRepository.prepareStopData() }
            runCatching { busRepository.prepareCache() }
            offlineReady.value = true
        }
        viewModelScope.launch {
            if (_uiState.value.allRoutes.isNotEmpty()) {
                busRepository.prefetchRouteData(viewModelScope)
                busRepository.prefetchStopData(viewModelScope)
                return@launch
            }
            // On failure allRoutes keeps its value, and the prefetch still runs.
            val routes = runCatching { busRepository.getAllRoutes() }.getOrNull()
            if (routes != null) {
                _uiState.update { it.copy(allRoutes = routes) }
            }
            busRepository.prefetchRouteData(viewModelScope)
            busRepository.prefetchStopData(viewModelScope)
        }
    }

    private fun startClockTicker() {
        clockJob?.cancel()
        clockJob = viewModelScope.launch {
            while (true) {
                // Ticks once a second. The first tick comes after 1 s, and until then the value
                // from construction is shown.
                delay(1_000L)
                clockMillis.value = System.currentTimeMillis()
            }
        }
    }

    private fun startPeriodicEtaRefresh() {
        periodicEtaJob?.cancel()
        periodicEtaJob = viewModelScope.launch {
            while (true) {
                // The first refresh comes 30 s after start. It runs only after refresh() and once
                // a location has been used.
                delay(30_000L)
                if (autoRefreshEnabled && lastLocation != null) {
                    lastRefreshMillis = System.currentTimeMillis()
                    loadNearbyRoutes()
                }
            }
        }
    }

    // Falls back to the last saved position when no GPS fix arrives in time
    private fun startGpsFallbackTimer() {
        viewModelScope.launch {
            // This waits 5 s for a fix. If any location has arrived, or nothing is saved, no
            // fallback is used.
            delay(5_000L)
            if (hasInitialLocation) {
                return@launch
            }
            val saved = settingsManager.loadLastLocation() ?: return@launch
            val location = Location("fallback").apply {
                latitude = saved.latitude
                longitude = saved.longitude
            }
            fallbackLocation = location
            pendingFallbackRefresh = true
            onLocationReceived(location)
        }
    }

    fun resetNearbyRoutes() {
        pendingRoutes = null
        _uiState.update {
            it.copy(
                nearbyRoutes = emptyList(),
                searchRadiusKm = it.radiusMeters / 1000.0f,
                isLoadingNearby = true
            )
        }
    }

    fun loadAllRoutes() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so this check-and-set cannot interleave. A
            // call made while loading is dropped, not queued.
            if (isLoading) {
                return@launch
            }
            isLoading = true
            loadingState.value = true
            try {
                routeList.value = busRepository.getAllRoutes()
            } finally {
                isLoading = false
                loadingState.value = false
            }
        }
    }

    fun loadNearbyRoutes() {
        val state = _uiState.value
        // Without a location nothing changes, not even the loading flag.
        val location = state.currentLocation ?: return
        lastLocation = location
        pendingRoutes = null
        _uiState.update { it.copy(isLoadingNearby = true, isOffline = false) }
        if (HKBusApp.getInstance().networkMonitor.isOnline.value) {
            // Cancels the previous request so an older response cannot overwrite a newer one.
            nearbyJob?.cancel()
            nearbyJob = viewModelScope.launch {
                try {
                    val routes = busRepository.getNearbyRoutes(
                        location.latitude,
                        location.longitude,
                        state.searchRadiusKm
                    )
                    val sorted = sortNearbyWithFavorites(routes)
                    _uiState.update { it.copy(nearbyRoutes = sorted, isLoadingNearby = false) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    _uiState.update { it.copy(isLoadingNearby = false) }
                }
            }
            return
        }
        // An offline load stops the periodic refresh until refresh() is called again.
        autoRefreshEnabled = false
        _uiState.update { it.copy(isLoadingNearby = false, isOffline = true) }
    }

    fun onLocationReceived(location: Location) {
        // While locked, updates are dropped entirely, including saving and reloading.
        if (locationLocked) {
            return
        }
        val isFallback = location.provider == "fallback"
        // This is read before any update. For the fallback call itself both flags are true, so
        // only the first-location branch can load.
        val wasFallback = pendingFallbackRefresh
        _uiState.update { it.copy(currentLocation = location) }
        // Fallback positions are never saved, so the stored last location only comes from real
        // fixes.
        if (!isFallback) {
            viewModelScope.launch {
                settingsManager.saveLastLocation(location.latitude, location.longitude)
            }
        }
        if (!hasInitialLocation) {
            hasInitialLocation = true
            loadNearbyRoutes()
        } else if (wasFallback && !isFallback) {
            // The routes were loaded around the fallback position; reload for the real one
            pendingFallbackRefresh = false
            loadNearbyRoutes()
        }
        val state = _uiState.value
        // Distances are recalculated only when a finished, non-empty list is shown. In other modes
        // the order is left as it was.
        if (!state.isLoadingNearby && state.nearbyRoutes.isNotEmpty() && sortEnabled) {
            val updated = state.nearbyRoutes.map { route ->
                route.copy(
                    distance = BusRepository.calculateDistance(
                        location.latitude,
                        location.longitude,
                        route.stop.latitude,
                        route.stop.longitude
                    )
                )
            }
            _uiState.update {
                it.copy(
                    nearbyRoutes = if (sortMode.value == NearbySortMode.DISTANCE) sortNearbyWithFavorites(updated) else updated
                )
            }
        }
    }

    fun refresh() {
        // Enables the 30 s periodic refresh.
        autoRefreshEnabled = true
        lastRefreshMillis = System.currentTimeMillis()
        clockMillis.value = System.currentTimeMillis()
        loadNearbyRoutes()
    }

    fun setDeepLinkTarget(stopIndex: Int, routeId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(deepLinkRouteId = routeId, deepLinkStopIndex = stopIndex) }
        }
    }

    fun sortNearbyWithFavorites(routes: List<NearbyRoute>): List<NearbyRoute> {
        val favorites = favoriteRouteKeys.value
        val mode = sortMode.value
        val marked = routes.map { route ->
            route.copy(isFavorite = favorites.contains(favoriteKey(route)))
        }
        // Favorites come first, then routes with an upcoming ETA, then nearer stops. The sort mode
        // and favorites are read once per call.
        return marked.sortedWith(
            compareBy<NearbyRoute> { if (it.isFavorite) 0 else 1 }
                .thenBy { etaPriority(it) }
                .thenBy { if (mode == NearbySortMode.DISTANCE) it.distance else 0.0 }
                .thenBy { it.distance }
        )
    }

    companion object {
        // 0: favorite with an upcoming ETA, 1: other route with an upcoming ETA, 2: no upcoming ETA
        fun etaPriority(route: NearbyRoute): Int {
            // The clock is read on every call, so the same route can move from 1 to 2 between two
            // sorts.
            val currentTimeMillis = System.currentTimeMillis()
            for (entry in route.etaList) {
                // A positive epoch time takes precedence. Otherwise the minutes count is used, so
                // an entry with epoch 0 and 3 minutes still counts as upcoming.
                val upcoming = if (entry.etaEpochMillis > 0L) {
                    entry.etaEpochMillis > currentTimeMillis
                } else {
                    entry.etaMinutes > 0
                }
                if (upcoming) {
                    return if (route.isFavorite) 0 else 1
                }
            }
            return 2
        }
    }
}
