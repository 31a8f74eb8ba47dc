/*
 * Starts one ETA load per alight target and suspends until every load finishes; all loads write
 * into the same etaMap and pending set.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.domain.models.ETARecord
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun AlightViewModel.loadEtasForTargets(
  targets: List<AlightTargetEntity>,
  etaMap: ConcurrentHashMap<String, List<ETARecord>>,
  pending: MutableSet<String>,
  oldEtas: Map<String, List<ETARecord>>,
) = coroutineScope {
  // The jobs may run at the same time, so the shared collections must accept concurrent writes.
  val jobs = targets.map { entity -> async { loadEtaForTarget(entity, etaMap, oldEtas, pending) } }
  jobs.awaitAll()
}
