package com.welvonia.hkbuseasy.ui.home

import android.location.Location

/**
 * Stores the location in settings as the last-known location, ignoring any failure.
 */
internal suspend fun HomeViewModel.saveLastLocation(loc: Location) {
    // Exceptions from the write, cancellation included, never reach the caller.
    runCatching { settingsManager.setLastLocation(loc.latitude, loc.longitude) }
}
