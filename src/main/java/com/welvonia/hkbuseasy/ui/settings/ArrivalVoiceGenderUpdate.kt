/*
 * A suspend function object that, when invoked, stores the captured text unchanged as the arrival
 * voice gender.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

/**
 * Updates the arrival voice gender.
 */
internal class ArrivalVoiceGenderUpdate(
    private val manager: SettingsManager,
    private val text: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        manager.setArrivalVoiceGender(text)
    }
}
