/*
 * Stamps the fix time and marks a fix received, then passes the location to handleLocation.
 */
package com.welvonia.hkbuseasy.util

import android.location.Location

internal fun ensureGpsFix(location: Location) {
    LocationHelper.lastFixMillis = System.currentTimeMillis()
    LocationHelper.fixReceived = true
    LocationHelper.handleLocation(location)
}
