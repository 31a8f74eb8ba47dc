package com.welvonia.hkbuseasy.data.sync

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseta.api.overrideBase
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * OTA data-pack sync.
 *
 * Pulls a manifest of shards, compares versions with
 * `filesDir/datapack/state.json`, downloads only the shards whose
 * version moved, and writes them atomically under `filesDir/datapack/`.
 */
object DataPackSync {

    private const val TAG = "DataPackSync"

    private const val MANIFEST_URL =
        "https://pack-host.example/app/HKBusEasy/pack/current/manifest.json"

    private const val DATAPACK_DIR = "datapack"
    private const val STATE_FILE = "state.json"

    // At most one manifest check per 6 hours unless forced.
    private const val DEBOUNCE_WINDOW_MS = 6L * 60 * 60 * 1000

    val gson = Gson()

    /**
     * Exposed as a Lazy so the client is built on the first download only.
     */
    val okHttpClientLazy = lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor())
            .build()
    }
    private val okHttpClient by okHttpClientLazy

    fun datapackDir(): File = File(HKBusApp.instance.filesDir, DATAPACK_DIR)

    fun stateFile(): File = File(datapackDir(), STATE_FILE)

    fun stampFile(): File = File(HKBusApp.instance.filesDir, "$DATAPACK_DIR.stamp")

    fun shardFile(name: String): File = File(datapackDir(), "$name.json")

    /**
     * Open an asset, preferring the OTA copy under `filesDir/datapack/`
     * and falling back to the bundled APK asset. Returns null when
     * neither is readable.
     */
    fun openShard(name: String): InputStream? {
        val otaFile = findOtaAsset(name)
        if (otaFile != null) {
            // An OTA file that fails to open falls back to the bundled asset instead of failing.
            runCatching { otaFile.inputStream() }.getOrNull()?.let { return it }
            Log.w(TAG, "OTA asset $name unreadable — using bundled")
        }
        // AssetManager.open throws for a missing asset. That is turned into null here.
        return runCatching { HKBusApp.instance.assets.open(name) }
            .getOrElse {
                Log.w(TAG, "asset $name missing: ${it.message}")
                null
            }
    }

    /**
     * Installed timetable shard versions read back from
     * `filesDir/datapack/state.json`, limited to shards whose file is on disk.
     */
    fun loadInstalledShardVersions(): Map<String, Int> =
        readState()?.shards?.filter { it.value.kind == "timetable" && shardFile(it.key).exists() }
            ?.mapValues { it.value.version } ?: emptyMap()

    /** Route IDs listed in the last manifest's `removedRoutes` field. */
    fun loadRemovedRoutes(): Set<String> = readState()?.removedRoutes?.toSet() ?: emptySet()

    /** Shard file names listed in the last manifest's `deleted` field. */
    fun loadDeletedShards(): Set<String> = readState()?.deleted?.toSet() ?: emptySet()

    /**
     * Fire the OTA refresh check on the supplied scope without blocking the caller.
     */
    fun refreshInBackground(scope: CoroutineScope, paths: () -> Unit) {
        // Fire-and-forget. Errors are logged inside syncOnce, and the callback runs on the main
        // thread.
        scope.launch(Dispatchers.IO) { syncOnce(force = false, paths = paths) }
    }

    /**
     * Check the manifest. Downloads only shards whose version moved.
     * @param force ignores the 6h debounce.
     */
    suspend fun syncOnce(force: Boolean, paths: () -> Unit) {
        val stampFile = stampFile()
        val nowMs = System.currentTimeMillis()
        // Skips when the stamp is under 6h old: touched 5h ago skips, 7h ago checks. A stamp dated
        // in the future also skips, since the difference is negative.
        if (!force && stampFile.exists() && nowMs - stampFile.lastModified() < DEBOUNCE_WINDOW_MS) {
            return
        }

        // Touch the stamp before any network I/O.
        runCatching {
            if (!stampFile.exists()) stampFile.createNewFile()
            stampFile.setLastModified(nowMs)
        }

        try {
            val manifest = downloadManifest(overrideBase(MANIFEST_URL, "datapack"))
                ?: run {
                    Log.w(TAG, "manifest unreadable")
                    return
                }

            if (manifest.schemaVersion != 1) {
                Log.w(TAG, "schema ${manifest.schemaVersion} != 1 — skipped")
                return
            }
            // Packs that declare a minAppVersionCode above 1160 are ignored entirely, and
            // state.json is left as is.
            if (1160 < manifest.minAppVersionCode) {
                Log.w(TAG, "pack requires app ${manifest.minAppVersionCode} — skipped")
                return
            }

            // An empty manifest returns before state.json is rewritten, so its deleted and
            // removedRoutes lists are not mirrored.
            if (manifest.shards.isEmpty()) {
                Log.w(TAG, "manifest has no shards — skipped")
                return
            }

            val state = readState()
            // Entries for shards the manifest no longer lists are kept and written back unchanged.
            val currentVersions = state?.shards?.toMutableMap() ?: mutableMapOf()
            var anyUpdated = false

            manifest.shards.forEach { shard ->
                val current = currentVersions[shard.name]
                // Uses >=, so a lower manifest version never downgrades. A changed kind forces a
                // reinstall even at the same version.
                val versionMatches = current != null && current.version >= shard.version &&
                    current.kind == shard.kind
                // Disk presence must agree with installShard's layout:
                // stops/routes shards live under their asset name, others
                // as <name>.json.
                val diskOk = when (shard.kind) {
                    "stops", "routes" -> findOtaAsset(shard.asset) != null
                    else -> shardFile(shard.name).exists()
                }
                if (versionMatches && diskOk) return@forEach
                val raw = downloadShard(shard.url) ?: run {
                    Log.w(TAG, "${shard.name}: download failed")
                    return@forEach
                }
                // A rejected or failed shard keeps its old state entry, so the next sync retries
                // it.
                if (!installShard(shard, raw)) return@forEach
                currentVersions[shard.name] = ShardState(
                    version = shard.version, rawKind = shard.kind, asset = shard.asset
                )
                anyUpdated = true
                Log.d(
                    TAG,
                    "${shard.name} [${shard.kind}]: installed v${shard.version} " +
                        "(${raw.size / 1024} KB, ${shard.entries} entries)"
                )
            }

            // Always rewrite state.json so `deleted` is mirrored even
            // when no shard versions changed.
            datapackDir().mkdirs()
            // Written even when every download failed. The old versions are kept, and deleted and
            // removedRoutes take the manifest's values.
            stateFile().writeText(
                gson.toJson(
                    State(
                        shards = currentVersions,
                        deleted = manifest.deleted,
                        removedRoutes = manifest.removedRoutes
                    )
                )
            )

            if (anyUpdated) {
                Log.d(TAG, "pack updated — ${currentVersions.size} shards")
                // The callback runs on the main thread and only after at least one shard
                // installed.
                withContext(Dispatchers.Main) { paths() }
            } else {
                Log.d(TAG, "up to date (${currentVersions.size} shards)")
            }
        } catch (e: Exception) {
            Log.w(TAG, "check failed: ${e.message}")
        }
    }

    private fun downloadManifest(url: String): Manifest? {
        val raw = download(url) ?: return null
        return runCatching {
            gson.fromJson(String(raw, Charsets.UTF_8), Manifest::class.java)
        }.getOrNull()
    }

    /**
     * Download a shard's bytes and gunzip them when they are gzip data.
     * Plain bytes, or bytes that fail to decompress, are returned as-is.
     */
    fun downloadShard(url: String): ByteArray? {
        val raw = download(url) ?: return null
        // gzip magic bytes (`\x1f\x8b`).
        return if (raw.size >= 2 && raw[0] == 0x1f.toByte() && raw[1] == 0x8b.toByte()) {
            // Corrupt gzip falls back to the raw bytes. installShard hashes the bytes returned
            // here, so sha256Raw covers the gunzipped form.
            runCatching {
                GZIPInputStream(raw.inputStream()).use { it.readBytes() }
            }.getOrElse { raw }
        } else {
            raw
        }
    }

    fun download(url: String): ByteArray? {
        val request = Request.Builder()
            .url(url)
            .build()
        // Network errors become null, like non-2xx responses and a missing body.
        return runCatching {
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Log.w(TAG, "GET $url -> HTTP ${response.code}")
                    return@use null
                }
                response.body?.bytes()
            }
        }.getOrNull()
    }

    /**
     * Read `filesDir/datapack/state.json`. Returns null when it is missing,
     * unreadable, or records a non-positive shard version.
     */
    fun readState(): State? {
        val file = stateFile()
        if (!file.exists()) return null
        val parsed = runCatching {
            gson.fromJson(file.readText(), State::class.java)
        }.onFailure {
            // Drop the bad file so the next syncOnce rewrites it cleanly.
            Log.w(TAG, "state.json unreadable (${it.message}) — resetting")
            runCatching { file.delete() }
        }.getOrNull() ?: return null
        if (parsed.shards.isEmpty()) return parsed
        // A single non-positive version voids the whole state. Every shard then counts as missing
        // and is downloaded again, and the removed and deleted lists read as empty until the next
        // rewrite.
        val allU32 = parsed.shards.values.all { it.version > 0 }
        if (!allU32) return null
        return parsed
    }

    /**
     * Verify + atomically install one shard.
     *
     * Disk layout by kind:
     *   - stops with an asset name  → `filesDir/datapack/stops/<asset>`
     *   - routes with an asset name → `filesDir/datapack/assets/<asset>`
     *   - anything else             → `filesDir/datapack/<shardname>.json`
     *
     * Rejects a SHA-256 mismatch, and any shard whose parsed entry count
     * is below 80% of the manifest's `entries`.
     */
    fun installShard(shard: ShardMeta, bytes: ByteArray): Boolean {
        // A blank sha256Raw skips hash verification.
        if (shard.sha256Raw.isNotBlank()) {
            val actual = MessageDigest.getInstance("SHA-256")
                .digest(bytes)
                .joinToString("") { "%02x".format(it) }
            // The digest is lowercase hex and the comparison is case-sensitive.
            if (actual != shard.sha256Raw) {
                Log.w(TAG, "${shard.name}: sha256 mismatch — rejected")
                return false
            }
        }

        // A top-level object counts its keys and an array its elements. Invalid JSON or a scalar
        // counts 0.
        val entryCount: Int = when (val any = runCatching {
            gson.fromJson(String(bytes, Charsets.UTF_8), Any::class.java)
        }.getOrNull()) {
            is Map<*, *> -> any.size
            is List<*> -> any.size
            else -> 0
        }
        // With entries=1000 at least 800 are required, so 799 is rejected. entries=0 disables the
        // gate, but unparseable bytes fail it whenever entries > 0.
        if (shard.entries > 0 && entryCount < shard.entries * 0.8) {
            Log.w(TAG, "${shard.name}: sanity gate $entryCount entries (want ~${shard.entries}) — rejected")
            return false
        }

        val target: File
        val baseDir: File
        if (shard.kind == "stops" && shard.asset.isNotBlank()) {
            val stopsDir = File(datapackDir(), "stops").apply {
                if (!exists() && !mkdirs()) {
                    Log.w(TAG, "${shard.name}: cannot create $absolutePath")
                    return false
                }
            }
            baseDir = stopsDir
            target = File(stopsDir, shard.asset)
        } else if (shard.kind == "routes" && shard.asset.isNotBlank()) {
            val assetsDir = File(datapackDir(), "assets").apply {
                if (!exists() && !mkdirs()) {
                    Log.w(TAG, "${shard.name}: cannot create $absolutePath")
                    return false
                }
            }
            baseDir = assetsDir
            target = File(assetsDir, shard.asset)
        } else {
            datapackDir().apply {
                if (!exists() && !mkdirs()) {
                    Log.w(TAG, "${shard.name}: cannot create $absolutePath")
                    return false
                }
            }
            // Other kinds use the flat <shard>.json layout.
            baseDir = datapackDir()
            target = shardFile(shard.name)
        }
        // Stops asset names such as "../x" from writing outside the kind's directory.
        if (!isInside(baseDir, target)) {
            Log.w(TAG, "${shard.name}: target outside ${baseDir.absolutePath} — rejected")
            return false
        }
        // The temp file sits in the target's directory, so the rename stays on one filesystem.
        val tmp = File(target.parentFile, "${target.name}.tmp")
        tmp.outputStream().use { it.write(bytes) }
        // File.renameTo may not replace an existing file, so the old copy is removed first.
        if (target.exists()) target.delete()
        if (!tmp.renameTo(target)) {
            tmp.delete()
            Log.w(TAG, "${shard.name}: rename failed")
            return false
        }
        return true
    }

    /**
     * Resolve an OTA-installed asset path. Returns the datapack file if
     * present + non-empty, else null (callers fall back to the bundled APK
     * asset).
     */
    fun findOtaAsset(assetName: String): File? {
        // A blank name would resolve File(dir, "") to the directory itself.
        if (assetName.isBlank()) return null
        // Probe both OTA asset sub-dirs: routes assets live under /assets/,
        // stops assets under /stops/. Caller passes the bare file name.
        val assetsDir = File(datapackDir(), "assets")
        // The assets copy wins when both sub-dirs hold the name. Zero-length files count as
        // absent.
        assetsDir.let { File(it, assetName) }.let {
            if (isInside(assetsDir, it) && it.exists() && it.length() > 0) return it
        }
        val stopsDir = File(datapackDir(), "stops")
        stopsDir.let { File(it, assetName) }.let {
            if (isInside(stopsDir, it) && it.exists() && it.length() > 0) return it
        }
        return null
    }

    private fun isInside(base: File, file: File): Boolean = runCatching {
        // The separator suffix keeps "assets2/x" from matching "assets". The base itself is never
        // inside. Canonical paths resolve ".." and symlinks, and an IOException yields false.
        file.canonicalPath.startsWith(base.canonicalPath + File.separator)
    }.getOrDefault(false)

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor. Gson uses it, and
     * fields absent from JSON keep these defaults instead of null.
     */
    data class Manifest(
        @SerializedName("schemaVersion") val schemaVersion: Int = 0,
        @SerializedName("generatedAt") val generatedAt: String = "",
        @SerializedName("minAppVersionCode") val minAppVersionCode: Int = 0,
        @SerializedName("shards") val shards: List<ShardMeta> = emptyList(),
        @SerializedName("deleted") val deleted: List<String> = emptyList(),
        @SerializedName("removedRoutes") val removedRoutes: List<String> = emptyList(),
    )

    /**
     * Only sha256Raw, entries, kind, asset, name, version and url drive installation.
     */
    data class ShardMeta(
        @SerializedName("name") val name: String = "",
        @SerializedName("version") val version: Int = 0,
        @SerializedName("url") val url: String = "",
        @SerializedName("kind") val kind: String = "",
        @SerializedName("asset") val asset: String = "",
        @SerializedName("size") val size: Int = 0,
        @SerializedName("rawSize") val rawSize: Int = 0,
        @SerializedName("sha256") val sha256: String = "",
        @SerializedName("sha256Raw") val sha256Raw: String = "",
        @SerializedName("entries") val entries: Int = 0,
    )

    data class ShardState(
        @SerializedName("version") val version: Int = 0,
        // Null when state.json has no "kind"; [kind] then reads as timetable.
        @SerializedName("kind") private val rawKind: String? = null,
        @SerializedName("asset") val asset: String? = null,
    ) {
        /** Non-nullable view of the stored kind. */
        val kind: String get() = rawKind ?: "timetable"

        // Shows the stored kind, which may be null.
        override fun toString(): String = "ShardState(version=$version, kind=$rawKind, asset=$asset)"
    }

    /**
     * Persisted form of state.json. shards is keyed by shard name.
     */
    data class State(
        @SerializedName("shards") val shards: Map<String, ShardState> = emptyMap(),
        @SerializedName("deleted") val deleted: List<String> = emptyList(),
        @SerializedName("removedRoutes") val removedRoutes: List<String> = emptyList(),
    )
}
