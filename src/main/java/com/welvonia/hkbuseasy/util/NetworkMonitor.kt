/*
 * Exposes whether the device has a validated network as a read-only StateFlow. The starting value
 * is read at construction from the active network, with no network or no capabilities giving
 * false; afterwards MonitorCallback writes the internal mutable flow.
 */
package com.welvonia.hkbuseasy.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.welvonia.hkbuseasy.HKBusApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkMonitor(app: HKBusApp) {
    internal val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Internal so MonitorCallback can write it.
     */
    internal val _connected = MutableStateFlow(
        connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        } ?: false
    )
    val connected: StateFlow<Boolean> = _connected.asStateFlow()

    init {
        // A failed registration is swallowed, leaving the flow at its starting value.
        runCatching {
            connectivityManager.registerDefaultNetworkCallback(MonitorCallback(this))
        }
    }
}
