/*
 * Looks up the favorite's route in the repository by company code, route number and bound, and
 * stores the result in routeState.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.model.BusCompany

internal fun lookupRoute(
    entity: FavoriteEntity,
    repository: BusRepository,
    routeState: MutableState<BusRoute?>
) {
    // An unknown company code leaves routeState unchanged, while a lookup that throws sets it to
    // null.
    BusCompany.fromCode(entity.company)?.let { company ->
        routeState.value = runCatching {
            repository.findRoute(company, entity.routeNumber, entity.bound)
        }.getOrNull()
    }
}
