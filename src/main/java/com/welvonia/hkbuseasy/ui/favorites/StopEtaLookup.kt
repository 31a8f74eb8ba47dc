/*
 * Fetches arrival estimates for one stop of a favourite through the view model and pairs them with
 * a key built from the stop's id and sequence.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.EtaEntry

internal class StopEtaLookup(
    private val stop: BusStop,
    private val model: FavoritesViewModel,
    private val entity: FavoriteEntity,
) {
    suspend fun run(): Pair<String, List<EtaEntry>> {
        // Adding seq keeps two visits to the same stop id apart, since seq 3 and seq 20 give
        // different keys.
        val stopKey = "${stop.stopId}#${stop.seq}"
        val eta = model.fetchStopEta(entity, stop)
        return Pair(stopKey, eta)
    }
}
