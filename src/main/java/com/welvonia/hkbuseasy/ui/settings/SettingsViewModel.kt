package com.welvonia.hkbuseasy.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager

import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.worker.OfflineDataScheduler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

class SettingsViewModel : ViewModel() {

    private val app = HKBusApp.getInstance()
    private val repository = BusRepository((app).database)
    private val settingsManager = SettingsManager(HKBusApp.getInstance())
    private val workManager = WorkManager.getInstance(app)

    /**
     * Shows "weekly" until the stored value first arrives.
     */
    val offlineRefreshInterval: StateFlow<String> = settingsManager.offlineRefreshIntervalFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "weekly")

    // Manual refresh state
    private val _manualRefreshState = MutableStateFlow<ManualRefreshState>(ManualRefreshState.Idle)
    val manualRefreshState: StateFlow<ManualRefreshState> = _manualRefreshState.asStateFlow()

    // Whether the manual refresh state is Running
    val isManualRefreshRunning: StateFlow<Boolean> = _manualRefreshState
        .map { it is ManualRefreshState.Running }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Last updated timestamp
    private val _lastUpdated = MutableStateFlow(0L)
    val lastUpdated: StateFlow<Long> = _lastUpdated.asStateFlow()

    init {
        // Load initial last updated time
        refreshLastUpdated()
        // Check if there's already running work
        viewModelScope.launch {
            // getWorkInfosForUniqueWork returns a future and get() blocks, so it runs on IO; any
            // failure becomes null and the state stays Idle.
            val info = withContext(Dispatchers.IO) {
                runCatching {
                    workManager
                        .getWorkInfosForUniqueWork("manual_offline_refresh")
                        .get()
                        .firstOrNull()
                }.getOrNull()
            }
            // Only unfinished work reattaches; finished or absent work leaves Idle rather than
            // showing an old result.
            if (info != null && !info.state.isFinished) {
                _manualRefreshState.value = ManualRefreshState.Running
                observeManualWork()
            }
        }
    }

    fun setRefreshInterval(interval: String) {
        viewModelScope.launch {
            settingsManager.setRefreshInterval(interval)
            // Runs after the setting is saved in the same coroutine, so rescheduling always
            // follows the stored value.
            OfflineDataScheduler.schedulePeriodicRefresh(
                HKBusApp.getInstance(),
                interval
            )
        }
    }

    private fun refreshLastUpdated() {
        viewModelScope.launch {
            // A failed read yields 0, the same as the initial value.
            _lastUpdated.value = runCatching {
                repository.getLastRouteCacheUpdateMs()
            }.getOrDefault(0L)
        }
    }

    private fun observeManualWork() {
        viewModelScope.launch {
            // Empty lists are skipped until work exists; firstOrNull stops collecting at the first
            // finished state, or the collection lasts until viewModelScope is cancelled.
            workManager
                .getWorkInfosForUniqueWorkLiveData("manual_offline_refresh")
                .asFlow()
                .mapNotNull { it.firstOrNull() }
                .firstOrNull { it.state.isFinished }
                ?.let { finished ->
                    val refreshed = finished.outputData.getInt("refreshed", -1)
                    // -1 marks a count missing from the worker's output data.
                    val skipped = finished.outputData.getInt("skipped", -1)
                    _manualRefreshState.value = ManualRefreshState.Done(refreshed, skipped)
                    // Refresh last updated time
                    refreshLastUpdated()
                }
        }
    }
}
