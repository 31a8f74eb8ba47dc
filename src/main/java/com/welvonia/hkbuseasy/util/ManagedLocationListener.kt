/*
 * Adapts a Kotlin callback to LocationListener, forwarding every fix; in single-update mode it
 * unregisters itself from the owning source's LocationManager right after the first callback, so
 * each provider it was registered with stops too.
 */
package com.welvonia.hkbuseasy.util

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

internal class ManagedLocationListener(
    private val callback: (Location) -> Unit,
    private val singleUpdate: Boolean,
    private val manager: LocationManagerSource
) : LocationListener {
    override fun onLocationChanged(loc: Location) {
        callback(loc)
        if (singleUpdate) {
            try { manager.locationManager.removeUpdates(this) } catch (_: Exception) {}
        }
    }
    /**
     * Status and provider changes are ignored.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}
