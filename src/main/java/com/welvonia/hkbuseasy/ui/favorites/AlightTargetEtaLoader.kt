/*
 * Fetches ETAs for one alight target and merges the result into the shared ETA map and error-key
 * set. After each outcome it publishes a fresh UI snapshot, so the screen updates as each target
 * completes. Route details are taken from a matching favorite when one exists. Exceptions and null
 * results leave earlier ETAs in place, and empty results clear them only after repeated misses.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.ETARecord
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.model.BusCompany
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.update

internal suspend fun AlightViewModel.loadEtaForTarget(
  entity: AlightTargetEntity,
  etaMap: ConcurrentHashMap<String, List<ETARecord>>,
  oldEtas: Map<String, List<ETARecord>>,
  pending: MutableSet<String>,
) {
    // For example, company X, route 1A, bound O, stop S1 and seq 5 give X_1A_O_S1_5. This must
    // match the keys already in the UI etaMap, or the lookups in oldEtas find nothing.
    val key =
        "${entity.company}_${entity.routeNumber}_${entity.bound}_${entity.stopId}_${entity.seq}"
    val company = BusCompany.fromCode(entity.company)
    // An unrecognised company code cannot be queried, so the target shows no ETAs and no error
    // flag, and its miss count is dropped.
    if (company == null) {
        etaMap[key] = emptyList()
        lastStopIndexMap.remove(key)
        pending.remove(key)
        publishEtaState(etaMap, pending)
        return
    }
    // With no matching favorite, every borrowed route field falls back to an empty string.
    val favoriteEntity =
        cachedTargets.firstOrNull {
            it.company == entity.company &&
                it.routeNumber == entity.routeNumber &&
                it.bound == entity.bound
        }

    val syntheticRoute =
        BusRoute(
            routeId =
                "${entity.company}_${entity.routeNumber}_${entity.bound}" +
                    "_${favoriteEntity?.serviceType ?: ""}",
            routeNumber = entity.routeNumber,
            company = company,
            bound = entity.bound,
            serviceType = favoriteEntity?.serviceType ?: "",
            originTc = favoriteEntity?.originTc ?: "",
            originEn = favoriteEntity?.originEn ?: "",
            destTc = favoriteEntity?.destTc ?: "",
            destEn = favoriteEntity?.destEn ?: "",
            directionText =
                if (favoriteEntity != null)
                    LangPrefs.localize(favoriteEntity.destTc, favoriteEntity.destSc, favoriteEntity.destEn)
                else "",
        )
    val syntheticStop =
        BusStop(
            stopId = entity.stopId,
            nameTc = entity.stopNameTc,
            nameEn = entity.stopNameEn,
            nameSc = entity.stopNameSc,
            lat = entity.lat,
            lng = entity.lng,
            seq = entity.seq,
        )
    val etas =
        try {
            repository.getMergedStopEta(syntheticRoute, syntheticStop)
        } catch (e: Exception) {
            // On failure etaMap is left as is; the key is in pending only when earlier ETAs exist.
            if (oldEtas[key].isNullOrEmpty()) pending.remove(key) else pending.add(key)
            publishEtaState(etaMap, pending)
            return
        }
    if (etas == null) {
        // Keep the previous ETAs for this key
        if (!oldEtas[key].isNullOrEmpty()) {
            pending.remove(key)
            publishEtaState(etaMap, pending)
            return
        } else {
            pending.remove(key)
            publishEtaState(etaMap, pending)
            return
        }
    } else if (etas.isEmpty()) {
        // lastStopIndexMap counts consecutive empty results; earlier ETAs stay shown until
        // maxEtaMisses misses in a row.
        val missCount = (lastStopIndexMap[key] ?: 0) + 1
        lastStopIndexMap[key] = missCount
        // For example, with a limit of 3, two empty results in a row keep the old list shown and
        // the third clears it. Any non-empty result resets the count to 0.
        if (missCount >= maxEtaMisses) {
            etaMap[key] = emptyList()
        }
        pending.remove(key)
        publishEtaState(etaMap, pending)
        return
    }

    // Non-empty ETA found
    etaMap[key] = etas
    lastStopIndexMap[key] = 0
    pending.remove(key)
    publishEtaState(etaMap, pending)
}

private fun AlightViewModel.publishEtaState(
    etaMap: ConcurrentHashMap<String, List<ETARecord>>,
    pending: MutableSet<String>,
) {
  // Copies are published so the UI state never shares the mutable collections that other jobs keep
  // writing to.
  mutableUiState.update {
    it.copy(
        etaMap = HashMap(etaMap),
        networkErrorKeys = pending.toSet(),
    )
  }
}
