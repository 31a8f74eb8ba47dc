package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.entities.TimetableEntity
import com.welvonia.hkbuseasy.data.sync.DataPackSync

/**
 * Timetables in the timetables table, one JSON TimetableSeed per route id ("GMB_<id>" or
 * "<CO>_<route>"). Rows come from the bundled seed (version 0) and from installed data-pack
 * timetable shards (the shard's version); a row is replaced only by a higher version.
 */
class TimetableRepository(private val database: AppDatabase) {

    private val gson = Gson()

    /** Writes the routes of the bundled gmb_timetable_seed.json that the table lacks. */
    suspend fun syncFromSeed() {
        val json = HKBusApp.instance.assets.open(SEED_ASSET).bufferedReader().use { it.readText() }
        store(gson.fromJson(json, JsonObject::class.java), 0)
    }

    /** Writes the routes of every installed timetable shard whose version is newer than the stored one. */
    suspend fun applyInstalledDataPack() {
        for ((name, version) in DataPackSync.loadInstalledShardVersions()) {
            val json = runCatching { DataPackSync.shardFile(name).readText() }.getOrNull() ?: continue
            val root = runCatching { gson.fromJson(json, JsonObject::class.java) }.getOrNull() ?: continue
            store(root, version)
        }
    }

    suspend fun getRouteTimetable(routeId: String): TimetableSeed? {
        val row = database.timetableDao().getTimetable(routeId) ?: return null
        return runCatching { gson.fromJson(row.data, TimetableSeed::class.java) }.getOrNull()
    }

    suspend fun hasTimetable(routeId: String): Boolean = database.timetableDao().getTimetable(routeId) != null

    private suspend fun store(root: JsonObject?, version: Int) {
        if (root == null) return
        val dao = database.timetableDao()
        val stored = dao.getAllTimetables().associate { it.routeId to it.version }
        val rows = root.entrySet()
            .filter { (routeId, seed) -> seed.isJsonObject && (stored[routeId] ?: -1) < version }
            .map { (routeId, seed) -> TimetableEntity(routeId, version, seed.toString()) }
        if (rows.isEmpty()) return
        dao.insertTimetables(rows)
        Log.d("TimetableRepo", "stored ${rows.size} timetables v$version")
    }

    companion object {
        private const val SEED_ASSET = "gmb_timetable_seed.json"
    }
}
