/*
 * Loads a route's timetable and fares in the background and publishes the outcome through a
 * StateFlow that starts as Loading. load resolves the timetable route id and reads the timetable,
 * emitting Empty if there is none. Otherwise it looks up the fares, derives full, minimum and
 * maximum fare strings, and emits Ready.
 */
package com.welvonia.hkbuseasy.ui.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.fare.FareRepository
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.data.repository.TimetableRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** ViewModel that resolves a timetable seed and fare data for a route. */
class ScheduleViewModel : ViewModel() {
    private val timetableRepository = TimetableRepository(HKBusApp.instance.database)
    private val busRepository = BusRepository(HKBusApp.instance.database)
    private val _uiState = MutableStateFlow<ScheduleUiState>(ScheduleUiState.Loading)
    val uiState: StateFlow<ScheduleUiState> = _uiState

    fun load(routeNumber: String, company: String, bound: String, gmbRouteId: String) {
        viewModelScope.launch {
            val timetableRouteId = busRepository.resolveTimetableRouteId(company, routeNumber, bound, gmbRouteId)
            val timetable = timetableRepository.getRouteTimetable(timetableRouteId)
            if (timetable == null) {
                _uiState.value = ScheduleUiState.Empty
                return@launch
            }

            // Any failure while loading or looking up fares is swallowed, so Ready is still
            // emitted, with null fares.
            val fareList = runCatching {
                FareRepository.ensureLoaded()
                FareRepository.lookupFares(FareRepository.fares, routeNumber, company, bound, "1", gmbRouteId)
            }.getOrNull()

            // Blank or non-numeric entries are dropped, and an empty result becomes null, so the
            // min and max stay null.
            val validFares = fareList?.filter { it.isNotBlank() }?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.isNotEmpty() }
            val fullFare = fareList?.firstOrNull()?.takeIf { it.isNotBlank() }
            val minFare = validFares?.minOrNull()?.let { "%.1f".format(java.util.Locale.US, it) }
            val maxFare = validFares?.maxOrNull()?.let { "%.1f".format(java.util.Locale.US, it) }
            // For example, ["9.8", "7.5"] has two distinct values, so the note shows "$7.5 –
            // $9.8".
            val hasSections = fareList != null && fareList.distinct().size > 1

            _uiState.value = ScheduleUiState.Ready(
                seed = timetable,
                fullFare = fullFare,
                minFare = minFare,
                maxFare = maxFare,
                hasSections = hasSections,
            )
        }
    }
}
