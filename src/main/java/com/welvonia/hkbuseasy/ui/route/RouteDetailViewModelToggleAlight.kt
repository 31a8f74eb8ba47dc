/*
 * Saves or removes the alight stop for one route direction in the local database and mirrors the
 * change in the UI state. A false add stores the stop as the target and starts location tracking
 * when fine location permission is held; true deletes the matching target.
 */
package com.welvonia.hkbuseasy.ui.route

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.service.AlightTrackingService
import kotlinx.coroutines.flow.update

/**
 * Toggle alight target — sets the stop as the route's alight target, or clears it if already set.
 */
internal suspend fun RouteDetailViewModel.toggleAlight(add: Boolean, route: BusRoute, stop: BusStop, stopId: String) {
    if (!add) {
        // The stored target always starts with triggered set to false.
        repository.database.alightTargetDao().replaceAlightTarget(
            route.company.code,
            route.routeNumber,
            route.bound,
            AlightTargetEntity(
                company = route.company.code,
                routeNumber = route.routeNumber,
                bound = route.bound,
                stopId = stop.stopId,
                seq = stop.seq,
                stopNameTc = stop.nameTc,
                stopNameEn = stop.nameEn,
                stopNameSc = stop.nameSc,
                lat = stop.lat,
                lng = stop.lng,
                triggered = false
            )
        )
        // The set is replaced, not extended, so the screen shows this stop as the only target.
        _uiState.update { it.copy(alightStopIds = setOf(stopId)) }
        // Start tracking service if location permission granted
        val ctx = HKBusApp.instance
        // Without the permission the target is still saved, but no tracking starts.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            AlightTrackingService.startTracking(ctx)
        }
    } else {
        repository.database.alightTargetDao().deleteAlightTarget(route.company.code, route.routeNumber, route.bound,
            stop.stopId, stop.seq)
        // Only the stop ID leaves the UI set, though the delete also matches on seq.
        _uiState.update { it.copy(alightStopIds = it.alightStopIds - stopId) }
    }
}
