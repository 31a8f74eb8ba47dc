/*
 * Drives the Favourites tab of MainActivity on the stub server. openFavorites stores two
 * favourites of route 1A through BusRepository and reports a validated network to every registered
 * callback. It then launches the activity, opens the tab and waits for the first card, and each UI
 * test works inside that scenario. After each test, teardown waits for the route preload's
 * process-wide flag to clear, closes the database and nulls AppDatabase's private static instance
 * by reflection. The rename test uses FavoritesViewModel directly, in its own ViewModelStore, with
 * no activity.
 */
package com.welvonia.hkbuseasy.ui.favorites

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.MainActivity
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.TestServer
import com.welvonia.hkbuseasy.storeWelcomeChoices
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.FavoriteItem
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The Favourites tab of MainActivity, on the stub server's KMB 1A. */
@RunWith(RobolectricTestRunner::class)
class FavoritesScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Getters rather than stored values: each use reads HKBusApp.instance.database again instead
     * of keeping a reference across tests.
     */
    private val repository get() = BusRepository(HKBusApp.instance.database)
    private val dao get() = HKBusApp.instance.database.favoriteDao()

    @Before
    fun returningUserOnTheStubServer() {
        storeWelcomeChoices(app)
        // Read only for its side effect, ahead of any launch in the test.
        TestServer.url
    }

    @After
    fun forgetDatabase() {
        // The home tab's route preload (started at launch) holds a process-wide flag until it ends.
        val deadline = System.currentTimeMillis() + 30_000
        // Polls for at most 30 s, idling the main looper each round so the preload's posted work
        // can run. Once the deadline passes, teardown goes on anyway.
        while (BusRepository.initialized.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The database is closed first; the static field is then cleared so the closed instance is
        // not handed out again.
        HKBusApp.instance.database.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * runBlocking stores each favourite before the next line runs. Every field except seq and the
     * stop is fixed: route 1A, outbound, service type 1.
     */
    private fun addFavorite(seq: Int, stopId: String, tc: String, en: String) = runBlocking {
        repository.addFavorite(
            FavoriteItem(
                company = BusCompany.KMB, routeNumber = "1A", bound = "O", serviceType = "1", stopId = stopId,
                stopNameTc = tc, stopNameEn = en, stopNameSc = tc, destTc = "旺角東站", destEn = "MONG KOK EAST STATION",
                destSc = "旺角东站", originTc = "尖沙咀碼頭", originEn = "STAR FERRY", originSc = "尖沙咀码头", seq = seq,
            )
        )
    }

    /** The group rows; the main looper runs first, so the view model's pending steps go on. */
    private fun groupCount(): Int {
        // Idling first lets pending view-model work, such as a group insert, reach the database
        // before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { HKBusApp.instance.database.favoriteGroupDao().getAll().first() }.size
    }

    private val middleRoad get() = LangPrefs.localize("中間道", "中间道", "MIDDLE ROAD")

    private fun openFavorites(): ActivityScenario<MainActivity> {
        // Two stops of the same route direction, seq 2 and 4. This lets the tab show a ride time
        // between them, which the first test checks.
        addFavorite(2, "9F2B6E3A1C4D5E02", "中間道", "MIDDLE ROAD")
        addFavorite(4, "9F2B6E3A1C4D5E04", "窩打老道", "WATERLOO ROAD")
        // A validated default network, reported the way the platform does.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val validated = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        // Each callback the app has registered is told that the active network is now validated.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, validated) }
        val scenario = ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, MainActivity::class.java)))
        compose.onNodeWithText(app.getString(R.string.bottom_nav_favorites)).performClick()
        // Waits up to 10 s for the Middle Road text in the current language, so every caller
        // starts with the cards shown.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(middleRoad)).fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    /**
     * Searches the unmerged tree, so a text inside a merged card still counts. With substring set,
     * a template's fixed words can match.
     */
    private fun gone(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()

    @Test
    fun favouritesShowUnderTheirGroupWithLiveEtas() {
        openFavorites().use {
            compose.onNodeWithText(LangPrefs.localize("窩打老道", "窝打老道", "WATERLOO ROAD")).assertExists()
            // Both stops get their ETAs from the stub (upcoming or, on a fixed stub clock, past).
            compose.waitUntil(10_000) { gone(app.getString(R.string.eta_loading)) }
            // Once loading has finished, no stop may have fallen back to the unavailable text.
            assertTrue(gone(app.getString(R.string.eta_unavailable)))
            // With the network up, the ride time between the two stops shows (as minutes or as an arrival time).
            val ride = listOf(app.getString(R.string.eta_travel_inline, "").trim(), app.getString(R.string.eta_travel_inline_after, "").trim())
            // Either the minutes form or the arrival-time form is accepted, so the check holds on
            // any stub clock.
            compose.waitUntil(10_000) { ride.any { !gone(it, substring = true) } }
            // The Work group holds none of them.
            compose.onNodeWithText(app.getString(R.string.pager_tab_work)).performClick()
            // Switching to the Work tab hides the cards of the first group; favorites_empty then
            // shows the Work group is empty.
            compose.waitUntil(5_000) { gone(middleRoad) }
            compose.onNodeWithText(app.getString(R.string.favorites_empty)).assertExists()
        }
    }

    @Test
    fun movingAFavouriteToAnotherGroupMovesItsCard() {
        openFavorites().use {
            compose.onNodeWithContentDescription(app.getString(R.string.group_menu)).performClick()
            // Requiring a popup ancestor picks the menu entry, not the Work pager tab that has the
            // same text.
            compose.onNode(hasText(app.getString(R.string.pager_tab_work)) and hasAnyAncestor(isPopup())).performClick()
            compose.waitUntil(5_000) { gone(middleRoad) }
            compose.onNodeWithText(app.getString(R.string.pager_tab_work)).performClick()
            compose.waitUntil(5_000) { !gone(middleRoad) }
            // Every stored favourite ends up in preset_work, so the menu moved the whole card and
            // both of its stops.
            assertEquals(setOf("preset_work"), runBlocking { dao.getAll() }.map { it.groupId }.toSet())
        }
    }

    @Test
    fun swipingACardOpensDeleteWhichRemovesTheFavourites() {
        openFavorites().use {
            // A left swipe on the card reveals its delete action.
            compose.onNodeWithText(middleRoad).performTouchInput { swipeLeft() }
            compose.onNodeWithText(app.getString(R.string.delete)).performClick()
            compose.waitUntil(5_000) { gone(middleRoad) }
            // Both stored rows go, not only the stop whose text was swiped.
            compose.waitUntil(5_000) { runBlocking { dao.getAll() }.isEmpty() }
        }
    }

    // The group dialog's name field (a disabled field has no SetText action) and its Add button.
    private val nameField = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)
    /**
     * The Add button is the clickable node that sits beside the name field.
     */
    private val addButton = hasClickAction() and hasAnySibling(nameField)

    @Test
    fun aNinthGroupCannotBeCreated() {
        openFavorites().use {
            // The first tap opens the menu found by its content description; the second tap picks
            // the item with the same text.
            compose.onNodeWithContentDescription(app.getString(R.string.favorite_group_manage)).performClick()
            compose.onNodeWithText(app.getString(R.string.favorite_group_manage)).performClick()
            // Inbox, Work, Home and North are seeded; four more reach the limit of eight.
            for (count in 5..8) {
                // Each round adds G5 to G8 and waits for the group table to reach that count
                // before typing the next name, so the inserts never overlap.
                compose.onNode(nameField).performTextInput("G$count")
                compose.onNode(addButton).performClick()
                compose.waitUntil(10_000) { groupCount() == count }
            }
            // At eight groups the name field loses its enabled state; it is still matched through
            // EditableText.
            compose.waitUntil(5_000) { compose.onAllNodes(nameField and isNotEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(addButton).assertIsNotEnabled()
            assertEquals(8, groupCount())
        }
    }

    @Test
    fun theInboxCannotBeRenamed() {
        val store = ViewModelStore()
        // ViewModelProvider.create on a bare store builds the view model outside any activity.
        // store.clear() at the end clears it.
        val viewModel = ViewModelProvider.create(store)[FavoritesViewModel::class]
        // Up to 250 rounds of 20 ms, idling the looper each round. It returns quietly when time
        // runs out, so the assertions below are what report a failure.
        fun waitFor(done: () -> Boolean) {
            for (i in 0 until 250) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        // Four seeded groups show that the first load has finished.
        waitFor { viewModel.uiState.value.groups.size == 4 }
        viewModel.renameFavoriteGroup("inbox", "Mine")
        // The rename for Work is sent after the inbox rename. Waiting for Office to appear gives
        // the inbox request its chance to take effect before its name is checked.
        viewModel.renameFavoriteGroup("preset_work", "Office")
        waitFor { viewModel.uiState.value.groups.any { it.name == "Office" } }
        assertEquals("Office", viewModel.uiState.value.groups.first { it.id == "preset_work" }.name)
        // The inbox keeps its seeded name.
        assertEquals("藏館", viewModel.uiState.value.groups.first { it.id == "inbox" }.name)
        store.clear()
    }

}
