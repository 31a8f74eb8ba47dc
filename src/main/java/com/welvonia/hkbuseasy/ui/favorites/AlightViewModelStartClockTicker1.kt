/*
 * Runs a once-per-second loop that publishes the current time and recomputes ETA estimates while
 * auto refresh is enabled.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.util.SettingsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 啟動一個每秒更新一次的循環，並呼叫 [updateEtaEstimates]。
 *
 * 僅在設定的 autoRefreshFlow 為 true 時執行。
 */
fun AlightViewModel.startClockTicker() {
    viewModelScope.launch {
        // collectLatest cancels the running loop on each new setting value, so disabling stops
        // ticking and re-enabling restarts it.
        SettingsManager(HKBusApp.instance).autoRefreshFlow.collectLatest { enabled ->
            if (!enabled) return@collectLatest
            while (true) {
                val now = System.currentTimeMillis()
                mutableClock.value = now
                updateEtaEstimates(now)
                delay(1_000)
            }
        }
    }
}
