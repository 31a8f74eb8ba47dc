package com.welvonia.hkbuseasy.data.sync

import android.util.Log
import com.google.gson.Gson
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseta.api.overrideBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * CustomRoutesSync — background freshness check for the custom-route patch.
 *
 * **How it works:**
 * 1. At most once every six hours (tracked by the mtime of
 *    `custom_routes.stamp`), the patch is downloaded.
 * 2. The payload is sanity-checked before anything is written.
 * 3. If it is newer than the local copy, it is written atomically to
 *    `context.filesDir` (via `.tmp` + `renameTo` so we never deliver a
 *    half-written file) and the reload callback runs on the main thread.
 *
 * **What the file contains:**
 * ```json
 * { "version": N, "routes": { "<key>": [...stops] } }
 * ```
 *
 * The payload uses `"version"` as the discriminator so an older download
 * never replaces a newer local copy.
 */
object CustomRoutesSync {

  private val gson = Gson()
  private val okHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
      .addInterceptor(UserAgentInterceptor())
      .build()
  }

  /**
   * Checks for a newer custom-routes file on the IO dispatcher and installs
   * it; [reloadStops] is invoked on the main thread only when a new file
   * actually landed.
   */
  fun refreshInBackground(scope: CoroutineScope, reloadStops: () -> Unit) {
    // Runs on IO because execute() blocks and the file reads and writes below are synchronous.
    scope.launch(Dispatchers.IO) {
      // 1. Cap window. The `.stamp` file's MTIME records the LAST attempt; an
      //    age under six hours means a recent attempt — skip silently.
      val stamp = File(HKBusApp.instance.filesDir, "custom_routes.stamp")
      // 21_600_000 ms is 6 h × 3,600,000 ms.
      if (stamp.exists() &&
        System.currentTimeMillis() - stamp.lastModified() < 21_600_000L
      ) {
        return@launch
      }

      // Stamp BEFORE the network attempt so a failed request still respects
      // the cap window.
      try {
        if (!stamp.exists()) stamp.createNewFile()
        stamp.setLastModified(System.currentTimeMillis())
      } catch (_: Throwable) { /* proceed anyway */ }

      try {
        // 2. Download.
        val req = Request.Builder().url(overrideBase("https://data-host.example/app/HKBusEasy/data/custom_routes.json", "app/data")).build()
        // use() closes the response, and with it the body, on every return path.
        okHttpClient.newCall(req).execute().use { resp ->
          if (!resp.isSuccessful) {
            Log.d("CustomRoutesSync", "check: HTTP ${resp.code}")
            return@launch
          }
          // A missing body ends the check with nothing written, though the stamp has already
          // moved.
          val body = resp.body?.string() ?: return@launch
          if (body.isBlank()) return@launch

          // 3. Sanity-check the payload before delivering it to the app.
          if (!isValidPayload(body)) {
            Log.w("CustomRoutesSync", "payload rejected by sanity gate")
            return@launch
          }

          // 4. Version compare against the on-disk copy. Never downgrade.
          val localFile = File(HKBusApp.instance.filesDir, "custom_routes.json")
          val localBody = localFile.takeIf { it.exists() }?.readText()
          val remoteVer = readVersion(body)
          // A local file whose version can't be read counts as 0, so a remote version of 0 never
          // replaces it.
          val localVer = localBody?.let { readVersion(it) } ?: -1
          // Equal versions are skipped too, so republishing a payload requires bumping its
          // version. With no local file, any valid payload installs.
          if (localBody != null && remoteVer <= localVer) {
            Log.d("CustomRoutesSync", "up to date (remote=$remoteVer local=$localVer)")
            return@launch
          }

          // 5. Atomic write: download to `.tmp`, then rename. A mid-write
          //    crash leaves only the `.tmp` around so the next launch can
          //    safely retry without finding a half-clobbered file.
          val tmp = File(HKBusApp.instance.filesDir, "custom_routes.json.tmp")
          tmp.writeText(body)
          val dst = File(HKBusApp.instance.filesDir, "custom_routes.json")
          // renameTo isn't guaranteed to overwrite an existing target, so the old copy is removed
          // first.
          if (dst.exists()) dst.delete()
          if (!tmp.renameTo(dst)) {
            tmp.delete()
            Log.w("CustomRoutesSync", "rename failed")
            return@launch
          }
          Log.d("CustomRoutesSync", "installed custom_routes v$remoteVer (was v$localVer)")

          // 6. Let the app reload on the main thread.
          withContext(Dispatchers.Main) { reloadStops() }
        }
      } catch (e: Exception) {
        // Failures are only logged; nothing else changes.
        Log.d("CustomRoutesSync", "check failed: ${e.message}")
      }
    }
  }

  /**
   * Cheap structural check on a freshly downloaded payload, done BEFORE
   * writing it to `filesDir` so the file on disk only ever holds something
   * with the expected shape.
   *
   * Required shape:
   *   - `routes` is a map with at least one entry.
   *   - Each route value is a list with at least one item.
   */
  private fun isValidPayload(json: String): Boolean {
    // Malformed JSON or a non-object root yields false instead of throwing.
    val root = kotlin.runCatching { gson.fromJson(json, Map::class.java) as? Map<*, *> }.getOrNull() ?: return false
    val routes = root["routes"] as? Map<*, *> ?: return false
    if (routes.isEmpty()) return false
    for (value in routes.values) {
      val arr = value as? List<*> ?: return false
      if (arr.isEmpty()) return false
    }
    return true
  }

  /**
   * Gson parses numbers as Double, so a version like 2.9 truncates to 2. A missing, non-numeric or
   * unparseable version reads as 0.
   */
  private fun readVersion(json: String): Int {
    return kotlin.runCatching {
      val map = gson.fromJson(json, Map::class.java) as? Map<*, *> ?: return 0
      (map["version"] as? Number)?.toInt() ?: 0
    }.getOrDefault(0)
  }
}
