/*
 * Drives MainActivity under Robolectric. Each test stores its starting values through
 * SettingsManager or LocaleHelper, launches the activity and taps the settings tab, acts on the
 * screen, then checks what was stored or shown. Stored values are read through await, which waits
 * on a flow until it matches or five seconds pass, since the screen writes them from a coroutine.
 * The feedback test talks to the HTTP server held in the companion, whose address goes into the
 * hkbus.server system property before the activity starts.
 */
package com.welvonia.hkbuseasy.ui.settings

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.welvonia.hkbuseasy.MainActivity
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.util.LocaleHelper
import com.welvonia.hkbuseasy.util.SettingsManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Paths
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** The settings tab of MainActivity, opened from the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * Runs before every test, so storeWelcomeChoices has written its values before any activity is
     * launched.
     */
    @org.junit.Before
    fun returningUser() = com.welvonia.hkbuseasy.storeWelcomeChoices(org.robolectric.RuntimeEnvironment.getApplication())

    /**
     * An empty rule launches nothing itself; ActivityScenario starts the activity, and the rule
     * finds nodes in whatever Compose content is then on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Launches with an explicit component, then taps the bottom-bar settings label; callers close
     * the returned scenario with use, which ends the activity when the test body leaves.
     */
    private fun openSettings(): ActivityScenario<MainActivity> = ActivityScenario.launch<MainActivity>(
        Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, MainActivity::class.java)),
    ).also { compose.onNodeWithText(app.getString(R.string.bottom_nav_settings)).performClick() }

    /** Waits for a stored value: the screen writes it from a coroutine. */
    private fun <T> await(read: suspend () -> T): T = runBlocking { withTimeout(5_000) { read() } }

    /**
     * Scrolls before clicking because the item may sit below the visible part of the screen;
     * onNodeWithText fails if the text matches no node or more than one.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /** Taps the switch next to a title. */
    private fun flip(title: String) =
        compose.onNode(isToggleable() and hasAnySibling(hasText(title))).performScrollTo().performClick()

    @Test
    fun etaDisplayPickedOnTheScreenIsStored() {
        // Starts from "clock", so reading "minutes" afterwards can only come from the tap.
        runBlocking { SettingsManager(app).setEtaDisplay("clock") }
        openSettings().use {
            tap(app.getString(R.string.display_mode))
            compose.onNodeWithText(app.getString(R.string.return_display_journey_time)).performClick()
            // first waits for the first emitted value that matches; if none arrives within the
            // timeout, the test fails.
            await { SettingsManager(app).etaDisplayFlow.first { it == "minutes" } }
        }
    }

    @Test
    fun soundCannotGoOffWhileVibrateIsOff() {
        val settings = SettingsManager(app)
        runBlocking {
            // Both alerts start on, so turning vibration off leaves sound as the only one on, and
            // a tap on sound would then leave both off.
            settings.setArrivalSound(true)
            settings.setArrivalVibrate(true)
        }
        openSettings().use {
            flip(app.getString(R.string.alert_vibration))
            await { settings.arrivalVibrateFlow.first { !it } }
            flip(app.getString(R.string.alert_sound))
            flip(app.getString(R.string.alert_vibration))
            // Waiting for vibration to read true again puts the sound check after the last tap has
            // been stored.
            await { settings.arrivalVibrateFlow.first { it } }
            // One of the two always stays on, so the tap on sound wrote nothing.
            assertEquals(true, runBlocking { settings.arrivalSoundFlow.first() })
        }
    }

    @Test
    fun pickingTraditionalChineseChangesTheTexts() {
        LocaleHelper.setAppLanguage(app, LocaleHelper.AppLanguage.ENGLISH)
        openSettings().use {
            // The English text is checked first, so the Chinese text found later can only follow
            // from the language tap.
            compose.onNodeWithText("Alight alerts").assertExists()
            // The language row is found by the label of the current language, English here.
            tap(app.getString(R.string.language_english))
            compose.onNodeWithText("繁體中文").performClick()
            // Lets the screen recompose in the new language before the text is looked up.
            compose.waitForIdle()
            compose.onNodeWithText("下車提示").assertExists()
        }
        // Puts the language back to the system setting so later tests see their usual texts.
        LocaleHelper.setAppLanguage(app, LocaleHelper.AppLanguage.SYSTEM)
    }

    @Test
    fun feedbackNeedsTextAndThenReachesTheServer() {
        // Reading the lazy property starts the server and sets hkbus.server before the activity
        // launches.
        server
        openSettings().use {
            tap(app.getString(R.string.feedback))
            compose.onNodeWithContentDescription("4").performClick()
            // A submit while the text is still empty must show the empty-feedback error.
            compose.onNodeWithText(app.getString(R.string.feedback_submit_button)).performClick()
            compose.onNodeWithText(app.getString(R.string.error_feedback_empty)).assertExists()

            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("ETA of route 1A is late")
            compose.onNodeWithText(app.getString(R.string.feedback_submit_button)).performClick()
            // fetchSemanticsNodes does not assert, so the condition can return false until the
            // success message appears, for up to 10 seconds.
            compose.waitUntil(10_000) {
                compose.onAllNodesWithText(app.getString(R.string.feedback_success_message)).fetchSemanticsNodes().isNotEmpty()
            }
            // Asks the server for the feedback it received; the body also serves as the assertion
            // message, so a failure shows what arrived.
            val received = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create("$server/app/test/feedback")).build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            assertTrue(received, received.contains("ETA of route 1A is late"))
        }
    }

    companion object {
        /** One stub server per test run (Monday 2025-06-02 10:00 in Hong Kong), set as hkbus.server, or the one already set. */
        private val server: String by lazy {
            // When hkbus.server is already set, that address is kept and no server starts.
            System.getProperty("hkbus.server") ?: run {
                // Port 0 lets the system pick a free port, which start returns; the fixed clock
                // makes time-based answers the same on each run.
                val port = StubServer(Paths.get("stubs", "data"), Clock.fixed(Instant.parse("2025-06-02T02:00:00Z"), ZoneOffset.UTC)).start(0)
                "http://127.0.0.1:$port".also { System.setProperty("hkbus.server", it) }
            }
        }
    }
}
