package com.welvonia.hkbuseasy.ui.route

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.MainActivity
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.ApiClient
import java.io.File
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Clock
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The route/… and schedule/… destinations, opened by deep link against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RouteDetailScreenTest {
    @org.junit.Before
    fun returningUser() = com.welvonia.hkbuseasy.storeWelcomeChoices(org.robolectric.RuntimeEnvironment.getApplication())

    /** The database outlives the test: leave no marks behind (a saved partner leg changes what opens). */
    @org.junit.After
    fun clearMarks() = runBlocking {
        HKBusApp.instance.database.favoriteDao().clearAll()
        HKBusApp.instance.database.alightTargetDao().deleteAll()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(link: String, body: () -> Unit) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(ComponentName(app, MainActivity::class.java))
        ActivityScenario.launch<MainActivity>(intent).use { body() }
    }

    /** The stub's stops of a route direction (KMB 1A unless named), in order, as the app names them. */
    private fun stopNames(bound: String, route: String = "1A", co: String = "KMB"): List<String> {
        val names = File("stubs/data/stops.tsv").readLines().map { it.split('\t') }
            .filter { it[0] == co }.associate { it[1] to LangPrefs.localize(it[2], it[3], it[4]) }
        return File("stubs/data/route_stops.tsv").readLines().map { it.split('\t') }
            .filter { it.size > 5 && it[0] == co && it[1] == route && it[2] == bound && it[3] == "1" }
            .sortedBy { it[4].toInt() }.map { names.getValue(it[5]) }
    }

    /** Texts on screen in order, those naming a stop of names only. */
    private fun shownStops(names: List<String>): List<String> =
        compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { walk(it) }
            walk(root)
        }.filter { it in names }

    private fun waitForStops(names: List<String>) =
        compose.waitUntil(30_000) { shownStops(names).takeLast(names.size) == names }

    @Test
    fun aStubRouteListsItsStopsInOrderWithTheServersEtas() {
        runBlocking { SettingsManager(app).setEtaDisplay("minutes") }
        val names = stopNames("O")
        open("hkbuseasy://route/1A/KMB/O/1/22.29372/114.16878") {
            waitForStops(names)
            // Jordan Road is stop 3 of 1A outbound: its card shows the minutes to the first three
            // ETAs the stub serves there (KMB one minute early; a minute more if fetched a minute
            // ago), read through the app's own KMB client so they come from the server it uses.
            val served = runBlocking { ApiClient.kmbService.getKmbEtaByRoute(JORDAN_ROAD, "1A", "1") }.data
                .filter { it.dir == "O" && it.seq == 3 && it.eta != null }.sortedBy { it.etaSeq }.take(3).map { it.eta!! }
            waitForEtas(names[2], served.map { it to 60_000L })
            // A tap on a stop starts a journey and a tap on a later one ends it; a tap on a third
            // stop moves the end there.
            fun tapThenWaitForStops(vararg stops: Int, count: Int) {
                stops.forEach { compose.onNodeWithText(names[it], useUnmergedTree = true).performClick() }
                val shown = app.getString(R.string.travel_result, count, 0).substringBefore(",")
                compose.waitUntil(10_000) { compose.onAllNodesWithText(shown, substring = true).fetchSemanticsNodes().isNotEmpty() }
            }
            tapThenWaitForStops(0, 2, count = 2)
            tapThenWaitForStops(4, count = 4)
        }
    }

    /** Waits for the card of stop to show the minutes to served (ETA, how much earlier it is shown). */
    private fun waitForEtas(stop: String, served: List<Pair<String, Long>>) {
        val suffix = app.getString(R.string.eta_minutes_suffix)
        compose.waitUntil(30_000) {
            val now = System.currentTimeMillis()
            val matcher = served.fold(hasText(stop)) { m, (eta, early) ->
                val diff = OffsetDateTime.parse(eta).toInstant().toEpochMilli() - now - early
                val minutes = if (diff <= 0L) 0L else (diff + 59_999L) / 60_000L
                m and (hasText("$minutes $suffix") or hasText("${minutes + 1} $suffix"))
            }.let { if (served.isEmpty()) it and hasText(app.getString(R.string.eta_no_data)) else it }
            compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aJointKmbRouteListsItsStopsWithBothOperatorsEtasOfItsDirection() {
        val names = stopNames("O", "104")
        open(KMB_104) {
            waitForStops(names)
            // Jordan Road is stop 3 of KMB 104 outbound and of its CTB leg, 104 inbound; both also
            // call there the other way (stop 4), and those buses stay off the card. KMB is shown a
            // minute early.
            val kmb = runBlocking { ApiClient.kmbService.getKmbEtaByRoute(JORDAN_ROAD, "104", "1") }.data
                .filter { it.dir == "O" && it.seq == 3 && it.eta != null }.map { it.eta!! to 60_000L }
            val ctb = runBlocking { ApiClient.ctbService.getCtbEtaByRoute(CTB_JORDAN_ROAD, "104") }.data
                .filter { it.dir == "I" && it.seq == 3 && it.eta != null }.map { it.eta!! to 0L }
            waitForEtas(names[2], (kmb + ctb).sortedBy { OffsetDateTime.parse(it.first) }.take(3))
        }
    }

    /** Stars Jordan Road on the open route and sets its alight alarm. */
    private fun markJordanRoad(names: List<String>) {
        compose.onAllNodesWithContentDescription(app.getString(R.string.content_desc_add_favorite))[2].performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithContentDescription(app.getString(R.string.content_desc_remove_favorite))
                .fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(names[2], useUnmergedTree = true).performTouchInput { longClick() }
        compose.onNodeWithText(app.getString(R.string.alight_popup_set)).performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText(app.getString(R.string.bottom_nav_alights)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Waits for the star and the alight mark of the one marked stop. */
    private fun waitForMarks() = compose.waitUntil(30_000) {
        listOf(R.string.content_desc_remove_favorite, R.string.label_alighting).all {
            compose.onAllNodesWithContentDescription(app.getString(it), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun marksSetOnAJointKmbRouteShowWhenItOpensAgain() = markThenReopenKmb104(KMB_104, stopNames("O", "104"))

    @Test
    fun aJointKmbRouteWhoseCtbLegHoldsSavedStopsOpensAsThatLegWithItsMarks() =
        markThenReopenKmb104("hkbuseasy://route/104/CTB/I/1/22.3049/114.1716", stopNames("I", "104", "CTB"))

    /** Marks Jordan Road on the route link opens, then opens KMB 104: it lists names, with the marks. */
    private fun markThenReopenKmb104(link: String, names: List<String>) {
        open(link) {
            waitForStops(names)
            markJordanRoad(names)
        }
        open(KMB_104) {
            waitForStops(names)
            waitForMarks()
        }
    }

    @Test
    fun theDirectionSwitchListsTheOtherDirection() {
        open("hkbuseasy://route/1A/KMB/O/1/22.29372/114.16878") {
            waitForStops(stopNames("O"))
            compose.onNodeWithContentDescription(app.getString(R.string.route_switch_direction)).performClick()
            waitForStops(stopNames("I"))
        }
    }

    @Test
    fun favouritingAStopStoresIt() {
        open("hkbuseasy://route/1A/KMB/O/1/22.29372/114.16878") {
            waitForStops(stopNames("O"))
            compose.onAllNodesWithContentDescription(app.getString(R.string.content_desc_add_favorite))[0].performClick()
            // The star fills once the favourite is stored.
            compose.waitUntil(10_000) {
                compose.onAllNodesWithContentDescription(app.getString(R.string.content_desc_remove_favorite))
                    .fetchSemanticsNodes().isNotEmpty()
            }
            val stored = runBlocking { HKBusApp.instance.database.favoriteDao().getAll() }
            assertEquals(listOf("KMB 1A O $STAR_FERRY 1"), stored.map { "${it.company} ${it.routeNumber} ${it.bound} ${it.stopId} ${it.seq}" })
        }
    }

    @Test
    fun settingAnAlightAlarmStoresTheTarget() {
        val names = stopNames("O")
        open("hkbuseasy://route/1A/KMB/O/1/22.29372/114.16878") {
            waitForStops(names)
            compose.onNodeWithText(names[2], useUnmergedTree = true).performTouchInput { longClick() }
            compose.onNodeWithText(app.getString(R.string.alight_popup_set)).performClick()
            // The Alights tab opens once the target is stored.
            compose.waitUntil(10_000) {
                compose.onAllNodesWithText(app.getString(R.string.bottom_nav_alights)).fetchSemanticsNodes().isNotEmpty()
            }
            val stored = runBlocking { HKBusApp.instance.database.alightTargetDao().runInTransaction() }
            assertEquals(listOf("KMB 1A O $JORDAN_ROAD 3"), stored.map { "${it.company} ${it.routeNumber} ${it.bound} ${it.stopId} ${it.seq}" })
        }
    }

    @Test
    fun theTimetableOfARouteWithASeedShowsItsDirectionsAndTimes() {
        open("hkbuseasy://route/1A/GMB/O/1/22.3/114.17?gmbRouteId=GMB_2004780") {
            val timetable = app.getString(R.string.tab_schedule)
            // The button is live once the route's timetable is found.
            compose.waitUntil(30_000) {
                compose.onAllNodesWithText("07:00–22:00").fetchSemanticsNodes().isNotEmpty() ||
                    runCatching { compose.onNodeWithContentDescription(timetable).performClick() }.let { false }
            }
            // Outbound shows the seed's direction to Tsim Sha Tsui with its weekday and Sunday windows.
            compose.onNodeWithText("往尖沙咀(漢口道)").assertExists()
            compose.onNodeWithText("08:00–21:00").assertExists()
        }
    }

    companion object {
        private const val STAR_FERRY = "9F2B6E3A1C4D5E01"
        private const val JORDAN_ROAD = "9F2B6E3A1C4D5E03"
        private const val CTB_JORDAN_ROAD = "001004"
        private const val KMB_104 = "hkbuseasy://route/104/KMB/O/1/22.3049/114.1716"

        /** One stub server per test run (a test that comes first may have set it), as hkbus.server. */
        private val server: String by lazy {
            System.getProperty("hkbus.server") ?: run {
                // stubs/src is Java that the Kotlin test compile does not see, hence the reflection.
                val stub = Class.forName("stubserver.StubServer")
                val instance = stub.getConstructor(Path::class.java, Clock::class.java)
                    .newInstance(Paths.get("stubs", "data"), Clock.systemUTC())
                val port = stub.getMethod("start", Int::class.javaPrimitiveType).invoke(instance, 0) as Int
                "http://127.0.0.1:$port".also { System.setProperty("hkbus.server", it) }
            }
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server
        }
    }
}
