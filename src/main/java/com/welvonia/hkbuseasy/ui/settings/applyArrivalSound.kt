/*
 * Stores the arrival sound toggle and, when sound is disabled, also turns arrival voice off.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

internal suspend fun applyArrivalSound(manager: SettingsManager, enabled: Boolean) {
    manager.setArrivalSound(enabled)
    // Voice is only forced off here; turning sound on leaves the voice setting as it was.
    if (!enabled) {
        manager.setArrivalVoice(false)
    }
}
