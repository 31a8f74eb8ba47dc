/*
 * Checks the alight tab of MainActivity against the stub server. Three alight targets are written
 * straight into the database before launch, two on one direction of route 1A and one on 104. The
 * test reads the merged semantics texts of each route card. A GPS fix then goes through
 * LocationHelper to start the countdowns, and the test compares the countdowns of the two stops on
 * the same card.
 */
package com.welvonia.hkbuseasy.ui.favorites

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.MainActivity
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.TestServer
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.service.fix
import com.welvonia.hkbuseasy.service.idleUntil
import com.welvonia.hkbuseasy.util.LocationHelper
import com.welvonia.hkbuseasy.util.SettingsManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlightScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tabListsTargetsPerRouteDirectionWithACountdown() {
        // The value is discarded; the property is read only for its side effect, before any code
        // reaches the server.
        TestServer.url
        // Two stops of KMB 1A outbound and one of KMB 104 outbound (stubs/data).
        runBlocking {
            val dao = HKBusApp.instance.database.alightTargetDao()
            dao.deleteAll()
            // Minutes mode puts each countdown as a number just before the minutes unit text,
            // which both the count check and countdown() below rely on.
            SettingsManager(app).setEtaDisplay("minutes")
            dao.insert(AlightTargetEntity("KMB", "1A", "O", "9F2B6E3A1C4D5E05", 5, "旺角(亞皆老街)",
                "MONG KOK (ARGYLE STREET)", "旺角(亚皆老街)", lat = 22.3186, lng = 114.169))
            dao.insert(AlightTargetEntity("KMB", "1A", "O", "9F2B6E3A1C4D5E06", 6, "旺角東站",
                "MONG KOK EAST STATION", "旺角东站", lat = 22.3224, lng = 114.1725))
            dao.insert(AlightTargetEntity("KMB", "104", "O", "9F2B6E3A1C4D5E03", 3, "佐敦道",
                "JORDAN ROAD", "佐敦道", lat = 22.3049, lng = 114.1716))
        }
        val intent = Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, MainActivity::class.java))
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.onNodeWithText(app.getString(R.string.bottom_nav_alights)).performClick()
            // One card per route direction, listing its stops.
            idleUntil { compose.onAllNodesWithText("JORDAN ROAD").fetchSemanticsNodes().isNotEmpty() }
            // A count of one for the route number shows that both 1A targets share a single card
            // rather than getting one card per stop.
            compose.onAllNodesWithText("1A").assertCountEquals(1)
            compose.onAllNodesWithText("104").assertCountEquals(1)
            // The card's merged node lists every text it holds, in order; single() fails if the
            // route number matches more than one node.
            fun cardTexts(route: String) = compose.onAllNodesWithText(route).fetchSemanticsNodes().single()
                .config[SemanticsProperties.Text].map { it.text }
            assertTrue(cardTexts("1A").containsAll(listOf("MONG KOK (ARGYLE STREET)", "MONG KOK EAST STATION")))

            // A fix at Star Ferry, stop 1 of 1A: both 1A stops count down, the farther one later.
            LocationHelper.smoother.initialized = false
            fix(22.29372, 114.16878, 0)
            val minutes = app.getString(R.string.favorites_minutes_unit)
            // Each round moves the looper clock by 500 ms. The wait ends once two minutes-unit
            // texts are on the 1A card, meaning both of its stops have a countdown.
            idleUntil(stepMs = 500) { cardTexts("1A").count { it == minutes } == 2 }
            val texts = cardTexts("1A")
            // Takes the text right after the stop name's last occurrence, e.g. [..., "MONG KOK
            // EAST STATION", "12", "min"] gives 12; toInt fails if no number follows.
            fun countdown(stop: String) = texts[texts.lastIndexOf(stop) + 1].toInt()
            assertTrue(countdown("MONG KOK EAST STATION") > countdown("MONG KOK (ARGYLE STREET)"))
        }
    }
}
