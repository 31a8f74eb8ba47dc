/*
 * Reads the GMB route shard from the data pack, decodes it with Gson and converts it through
 * parseGmbRoutes; a missing shard or any thrown error yields null.
 */
package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.google.gson.Gson
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.api.models.GmbRouteListResponse

internal fun BusRepository.loadGmbRoutesFromFile(): List<BusRoute>? {
        return try {
            // A null shard returns null early, before Gson runs.
            val json = DataPackSync.openShard("gmb_routes.json")
                ?.bufferedReader()?.use { it.readText() } ?: return null
            val response = Gson().fromJson(json, GmbRouteListResponse::class.java)
            Log.d("BusRepo", "GMB routes loaded: ${response.routes.size}")
            parseGmbRoutes(response)
        } catch (_: Throwable) { null }
    }
