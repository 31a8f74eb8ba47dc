/*
 * Persists one route string under a fixed key in private shared preferences, using the application
 * context so that an Activity context passed in is not retained.
 */
package com.welvonia.hkbuseasy.util

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LastScreenStore(context: Context) {
    companion object {
        private const val PREFS_NAME = "last_screen_store"
        private const val KEY_ROUTE = "last_deep_route"
    }

    private val prefs =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    suspend fun saveRoute(route: String): Unit = withContext(Dispatchers.IO) {
        // apply() queues the disk write, so the call returns before the file is saved.
        prefs.edit().putString(KEY_ROUTE, route).apply()
    }
}
