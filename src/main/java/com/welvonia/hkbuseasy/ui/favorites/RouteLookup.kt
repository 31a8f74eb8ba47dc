/*
 * Turns a favourite's stored company code, route number and bound into a route and writes the
 * result into the given state for its readers.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.model.BusCompany

internal class RouteLookup(
    private val entity: FavoriteEntity,
    private val repository: BusRepository,
    private val routeState: MutableState<BusRoute?>,
) {
    suspend fun run() {
        // An unknown company code returns early and leaves the state as it was, without setting it
        // to null.
        val company = BusCompany.fromCode(entity.company) ?: return
        val result = try {
            repository.findNonCircularRoute(company, entity.routeNumber, entity.bound)
        } catch (e: Throwable) {
            null
        }
        routeState.value = result
    }
}
