/*
 * Turns a direction choice into a BusRoute, puts it in the view model's state with loading on and
 * the user's position, then starts the timetable check and selects it.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.TextConverter
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.flow.update

/**
 * Builds the route for the chosen direction, marks the screen as loading with the user's
 * position, starts the timetable check and selects the route.
 * Nothing happens when the company code is unknown.
 */
inline fun selectRouteFromDirection(
    viewModel: RouteDetailViewModel,
    routeNumber: String,
    companyCode: String,
    serviceType: String,
    latitude: Double,
    longitude: Double,
    language: String,
    directionState: MutableState<String>,
) {
    val dir = directionState.value
    val company = BusCompany.fromCode(companyCode) ?: return
    // Inbound or outbound text in any case, full or one letter, becomes "I" or "O"; other values
    // pass unchanged.
    val dirCode = when (dir.lowercase()) {
        "i", "inbound" -> "I"
        "o", "outbound" -> "O"
        else -> dir
    }
    // Check custom route
    val isCustom = viewModel.repository.isCustomRoute(company, routeNumber)
    // Only custom routes look up terminal names; otherwise, or on a null lookup, both are empty.
    val (orig, dest) = (if (isCustom) {
        viewModel.repository.getTerminalNames(routeNumber)
    } else null) ?: ("" to "")

    // E.g. code AB, route 1A, dirCode O, service 1 gives AB_1A_O_1.
    val routeId = if (isCustom) "${companyCode}_${routeNumber}_CUSTOM"
    else "${companyCode}_${routeNumber}_${dirCode}_$serviceType"

    val localizedDest = if (isCustom) {
        val destEn = dest
        LangPrefs.localize(destEn, TextConverter.transliterate(destEn), destEn)
    } else ""

    val route = BusRoute(
        routeId,
        routeNumber,
        company,
        dirCode,
        serviceType,
        orig,
        orig,
        orig,
        dest,
        dest,
        dest,
        localizedDest,
        language,
    )
    // State is updated before the two calls below, so they run with the new route in place.
    viewModel._uiState.update {
        it.copy(route = route, isLoading = true, userLat = latitude, userLng = longitude)
    }
    viewModel.checkTimetable(companyCode, routeNumber, dirCode, language)
    viewModel.selectRoute(route)
}
