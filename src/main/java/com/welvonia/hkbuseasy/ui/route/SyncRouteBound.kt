/*
 * Copies the state's route bound into routeId when it differs, leaving routeId unchanged while no
 * route or bound is set.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Keeps selected bound available for stop actions.
 */
suspend inline fun syncRouteBound(
    uiState: State<RouteDetailUiState>,
    routeId: MutableState<String?>,
) {
    val bound = uiState.value.route?.bound
    if (bound != null && bound != routeId.value) {
        routeId.value = bound
    }
}
