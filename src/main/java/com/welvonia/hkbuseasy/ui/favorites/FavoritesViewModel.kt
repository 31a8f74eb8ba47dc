/*
 * Backs the favourites screen with one state flow that collectors started in init keep filling
 * from the favourites and group tables, the device location, network changes and the auto-refresh
 * setting. Each favourite row is turned into a BusRoute, which is then used to fetch route stops,
 * merged stop ETAs and learned leg samples through the repository. The concurrent maps hold state
 * that is shared across coroutines: stop coordinates for distances, per-stop empty-ETA streaks and
 * a per-route stop index cache. The group and removal actions launch suspending helpers on
 * viewModelScope, so they are cancelled along with the view model.
 */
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
import com.welvonia.hkbuseta.model.EtaEntry
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.welvonia.hkbuseasy.ui.favorites.removeFavorites as pushRemovedFavorites

class FavoritesViewModel : ViewModel() {

    /**
     * Built straight from the app's database singleton, and internal so that the package-level
     * helpers this class passes itself to can reach it.
     */
    internal val repository = BusRepository(HKBusApp.instance.database)
    private val networkMonitor: NetworkMonitor = HKBusApp.instance.networkMonitor
    /**
     * Starts with empty collections, the first flag true and the second false, and "inbox" as the
     * last field.
     */
    internal val mutableUiState = MutableStateFlow(
        FavoritesUiState(
            emptyList(), emptyList(), true, false, emptyMap(), emptyMap(),
            emptySet(), emptyList(), emptyMap(), "inbox"
        )
    )
    val uiState: StateFlow<FavoritesUiState> = mutableUiState.asStateFlow()

    /**
     * Bumped every second, on each manual refresh and on each auto-refresh setting emission, so
     * that observers can recompute relative ETA times.
     */
    val clockTick = MutableStateFlow(System.currentTimeMillis())

    /**
     * Maps a stop id to latitude and longitude, and is read by updateStopDistances; the concurrent
     * map lets it be iterated while other coroutines write to it.
     */
    internal val stopCoordinates = ConcurrentHashMap<String, Pair<Double, Double>>()
    internal val lastLocation = MutableStateFlow<Location?>(null)
    internal val seenKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    // Misses in a row per stop key; loadEtasForFavorites clears a stop's ETAs after maxEmptyEtaCount.
    internal val emptyEtaStreaks = ConcurrentHashMap<String, Int>()
    internal val maxEmptyEtaCount = 3
    private val concurrencyLimit = 2
    /**
     * Keyed by company code, route number, bound and service type; only non-empty indexes are
     * stored, so a failed or empty stop fetch is tried again on the next call.
     */
    private val liveStopIndexCache = ConcurrentHashMap<String, Map<String, BusStop>>()

    private var clockJob: Job? = null
    internal var loading = false
    /**
     * Set as the last step of init, after every collector has been launched.
     */
    internal var initialized = false

    init {
        viewModelScope.launch {
            // The collector object receives each emission of the full favourites list.
            repository.database.favoriteDao().observeAll().collect(FavoritesListCollector(this@FavoritesViewModel))
        }
        viewModelScope.launch {
            val locationHelper = LocationHelper
            locationHelper.start()
            // Every new location is stored first, because updateStopDistances reads lastLocation
            // rather than taking the location as an argument.
            LocationHelper.locationFlow.collect { loc ->
                lastLocation.value = loc
                updateStopDistances()
            }
        }
        viewModelScope.launch {
            // Stays null until the first emission, so the starting network state never triggers a
            // refresh; only a false-to-true change does. With emissions true, false, true, there
            // is a single refresh, on the third.
            var lastConnected: Boolean? = null
            networkMonitor.connected.collect { connected ->
                val wasConnected = lastConnected
                if (lastConnected == null) {
                    lastConnected = connected
                } else {
                    lastConnected = connected
                    if (wasConnected == false && connected) {
                        refreshEtas()
                    }
                }
            }
        }
        viewModelScope.launch {
            // Runs in its own coroutine, concurrently with the group collector below, which picks
            // up any groups it creates.
            repository.ensureFavoriteGroups()
        }
        viewModelScope.launch {
            repository.database.favoriteGroupDao().getAll().collect { groups ->
                mutableUiState.update { it.copy(groups = groups) }
            }
        }
        viewModelScope.launch {
            repository.database.favoriteDao().observeGroupCounts().collect { rows ->
                val m = rows.associate { it.groupId to it.count }
                mutableUiState.update { it.copy(groupCounts = m) }
            }
        }
        clockJob?.cancel()
        clockJob = viewModelScope.launch {
            // Keeps the clock moving so relative ETA times stay current
            while (true) {
                // The loop ends only when viewModelScope is cancelled.
                delay(1_000L)
                clockTick.value = System.currentTimeMillis()
            }
        }
        viewModelScope.launch {
            // The emitted value is ignored; every emission just forces a clock tick.
            SettingsManager(HKBusApp.instance).autoRefreshFlow.collect {
                clockTick.value = System.currentTimeMillis()
            }
        }
        initialized = true
    }

