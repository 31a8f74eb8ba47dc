package com.welvonia.hkbuseasy

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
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
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (tools/start.sh), not a test: launches MainActivity with the deep link or
 * open_route tab given as -Dstart.arg, runs the main looper, prints the texts on screen and writes
 * target/screenshots/start.png. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val arg = System.getProperty("start.arg").orEmpty()
        val app = RuntimeEnvironment.getApplication()
        val intent = when {
            arg.startsWith("hkbuseasy://") -> Intent(Intent.ACTION_VIEW, Uri.parse(arg))
            arg.isNotEmpty() -> Intent(Intent.ACTION_MAIN).putExtra("open_route", arg)
            else -> Intent(Intent.ACTION_MAIN)
        }.setComponent(ComponentName(app, MainActivity::class.java))
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
                Thread.sleep(100)
            }
            val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
                .fetchSemanticsNodes()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .map { it.text }
            println("texts on screen:")
            texts.forEach { println("  $it") }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: ${file.absolutePath}")
            }
        }
    }
}
