// Part of the Play Billing stand-in (com.android.billingclient:billing is not available in this
// build). Test-only: nothing in the app calls this class, and no setting, start or intent reaches
// it. It is the only way the stand-in's account gets a purchase.
package com.android.billingclient.api;

/**
 * Lets tests give the stand-in's account a purchase, or take all purchases away.
 *
 * <pre>
 * BillingTestHook.deliverPurchase("pid_lifetime", BillingClient.ProductType.INAPP,
 *         Purchase.PurchaseState.PURCHASED);
 * shadowOf(Looper.getMainLooper()).idle();   // the listeners are called on the main thread
 * </pre>
 */
public final class BillingTestHook {
    private BillingTestHook() {
    }

    /**
     * Records a purchase of productId (of productType, in purchaseState, not yet acknowledged) so
     * that queryPurchasesAsync lists it, and reports it with OK to the PurchasesUpdatedListener of
     * every connected BillingClient. A second call for the same product replaces the first and keeps
     * its token.
     */
    public static Purchase deliverPurchase(String productId, String productType, int purchaseState) {
        return BillingClient.addPurchase(productId, productType, purchaseState);
    }

    /**
     * Takes every purchase away; later purchase queries answer none. Nothing is reported to the
     * listeners.
     */
    public static void clearPurchases() {
        BillingClient.clearPurchases();
    }
}
