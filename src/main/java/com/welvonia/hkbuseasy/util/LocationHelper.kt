/*
 * Holds the shared location state and picks which source feeds it. start runs once, guarded by
 * started under the object's lock. It makes the primary source active, launches
 * ensureGpsRegistered on the IO dispatcher, starts the active source and launches gpsWatchdog on
 * the main dispatcher. handleLocation stores a fix in lastLocation and publishes it on
 * locationFlow, from which locations smooths each value and stores it. startSources and
 * stopSources move activeSource to the fallback when the primary refuses a request or has given no
 * fix, and they stamp lastStallMillis.
 */
package com.welvonia.hkbuseasy.util

import android.content.Context
import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.welvonia.hkbuseasy.HKBusApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * This is null when reading HKBusApp.instance throws, and primarySource then uses the fallback.
 */
internal val appContext: Context? get() = runCatching { HKBusApp.instance }.getOrNull()

/**
 * The app's one location feed: the fused provider where Google Play services runs, else the
 * platform LocationManager, with the watchdog of GpsWatchdog.kt restarting or switching sources.
 */
object LocationHelper {
    val fallbackSource: LocationSource = LocationManagerSource()
    // The lazy delegate decides this once, on first use. Without Play services at SUCCESS it is
    // the very same object as fallbackSource, which the != fallbackSource checks below test for.
    val primarySource: LocationSource by lazy {
        val ctx = appContext
        if (ctx != null && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(ctx) == ConnectionResult.SUCCESS
        ) FusedLocationSource() else fallbackSource
    }
    // This stays null until start sets it, and currentSource reads primarySource meanwhile.
    @Volatile var activeSource: LocationSource? = null
    @Volatile var restarting = false
    @Volatile var fixReceived = false
    @Volatile var lastFixMillis = 0L
    @Volatile var lastStallMillis = 0L
    @Volatile var lastLocation: Location? = null
    @Volatile var smoothedLocation: Location? = null
    val smoother = LocationSmoother()

    private val _locationFlow = MutableStateFlow<Location?>(null)
    // This is a StateFlow, so a fix equal to the current value is not emitted again.
    val locationFlow: StateFlow<Location?> = _locationFlow

    /** Accepted fixes, smoothed. */
    val locations: Flow<Location> =
        flow { locationFlow.collect(SmoothingCollector(this)) }.onEach { storeSmoothedLocation(it) }

    private var started = false
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun currentSource(): LocationSource = activeSource ?: primarySource

    fun handleLocation(location: Location) {
        lastLocation = location
        _locationFlow.value = location
    }

    @Synchronized
    fun start() {
        if (started) return
        started = true
        activeSource = primarySource
        // Registration runs on the IO dispatcher while startSources goes on at once.
        scope.launch(Dispatchers.IO) { ensureGpsRegistered(currentSource()) }
        startSources()
        scope.launch { gpsWatchdog() }
    }

    fun ensureStarted() = start()

    fun requestLocation() {
        start()
        currentSource().requestSingleUpdate { watchdogFix(it) }
    }

    fun startSources() {
        val source = currentSource()
        // startUpdates returning false means the source took no request. When the fallback itself
        // refuses, nothing else is tried.
        if (!source.startUpdates { ensureGpsFix(it) } && source != fallbackSource) {
            // The primary source took no request: run on the fallback and mark the stall.
            activeSource = fallbackSource
            lastStallMillis = System.currentTimeMillis()
            fallbackSource.startUpdates { ensureGpsFix(it) }
        }
        restarting = false
    }

    fun stopSources() {
        primarySource.stop()
        fallbackSource.stop()
        // If no fix arrived while the primary ran, the next startSources starts the fallback
        // through currentSource.
        if (!fixReceived && activeSource == primarySource && primarySource != fallbackSource) {
            // No fix came from the primary source since it started: try the fallback next.
            activeSource = fallbackSource
            lastStallMillis = System.currentTimeMillis()
        }
    }
}
