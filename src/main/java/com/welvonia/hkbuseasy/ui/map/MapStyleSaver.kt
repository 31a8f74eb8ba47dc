/*
 * Its suspending run saves the held map style string through SettingsManager.
 */
package com.welvonia.hkbuseasy.ui.map

import com.welvonia.hkbuseasy.util.SettingsManager

internal class MapStyleSaver(private val settingsManager: SettingsManager, private val mapStyle: String) {
    suspend fun run() { settingsManager.setMapStyle(mapStyle) }
}
