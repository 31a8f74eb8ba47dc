/*
 * Fills in destination, origin and service-type metadata for target routes that are neither
 * favorites nor already in routeDirections, using the full route list. If nothing is missing it
 * returns before calling the repository. If that call throws, it returns with the state unchanged.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import kotlinx.coroutines.flow.update

internal suspend fun AlightViewModel.loadRouteDirections(targets: List<AlightTargetEntity>) {
    val routeKeys = targets.map { e -> "${e.company}_${e.routeNumber}_${e.bound}" }.distinct()
    // Exclude routes already among the favorites
    val unpinnedKeys = routeKeys.filter { routeKey ->
        val parts = routeKey.split("_", limit = 3)
        cachedTargets.none { e ->
            e.company == parts[0] && e.routeNumber == parts[1] && e.bound == parts[2]
        }
    }
    val missingKeys = unpinnedKeys.filter { routeKey ->
        !mutableUiState.value.routeDirections.containsKey(routeKey)
    }
    if (missingKeys.isEmpty()) return

    val allRoutes = try {
        repository.getAllRoutes()
    } catch (e: Exception) {
        return
    }

    val newDirections = mutableMapOf<String, RouteMeta>()
    for (routeKey in missingKeys) {
        val parts = routeKey.split("_", limit = 3)
        val company = parts[0]
        val routeNumber = parts[1]
        val bound = parts[2]
        // The company code is compared without regard to case, while the route number and bound
        // must match exactly. The first match is used.
        val route = allRoutes.firstOrNull { r ->
            r.company.code.equals(company, ignoreCase = true)
                && r.routeNumber == routeNumber
                && r.bound == bound
        }
        // Keys with no matching route are left out, so they stay missing and are looked up again
        // on the next call.
        if (route != null) {
            newDirections[routeKey] = RouteMeta(
                destTc = route.destTc,
                destEn = route.destEn,
                destSc = route.destSc,
                originTc = route.originTc,
                originEn = route.originEn,
                originSc = route.originSc,
                serviceType = route.serviceType,
            )
        }
    }

    if (newDirections.isNotEmpty()) {
        // Merging inside update keeps any entries added to routeDirections since the earlier read.
        mutableUiState.update { state ->
            val mergedDirections = state.routeDirections.toMutableMap().apply {
                putAll(newDirections)
            }
            state.copy(routeDirections = mergedDirections)
        }
    }
}
