/*
 * Every five seconds, checks LocationHelper's shared state to restart location delivery when fixes
 * stop arriving. Each check does nothing unless fine-location permission is granted. A stalled
 * fallback source is swapped for the primary one under a lock. Otherwise, if no fix arrived within
 * 12 s, the check restarts the sources and requests a one-shot update.
 */
package com.welvonia.hkbuseasy.util

import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.welvonia.hkbuseasy.HKBusApp
import kotlinx.coroutines.delay

/**
 * Never returns on its own. It stops only when the calling coroutine is cancelled, because delay
 * is a cancellation point.
 */
internal suspend fun gpsWatchdog() {
    while (true) {
        delay(5_000)
        checkGps()
    }
}

private fun checkGps() {
    val ctx = HKBusApp.instance
    val fine = ContextCompat.checkSelfPermission(
        ctx, android.Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    if (!fine) return

    // ── STALL DETECTOR ─────────────────────────────────────────────────────
    // The fallback source is active and no fix has arrived for more than 30s
    // since the stall mark: switch back to the primary source, only once.
    if (!LocationHelper.restarting && !LocationHelper.fixReceived
        && LocationHelper.activeSource == LocationHelper.fallbackSource
        && LocationHelper.lastStallMillis > 0
        && System.currentTimeMillis() - LocationHelper.lastStallMillis > 30_000) {
        // Re-checks restarting under the LocationHelper lock, so two concurrent checks cannot both
        // swap the sources.
        synchronized(LocationHelper) {
            if (!LocationHelper.restarting) {
                LocationHelper.restarting = true
                LocationHelper.stopSources()
                LocationHelper.activeSource = LocationHelper.primarySource
                // Clearing the stall mark makes the outer condition false until a new stall mark
                // is set.
                LocationHelper.lastStallMillis = 0L
                LocationHelper.fixReceived = false
                LocationHelper.startSources()
            }
        }
        // Returns even if another thread already did the swap, so the 12 s restart below does not
        // also run on this tick.
        return
    }

    // Standard watchdog: restart sources if no fix for >12s.
    val now = System.currentTimeMillis()
    // Example: the last fix was at 10 000 ms and now is 21 000 ms; 11 000 ≤ 12 000, so the check
    // returns. A lastFixMillis of 0 always forces a restart.
    if (now - LocationHelper.lastFixMillis <= 12_000 && LocationHelper.lastFixMillis != 0L) return
    LocationHelper.stopSources()
    LocationHelper.startSources()
    try {
        // Any exception from the one-shot request is swallowed, and the next tick tries again.
        LocationHelper.currentSource().requestSingleUpdate { location: Location ->
            LocationHelper.lastFixMillis = System.currentTimeMillis()
            LocationHelper.fixReceived = true
            LocationHelper.handleLocation(location)
        }
    } catch (_: Exception) {}
}
