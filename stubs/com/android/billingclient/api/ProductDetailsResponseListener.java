// Stand-in for Google Play Billing's ProductDetailsResponseListener (com.android.billingclient:billing), written for
// this build: Play Billing is not available here. Only the members the app calls.
package com.android.billingclient.api;

import java.util.List;

/**
 * Receives the answer of BillingClient.queryProductDetailsAsync.
 */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
