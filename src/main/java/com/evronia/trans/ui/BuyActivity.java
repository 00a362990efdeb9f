/*
 * Purchase screen for a monthly subscription and a lifetime product. onCreate shows prices from
 * the application's billing data source, sets the buy button from PlanState, highlights the chosen
 * plan and observes purchase updates, and each update re-evaluates the button. While a purchase is
 * pending, the button stays disabled and a purchase refresh is scheduled every 3 s until the state
 * stops being pending. Clicks pick a plan, launch the purchase for it, or close the screen, and
 * plan and buy clicks are logged as analytics events.
 */
package com.evronia.trans.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.ProductDetails;
import com.evronia.trans.MainApplication;
import com.evronia.trans.bill.BillingDataSource;

import java.util.List;

import analytics.Analytics;

import base.ColorIds;
import base.PlanState;
import base.StringIds;
import base.ViewIds;

import app.binding.ProductItemBinding;

import product.ProductInfo;

public class BuyActivity extends AppCompatActivity {
    /**
     * 0 means monthly and 1 means lifetime; the screen starts on monthly.
     */
    private int selectedPlan = 0;

    private Handler handler;


    private ProductItemBinding binding;

    private BaseAppViewModel viewModel;

    private Runnable delayedCallback;

    {
        // A Handler built with no looper uses the creating thread's looper, which here is the main
        // thread.
        handler = new Handler();
        // Asks billing to refresh; the resulting purchase update reaches observeBilling, which
        // calls updateBuyButton and may schedule this again.
        delayedCallback = new Runnable() {
            @Override
            public void run() {
                ((MainApplication) getApplication()).getBillingDataSource().refreshPurchases();
            }
        };
    }

    private void bindClicks() {
        binding.backButton.setOnClickListener(v -> clickButton(v));
        binding.actionButton.setOnClickListener(v -> clickButton(v));
        binding.secondCard.setOnClickListener(v -> clickButton(v));
        binding.firstCard.setOnClickListener(v -> clickButton(v));
    }

    private void observeBilling() {
        ((MainApplication) getApplication()).getBillingDataSource().getPurchaseLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onPurchaseChanged((String) o);
            }

            public void onPurchaseChanged(String newPurchase) {
                updateBuyButton();
            }
        });
    }

    /**
     * As this method treats the state values, 1 is owned, 2 is pending and anything else is
     * buyable; owning either plan disables buying, so monthly 0 with lifetime 1 shows purchased.
     */
    private void updateBuyButton() {
        int monthState = PlanState.getInstance().getMonthlyState();
        int lifetimeState = PlanState.getInstance().getLifetimeState();
        if (monthState == 1 || lifetimeState == 1) {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setText(StringIds.buy_purchased);
            binding.progressBar.setVisibility(View.GONE);
        } else if (monthState == 2 || lifetimeState == 2){
            binding.actionButton.setEnabled(false);
            binding.actionButton.setText(StringIds.buy_pending);
            binding.progressBar.setVisibility(View.VISIBLE);
            // Removing first keeps only one refresh queued, however often this runs while the
            // purchase is pending.
            handler.removeCallbacks(delayedCallback);
            handler.postDelayed(delayedCallback, 3000);
        } else {
            binding.actionButton.setEnabled(true);
            binding.actionButton.setText(StringIds.buy_now);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only 0 and 1 are handled, and any other value leaves the colors unchanged.
     */
    private void updateSelection() {
        switch (selectedPlan) {
            case 0 : {
                binding.secondCard.setCardBackgroundColor(ContextCompat.getColor(this, ColorIds.plan_unselected));
                binding.firstCard.setCardBackgroundColor(ContextCompat.getColor(this, ColorIds.plan_selected));
            }
            break;
            case 1: {
                binding.secondCard.setCardBackgroundColor(ContextCompat.getColor(this, ColorIds.plan_selected));
                binding.firstCard.setCardBackgroundColor(ContextCompat.getColor(this, ColorIds.plan_unselected));
            }
        }
    }

    private void showPrices() {
        BillingDataSource billing = ((MainApplication) getApplication()).getBillingDataSource();
        ProductInfo pmonth = billing.getProduct("pid_monthly");

        if (pmonth != null) {
            ProductDetails detailMonth = pmonth.details;
            if (detailMonth != null) {
                binding.categoryText.setText(StringIds.monthly_title);
                List<ProductDetails.SubscriptionOfferDetails> offers = detailMonth.getSubscriptionOfferDetails();
                if (offers != null) {
                    // Each offer overwrites the same two views, so the first pricing phase of the
                    // last offer is what shows.
                    for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                        binding.dateText.setText(
                                ((ProductDetails.PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice());
                        binding.ownerText.setText(
                                ((ProductDetails.PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod());
                    }
                }
            }
        }

        // These views are left unset when a product or its details are missing.
        ProductInfo plifetime = billing.getProduct("pid_lifetime");
        if (plifetime != null) {
            ProductDetails detailLife = plifetime.details;
            if (detailLife != null) {
                binding.nameText.setText(StringIds.lifetime_title);
                ProductDetails.OneTimePurchaseOfferDetails price = detailLife.getOneTimePurchaseOfferDetails();
                if (price != null) {
                    binding.descriptionText.setText(price.getFormattedPrice());
                    binding.ratingText.setText(price.getPriceCurrencyCode());
                }
            }
        }
    }

    private void clickButton(View v) {
        BillingDataSource billing = ((MainApplication) getApplication()).getBillingDataSource();
        String eventName = null;

        if (v.getId() == ViewIds.btn_choice_monthly) {
            selectedPlan = 0; //monthly
            updateSelection();
            eventName = "click_btn_choice_monthly";
        } else if (v.getId() == ViewIds.btn_choice_lifetime) {
            selectedPlan = 1; //lifetime
            updateSelection();
            eventName = "click_btn_choice_lifetime";
        } else if (v.getId() == ViewIds.btn_buy) {
            // Buys whichever plan was last picked, which is monthly if no card was tapped.
            if (selectedPlan == 0) {
                billing.launchPurchase(this, "pid_monthly");
                eventName = "click_btn_buy_monthly";
            } else if (selectedPlan == 1) {
                billing.launchPurchase(this, "pid_lifetime");
                eventName = "click_btn_buy_lifetime";
            }
        } else if (v.getId() == ViewIds.btn_back) {
            finish();
        }

        // A back click logs nothing because eventName stays null.
        if (eventName != null)
            Analytics.logEvent(this, eventName, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ProductItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this)
                .get(BaseAppViewModel.class);

        // Prices are read once here, and later purchase changes update only the button.
        showPrices();

        updateBuyButton();


        updateSelection();

        bindClicks();

        observeBilling();
    }
}
