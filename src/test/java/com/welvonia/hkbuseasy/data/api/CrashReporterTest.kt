package com.welvonia.hkbuseasy.data.api

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import unnamed.CrashFileFilter
import unnamed.CrashHandler
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Paths
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/**
 * A crash is written to the cache by the app's handler and uploaded only with consent. A plain
 * Application, so no HKBusApp start sets the reporter from a stored consent meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReporterTest {
    companion object {
        /** One stub server per test run (Monday 2025-06-02 10:00 in Hong Kong), set as hkbus.server, or the one already set. */
        private val server: String by lazy {
            System.getProperty("hkbus.server") ?: run {
                val port = StubServer(Paths.get("stubs", "data"), Clock.fixed(Instant.parse("2025-06-02T02:00:00Z"), ZoneOffset.UTC)).start(0)
                "http://127.0.0.1:$port".also { System.setProperty("hkbus.server", it) }
            }
        }
    }

    @After
    fun consentOff() {
        CrashReporter.enabled = false
    }

    private fun received(): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create("$server/app/test/feedback")).build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    @Test
    fun cachedCrashIsUploadedOnlyWithConsent() {
        val app = RuntimeEnvironment.getApplication()
        val cache = app.cacheDir
        CrashReporter.enabled = false
        CrashHandler(app, null, 0).uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        assertEquals(1, cache.listFiles(CrashFileFilter())!!.size)
        CrashReporter.flushCachedCrashes(cache)
        assertFalse(received().contains("\"kind\":\"crash\""))

        CrashReporter.enabled = true
        CrashReporter.flushCachedCrashes(cache)
        val body = received()
        assertTrue(body, body.contains("\"kind\":\"crash\"") && body.contains("boom"))
        assertEquals(0, cache.listFiles(CrashFileFilter())!!.size)
    }
}
