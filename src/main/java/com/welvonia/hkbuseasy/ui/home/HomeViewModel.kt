/*
 * Holds the home screen's state as flows: nearby routes around the user, the full route list,
 * favorites, company filters, offline preload progress and a one-second clock. The init block
 * starts collectors for settings, favorites and connectivity. It also starts loops for the clock
 * and a 30-second refresh, a GPS fallback timer, and one-off jobs for scheduling, preload, stop
 * caches and the route list. Location fixes enter through onLocationReceived, which stores the
 * position and calls loadNearbyRoutes for the first fix or for the real fix after a fallback.
 * Results are ordered by sortNearbyWithFavorites, which reads favoriteRouteKeys and sortMode at
 * call time. Many fields are internal, so other classes in the module, including the collectors
 * and tasks built with this view model, can read and set them.
 */
package com.welvonia.hkbuseasy.ui.home

import android.location.Location
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.data.repository.PreloadMode
import com.welvonia.hkbuseasy.data.repository.PreloadProgress
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.ui.map.MapRouteInfo
import com.welvonia.hkbuseasy.util.LocationHelper
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.worker.OfflineDataScheduler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    internal val busRepository = BusRepository(HKBusApp.instance.database)
    internal val settingsManager = SettingsManager(HKBusApp.instance)
    /**
     * Built positionally, so each argument's meaning follows the parameter order of HomeUiState;
     * adding or reordering a field there means updating this list.
     */
    val uiState = MutableStateFlow(
        HomeUiState(
            true, null, emptyList(), emptyList(), 0.3f, 0.5f, false, false, false, null, null, null,
            false, false, false, null, NearbySortMode.BUS_NO, false, false, 0.0f, 0.0f
        )
    )
    /**
     * Advanced by the clock ticker every second and bumped by refresh, so observers get a fresh
     * value right after a manual refresh.
     */
    internal val clockMillis = MutableStateFlow(System.currentTimeMillis())
    val clockFlow: StateFlow<Long> = clockMillis.asStateFlow()
    // Routes found only at a widened radius, held until the expand dialog is confirmed
    internal var pendingRoutes: List<NearbyRoute>? = null
    /**
     * Written by the periodic loop and by refresh just before a nearby search.
     */
    internal var lastRefreshMillis = 0L
    /**
     * Set by every loadNearbyRoutes call that has a location; the periodic loop refreshes only
     * once this is non-null.
     */
    internal var lastLocation: Location? = null
    /**
     * Set by the first location, fallback or real; the fallback timer does nothing once it is set.
     */
    internal var hasInitialLocation = false
    // Set once a nearby search has finished, so resuming only refreshes a loaded list
    internal var hasLoadedRoutes = false
    // Set by a resume reload; the next search then skips the full scan
    internal var manualRefresh = false
    // While set, every new location recalculates the distances of the shown routes
    internal var sortEnabled = true
    /**
     * Keys compared with routeKey(route) when marking favorites in sortNearbyWithFavorites.
     */
    internal val favoriteRouteKeys = MutableStateFlow<Set<String>>(emptySet())
    private val sortMode = MutableStateFlow(NearbySortMode.BUS_NO)
    val sortModeFlow: StateFlow<NearbySortMode> = sortMode.asStateFlow()
    internal val routeList = MutableStateFlow(emptyList<FavoriteEntity>())
    val routeListFlow: StateFlow<List<FavoriteEntity>> = routeList.asStateFlow()
    private val offlineReady = MutableStateFlow(false)
    val offlineReadyFlow: StateFlow<Boolean> = offlineReady.asStateFlow()
    internal val companyCodes = MutableStateFlow(SettingsManager.ALL_COMPANIES)
    val companyCodesFlow: StateFlow<Set<String>> = companyCodes.asStateFlow()
    val offlineModeFlow: StateFlow<Set<String>> = SettingsManager.companiesStateFlow
    // The first-run company filter dialog is due until its prompt has been marked shown
    val needsCompanySetup: StateFlow<Boolean> = settingsManager.defaultFilterPromptShownFlow
        .map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Null until the settings flow emits, so a null value means not read yet rather than no
     * companies.
     */
    val savedCompanies: StateFlow<Set<String>?> = settingsManager.enabledCompaniesFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // The route whose stop the map was last asked to show
    val highlightedRoute = MutableStateFlow<MapRouteInfo?>(null)
    internal val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    /**
     * At most one nearby search runs: each network-backed loadNearbyRoutes cancels the previous
     * job before starting a new one.
     */
    private var nearbyJob: Job? = null
    private var clockJob: Job? = null
    private var periodicEtaJob: Job? = null
    private var preloadJob: Job? = null
    private var locationJob: Job? = null
    /**
     * Off until refresh is called, and switched off again when a search finds no network, which
     * stops the 30-second loop from searching.
     */
    private var autoRefreshEnabled = false
    /**
     * Set when the fallback position is used, so the first real fix afterwards triggers a reload.
     */
    internal var pendingFallbackRefresh = false
    /**
     * While true, onLocationReceived ignores every fix, so the shown position stays put.
     */
    internal var locationLocked = false
    // Radius and location from before the first deep link locked the location
    internal var baseRadius: Float? = null
    internal var locationLockForBaseRadius: Location? = null
    private var scaleFactor: Float? = null
    private var fallbackLocation: Location? = null
    /**
     * Guards loadAllRoutes against overlapping calls; separate from the isLoading field inside
     * uiState.
     */
    internal var isLoading = false

    init {
        viewModelScope.launch {
            settingsManager.liveDistanceUpdates.collect { enabled ->
                sortEnabled = enabled
            }
        }
        viewModelScope.launch {
            busRepository.database.favoriteDao().observeAll().collect(FavoritesCollector(this@HomeViewModel))
        }
        viewModelScope.launch {
            settingsManager.enabledCompaniesFlow.collect(CompanyCodesCollector(this@HomeViewModel))
        }
        startClockTicker()
        startPeriodicEtaRefresh()
        viewModelScope.launch { collectPeriodicEtaRefresh() }
        viewModelScope.launch {
            settingsManager.defaultRadiusFlow.collect(ScaleFactorCollector(this@HomeViewModel))
        }
        startGpsFallbackTimer()
        viewModelScope.launch {
            settingsManager.textScale.collect { scale ->
                scaleFactor = scale
            }
        }
        // Reloads only on an offline-to-online change. wasOnline starts at the current value, so
        // the state flow's first emission, which repeats that value, triggers nothing.
        viewModelScope.launch {
            val networkMonitor = HKBusApp.instance.networkMonitor
            var wasOnline = networkMonitor.connected.value
            // Reload nearby routes once the connection comes back
            networkMonitor.connected.collect { online ->
                if (online && !wasOnline) {
                    loadNearbyRoutes()
                }
                wasOnline = online
            }
        }
        viewModelScope.launch {
            // runCatching drops any failure from reading the interval or scheduling, so the view
            // model starts either way.
            runCatching {
                val interval = settingsManager.offlineUpdateInterval.first()
                OfflineDataScheduler.schedulePeriodicRefresh(HKBusApp.instance, interval)
            }
        }
        preloadJob = viewModelScope.launch {
            // Skips the preload when route stops are already stored.
            if (!busRepository.needsOfflinePreload()) {
                return@launch
            }
            // Offline at startup means the preload is given up here, with no progress shown; it is
            // not retried by this job.
            if (!HKBusApp.instance.networkMonitor.connected.value) {
                uiState.update { it.copy(preloadProgress = null) }
                return@launch
            }
            // A 0-of-0 progress makes the preload visible before the repository reports its first
            // count.
            uiState.update { it.copy(preloadProgress = PreloadProgress(0, 0, "")) }
            try {
                busRepository.preloadOfflineData(onProgress = { progress ->
                    uiState.update { it.copy(preloadProgress = progress) }
                })
            } catch (e: CancellationException) {
                // Rethrown so cancelPreload really stops the job; other failures are only logged.
                throw e
            } catch (e: Exception) {
                Log.e("HomeVM", "Offline preload failed: " + e.message)
            }
            // Cleared after success or failure; on cancellation this line is skipped, which is why
            // cancelPreload clears the progress itself.
            uiState.update { it.copy(preloadProgress = null) }
        }
        viewModelScope.launch {
            // Each step may fail on its own; the data is marked ready either way
            runCatching { busRepository.loadKmbStopCache() }
            runCatching { busRepository.loadCtbStopCache() }
            offlineReady.value = true
        }
        // Does nothing if allRoutes was already filled, for example by loadAllRoutes finishing
        // first.
        viewModelScope.launch {
            if (uiState.value.allRoutes.isNotEmpty()) {
                return@launch
            }
            // On failure allRoutes keeps its value.
            val routes = runCatching { busRepository.getAllRoutes() }.getOrNull()
            if (routes != null) {
                uiState.update { it.copy(allRoutes = routes) }
            }
        }
    }

    private fun startClockTicker() {
        // Cancelling first keeps a single ticking loop if this is called again.
        clockJob?.cancel()
        clockJob = viewModelScope.launch {
            while (true) {
                delay(1_000L)
                clockMillis.value = System.currentTimeMillis()
            }
        }
    }

    private fun startPeriodicEtaRefresh() {
        periodicEtaJob?.cancel()
        periodicEtaJob = viewModelScope.launch {
            while (true) {
                delay(30_000L)
                // Searches only after refresh has enabled auto refresh and a location has been
                // searched around; otherwise the tick is skipped.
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
            // Waits five seconds; a fix arriving within that time sets hasInitialLocation and ends
            // this timer's work.
            delay(5_000L)
            if (hasInitialLocation) {
                return@launch
            }
            val saved = settingsManager.loadLastLocation() ?: return@launch
            // The "fallback" provider marks the position so onLocationReceived neither saves it
            // back as the last location nor treats it as a real fix.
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
        // Dropping pendingRoutes means a later clearExpandDialog only hides the dialog instead of
        // showing stale results.
        pendingRoutes = null
        uiState.update {
            it.copy(
                nearbyRoutes = emptyList(),
                currentRadius = it.baseRadius,
                isLoading = true
            )
        }
    }

    fun loadAllRoutes() {
        viewModelScope.launch {
            // The check and the flag set happen before the first suspension, so a second call
            // started while routes are loading returns here.
            if (isLoading) {
                return@launch
            }
            isLoading = true
            loadingState.value = true
            try {
                val routes = busRepository.getAllRoutes()
                uiState.update { it.copy(allRoutes = routes) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("HomeVM", "Loading all routes failed: " + e.message)
            } finally {
                isLoading = false
                loadingState.value = false
            }
        }
    }

    fun loadNearbyRoutes() {
        val state = uiState.value
        // Without a known position nothing happens, not even a loading indicator.
        val location = state.userLocation ?: return
        lastLocation = location
        pendingRoutes = null
        uiState.update { it.copy(isLoading = true, showNoNetwork = false) }
        if (HKBusApp.instance.networkMonitor.connected.value) {
            nearbyJob?.cancel()
            nearbyJob = viewModelScope.launch {
                try {
                    // Searches around the state's location, widening the radius while nothing is
                    // found, and publishes the sorted routes.
                    runNearbyRouteSearch(uiState.value)
                    hasLoadedRoutes = true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // The loading indicator is cleared, but hasLoadedRoutes stays unset and the
                    // shown routes are kept.
                    uiState.update { it.copy(isLoading = false) }
                }
            }
            return
        }
        // Without a network, auto refresh is turned off so the periodic loop stops searching until
        // refresh is called again.
        autoRefreshEnabled = false
        uiState.update { it.copy(isLoading = false, showNoNetwork = true) }
    }

    fun onLocationReceived(location: Location) {
        if (locationLocked) {
            return
        }
        // Example: the fallback position arrives at five seconds with no fix, so the first branch
        // below loads routes; a later GPS fix finds wasFallback true and isFallback false and
        // reloads.
        val isFallback = location.provider == "fallback"
        val wasFallback = pendingFallbackRefresh
        uiState.update { it.copy(userLocation = location) }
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
        val state = uiState.value
        // Distances are recalculated only for a settled, non-empty list with live distance updates
        // on; the list is re-sorted only in DISTANCE mode, otherwise it keeps its order.
        if (!state.isLoading && state.nearbyRoutes.isNotEmpty() && sortEnabled) {
            val updated = state.nearbyRoutes.map { route ->
                route.copy(
                    nearestStopDistanceKm = BusRepository.haversineDistanceKm(
                        location.latitude,
                        location.longitude,
                        route.stop.latitude,
                        route.stop.longitude
                    )
                )
            }
            uiState.update {
                it.copy(
                    nearbyRoutes = if (sortMode.value == NearbySortMode.DISTANCE) sortNearbyWithFavorites(updated) else updated
                )
            }
        }
    }

    fun refresh() {
        // Enabling auto refresh here is what lets the 30-second loop keep searching afterwards.
        autoRefreshEnabled = true
        lastRefreshMillis = System.currentTimeMillis()
        clockMillis.value = System.currentTimeMillis()
        loadNearbyRoutes()
    }

    fun setSortMode(mode: NearbySortMode) {
        // Must be set before sorting, since sortNearbyWithFavorites reads sortMode.value rather
        // than the argument.
        sortMode.value = mode
        uiState.update { it.copy(sortMode = mode, nearbyRoutes = sortNearbyWithFavorites(it.nearbyRoutes)) }
    }

    /** Stores the radius (km) as the default and searches again with it. */
    fun setSearchRadius(radiusKm: Float) {
        uiState.update { it.copy(baseRadius = radiusKm, currentRadius = radiusKm) }
        viewModelScope.launch { settingsManager.setDefaultRadius(radiusKm) }
        loadNearbyRoutes()
    }

    fun toggleCompany(companyId: String, enabled: Boolean) {
        viewModelScope.launch { runSetCompanyEnabled(companyId, enabled) }
    }

    fun selectAllCompanies() {
        viewModelScope.launch { SelectAllCompaniesTask(this@HomeViewModel).run() }
    }

    fun allCompanyCodes(): Set<String> = SettingsManager.ALL_COMPANIES

    /** Saves the first-run company choice and marks its prompt shown. */
    fun updateCompanies(enabledCompanies: Set<String>) {
        viewModelScope.launch { runSetDefaultCompanyFilterState(enabledCompanies) }
    }

    /** Starts the location feed and takes its fixes once location permission is granted. */
    fun onLocationPermissionGranted() {
        uiState.update { it.copy(hasLocationPermission = true) }
        // Later grants only update the permission flag; the location feed and its collector are
        // started once.
        if (locationJob != null) return
        LocationHelper.start()
        locationJob = viewModelScope.launch {
            LocationHelper.locationFlow.filterNotNull().collect { onLocationReceived(it) }
        }
    }

    fun highlightRoute(route: MapRouteInfo) {
        highlightedRoute.value = route
    }

    fun clearHighlightedRoute() {
        highlightedRoute.value = null
    }

    /** Refreshes the ETAs of [routes] without rebuilding the list. */
    fun refreshEtas(routes: List<NearbyRoute>) {
        viewModelScope.launch { RefreshEtasTask(this@HomeViewModel, routes).run() }
    }

    fun cancelPreload() {
        // Cancellation skips the preload job's own cleanup, so progress is cleared here.
        preloadJob?.cancel()
        preloadJob = null
        uiState.update { it.copy(preloadProgress = null) }
    }

    /**
     * Closes the expand dialog. Routes held back at a widened radius are shown, with that radius
     * (expandToRadius, in metres) as the new one.
     */
    fun clearExpandDialog() {
        val pending = pendingRoutes
        if (pending == null) {
            uiState.update { it.copy(showExpandDialog = false) }
            return
        }
        // expandToRadius is in metres; for example 1500 becomes 1.5 km for both the base and
        // current radius.
        val radiusKm = uiState.value.expandToRadius / 1000.0f
        pendingRoutes = null
        uiState.update {
            it.copy(
                nearbyRoutes = pending,
                baseRadius = radiusKm,
                currentRadius = radiusKm,
                isAutoExpanded = true,
                isRefreshing = false,
                initialLoadComplete = false,
                showExpandDialog = false
            )
        }
    }

    fun sortNearbyWithFavorites(routes: List<NearbyRoute>): List<NearbyRoute> {
        val favorites = favoriteRouteKeys.value
        val mode = sortMode.value
        // The favorite flag is recomputed on every call, so a route removed from favorites loses
        // the flag on the next sort.
        val marked = routes.map { route ->
            route.copy(isFavorite = favorites.contains(routeKey(route)))
        }
        // Favorites come first, then routes with an upcoming ETA, then nearer stops in distance
        // mode, then route numbers. The sort mode and favorites are read once per call.
        return marked.sortedWith(
            compareBy<NearbyRoute> { if (it.isFavorite) 0 else 1 }
                .thenBy { etaPriority(it) }
                .thenBy { if (mode == NearbySortMode.DISTANCE) it.nearestStopDistanceKm else 0.0 }
                .then(routeComparator)
        )
    }

    companion object {
        // 0: favorite with an upcoming ETA, 1: other route with an upcoming ETA, 2: no upcoming ETA
        fun etaPriority(route: NearbyRoute): Int {
            val currentTimeMillis = System.currentTimeMillis()
            for (entry in route.etaList) {
                // A positive epoch time is compared with the clock; otherwise the minute count
                // decides. For example, an epoch of 0 with 3 minutes counts as upcoming. An empty
                // ETA list gives priority 2.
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

/** The offline route data is due while no route stop is stored yet. */
private suspend fun BusRepository.needsOfflinePreload(): Boolean = database.routeStopDao().lastUpdatedAt() == null

/** Fetches the route data in the foreground, reporting routes done of total. */
private suspend fun BusRepository.preloadOfflineData(onProgress: (PreloadProgress) -> Unit) {
    // Progress carries routes done and total with an empty label.
    preloadAllRoutes(PreloadMode.FOREGROUND) { done, total -> onProgress(PreloadProgress(done, total, "")) }
}
