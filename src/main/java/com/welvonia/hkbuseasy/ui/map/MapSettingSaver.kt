/*
 * Saves the given key as the map style. run suspends, so it must be called from a coroutine.
 */
package com.welvonia.hkbuseasy.ui.map

import com.welvonia.hkbuseasy.util.SettingsManager

private class MapSettingSaver(
    private val settings: SettingsManager,
    private val key: String,
) {
    suspend fun run() {
        settings.setMapStyle(key)
    }
}
