package com.welvonia.hkbuseasy.ui.search

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.MainActivity
import com.welvonia.hkbuseasy.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.nio.file.Paths
import java.time.Clock

/** The search tab driven from the app's start: keypad, results, route detail, history, operator filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class SearchScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        // One stand-in server for the whole run: the API clients keep the host they were built with.
        private val server: String by lazy {
            "http://127.0.0.1:" + StubServer(Paths.get("stubs", "data"), Clock.systemUTC()).start(0)
        }
    }

    @Before
    fun pointAtStubServer() {
        System.setProperty("hkbus.server", server)
    }

    /** The database outlives the test: leave no history behind. */
    @After
    fun clearHistory() = runBlocking {
        HKBusApp.instance.database.searchHistoryDao().deleteHistory()
    }

    private fun openSearch(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch<MainActivity>(
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, MainActivity::class.java))
        )
        compose.onNodeWithText(app.getString(R.string.bottom_nav_browse)).performClick()
        // The keypad searches the routes loaded so far: wait for the route list.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
        }
        return scenario
    }

    /** Taps keypad keys (not the query field, which shows the same text). */
    private fun type(vararg keys: String) = keys.forEach {
        compose.onNode(hasText(it) and hasClickAction() and !hasSetTextAction()).performClick()
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun typingANumberListsItsRoutesAndATapOpensTheRoute() {
        openSearch().use {
            type("1", "0", "4")
            waitFor("CENTRAL (EXCHANGE SQUARE)")
            compose.onNodeWithText("MONG KOK (ARGYLE STREET)").assertExists()
            compose.onNodeWithText("MONG KOK EAST STATION").assertDoesNotExist()
            compose.onNodeWithText("CENTRAL (EXCHANGE SQUARE)").performClick()
            // The route detail is no tab: the bottom bar and the search screen are gone.
            compose.onNodeWithText(app.getString(R.string.bottom_nav_browse)).assertDoesNotExist()
            compose.onNodeWithText("CENTRAL (EXCHANGE SQUARE)").assertDoesNotExist()
        }
    }

    @Test
    fun historyIsSavedOnSubmitAndClearedByItsAction() {
        openSearch().use { scenario ->
            type("1", "0", "4")
            waitFor("CENTRAL (EXCHANGE SQUARE)")
            compose.onNodeWithText("CENTRAL (EXCHANGE SQUARE)").performClick()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithContentDescription(app.getString(R.string.item_search_bar_keyboard)).performClick()
            compose.onNodeWithText(app.getString(R.string.item_search_bar_home)).performClick()
            waitFor("Recent searches")
            compose.onNode(hasText("104") and hasClickAction() and !hasSetTextAction()).assertExists()
            compose.onNodeWithText(app.getString(R.string.delete)).performClick()
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText(app.getString(R.string.history_title))).fetchSemanticsNodes().isEmpty()
            }
        }
    }

    @Test
    fun aDisabledOperatorsRoutesAreHidden() {
        openSearch().use {
            type("1", "A")
            waitFor("Tsim Sha Tsui (Hankow Road)")
            waitFor("MONG KOK EAST STATION")
            compose.onNodeWithText("Green Minibus").performClick()
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText("Tsim Sha Tsui (Hankow Road)")).fetchSemanticsNodes().isEmpty()
            }
            compose.onNodeWithText("MONG KOK EAST STATION").assertExists()
            // Switched on again, its routes come back (and the setting is left as found).
            compose.onNodeWithText("Green Minibus").performClick()
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText("Green Minibus") and isSelected()).fetchSemanticsNodes().isNotEmpty()
            }
            // The list keeps its first visible row, so the returned rows sit above it.
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
            waitFor("Tsim Sha Tsui (Hankow Road)")
        }
    }
}
