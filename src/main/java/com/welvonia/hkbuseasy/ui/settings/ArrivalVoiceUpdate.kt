package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

/**
 * Updates arrival voice switch. Enabling it also enables arrival sound.
 */
internal class ArrivalVoiceUpdate(
    private val manager: SettingsManager,
    private val enabled: Boolean
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        manager.setArrivalVoice(enabled)
        // Voice needs sound on, so turning voice off leaves sound unchanged.
        if (enabled) {
            manager.setArrivalSound(true)
        }
    }
}
