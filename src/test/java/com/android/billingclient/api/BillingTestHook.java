// Test code: the only way the Play Billing stand-in's account gets a purchase. It lies among the
// tests alone; nothing in the app or in stubs/ can make the account paid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets tests give the stand-in's account a purchase, or take all purchases away. The listeners are
 * called on the main thread: idle its looper after a delivery.
 */
public final class BillingTestHook {
    private static int tokenCount = 0;

    private BillingTestHook() {
    }

    /**
     * Records a purchase of productId (of productType, in purchaseState, not yet acknowledged) so
     * that queryPurchasesAsync lists it, and reports it with OK to the PurchasesUpdatedListener of
     * every connected BillingClient. A second call for the same product replaces the first and keeps
     * its token.
     */
    public static Purchase deliverPurchase(String productId, String productType, int purchaseState) {
        final Purchase purchase;
        final List<BillingClient> clients;
        synchronized (BillingClient.OWNED) {
            String token = null;
            for (int i = BillingClient.OWNED.size() - 1; i >= 0; i--) {
                Purchase p = BillingClient.OWNED.get(i);
                if (p.getProducts().contains(productId)) {
                    token = p.getPurchaseToken();
                    BillingClient.OWNED.remove(i);
                }
            }
            if (token == null) {
                token = "standin-purchase-token-" + (++tokenCount);
            }
            purchase = new Purchase(productId, productType, purchaseState, token, false);
            BillingClient.OWNED.add(purchase);
            clients = new ArrayList<>(BillingClient.CONNECTED);
        }
        final BillingResult result = new BillingResult(BillingClient.BillingResponseCode.OK, "");
        for (final BillingClient client : clients) {
            client.mainHandler.post(() -> client.purchasesUpdatedListener.onPurchasesUpdated(result,
                    Collections.singletonList(purchase)));
        }
        return purchase;
    }

    /**
     * Takes every purchase away; later purchase queries answer none. Nothing is reported to the
     * listeners.
     */
    public static void clearPurchases() {
        synchronized (BillingClient.OWNED) {
            BillingClient.OWNED.clear();
        }
    }
}
