package com.evronia.trans.bill;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.PlanState;
import logging.Logger;
import product.ProductInfo;

/**
 * The app's billing over Play Billing: connects on creation, loads the monthly subscription
 * ("pid_monthly") and the lifetime product ("pid_lifetime"), follows their purchases into
 * PlanState, acknowledges new purchases, and posts on one LiveData each time the plan state
 * changes. One instance per process.
 */
public class BillingDataSource implements PurchasesUpdatedListener, BillingClientStateListener {
    private static final String TAG = "BillingDataSource";

    public static final String PID_MONTHLY = "pid_monthly";
    public static final String PID_LIFETIME = "pid_lifetime";

    private static volatile BillingDataSource instance;

    private final BillingClient billingClient;
    private final Map<String, ProductInfo> products = new HashMap<>();
    /**
     * Carries the token of the purchase behind the latest plan change ("" when a plan was lost);
     * posted only when the plan state changes.
     */
    private final MutableLiveData<String> purchaseLiveData = new MutableLiveData<>();

    private BillingDataSource(Context context) {
        products.put(PID_MONTHLY, new ProductInfo(PID_MONTHLY));
        products.put(PID_LIFETIME, new ProductInfo(PID_LIFETIME));
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(this);
    }

    public static BillingDataSource getInstance(Context context) {
        if (instance == null) {
            synchronized (BillingDataSource.class) {
                if (instance == null) {
                    instance = new BillingDataSource(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Logger.d(TAG, "onBillingSetupFinished: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            refreshProducts();
            refreshPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The next refresh connects again.
        Logger.d(TAG, "onBillingServiceDisconnected");
    }

    /**
     * True while a plan (monthly or lifetime) is owned.
     */
    public boolean isPremium() {
        PlanState state = PlanState.getInstance();
        return state.getMonthlyState() == PlanState.PURCHASED || state.getLifetimeState() == PlanState.PURCHASED;
    }

    public boolean isPurchased() {
        return isPremium();
    }

    public boolean isAdFree() {
        return isPremium();
    }

    public LiveData<String> getPurchaseLiveData() {
        return purchaseLiveData;
    }

    /**
     * The product with its details, or null for an id the app doesn't sell.
     */
    public ProductInfo getProduct(String productId) {
        return products.get(productId);
    }

    /**
     * Queries the details of both products; the monthly plan is a subscription, the lifetime plan
     * a one-time product, so each is asked for with its own type.
     */
    public void refreshProducts() {
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
            return;
        }
        queryProduct(PID_MONTHLY, BillingClient.ProductType.SUBS);
        queryProduct(PID_LIFETIME, BillingClient.ProductType.INAPP);
    }

    private void queryProduct(String productId, String productType) {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product))
                .build();
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Logger.d(TAG, "product query failed: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    return;
                }
                for (ProductDetails details : productDetailsList) {
                    ProductInfo info = products.get(details.getProductId());
                    if (info != null) {
                        info.details = details;
                    }
                }
            }
        });
    }

    /**
     * Queries the owned purchases of both types; each answer sets the state of its plan.
     */
    public void refreshPurchases() {
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
            return;
        }
        queryPurchases(PID_MONTHLY, BillingClient.ProductType.SUBS);
        queryPurchases(PID_LIFETIME, BillingClient.ProductType.INAPP);
    }

    private void queryPurchases(final String productId, String productType) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build();
        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Logger.d(TAG, "purchase query failed: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    return;
                }
                // A plan with no purchase in the answer is not (or no longer) owned.
                int state = PlanState.NONE;
                String token = "";
                for (Purchase purchase : purchases) {
                    if (purchase.getProducts().contains(productId)) {
                        state = stateOf(purchase);
                        token = purchase.getPurchaseToken();
                        acknowledgeIfNeeded(purchase);
                    }
                }
                if (setPlanState(productId, state)) {
                    purchaseLiveData.postValue(token);
                }
            }
        });
    }

    /**
     * Starts the store's purchase flow for the product. Without its details (not loaded yet) there
     * is nothing to buy: the details are asked for again instead.
     */
    public void launchPurchase(Activity activity, String productId) {
        ProductInfo info = products.get(productId);
        if (info == null || info.details == null) {
            Logger.d(TAG, "no product details for " + productId);
            refreshProducts();
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder productParams =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(info.details);
        List<ProductDetails.SubscriptionOfferDetails> offers = info.details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            productParams.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams.build()))
                .build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        Logger.d(TAG, "launchBillingFlow: " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            boolean changed = false;
            String token = "";
            for (Purchase purchase : purchases) {
                for (String productId : purchase.getProducts()) {
                    if (setPlanState(productId, stateOf(purchase))) {
                        changed = true;
                        token = purchase.getPurchaseToken();
                    }
                }
                acknowledgeIfNeeded(purchase);
            }
            if (changed) {
                purchaseLiveData.postValue(token);
            }
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            refreshPurchases();
        } else {
            // USER_CANCELED or a failure: the plan state stays as it is.
            Logger.d(TAG, "onPurchasesUpdated: " + code + " " + billingResult.getDebugMessage());
        }
    }

    private static int stateOf(Purchase purchase) {
        switch (purchase.getPurchaseState()) {
            case Purchase.PurchaseState.PURCHASED:
                return PlanState.PURCHASED;
            case Purchase.PurchaseState.PENDING:
                return PlanState.PENDING;
            default:
                return PlanState.NONE;
        }
    }

    /**
     * Sets the plan of the product to the state; returns whether it changed. Ids of other products
     * are ignored.
     */
    private boolean setPlanState(String productId, int state) {
        PlanState planState = PlanState.getInstance();
        if (PID_MONTHLY.equals(productId)) {
            if (planState.getMonthlyState() == state) {
                return false;
            }
            planState.setMonthlyState(state);
            return true;
        } else if (PID_LIFETIME.equals(productId)) {
            if (planState.getLifetimeState() == state) {
                return false;
            }
            planState.setLifetimeState(state);
            return true;
        }
        return false;
    }

    /**
     * A purchase the store has not had acknowledged is refunded after a while, so each purchased
     * one is acknowledged once.
     */
    private void acknowledgeIfNeeded(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                Logger.d(TAG, "acknowledgePurchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            }
        });
    }
}
