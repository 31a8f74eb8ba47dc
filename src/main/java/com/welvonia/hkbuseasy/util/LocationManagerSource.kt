/*
 * Reads device location through Android's LocationManager, using the GPS and network providers.
 * getEnabledProviders chooses the providers that every other method walks: getLastLocation returns
 * the newest cached fix among them, while requestSingleUpdate and startUpdates register a
 * ManagedLocationListener wrapper with each provider, delivering fixes on the main looper. The two
 * wrapper fields are the state shared with stop(), which unregisters whichever wrappers are stored
 * and clears them.
 */
package com.welvonia.hkbuseasy.util

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper

class LocationManagerSource : LocationSource {
    val locationManager: LocationManager by lazy {
        // Resolved on first access, so appContext must already be set when any method here first
        // runs.
        appContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    @Volatile
    private var listener: ManagedLocationListener? = null

    /** The one-shot wrapper still waiting for its first fix; stop() removes it as well. */
    @Volatile
    private var singleListener: ManagedLocationListener? = null

    override fun getLastLocation(): Location? {
        var best: Location? = null
        for (provider in getEnabledProviders()) {
            val loc = try {
                locationManager.getLastKnownLocation(provider)
            } catch (_: Exception) { null }
            // Keeps the fix with the latest timestamp; for example, GPS at time 1000 and network
            // at 2500 returns the network fix, and a provider that throws counts as having no fix.
            if (loc != null && (best == null || loc.time > best.time)) best = loc
        }
        return best
    }

    override fun requestSingleUpdate(callback: (Location) -> Unit) {
        // The wrapper unregisters itself after its first fix, or stop() removes it before that.
        val wrapper = ManagedLocationListener(callback, true, this)
        // A newer call overwrites this field, so stop() can cancel only the latest one-shot
        // request.
        singleListener = wrapper
        getEnabledProviders().forEach { provider ->
            try {
                // Zero time and distance gaps take the first fix at once; one wrapper is shared by
                // all providers, so its removeUpdates drops every registration.
                locationManager.requestLocationUpdates(
                    provider, 0L, 0f, wrapper, Looper.getMainLooper()
                )
            } catch (_: Exception) {}
        }
    }

    override fun startUpdates(callback: (Location) -> Unit): Boolean {
        val wrapper = ManagedLocationListener(callback, false, this)
        var started = false
        getEnabledProviders().forEach { provider ->
            try {
                // Repeats at most every 1000 ms and only after at least 1 m of movement.
                locationManager.requestLocationUpdates(
                    provider, 1000L, 1f, wrapper, Looper.getMainLooper()
                )
                started = true
            } catch (_: Exception) {}
        }
        // Stored only when at least one provider accepted; false tells the caller nothing was
        // registered.
        if (started) listener = wrapper
        return started
    }

    override fun stop() {
        listOfNotNull(listener, singleListener).forEach { wrapper ->
            try { locationManager.removeUpdates(wrapper) } catch (_: Exception) {}
        }
        listener = null
        singleListener = null
    }

    fun getEnabledProviders(): ArrayList<String> {
        val providers = arrayListOf<String>()
        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                providers.add(LocationManager.GPS_PROVIDER)
        } catch (_: Exception) {}
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                providers.add(LocationManager.NETWORK_PROVIDER)
        } catch (_: Exception) {}
        // With neither provider reported enabled, the list is just GPS, so requests still try one
        // provider.
        if (providers.isEmpty()) providers.add(LocationManager.GPS_PROVIDER)
        return providers
    }
}
