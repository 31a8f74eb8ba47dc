package com.welvonia.hkbuseasy.ui.map

import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

/**
 * Loads the ETAs of one nearby route and writes its state into [results] at [index]:
 * -1 when no ETAs could be loaded, 1 when a bus is still to come, 0 otherwise.
 */
internal class NearbyStopEtaLoader(
    private val stopJson: JSONObject,
    private val repository: BusRepository,
    private val kmbEtas: List<EtaEntry>?,
    private val stopId: String,
    private val results: IntArray,
    private val index: Int,
) {
    suspend fun run() {
        val company = stopJson.optString("c", "")
        val routeNumber = stopJson.optString("rn", "")
        val bound = stopJson.optString("b", "")
        val routeId = stopJson.optString("rid", "")
        // A missing or unreadable "seq" becomes -1, passed on as no stop sequence. The KMB batch
        // is matched by route and bound only.
        val seq = if (stopJson.has("seq")) stopJson.optInt("seq", -1) else -1
        val route = try {
            repository.createRoute(company, routeNumber, bound, routeId)
        } catch (e: Exception) {
            null
        } ?: return
        val etas = try {
            // KMB ETAs come from the batch already fetched for the stop; others are fetched per route
            if (company == "KMB" && kmbEtas != null) {
                kmbEtas.filter { it.routeNumber == routeNumber && it.bound == route.bound }
            } else {
                // A timeout after 8 s throws a cancellation exception, which the catch below turns
                // into -1.
                withTimeout(8_000L) {
                    fetchStopEtas(repository, route, stopId, seq)
                }
            }
        } catch (e: Exception) {
            null
        }
        val now = System.currentTimeMillis()
        results[index] = when {
            etas == null -> -1
            // The epoch time wins when it is positive; otherwise minutes are used, so etaMinutes 3
            // with epoch 0 still counts as a bus to come.
            etas.any { if (it.etaEpochMillis > 0L) it.etaEpochMillis > now else it.etaMinutes > 0 } -> 1
            else -> 0
        }
    }
}
