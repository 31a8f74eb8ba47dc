package com.welvonia.hkbuseasy.service

import android.Manifest
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.MainActivity
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.TestServer
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.notification.NotificationHelper
import com.welvonia.hkbuseasy.util.AlightArrivalBus
import com.welvonia.hkbuseasy.util.LocationHelper
import com.welvonia.hkbuseasy.util.SettingsManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** Runs the main looper, [stepMs] of its clock a round, until [done] holds (about 15 s at most). */
internal fun idleUntil(stepMs: Long = 0, done: () -> Boolean) {
    repeat(750) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        if (done()) return
        Thread.sleep(20)
    }
    fail("condition not reached")
}

/** A fresh GPS fix [ageMs] old; fixes 20 s apart reseed the smoother at their own position. */
internal fun fix(lat: Double, lng: Double, ageMs: Long) = LocationHelper.handleLocation(Location("gps").apply {
    latitude = lat; longitude = lng; accuracy = 10f; time = System.currentTimeMillis() - ageMs
})

@RunWith(RobolectricTestRunner::class)
class AlightTrackingServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = HKBusApp.instance.database.alightTargetDao()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun ringsInsideTheRadiusOnlyAndTheArrivalScreenDismissDisarmsTheRoute() {
        TestServer.url
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AlightArrivalBus.alightArrivalState.value = null
        // KMB 1A outbound, stop 5 Mong Kok (Argyle Street) as in stubs/data.
        runBlocking {
            dao.deleteAll()
            SettingsManager(app).setAlightRadiusM(150)
            dao.insert(AlightTargetEntity("KMB", "1A", "O", "9F2B6E3A1C4D5E05", 5, "旺角(亞皆老街)",
                "MONG KOK (ARGYLE STREET)", "旺角(亚皆老街)", lat = 22.3186, lng = 114.169))
        }
        val controller = Robolectric.buildService(AlightTrackingService::class.java).create()
        val service = controller.get()
        // The speech engine binds, so the voice (on by default) is ready.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        idleUntil { service.groupStops["KMB_1A_O"] != null }
        // The ongoing notification words the number of armed stops.
        assertEquals("Alight alerts set: 1", shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Jordan Road (stop 3), then Waterloo Road (stop 4), about 650 m short of the target:
        // the forward cursor follows, nothing rings.
        LocationHelper.smoother.initialized = false
        fix(22.3049, 114.1716, 50_000)
        idleUntil { service.cursorSeqs["KMB_1A_O"] == 3 }
        fix(22.3128, 114.1706, 30_000)
        idleUntil { service.cursorSeqs["KMB_1A_O"] == 4 }
        assertNull(AlightArrivalBus.alightArrivalFlow.value)
        assertNull(notifications.getNotification(NotificationHelper.ARRIVAL_ID))

        // About 80 m short of the stop, inside the 150 m radius.
        fix(22.3179, 114.1692, 10_000)
        idleUntil { AlightArrivalBus.alightArrivalFlow.value != null }
        assertEquals(150, AlightArrivalBus.alightArrivalFlow.value!!.radiusM)
        idleUntil { runBlocking { dao.getAll().first() }.single().triggered }
        val alert = notifications.getNotification(NotificationHelper.ARRIVAL_ID)
        assertNotNull(alert)
        // The English sentence keeps the route number's digits.
        idleUntil(100) { tts.spokenTextList.isNotEmpty() }
        assertEquals("Bus Number 1 A is about to arrive at MONG KOK.", tts.spokenTextList.first())

        // The notification carries the arrival to the app's arrival screen, over the lock screen
        // while the device is locked; its dismiss disarms the route and leaves the lock screen.
        AlightArrivalBus.alightArrivalState.value = null
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        ActivityScenario.launch<MainActivity>(shadowOf(alert.contentIntent).savedIntent).use {
            it.onActivity { activity -> assertTrue(shadowOf(activity).showWhenLocked) }
            compose.onNodeWithText(app.getString(R.string.alight_arrival_message, "1A", "MONG KOK")).assertExists()
            compose.onNodeWithText(app.getString(R.string.arrival_dismiss)).performClick()
            compose.onNodeWithText(app.getString(R.string.arrival_alert_title)).assertDoesNotExist()
            it.onActivity { activity -> assertFalse(shadowOf(activity).showWhenLocked || shadowOf(activity).turnScreenOn) }
        }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(false)
        assertNull(AlightArrivalBus.alightArrivalFlow.value)
        val disarm = generateSequence { shadowOf(app).nextStartedService }
            .first { it.action == AlightTrackingService.ACTION_DISARM_ROUTE }
        controller.withIntent(disarm).startCommand(0, 2)
        idleUntil { notifications.getNotification(NotificationHelper.ARRIVAL_ID) == null }
        assertEquals(emptyList<AlightTargetEntity>(), runBlocking { dao.getAll().first() })
        controller.destroy()
    }
}
