/*
 * Runs the app once under Robolectric and reports what the screen shows. It marks the host network
 * as validated, grants location permission only when a location is given, builds an intent from
 * start.arg and launches MainActivity. Network and permission setup come before the launch, so
 * they are in place before the activity starts. With the activity up, it can feed one location
 * fix, then steps the main looper until the screen's texts settle, prints the last texts and draws
 * the window into a PNG.
 */
package com.welvonia.hkbuseasy

import android.Manifest
import android.content.ComponentName
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * The program's start (tools/start.sh), not a test: launches MainActivity with the deep link or
 * open_route tab given as -Dstart.arg, runs the main looper, prints the texts on screen and writes
 * target/screenshots/start.png. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    /**
     * An empty rule, because ActivityScenario rather than the rule launches the activity; the rule
     * is used only to read the semantics tree.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val arg = System.getProperty("start.arg").orEmpty()
        // Expects "lat,lng": "22.3, 114.2" gives [22.3, 114.2]. Unparsable parts are dropped, and
        // anything but exactly two numbers means no permission and no fix.
        val at = System.getProperty("start.location").orEmpty().split(',').mapNotNull { it.trim().toDoubleOrNull() }
        val app = RuntimeEnvironment.getApplication()
        // The stub server is reachable: the host's network counts as validated.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        if (at.size == 2) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = when {
            arg.startsWith("hkbuseasy://") -> Intent(Intent.ACTION_VIEW, Uri.parse(arg))
            arg.isNotEmpty() -> Intent(Intent.ACTION_MAIN).putExtra("open_route", arg)
            else -> Intent(Intent.ACTION_MAIN)
        }.setComponent(ComponentName(app, MainActivity::class.java))
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            if (at.size == 2) {
                // The location fix a user standing there would get.
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
                    Location(LocationManager.GPS_PROVIDER).apply {
                        latitude = at[0]; longitude = at[1]; accuracy = 5f; time = System.currentTimeMillis()
                    },
                )
            }
            // Collects every text entry of every node, flattened in tree order; the lists are
            // compared whole, so a reorder counts as a change too.
            val onScreen = {
                compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
                    .fetchSemanticsNodes()
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                    .map { it.text }
            }
            // True while any indeterminate progress indicator is in the tree.
            val spinning = {
                compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate))
                    .fetchSemanticsNodes().isNotEmpty()
            }
            // Runs the main looper until the texts on screen have not changed for 5 s of real
            // time and no spinner turns, or for 90 s at most.
            val start = System.currentTimeMillis()
            var texts = onScreen()
            var settledSince = start
            // Example: if the texts last change at 3 s, the loop runs to at least 8 s, and keeps
            // going past that while a spinner turns, until the 90 s cap.
            while ((System.currentTimeMillis() - settledSince < 5_000 || spinning()) && System.currentTimeMillis() - start < 90_000) {
                // Each pass runs 250 ms of the looper's simulated time, then sleeps 100 ms of real
                // time so that work off the main thread, such as calls to the stub server, can
                // progress.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
                Thread.sleep(100)
                val now = onScreen()
                if (now != texts) { texts = now; settledSince = System.currentTimeMillis() }
            }
            println("texts on screen:")
            texts.forEach { println("  $it") }
            // onActivity runs the block on the main thread with the live activity.
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // The window has the size set by the w411dp-h891dp qualifier, and native graphics
                // mode makes draw() paint real pixels.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The path is relative to the working directory; mkdirs creates target/screenshots
                // when it is absent.
                val file = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: ${file.absolutePath}")
            }
        }
    }
}
