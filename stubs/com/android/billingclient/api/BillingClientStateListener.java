// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient:billing), written for
// this build: Play Billing is not available here. Only the members the app calls.
package com.android.billingclient.api;

/**
 * Told when a connection started by BillingClient.startConnection is set up or lost.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
