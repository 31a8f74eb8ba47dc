/*
 * Checks the ad-removal entitlement end to end. BillingManager receives purchases through its own
 * listener and, where a test needs Play, through a fake BillingClient put into its private field
 * by reflection; the stub server decides which purchase tokens verify. A token counts as paid only
 * after registerPaid has posted it to the stub, so a test registers before it hands over the
 * purchase. Each test starts as a returning user, then reads the stored ads-removed flag and looks
 * for an AdView in the activity's view tree.
 */
package com.welvonia.hkbuseasy.billing

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.MainActivity
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.TestServer
import com.welvonia.hkbuseasy.util.SettingsManager
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    companion object {
        /**
         * Posts the token to the stub's test endpoint so that later verification of it succeeds.
         * The 200 check makes a failed registration fail here, rather than show up later as a
         * revoked purchase.
         */
        private fun registerPaid(token: String) {
            val conn = URL("${TestServer.url}/app/test/paid?token=$token").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            assertEquals(200, conn.responseCode)
        }
    }

    /** A returning user; purchase verification goes to the stub server. */
    @Before
    fun returningUser() {
        // Read for its side effect: it starts the stub and sets hkbus.server before any API client
        // is built, since the clients take the host once per process.
        TestServer.url
        // Stored welcome choices keep the first-run welcome closed, so the screens under test are
        // reachable.
        com.welvonia.hkbuseasy.storeWelcomeChoices(RuntimeEnvironment.getApplication())
    }

    /**
     * An empty rule, because each test launches MainActivity through ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Play's billing service as the test's own: connected, it lists the purchases the test gives
     * it and, as on a device without Play billing, answers a product query with BILLING_UNAVAILABLE.
     */
    private class FakePlay(val purchases: List<Purchase> = emptyList()) : BillingClient() {
        private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
        override fun isReady() = true
        override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED
        // Answers at once, within the call, with OK and the purchases the test gave.
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK), purchases)
        // Returns empty product details with BILLING_UNAVAILABLE, which
        // removeAdsInSettingsStartsThePurchase expects to see as the purchase error.
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            listener.onProductDetailsResponse(result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE), QueryProductDetailsResult.create(emptyList(), emptyList()))
        override fun endConnection() {}
        // Every method from here down throws IllegalStateException through error(), so any call
        // the tests do not expect fails the test.
        override fun isFeatureSupported(feature: String): BillingResult = error("unused")
        override fun launchBillingFlow(activity: android.app.Activity, params: BillingFlowParams): BillingResult = error("unused")
        override fun showAlternativeBillingOnlyInformationDialog(activity: android.app.Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult = error("unused")
        override fun showExternalOfferInformationDialog(activity: android.app.Activity, listener: ExternalOfferInformationDialogListener): BillingResult = error("unused")
        override fun showInAppMessages(activity: android.app.Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = error("unused")
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = error("unused")
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = error("unused")
        override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = error("unused")
        override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = error("unused")
        override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = error("unused")
        override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = error("unused")
        override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = error("unused")
        // Throws too, so the fake works only while it reports itself connected and ready.
        override fun startConnection(listener: BillingClientStateListener) = error("unused")
    }

    /** Puts [play] where the app's BillingManager keeps its client, in place of the unconnected one. */
    private fun connect(play: FakePlay) {
        // Reflection on the private field named billingClient: renaming that field makes this
        // throw NoSuchFieldException.
        val field = BillingManager::class.java.getDeclaredField("billingClient").apply { isAccessible = true }
        // Replaces the client of the manager held by the process-wide HKBusApp instance.
        field.set(HKBusApp.instance.billingManager, play)
    }

    private fun launch(): ActivityScenario<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        return ActivityScenario.launch(Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, MainActivity::class.java)))
    }

    /**
     * Blocks for the first value of the stored flag, that is, its current value.
     */
    private fun adsRemoved() = runBlocking { SettingsManager(RuntimeEnvironment.getApplication()).adsRemovedFlow.first() }

    /**
     * purchaseState 1 is PURCHASED in the billing library, and acknowledged is already true.
     */
    private fun purchase(token: String) = Purchase(
        """{"productId":"forever_removeads","purchaseToken":"$token","purchaseState":1,"acknowledged":true}""",
        "signature",
    )

    /** The listener the app registers with the billing library: only a test hands it a purchase. */
    private fun handPurchase(manager: BillingManager, purchase: Purchase) {
        // Same reflection pattern as connect: the field name purchasesUpdatedListener must match
        // BillingManager's.
        val field = BillingManager::class.java.getDeclaredField("purchasesUpdatedListener").apply { isAccessible = true }
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        (field.get(manager) as PurchasesUpdatedListener).onPurchasesUpdated(ok, listOf(purchase))
    }

    /**
     * Depth-first search of the view tree, returning the first AdView found, or null when there is
     * none.
     */
    private fun findAdView(view: View): AdView? = when (view) {
        is AdView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findAdView(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main thread while the server answers, then the frames the answers called for. */
    private fun idle() {
        // Ten rounds of draining the main looper with 50 ms real sleeps give about half a second
        // for the stub server's replies to come back from other threads; waitForIdle then lets
        // Compose settle.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        compose.waitForIdle()
    }

    @Test
    fun unpaidShowsTheBannerAndAPaidPurchaseRemovesIt() {
        val app = RuntimeEnvironment.getApplication()
        launch().use { scenario ->
            idle()
            val settings = SettingsManager(app)
            // Before any purchase, the flag is off and the banner is in the view tree.
            assertFalse(adsRemoved())
            scenario.onActivity { assertNotNull(findAdView(it.window.decorView)) }

            // Registered before the hand-off, so the stub knows the token whenever the app checks
            // it.
            registerPaid("tok-paid")
            handPurchase(HKBusApp.instance.billingManager, purchase("tok-paid"))
            idle()
            assertTrue(adsRemoved())
            // The token of the handed purchase is stored as well.
            assertEquals("tok-paid", runBlocking { settings.removeAdsTokenFlow.first() })
            // The banner leaves the view tree once ads are removed.
            scenario.onActivity { assertNull(findAdView(it.window.decorView)) }
        }
    }

    @Test
    fun anUnregisteredPurchaseIsRevokedByTheRefreshOnResume() {
        val unregistered = purchase("tok-unregistered")
        // The fake lists the unregistered purchase, so a refresh that queries Play finds it and
        // asks the stub, which does not know the token.
        connect(FakePlay(listOf(unregistered)))
        handPurchase(HKBusApp.instance.billingManager, unregistered)
        idle()
        // The test expects the hand-off alone to turn the flag on, before any activity exists.
        assertTrue(adsRemoved())
        // The activity's first resume refreshes the entitlement: the server does not know the token.
        launch().use { scenario ->
            idle()
            // After the refresh on resume, the flag is off again and the banner is back.
            assertFalse(adsRemoved())
            scenario.onActivity { assertNotNull(findAdView(it.window.decorView)) }
        }
    }

    @Test
    fun removeAdsInSettingsStartsThePurchase() {
        connect(FakePlay())
        val app = RuntimeEnvironment.getApplication()
        launch().use {
            // Texts come from the app's resources, so the clicks follow the current locale's
            // strings.
            compose.onNodeWithText(app.getString(R.string.bottom_nav_settings)).performClick()
            // performScrollTo first brings the item into view when it lies below the visible part
            // of the settings list.
            compose.onNodeWithText(app.getString(R.string.remove_ads)).performScrollTo().performClick()
            // The fake answers the product query with BILLING_UNAVAILABLE, and the test expects
            // the manager to surface it as this message.
            assertEquals(app.getString(R.string.billing_unavailable), HKBusApp.instance.billingManager.purchaseError.value)
        }
    }

    @Test
    fun verificationAcceptsOnlyARegisteredToken() = runBlocking {
        registerPaid("tok-registered")
        // Calls BillingVerifyClient directly against the stub: only the registered token is valid,
        // and an unknown one is not.
        assertTrue(BillingVerifyClient.verify("com.welvonia.hkbuseasy", "forever_removeads", "tok-registered").valid)
        assertFalse(BillingVerifyClient.verify("com.welvonia.hkbuseasy", "forever_removeads", "tok-unknown").valid)
    }
}
