/*
 * Adapts the billing client's two callbacks to BillingManager. A purchases-updated event arrives
 * through a and an acknowledgement result through b, and each is passed unchanged to a static
 * BillingManager handler together with the manager captured at construction.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welvonia.hkbuseasy.billing.BillingManager;

import java.util.List;

public final class BillingListener implements AcknowledgePurchaseResponseListener, PurchasesUpdatedListener {
    public final BillingManager billingManager;

    public BillingListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void a(BillingResult p1, List p2) {
        BillingManager.onPurchasesUpdated(billingManager, p1, p2);
    }

    /**
     * The acknowledgement callback carries no purchase list, so only the result is forwarded.
     */
    public void b(BillingResult p1) {
        BillingManager.onAcknowledgeResult(billingManager, p1);
    }
}
