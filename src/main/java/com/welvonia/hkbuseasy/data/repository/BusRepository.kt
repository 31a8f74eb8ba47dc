package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class BusRepository {

    /**
     * Fetches KMB and CTB ETAs for every stop of a jointly operated route in parallel. The merged result is
     * stored in [etasByStop] under "stopId#seq", both for the stop and for its matched partner stop.
     */
    suspend fun computeJointEtas(
        stops: List<BusStop>,
        kmbStops: List<BusStop>,
        kmbToCtbStops: Map<String, BusStop>,
        ctbToKmbStops: Map<String, BusStop>,
        processedPairs: LinkedHashSet<String>,
        supplementOverrides: Set<String>,
        supplementStopIds: Set<String>,
        ctbRoute: BusRoute,
        kmbRoute: BusRoute,
        ctbRouteStops: List<BusStop>,
        kmbRouteStops: List<BusStop>,
        etasByStop: LinkedHashMap<String, List<EtaEntry>>,
        tag: String
    ) {
        coroutineScope {
            stops.map { stop ->
                async {
                    val isKmb = kmbStops.any { it.stopId == stop.stopId }
                    val stopKey = "${stop.stopId}#${stop.seq}"
                    val partner = if (isKmb) {
                        // The sequence-specific key "stopId#seq" wins, and the bare stopId is the
                        // fallback for stops matched without a sequence.
                        kmbToCtbStops[stopKey] ?: kmbToCtbStops[stop.stopId]
                    } else {
                        ctbToKmbStops[stopKey] ?: ctbToKmbStops[stop.stopId]
                    }

                    // Each KMB/CTB stop pair is processed only once
                    val pairKey = "${stop.stopId}#${stop.seq}|${partner?.stopId ?: "_"}#${partner?.seq ?: "_"}"
                    // The check and the add happen under one lock, so two coroutines with the same
                    // pair key cannot both get past it, even on a multi-threaded dispatcher.
                    synchronized(processedPairs) {
                        // A stop whose pair was already claimed writes nothing here. Its entry
                        // comes from the coroutine that claimed the pair.
                        if (processedPairs.contains(pairKey)) return@async
                        processedPairs.add(pairKey)
                    }

                    try {
                        val ctbStopId = if (isKmb) partner?.stopId else stop.stopId
                        // Any override at all forces supplementing for every stop that has a CTB
                        // stop id, not only for the stops in supplementStopIds.
                        val hasOverrides = supplementOverrides.isNotEmpty()
                        val needsSupplement = ctbStopId != null &&
                            (supplementStopIds.contains(ctbStopId) || hasOverrides)

                        // The stop sequence is passed only on the supplement path. Otherwise CTB
                        // ETAs are fetched with a null sequence.
                        var ctbEtas: List<EtaEntry>? = if (needsSupplement) {
                            if (!isKmb) {
                                fetchCtbEtas(ctbRoute, stop.stopId, stop.seq)
                            } else if (partner != null) {
                                fetchCtbEtas(ctbRoute, partner.stopId, partner.seq)
                            } else {
                                null
                            }
                        } else {
                            if (!isKmb) {
                                fetchCtbEtas(ctbRoute, stop.stopId, null)
                            } else if (partner != null) {
                                fetchCtbEtas(ctbRoute, partner.stopId, null)
                            } else {
                                null
                            }
                        }

                        val kmbEtas: List<EtaEntry>? = if (!isKmb) {
                            if (partner != null) fetchKmbEtas(kmbRoute, partner.stopId, partner.seq) else null
                        } else {
                            fetchKmbEtas(kmbRoute, stop.stopId, stop.seq)
                        }

                        // Supplementing applies only when CTB returned fewer than 3 ETAs, and
                        // never for route R8. ctbStopId!! cannot fail because needsSupplement
                        // already requires it to be non-null.
                        if (needsSupplement && ctbRoute.routeNumber != "R8" && ctbEtas != null && ctbEtas.size < 3) {
                            ctbEtas = supplementCtbEtas(
                                ctbRoute.routeNumber,
                                ctbStopId!!,
                                stop.seq,
                                ctbRoute.direction,
                                ctbEtas,
                                kmbEtas,
                                ctbRoute,
                                kmbRoute,
                                ctbRouteStops,
                                kmbRouteStops
                            )
                        }

                        val kmbList = kmbEtas ?: emptyList()
                        val ctbList = ctbEtas ?: emptyList()
                        // mergeEtas runs only when both companies have ETAs. A single-company list
                        // is just sorted by minutes.
                        val merged = when {
                            kmbList.isEmpty() && ctbList.isEmpty() -> emptyList()
                            kmbList.isEmpty() -> ctbList.sortedBy { it.etaMinutes }
                            ctbList.isEmpty() -> kmbList.sortedBy { it.etaMinutes }
                            else -> mergeEtas(kmbList + ctbList)
                        }

                        etasByStop["${stop.stopId}#${stop.seq}"] = merged
                        if (partner != null) {
                            // The partner key gets the same list, so the KMB and CTB rows show
                            // identical ETAs.
                            etasByStop["${partner.stopId}#${partner.seq}"] = merged
                        }
                        Log.d(
                            tag,
                            "ROW seq=${stop.seq} ${if (isKmb) "KMB" else "CTB"}=${stop.stopId}" +
                                " kmbRaw=${kmbList.size} ctbRaw=${ctbList.size}" +
                                " \u2192 ${merged.map { "${it.company}:${it.etaMinutes}" }}"
                        )
                    } catch (e: Exception) {
                        // On failure, both keys still get an empty list, so the rows always have
                        // an entry.
                        Log.w(tag, "Failed at stop ${stop.stopId}: ${e.message}")
                        val empty = emptyList<EtaEntry>()
                        etasByStop["${stop.stopId}#${stop.seq}"] = empty
                        if (partner != null) {
                            etasByStop["${partner.stopId}#${partner.seq}"] = empty
                        }
                    }
                }
            }.awaitAll()
        }
    }
}
