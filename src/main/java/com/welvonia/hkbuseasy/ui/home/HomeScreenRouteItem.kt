/*
 * Shows one row of a lazy list of nearby routes. It takes the route at the given index and draws
 * it as a route card that animates in. All callbacks and shared state pass through to the card
 * unchanged.
 */
package com.welvonia.hkbuseasy.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import com.welvonia.hkbuseasy.domain.models.NearbyRoute

@Composable
private fun LazyItemScope.HomeScreenRouteItem(
    index: Int,
    routes: List<NearbyRoute>,
    onRouteAction: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    viewModel: HomeViewModel,
    onDismiss: () -> Unit,
    expandedState: MutableState<Boolean>,
    contentBuilder: (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    radiusState: State<Int>
) {
    // The index must be within the list's bounds, or this throws IndexOutOfBoundsException.
    val route = routes[index]

    // With visible fixed at true, only the enter transition can play: the card expands from the
    // start edge while fading in.
    AnimatedVisibility(
        visible = true,
        enter = expandHorizontally(expandFrom = Alignment.Start) + fadeIn(),
        exit = shrinkHorizontally() + fadeOut()
    ) {
        // Everything except index and routes is forwarded to the card as is.
        HomeScreenRouteCard(
            route = route,
            onRouteAction = onRouteAction,
            viewModel = viewModel,
            onDismiss = onDismiss,
            expandedState = expandedState,
            contentBuilder = contentBuilder,
            radiusState = radiusState
        )
    }
}
