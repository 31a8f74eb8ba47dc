/*
 * Turns each upstream preferences snapshot into the crash report consent flag, with one emission
 * per snapshot.
 */
package com.welvonia.hkbuseasy.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 崩潰上報同意狀態 Flow（class 實作） */
class CrashReportConsentFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset key yields false, so consent counts only once it is stored as true.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsManager.crashReportConsentKey] ?: false)
        }
    }
}
