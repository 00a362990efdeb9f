// Stand-in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient:billing), written for
// this build: Play Billing is not available here. Only the members the app calls.
package com.android.billingclient.api;

import java.util.List;

/**
 * Told of purchase changes: the result of a purchase flow, or purchases made elsewhere.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
