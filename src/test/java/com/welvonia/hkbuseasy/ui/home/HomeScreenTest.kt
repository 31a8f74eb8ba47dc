/*
 * Exercises the home (Nearby) tab of MainActivity against the stub server. Before any launch,
 * setUp marks the network validated, both for later queries and for the callbacks already
 * registered. It also stores settings: the filter prompt shown, all companies, a 0.3 km radius and
 * the minutes display. Most tests grant or deny fine location, launch the activity and feed GPS
 * fixes straight into LocationHelper. Their assertions read HomeViewModel's uiState, taken from
 * the activity's ViewModelProvider, or the Compose tree. The watchdog test instead runs
 * gpsWatchdog on runTest's virtual clock, with no activity.
 */
package com.welvonia.hkbuseasy.ui.home

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.MainActivity
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.TestServer
import com.welvonia.hkbuseasy.storeWelcomeChoices
import com.welvonia.hkbuseasy.pendingHomeRequest
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.util.LocationHelper
import com.welvonia.hkbuseasy.util.LocationManagerSource
import com.welvonia.hkbuseasy.util.gpsWatchdog
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.model.BusCompany
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** The home tab on MainActivity, with the stub server and a location fix at Jordan Road. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1600dp")
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Read only for its side effect, before the activity or settings use the server.
        TestServer.url
        storeWelcomeChoices(app)
        // Robolectric's default network is not validated, which the app reads as offline.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Both steps are kept: the stored capabilities answer later queries, while the callbacks
        // reach listeners that are already registered.
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        runBlocking {
            val settings = SettingsManager(app)
            settings.markDefaultFilterPromptShown()
            settings.selectAllCompanies()
            // The radius is in kilometres, so 0.3 is 300 m. Likewise 0.05 shows as 50 in
            // dist_label, and a deep link's m=150 becomes 0.15.
            settings.setDefaultRadius(0.3f)
            settings.setEtaDisplay("minutes")
        }
    }

    private fun launch(granted: Boolean = true): ActivityScenario<MainActivity> {
        // Granted before launch, so the activity starts with location access;
        // withoutLocationPermission passes false and denies it instead.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return ActivityScenario.launch(Intent(app, MainActivity::class.java))
    }

    /**
     * onActivity runs synchronously, so vm is assigned before the return. The activity-scoped
     * provider gives the same instance the screen uses.
     */
    private fun ActivityScenario<MainActivity>.viewModel(): HomeViewModel {
        lateinit var vm: HomeViewModel
        onActivity { vm = ViewModelProvider(it)[HomeViewModel::class.java] }
        return vm
    }

    private fun fixAtJordanRoad() = fixAt(22.3049, 114.1716)

    /**
     * A fix with 5 m accuracy and no time set, handed straight to LocationHelper as if it came
     * from the GPS provider.
     */
    private fun fixAt(lat: Double, lng: Double) = LocationHelper.handleLocation(Location("gps").apply {
        latitude = lat
        longitude = lng
        accuracy = 5f
    })

    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for [condition], letting the main looper run the view model's work meanwhile. */
    private fun waitFor(timeoutMillis: Long = 30_000, condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * An absent text counts as gone. With substring set, a partial match counts as present.
     */
    private fun gone(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()

    @Test
    fun nearbyRoutesShowTheEtasTheStubServerComputes() {
        launch().use { scenario ->
            // Star Ferry: the first stop of KMB 1A outbound (service types 1 and 2) and the last inbound.
            fixAt(22.2937, 114.1688)
            val vm = scenario.viewModel()
            // A lambda, so each call reads the latest uiState rather than a snapshot.
            val kmb1A = { vm.uiState.value.nearbyRoutes.filter { it.route.company == BusCompany.KMB && it.route.routeNumber == "1A" } }
            // Waits until both directions of 1A are listed at the stop and each one has ETAs.
            waitFor { kmb1A().map { it.route.bound }.toSet() == setOf("O", "I") && kmb1A().all { it.etaList.isNotEmpty() } }
            // Fetches the same stop-eta JSON straight from the stub, to compare with what the app
            // parsed.
            val served = JsonParser.parseString(URL("${TestServer.url}/kmb/stop-eta/9F2B6E3A1C4D5E01").readText())
                .asJsonObject.getAsJsonArray("data").map { it.asJsonObject }
            kmb1A().forEach { route ->
                val etas = served.filter {
                    // Keeps the served entries for this route's direction and nearest stop seq,
                    // and drops null ETAs. Each shown etaTime must appear among them; extra served
                    // entries are allowed.
                    it["route"].asString == "1A" && it["dir"].asString == route.route.bound &&
                        it["seq"].asInt == route.nearestStop.seq && !it["eta"].isJsonNull
                }.map { it["eta"].asString }
                assertTrue(etas.containsAll(route.etaList.map { it.etaTime }))
            }
            // The minutes suffix on screen shows that the ETAs were rendered in minutes mode.
            waitForText(app.getString(R.string.eta_minutes_suffix))
            // The sort chips carry their words, and a tap on each selects it.
            compose.onNodeWithText(app.getString(R.string.sort_mode_distance)).performClick()
            // waitFor idles the looper each round, so the click's state change can reach
            // sortModeFlow.
            waitFor { vm.sortModeFlow.value == NearbySortMode.DISTANCE }
            compose.onNodeWithText(app.getString(R.string.sort_mode_bus_no)).performClick()
            waitFor { vm.sortModeFlow.value == NearbySortMode.BUS_NO }
        }
    }

    @Test
    fun theGpsWatchdogKeepsOneSingleFixRequestWhileNoFixComes() = runTest {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A zero last-fix time makes the watchdog treat the device as having no fix at all.
        LocationHelper.lastFixMillis = 0L
        // Counts the GPS-provider listeners on the shadow LocationManager behind the current
        // source. The cast fails if the source is of another kind.
        val gps = { shadowOf(LocationHelper.currentSource().let { it as LocationManagerSource }.locationManager)
            .getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size }
        // Launched in runTest's scope, so advanceTimeBy drives its delays.
        val watchdog = launch { gpsWatchdog() }
        // Each 5 s tick without a fix restarts the updates and asks for one fix.
        advanceTimeBy(10_001)
        val afterTwoTicks = gps()
        advanceTimeBy(10_000)
        // Two more ticks leave the count unchanged: each restart replaces the listeners rather
        // than adding to them.
        assertEquals(afterTwoTicks, gps())
        // Cancelling ends the watchdog's loop so runTest can finish.
        watchdog.cancel()
    }

    @Test
    fun theCompanyFilterHidesAnOperator() {
        launch().use {
            fixAtJordanRoad()
            // The Woosung text belongs to the operator that is switched off below; JORDAN ROAD is
            // expected to stay listed.
            waitForText("Woosung")
            compose.onNodeWithText(app.getString(R.string.canton_road)).performClick()
            // Tapping the operator's display name in the filter removes its routes from the list.
            compose.onNodeWithText(BusCompany.GMB.displayName).performClick()
            compose.waitUntil(10_000) { gone("Woosung") }
            assertTrue(!gone("JORDAN ROAD"))
        }
    }

    @Test
    fun aWiderRadiusListsMoreRoutes() {
        // Stored before launch, so the view model starts with 50 m.
        runBlocking { SettingsManager(app).setDefaultRadius(0.05f) }
        launch().use { scenario ->
            val vm = scenario.viewModel()
            // Waits for the stored radius to load before the fix, so the first search uses 50 m.
            compose.waitUntil(10_000) { vm.uiState.value.baseRadius == 0.05f }
            fixAtJordanRoad()
            waitForText("JORDAN ROAD")
            // At 50 m the Woosung entry is not listed.
            assertTrue(gone("Woosung"))
            compose.onNodeWithText(app.getString(R.string.dist_label, 50)).performClick()
            // Sets the slider with a SetProgress action to 0.3, the same value as setUp's 300 m;
            // the OK button then confirms it.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(0.3f) }
            compose.onNode(hasText(app.getString(android.R.string.ok))).performClick()
            waitForText("Woosung")
            // In the default bus-number order, routes with an upcoming ETA follow their numbers,
            // not their stops' distances.
            var numbers = emptyList<String>()
            waitFor {
                // Keeps routes with etaPriority 1, those with an upcoming ETA. The wait needs at
                // least two distinct numbers so the order check has something to compare.
                numbers = vm.uiState.value.nearbyRoutes.filter { HomeViewModel.etaPriority(it) == 1 }.map { it.route.routeNumber }
                numbers.toSet().size > 1
            }
            // Plain string order, e.g. ["104", "1A"] passes because '0' sorts before 'A'.
            assertEquals(numbers.sorted(), numbers)
        }
    }

    @Test
    fun withoutLocationPermissionThePermissionCardShows() {
        // Denied explicitly, and launch skips its own grant, so the app starts without location
        // permission.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        launch(granted = false).use {
            compose.onNodeWithText(app.getString(R.string.location_permission)).assertExists()
            compose.onNodeWithText(app.getString(R.string.grant_permission)).performClick()
            compose.onNodeWithText(app.getString(R.string.dialog_location_title)).assertExists()
        }
    }

    @Test
    fun autoRefreshRefetchesTheShownEtasEvery30Seconds() {
        // Auto refresh is switched on before launch, so the view model starts with it enabled.
        runBlocking { SettingsManager(app).setAutoRefresh(true) }
        launch().use { scenario ->
            val vm = scenario.viewModel()
            fixAtJordanRoad()
            // Waits for a loaded list with at least one ETA, so the refresh has something to bring
            // back.
            waitFor { !vm.uiState.value.isLoading && vm.uiState.value.nearbyRoutes.any { it.etaList.isNotEmpty() } }
            // Every etaList in uiState is emptied by hand, so only a new fetch can fill one again.
            vm.uiState.update { s -> s.copy(nearbyRoutes = s.nearbyRoutes.map { it.copy(etaList = emptyList()) }) }
            // No tap: 30 s on the main looper's clock bring the ETAs back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            // Allows up to 10 s more for the fetch that the 30 s tick started to finish.
            waitFor(10_000) { vm.uiState.value.nearbyRoutes.any { it.etaList.isNotEmpty() } }
        }
    }

    @Test
    fun oneCancelClosesTheFirstRouteDownload() {
        // No route data stored yet, so the start downloads it.
        runBlocking { HKBusApp.instance.database.routeStopDao().deleteAllRouteStops() }
        launch().use { scenario ->
            val vm = scenario.viewModel()
            // Cancel while routes are being fetched (a tap would first let the looper finish them).
            waitFor(60_000) { vm.uiState.value.preloadProgress.let { it != null && it.done in 1 until it.total } }
            vm.cancelPreload()
            // The routes still being fetched end without bringing the progress back.
            waitFor { !BusRepository.initialized.get() }
            // The preload title stays gone, so the ending fetches did not bring the progress back.
            assertTrue(gone(app.getString(R.string.preload_title)))
        }
    }

    @Test
    fun aNearDeepLinkCentresTheSearchOnItsStop() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Another start tab: the link brings up the Nearby tab.
        runBlocking { SettingsManager(app).setHomeTab("favorites") }
        // The link names a stop and a radius in metres; its m=150 is expected back as a baseRadius
        // of 0.15.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("hkbuseasy://near?stopid=9F2B6E3A1C4D5E03&m=150"))
            .setClass(app, MainActivity::class.java)
        try {
            ActivityScenario.launch<MainActivity>(intent).use { scenario ->
                val vm = scenario.viewModel()
                compose.waitUntil(30_000) { vm.uiState.value.contextStopName != null }
                assertEquals("JORDAN ROAD", vm.uiState.value.contextStopName)
                assertEquals(0.15f, vm.uiState.value.baseRadius)
                // The pending request has been consumed once the view model applies it.
                assertNull(pendingHomeRequest.value)
                waitForText("Woosung")
            }
        } finally {
            // Restores the nearby home tab even when an assertion above fails.
            runBlocking { SettingsManager(app).setHomeTab("nearby") }
        }
    }
}
