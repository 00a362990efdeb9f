/*
 * Builds the more tab, a scrolling list of actions: share, feedback, rate, history, privacy
 * policy, upgrade and premium purchase. All seven views route through one click handler that also
 * logs an analytics event for the action. When the view is created, the fragment attaches the
 * listeners and registers a notification helper. If notifications are off, it asks the user to
 * open the settings. Premium state comes from the application's billing source. It is refreshed
 * when the view is created, on resume and on every purchase emission, and it swaps the buy entry
 * for an active-premium entry.
 */
package com.evronia.trans.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ScrollLayoutBinding;

import com.evronia.trans.MainApplication;
import com.evronia.trans.bill.BillingDataSource;
import com.evronia.trans.grant.NotificationHelper;
import com.evronia.trans.uitwo.ShareBottomDialog;
import com.evronia.trans.uitwo.WebActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import common.Strings;
import common.ViewIds;

import analytics.Analytics;

import upgrade.PremiumLauncher;

import util.RateHelper;
import util.ShareHelper;

public class MoreFragment extends Fragment
{
    private static final String TAG = "MoreFragment";

    /**
     * Valid only between onCreateView and onDestroyView; it is set to null afterwards.
     */
    private ScrollLayoutBinding mBinding;
    private NotificationHelper mNotificationHelper;

