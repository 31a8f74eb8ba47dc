package com.welvonia.hkbuseasy.worker

import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.sun.net.httpserver.HttpServer
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Offline data: the worker, the scheduler, the data pack and the custom routes, against a stub
 * server (stubs/) whose custom-route patch is a newer one than the bundled asset (version 2,
 * without the last stop), reached through a relay that spoils the data-pack manifest's sha256
 * of the fares shard and has it withdraw KMB 21.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineDataTest {
    private val app get() = HKBusApp.instance
    private var previousServer: String? = null

    @Before
    fun pointAtServer() {
        previousServer = System.getProperty("hkbus.server")
        System.setProperty("hkbus.server", relay)
        forgetDatabase()
    }

    @After
    fun restoreServer() {
        previousServer?.let { System.setProperty("hkbus.server", it) } ?: System.clearProperty("hkbus.server")
        forgetDatabase()
    }

    /** AppDatabase keeps one instance per process; each test starts from a new file. */
    private fun forgetDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    /** Runs start on a fresh scope and lets the main looper run until the scope's work is done. */
    private fun drain(start: (CoroutineScope) -> Unit) {
        val job = SupervisorJob()
        start(CoroutineScope(job))
        val deadline = System.currentTimeMillis() + 30_000
        while (job.children.any { it.isActive }) {
            check(System.currentTimeMillis() < deadline) { "background work still running" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun workerFillsRouteStopsAndReportsTheCounts() = runBlocking {
        val database = AppDatabase.getInstance(app)
        val routes = BusRepository(database).buildFullRouteList()
        val first = TestListenableWorkerBuilder<OfflineDataWorker>(app).build().doWork()
        // On the first run every route is stale.
        assertEquals(routes.size, (first as ListenableWorker.Result.Success).outputData.getInt("refreshed", -1))
        assertEquals(0, first.outputData.getInt("skipped", -1))
        val stops = database.routeStopDao().getAllRouteStops()
        // KMB 1A outbound, service type 1, calls at the stub's stops 9F2B6E3A1C4D5E01 to ...06 in order.
        val kmb1A = stops.filter { it.routeId == "KMB_1A_O_1" }.sortedBy { it.seq }.map { it.stopId }
        assertEquals((1..6).map { "9F2B6E3A1C4D5E0$it" }, kmb1A)
        // A second run within a day skips the routes whose stops were stored; the routes the stub
        // does not serve (no stops stored) are tried again.
        val stored = stops.map { it.routeId }.toSet()
        val second = TestListenableWorkerBuilder<OfflineDataWorker>(app).build().doWork()
        assertEquals(routes.count { it.routeId in stored }, second.outputData.getInt("skipped", -1))
        assertEquals(routes.count { it.routeId !in stored }, second.outputData.getInt("refreshed", -1))
    }

    @Test
    fun dataPackRefusesAShardWithAWrongSha256AndInstallsAndAppliesTheOthers() {
        val repository = BusRepository(AppDatabase.getInstance(app))
        drain { repository.refreshRouteCatalogInBackground(it) }
        assertNull(DataPackSync.findOtaAsset("fares.json"))
        assertFalse("fares" in DataPackSync.readState()!!.shards)
        assertNotNull(DataPackSync.findOtaAsset("ctb_stops.json"))
        assertEquals(1, DataPackSync.loadInstalledShardVersions()["timetables"])
        // Applied: the pack's timetables stand in Room at the pack's version.
        val row = runBlocking { AppDatabase.getInstance(app).timetableDao().getTimetable("KMB_1A") }
        assertEquals(1, row!!.version)
        // The pack withdraws KMB 21: hidden from the route list, in every direction.
        val numbers = runBlocking { repository.getAllRoutes() }.filter { it.company.code == "KMB" }.map { it.routeNumber }.toSet()
        assertEquals(setOf("1A", "104"), numbers)
    }

    @Test
    fun neverCancelsThePeriodicRefresh() {
        val workManager = WorkManager.getInstance(app)
        fun work() = workManager.getWorkInfosForUniqueWork(OfflineDataWorker.WORK_NAME).get().single()
        OfflineDataScheduler.schedulePeriodicRefresh(app, "daily")
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        assertEquals(TimeUnit.DAYS.toMillis(1), work().periodicityInfo!!.repeatIntervalMillis)
        assertTrue(work().constraints.requiresDeviceIdle())
        OfflineDataScheduler.schedulePeriodicRefresh(app, "never")
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }

    @Test
    fun customRoutesFromTheServerReplaceTheBundledOnes() {
        val repository = BusRepository(AppDatabase.getInstance(app))
        fun customStops() = runBlocking {
            repository.getRouteStops(repository.getAllRoutes().single { it.routeId == "CTB_5B_CUSTOM" }).map { it.stopId }
        }
        assertEquals(listOf("001007", "001001", "001008", "001009"), customStops())
        drain { repository.refreshRouteCatalogInBackground(it) }
        assertEquals(listOf("001007", "001001", "001008"), customStops())
    }

    companion object {
        /**
         * A stub server (Monday 2025-06-02 10:00 in Hong Kong) on a copy of stubs/data whose custom
         * routes are version 2 without the last stop, behind a relay that passes every request on;
         * in the data-pack manifest it spoils the fares shard's sha256Raw and withdraws KMB 21.
         */
        private val relay: String by lazy {
            val data = Files.createTempDirectory("stubdata")
            Files.list(Paths.get("stubs", "data")).use { files -> files.forEach { Files.copy(it, data.resolve(it.fileName)) } }
            data.resolve("custom_routes.tsv").toFile().apply { writeText(readLines().filterNot { "001009" in it }.joinToString("\n")) }
            data.resolve("pack.tsv").toFile().apply { writeText(readText().replace("custom_routes_version\t1", "custom_routes_version\t2")) }
            val clock = Clock.fixed(Instant.parse("2025-06-02T02:00:00Z"), ZoneOffset.UTC)
            val stub = Class.forName("stubserver.StubServer")
            val instance = stub.getConstructor(Path::class.java, Clock::class.java).newInstance(data, clock)
            val stubBase = "http://127.0.0.1:" + stub.getMethod("start", Int::class.javaPrimitiveType).invoke(instance, 0)
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val connection = URL(stubBase + exchange.requestURI).openConnection() as HttpURLConnection
                connection.requestMethod = exchange.requestMethod
                exchange.requestHeaders["Content-Type"]?.let { connection.setRequestProperty("Content-Type", it.first()) }
                val requestBody = exchange.requestBody.readBytes()
                if (requestBody.isNotEmpty()) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(requestBody) }
                }
                val status = connection.responseCode
                var body = (if (status < 400) connection.inputStream else connection.errorStream)?.readBytes() ?: ByteArray(0)
                if (exchange.requestURI.path == "/datapack/manifest.json") {
                    body = String(body).replace(Regex("(\"name\":\"fares\".*?\"sha256Raw\":\")[0-9a-f]{64}")) {
                        it.groupValues[1] + "0".repeat(64)
                    }.replace("\"removedRoutes\":[]", "\"removedRoutes\":[\"KMB_21\"]").toByteArray()
                }
                connection.contentType?.let { exchange.responseHeaders.add("Content-Type", it) }
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            "http://127.0.0.1:${server.address.port}"
        }
    }
}
