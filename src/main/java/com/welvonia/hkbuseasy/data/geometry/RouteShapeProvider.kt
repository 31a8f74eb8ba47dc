/*
 * Resolves a route's drawn line as a list of (lat, lon) pairs by mapping company, route and
 * service type to a gtfsId through a fare list index that is fetched lazily, then downloading
 * per-direction GeoJSON files from a list of base URLs. getRouteShape drives the flow:
 * lookupGtfsId builds and queries the index, fetchShapeFile walks the bases, parseGeoJson flattens
 * line features, and pickBestShape chooses among candidates by distance to given endpoints.
 * isDegenerate and downsample then filter and thin the result before it is cached. When no gtfsId
 * exists, fallbackShape tries company-and-route file names instead. The index is built under the
 * object's monitor and the shape cache under cacheLock; parseGpx is a separate entry that reads
 * GPX text and applies the same thinning.
 */
package com.welvonia.hkbuseasy.data.geometry

import android.util.Log
import com.welvonia.hkbuseta.api.ApiClient
import com.welvonia.hkbuseta.api.overrideBase
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * A singleton, so the index, cache and borrowed-key set below are shared by every caller and
 * coroutine for the life of the process.
 */
object RouteShapeProvider {

    /**
     * Fare list sources, tried in this order by lookupGtfsId until one returns non-blank text;
     * each string first passes through overrideBase with the "shape" tag.
     */
    private val routeFareListUrls = listOf(
        "https://routes.example/app/primary/route-waypoints/routeFareList.min.json",
        "https://routes.example/app/secondary/route-waypoints/routeFareList.min.json",
        "https://data.hkbus.app/routeFareList.min.json",
    ).map { overrideBase(it, "shape") }

    /**
     * Base URLs for geometry files; fetchShapeFile appends a file name to each in this order and
     * keeps the first that parses to at least one point.
     */
    private val routeWaypointBaseUrls = listOf(
        "https://routes.example/app/primary/route-waypoints/",
        "https://routes.example/app/primary/route-waypoints-osrm/",
        "https://hkbus.github.io/route-waypoints/",
        "https://routes.example/app/secondary/route-waypoints/",
    ).map { overrideBase(it, "shape") }

    /**
     * Threshold for downsample; lists at or below this size are returned unchanged.
     */
    private const val MAX_POINTS: Int = 800

    /**
     * A ConcurrentHashMap because lookupGtfsId reads it outside its synchronized block while
     * another thread may still be writing during a build.
     */
    private val gtfsIndex: MutableMap<String, String> = ConcurrentHashMap()
    /**
     * Set only after a build that parsed and left the index non-empty; once true, no further fetch
     * happens.
     */
    private val indexBuilt = AtomicBoolean(false)

    /**
     * Time of the last failed build, used to allow at most one retry per 60 seconds; starting at 0
     * lets the first call try at once.
     */
    @Volatile
    private var lastIndexAttempt: Long = 0L

    /**
     * Thinned shapes keyed by company_route_bound_serviceType; a plain map, so every read and
     * write goes through cacheLock.
     */
    private val routeShapeCache: MutableMap<String, List<Pair<Double, Double>>> = mutableMapOf()
    private val cacheLock: Any = Any()
    /**
     * Cache keys whose shape came from endpoint matching on the CTB-on-KMB path; only those
     * entries are reused on that path.
     */
    private val borrowedKeys: MutableSet<String> = mutableSetOf()

    private fun appendLineCoordinates(coords: JSONArray, out: MutableList<Pair<Double, Double>>) {
        // Common coordinate reading for GeoJSON LineString, store as (lat, lon)
        var i = 0
        val n = coords.length()
        while (i < n) {
            val pt = coords.optJSONArray(i)
            // Points with fewer than two numbers are skipped; a third value such as altitude is
            // ignored.
            if (pt != null && pt.length() >= 2) {
                // Reading with NaN defaults and then testing lets null or non-numeric entries drop
                // out instead of throwing.
                val lon = pt.optDouble(0, Double.NaN)
                val lat = pt.optDouble(1, Double.NaN)
                if (!lat.isNaN() && !lon.isNaN()) {
                    val p = Pair(lat, lon)
                    // Consecutive equal points are dropped; because out is shared across calls,
                    // this also removes the repeat where one line ends where the next begins.
                    if (out.isEmpty() || out.last() != p) out += p
                }
            }
            i++
        }
    }

