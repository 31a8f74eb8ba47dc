/*
 * Gates alight tracking on fine-location permission: without it the service disarms everything and
 * returns, otherwise the shared location source is started and each fix goes to an
 * ObserveLocationCollector.
 */
package com.welvonia.hkbuseasy.service

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.content.ContextCompat

import com.welvonia.hkbuseasy.util.LocationHelper

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

internal class ObserveLocationBlock(private val service: AlightTrackingService) {

    @SuppressLint("MissingPermission")
    suspend fun run(scope: CoroutineScope) {
        val context = service
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        Log.d("AlightTracking", "observeLocation: fineLocationGranted=$granted")
        if (!granted) {
            Log.w("AlightTracking", "no location permission — cannot track")
            service.disarmAll()
            return
        }
        // A new counter for each run, so the collector's fix numbering, logging and first-fix
        // checks restart at 1.
        val fixCount = Ref.IntRef()
        // Must run before collecting, so that the locations flow has a started source.
        LocationHelper.ensureStarted()
        LocationHelper.locations.collect(ObserveLocationCollector(fixCount, scope, service))
    }
}
