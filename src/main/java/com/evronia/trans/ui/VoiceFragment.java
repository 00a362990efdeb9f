/*
 * Drives the voice-translation screen. Language buttons and run-button state follow MainViewModel
 * as on the speech tab, using text and tint instead of icons. Starting first needs permission,
 * both models and an OK result from a ScreenCaptureLauncher request, and that result is passed on
 * to MainViewModel.startEngine. Below Android 10 (Q) a notice is shown and every status update
 * disables the run button. A banner ad loads on resume unless the user is ad-free.
 */
package com.evronia.trans.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.binding.ButtonPanelBinding;
import app.core.ScreenCaptureLauncher;
import resources.Colors;
import resources.Strings;
import resources.ViewIds;

import com.evronia.trans.MainApplication;
import com.evronia.trans.grant.PermissionChecker;
import com.evronia.trans.pages.LangModelEntry;
import com.evronia.trans.uitwo.PickLangDialogFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;

public class VoiceFragment extends Fragment {
    private static final String TAG = VoiceFragment.class.getSimpleName();

    private ButtonPanelBinding mBinding;

    private MainViewModel mMainViewModel;
    private HomeViewModel mViewModel;

    public VoiceFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        mViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        mBinding = ButtonPanelBinding.inflate(inflater, container, false);
        return mBinding.getRootView();
    }

    @Override
    public void onDestroyView() {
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
        if (!((MainApplication)requireActivity().getApplication()).getBillingDataSource().isAdFree()) {
            loadBannerAd();
        } else {
            mBinding.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notice is set once when the view is created; updateStatus separately disables the
        // run button on the same older systems.
        checkOsVersion();

        // Attached before the click listeners are set, so the launcher already has this fragment
        // by the time the run button can first be tapped.
        ScreenCaptureLauncher.getInstance().attach(this);
        initClickListener();
        initObservers();
    }

    private void checkOsVersion() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            mBinding.layoutOsNotice.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutOsNotice.setVisibility(View.GONE);
        }
    }

    private void initObservers() {
        // updateLang rereads both display names, so a change to either code, or the models
        // finishing loading, relabels both buttons.
        mMainViewModel.getModelsLoadedLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loaded) {
                updateLang();
            }
        });
        mMainViewModel.getFromCodeLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateLang();
            }
        });
        mMainViewModel.getToCodeLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateLang();
            }
        });
        mMainViewModel.getEngineStatusLiveData().observe(getViewLifecycleOwner(), new Observer<MainViewModel.EVTEngineStatus>() {
            @Override
            public void onChanged(MainViewModel.EVTEngineStatus status) {
                updateStatus(status);
            }
        });
    }

    private void initClickListener() {
        mBinding.btnFromLang.setOnClickListener(this::clickButton);
        mBinding.btnToLang.setOnClickListener(this::clickButton);
        mBinding.btnRun.setOnClickListener(this::clickButton);
    }

    private void loadBannerAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            mBinding.adView.loadAd(adRequest);
            mBinding.adView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            mBinding.adView.setVisibility(View.GONE);
        }
    }

    private void updateLang() {
        String from = mMainViewModel.getFromName();
        mBinding.btnFromLang.setText(from);
        String to = mMainViewModel.getToName();
        mBinding.btnToLang.setText(to);
    }

    private void updateStatus(MainViewModel.EVTEngineStatus status) {
        // Checked before the status, so on older systems the early return also leaves both
        // language buttons enabled and the run button's text and tint untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            mBinding.btnRun.setEnabled(false);
            return;
        }
        if (status == MainViewModel.EVTEngineStatus.STATUS_STOPPED) {
            mBinding.btnRun.setEnabled(true);
            // Tint and text switch between the start and stop looks; PREPARING and SPEECH_RUNNING
            // only disable the buttons and keep whatever look was set last.
            mBinding.btnRun.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), Colors.voice_start_tint));
            mBinding.btnRun.setText(Strings.voice_start);
            mBinding.btnFromLang.setEnabled(true);
            mBinding.btnToLang.setEnabled(true);
        } else if (status == MainViewModel.EVTEngineStatus.STATUS_PREPARING
                || status == MainViewModel.EVTEngineStatus.STATUS_SPEECH_RUNNING) {
            mBinding.btnRun.setEnabled(false);
            mBinding.btnFromLang.setEnabled(false);
            mBinding.btnToLang.setEnabled(false);
        } else if (status == MainViewModel.EVTEngineStatus.STATUS_VOICE_RUNNING) {
            mBinding.btnRun.setEnabled(true);
            mBinding.btnRun.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), Colors.voice_stop_tint));
            mBinding.btnRun.setText(Strings.voice_stop);
            mBinding.btnFromLang.setEnabled(false);
            mBinding.btnToLang.setEnabled(false);

            // Runs on every VOICE_RUNNING update delivered, including the redelivery to a new
            // observer when the view is recreated during a session.
            showSnackbarGuide();
        }
    }

    /**
     * Shared by all three buttons; 1 asks the dialog for the source language and 0 for the target.
     */
    public void clickButton(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_from_lang) {
            clickSelectLanguage(1);
            Analytics.logEvent(getContext(), "click_btn_language", null);
            Analytics.logScreen(this.getContext(), null, "click_btn_language_voice_from");
        } else if (id == ViewIds.btn_to_lang) {
            clickSelectLanguage(0);
            Analytics.logEvent(getContext(), "click_btn_language", null);
            Analytics.logScreen(this.getContext(), null, "click_btn_language_voice_to");
        } else if (id == ViewIds.btn_run) {
            clickRun();
        }
    }

    /**
     * Runs the same checks in the same order as the speech tab, a missing permission again only
     * calling requestGrant. It then adds an asynchronous step: the engine starts only inside the
     * capture callback and only on RESULT_OK, so a cancelled request starts and logs nothing. A
     * speech session falls through both branches and is left running.
     */
    private void clickRun() {
        MainViewModel.EVTEngineStatus status = mMainViewModel.getEngineStatus();
        if (status == MainViewModel.EVTEngineStatus.STATUS_STOPPED) {
            if (!PermissionChecker.isGranted(getContext())) {
                mMainViewModel.requestGrant();
                return;
            }
            if (!mMainViewModel.hasBothModels()) {
                Toast.makeText(getContext(), Strings.voice_models_not_ready, Toast.LENGTH_SHORT).show();
                return;
            }
            ScreenCaptureLauncher.getInstance().requestCapture(new ScreenCaptureLauncher.CaptureResultListener() {
                @Override
                public void onResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Analytics.logEvent(getContext(), "click_btn_voice", null);
                        // true selects this tab's mode; the result code and data intent are
                        // forwarded as received, and the code is always RESULT_OK at this point.
                        mMainViewModel.startEngine(true, result.getResultCode(), result.getData());
                    }
                }
            });
        } else if (status == MainViewModel.EVTEngineStatus.STATUS_VOICE_RUNNING) {
            mMainViewModel.stopEngine();
        }
    }

    /**
     * type goes to the dialog and comes back in the callback, 1 meaning source and any other value
     * target. setCancelable(false) stops back presses and outside taps from dismissing it.
     */
    private void clickSelectLanguage(int type) {
        PickLangDialogFragment dialog = new PickLangDialogFragment(type);
        dialog.setCancelable(false);
        dialog.setListener(new PickLangDialogFragment.LanguagePickListener() {
            @Override
            public void onLanguagePicked(int type, LangModelEntry entry) {
                if (type == 1) {
                    mMainViewModel.setFromLanguage(entry.getCode());
                } else {
                    mMainViewModel.setToLanguage(entry.getCode());
                }
            }
        });
        dialog.show(this.getChildFragmentManager(), "pick_dialog");
    }

    private void showSnackbarGuide() {
        // Anchored to the run button; the action's handler is empty, so tapping it just dismisses
        // the snackbar.
        Snackbar.make(mBinding.btnRun, Strings.voice_guide, Snackbar.LENGTH_LONG)
                .setAction(Strings.voice_guide_action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }
}
