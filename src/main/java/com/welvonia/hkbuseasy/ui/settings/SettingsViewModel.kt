package com.welvonia.hkbuseasy.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.worker.OfflineDataScheduler
import com.welvonia.hkbuseasy.worker.OfflineDataWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

class SettingsViewModel : ViewModel() {

    private val app = HKBusApp.instance
    private val repository = BusRepository((app).database)
    private val settingsManager = SettingsManager(HKBusApp.instance)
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
            // The first list of the unique work's infos is read on IO; any failure becomes null
            // and the state stays Idle.
            val info = withContext(Dispatchers.IO) {
                runCatching {
                    workManager
                        .getWorkInfosForUniqueWorkFlow(OfflineDataWorker.MANUAL_WORK_NAME)
                        .first()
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
                HKBusApp.instance,
                interval
            )
        }
    }

    /**
     * Starts the manual offline-data refresh, or cancels it while one is running. The unique name
     * is the one observeManualWork and the start-up check read.
     */
    fun updateNow() {
        if (_manualRefreshState.value is ManualRefreshState.Running) {
            // A manual refresh is running: cancel it. The state goes back to Idle right away,
            // without waiting for the worker to stop.
            workManager.cancelUniqueWork(OfflineDataWorker.MANUAL_WORK_NAME)
            _manualRefreshState.value = ManualRefreshState.Idle
        } else {
            // Running is set before the request is built, so a repeat tap cancels instead of
            // starting a second run. REPLACE makes this request take the place of any existing
            // work under that name.
            _manualRefreshState.value = ManualRefreshState.Running
            val request = OneTimeWorkRequestBuilder<OfflineDataWorker>()
                .setConstraints(Constraints.Builder().build())
                .build()
            workManager.enqueueUniqueWork(OfflineDataWorker.MANUAL_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
            observeManualWork()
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
                .getWorkInfosForUniqueWorkLiveData(OfflineDataWorker.MANUAL_WORK_NAME)
                .asFlow()
                .mapNotNull { it.firstOrNull() }
                .firstOrNull { it.state.isFinished }
                ?.let { finished ->
                    // Cancelled work leaves the state as the cancel set it.
                    if (finished.state == WorkInfo.State.CANCELLED) return@let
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

/** The newest time a route's stops were cached, 0 while none is stored. */
private suspend fun BusRepository.getLastRouteCacheUpdateMs(): Long = database.routeStopDao().lastUpdatedAt() ?: 0L
