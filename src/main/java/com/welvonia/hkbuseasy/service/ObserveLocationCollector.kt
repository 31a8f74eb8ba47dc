package com.welvonia.hkbuseasy.service

import android.location.Location
import android.util.Log

import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.util.AlightBoardLock
import com.welvonia.hkbuseasy.util.TravelTimeEngine

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Handles each location fix while alight tracking runs.
 *
 * For every route group it keeps the focus floor and the nearest-stop cursor up
 * to date. Then, for each target not yet triggered or rung, it checks the
 * straight-line distance to the current location: within the configured alight
 * radius (100–500 m, 250 m by default) the target rings, unless the estimated
 * remaining travel time from the cursor stop to the target is 90 s or more
 * (the bus only passes near the stop). At most one target rings per fix.
 */
internal class ObserveLocationCollector(
    private val fixCount: Ref.IntRef,
    private val scope: CoroutineScope,
    private val service: AlightTrackingService
) : FlowCollector<Location> {

    override suspend fun emit(value: Location) {
        val location = value
        // Shared counter across all fixes of this collection; the first fix and every 20th are
        // logged.
        fixCount.element++
        val n = fixCount.element
        if (n == 1 || n % 20 == 0) {
            val lat = location.latitude
            val lng = location.longitude
            val acc = location.accuracy
            Log.d("AlightTracking", "fix#$n lat=$lat lng=$lng acc=$acc")
        }

        // Any failure reading the setting falls back to 250 m, then the result is clamped to
        // 100..500, e.g. 600 becomes 500 and 50 becomes 100.
        val baseRadius = try {
            val settings = service.settings
            settings.alightRadius.first()
        } catch (e: Throwable) {
            250
        }.coerceIn(100, 500)

        val targets = service.targets
        if (targets.isEmpty()) {
            // Logged only on the first fix to avoid repeating every fix.
            if (fixCount.element == 1) Log.d("AlightTracking", "observeLocation: targets snapshot empty — skipping")
            return
        }

        // Update focus seq and forward-sweep seq for every group.
        val latMe = location.latitude
        val lngMe = location.longitude
        val cursorSeqs = service.cursorSeqs
        // Targets on the same company, route and bound share one stop list, focus floor and
        // cursor.
        targets.groupBy { "${it.company}_${it.routeNumber}_${it.bound}" }.forEach { (group, groupTargets) ->
            val orderedStops = service.groupStops[group] ?: return@forEach
            // The highest target seq caps the stops considered; stops past the last target are
            // ignored.
            val focusOrder = groupTargets.maxOf { it.seq }

            // Update cross-target arrival tracker
            AlightBoardLock.updateLatLng(latMe, lngMe, group, groupTargets.map { "${it.stopId}#${it.seq}" }.sorted().joinToString(","))

            // Lock the focus floor once, at the stop nearest the recorded board position
            // A focus seq of 0 means not yet locked, so this is retried on each fix until a board
            // position exists.
            if (AlightBoardLock.getFocusSeq(group) == 0) {
                val boardedAt = AlightBoardLock.getLatLng(group)
                val nearestTarget = if (boardedAt == null) {
                    null
                } else {
                    val availableStops = orderedStops.filter { it.seq <= focusOrder }
                    availableStops.minByOrNull {
                        BusRepository.haversineDistanceKm(boardedAt.first, boardedAt.second, it.lat, it.lng)
                    }
                }
                if (nearestTarget != null) {
                    AlightBoardLock.lockFocusSeq(nearestTarget.seq, group)
                }
            }

            val eligibleStops = orderedStops.filter { it.seq <= focusOrder && it.seq >= AlightBoardLock.getFocusSeq(group) }
            if (eligibleStops.isEmpty()) return@forEach

            // -1 marks a group with no cursor yet.
            val cur = cursorSeqs[group] ?: -1
            if (cur < 0) {
                // First observation for this group — seed cursor at nearest stop so the
                // board starts from the user's actual position, not from seq 0.
                val nearestSeq = eligibleStops.minByOrNull {
                    BusRepository.haversineDistanceKm(latMe, lngMe, it.lat, it.lng)
                }?.seq
                if (nearestSeq != null) {
                    cursorSeqs[group] = nearestSeq
                    Log.d("AlightTracking", "updateNearestSeq: seed #$nearestSeq (floor=${AlightBoardLock.getFocusSeq(group)})")
                }
                return@forEach
            }

            // Search at most 5 stops ahead, capped at the last eligible seq, e.g. cur=12 with max
            // 30 gives 17.
            val windowMax = eligibleStops.maxOf { it.seq }.let { mx -> minOf(cur + 5, mx) }  // WINDOW-SIZE = 5
            // Takes the furthest stop within 150 m in the window, so the cursor only moves forward
            // and can skip stops.
            val furthestInRange = eligibleStops
                .filter { it.seq > cur && it.seq <= windowMax }
                .filter { s ->
                    BusRepository.haversineDistanceKm(latMe, lngMe, s.lat, s.lng) * 1000 <=
                        150.0  // SEEK-RADIUS-M
                }
                .maxByOrNull { it.seq }
            if (furthestInRange != null && furthestInRange.seq > cur) {
                cursorSeqs[group] = furthestInRange.seq
            }
        }

        for (t in targets) {
            if (t.triggered) continue                                    // already rung
            // armedKeys stops a second ring before the triggered flag shows up in the targets
            // snapshot.
            if (AlightTrackingService.key(t) in service.armedKeys) continue   // already rung during this run

            val distanceM =
                BusRepository.haversineDistanceKm(location.latitude, location.longitude, t.lat, t.lng) * 1000

            if (distanceM <= baseRadius) {
                // Geometric check passed. Also verify the remaining travel time from the
                // cursor stop to this target is NOT ≥ 90 s — if it is, the bus is only
                // passing near the stop and ringing would be a false alarm.
                val etaSuppressThreshold = 90.0 // PROXIMITY-ETA-SUPPRESS-SECONDS
                // Null means no estimate (no stop list, samples, target or cursor), and then the
                // target still rings.
                val etaToNearestSec: Double? = run {
                    val group = "${t.company}_${t.routeNumber}_${t.bound}"
                    val stops = service.groupStops[group] ?: return@run null
                    val samples = service.segmentSamples[group] ?: return@run null
                    val targetIndex = stops.indexOfFirst { it.stopId == t.stopId && it.seq == t.seq }
                    if (targetIndex < 0) return@run null
                    val curSeq = service.cursorSeqs[group] ?: return@run null
                    val curIndex = stops.indexOfFirst { it.seq == curSeq }
                    if (curIndex < 0) return@run null
                    // A cursor at or past the target gives 0 s, which never suppresses.
                    if (curIndex >= targetIndex) return@run 0.0
                    var total = 0.0
                    for (i in curIndex until targetIndex) {
                        val from = stops[i]
                        val to = stops[i + 1]
                        // Samples are keyed by the segment's start seq.
                        var sec = TravelTimeEngine.pickArrivalEstimate(
                            null,
                            samples[from.seq] ?: emptyList(),
                            TravelTimeEngine.estimateLegTime(from, to, 1200L),
                            1L,
                            1200L
                        ).toDouble()
                        if (i == curIndex) {
                            // Only the part of the first segment still ahead of the user counts.
                            val span = BusRepository.haversineDistanceKm(from.lat, from.lng, to.lat, to.lng)
                            // Segments shorter than 0.5 m are not scaled, avoiding division by a
                            // near-zero span.
                            if (span > 0.0005) {
                                // Scales by the straight-line share not yet covered, e.g. span 0.4
                                // km and 0.1 km from the start stop gives sec * 0.75.
                                sec *= 1.0 - (BusRepository.haversineDistanceKm(from.lat, from.lng, location.latitude, location.longitude) / span)
                                    .coerceIn(0.0, 1.0)
                            }
                        }
                        total += sec
                    }
                    total
                }
                if (etaToNearestSec != null && etaToNearestSec >= etaSuppressThreshold) {
                    Log.d("AlightTracking",
                        "within ${distanceM.toInt()} m of ${t.stopNameTc} but remaining=${etaToNearestSec.toInt()}s ≥ 90s — suppressed (route-passing guard)")
                    continue
                }
                Log.d("AlightTracking", "within ${distanceM.toInt()} m of ${t.stopNameTc} — ringing (radius=${baseRadius}m, remaining=${etaToNearestSec?.toInt() ?: -1}s)")
                // Added before persisting and firing so a later fix cannot ring this target again.
                service.armedKeys.add(AlightTrackingService.key(t))
                // Persist the triggered flag before firing the arrival alert.
                service.repository.database.alightTargetDao().markTriggered(t.company, t.routeNumber, t.bound, t.stopId, t.seq)
                service.fireArrival(t, location.latitude, location.longitude, baseRadius)
                // Returning skips the other targets until the next fix.
                return  // one per fix — the next fix rings the next target
            }
        }
    }
}
