package com.welvonia.hkbuseasy.data.fare

import android.util.Log
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import com.welvonia.hkbuseasy.domain.models.BusRoute
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads fares.json once and serves fare lookups by route key.
 * Until the file is available, the maps stay empty.
 *
 * JSON shape:
 *   { "generatedAt": "...",
 *     "fares":     { "<CO>_<route>_<bound>_<svc>": ["2.0", ...] },
 *     "holiday":   { "<same key>": [...] },
 *     "fareStops": { "<same key>": [stop names] } }
 */
object FareRepository {

  /**
   * Route key → fare strings; numeric entries are formatted to one decimal place.
   */
  @Volatile
  var fares: Map<String, List<String>> = emptyMap()
    private set

  @Volatile
  var generatedAt: String = ""
    private set

  @Volatile var fareStops: Map<String, List<String>> = emptyMap(); private set
  @Volatile var holiday: Map<String, List<String>> = emptyMap(); private set

  private val loaded = AtomicBoolean(false)
  private val loading = AtomicBoolean(false)

  /**
   * Only one load runs at a time. A caller arriving while another load is in progress returns at
   * once without waiting, so the maps may still be empty when it resumes.
   */
  suspend fun ensureLoaded() {
    // The loaded check comes first so finished loads never touch the flag; compareAndSet lets
    // exactly one caller claim the load.
    if (loaded.get() || !loading.compareAndSet(false, true)) return
    withContext(Dispatchers.IO) {
      runCatching {
        val stream = DataPackSync.openShard("fares.json")
        if (stream == null) {
          Log.w("FareRepo", "fares.json missing (no OTA, no bundled)")
          // The flag is cleared before leaving the withContext block, so a later call retries
          // once the file is available.
          loading.set(false)
          return@withContext
        }
        val json = stream.bufferedReader().use { it.readText() }
        val root = JSONObject(json)
        generatedAt = root.optString("generatedAt", "")

        // Prices are trimmed and numeric ones are reformatted, e.g. "2" becomes "2.0". Keys whose
        // value is not a non-empty array are left out.
        val parsedFares = root.optJSONObject("fares")?.mutableMap { key, arr ->
          List(arr.length()) { i -> arr.optString(i, "").trim().normalizePrice() }
        } ?: emptyMap()

        val parsedHoliday = root.optJSONObject("holiday")?.mutableMap { _, arr ->
          List(arr.length()) { i -> arr.optString(i, "").trim().normalizePrice() }
        } ?: emptyMap()

        // Stop names are kept as given, without trimming or price formatting.
        val parsedStops = root.optJSONObject("fareStops")?.mutableMap { _, arr ->
          List(arr.length()) { i -> arr.optString(i, "") }
        } ?: emptyMap()

        // The maps are assigned before loaded is set, so any call that sees loaded also sees the
        // parsed maps.
        fareStops = parsedStops
        holiday = parsedHoliday
        fares = parsedFares
        loaded.set(true)
        Log.i("FareRepo", "fares loaded: ${fares.size} routes, ${fareStops.size} fareStops, ${parsedHoliday.size} holiday, generated $generatedAt")
      }.onFailure { Log.w("FareRepo", "parse failed: ${it.message}") }
      // Reached after success or a parse failure. After a failure loaded stays false, so the next
      // call parses again.
      loading.set(false)
    }
  }

  // -- key building ---------------------------------------------------------

  /** Trailing numeric portion of a GMB route id (e.g. "GMB_914" → "914", "GMB_200H" → "" since 200H is not all digits). */
  fun gmbRouteNumber(route: BusRoute): String {
    val co = route.company.code
    if (co.equals("GMB", ignoreCase = true)) {
      // Prefer the route's explicit GMB route id.
      if (route.gmbRouteId.isNotBlank()) return route.gmbRouteId
      // Fall back to parsing the digits in routeId "GMB_914" etc.
      val digits = route.routeId.removePrefix("GMB_")
      // removePrefix is case-sensitive. A routeId without "GMB_" is kept whole and is still
      // returned if all digits, e.g. "914" gives "914".
      if (digits.isNotBlank() && digits.all { it.isDigit() }) return digits
    }
    return ""
  }

  /**
   * Keys are tried in list order and findFares takes the first hit. co is used as given and bound
   * is uppercased, e.g. ("KMB", "1a", "o", "", "") tries "KMB_1a_O_1" first, then "KMB_1a_O".
   */
  fun candidateKeys(co: String, no: String, bound: String, rt: String, gmb: String): List<String> {
    val b = bound.uppercase()
    // A blank service type becomes "1", so some keys repeat; a repeat only costs one extra lookup.
    val s = rt.ifBlank { "1" }
    val base = listOf(
      // Canonical: co_no_b_s
      "${co}_${no}_${b}_${s}",
      // Without service type
      "${co}_${no}_${b}",
      "${co}_${no}_${b}_1",
      // Uppercased route number variants
      "${co}_${no.uppercase()}_${b}_${s}",
      "${co}_${no.uppercase()}_${b}",
      "${co}_${no.uppercase()}_${b}_1",
    )
    // GMB keys may also carry the GMB route number; those are tried first
    if (gmb.isNotBlank() && co.equals("GMB", ignoreCase = true)) {
      return listOf(
        "${co}_${no}_${gmb}_${b}_${s}",
        "${co}_${no}_${gmb}_${b}_1",
        "${co}_${no.uppercase()}_${gmb}_${b}_${s}",
      ) + base
    }
    return base
  }

  /** First entry found under any candidate key. */
  fun findFares(
    map: Map<String, List<String>>, co: String, no: String, bound: String,
    rt: String, gmb: String,
  ): List<String>? {
    if (map.isEmpty()) return null
    for (key in candidateKeys(co, no, bound, rt, gmb)) {
      val arr = map[key] ?: continue
      return arr
    }
    return null
  }

  /** findFares with the route number before the company, as the schedule screen passes them. */
  fun lookupFares(
    map: Map<String, List<String>>, no: String, co: String, bound: String,
    rt: String, gmb: String,
  ): List<String>? = findFares(map, co, no, bound, rt, gmb)

  /** Loads fares.json if not loaded yet and returns the fare map. */
  suspend fun getFares(): Map<String, List<String>> {
    ensureLoaded()
    return fares
  }

  /** Lowest fare in the list; non-numeric entries count as 0. */
  fun minFare(fareList: List<String>): String? =
    fareList.minWithOrNull(compareBy { it.toDoubleOrNull() ?: 0.0 })

  /** Formats numeric prices to one decimal place; other text is left as is. */
  private fun String.normalizePrice(): String =
    toDoubleOrNull()?.let { "%.1f".format(Locale.US, it) } ?: this

  // -- parsing helpers ------------------------------------------------------

  private inline fun JSONObject.mutableMap(transform: (String, org.json.JSONArray) -> List<String>): Map<String, List<String>> {
    val out = HashMap<String, List<String>>(length())
    val it = keys()
    while (it.hasNext()) {
      val key = it.next()
      val arr = optJSONArray(key) ?: continue
      // Empty arrays are skipped, so a list returned by findFares from the loaded maps is never
      // empty.
      if (arr.length() > 0) out[key] = transform(key, arr)
    }
    return out
  }
}
