// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (com.android.billingclient:billing), written for
// this build: Play Billing is not available here. Only the members the app calls.
package com.android.billingclient.api;

/**
 * Receives the answer of BillingClient.acknowledgePurchase.
 */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
