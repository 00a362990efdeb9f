/*
 * Shows a dialog listing three permissions (audio recording, drawing over other apps and
 * notifications), each with either a granted image or a button that starts granting it. The
 * fragment gets its GrantViewModel in onCreate and hands itself to it in onCreateView so the view
 * model can build its helpers. In onViewCreated it observes the three LiveData flags and asks for
 * a refresh. Button clicks go through clickButton to the view model, and the helpers' results call
 * refreshPermissions, which pushes new values back to these observers.
 */
package com.evronia.trans.grant;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ImageButtonPanelBinding;

import resources.ViewIds;

import analytics.Analytics;

public class GrantDialogFragment extends AppCompatDialogFragment {
    private static String TAG = GrantDialogFragment.class.getSimpleName();

    /**
     * Scoped to this fragment by ViewModelProvider(this), so it is kept across configuration
     * changes of the dialog.
     */
    private GrantViewModel mViewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView; the update methods use it only through
     * observers tied to the view lifecycle, which stop delivering once the view is destroyed.
     */
    private ImageButtonPanelBinding mBinding;
    private ViewGroup mRootView;

    private void initObserves() {
        // The Boolean is unboxed when passed to updateRecord; the view model only sets TRUE or
        // FALSE, and an unset LiveData dispatches nothing, so no null reaches it.
        mViewModel.getRecordGranted().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                updateRecord(value);
            }
        });
        mViewModel.getOverlayGranted().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                updateOverlay(value);
            }
        });
        mViewModel.getNotificationGranted().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                updateNotification(value);
            }
        });
    }

    /**
     * Each update method toggles the same pair: the granted image shows and the button goes GONE,
     * taking no space, or the reverse; e.g. false hides imgNotificationGranted and shows
     * btnGrantNotification.
     */
    private void updateNotification(boolean value) {
        if (value) {
            mBinding.imgNotificationGranted.setVisibility(View.VISIBLE);
            mBinding.btnGrantNotification.setVisibility(View.GONE);
        } else {
            mBinding.imgNotificationGranted.setVisibility(View.GONE);
            mBinding.btnGrantNotification.setVisibility(View.VISIBLE);
        }
    }

    private void updateOverlay(boolean value) {
        if (value) {
            mBinding.imgOverlayGranted.setVisibility(View.VISIBLE);
            mBinding.btnGrantOverlay.setVisibility(View.GONE);
        } else {
            mBinding.imgOverlayGranted.setVisibility(View.GONE);
            mBinding.btnGrantOverlay.setVisibility(View.VISIBLE);
        }
    }

    private void updateRecord(boolean value) {
        if (value) {
            mBinding.imgRecordGranted.setVisibility(View.VISIBLE);
            mBinding.btnGrantRecord.setVisibility(View.GONE);
        } else {
            mBinding.imgRecordGranted.setVisibility(View.GONE);
            mBinding.btnGrantRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single click handler for all four buttons, told apart by view id; an id matching no branch
     * does nothing.
     */
    public void clickButton(View view) {
        int id = view.getId();
        if (id == ViewIds.btnClose) {
            dismiss();
        } else if (id == ViewIds.btnGrantRecord) {
            // Only starts the request; the outcome comes back later through the view model's
            // listener, and the panel changes only when refreshPermissions runs.
            mViewModel.requestRecordPermission();

            // analytics
            Analytics.logEvent(getContext(), "click_btn_grant_record", null);
        } else if (id == ViewIds.btnGrantOverlay) {
            mViewModel.openOverlaySettings();

            // analytics
            Analytics.logEvent(getContext(), "click_btn_grant_overlay", null);
        } else if (id == ViewIds.btnGrantNotification) {
            mViewModel.openNotificationSettings();

            // analytics
            Analytics.logEvent(getContext(), "click_btn_grant_notification", null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get view model
        mViewModel = new ViewModelProvider(this).get(GrantViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate view
        mBinding = ImageButtonPanelBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRootView();

        // Method references send every button to clickButton.
        mBinding.btnClose.setOnClickListener(this::clickButton);
        mBinding.btnGrantRecord.setOnClickListener(this::clickButton);
        mBinding.btnGrantOverlay.setOnClickListener(this::clickButton);
        mBinding.btnGrantNotification.setOnClickListener(this::clickButton);

        // Must come before onViewCreated, because refreshPermissions there reads the record helper
        // that attachFragment creates.
        mViewModel.attachFragment(this);

        // done
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers go in first; the values refreshPermissions sets are delivered once the view
        // lifecycle starts, so the panel matches the current state each time the view is created.
        initObserves();

        mViewModel.refreshPermissions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        mBinding = null;
    }

}