    private val activeKeys = LinkedHashSet<String>()

    /**
     * Rebuilds the whole distance map from stopCoordinates on each call, so stops that have been
     * dropped disappear; with no location yet, the state is left unchanged.
     */
    fun updateStopDistances() {
        val loc = lastLocation.value ?: return
        val distances = mutableMapOf<String, Double>()
        for ((stopId, coords) in stopCoordinates) {
            distances[stopId] = BusRepository.haversineDistanceKm(
                loc.latitude, loc.longitude, coords.first, coords.second
            )
        }
        mutableUiState.update { it.copy(stopDistances = distances) }
    }

    fun refreshEtas() {
        clockTick.value = System.currentTimeMillis()
        mutableUiState.update { it.copy(isRefreshing = true) }
        // The favourites are captured before the launch, so rows that change during the load are
        // not included in this pass.
        val favs = mutableUiState.value.favorites
        viewModelScope.launch {
            loadEtasForFavorites(favs)
            // The refreshing flag is only cleared after every ETA load has returned.
            mutableUiState.update { it.copy(isRefreshing = false) }
        }
    }

    fun setQuery(query: String) {
        // The query string is stored as the selected group id.
        mutableUiState.update { it.copy(selectedGroupId = query) }
    }

    fun toBusRoute(fav: FavoriteEntity, company: BusCompany): BusRoute {
        // A failed check counts as not modified. For company X, route 1A, bound O and service type
        // 1, the id is "X_1A_O_1"; for a modified route, it is "X_1A_CUSTOM".
        val isCustom = runCatching { repository.isOriginalRouteModifiedOrDeleted(company, fav.routeNumber) }.getOrDefault(false)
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
            directionText = LangPrefs.localize(fav.destTc, fav.destSc, fav.destEn)
        )
    }

    suspend fun fetchStopEta(fav: FavoriteEntity, stop: BusStop): List<EtaEntry> {
        // An unknown company code gives no ETAs rather than an error.
        val company = BusCompany.fromCode(fav.company) ?: return emptyList()
        val route = toBusRoute(fav, company)
        // A stop's own direction overrides the favourite's bound when the stop has one.
        val stopWithDir = if (stop.dir.isNotEmpty()) route.copy(bound = stop.dir) else route
        return repository.getMergedStopEta(stopWithDir, stop) ?: emptyList()
    }

    suspend fun fetchRouteStops(fav: FavoriteEntity): List<BusStop> {
        val company = BusCompany.fromCode(fav.company) ?: return emptyList()
        val route = toBusRoute(fav, company)
        // Any repository failure becomes an empty stop list.
        return runCatching { repository.getRouteStops(route) }.getOrElse { emptyList() }
    }

    suspend fun fetchRouteSegSamples(fav: FavoriteEntity): Map<Int, List<Long>> {
        val company = BusCompany.fromCode(fav.company) ?: return emptyMap()
        val route = toBusRoute(fav, company)
        // Failures give an empty map, just as an unknown company code does.
        return runCatching { repository.getRouteSegSamples(route.routeNumber, route.company, route.bound) }.getOrElse { emptyMap() }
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
        val stops = runCatching { repository.getRouteStops(route) }.getOrElse { emptyList() }
        // The "stopId#seq" keys give the same stop id a separate entry at each sequence number.
        val index = stops.associateBy { "${it.stopId}#${it.seq}" }
        if (index.isNotEmpty()) {
            liveStopIndexCache[key] = index
        }
        return index
    }

    suspend fun resolveLiveStop(route: BusRoute, fav: FavoriteEntity): BusStop? {
        // A failure while building the index resolves to no stop.
        val index = runCatching { buildLiveStopIndex(route) }.getOrNull() ?: return null
        val exact = index["${fav.stopId}#${fav.seq}"]
        if (exact != null) return exact
        // Fall back to a stop-id match only when all candidates share one direction
        val candidates = index.values.filter { it.stopId == fav.stopId }
        val dirs = candidates.map { it.dir }.distinct()
        return if (dirs.size == 1) candidates.firstOrNull() else null
    }

    fun assignFavoriteToGroup(company: String, routeNumber: String, bound: String, groupId: String) {
        // Each action launches on viewModelScope so that callers need not suspend; the work is
        // cancelled when the view model is cleared.
        viewModelScope.launch { assignFavoriteToGroup(this@FavoritesViewModel, company, routeNumber, bound, groupId) }
    }

    /** Saves the card order; each key is "company_routeNumber_bound". */
    fun reorderGroups(order: List<String>) {
        // The list is copied, so the caller can change its own list after the call without
        // affecting the saved order.
        viewModelScope.launch { reorderGroupsTask(this@FavoritesViewModel, ArrayList(order)) }
    }

    fun addFavoriteGroup(name: String) {
        viewModelScope.launch { addFavoriteGroup(this@FavoritesViewModel, name) }
    }

    fun renameFavoriteGroup(groupId: String, newName: String) {
        viewModelScope.launch { renameFavoriteGroupTask(this@FavoritesViewModel, groupId, newName) }
    }

    fun deleteFavoriteGroup(groupId: String) {
        viewModelScope.launch { deleteFavoriteGroupCleanup(groupId) }
    }

    fun reorderFavoriteGroups(groupIds: List<String>) {
        viewModelScope.launch { reorderFavoriteGroupsTask(this@FavoritesViewModel, groupIds) }
    }

    fun removeFavorites(favoriteIds: List<Long>) {
        viewModelScope.launch { pushRemovedFavorites(favoriteIds) }
    }

    /** Route stops per company, from the first favourite of each company. */
    suspend fun loadStopsByCompany(favorites: List<FavoriteEntity>): Map<String, List<BusStop>> {
        val allStops = mutableMapOf<String, List<BusStop>>()
        // Only the first favourite of each company is used to fetch stops, and a failed fetch
        // skips that company entirely, because return@forEach acts like continue.
        favorites.map { it.company }.distinct().forEach { company ->
            val fav = favorites.first { it.company == company }
            allStops[company] = runCatching { fetchRouteStops(fav) }.getOrNull() ?: return@forEach
        }
        return allStops
    }

    /** Learned leg samples (seconds, by the leg's start seq) per company. */
    suspend fun loadBusesByCompany(favorites: List<FavoriteEntity>): Map<String, Map<Int, List<Long>>> {
        val samples = mutableMapOf<String, Map<Int, List<Long>>>()
        favorites.map { it.company }.distinct().forEach { company ->
            val fav = favorites.first { it.company == company }
            // Unlike loadStopsByCompany, a failure here stores an empty map instead of skipping
            // the company.
            samples[company] = runCatching { fetchRouteSegSamples(fav) }.getOrNull() ?: emptyMap()
        }
        return samples
    }

    /** ETAs keyed "stopId#seq" for the stops spanning each company's favourites; empty offline. */
    suspend fun loadStopEtas(favorites: List<FavoriteEntity>): Map<String, List<EtaEntry>> = coroutineScope {
        val etas = mutableMapOf<String, List<EtaEntry>>()
        // When offline, the map is returned empty without any fetch.
        if (!networkMonitor.connected.value) return@coroutineScope etas
        favorites.map { it.company }.distinct().forEach { company ->
            val fav = favorites.first { it.company == company }
            val stops = runCatching { fetchRouteStops(fav) }.getOrNull() ?: return@forEach
            // Favourites are matched by stop id against the first favourite's route only; those
            // not found on it give -1 and are dropped.
            val idxs = favorites.filter { it.company == company }
                .map { f -> stops.indexOfFirst { s -> s.stopId == f.stopId } }.filter { it >= 0 }
            if (idxs.isEmpty()) return@forEach
            // Favourites at indices 2 and 5 of 10 stops load stops 2 through 5.
            val subStops = stops.subList(idxs.min(), (idxs.max() + 1).coerceAtMost(stops.size))
            // Lookups for all stops in the span run in parallel and all use the company's first
            // favourite; an exception in any one of them propagates out of coroutineScope.
            subStops.map { stop -> async { StopEtaLookup(stop, this@FavoritesViewModel, fav).run() } }
                .awaitAll().forEach { (stopKey, eta) -> etas[stopKey] = eta }
        }
        etas
    }

}
