/*
 * Fills the view model's per-route caches for the routes named by the alight targets, grouping
 * targets by company, route number and bound under the key the caches use. A group is skipped only
 * when both its stop list and its segment sample index are cached. Otherwise its service type and
 * text fields are taken from favorite metadata, then the current UI state, then the full route
 * list. Stops, segment samples and, when online, ETAs for stops up to the furthest target are then
 * loaded. Only after every group is handled does it clear the pending flag and ask the model to
 * recalculate ETAs.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads stops and per-route data for every route grouped from [entries].
 * Skips routes already populated.
 */
internal suspend fun CoroutineScope.ensureRouteDataLoaded(
    model: AlightViewModel,
    entries: List<AlightTargetEntity>
) {
    // A failure here gives null, so the route-list fallback for service type is simply skipped.
    val allRoutes = runCatching { model.repository.getAllRoutes() }.getOrNull()
    val targetsByRouteKey = entries.groupBy { "${it.company}_${it.routeNumber}_${it.bound}" }
    for ((routeKey, routeTargets) in targetsByRouteKey) {
        // Having only one of the two caches is not enough; both are reloaded together.
        val alreadyHaveStops = model.stopsByRouteKey.containsKey(routeKey)
        val alreadyHaveSeqEtaIndex = model.seqEtaIndexByRouteKey.containsKey(routeKey)
        if (alreadyHaveStops && alreadyHaveSeqEtaIndex) continue
        // Dropped before reloading so no index from an earlier load of this key remains.
        model.lastStopIndexMap.remove(routeKey)
        val first = routeTargets.first()
        // An unrecognised company code skips the whole group without loading anything.
        val company = BusCompany.fromCode(first.company) ?: continue
        val isCustom = model.repository.isOriginalRouteModifiedOrDeleted(company, first.routeNumber)

        val favMeta = model.cachedTargets.firstOrNull {
            it.company == first.company && it.routeNumber == first.routeNumber && it.bound == first.bound
        }
        val etaMeta = model.uiState.value.routeDirections[routeKey]

        val routeFromAll = allRoutes?.firstOrNull {
            it.company.code.equals(first.company, ignoreCase = true) &&
                it.routeNumber == first.routeNumber &&
                it.bound == first.bound
        }
        // First non-blank wins: for example, a blank favorite type, a UI type of "2" and a
        // route-list type of "1" resolve to "2".
        val resolvedServiceType = favMeta?.serviceType?.takeIf { it.isNotBlank() }
            ?: etaMeta?.serviceType?.takeIf { it.isNotBlank() }
            ?: routeFromAll?.serviceType?.takeIf { it.isNotBlank() }
            ?: "1"
        val originTcRaw = favMeta?.originTc?.takeIf { it.isNotBlank() } ?: etaMeta?.originTc ?: ""
        val originEnRaw = favMeta?.originEn?.takeIf { it.isNotBlank() } ?: etaMeta?.originEn ?: ""
        val destTcRaw = favMeta?.destTc?.takeIf { it.isNotBlank() } ?: etaMeta?.destTc ?: ""
        val destEnRaw = favMeta?.destEn?.takeIf { it.isNotBlank() } ?: etaMeta?.destEn ?: ""
        val destScRaw = favMeta?.destSc?.takeIf { it.isNotBlank() } ?: etaMeta?.destSc ?: ""

        // Custom routes get one id per company and route number, without bound or service type.
        val routeId = if (isCustom) {
            "${first.company}_${first.routeNumber}_CUSTOM"
        } else {
            "${first.company}_${first.routeNumber}_${first.bound}_$resolvedServiceType"
        }
        // Without Traditional Chinese destination text, no localized direction text is built.
        val normalizedDest = if (destTcRaw.isBlank()) {
            ""
        } else {
            LangPrefs.localize(destTcRaw, destScRaw, destEnRaw)
        }

        val routeToLoad = BusRoute(
            routeId = routeId,
            routeNumber = first.routeNumber,
            company = company,
            bound = first.bound,
            serviceType = resolvedServiceType,
            originTc = originTcRaw,
            originEn = originEnRaw,
            destTc = destTcRaw,
            destEn = destEnRaw,
            destSc = destScRaw,
            directionText = normalizedDest
        )

        // Failures while loading one route are ignored so the remaining routes still load.
        runCatching {
            val stops = model.repository.getRouteStops(routeToLoad)
            // An empty result leaves the stop cache unset, so a later call retries this route.
            if (stops.isNotEmpty()) {
                val effectiveStops = if (isCustom) {
                    stops
                } else {
                    // Repository stops are ordered by seq; custom stop lists keep their given
                    // order.
                    stops.sortedBy { it.seq }
                }
                model.stopsByRouteKey[routeKey] = effectiveStops
            }
            model.seqEtaIndexByRouteKey[routeKey] = model.repository.getRouteSegSamples(
                routeNumber = first.routeNumber,
                company = company,
                bound = first.bound
            )

            // Prefetch ETAs for the stops up to the highest target seq.
            if (model.networkMonitor.connected.value) {
                // Targets at seq 3 and 7 give 7, so only stops with seq up to 7 are queried.
                val targetGValue = routeTargets.maxOfOrNull { it.seq } ?: stops.firstOrNull()?.seq ?: 0
                val stopsToProbe = stops.filter { it.seq <= targetGValue }
                val etasByStop = stopsToProbe.mapNotNull { stop ->
                    val etas = runCatching { model.repository.getMergedStopEta(routeToLoad, stop) }
                        .onFailure { if (it is CancellationException) throw it }
                        .getOrNull()
                    // Stops with no ETAs are left out; keys combine stop id and seq, such as
                    // "A1#4".
                    if (etas.isNullOrEmpty()) null else "${stop.stopId}#${stop.seq}" to etas
                }.toMap()
                model.routeEtaSnapshots[routeKey] = etasByStop
            } else {
                // Offline, any earlier snapshot is removed rather than kept.
                model.routeEtaSnapshots.remove(routeKey)
            }
        }.onFailure { if (it is CancellationException) throw it }
    }
    // Runs once after all groups, including those skipped or failed.
    model.etaPending = false
    model.recalculateEtas()
}
