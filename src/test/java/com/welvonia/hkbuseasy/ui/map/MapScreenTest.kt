/*
 * Tests the map screens, whose MapLibre page runs in a WebView that Robolectric does not execute.
 * The tests therefore read the last JavaScript the app evaluated and answer its callbacks by hand.
 * Calls into the page are checked as script strings such as drawRoute and setNearbyStops. Calls
 * from the page are simulated on the MapJsBridge registered as "Android". openStopMap hosts
 * MapContent in a bare ComponentActivity, under a NavHost with the stop-map and route
 * destinations, so navigation from the map can be checked. A stub server on a fixed clock is
 * started once per JVM through reflection and shared through the hkbus.server property.
 */
package com.welvonia.hkbuseasy.ui.map

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ActivityScenario
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.MainActivity
import com.welvonia.hkbuseasy.MapContent
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.storeWelcomeChoices
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.util.LocationHelper
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Reading server starts the stub, or reuses one, before anything reads hkbus.server.
        server
        storeWelcomeChoices(app)
        // Registers ComponentActivity with the package manager so ActivityScenario can launch it
        // bare.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }

    private fun idleUntil(what: String, condition: () -> Boolean) {
        try {
            // Idles the main looper before each check. On timeout, the error carries the last
            // script evaluated on the last WebView found.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        } catch (e: Throwable) {
            throw AssertionError("timed out waiting for $what; last script: " + lastWeb?.let { shadowOf(it).lastEvaluatedJavascript }, e)
        }
    }

    /**
     * Set by webView() and read only by idleUntil's error message.
     */
    private var lastWeb: WebView? = null

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun <A : ComponentActivity> ActivityScenario<A>.webView(): WebView {
        var found: WebView? = null
        // The WebView exists only after composition, so the search is repeated inside idleUntil
        // until one turns up.
        idleUntil("the map's WebView") { onActivity { found = findWebView(it.window.decorView) }; found != null }
        return found!!.also { lastWeb = it }
    }

    /**
     * An empty string when nothing has been evaluated yet, so the startsWith and contains checks
     * simply fail.
     */
    private fun WebView.script() = shadowOf(this).lastEvaluatedJavascript.orEmpty()

    /** The stop map of Jordan Road (stop 3 of KMB 1A outbound) in a NavHost with AppRoot's map and route destinations. */
    private fun openStopMap(): Pair<ActivityScenario<ComponentActivity>, () -> NavHostController> {
        var nav: NavHostController? = null
        // A bare activity rather than MainActivity, so only the destinations declared here exist.
        val scenario = ActivityScenario.launch(ComponentActivity::class.java)
        scenario.onActivity { activity ->
            activity.setContent {
                val controller = rememberNavController().also { nav = it }
                NavHost(controller, startDestination = "start") {
                    // An empty start destination, so the map is pushed on top of it and the back
                    // stack holds start, then map.
                    composable("start") {}
                    composable(STOP_MAP) { MapContent(it, controller, 0) }
                    // The route destination draws nothing; only its route pattern and arguments
                    // are checked.
                    composable(
                        ROUTE,
                        listOf(
                            navArgument("flashSeq") { nullable = true; defaultValue = null },
                            navArgument("gmbRouteId") { nullable = true; defaultValue = null },
                        ),
                    ) {}
                }
                // Navigates once after the first composition. The arguments follow STOP_MAP: stop
                // 22.3049/114.1716, user 22.305/114.17, the encoded stop name, route 1A, company
                // code, direction O, stop code, etaMin 5 and distMeters 120.
                androidx.compose.runtime.LaunchedEffect(Unit) {
                    controller.navigate("map/22.3049/114.1716/22.305/114.17/${Uri.encode("佐敦道")}/1A/KMB/O/$JORDAN_ROAD/5/120")
                }
            }
        }
        // nav is set only during composition, so the lambda delays the !! until a caller needs the
        // controller.
        return scenario to { nav!! }
    }

    @Test
    fun openingARouteMapHandsThePageThenTheRoutesStopsAndShape() {
        // A maproute link for 1A outbound, service type 1, with a user position.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("hkbuseasy://maproute/1A/KMB/O/1/22.3/114.17"))
            .setComponent(ComponentName(app, MainActivity::class.java))
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            val web = scenario.webView()
            // lastLoadDataWithBaseURL records the HTML and the base URL that the app last loaded.
            val page = shadowOf(web).lastLoadDataWithBaseURL
            assertEquals("file:///android_asset/", page.baseUrl)
            assertTrue(page.data.contains("<script src=\"maplibre-gl.js\"></script>"))
            // The style URL points at the stub server, so the map style comes from it.
            assertTrue(page.data.contains("style:'$server/map/"))
            // The page's map script is bundled (npm maplibre-gl, see tools/android-prep.sh).
            app.assets.open("maplibre-gl.js").use { assertTrue(it.read() != -1) }
            // The page finishes loading (WebView itself does not run it here).
            shadowOf(web).webViewClient.onPageFinished(web, page.baseUrl)
            // drawRoute(stops, shape, colour): the six stops of 1A outbound in order, and a line of the served shape.
            idleUntil("the route drawn") { web.script().startsWith("if(window.drawRoute)window.drawRoute([") && !web.script().contains("],[],'") }
            // Takes the text between drawRoute( and the last ,' and wraps it in brackets. For
            // example, drawRoute([s],[p],'c') gives [[s],[p]], the stops and the shape as one JSON
            // array.
            val args = web.script().substringAfter("drawRoute(").substringBeforeLast(",'")
            val stops = JSONArray("[$args]").getJSONArray(0)
            // Checks the ids in order against the six expected ids, built by appending 1 to 6.
            assertEquals((1..6).map { "9F2B6E3A1C4D5E0$it" }, (0 until stops.length()).map { stops.getJSONObject(it).getString("id") })
            // The shape must hold at least four points.
            assertTrue(JSONArray("[$args]").getJSONArray(1).length() >= 4)
        }
    }

    @Test
    fun aViewChangeOverStubStopsPushesTheirRoutesAndEtaState() {
        // Loads the 1A outbound stops into the database first, so the view query has stub stops to
        // return.
        runBlocking {
            BusRepository(HKBusApp.instance.database)
                .getRouteStops(BusRoute("KMB_1A_O_1", "1A", BusCompany.KMB, "O", "1", "", "", destTc = "", destEn = ""))
        }
        openStopMap().first.use { scenario ->
            val web = scenario.webView()
            (shadowOf(web).getJavascriptInterface("Android") as MapJsBridge).onNearbyViewChanged()
            // onNearbyViewChanged makes the app ask the page for its bounds through a getBounds
            // script.
            idleUntil("the bounds question") { web.script().contains("getBounds") }
            // Before its map exists the page answers "{}" (quoted, as evaluateJavascript gives it): no query, no stops.
            shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"{}\"")
            // Real time for any query that the empty answer might start. The last script must
            // still be the getBounds one afterwards.
            Thread.sleep(1_000)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(web.script().contains("getBounds"))
            // The page answers with the bounds it shows (a JSON string, as evaluateJavascript gives it).
            shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"{\\\"s\\\":22.30,\\\"n\\\":22.31,\\\"w\\\":114.16,\\\"e\\\":114.18}\"")
            // Waits for the answer with real bounds to produce a setNearbyStops call.
            idleUntil("the nearby stops") { web.script().startsWith("if(window.setNearbyStops)") }
            // The stops JSON is passed as a single-quoted string literal; stripping
            // setNearbyStops(' and '); leaves the array itself.
            val stops = JSONArray(web.script().substringAfter("setNearbyStops('").substringBeforeLast("');"))
            val jordan = (0 until stops.length()).map { stops.getJSONObject(it) }.single { it.getString("id") == JORDAN_ROAD }
            val routes = jordan.getJSONArray("routes")
            val route = (0 until routes.length()).map { routes.getJSONObject(it) }.single { it.getString("c") == "KMB" && it.getString("rn") == "1A" && it.getString("b") == "O" }
            // seq 3 is Jordan Road's position on 1A outbound.
            assertEquals(listOf("KMB", "1A", "O", 3, -1), listOf(route["c"], route["rn"], route["b"], route["seq"], route["e"]))
            // Stops outside the bounds (Mong Kok East) stay out.
            assertTrue((0 until stops.length()).none { stops.getJSONObject(it).getString("id") == "9F2B6E3A1C4D5E06" })
        }
    }

    @Test
    fun theNearbyMapPushesTheHomeRoutesStopWithTheirEtaState() {
        // Jordan Road as stop 3, shared by all three test routes.
        val jordan = BusStop(JORDAN_ROAD, "佐敦道", "JORDAN ROAD", "佐敦道", 22.3049, 114.1716, seq = 3)
        // Builds an outbound route of service type 1 at Jordan Road, 0.05 away, with one EtaEntry
        // per minute value given.
        fun nearby(company: BusCompany, number: String, etaMinutes: List<Int>) = NearbyRoute(
            BusRoute("${company.code}_${number}_O_1", number, company, "O", "1", "", "", destTc = "", destEn = ""), jordan, 0.05,
            etaMinutes.map { EtaEntry(number, company, "O", "", "", 1, "", it) }, false, false, null, null,
        )
        // Three routes: 104 with no ETA, 1A with one at 5 minutes, and the other operator's 104
        // with one at 2 minutes.
        val routes = listOf(nearby(BusCompany.KMB, "104", emptyList()), nearby(BusCompany.KMB, "1A", listOf(5)), nearby(BusCompany.CTB, "104", listOf(2)))
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { MapScreen(routes, MutableStateFlow(setOf("KMB")), 22.305, 114.17, {}, true) { _, _, _, _, _, _, _ -> } } }
            val web = scenario.webView()
            (shadowOf(web).getJavascriptInterface("Android") as MapJsBridge).onNearbyViewChanged()
            idleUntil("the nearby stops") { web.script().startsWith("if(window.setNearbyStops)") }
            val stops = JSONArray(web.script().substringAfter("setNearbyStops('").substringBeforeLast("');"))
            // All three routes share Jordan Road, so the page gets a single stop.
            assertEquals(1, stops.length())
            // The selected companies' routes at the stop, those with a bus still to come first.
            val chips = stops.getJSONObject(0).getJSONArray("routes")
            // The 1A with an ETA (e=1) comes before the 104 without one (e=0). The 2-minute 104 is
            // absent because its operator is not selected.
            assertEquals(listOf("1A" to 1, "104" to 0), (0 until chips.length()).map { chips.getJSONObject(it).let { c -> c.getString("rn") to c.getInt("e") } })
        }
    }

    @Test
    fun aNearbyRouteTapOpensThatRoutesDetail() {
        // openStopMap returns the scenario together with a getter for the NavHostController.
        val (scenario, nav) = openStopMap()
        scenario.use {
            val web = scenario.webView()
            (shadowOf(web).getJavascriptInterface("Android") as MapJsBridge)
                .onNearbyRouteTap("KMB", "104", "I", JORDAN_ROAD, 7, 22.3049, 114.1716)
            // The bridge call navigates to ROUTE; currentBackStackEntry reports that pattern
            // string as the destination's route.
            idleUntil("the route detail") { nav().currentBackStackEntry?.destination?.route == ROUTE }
            val args = nav().currentBackStackEntry!!.arguments!!
            // The tap passes no service type, so "1" comes from the app. All values, including the
            // numbers, are read back as strings.
            assertEquals(listOf("104", "KMB", "I", "1", "22.3049", "114.1716", "7"),
                listOf("routeNumber", "company", "bound", "serviceType", "userLat", "userLng", "flashSeq").map { args.getString(it) })
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    fun aNearbyCardsEtaColumnOpensTheStopMapWhoseStopDetailsOpenTheRouteWithItsStops() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The stub server is reachable (a validated network).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Only the stored capabilities change, so queries made after this see a validated network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            // A fix at Star Ferry, given after launch inside the scenario.
            LocationHelper.handleLocation(Location("gps").apply { latitude = 22.2937; longitude = 114.1688; accuracy = 5f })
            // At Star Ferry the cards are KMB 1A's; a card's last clickable part is its ETA column.
            val cardParts = hasClickAction() and hasParent(hasText("1A"))
            // On a fixed stub clock (this class's server) the buses have passed: the card stands in the folded no-ETA group.
            val noEtaGroup = hasText("1") and hasParent(hasScrollAction())
            // Each round either finds two clickable parts on the 1A card and ends, or tries to tap
            // the folded no-ETA group open. Any failure is ignored and false is reported, so the
            // loop goes on.
            idleUntil("the 1A card") {
                compose.onAllNodes(cardParts).fetchSemanticsNodes().size >= 2 || runCatching { compose.onNode(noEtaGroup).performClick() }.let { false }
            }
            // onLast picks the ETA column, the last clickable part of the card.
            compose.onAllNodes(cardParts).onLast().performClick()
            // Opens the stop details from the stop map that the ETA column opened.
            compose.onNodeWithText(app.getString(R.string.stop_details)).performClick()
            // The route opens with its stops (these two lie between its ends in either direction).
            idleUntil("the route's stops") { listOf("MIDDLE ROAD", "WATERLOO ROAD").all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        }
    }

    @Test
    fun theMapStyleSwitchIsSaved() {
        val settings = SettingsManager(app)
        // Picks any style other than the stored one, so the switch is a real change.
        val other = MapStyle.entries.first { it.key != runBlocking { settings.mapStyleFlow.first() } }
        openStopMap().first.use { scenario ->
            val web = scenario.webView()
            compose.onNodeWithContentDescription(app.getString(com.welvonia.hkbuseasy.R.string.map_style)).performClick()
            compose.onNodeWithText(app.getString(other.labelRes)).performClick()
            // Switching styles makes the app ask the page for its camera through a getCenter
            // script before it reloads.
            idleUntil("the camera question") { web.script().contains("getCenter") }
            // Answers with centre 114.17/22.31, zoom 15.5 and b 30, quoted the way
            // evaluateJavascript returns a JSON string.
            shadowOf(web).lastEvaluatedJavascriptCallback
                .onReceiveValue("\"{\\\"c\\\":{\\\"lng\\\":114.17,\\\"lat\\\":22.31},\\\"z\\\":15.5,\\\"b\\\":30}\"")
            // The reloaded page's style URL ends in the new key.
            idleUntil("the page on the new style") { shadowOf(web).lastLoadDataWithBaseURL.data.contains("/map/${other.key}'") }
            // The chosen style is written to settings.
            assertEquals(other.key, runBlocking { settings.mapStyleFlow.first() })
            // The page keeps the camera it had.
            assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("var CAM = {\"c\":{\"lng\":114.17,\"lat\":22.31},\"z\":15.5,\"b\":30};"))
        }
    }

    companion object {
        private const val JORDAN_ROAD = "9F2B6E3A1C4D5E03"
        /**
         * Follows the app's stop-map destination pattern, so the navigate call in openStopMap
         * matches it.
         */
        private const val STOP_MAP =
            "map/{stopLat}/{stopLng}/{userLat}/{userLng}/{stopName}/{routeNumber}/{companyCode}/{direction}/{stopCode}/{etaMin}/{distMeters}"
        /**
         * flashSeq and gmbRouteId are query arguments, declared nullable with null defaults on the
         * destination.
         */
        private const val ROUTE =
            "route/{routeNumber}/{company}/{bound}/{serviceType}/{userLat}/{userLng}?flashSeq={flashSeq}&gmbRouteId={gmbRouteId}"

        /** One stub server per test run (Monday 2025-06-02 10:00 in Hong Kong), set as hkbus.server. */
        private val server: String by lazy {
            // Reuses a server that anything in this JVM has already recorded in hkbus.server;
            // otherwise it starts one.
            System.getProperty("hkbus.server") ?: run {
                // A fixed clock keeps the stub's times the same on every run.
                val clock = Clock.fixed(Instant.parse("2025-06-02T02:00:00Z"), ZoneOffset.UTC)
                // Loaded by name through reflection, so the class must be on the test classpath at
                // run time.
                val stub = Class.forName("stubserver.StubServer")
                val instance = stub.getConstructor(Path::class.java, Clock::class.java).newInstance(Paths.get("stubs", "data"), clock)
                // Port 0 lets the server bind any free port; start returns the port actually used.
                val port = stub.getMethod("start", Int::class.javaPrimitiveType).invoke(instance, 0) as Int
                "http://127.0.0.1:$port".also { System.setProperty("hkbus.server", it) }
            }
        }
    }
}
