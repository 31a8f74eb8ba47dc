package com.welvonia.hkbuseasy.service

import android.util.Log
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.util.AlightBoardLock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ObserveTargetsCollector(
    private val service: AlightTrackingService,
) : FlowCollector<List<AlightTargetEntity>> {

    override suspend fun emit(value: List<AlightTargetEntity>) {
        val targets = value
        // When the set of target keys changes, drop the lingering `firedId`
        // for every route that has a new key, so a stale firedId does not
        // block a new target on the same route.
        val newKeys = targets.map { AlightTrackingService.targetKey(it) }.toSet()
        if (newKeys != service.pendingKeys) {
            val changedRoutePrefixes =
                (newKeys - service.pendingKeys).map { it.substringBefore('|') }.toSet()
            val before = service.armedKeys.size
            service.armedKeys.removeAll { firedId ->
                changedRoutePrefixes.any { firedId.startsWith("$it|") }
            }
            if (service.armedKeys.size != before) {
                Log.d(
                    "AlightTracking",
                    "observeTargets: key-set changed — cleared ${before - service.armedKeys.size} " +
                        "stale firedId(s) for routes=$changedRoutePrefixes",
                )
            }
            service.pendingKeys = newKeys
        }

        service.targets = targets
        Log.d("AlightTracking", "observeTargets: ${targets.size} target(s)")

        // Forget any route+bound groups that are no longer among the targets.
        val newSeenKeys = targets.map { t ->
            "${t.company}_${t.routeNumber}_${t.bound}"
        }.toSet()
        // A group missing from the new list loses its board lock and cooldown, so it starts fresh
        // if it comes back.
        service.seenKeys.forEach { key ->
            if (key !in newSeenKeys) {
                // AlightBoardLock changes its shared state only under its own lock.
                AlightBoardLock.remove(key)
                service.cursorSeqs.remove(key)
            }
        }
        service.seenKeys = newSeenKeys

        // An empty list stops the service. Stopping runs in its own coroutine, so this emit
        // returns without waiting for it.
        if (targets.isEmpty()) {
            service.scope.launch { service.stopSelfClean() }
        } else {
            service.postNotification(targets.size)

            // Ensure route data is loaded once per route+bound group.
            targets.groupBy { "${it.company}_${it.routeNumber}_${it.bound}" }
                .forEach { (key, groupTargets) ->
                    if (key !in service.groupStops && key !in service.loadingGroups) {
                        // The group is marked before the load starts. A later emission that
                        // arrives while loading still runs then cannot start a second load for the
                        // same group.
                        service.loadingGroups.add(key)
                        service.scope.launch { service.ensureSvcRouteData(groupTargets, key) }
                    }
                }
        }
    }
}
