/*
 * Reads the cached KMB route list from app files storage and maps each entry to a BusRoute,
 * returning null when parsing fails.
 */
package com.welvonia.hkbuseasy.data.repository

import com.google.gson.Gson
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.api.models.KmbRouteResponse
import java.io.File

internal fun BusRepository.loadKmbRoutesFromCache(): List<BusRoute>? {
        val cacheFile = File(HKBusApp.instance.filesDir, "kmb_route_list_cache.json")
        // Existence is checked before the try, so a missing file returns null without reading.
        if (!cacheFile.exists()) return null
        return try {
            val response = Gson().fromJson(cacheFile.readText(), KmbRouteResponse::class.java)
            response.data.map { it.toBusRoute() }
        } catch (_: Throwable) { null }
    }
