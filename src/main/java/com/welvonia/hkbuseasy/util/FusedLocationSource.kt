/*
 * Wraps the Google Play fused location client behind LocationSource, with a blocking last-known
 * lookup, a one-shot high-accuracy fix and continuous updates. Callbacks run on the main looper
 * and are kept in two volatile fields, so stop() can cancel both the continuous stream and a
 * one-shot request that is still waiting. Each call swallows exceptions, such as a missing
 * permission, and reports failure as null, false or silence.
 */
package com.welvonia.hkbuseasy.util

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Tasks

class FusedLocationSource : LocationSource {
    /**
     * The client is created on first use from the application instance, so the app object must
     * exist before any call.
     */
    private val client: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(com.welvonia.hkbuseasy.HKBusApp.instance)
    }
    /**
     * Blocks the calling thread until the lastLocation task finishes; a failure or an absent fix
     * yields null.
     */
    override fun getLastLocation(): Location? = try {
        Tasks.await(client.lastLocation)
    } catch (_: Exception) {
        null
    }

    override fun requestSingleUpdate(onLocation: (Location) -> Unit) {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Every location in the first batch is delivered, and then the callback
                // unregisters itself so it stops after that batch.
                result.locations.forEach { onLocation(it) }
                try { client.removeLocationUpdates(this) } catch (_: Exception) {}
            }
        }
        try {
            // A zero interval, zero minimum interval and zero distance ask for a fix as soon as
            // one is available, without waiting for better accuracy.
            val request = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                0L
            )
                .setMinUpdateIntervalMillis(0L)
                .setMinUpdateDistanceMeters(0f)
                .setGranularity(Granularity.GRANULARITY_FINE)
                .setWaitForAccurateLocation(false)
                .build()
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            // Until its first batch, stop() removes it with the continuous callback.
            singleCallback = callback
        } catch (_: Exception) {
            // 例如權限未授予時，忽略錯誤
        }
    }
    @Volatile
    private var activeCallback: LocationCallback? = null
    @Volatile
    private var singleCallback: LocationCallback? = null

    override fun startUpdates(onLocation: (Location) -> Unit): Boolean {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                val locations = result.locations
                if (locations.isNotEmpty()) {
                    locations.forEach { onLocation(it) }
                } else {
                    locations.lastOrNull()?.let { onLocation(it) }
                }
            }
        }
        return try {
            // Asks for a fix about every 1000 ms, never faster than 500 ms, and skips moves under
            // 1 metre.
            val request = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                1000L
            )
                .setMinUpdateIntervalMillis(500L)
                .setMinUpdateDistanceMeters(1f)
                .setGranularity(Granularity.GRANULARITY_FINE)
                .setWaitForAccurateLocation(false)
                .build()
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            // The callback is stored only after registration succeeds, so stop() never removes one
            // that was never added.
            activeCallback = callback
            true
        } catch (_: Exception) {
            false
        }
    }

    override fun stop() {
        // Removal errors are ignored, so both fields are always cleared afterwards.
        listOfNotNull(activeCallback, singleCallback).forEach { cb ->
            try { client.removeLocationUpdates(cb) } catch (_: Exception) {}
        }
        activeCallback = null
        singleCallback = null
    }
}
