/*
 * Feeds the source's last known location to handleLocation and stamps the fix time. Any exception
 * is treated as no location, and fixReceived is left untouched.
 */
package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.ensureGpsRegistered(source: LocationSource) {
    val last = runCatching { source.getLastLocation() }.getOrNull()
    if (last != null) {
        LocationHelper.lastFixMillis = System.currentTimeMillis()
        LocationHelper.handleLocation(last)
    }
}
