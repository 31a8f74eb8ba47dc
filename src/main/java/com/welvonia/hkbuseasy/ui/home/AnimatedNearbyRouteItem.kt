/*
 * Renders one nearby route as a card inside an animated-visibility scope and connects its
 * gestures: a tap reports the route's ids, the star toggles the favorite through the view model,
 * and a long press asks for the map.
 */
package com.welvonia.hkbuseasy.ui.home

import androidx.compose.animation.AnimatedVisibilityScope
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
internal fun AnimatedVisibilityScope.AnimatedNearbyRouteItem(
    route: NearbyRoute,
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
    // Reading timeState here makes each tick recompose the card with a fresh nowMillis.
    val tick = timeState.value
    val isFav = route.isFavorite
    // wasFav is read before the toggle is launched, so onAfterToggle runs only when a favorite is
    // being added, and it runs without waiting for the toggle to finish. The long press reads the
    // location at press time, and with none known it passes 0.0, 0.0.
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
