package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.MutablePreferences

/** Adds or removes a company in the enabled set, starting from the defaults when none is stored. */
internal class CompanyEnabledEdit(private val enabled: Boolean, private val companyId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // An empty stored set is kept as it is. The defaults apply only when the key is absent.
        val current = preferences[SettingsManager.enabledCompaniesKey] ?: SettingsManager.companyCodes
        // Adding an id already present, or removing an absent one, leaves the set unchanged.
        preferences[SettingsManager.enabledCompaniesKey] = if (enabled) current + companyId else current - companyId
    }
}
