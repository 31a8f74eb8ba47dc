package com.welvonia.hkbuseasy.ui.settings

import android.net.Uri

import com.welvonia.hkbuseasy.util.SettingsManager

/**
 * Stores the selected arrival ringtone URI, or an empty string when none is given.
 */
internal class ArrivalRingtoneUpdate(
    private val manager: SettingsManager,
    private val uri: Uri?
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // A null URI is stored as an empty string, never as null.
        manager.setArrivalRingtone(uri?.toString().orEmpty())
    }
}
