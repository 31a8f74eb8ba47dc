/*
 * Refreshes the KMB stop list that is cached as JSON in the app's files directory, but only when
 * that file is missing or at least seven days old. The API response is written to disk on the IO
 * dispatcher, and its data is also kept in the repository's cachedStopList.
 */
package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.google.gson.Gson
import com.welvonia.hkbuseasy.HKBusApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BusRepository.refreshKmbStopCacheInBackground() {
    try {
        val app = HKBusApp.instance
        val cacheFile = File(app.filesDir, "kmb_stop_list_cache.json")
        // The cache file is considered fresh for seven days
        val shouldRefresh = !cacheFile.exists() ||
            (System.currentTimeMillis() - cacheFile.lastModified()) >= 604800000L
        if (!shouldRefresh) return

        val response = kmbApi.getKmbStops()
        // An empty stop list leaves both the file and the in-memory list untouched.
        if (response.data.isEmpty()) return

        withContext(Dispatchers.IO) {
            runCatching {
                cacheFile.writeText(Gson().toJson(response))
            }
        }
        // This is set even if the file write failed, because runCatching swallows that error.
        cachedStopList = response.data
        Log.d("BusRepo", "KMB stop cache refreshed in background")
    } catch (e: Exception) {
        // Any exception, such as a failed API call, is logged here and not rethrown.
        Log.w("BusRepo", "KMB stop bg refresh failed: ${e.message}")
    }
}