    private fun downsample(points: List<Pair<Double, Double>>): List<Pair<Double, Double>> {
        // Keeps every step-th point from index 0. Example: 2000 points give step ceil(2000/800)=3,
        // indices 0,3,…,1998 (667 points), then point 1999 is appended, giving 668.
        if (points.size <= MAX_POINTS) return points
        val step = max(1, kotlin.math.ceil(points.size.toDouble() / MAX_POINTS).toInt())
        val out = mutableListOf<Pair<Double, Double>>()
        var i = 0
        while (i < points.size) {
            out += points[i]
            i += step
        }
        // The stride can skip the final point, so it is forced in to keep the shape ending where
        // the input ends; out is never empty here since index 0 is always added.
        if (out.last() != points.last()) out += points.last()
        return out
    }

    private fun fallbackShape(
        company: String,
        routeNo: String,
        bound: String,
        endpoints: List<Pair<Double, Double>>?,
    ): List<Pair<Double, Double>>? {
        // Try the gtfsId-less key `{COMPANY}_{ROUTE}-{DIR}.json`.
        // Returns null when nothing is available.
        val co = company.uppercase()
        // LIGHTRAIL never gets a fallback file.
        if (co == "LIGHTRAIL") return null
        // Any bound other than "I", in either case, is treated as outbound.
        val wantDir = if (bound.equals("I", ignoreCase = true)) "I" else "O"
        val rn = normalizeKey(routeNo)
        // MTR is also looked up under LRTFEEDER, matching the candidates in lookupGtfsId; the
        // first company with a file wins.
        val coCandidates = if (co == "MTR") listOf(co, "LRTFEEDER") else listOf(co)
        for (coc in coCandidates) {
            fetchShapeFile("${coc}_$rn-$wantDir.json")?.let { return it }
        }
        // CTB final fallback: borrow KMB_{ROUTE}-O/I geometry and pick the
        // shape whose endpoints best match the given endpoints.
        if (co == "CTB" && endpoints != null && endpoints.size >= 2) {
            val rk = normalizeKey(routeNo)
            // Either fetch may be null; pickBestShape drops nulls and tries each shape forward and
            // reversed, so both files are fetched whatever wantDir is.
            val borrowed = pickBestShape(
                fetchShapeFile("KMB_$rk-O.json"),
                fetchShapeFile("KMB_$rk-I.json"),
                endpoints,
            )
            if (borrowed != null) {
                Log.d("RouteShape", "CTB_BORROW_ROUTEKEY rn=$routeNo wantDir=$wantDir -> endpoint-matched ${borrowed.size} pts from KMB_$rk")
                return borrowed
            }
        }
        return null
    }

    private fun fetchShapeFile(filename: String): List<Pair<Double, Double>>? {
        // Try each upstream base URL until we get a non-empty geometry
        routeWaypointBaseUrls.forEach { base ->
            val url = base + filename
            // A null body moves on to the next base.
            val body = ApiClient.fetchText(url) ?: return@forEach
            // A parse exception is logged and the next base is tried, so one broken source does
            // not end the search.
            val pts = try { parseGeoJson(body) } catch (e: Throwable) {
                Log.e("RouteShape", "parse FAILED $url", e)
                return@forEach
            }
            // An empty result, such as a collection with no line features, also falls through to
            // the next base.
            if (pts.isNotEmpty()) return pts
        }
        return null
    }

    /**
     * File name is gtfsId, a dash and the direction, e.g. "123" and "I" give "123-I.json".
     */
    private fun fetchDirectionShape(gtfsId: String, dir: String): List<Pair<Double, Double>>? =
        fetchShapeFile("$gtfsId-$dir.json")

