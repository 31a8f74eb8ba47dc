package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.CoroutineScope

private fun CoroutineScope.ensureGpsRegistered(source: LocationSource) {
    // A throwing or null last location is skipped; fixReceived is left unchanged.
    val last = runCatching { source.lastLocation }.getOrNull()
    if (last != null) {
        LocationHelper.lastFixMillis = System.currentTimeMillis()
        LocationHelper.handleLocation(last)
    }
}
