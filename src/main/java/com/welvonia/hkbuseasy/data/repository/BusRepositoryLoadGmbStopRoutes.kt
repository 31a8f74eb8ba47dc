/*
 * Decodes the GMB stop-to-routes shard, a JSON object keyed by stop-id strings, into a map with
 * Long keys that keeps file order; an absent shard or any error yields null.
 */
package com.welvonia.hkbuseasy.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import com.welvonia.hkbuseta.api.models.GmbStopRouteEntry

internal fun BusRepository.loadGmbStopRoutesMap(): Map<Long, List<GmbStopRouteEntry>>? {
        return try {
            val json = DataPackSync.openShard("gmb_stop_routes.json")!!
                .bufferedReader().use { it.readText() }
            val raw: Map<String, List<GmbStopRouteEntry>> =
                Gson().fromJson(json, object : TypeToken<Map<String, List<GmbStopRouteEntry>>>() {}.type)
            val result = LinkedHashMap<Long, List<GmbStopRouteEntry>>()
            for ((k, v) in raw) {
                // Keys that are not numeric stop ids are skipped
                val stopId = k.toLongOrNull() ?: continue
                result[stopId] = v
            }
            result
        } catch (_: Throwable) { null }
    }