    /**
     * Get route geometry. Lookup chain:
     * 1. gtfsIndex lookup by (company, routeNo, serviceType) then (company, routeNo), also with
     *    the display route; without a gtfsId fall back to `{COMPANY}_{ROUTE}-{DIR}.json`
     * 2. In-memory cache for this route and bound
     * 3. CTB routes sharing a KMB gtfsId: try BOTH directions and pick the shape whose
     *    endpoints best match the given endpoints
     * 4. Shape for the bound; for "I" fall back to the reversed "O" shape
     * 5. For other service types, the shape of service type 1
     */
    suspend fun getRouteShape(
        company: String,
        routeNo: String,
        bound: String,
        serviceType: String,
        displayRoute: String,
        kmbEndpointsForCtb: List<Pair<Double, Double>>?,
    ): List<Pair<Double, Double>>? = withContext(Dispatchers.IO) {
        // Example: "ctb", "1a", "o", "1" give "CTB_1A_O_1"; serviceType is used as given, without
        // upper-casing.
        val cacheKey = "${company.uppercase()}_${routeNo.uppercase()}_${bound.uppercase()}_$serviceType"
        // The display route is tried only when routeNo finds nothing and the display route is not
        // blank.
        val gtfsId = lookupGtfsId(company, routeNo, serviceType)
            ?: if (displayRoute.isNotBlank()) lookupGtfsId(company, displayRoute, serviceType) else null
        if (gtfsId == null) {
            // Plan B: no gtfsId — fall back to a {CO}_{ROUTE}-{DIR}.json geometry file.
            var geom = fallbackShape(company, routeNo, bound, kmbEndpointsForCtb)
                ?: if (displayRoute.isNotBlank()) fallbackShape(company, displayRoute, bound, kmbEndpointsForCtb) else null
            if (geom == null) {
                Log.d("RouteShape", "no gtfsId and no CO+route geometry for $cacheKey (displayRoute=$displayRoute)")
                return@withContext null
            }
            // Plan B shapes pass the same degenerate check as gtfsId shapes before being thinned
            // and cached.
            if (!isDegenerate(geom)) {
                val sampled = downsample(geom)
                synchronized(cacheLock) { routeShapeCache[cacheKey] = sampled }
                Log.d("RouteShape", "PLAN_B OK $cacheKey pts=${sampled.size} (no gtfsId, CO+route key)")
                return@withContext sampled
            } else {
                Log.d("RouteShape", "PLAN_B DEGENERATE $cacheKey pts=${geom.size} -> no line")
                return@withContext null
            }
        }

        // True only for CTB with at least two endpoints where routeNo or displayRoute maps to this
        // same gtfsId under a KMB key, i.e. the geometry id is shared with KMB.
        val isCtbViaKmb = company.equals("CTB", ignoreCase = true) &&
            kmbEndpointsForCtb != null && kmbEndpointsForCtb.size >= 2 &&
            (listOf(routeNo, displayRoute).any { r ->
                val rk = r.uppercase().ifBlank { null } ?: return@any false
                gtfsIndex["KMB_${rk}_$serviceType"] == gtfsId || gtfsIndex["KMB_$rk"] == gtfsId
            })
        // On the CTB-on-KMB path a cached shape not marked borrowed is ignored and matching
        // reruns; after a matched shape is stored with its key in borrowedKeys, later calls reuse
        // it.
        synchronized(cacheLock) {
            val hit = routeShapeCache[cacheKey]
            if (hit != null) {
                // For CTB routes on a KMB gtfsId, reuse only a shape picked by endpoint matching.
                if (!isCtbViaKmb || cacheKey in borrowedKeys) return@withContext hit
            }
        }
        // Same bound rule as fallbackShape: only "I" means inbound.
        val dir = if (bound.equals("I", ignoreCase = true)) "I" else "O"
        var isBorrowed = false
        var pts: List<Pair<Double, Double>>? = null
        if (isCtbViaKmb) {
            // Try BOTH KMB directions and pick the shape whose endpoints best match
            // the given endpoints, independent of the direction codes.
            pts = pickBestShape(
                fetchDirectionShape(gtfsId, "O"),
                fetchDirectionShape(gtfsId, "I"),
                kmbEndpointsForCtb!!,
            )?.also {
                Log.d(
                    "RouteShape",
                    "CTB_BORROW gtfsId=$gtfsId rn=$routeNo dr=$displayRoute " +
                        "wantDir=$dir -> endpoint-matched ${it.size} pts " +
                        "(KMB/CTB bound codes are opposite for the same direction)",
                )
                // Marking the result borrowed makes the cache write below add the key to
                // borrowedKeys.
                isBorrowed = true
            }
        }
        var usedDir = dir
        // Reached when not on the CTB-on-KMB path, or when neither KMB file gave a shape with two
        // or more points.
        if (pts == null) {
            pts = fetchDirectionShape(gtfsId, dir)
            if (pts == null && dir == "I") {
                Log.d("RouteShape", "I 404 -> fetch O and reverse (gtfsId=$gtfsId)")
                // A missing inbound file is replaced by the outbound shape reversed, so points
                // still run in the requested direction; a missing "O" gets no reverse fallback.
                pts = fetchDirectionShape(gtfsId, "O")?.let { o -> o.reversed() }
                usedDir = "O"
            }
        }
        // Other service types borrow the shape of service type "1", looked up for routeNo then
        // displayRoute; skipped when that id equals the current one, which was already tried.
        if (pts == null && serviceType != "1") {
            var mainGtfsId = lookupGtfsId(company, routeNo, "1")
            if (mainGtfsId == null && displayRoute.isNotBlank()) mainGtfsId = lookupGtfsId(company, displayRoute, "1")
            if (mainGtfsId != null && mainGtfsId != gtfsId) {
                pts = fetchDirectionShape(mainGtfsId, dir)
                if (pts == null && dir == "I") pts = fetchDirectionShape(mainGtfsId, "O")?.let { o -> o.reversed() }
                if (pts != null) {
                    usedDir = dir
                    Log.d("RouteShape", "ST_MAIN_FALLBACK st=$serviceType gtfsId=$gtfsId -> main $mainGtfsId dir=$dir")
                }
            }
        }
        if (pts == null) {
            Log.d("RouteShape", "CSDI fetch FAILED (null) gtfsId=$gtfsId dir=$dir")
            return@withContext null
        }
        // Reject geometry that is too short or barely longer than the straight line between its ends.
        if (isDegenerate(pts!!)) {
            Log.d("RouteShape", "geometry DEGENERATE (straight/short) gtfsId=$gtfsId dir=$usedDir -> no line")
            return@withContext null
        }
        val sampled = downsample(pts!!)
        Log.d("RouteShape", "CSDI OK gtfsId=$gtfsId dir=$usedDir pts=${sampled.size}")
        // Cache and borrowed set are updated in one locked block, so the hit check never sees a
        // borrowed shape without its key.
        synchronized(cacheLock) {
            routeShapeCache[cacheKey] = sampled
            if (isBorrowed) borrowedKeys += cacheKey
        }
        sampled
    }

