/*
 * Decodes the GMB stop shard as an array and indexes it by stopId; an absent shard or any error
 * yields null.
 */
package com.welvonia.hkbuseasy.data.repository

import com.google.gson.Gson
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import com.welvonia.hkbuseta.api.models.GmbStopMaster

internal fun BusRepository.loadGmbStopMasterMap(): Map<Long, GmbStopMaster>? {
        return try {
            val json = DataPackSync.openShard("gmb_stops.json")!!
                .bufferedReader().use { it.readText() }
            val stops = Gson().fromJson(json, Array<GmbStopMaster>::class.java)
            // With repeated stopIds, associateBy keeps the last stop.
            stops.associateBy { it.stopId }
        } catch (_: Throwable) { null }
    }
