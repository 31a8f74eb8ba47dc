package com.welvonia.hkbuseasy.ui.schedule

import com.welvonia.hkbuseasy.data.repository.TimetableSeed

/** Immutable snapshot of the schedule screen's current state, derived from timetable and fare data. */
sealed interface ScheduleUiState {
    data object Loading : ScheduleUiState
    /**
     * Shown when no timetable resolves for the route; fares are not looked up then.
     */
    data object Empty : ScheduleUiState
    data class Ready(
        val seed: TimetableSeed,
        val fullFare: String?,
        val minFare: String?,
        val maxFare: String?,
        val hasSections: Boolean,
    ) : ScheduleUiState {
        /** The fare banner's text: the fare range when it differs by section, else the full fare. */
        val note: String
            get() = if (hasSections && minFare != null && maxFare != null) "$$minFare – $$maxFare" else fullFare?.let { "$$it" } ?: ""
        val showNote: Boolean get() = fullFare != null
    }
}
