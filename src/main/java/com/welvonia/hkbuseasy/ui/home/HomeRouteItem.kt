/*
 * Draws the route at one index of a lazy list as a card and wires a tap to onRouteAction, the star
 * to the view model's favorite toggle, and a long press to onMapRequested.
 */
package com.welvonia.hkbuseasy.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.ui.components.NearbyRouteCard
import com.welvonia.hkbuseasy.ui.map.MapRouteInfo
import com.welvonia.hkbuseasy.util.LangPrefs
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.HomeRouteItem(
    index: Int,
    items: ArrayList<NearbyRoute>,
    onRouteAction: (String, String, String, String, String) -> Unit,
    viewModel: HomeViewModel,
    onAfterToggle: () -> Unit,
    locationState: MutableState<HomeUiState>,
    onMapRequested: (
        stopLat: Double,
        stopLng: Double,
        stopName: String,
        userLat: Double,
        userLng: Double,
        route: MapRouteInfo,
    ) -> Unit,
    timeState: State<Long>,
) {
    // items[index] throws when index is outside the list, so the index must come from this same
    // list.
    val route = items[index]
    // Reading timeState subscribes this item, so every new time value redraws the card.
    val tick = timeState.value
    val isFav = route.isFavorite
    // onAfterToggle fires right after the toggle is launched, and only for a route that was not a
    // favorite. The map request uses the localized stop name and the user's location at press
    // time, or 0.0, 0.0 when none is known.
    NearbyRouteCard(
        route = route,
        onClick = { onRouteAction(route.route.routeId, route.route.routeNumber, route.route.company.code, route.route.bound, route.route.serviceType) },
        nowMillis = tick,
        isFavorite = isFav,
        onFavoriteClick = { val k = route.let { routeKey(it) }; val wasFav = route.isFavorite; viewModel.viewModelScope.launch { viewModel.toggleNearbyFavorite(k, route) }; if (!wasFav) onAfterToggle() },
        onLongClick = {
            val loc = locationState.value.userLocation
            onMapRequested(
                route.nearestStop.lat, route.nearestStop.lng,
                LangPrefs.localize(route.nearestStop.nameTc, route.nearestStop.nameSc, route.nearestStop.nameEn), loc?.latitude ?: 0.0, loc?.longitude ?: 0.0,
                route.toMapRouteInfo(timeState.value)
            )
        },
    )
}
