/*
 * A suspend function object that, when invoked, writes the captured flag to the arrival vibrate
 * setting.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

/**
 * Updates the arrival vibrate switch.
 */
internal class ArrivalVibrateUpdate(
    private val manager: SettingsManager,
    private val enabled: Boolean
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        manager.setArrivalVibrate(enabled)
    }
}
