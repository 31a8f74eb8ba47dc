/*
 * Reads the bundled KMB route asset, decodes it as a KmbRouteResponse and maps each entry to a
 * BusRoute; a missing asset or parse failure yields null.
 */
package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.api.models.KmbRouteResponse

internal fun BusRepository.loadKmbRoutesFromAsset(): List<BusRoute>? {
        return try {
            val json = HKBusApp.instance.assets
                .open("kmb_routes.json")
                .bufferedReader()
                .use { it.readText() }
            val type = object : TypeToken<KmbRouteResponse>() {}.type
            val response = Gson().fromJson<KmbRouteResponse>(json, type)
            Log.d("BusRepo", "KMB routes loaded from asset: ${response.data.size}")
            response.data.map { it.toBusRoute() }
        } catch (e: Throwable) {
            // Any failure gives null, so callers never get a partly mapped list.
            null
        }
    }