    /**
     * Returns at once when notifications are already enabled. Otherwise Allow opens the settings
     * through the helper and logs the action, and Later only dismisses.
     */
    private void checkAndShowNotificationPrompt() {
        if (NotificationHelper.isEnabled(getContext().getApplicationContext())) {
            return;
        }

        new MaterialAlertDialogBuilder(getContext())
                .setTitle(Strings.notificationTitle)
                .setMessage(Strings.notificationMessage)
                .setPositiveButton(Strings.allow, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mNotificationHelper.openSettings();
                        Analytics.logUserAction(getContext(), "click_btn_notification", null);
                    }
                })
                .setNegativeButton(Strings.later, null)
                .show();
    }

    private void clickFeedback()
    {
        ShareHelper.composeEmail(getContext(), "feedback@app.example");
    }

    private void clickHistory() {
        Intent intent = new Intent(getContext(), HistoryActivity.class);
        startActivity(intent);
    }

    private void clickPremium()
    {
        Intent intent = new Intent(getContext(), BuyActivity.class);
        startActivity(intent);
    }

    private void clickPrivacy()
    {
        // Opens the privacy policy page bundled in the app's assets in the web screen, with the
        // localized title passed as an extra.
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("EXTRA_TITLE", getString(Strings.privacyPolicy));
        intent.putExtra("EXTRA_URL", "file:///android_asset/privacypolicy.html");
        startActivity(intent);
    }

    private void clickRate()
    {
        // Any exception from opening the store is caught and shown as a toast.
        try {
            RateHelper.openStore(getContext());
        }
        catch (Exception e) {
            Toast.makeText(getContext(), Strings.rateFailed, Toast.LENGTH_SHORT).show();
        }
    }

    private void clickShare()
    {
        // The message is the share text followed by this app's package name.
        String shareMsg = getString(Strings.shareText)
                + getContext().getPackageName();

        // When existSpecialApps finds any, a bottom sheet lets the user pick one and the text is
        // shared to that package. Otherwise it goes to the general share path with no target
        // package.
        if (ShareBottomDialog.existSpecialApps(getContext().getApplicationContext())) {
            ShareBottomDialog dialog = new ShareBottomDialog(new ShareBottomDialog.ShareListener() {
                @Override
                public void onShare(View view, String appPackage) {
                    ShareHelper.shareText(getContext(), shareMsg, appPackage);
                    Analytics.logEventWithValue(getContext(), "click_btn_share_done", "share_" + appPackage);
                }
            });
            dialog.show(getChildFragmentManager(), "share_dialog");
        }
        else {
            ShareHelper.shareText(getContext(), shareMsg, null);
        }
    }

    private void clickUpgrade() {
        // Passes true here, while MainActivity's startup banner passes false.
        new PremiumLauncher(getContext()).launch(true);
    }

    private void initListener()
    {
        mBinding.shareView.setOnClickListener(this::clickButton);
        mBinding.feedbackView.setOnClickListener(this::clickButton);
        mBinding.rateView.setOnClickListener(this::clickButton);
        mBinding.historyView.setOnClickListener(this::clickButton);
        mBinding.privacyView.setOnClickListener(this::clickButton);
        mBinding.upgradeView.setOnClickListener(this::clickButton);
        mBinding.premiumView.setOnClickListener(this::clickButton);
    }

    private void initNotification(Fragment fragment) {
        // Bound to this fragment and registered before the prompt can call openSettings. Each
        // grant change is logged with its value.
        mNotificationHelper = new NotificationHelper(fragment);
        mNotificationHelper.register();
        mNotificationHelper.setListener(new NotificationHelper.Callback()
        {
            @Override
            public void onChanged(boolean grant) {
                Analytics.logEventWithValue(getContext(), null, "notification_grant_" + grant);
            }
        });
    }

    private void initObservers() {
        ((MainApplication)requireActivity().getApplication()).getBillingDataSource().getPurchaseLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String token) {
                updateBillViews();
            }
        });
    }

    private void updateBillViews() {
        BillingDataSource billing = ((MainApplication) requireActivity().getApplication()).getBillingDataSource();
        billing.refreshProducts();
        billing.refreshPurchases();
        // Exactly one of the buy entry and the active-premium entry is visible, based on isPremium
        // read right after the refresh calls.
        boolean premium = billing.isPremium();
        mBinding.premiumView.setVisibility(premium ? View.GONE : View.VISIBLE);
        mBinding.premiumActiveView.setVisibility(premium ? View.VISIBLE : View.GONE);
        mBinding.premiumText.setText(Strings.premiumActive);
    }

    public void clickButton(View view) {
        // Ids without a branch do nothing. Premium is the only action logged through both
        // analytics calls.
        int id = view.getId();
        if (id == ViewIds.btnShare) {
            clickShare();
            Analytics.logUserAction(getContext(), "click_btn_share", null);
        }
        else if (id == ViewIds.btnFeedback) {
            clickFeedback();
            Analytics.logUserAction(getContext(), "click_btn_feedback", null);
        }
        else if (id == ViewIds.btnRate) {
            clickRate();
            Analytics.logUserAction(getContext(), "click_btn_rate", null);
        }
        else if (id == ViewIds.historyItem) {
            clickHistory();
            Analytics.logUserAction(getContext(), "click_btn_history", null);
        }
        else if (id == ViewIds.privacyItem) {
            clickPrivacy();
            Analytics.logUserAction(getContext(), "click_btn_privacy", null);
        }
        else if (id == ViewIds.upgradeItem) {
            clickUpgrade();
            Analytics.logUserAction(getContext(), "click_btn_upgrade", null);
        }
        else if (id == ViewIds.btnPremium) {
            clickPremium();
            Analytics.logUserAction(getContext(), "click_btn_premium", null);
            Analytics.logEvent(getContext(), "click_btn_premium", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final NotificationsViewModel notificationsViewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);

        // attachToParent is false because the fragment manager attaches the returned root itself.
        mBinding = ScrollLayoutBinding.inflate(inflater, container, false);
        NestedScrollView root = mBinding.getRoot();

        mBinding.versionText.setText("v1.1.3");

        initListener();
        // These run on every view creation, so the notification prompt can appear again each time
        // the view is recreated.
        initNotification(this);
        checkAndShowNotificationPrompt();

        return root;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes premium state each time the fragment resumes, for example after returning from
        // another activity.
        updateBillViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // getViewLifecycleOwner is usable only once the view exists, so the observer is registered
        // here; on first display updateBillViews runs here and again in onResume.
        initObservers();
        updateBillViews();
    }
}
