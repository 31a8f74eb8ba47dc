/*
 * Turns a purchases-query callback into a call on the static BuildersKt-free handler
 * BillingManager$queryPurchases$1.onPurchasesQueried. It forwards the BillingManager and product
 * type it was built with, so that handler knows which manager and product type the returned
 * purchases belong to.
 */
package com.welvonia.hkbuseasy.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchasesResponseHandler implements PurchasesResponseListener {
    public final BillingManager billingManager;
    public final String productType;

    public PurchasesResponseHandler(BillingManager billingManager, String productType) {
        this.productType = productType;
        this.billingManager = billingManager;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingManager billingManager = this.billingManager;
        String productType = this.productType;
        BillingManager$queryPurchases$1.onPurchasesQueried(billingManager, productType, billingResult, list);
    }
}
