/*
 * Contract for a location backend: cached fix, one-shot fix, continuous updates, stopping.
 */
package com.welvonia.hkbuseasy.util

import android.location.Location

interface LocationSource {
    fun getLastLocation(): Location?
    fun requestSingleUpdate(callback: (Location) -> Unit)
    fun startUpdates(callback: (Location) -> Unit): Boolean
    fun stop()
}
