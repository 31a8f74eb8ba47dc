/*
 * Loads a route's stops off the main thread into a Compose state. Any failure other than
 * cancellation is logged and stored as an empty list, so the state is set on every run that is not
 * cancelled.
 */
package com.welvonia.hkbuseasy.ui.map

import android.util.Log
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadRouteStops(
    repository: BusRepository,
    route: BusRoute,
    state: MutableState<List<BusStop>?>,
) {
    val stops = try {
        withContext(Dispatchers.IO) { repository.getRouteStops(route) }
    } catch (e: CancellationException) {
        // Keeps cancellation propagating, since the Throwable catch below would otherwise swallow
        // it.
        throw e
    } catch (t: Throwable) {
        Log.e("RouteMapScreen", "getRouteStops FAILED for ${route.routeId}", t)
        emptyList()
    }
    state.value = stops
}
