/*
 * A suspend function object that, when invoked, writes the captured flag to the crash report
 * consent setting.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

/**
 * Updates crash-report consent.
 */
internal class CrashReportConsentUpdate(
    private val manager: SettingsManager,
    private val enabled: Boolean
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        manager.setCrashReportConsent(enabled)
    }
}
