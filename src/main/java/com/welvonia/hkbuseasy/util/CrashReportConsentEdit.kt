/*
 * Records the consent Boolean under SettingsManager.crashReportConsentKey, so invoking it with
 * false overwrites an earlier stored true.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

internal class CrashReportConsentEdit(private val consent: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsManager.crashReportConsentKey] = consent
    }
}