    /**
     * Shape rejection rules (applied to all geometry paths).
     *
     * Geometry is degenerate when it has fewer than 4 points, is shorter than 50 m in
     * total, or has a single segment longer than 90% of the total length. When its ends
     * are at least 50 m apart, it must also be longer than the straight line between
     * them: by at least 20%, or by at least 5% for tracks with 50 or more points.
     */
    private fun isDegenerate(pts: List<Pair<Double, Double>>): Boolean {
        if (pts.size < 4) return true
        var total = 0.0
        var maxSeg = 0.0
        for (i in 0 until pts.size - 1) {
            val d = distanceMeters(pts[i], pts[i + 1])
            total += d
            if (d > maxSeg) maxSeg = d
        }
        // One segment carrying over 90% of the length marks a line that is mostly a single
        // straight jump.
        if (total < 50.0 || maxSeg > total * 0.9) return true
        // Ends under 50 m apart would make the ratio below unbounded, so such loops are accepted
        // once the length checks above pass.
        val straightLine = distanceMeters(pts.first(), pts.last())
        // Ends close together (loop route): accepted
        if (straightLine < 50.0) return false
        // Example: 1100 m of track with ends 1000 m apart gives ratio 1.1; it passes with 60
        // points (at least 1.05) but is rejected with 30 points (below 1.2).
        val ratio = total / straightLine
        val curvedEnough = ratio >= 1.2
        val curvedLongTrack = pts.size >= 50 && ratio >= 1.05
        if (curvedEnough || curvedLongTrack) return false
        return true
    }

