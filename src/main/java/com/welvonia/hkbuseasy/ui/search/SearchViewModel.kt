/*
 * Drives the search screen through one SearchUiState flow, fed by three long-lived collectors
 * started in init (history, favorites, enabled companies) and by user actions. Searches and
 * expansions read allRoutes from the current state, so they see whatever loadAllRoutes last
 * stored, which is an empty list before it finishes. Favorites are mirrored into two private flows
 * so toggleSearchFavorite can choose between adding and removing by route key and can find the
 * matching rows. Database, settings and search work runs in viewModelScope coroutines, so the
 * public methods return before that work completes.
 */
package com.welvonia.hkbuseasy.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.local.entities.SearchHistoryEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.FavoriteItem
import com.welvonia.hkbuseasy.domain.models.SearchResult
import com.welvonia.hkbuseasy.domain.models.buildRouteKey
import com.welvonia.hkbuseasy.domain.models.routeId
import com.welvonia.hkbuseasy.util.FavoritesScrollBus
import com.welvonia.hkbuseasy.util.SettingsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    /**
     * Both dependencies come from the application singleton, so HKBusApp.instance must already be
     * set when this ViewModel is constructed.
     */
    private val repository = BusRepository(HKBusApp.instance.database)
    private val settingsManager = SettingsManager(HKBusApp.instance)

    // Internal, so the screen's collapse action can update the state.
    internal val _uiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    /**
     * Latest favorite rows, kept so the removal branch can look up row ids by route key.
     */
    private val _favorites = MutableStateFlow<List<FavoriteEntity>>(emptyList())

    /**
     * The same favorites reduced to route keys; the screen gets a copy in uiState, and
     * toggleSearchFavorite reads this one to choose its branch.
     */
    private val _favoriteKeys = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Starts with five company codes and is replaced whenever the settings flow emits.
     */
    private val _companies = MutableStateFlow<Set<String>>(setOf("KMB", "CTB", "NLB", "MTR", "GMB"))
    val companies: StateFlow<Set<String>> = _companies.asStateFlow()

    init {
        // Each collector runs until viewModelScope is cancelled when the ViewModel is cleared;
        // searchHistory in the state changes only through this one.
        viewModelScope.launch { 
            repository.database.searchHistoryDao().observeHistory().collect { history ->
                _uiState.update { it.copy(searchHistory = history) }
            }
        }
        viewModelScope.launch {
            repository.database.favoriteDao().observeFavorites().collect { favs ->
                _favorites.value = favs
                // A key combines company, route number, bound and destTc, so several saved stops
                // of one route share a single key.
                val keys = favs.map { buildRouteKey(it.company, it.routeNumber, it.bound, it.destTc) }.toSet()
                _favoriteKeys.value = keys
                _uiState.update { it.copy(favoriteKeys = keys) }
            }
        }
        viewModelScope.launch {
            settingsManager.enabledCompaniesFlow.collect { enabled ->
                _companies.value = enabled
            }
        }
    }

    fun loadAllRoutes() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val routes = repository.getAllRoutes()
                repository.refreshRouteCatalogInBackground(viewModelScope)
                // Uppercasing merges case variants; for example, routes "1a" and "1A" give the
                // single entry "1A".
                val numbers = routes.map { route -> route.routeNumber.uppercase() }.toSet()
                _uiState.update { it.copy(isLoading = false, allRoutes = routes, routeNumbers = numbers, errorRes = null) }
            } catch (e: Exception) {
                // On failure, allRoutes and routeNumbers keep their previous values; only the
                // loading flag and the error resource change.
                _uiState.update { it.copy(isLoading = false, errorRes = R.string.error_network) }
            }
        }
    }

    fun updateQuery(query: String) {
        // Every edit collapses the expanded route and drops its results in the same update.
        _uiState.update { it.copy(query = query, expandedRouteNumber = null, expandedResults = emptyList()) }
        
        val trimmedQuery = query.trim()
        // A whitespace-only query clears results without searching; a non-blank one is searched on
        // every call but not saved to history.
        if (trimmedQuery.length >= 1) {
            // Real-time search
            search(query)
        } else {
            _uiState.update { it.copy(results = emptyList()) }
        }
    }

    /**
     * Called when user presses Enter/Search.
     * Saves query to history, then performs search.
     */
    fun submitQuery() {
        // The query is read before launching, so the history row and the search both use the text
        // as it was at submit time.
        val trimmedQuery = _uiState.value.query.trim()
        if (trimmedQuery.isNotEmpty()) {
            // The history row is written before the search starts; a blank query does neither.
            viewModelScope.launch {
                // Save to search history DB
                repository.database.searchHistoryDao().insertHistory(SearchHistoryEntity(query = trimmedQuery))
                // Perform the search
                search(trimmedQuery)
            }
        }
    }

    /**
     * Each call launches its own coroutine, reads allRoutes when it runs and keeps isSearching
     * true around the repository call.
     */
    private fun search(query: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSearching = true) }
            val results = repository.searchRoutes(query, _uiState.value.allRoutes)
            _uiState.update { it.copy(isSearching = false, results = results) }
        }
    }

    /**
     * Expand a route number to show all its entries (multi-select mode).
     */
    fun onMultiSelect(routeNumberPrefix: String) {
        viewModelScope.launch {
            // Routes that are already favorited are left out of the expanded list.
            val favoriteIds = repository.getFavoriteRouteIds(_uiState.value.allRoutes)
            
            // Get all routes starting with this prefix
            val entries = _uiState.value.allRoutes.filter { route ->
                route.routeNumber.startsWith(routeNumberPrefix, ignoreCase = true) &&
                route.id !in favoriteIds
            }

            // Example: prefix "1" matching routes 1A, 10 and 1 of one company gives 1, 10, 1A,
            // because route numbers compare as strings; entries with a repeated routeId keep their
            // first occurrence.
            val expanded = entries
                .map { SearchResult(route = it, company = it.company) }
                .distinctBy { it.route.routeId }
                .sortedWith(compareBy({ it.company }, { it.route.routeNumber }))

            // expandedRouteNumber holds the prefix, not a full route number, and it changes in the
            // same update as its results.
            _uiState.update {
                it.copy(
                    expandedRouteNumber = routeNumberPrefix,
                    expandedResults = expanded
                )
            }
        }
    }

    fun selectAllCompanies() {
        viewModelScope.launch { 
            settingsManager.selectAllCompanies()
        }
    }

    /**
     * Settings writes reach companies only through the enabledCompaniesFlow collector in init.
     */
    fun setCompanyEnabled(company: String, enabled: Boolean) {
        viewModelScope.launch { settingsManager.setCompanyEnabled(company, enabled) }
    }

    fun clearHistory() {
        viewModelScope.launch {
            // The state is not touched here; the history list changes only when the collector in
            // init receives new rows.
            HKBusApp.instance.database.searchHistoryDao().deleteHistory()
        }
    }

    /**
     * A key already in the favorites takes the first branch; any other key adds the route at its
     * lowest-sequence stop.
     */
    fun toggleSearchFavorite(routeKey: String, result: SearchResult) {
        viewModelScope.launch {
            val isFav = _favoriteKeys.value.contains(routeKey)
            if (isFav) {
                // Every row sharing this key is collected, which can be several stops of the same
                // route; if none match, nothing is called.
                val favsToRemove = _favorites.value.filter {
                    buildRouteKey(it.company, it.routeNumber, it.bound, it.destTc) == routeKey
                }
                val favIds = favsToRemove.map { it.id }
                if (favIds.isNotEmpty()) {
                    repository.pushFavorites(ArrayList(favIds))
                }
            } else {
                val route = result.route
                
                // A failed stop lookup becomes an empty list, which ends the call below without
                // adding anything.
                val stops = try {
                    repository.getRouteStops(route)
                } catch (_: Throwable) {
                    emptyList()
                }

                // Use the stop with the lowest sequence as default
                val lastStop = stops.minByOrNull { it.seq } ?: stops.firstOrNull()

                // If none found, don't add
                if (lastStop == null) return@launch

                // Normalize bound for I/O checks
                val normalizedBound = when (route.bound.lowercase()) {
                    "i", "inbound" -> "I"
                    "o", "outbound" -> "O"
                    else -> route.bound
                }

                // Bound is normalized before saving: "inbound" or "i" becomes "I", "outbound" or
                // "o" becomes "O", and other values such as "1" are kept as they are. The company
                // comes from result, not from route.
                repository.addFavorite(
                    FavoriteItem(
                        company = result.company,
                        routeNumber = route.routeNumber,
                        bound = normalizedBound,
                        serviceType = route.serviceType,
                        stopId = lastStop.stopId,
                        stopNameTc = lastStop.nameTc,
                        stopNameEn = lastStop.nameEn,
                        stopNameSc = lastStop.nameSc,
                        destTc = route.destTc,
                        destEn = route.destEn,
                        destSc = route.destSc,
                        originTc = route.originTc,
                        originEn = route.originEn,
                        originSc = route.originSc,
                        seq = lastStop.seq
                    )
                )
                // Signal a scroll request, ordered after DB write
                FavoritesScrollBus.scrollRequested = true
                // The flag and the event follow only after addFavorite returns, and only on the
                // adding branch; the other branch sends no scroll signal.
                FavoritesScrollBus.mutableScrollEvents.tryEmit(Unit)
            }
        }
    }
}
