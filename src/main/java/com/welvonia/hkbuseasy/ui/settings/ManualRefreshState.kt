/*
 * Models a manual refresh as idle, running, or done, where done carries two counts: refreshed and
 * skipped.
 */
package com.welvonia.hkbuseasy.ui.settings

// ─────────────────────────────────────────────────────────────────────────────
// Manual refresh state
// ─────────────────────────────────────────────────────────────────────────────

sealed class ManualRefreshState {
    object Idle : ManualRefreshState()
    object Running : ManualRefreshState()
    data class Done(val refreshed: Int, val skipped: Int) : ManualRefreshState()
}
