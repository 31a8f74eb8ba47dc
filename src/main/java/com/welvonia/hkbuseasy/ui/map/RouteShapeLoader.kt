/*
 * Loads the polyline for a route into shapeState. Stop lists that contain a non-empty dir take a
 * custom path: a GPX shape looked up by a company and route key, or else straight lines between
 * the stops. All other routes use loadRouteShape on the IO dispatcher. The result is reversed for
 * a fixed set of CTB route names, and reversed again when it starts nearer the last stop than the
 * first.
 */
package com.welvonia.hkbuseasy.ui.map

import android.util.Log
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusStop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RouteShapeLoader(
    private val companyCode: String,
    private val routeNumber: String,
    private val direction: String,
    private val bound: String,
    private val nextBound: String,
    private val serviceType: String,
    private val stopsState: MutableState<List<BusStop>?>,
    private val shapeState: MutableState<List<Pair<Double, Double>>?>,
) {
    suspend fun load() {
        val currentStops = stopsState.value
        // A null or dir-less stop list skips the custom path and goes on to loadRouteShape.
        if (currentStops != null && currentStops.any { it.dir.isNotEmpty() }) {
            // For example, company "ctb" and route "h2" give the key CTB_H2.
            val key = "${companyCode.uppercase()}_${routeNumber.uppercase()}"
            // runCatching turns any failure of the GPX load into null, so the code falls back to
            // straight lines instead of throwing.
            val localShape = runCatching { withContext(Dispatchers.IO) { loadGpxRoute(key) } }.getOrNull()
            if (localShape != null && localShape.isNotEmpty()) {
                shapeState.value = localShape
                Log.d("RouteMapScreen", "SHAPE_CUSTOM_GPX: $key -> ${localShape.size} pts from GPX")
                return
            }
            // No GPX shape: join the custom stops with straight lines instead
            val stops = stopsState.value
            // Fewer than two stops cannot form a line, so shapeState keeps its old value and the
            // method still returns.
            if (stops != null && stops.size >= 2) {
                shapeState.value = stops.map { it.lat to it.lng }
                Log.d("RouteMapScreen", "SHAPE_CUSTOM: built ${stops.size}-pt line from custom stops")
            }
            return
        }

        // A blank direction falls back to the route number. The CTB reverse list is matched
        // against dir, not against routeNumber.
        val dir = direction.ifBlank { routeNumber }
        Log.d(
            "RouteMapScreen",
            "SHAPE_LAUNCH: rn=$routeNumber dr=$dir cc=$companyCode b=$bound nb=$nextBound st=$serviceType"
        )
        try {
            val shapePoints = withContext(Dispatchers.IO) {
                loadRouteShape(companyCode, routeNumber, nextBound, serviceType, dir, stopsState)
            }

            val reversedPoints = if (shapePoints != null && companyCode.equals("CTB", ignoreCase = true)) {
                // The list is matched against dir in upper case, so a dir of "x9" is reversed too.
                val ctbReverseRoutes = setOf("H2", "X9", "38S", "15B")
                if (dir.uppercase() in ctbReverseRoutes) {
                    Log.d("RouteMapScreen", "SHAPE_REVERSE: CTB reversed route $dir (rn=$routeNumber)")
                    shapePoints.reversed()
                } else {
                    shapePoints
                }
            } else {
                shapePoints
            }

            // Reverse the shape when its starting point lies nearer the last stop than the first stop
            val correctedPoints = if (reversedPoints != null && reversedPoints.size >= 2) {
                val stops = stopsState.value
                if (stops != null && stops.size >= 2) {
                    val firstStop = stops.first()
                    val lastStop = stops.last()
                    // A first stop at exactly 0,0 counts as having no coordinates, so no
                    // auto-reverse is tried.
                    if (firstStop.lat != 0.0 || firstStop.lng != 0.0) {
                        val shapeFirst = reversedPoints.first()
                        // Squared degree differences are enough to compare nearness. Example:
                        // start (22.30,114.17), first stop (22.28,114.15) gives 0.0008; last stop
                        // (22.30,114.18) gives 0.0001, so the shape is reversed.
                        val distFirst = (shapeFirst.first - firstStop.lat) * (shapeFirst.first - firstStop.lat) +
                            (shapeFirst.second - firstStop.lng) * (shapeFirst.second - firstStop.lng)
                        val distLast = (shapeFirst.first - lastStop.lat) * (shapeFirst.first - lastStop.lat) +
                            (shapeFirst.second - lastStop.lng) * (shapeFirst.second - lastStop.lng)
                        // Equal distances keep the current order.
                        if (distLast < distFirst) {
                            Log.d(
                                "RouteMapScreen",
                                "SHAPE_AUTO_REVERSE: $dir ($routeNumber) CSDI dir mismatch (dFirst=$distFirst dLast=$distLast) — reversing ${reversedPoints.size} pts"
                            )
                            reversedPoints.reversed()
                        } else {
                            reversedPoints
                        }
                    } else reversedPoints
                } else reversedPoints
            } else {
                reversedPoints
            }

            // A null shape from loadRouteShape is stored as null and clears any earlier shape.
            shapeState.value = correctedPoints
            Log.d("RouteMapScreen", "SHAPE_RESULT: size=${shapeState.value?.size}")
        } catch (t: Throwable) {
            // Any failure here, including one inside loadRouteShape, is logged and leaves
            // shapeState as it was.
            Log.e("RouteMapScreen", "SHAPE_ERROR: ${t.message}", t)
        }
    }
}
