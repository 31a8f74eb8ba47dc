/*
 * Renders one stop row of a route's lazy list. It reads the current RouteDetailUiState snapshot
 * and derives per-stop flags keyed by "stopId#seq": nearest, favourite, alight, selected, travel
 * start, end or in-between, and the fare letter with its visibility. It passes these, with
 * memoized callbacks, to RouteStopSwipeCard. The constructor holds list data, shared MutableState
 * holders and the view model, so one instance can serve every index passed to Item, which needs a
 * LazyItemScope. Below the travel-end stop it also shows a TravelResultCard when a result exists.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.welvonia.hkbuseasy.domain.models.BusStop

/**
 * Holds only per-list data and shared state, so Item derives every per-stop value from the index
 * it is given.
 */
internal class RouteStopItem(
    private val stops: List<BusStop>,
    private val useStopIndex: Boolean,
    private val routeStops: List<BusStop>,
    private val uiState: MutableState<RouteDetailUiState>,
    private val viewModel: RouteDetailViewModel,
    private val startIndex: Int,
    private val onAction: Function6<*, *, *, *, *, *, *>,
    private val routeId: String,
    private val direction: String,
    private val pendingState: MutableState<String?>,
    private val companyCode: String,
    private val expandedKeys: Set<String>,
    private val nowMillis: MutableState<Long>,
    private val selectedKeyState: MutableState<String?>,
    private val highlightState: MutableState<String?>,
    private val scrollState: MutableState<Int>,
    private val listState: MutableState<Int>,
) {
    /**
     * Reading uiState, nowMillis, selectedKeyState and highlightState values during composition
     * subscribes this item to them, so any change to those states recomposes it.
     */
    @Composable
    fun Item(
        scope: LazyItemScope,
        index: Int,
    ) {
        val idx = index
        val stop = stops[idx]
        // Stops are keyed as "stopId#seq".
        val key = "${stop.stopId}#${stop.seq}"
        // The shown number is the 1-based list position when useStopIndex is set (index 0 shows
        // 1), otherwise the stop's own seq.
        val stopSeq = if (useStopIndex) idx + 1 else stop.seq
        val currentState = uiState.value
        val isNearest = key == currentState.nearestStopId
        // These are the ETA entries stored under this stop's key, or an empty list when the map
        // has none.
        val stopList = currentState.stopsWithEta[key].orEmpty()
        val travelStart = currentState.travelStartId
        val travelEnd = currentState.travelEndId
        val isTravelStart = key == travelStart
        val isTravelEnd = key == travelEnd
        // True for stops strictly between the travel start and end.
        val inTravelRange =
            if (travelStart != null && travelEnd != null) {
                // This local startIndex shadows the constructor property, and the card below
                // receives the property. Positions come from routeStops and are ordered with
                // min/max, so start at 5 and end at 2 still mark items 3 and 4. A key missing from
                // routeStops gives false.
                val startIndex = routeStops.indexOfFirst { "${it.stopId}#${it.seq}" == travelStart }
                val endIndex = routeStops.indexOfFirst { "${it.stopId}#${it.seq}" == travelEnd }
                if (startIndex >= 0 && endIndex >= 0) {
                    val low = minOf(startIndex, endIndex)
                    val high = maxOf(startIndex, endIndex)
                    idx > low && idx < high
                } else {
                    false
                }
            } else {
                false
            }
        val etaLoading = !currentState.etaLoadComplete
        val now = nowMillis.value
        // A favourite may be stored under the full key or under the bare stopId, so both forms are
        // checked.
        val isFavorite = currentState.favoriteStopIds.contains(key) || currentState.favoriteStopIds.contains(stop.stopId)
        val isAlight = currentState.alightStopIds.contains(key)
        val isSelected = selectedKeyState.value != null && key == selectedKeyState.value
        val isJointRoute = currentState.isJointRoute
        val fareLetter = currentState.faresBySeq[stop.seq]
        val fareVisible = currentState.fareRevealedKey == key
        val highlightedKey = highlightState.value
        // animateItem needs the LazyItemScope receiver, hence with(scope); it animates this row's
        // placement when the list changes.
        val animatedModifier = with(scope) { Modifier.animateItem() }
        // Each callback is built by a factory and wrapped in remember with the listed keys, so the
        // same lambda survives recomposition until one of those keys changes.
        val onLocate =
            remember(uiState, stop, viewModel) {
                locateStopAction(stop = stop, viewModel = viewModel, uiState = uiState, scrollState = scrollState, listState = listState)
            }
        val onSelect =
            remember(uiState, key, viewModel, routeStops, idx) {
                stopSelectAction(
                    uiState = uiState,
                    viewModel = viewModel,
                    routeStops = routeStops,
                    index = idx,
                    key = key,
                )
            }
        val onDismiss =
            remember(viewModel, key) {
                clearSelectionAction(viewModel = viewModel, key = key)
            }
        val onToggle =
            remember(viewModel, stop) {
                toggleStopAction(viewModel = viewModel, stop = stop)
            }
        val onFareSelect =
            remember(onAction, routeId, direction, pendingState, companyCode, uiState, expandedKeys) {
                fareSelectAction(
                    uiState = uiState,
                    onAction = onAction,
                    routeId = routeId,
                    direction = direction,
                    companyCode = companyCode,
                    pendingState = pendingState,
                    expandedKeys = expandedKeys,
                )
            }
        val onFareLookup =
            remember(viewModel, key) {
                fareLookupAction(
                    viewModel = viewModel,
                    key = key,
                )
            }
        val onFareState =
            remember(key) {
                fareStateAction(
                    highlightState = highlightState,
                    key = key,
                )
            }
        Column {
            RouteStopSwipeCard(
                stop = stop,
                stops = stopList,
                stopSeq = stopSeq,
                etaPending = etaLoading,
                isNearest = isNearest,
                now = now,
                isFavorite = isFavorite,
                isTravelStart = isTravelStart,
                isTravelEnd = isTravelEnd,
                inTravelRange = inTravelRange,
                isAlight = isAlight,
                onLocate = onLocate,
                isSelected = isSelected,
                startIndex = startIndex,
                isJointRoute = isJointRoute,
                onSelect = onSelect,
                onDismiss = onDismiss,
                onToggle = onToggle,
                onFareSelect = onFareSelect,
                fare = fareLetter,
                fareRevealed = fareVisible,
                onFareLookup = onFareLookup,
                pending = highlightedKey,
                key = key,
                onFareState = onFareState,
                modifier = animatedModifier,
            )
            if (isTravelEnd && currentState.travelResult != null) {
                // travelResult is read again into a non-null local for the card; if it is null by
                // then, the Column lambda returns early.
                val travel = currentState.travelResult ?: return@Column
                TravelResultCard(result = travel, onDismiss = remember(viewModel) { travelResultAction(viewModel = viewModel) })
            }
        }
    }
}
