/*
 * Refreshes ETAs for the given targets, starting from the ETAs and error keys already in the UI
 * state. Targets that fail or return nothing therefore keep their earlier data. The loading flag
 * is set first and cleared in the final snapshot.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.domain.models.ETARecord
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.update

internal suspend fun AlightViewModel.loadEtasForAlightTargets(targets: List<AlightTargetEntity>) {
  mutableUiState.update { it.copy(isLoading = true) }

    val oldEtas = mutableUiState.value.etaMap
    val etaMap = ConcurrentHashMap<String, List<ETARecord>>(oldEtas)
    val pending = ConcurrentHashMap.newKeySet<String>()
    pending.addAll(mutableUiState.value.networkErrorKeys)

  loadEtasForTargets(targets, etaMap, pending, oldEtas)

  mutableUiState.update { it.copy(etaMap = HashMap(etaMap), isLoading = false, networkErrorKeys = pending.toSet()) }
}
