// Part of the Play Billing stand-in (com.android.billingclient:billing is not available in this
// build). It stands for the products set up in the store for this app: the monthly subscription
// and the lifetime one-time product, as plain data. Product queries answer from it.
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the store sells to this app.
 */
final class StoreCatalog {
    static final List<ProductDetails> PRODUCTS = Arrays.asList(
            new ProductDetails("pid_monthly", BillingClient.ProductType.SUBS,
                    Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("pid-monthly-base-offer",
                            new ProductDetails.PricingPhases(Collections.singletonList(
                                    new ProductDetails.PricingPhase("$2.99", "P1M"))))),
                    null),
            new ProductDetails("pid_lifetime", BillingClient.ProductType.INAPP, null,
                    new ProductDetails.OneTimePurchaseOfferDetails("$19.99", "USD")));

    private StoreCatalog() {
    }
}
