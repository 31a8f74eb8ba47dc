/*
 * Keeps lists of arrival times in memory, keyed by route, bound, service type and an optional
 * sequence, and saves or restores them as a JSON file in the app cache directory. Entries older
 * than 25 seconds are dropped when read and skipped when loaded. A last known position and radius
 * is saved and restored through a second file. runCatching swallows file and parse errors, so
 * callers get no error from any save or load.
 */
package com.welvonia.hkbuseta.cache

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvonia.hkbuseta.model.EtaEntry
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object EtaCache {
    data class Entry(val etas: List<EtaEntry>, val ts: Long)
    data class LocShim(val lat: Double, val lng: Double, val radius: Double)
    data class PersistShim(val entries: Map<String, Entry>)

    private val gson = Gson()
    /**
     * ConcurrentHashMap lets threads share it, and saving copies it with toMap before serializing.
     */
    val etaEntries = ConcurrentHashMap<String, Entry>()

    /**
     * Example: route 1A, bound O, service type 1 and seq 3 give "1A#O#1#3", and with seq null the
     * key is "1A#O#1".
     */
    fun cacheKey(routeNo: String, bound: String, serviceType: String, seq: Int?): String =
        if (seq != null) "$routeNo#$bound#$serviceType#$seq" else "$routeNo#$bound#$serviceType"

    fun saveEtaCache(context: Context) {
        runCatching {
            File(context.cacheDir, "eta_cache_v948.json")
                .writeText(gson.toJson(PersistShim(etaEntries.toMap())))
        }
    }

    fun getEtas(routeNo: String, bound: String, serviceType: String, seq: Int?): List<EtaEntry>? {
        val key = cacheKey(routeNo, bound, serviceType, seq)
        val entry = etaEntries[key] ?: return null
        // An entry 25,001 ms old is removed and reported as a miss.
        if (System.currentTimeMillis() - entry.ts > 25_000L) { etaEntries.remove(key); return null }
        return entry.etas
    }

    fun loadEtaCache(context: Context) {
        runCatching {
            val f = File(context.cacheDir, "eta_cache_v948.json")
            if (!f.exists()) return
            val type = object : TypeToken<PersistShim>() {}.type
            val shim = gson.fromJson<PersistShim>(f.readText(), type) ?: return
            val now = System.currentTimeMillis()
            shim.entries.forEach { (k, v) -> if (now - v.ts <= 25_000L) etaEntries[k] = v }
        }
    }

    fun loadLastLocation(context: Context): Triple<Double, Double, Double>? {
        return runCatching {
            val f = File(context.cacheDir, "eta_lastloc_v948.json")
            if (!f.exists()) return null
            val type = object : TypeToken<LocShim>() {}.type
            val shim = gson.fromJson<LocShim>(f.readText(), type) ?: return null
            // A saved position of exactly 0,0 counts as no location.
            if (shim.lat == 0.0 && shim.lng == 0.0) return null
            Triple(shim.lat, shim.lng, shim.radius)
        }.getOrNull()
    }

    fun putEtas(routeNo: String, bound: String, serviceType: String, seq: Int?, etas: List<EtaEntry>) {
        etaEntries[cacheKey(routeNo, bound, serviceType, seq)] = Entry(etas, System.currentTimeMillis())
    }

    fun saveLastLocation(context: Context, lat: Double, lng: Double, radius: Double) {
        runCatching {
            File(context.cacheDir, "eta_lastloc_v948.json").writeText(gson.toJson(LocShim(lat, lng, radius)))
        }
    }
}
