// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), written for
// this build: there is no Play Store here. It connects, and answers as for an account that bought
// nothing: product details from StoreCatalog, no purchases, purchase flows refused
// (BILLING_UNAVAILABLE). Nothing here gives the account a purchase; only test code can (BillingTestHook,
// among the tests). Only the members the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection to the (absent) store. Answers are delivered on the main thread, after the call
 * returns, as the store's are.
 */
public final class BillingClient {
    /**
     * The account's purchases, as purchase queries read them; only test code adds to them.
     */
    static final List<Purchase> OWNED = new ArrayList<>();
    /**
     * Clients between startConnection and endConnection; purchases given by test code are
     * reported to their listeners.
     */
    static final List<BillingClient> CONNECTED = new ArrayList<>();

    final PurchasesUpdatedListener purchasesUpdatedListener;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        synchronized (OWNED) {
            if (!CONNECTED.contains(this)) {
                CONNECTED.add(this);
            }
        }
        final BillingResult result = new BillingResult(BillingResponseCode.OK, "");
        mainHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
        synchronized (OWNED) {
            CONNECTED.remove(this);
        }
    }

    /**
     * Answers the catalog's products whose id and type match one of the query's.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            final ProductDetailsResponseListener listener) {
        final List<ProductDetails> found = new ArrayList<>();
        final BillingResult result;
        if (ready) {
            for (QueryProductDetailsParams.Product asked : params.productList) {
                for (ProductDetails details : StoreCatalog.PRODUCTS) {
                    if (details.getProductId().equals(asked.productId)
                            && details.getProductType().equals(asked.productType)) {
                        found.add(details);
                    }
                }
            }
            result = new BillingResult(BillingResponseCode.OK, "");
        } else {
            result = disconnected();
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result, found));
    }

    /**
     * Lists the account's purchases of the asked product type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> purchases = new ArrayList<>();
        final BillingResult result;
        if (ready) {
            synchronized (OWNED) {
                for (Purchase owned : OWNED) {
                    if (owned.productType.equals(params.getProductType())) {
                        purchases.add(owned);
                    }
                }
            }
            result = new BillingResult(BillingResponseCode.OK, "");
        } else {
            result = disconnected();
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    /**
     * Refused: no purchase flow can run here. The refusal, naming the products of the flow, is
     * returned and also reported to the PurchasesUpdatedListener, with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        StringBuilder products = new StringBuilder();
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            products.append(' ').append(product.productDetails.getProductId());
        }
        final BillingResult result = ready
                ? new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE,
                        "Play Billing is not available on this device; no purchase flow for" + products)
                : disconnected();
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
        return result;
    }

    /**
     * Marks the account's purchase with the given token acknowledged; ITEM_NOT_OWNED when the
     * account has no such purchase.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            final AcknowledgePurchaseResponseListener listener) {
        BillingResult found = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED,
                "No purchase with this token.");
        if (!ready) {
            found = disconnected();
        } else {
            synchronized (OWNED) {
                for (int i = 0; i < OWNED.size(); i++) {
                    Purchase p = OWNED.get(i);
                    if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                        OWNED.set(i, new Purchase(p.getProducts().get(0), p.productType, p.getPurchaseState(),
                                p.getPurchaseToken(), true));
                        found = new BillingResult(BillingResponseCode.OK, "");
                    }
                }
            }
        }
        final BillingResult result = found;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    /**
     * Builds a BillingClient reporting purchase changes to the given listener.
     */
    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    /**
     * Response codes of BillingResult.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    /**
     * Product types: one-time products and subscriptions.
     */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
