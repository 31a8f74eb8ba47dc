/*
 * Robolectric tests that launch MainActivity and check, through the Compose test rule, the
 * start-up update check, the five bottom tabs, the home-tab setting, the first-run welcome choices
 * and the parsing of the near deep link. Before each test storeWelcomeChoices runs on the
 * application, so only the first-run test, which removes the keys, sees the welcome prompt. launch
 * touches TestServer.url and then starts MainActivity by explicit component. FakeUpdateService
 * shadows Play's AppUpdateManagerFactory so that the activity receives the test's
 * FakeAppUpdateManager.
 */
package com.welvonia.hkbuseasy

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.datastore.preferences.core.edit
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.util.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs before every test, so each one starts with the welcome choices stored.
     */
    @org.junit.Before
    fun returningUser() = com.welvonia.hkbuseasy.storeWelcomeChoices(org.robolectric.RuntimeEnvironment.getApplication())

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun launch(intent: Intent): ActivityScenario<MainActivity> {
        TestServer.url // the home tab builds the API clients
        return ActivityScenario.launch(intent.setComponent(ComponentName(RuntimeEnvironment.getApplication(), MainActivity::class.java)))
    }

    /** Play's update service as the test's own: the factory hands out [manager]. */
    @Implements(AppUpdateManagerFactory::class)
    class FakeUpdateService {
        companion object {
            /**
             * lateinit: a test using this shadow must assign it before launching, or create throws
             * on the unset property.
             */
            lateinit var manager: FakeAppUpdateManager

            @Implementation @JvmStatic
            fun create(context: android.content.Context): AppUpdateManager = manager
        }
    }

    @Test
    @Config(shadows = [FakeUpdateService::class])
    fun startStartsAnImmediateUpdateWhenOneIsAvailable() {
        // This reports an update with version code 2 that allows the immediate flow.
        FakeUpdateService.manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
            .apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        launch(Intent(Intent.ACTION_MAIN)).use {
            // Runs the pending main-looper tasks so the activity's update check reaches the fake
            // before the assertion.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            assertTrue(FakeUpdateService.manager.isImmediateFlowVisible)
        }
    }

    @Test
    fun startShowsFiveTabsAndATapSwitchesTab() {
        launch(Intent(Intent.ACTION_MAIN)).use {
            val app = RuntimeEnvironment.getApplication()
            listOf(R.string.bottom_nav_search, R.string.bottom_nav_favorites, R.string.bottom_nav_alights,
                R.string.bottom_nav_browse, R.string.bottom_nav_settings).forEach {
                compose.onNodeWithText(app.getString(it)).assertExists()
            }
            // With no home-tab change in this test, the search tab starts selected.
            compose.onNodeWithText(app.getString(R.string.bottom_nav_search)).assertIsSelected()
            compose.onNodeWithText(app.getString(R.string.bottom_nav_favorites)).performClick()
            compose.onNodeWithText(app.getString(R.string.bottom_nav_favorites)).assertIsSelected()
        }
    }

    @Test
    fun startTabFollowsTheSettingAndOpenRouteSelectsATab() {
        val app = RuntimeEnvironment.getApplication()
        val settings = SettingsManager(app)
        // runBlocking waits for the DataStore write, so the activity reads favorites when it
        // starts.
        runBlocking { settings.setHomeTab("favorites") }
        try {
            launch(Intent(Intent.ACTION_MAIN)).use {
                compose.onNodeWithText(app.getString(R.string.bottom_nav_favorites)).assertIsSelected()
            }
            // The open_route extra names the tab directly and wins over the stored favorites
            // setting.
            launch(Intent(Intent.ACTION_MAIN).putExtra("open_route", "alights")).use {
                compose.onNodeWithText(app.getString(R.string.bottom_nav_alights)).assertIsSelected()
            }
        } finally {
            // finally restores nearby even when an assertion fails, so favorites is not left
            // stored.
            runBlocking { settings.setHomeTab("nearby") }
        }
    }

    @Test
    fun firstRunOffersTheWelcomeChoicesUntilTheyAreStored() {
        val app = RuntimeEnvironment.getApplication()
        // Removing both keys puts the app back into its first-run state.
        runBlocking { app.dataStore.edit { it.remove(SettingsManager.etaDisplayKey); it.remove(SettingsManager.homeTabKey) } }
        launch(Intent(Intent.ACTION_MAIN)).use {
            compose.onNodeWithText(app.getString(R.string.start_page)).assertExists()
            compose.onNodeWithText(app.getString(android.R.string.ok)).performClick()
            // Polls for up to 10,000 ms until no start_page text remains, which means the prompt
            // has closed.
            compose.waitUntil(10_000) { compose.onAllNodesWithText(app.getString(R.string.start_page)).fetchSemanticsNodes().isEmpty() }
            val stored = runBlocking { app.dataStore.data.first() }
            // Accepting the defaults stores nearby as the home tab and some ETA display value.
            assertEquals("nearby", stored[SettingsManager.homeTabKey])
            assertNotNull(stored[SettingsManager.etaDisplayKey])
        }
    }

    @Test
    fun nearDeepLinkHandsOnTheClampedRequest() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("hkbuseasy://near?stopid=ST871&m=5000"))
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(MainActivity::class.java.name, resolved?.activityInfo?.name)
        // onCreate alone parses the link; the home tab consumes the request once it is composed.
        Robolectric.buildActivity(MainActivity::class.java, intent).create()
        // m=5000 arrives as 2000, so the requested value is clamped to at most 2000.
        assertEquals("ST871" to 2000, pendingHomeRequest.value)
    }
}
