package com.welvonia.hkbuseasy.data.repository

import com.google.gson.JsonParser
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.cache.EtaCache
import com.welvonia.hkbuseta.model.BusCompany
import java.net.URL
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * BusRepository against the stub server (stubs/), reached through the hkbus.server setting.
 */
@RunWith(RobolectricTestRunner::class)
class BusRepositoryTest {
    private lateinit var repo: BusRepository

    @Before
    fun setUp() {
        server
        repo = BusRepository(HKBusApp.instance.database)
        EtaCache.etaEntries.clear()
    }

    private fun route(company: BusCompany, number: String, bound: String = "O") =
        BusRoute("${company.code}_${number}_${bound}_1", number, company, bound, "1", "", "", destTc = "", destEn = "")

    /** The stub's own answer: ETA times of one visit (dir and stop seq) of a KMB route to a stop. */
    private fun servedEtas(stop: String, number: String, dir: String, seq: Int): Set<String> =
        JsonParser.parseString(URL("$server/kmb/eta/$stop/$number/1").readText()).asJsonObject
            .getAsJsonArray("data").map { it.asJsonObject }
            .filter { it["dir"].asString == dir && it["seq"].asInt == seq && !it["eta"].isJsonNull }
            .map { it["eta"].asString }.toSet()

    @Test
    fun kmbStopEtaKeepsTheRoutesDirectionAndItsVisitOfTheStop() = runBlocking {
        // Jordan Road is stop 3 of 1A outbound and stop 4 of 1A inbound; the stub serves both.
        val outbound = repo.getStopEta(route(BusCompany.KMB, "1A"), JORDAN_ROAD, 3)!!
        assertTrue(outbound.isNotEmpty() && outbound.all { it.bound == "O" })
        assertEquals(servedEtas(JORDAN_ROAD, "1A", "O", 3), outbound.map { it.etaTime }.toSet())
        // Circular KMB 21 calls at Hung Hom station first (seq 1) and last (seq 6).
        val last = repo.getStopEta(route(BusCompany.KMB, "21"), HUNG_HOM, 6)!!
        assertEquals(servedEtas(HUNG_HOM, "21", "O", 6), last.map { it.etaTime }.toSet())
    }

    @Test
    fun allRoutesMergeTheFiveOperatorsAndTheCustomRoutes() = runBlocking {
        val routes = repo.getAllRoutes()
        val keys = routes.map { "${it.company.code} ${it.routeNumber} ${it.bound}" }
        assertTrue(keys.containsAll(listOf("KMB 1A I", "KMB 104 O", "CTB 104 I", "NLB 3M O", "GMB 1A I", "MTR 506 O")))
        // The custom-route patch replaces CTB 5B with its own route.
        assertEquals(listOf("CTB_5B_CUSTOM"), routes.filter { it.routeNumber == "5B" }.map { it.routeId })
    }

    @Test
    fun searchRanksExactThenPrefixThenShorterNumbers() = runBlocking {
        val candidates = listOf("21", "104", "K1", "1A", "1").map { route(BusCompany.KMB, it) } + route(BusCompany.GMB, "1A")
        val order = repo.searchRoutes("1", candidates).map { "${it.company.code} ${it.route.routeNumber}" }
        assertEquals(listOf("KMB 1", "GMB 1A", "KMB 1A", "KMB 104", "KMB 21", "KMB K1"), order)
    }

    @Test
    fun aStopsCachedEtasAreNotReadForAnotherOperatorsRouteOfTheSameNumberAndBound() = runBlocking {
        // computeJointEtas asks the KMB leg of 104 at a CTB stop id too: the stub answers 422.
        assertTrue(repo.getStopEta(route(BusCompany.CTB, "104", "I"), "001004", 3) != null)
        assertNull(repo.getStopEta(route(BusCompany.KMB, "104", "I"), "001004", 4))
    }

    @Test
    fun anOperatorErrorGivesNullAndNothingCached() = runBlocking {
        // The stub answers HTTP 422 for a stop id that is not 16 hex digits.
        assertNull(repo.getStopEta(route(BusCompany.KMB, "1A"), "NOT-A-STOP", 3))
        assertTrue(EtaCache.etaEntries.isEmpty())
    }

    companion object {
        private const val JORDAN_ROAD = "9F2B6E3A1C4D5E03"
        private const val HUNG_HOM = "9F2B6E3A1C4D5E07"

        /**
         * One stub server per test run (Monday 2025-06-02 10:00 in Hong Kong), set as hkbus.server.
         * stubs/src is Java that the Kotlin test compile does not see, hence the reflection.
         */
        private val server: String by lazy {
            System.getProperty("hkbus.server") ?: run {
                val clock = Clock.fixed(Instant.parse("2025-06-02T02:00:00Z"), ZoneOffset.UTC)
                val stub = Class.forName("stubserver.StubServer")
                val instance = stub.getConstructor(Path::class.java, Clock::class.java).newInstance(Paths.get("stubs", "data"), clock)
                val port = stub.getMethod("start", Int::class.javaPrimitiveType).invoke(instance, 0) as Int
                "http://127.0.0.1:$port".also { System.setProperty("hkbus.server", it) }
            }
        }
    }
}
