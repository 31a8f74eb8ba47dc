/*
 * Moves the nearby search to a deep-linked stop. It looks the stop up, centres userLocation on it,
 * sets both radii from the given metres, then reloads nearby routes.
 */
package com.welvonia.hkbuseasy.ui.home

import android.location.Location
import com.welvonia.hkbuseasy.util.LangPrefs
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.runSetDeepLinkTarget(stopId: String, distanceMeters: Int) {
    val stop = runCatching { busRepository.getStopById(stopId) }.getOrNull()
    // A lookup that throws or finds nothing only shows a not-found name and leaves location and
    // radius unchanged.
    if (stop == null) {
        uiState.update { it.copy(contextStopName = "找不到車站 $stopId") }
        return
    }

    // Remember the radius and location from before the first deep link
    if (!locationLocked) {
        baseRadius = uiState.value.baseRadius
        locationLockForBaseRadius = uiState.value.userLocation
    }
    locationLocked = true
    val location = Location("deepLink").apply {
        latitude = stop.lat
        longitude = stop.lng
    }
    val stopName = LangPrefs.localize(
        stop.nameTc,
        stop.nameSc,
        stop.nameEn
    )
    // For example, 500 metres gives 0.5 km, since the division is done in float.
    val radiusKm = distanceMeters / 1000f
    uiState.update {
        it.copy(
            userLocation = location,
            baseRadius = radiusKm,
            currentRadius = radiusKm,
            contextStopName = stopName
        )
    }

    loadNearbyRoutes()
}
