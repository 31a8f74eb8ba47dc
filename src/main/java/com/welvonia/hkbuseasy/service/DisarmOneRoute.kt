/*
 * Removes one route's alight targets from the database and armedKeys, clears arrival state and
 * notification, then rereads the rest to decide whether tracking goes on.
 */
package com.welvonia.hkbuseasy.service

import android.util.Log
import com.welvonia.hkbuseasy.notification.NotificationHelper
import com.welvonia.hkbuseasy.util.AlightArrivalBus
import kotlinx.coroutines.flow.first

/** Disarm one route's targets, then either fully disarm (if nothing left) or
 * keep tracking the remaining routes. */
internal suspend fun AlightTrackingService.disarmOneRoute(company: String, routeNumber: String, bound: String) {
    runCatching { repository.database.alightTargetDao().deleteForRoute(company, routeNumber, bound) }
    // The trailing "|" ends the prefix at the bound, so other routes' keys sharing the same start
    // are kept.
    armedKeys.removeAll { it.startsWith("${company}_${routeNumber}_${bound}|") }
    AlightArrivalBus.alightArrivalState.value = null
    NotificationHelper.cancelArrivalNotification(this)

    // A failed read yields an empty list, so it falls through to disarmAll.
    val remaining = runCatching { repository.database.alightTargetDao().getAll().first() }.getOrDefault(emptyList())
    if (remaining.isEmpty()) {
        Log.d("AlightTracking", "disarmOneRoute: no targets left — disarmAll")
        disarmAll()
    } else {
        Log.d("AlightTracking", "disarmOneRoute: ${remaining.size} target(s) remain — keep tracking")
        targets = remaining
        postNotification(remaining.size)
    }
}