    /**
     * Reads the whole stream as UTF-8 into memory and extracts points with regular expressions
     * rather than an XML parser; any read failure yields an empty list, and use closes the reader.
     */
    fun parseGpx(inputStream: InputStream): List<Pair<Double, Double>> {
        // Reads trkpt points, else rtept, else wpt; returns empty when nothing can be read
        val body = try { BufferedReader(InputStreamReader(inputStream, Charset.forName("UTF-8"))).use { it.readText() } }
            catch (e: Throwable) { return emptyList() }
        val pts = mutableListOf<Pair<Double, Double>>()
        // Only opening tags are matched and attributes are read from the tag text, so lat and lon
        // may appear in either order.
        val trk = body.let { Regex("""(?i)<trkpt\b[^>]*>""").findAll(it) }
        trk.forEach { m ->
            // Read lat first then lon from the same <trkpt> element, so each point is lat-lon
            val tag = m.value
            // Only double-quoted plain decimals are read; a tag missing either value is skipped
            // rather than failing the whole file.
            val lat = Regex("""(?i)lat="(-?\d+(?:\.\d+)?)"""").find(tag)?.groups?.get(1)?.value?.toDoubleOrNull()
                ?: return@forEach
            val lon = Regex("""(?i)lon="(-?\d+(?:\.\d+)?)"""").find(tag)?.groups?.get(1)?.value?.toDoubleOrNull()
                ?: return@forEach
            val p = Pair(lat, lon); if (pts.isEmpty() || pts.last() != p) pts += p
        }
        // Route points are read only when no track point was found, and waypoints only when
        // neither was, so the sources never mix.
        if (pts.isEmpty()) {
            Regex("""(?i)<rtept\b[^>]*>""").findAll(body).forEach { m ->
                val tag2 = m.value
                val lat = Regex("""(?i)lat="(-?\d+(?:\.\d+)?)"""").find(tag2)?.groups?.get(1)?.value?.toDoubleOrNull()
                    ?: return@forEach
                val lon = Regex("""(?i)lon="(-?\d+(?:\.\d+)?)"""").find(tag2)?.groups?.get(1)?.value?.toDoubleOrNull()
                    ?: return@forEach
                val p = Pair(lat, lon); if (pts.isEmpty() || pts.last() != p) pts += p
            }
        }
        if (pts.isEmpty()) {
            Regex("""(?i)<wpt\b[^>]*>""").findAll(body).forEach { m ->
                val tag3 = m.value
                val lat = Regex("""(?i)lat="(-?\d+(?:\.\d+)?)"""").find(tag3)?.groups?.get(1)?.value?.toDoubleOrNull()
                    ?: return@forEach
                val lon = Regex("""(?i)lon="(-?\d+(?:\.\d+)?)"""").find(tag3)?.groups?.get(1)?.value?.toDoubleOrNull()
                    ?: return@forEach
                val p = Pair(lat, lon); if (pts.isEmpty() || pts.last() != p) pts += p
            }
        }
        // Consecutive duplicates are already gone; downsample then caps the count as on the
        // GeoJSON path.
        return if (pts.isEmpty()) emptyList() else downsample(pts)
    }

    private fun parseGeoJson(body: String): List<Pair<Double, Double>> {
        // GeoJSON FeatureCollection; coordinates are stored as [lon, lat]
        val root = try { JSONObject(body) } catch (e: Throwable) { return emptyList() }
        val features = root.optJSONArray("features") ?: return emptyList()
        val out = mutableListOf<Pair<Double, Double>>()
        // All line features are appended to one list in file order, so a file with several
        // features becomes one continuous polyline.
        for (fi in 0 until features.length()) {
            val f = features.optJSONObject(fi) ?: continue
            val geom = f.optJSONObject("geometry") ?: continue
            val type = geom.optString("type")
            val coords = geom.optJSONArray("coordinates") ?: continue
            when (type) {
                "LineString" -> appendLineCoordinates(coords, out)
                "MultiLineString" -> {
                    var i = 0; val n = coords.length()
                    // Each part of a MultiLineString is appended in order; null parts are skipped.
                    while (i < n) { val line = coords.optJSONArray(i); if (line != null) appendLineCoordinates(line, out); i++ }
                }
                else -> {}  // Only LineString / MultiLineString are handled, other geometry types are ignored
            }
        }
        return out
    }

    private fun pickBestShape(
        a: List<Pair<Double, Double>>?,
        b: List<Pair<Double, Double>>?,
        targetPoints: List<Pair<Double, Double>>
    ): List<Pair<Double, Double>>? {
        // Pick the shape candidate (A or B, either forward or reversed) whose start/end
        // and sampled points lie closest to the target points.
        val start = targetPoints.first(); val end = targetPoints.last()
        // Up to 9 target points spread evenly by index, always including first and last. Example:
        // 20 targets give indices 0,2,4,7,9,11,14,16,19.
        val sampleCount = min(9, targetPoints.size)
        val sampledTargets = (0 until sampleCount).map { i ->
            val idx = ((targetPoints.size - 1) * i) / max(1, sampleCount - 1)
            targetPoints[idx]
        }
        // Each non-null shape is scored forward and reversed, at most four candidates; the lowest
        // score wins and a tie keeps the earlier one.
        var best: List<Pair<Double, Double>>? = null; var bestScore = Double.MAX_VALUE
        listOfNotNull(a, b).forEach { shape ->
            for (dir in listOf(shape, shape.reversed())) {
                // Candidates under two points are never chosen, so the result is null when none
                // has two.
                if (dir.size < 2) continue
                val dStart = distanceMeters(dir.first(), start); val dEnd = distanceMeters(dir.last(), end)
                // Squared distances make one far endpoint weigh more than two moderately off ones.
                var score = dStart * dStart + dEnd * dEnd
                // Squared penalty for sampled target points far from the shape, so a shape close to the endpoints but off in the middle loses
                val stride = max(1, dir.size / 500)
                for (mp in sampledTargets) {
                    var mDist = Double.MAX_VALUE
                    for (i in 0 until dir.size step stride) {
                        val d = distanceMeters(mp, dir[i]); if (d < mDist) mDist = d
                    }
                    if (mDist != Double.MAX_VALUE) score += mDist * mDist
                }
                if (score < bestScore) { bestScore = score; best = dir }
            }
        }
        return best
    }

    private fun distanceMeters(p1: Pair<Double, Double>, p2: Pair<Double, Double>): Double {
        // Simple equirectangular approximation
        val latScale = 111320.0; val lonScale = 111320.0 * cos(Math.toRadians(p1.first))
        val dLat = (p2.first - p1.first) * latScale; val dLon = (p2.second - p1.second) * lonScale
        return kotlin.math.sqrt(dLat * dLat + dLon * dLon)
    }

    private fun normalizeKey(s: String): String {
        // Keeps only A-Z and 0-9 of the upper-cased text
        val up = s.uppercase(); val sb = StringBuilder()
        // Example: "a 12x" becomes "A12X"; spaces, punctuation and non-ASCII letters are dropped.
        for (c in up) { if (c in 'A'..'Z' || c in '0'..'9') sb.append(c) }
        return sb.toString()
    }

    private fun lookupGtfsId(company: String, routeNo: String, serviceType: String): String? {
        // Index keys are "{CO}_{ROUTE}_{SERVICETYPE}" and "{CO}_{ROUTE}"; the index is built on first use
        synchronized(this) {
            if (!indexBuilt.get()) {
                val now = System.currentTimeMillis()
                // After a failure, retries wait 60 s; calls in that window skip building and
                // search whatever the index already holds.
                if (now - lastIndexAttempt >= 60_000L) {
                    var text: String? = null
                    for (url in routeFareListUrls) {
                        val fetched = ApiClient.fetchText(url)
                        // The first non-blank response wins and later URLs are not tried.
                        if (fetched != null && fetched.isNotBlank()) { text = fetched; break }
                        Log.e("RouteShape", "routeFareList fetch FAILED $url")
                    }
                    // No source answered, so the time is recorded and the throttle applies.
                    if (text == null) lastIndexAttempt = now
                    else {
                        val ok = try {
                            // Entries may sit under a routeList object or at the top level.
                            val jo = JSONObject(text); val col = jo.optJSONObject("routeList") ?: jo
                            for (key in col.keys()) {
                                val entry = col.optJSONObject(key) ?: continue
                                val gtfsId = entry.optString("gtfsId", "").ifEmpty { null }?.takeIf {
                                    it.isNotEmpty() && !it.equals("null", true)
                                } ?: continue
                                // The entry's own key is stored too, so the raw list key also
                                // resolves.
                                gtfsIndex[key] = gtfsId
                                val coArr = entry.optJSONArray("co"); val route = entry.optString("route", "")
                                // A missing serviceType counts as "1".
                                val st = if (entry.has("serviceType")) entry.get("serviceType").toString() else "1"
                                if (route.isEmpty()) continue
                                val coList = if (coArr != null && coArr.length() > 0) buildList<String> { var i = 0
                                    while (i < coArr.length()) { coArr.optString(i)?.let { if (it.isNotEmpty()) add(it) }; i++ } }
                                else entry.optString("co", "").ifEmpty { null }?.let { listOf(it) } ?: emptyList<String>()
                                val bd = entry.optJSONObject("bound")
                                // A company is skipped when a bound object exists without that
                                // company's key.
                                coList.forEach { dir ->
                                    if (bd != null && !bd.has(dir)) return@forEach
                                    // The service-type key is overwritten by later entries, while
                                    // the route-only key keeps the first gtfsId seen.
                                    gtfsIndex["${dir.uppercase()}_${route.uppercase()}_$st"] = gtfsId
                                    if (!gtfsIndex.containsKey("${dir.uppercase()}_${route.uppercase()}"))
                                        gtfsIndex["${dir.uppercase()}_${route.uppercase()}"] = gtfsId
                                }
                            }
                            // An empty index counts as failure, so the build is retried after the
                            // throttle.
                            gtfsIndex.isNotEmpty()
                        } catch (e: Throwable) { Log.e("RouteShape", "routeFareList parse FAILED", e); null }
                        if (ok == true) { indexBuilt.set(true); Log.d("RouteShape", "index built size=${gtfsIndex.size}") }
                        else lastIndexAttempt = now
                    }
                }
            }
        }
        // The route is upper-cased but not passed through normalizeKey, unlike the fallback file
        // names.
        val co = company.uppercase(); val rn = routeNo.uppercase()
        val coCands = if (co == "MTR") listOf(co, "LRTFEEDER") else listOf(co)
        // Every company candidate is tried with the service type before any route-only key, so a
        // service-type match beats a route-only one.
        coCands.forEach { coc -> gtfsIndex["${coc}_${rn}_$serviceType"]?.takeIf {
            it.isNotEmpty() && !it.equals("null", true) }?.let { return it } }
        coCands.forEach { coc -> gtfsIndex["${coc}_$rn"]?.takeIf {
            it.isNotEmpty() && !it.equals("null", true) }?.let { return it } }
        return null
    }
}
