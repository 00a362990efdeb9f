// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing), written for this
// build: Play Billing is not available here. Only the members the app calls. The stand-in never
// makes one by itself; only test code does, through BillingTestHook (among the tests).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * One purchase of one product: its state, acknowledgement and token.
 */
public final class Purchase {
    private final String productId;
    /**
     * Type of the product (not part of the store's Purchase API); purchase queries filter by it.
     */
    final String productType;
    private final int purchaseState;
    private final String purchaseToken;
    private final boolean acknowledged;

    Purchase(String productId, String productType, int purchaseState, String purchaseToken, boolean acknowledged) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase{" + productId + ", state=" + purchaseState + ", acknowledged=" + acknowledged + "}";
    }

    /**
     * Values of getPurchaseState.
     */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
