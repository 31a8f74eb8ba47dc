/*
 * Copies the current reporting toggle from Compose state into the global CrashReporter.enabled
 * flag.
 */
package com.welvonia.hkbuseasy.ui.settings

import androidx.compose.runtime.State
import com.welvonia.hkbuseasy.data.api.CrashReporter

internal fun syncReportingEnabled(reportingEnabled: State<Boolean>) {
    CrashReporter.enabled = reportingEnabled.value
}
