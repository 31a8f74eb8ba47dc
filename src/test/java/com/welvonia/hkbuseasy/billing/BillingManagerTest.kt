package com.welvonia.hkbuseasy.billing

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ActivityScenario
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.MainActivity
import com.welvonia.hkbuseasy.util.SettingsManager
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import java.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    companion object {
        private lateinit var server: String

        @BeforeClass @JvmStatic
        fun startServer() {
            val port = StubServer(Paths.get("stubs", "data"), Clock.systemUTC()).start(0)
            server = "http://127.0.0.1:$port"
            previousServer = System.getProperty("hkbus.server")
            System.setProperty("hkbus.server", server)
        }

        private var previousServer: String? = null

        /** ApiClient keeps the server it was first built with: later tests must see that one again. */
        @AfterClass @JvmStatic
        fun restoreServer() {
            previousServer?.let { System.setProperty("hkbus.server", it) } ?: System.clearProperty("hkbus.server")
        }

        private fun registerPaid(token: String) {
            val conn = URL("$server/app/test/paid?token=$token").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            assertEquals(200, conn.responseCode)
        }
    }

    private fun purchase(token: String) = Purchase(
        """{"productId":"forever_removeads","purchaseToken":"$token","purchaseState":1,"acknowledged":true}""",
        "signature",
    )

    /** The listener the app registers with the billing library: only a test hands it a purchase. */
    private fun handPurchase(manager: BillingManager, purchase: Purchase) {
        val field = BillingManager::class.java.getDeclaredField("purchasesUpdatedListener").apply { isAccessible = true }
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        (field.get(manager) as PurchasesUpdatedListener).onPurchasesUpdated(ok, listOf(purchase))
    }

    private fun findAdView(view: View): AdView? = when (view) {
        is AdView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findAdView(view.getChildAt(it)) }
        else -> null
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    @Test
    fun unpaidShowsTheBannerAndAPaidPurchaseRemovesIt() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, MainActivity::class.java))
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            idle()
            val settings = SettingsManager(app)
            assertFalse(runBlocking { settings.adsRemovedFlow.first() })
            scenario.onActivity { assertNotNull(findAdView(it.window.decorView)) }

            registerPaid("tok-paid")
            handPurchase(HKBusApp.instance.billingManager, purchase("tok-paid"))
            idle()
            assertTrue(runBlocking { settings.adsRemovedFlow.first() })
            assertEquals("tok-paid", runBlocking { settings.removeAdsTokenFlow.first() })
            scenario.onActivity { assertNull(findAdView(it.window.decorView)) }
        }
    }

    @Test
    fun verificationAcceptsOnlyARegisteredToken() = runBlocking {
        registerPaid("tok-registered")
        assertTrue(BillingVerifyClient.verify("com.welvonia.hkbuseasy", "forever_removeads", "tok-registered").valid)
        assertFalse(BillingVerifyClient.verify("com.welvonia.hkbuseasy", "forever_removeads", "tok-unknown").valid)
    }
}
