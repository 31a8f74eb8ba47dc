package com.welvonia.hkbuseasy

import java.nio.file.Path
import java.nio.file.Paths
import java.time.Clock

/**
 * The stub server (stubs/) for the test run, set as hkbus.server unless a server is set already.
 * The API clients take the host once per process, so a test that builds them reads [url] first.
 * On the real clock the stub's ETAs (the next buses, however far off) lie ahead of the device's.
 */
object TestServer {
    val url: String by lazy {
        System.getProperty("hkbus.server") ?: run {
            // stubs/src is Java the Kotlin test compile does not see, hence the reflection.
            val stub = Class.forName("stubserver.StubServer")
            val server = stub.getConstructor(Path::class.java, Clock::class.java).newInstance(Paths.get("stubs", "data"), Clock.systemUTC())
            val port = stub.getMethod("start", Int::class.javaPrimitiveType).invoke(server, 0) as Int
            "http://127.0.0.1:$port".also { System.setProperty("hkbus.server", it) }
        }
    }
}

/** A returning user: the first-run welcome choices are stored, so the welcome stays closed. */
fun storeWelcomeChoices(context: android.content.Context) = kotlinx.coroutines.runBlocking {
    val settings = com.welvonia.hkbuseasy.util.SettingsManager(context)
    settings.setEtaDisplay("minutes")
    settings.setHomeTab("nearby")
}
