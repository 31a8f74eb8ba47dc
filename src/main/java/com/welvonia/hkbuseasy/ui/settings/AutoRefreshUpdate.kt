/*
 * A suspend function object that, when invoked, writes the captured flag to the automatic refresh
 * setting.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

/**
 * Updates the automatic-refresh switch.
 */
internal class AutoRefreshUpdate(
    private val manager: SettingsManager,
    private val enabled: Boolean
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        manager.setAutoRefresh(enabled)
    }
}
