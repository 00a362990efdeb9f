/*
 * Drives the speech-translation screen, which has two language buttons, a run button and two text
 * views that collect source and translated text. All engine state lives in the activity-scoped
 * MainViewModel. This fragment observes its language codes, model-loaded flag, engine status and
 * text streams. It writes back only through setFromLanguage, setToLanguage, startEngine,
 * stopEngine and requestGrant. Button enablement and the run icon follow the engine status. As on
 * the other tabs, a banner ad is shown on resume unless the user is ad-free.
 */
package com.evronia.trans.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.binding.InputFormBinding;
import resources.Icons;
import resources.Strings;
import resources.ViewIds;

import com.evronia.trans.MainApplication;
import com.evronia.trans.grant.PermissionChecker;
import com.evronia.trans.pages.LangModelEntry;
import com.evronia.trans.uitwo.PickLangDialogFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;

public class SpeechFragment extends Fragment {
    private static final String TAG = SpeechFragment.class.getSimpleName();

    private InputFormBinding mBinding;

    private MainViewModel mMainViewModel;
    private PlainViewModel mViewModel;

    public SpeechFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Shared with the other tabs through the activity scope, so a language picked or an engine
        // started elsewhere is reflected here.
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        mViewModel = new ViewModelProvider(this).get(PlainViewModel.class);
        mBinding = InputFormBinding.inflate(inflater, container, false);
        LinearLayout rootView = mBinding.getRootView();
        // Click listeners are attached here because the binding already exists. Observers wait for
        // onViewCreated, since getViewLifecycleOwner is not available until onCreateView has
        // returned the view.
        initClickListener();
        return rootView;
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
        initObservers();
    }

    private void initObservers() {
        // Three triggers share updateLang, which rereads both names. A change to either code, or
        // the models finishing loading, therefore refreshes both button labels.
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
        mMainViewModel.getSourceTextLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Each message is appended followed by a blank line, so the views keep the whole
                // session's history rather than only the latest result; nothing in this fragment
                // clears them.
                mBinding.textSource.append(msg);
                mBinding.textSource.append("\n\n");
            }
        });
        mMainViewModel.getTargetTextLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                mBinding.textTarget.append(msg);
                mBinding.textTarget.append("\n\n");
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
        // Labels use display names read from MainViewModel, not the raw codes the observers
        // received.
        String from = mMainViewModel.getFromName();
        mBinding.btnFromLang.setText(from);
        String to = mMainViewModel.getToName();
        mBinding.btnToLang.setText(to);
    }

    private void updateStatus(MainViewModel.EVTEngineStatus status) {
        // STATUS_SPEECH_RUNNING keeps the run button enabled with the busy look, so a running speech
        // session can be stopped from it, and shows the guide as the voice tab does.
        if (status == MainViewModel.EVTEngineStatus.STATUS_STOPPED) {
            mBinding.btnRun.setEnabled(true);
            mBinding.btnRun.setImageResource(Icons.ic_speech_start);
            // Languages can change only in STOPPED; every other handled status disables both
            // language buttons.
            mBinding.btnFromLang.setEnabled(true);
            mBinding.btnToLang.setEnabled(true);
        } else if (status == MainViewModel.EVTEngineStatus.STATUS_PREPARING
                || status == MainViewModel.EVTEngineStatus.STATUS_VOICE_RUNNING) {
            // While preparing, or while the voice tab's session runs, this tab's run button is
            // locked, so the two modes cannot be started together from here.
            mBinding.btnRun.setEnabled(false);
            mBinding.btnRun.setImageResource(Icons.ic_speech_busy);
            mBinding.btnFromLang.setEnabled(false);
            mBinding.btnToLang.setEnabled(false);
        } else if (status == MainViewModel.EVTEngineStatus.STATUS_SPEECH_RUNNING) {
            mBinding.btnRun.setEnabled(true);
            mBinding.btnRun.setImageResource(Icons.ic_speech_busy);
            mBinding.btnFromLang.setEnabled(false);
            mBinding.btnToLang.setEnabled(false);
            // Runs on every SPEECH_RUNNING update delivered, including the redelivery LiveData
            // makes to a new observer when the view is recreated during a session.
            showSnackbarGuide();
        }
    }

    /**
     * Public so it can serve as a method reference for all three buttons. It dispatches on the
     * view id, and the int given to clickSelectLanguage is 1 for the source language and 0 for the
     * target.
     */
    public void clickButton(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_from_lang) {
            clickSelectLanguage(1);
            Analytics.logEvent(getContext(), "click_btn_language", null);
            Analytics.logScreen(this.getContext(), null, "click_btn_language_speech_from");
        } else if (id == ViewIds.btn_to_lang) {
            clickSelectLanguage(0);
            Analytics.logEvent(getContext(), "click_btn_language", null);
            Analytics.logScreen(this.getContext(), null, "click_btn_language_speech_to");
        } else if (id == ViewIds.btn_run) {
            clickRun();
        }
    }

    /**
     * Acts on the status read at click time. From STOPPED it checks permission, then models, then
     * starts; a missing permission only calls requestGrant and returns, so the user must tap again
     * after granting. Statuses other than STOPPED and SPEECH_RUNNING do nothing, matching the
     * button being disabled for them.
     */
    private void clickRun() {
        MainViewModel.EVTEngineStatus status = mMainViewModel.getEngineStatus();
        if (status == MainViewModel.EVTEngineStatus.STATUS_STOPPED) {
            if (!PermissionChecker.isGranted(getContext())) {
                mMainViewModel.requestGrant();
                return;
            }
            if (!mMainViewModel.hasBothModels()) {
                Toast.makeText(getContext(), Strings.speech_models_not_ready, Toast.LENGTH_SHORT).show();
                return;
            }
            Analytics.logEvent(getContext(), "click_btn_speech", null);
            // false selects this tab's mode; the voice tab passes true with a capture result code
            // and intent in the last two slots, and this tab passes 0 and null there.
            mMainViewModel.startEngine(false, 0, null);
        } else if (status == MainViewModel.EVTEngineStatus.STATUS_SPEECH_RUNNING) {
            mMainViewModel.stopEngine();
        }
    }

    /**
     * type is handed to the dialog and comes back in the callback, where 1 means source and any
     * other value means target. setCancelable(false) stops back presses and outside taps from
     * dismissing the dialog.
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
        Snackbar.make(mBinding.btnRun, Strings.speech_guide, Snackbar.LENGTH_LONG)
                .setAction(Strings.speech_guide_action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }
}
