/*
 * Overwrites LocationHelper.smoothedLocation with the given fix, discarding the previous value.
 */
package com.welvonia.hkbuseasy.util

import android.location.Location

internal fun storeSmoothedLocation(location: Location) {
    LocationHelper.smoothedLocation = location
}
