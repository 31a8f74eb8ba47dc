/*
 * Keeps NetworkMonitor's connected flag in step with the default network: capability changes set
 * it to whether that network is validated, and on loss it rechecks whatever network is active,
 * falling back to false.
 */
package com.welvonia.hkbuseasy.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class MonitorCallback(val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    /**
     * Left empty because the flag is set once capabilities arrive.
     */
    override fun onAvailable(network: Network) {}
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        monitor._connected.value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    override fun onLost(network: Network) {
        monitor._connected.value = monitor.connectivityManager.activeNetwork?.let { n ->
            monitor.connectivityManager.getNetworkCapabilities(n)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        } ?: false
    }
}
