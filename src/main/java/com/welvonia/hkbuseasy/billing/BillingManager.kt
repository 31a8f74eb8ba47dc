/*
 * Tracks whether the one-time remove-ads product is owned, using Play Billing plus a backend
 * check, and exposes readiness, ownership and a user-facing error text as state flows. start
 * builds the client once and connects. A successful setup calls queryPurchases, which reads the
 * cached token from SettingsManager, sets ownership from the store's purchase list and passes a
 * token to verifyWithBackend. Purchases started by launchPurchase come back through the updates
 * listener, and handlePurchase grants them once acknowledged. Ownership changes go to the flow at
 * once and to SettingsManager through coroutines on the shared scope, which endConnection cancels.
 */
package com.welvonia.hkbuseasy.billing

import android.app.Activity
import android.content.Context
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.util.SettingsManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BillingManager(
    private val context: Context,
    private val settingsManager: SettingsManager
) {
    // In-app product in Play Console
    private val productId = "forever_removeads"

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. The main
     * dispatcher puts flow writes and billing calls made from these coroutines on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var billingClient: BillingClient? = null
    /**
     * Reset to 0 only by a successful setup, so the limit counts consecutive failures. Reaching 5
     * stops automatic retries, but refreshEntitlement and launchPurchase still call start, which
     * connects without checking this counter.
     */
    private var reconnectAttempts = 0
    private val maxReconnectAttempts = 5

    private val _billingReady = MutableStateFlow(false)
    val billingReady: StateFlow<Boolean> = _billingReady.asStateFlow()

    private val _removeAdsOwned = MutableStateFlow(false)
    val removeAdsOwned: StateFlow<Boolean> = _removeAdsOwned.asStateFlow()

    private val _purchaseError = MutableStateFlow<String?>(null)
    val purchaseError: StateFlow<String?> = _purchaseError.asStateFlow()

    /**
     * Stamped whenever a refresh is allowed through, even if the connection then fails. Example:
     * calls at 0 ms and 4000 ms run only the first; a call at 10000 ms runs again.
     */
    private var lastRefreshMs = 0L
    private val REFRESH_INTERVAL_MS = 10_000L

    fun refreshEntitlement(force: Boolean = false) {
        val now = System.currentTimeMillis()
        if (!force && now - lastRefreshMs < REFRESH_INTERVAL_MS) return  // Dedupe spam
        lastRefreshMs = now
        val client = billingClient
        // A ready client is queried directly; otherwise start connects, and its setup callback
        // runs the query.
        if (client?.isReady == true) queryPurchases()
        else start()
    }

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // True only for a purchase of productId that is not pending. A null list, other
                // products only, or a pending purchase alone all lead to revocation below.
                val hasTarget = purchases?.any { purchase ->
                    purchase.products.contains(productId) &&
                        purchase.purchaseState != Purchase.PurchaseState.PENDING
                } ?: false
                if (hasTarget) {
                    // Every purchase is handed over; handlePurchase skips other products and
                    // pending states itself.
                    purchases?.forEach { handlePurchase(it) }
                } else {
                    Log.w("BillingManager", "PurchasesUpdatedListener: no PURCHASED purchase for '$productId' — revoking entitlement")
                    onRemoveAdsRevoked()
                }
            }
            else -> reportPurchaseFailure(billingResult.responseCode, billingResult.debugMessage)
        }
    }

    fun start() {
        // The client is built once and reused by later reconnects.
        if (billingClient == null) {
            try {
                billingClient = BillingClient.newBuilder(context)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder()
                            .enableOneTimeProducts()
                            .build()
                    )
                    .build()
            } catch (e: Exception) {
                // billingClient stays null here, so the next start tries to build it again.
                Log.e("BillingManager", "BillingClient build failed — $productId unavailable", e)
                _billingReady.value = false
                return
            }
        }
        // Skips startConnection when already connected, so a refresh on a live client does not
        // open a second connection.
        if (billingClient?.isReady != true) {
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        reconnectAttempts = 0
                        _billingReady.value = true
                        queryPurchases()
                    } else {
                        Log.e("BillingManager", "Billing setup failed: ${billingResult.debugMessage}")
                        _billingReady.value = false
                        // A failed setup and a later disconnect both go through the same limited
                        // retry path.
                        scheduleReconnect()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    _billingReady.value = false
                    scheduleReconnect()
                }
            })
        }
    }

    private fun scheduleReconnect() {
        // At most 5 retries, each 3 seconds after its failure. The check after the delay skips
        // start if the client reconnected meanwhile.
        if (reconnectAttempts >= maxReconnectAttempts) return
        reconnectAttempts++
        scope.launch {
            delay(3000)
            if (billingClient?.isReady != true) start()
        }
    }

    private fun queryPurchases() {
        scope.launch {
            // Read before querying so the cached token can serve as a fallback both inside the
            // callback and when the client is not ready.
            val cachedToken = settingsManager.removeAdsTokenFlow.first()
            val client = billingClient
            if (client?.isReady == true) {
                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                ) { billingResult, purchases ->
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        Log.w("BillingManager", "queryPurchasesAsync failed code=${billingResult.responseCode}: ${billingResult.debugMessage}")
                        // On a failed query the ownership flow and stored setting keep their
                        // previous values.
                        return@queryPurchasesAsync
                    }
                    val found = purchases?.find { p ->
                        p.products.contains(productId) &&
                            p.purchaseState != Purchase.PurchaseState.PENDING
                    }
                    // The store's list is treated as authoritative here: no matching purchase
                    // clears both the flow and the stored setting.
                    _removeAdsOwned.value = found != null
                    scope.launch { settingsManager.setAdsRemoved(found != null) }
                    // The store's token is preferred. Example: no purchase found but cached token
                    // "abc" leads to verifying "abc", so a revoked cached purchase is still
                    // caught.
                    val tokenToVerify = found?.purchaseToken ?: cachedToken
                    if (tokenToVerify.isNotBlank()) verifyWithBackend(tokenToVerify)
                }
            } else if (cachedToken.isNotBlank()) {
                // Without a ready client, ownership is left as it was unless the backend reports
                // the token invalid.
                verifyWithBackend(cachedToken)
            }
        }
    }

    // Revokes the entitlement when the backend reports the purchase as no longer valid
    private fun verifyWithBackend(token: String) {
        // A valid result grants nothing; this check can only take the entitlement away.
        if (token.isBlank()) return
        scope.launch {
            val result = BillingVerifyClient.verify(context.packageName, productId, token)
            if (!result.valid) {
                Log.w("BillingManager", "Backend reports '$productId' refunded/cancelled — revoking entitlement")
                onRemoveAdsRevoked()
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        if (!purchase.products.contains(productId)) return

        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // Cached as soon as the purchase is PURCHASED, even before acknowledgement
                // succeeds, so later queries can fall back to this token.
                scope.launch { settingsManager.setRemoveAdsToken(purchase.purchaseToken) }
                if (!purchase.isAcknowledged) {
                    val ackParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // Ownership is granted only after a successful acknowledgement. A failed one
                    // is only logged, and a null client skips the call entirely.
                    billingClient?.acknowledgePurchase(ackParams) { ackResult ->
                        if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            onRemoveAdsOwned()
                        } else {
                            Log.e("BillingManager", "acknowledgePurchase failed: ${ackResult.debugMessage}")
                        }
                    }
                } else {
                    onRemoveAdsOwned()
                }
            }
            // Pending purchases neither grant nor cache anything; a later update or query with
            // PURCHASED does that.
            Purchase.PurchaseState.PENDING -> { /* wait until PURCHASED */ }
            else -> { /* failed/unknown — do not grant */ }
        }
    }

    /**
     * The flow changes synchronously; the stored setting follows asynchronously on the scope.
     */
    private fun onRemoveAdsOwned() {
        _removeAdsOwned.value = true
        scope.launch { settingsManager.setAdsRemoved(true) }
    }

    private fun onRemoveAdsRevoked() {
        _removeAdsOwned.value = false
        scope.launch { settingsManager.setAdsRemoved(false) }
    }

    private fun reportPurchaseFailure(responseCode: Int, debugMessage: String) {
        Log.e("BillingManager", "Purchase failed (code=$responseCode): $debugMessage")
        // A user cancellation is logged but sets no error, so the UI shows nothing.
        if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) return
        // Unavailable-billing codes, connection or network codes, and everything else each map to
        // their own string resource.
        _purchaseError.value = when (responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                context.getString(R.string.billing_unavailable)
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.NETWORK_ERROR ->
                context.getString(R.string.purchase_error_network)
            else -> context.getString(R.string.purchase_error_generic)
        }
    }

    /**
     * Lets the UI dismiss a shown error; launchPurchase also clears it on each attempt.
     */
    fun clearPurchaseError() {
        _purchaseError.value = null
    }

    fun launchPurchase(activity: Activity) {
        _purchaseError.value = null
        val client = billingClient
        // With no ready client, this only starts connecting and returns; no purchase flow opens,
        // so the caller has to try again once billingReady is true.
        if (client == null || !client.isReady) {
            start()
            return
        }
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingClient?.queryProductDetailsAsync(queryParams) { billingResult, productDetailsResult ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Only one product is requested, so the first entry is the only one used.
                    val details = productDetailsResult.productDetailsList.firstOrNull()
                    if (details != null) {
                        val productDetailsParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details)
                                .apply {
                                    val offerToken =
                                        details.oneTimePurchaseOfferDetails?.offerToken
                                    // The offer token is set only when the details carry one-time
                                    // purchase offer details.
                                    if (offerToken != null) setOfferToken(offerToken)
                                }
                                .build()
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(listOf(productDetailsParams))
                            .build()
                        val launch = billingClient?.launchBillingFlow(activity, billingFlowParams)
                        // OK only means the flow opened; the purchase outcome arrives later
                        // through purchasesUpdatedListener.
                        if (launch != null && launch.responseCode != BillingClient.BillingResponseCode.OK) {
                            reportPurchaseFailure(launch.responseCode, launch.debugMessage)
                        }
                    } else {
                        Log.e("BillingManager", "queryProductDetails OK but EMPTY list for '$productId'. Check Play Console: product exists, is ACTIVE, and visible to this account / track. (New products may need hours to propagate.)")
                        // An OK response with no product details gets the generic error text.
                        _purchaseError.value = context.getString(R.string.purchase_error_generic)
                    }
                }
                else -> {
                    reportPurchaseFailure(billingResult.responseCode, billingResult.debugMessage)
                }
            }
        }
    }

    fun endConnection() {
        // The connection is ended only when ready, but the scope is cancelled either way, so
        // coroutines launched afterwards, including settings writes, no longer run.
        if (billingClient?.isReady == true) {
            billingClient?.endConnection()
        }
        scope.cancel()
    }
}
