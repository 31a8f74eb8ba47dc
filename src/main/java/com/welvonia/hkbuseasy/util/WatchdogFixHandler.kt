/*
 * Stamps the fix time and sets fixReceived before calling handleLocation, the same steps as the
 * watchdog callback.
 */
package com.welvonia.hkbuseasy.util

import android.location.Location

internal fun watchdogFix(location: Location) {
    LocationHelper.lastFixMillis = System.currentTimeMillis()
    LocationHelper.fixReceived = true
    LocationHelper.handleLocation(location)
}
