// Stand-in for Google Play Billing's PurchasesResponseListener (com.android.billingclient:billing), written for
// this build: Play Billing is not available here. Only the members the app calls.
package com.android.billingclient.api;

import java.util.List;

/**
 * Receives the answer of BillingClient.queryPurchasesAsync.
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
