/*
 * Shows the caption display settings together with a live example of them. Each control is first
 * given its stored value from the shared SettingBean. It then gets a listener that writes changes
 * into that same bean, saves it through SettingManager and restyles the example with
 * updateExample. The example texts come from the fragment-scoped TranslateViewModel, which is
 * asked to reload whenever the activity-scoped MainViewModel reports a new source or target
 * language code. MainViewModel's engine status also shows or hides a hint while the engine is
 * stopped. A banner ad is loaded on each resume unless the billing source reports the user as
 * ad-free.
 */
package com.evronia.trans.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.binding.ColorSettingsBinding;
import app.core.MessageRelay;
import core.SettingManager;

import com.evronia.trans.MainApplication;
import com.evronia.trans.man.SettingBean;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.slider.Slider;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;

public class SettingFragment extends Fragment {
    private static final String TAG = SettingFragment.class.getSimpleName();

    /**
     * View binding, valid only between onCreateView and onDestroyView; it is nulled there so the
     * fragment does not keep the destroyed views alive.
     */
    private ColorSettingsBinding mBinding;
    /**
     * Scoped to the activity, so this is the same instance the other tabs of that activity get,
     * and language codes and engine status set elsewhere reach this screen through it.
     */
    private MainViewModel mMainViewModel;

    /**
     * Scoped to this fragment rather than the activity, so the example texts it holds are not
     * shared with the other tabs.
     */
    private TranslateViewModel mViewModel;

    public SettingFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        mViewModel = new ViewModelProvider(this).get(TranslateViewModel.class);
        mBinding = ColorSettingsBinding.inflate(inflater, container, false);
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
        // Checked on every resume, so a purchase made while this screen was paused hides the
        // banner the next time it returns.
        if (!((MainApplication)requireActivity().getApplication()).getBillingDataSource().isAdFree()) {
            loadBannerAd();
        } else {
            mBinding.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSettingViews();
        initObservers();
        // loadExamples is also called directly here, not only from the language observers, so the
        // example texts are requested as soon as the view exists.
        mViewModel.loadExamples();
    }

    private void initObservers() {
        mMainViewModel.getEngineStatusLiveData().observe(getViewLifecycleOwner(), new Observer<MainViewModel.EVTEngineStatus>() {
            @Override
            public void onChanged(MainViewModel.EVTEngineStatus status) {
                updateStatus(status);
            }
        });
        // Both language observers only trigger a reload; the changed code s is not passed on,
        // since loadExamples takes no arguments.
        mMainViewModel.getFromCodeLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mViewModel.loadExamples();
            }
        });
        mMainViewModel.getToCodeLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mViewModel.loadExamples();
            }
        });
        mViewModel.getSourceExampleLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Each new example replaces the old text instead of being appended.
                mBinding.textSourceExample.setText(s);
            }
        });
        mViewModel.getTargetExampleLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBinding.textTargetExample.setText(s);
            }
        });
    }

    private void initSettingViews() {
        // Every listener below captures this one bean, so all of them edit the object that
        // SettingManager saves. Each setter is followed by save, so a change is persisted at once.
        // Each view receives its stored value before its listener is attached, so restoring values
        // does not trigger a save.
        final SettingBean settings = SettingManager.getInstance().getSetting();
        mBinding.colorSeekSource.setColor(settings.getSourceColor());
        mBinding.colorSeekSource.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int progress, int color) {
                // Only the picked color is stored; the bar position passed as progress is ignored.
                settings.setSourceColor(color);
                SettingManager.getInstance().save();
                updateExample();
            }
        });
        mBinding.sliderSourceSize.setValue(settings.getSourceSize());
        mBinding.sliderSourceSize.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                // The cast drops any fraction, so a slider value of 14.7 is stored as 14; fromUser
                // is ignored, so programmatic changes made after this point would also be saved.
                settings.setSourceSize((int) value);
                SettingManager.getInstance().save();
                updateExample();
            }
        });
        mBinding.switchHideSource.setChecked(settings.isHideSource());
        mBinding.switchHideSource.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                settings.setHideSource(isChecked);
                SettingManager.getInstance().save();
                updateExample();
                // Only the two hide switches send analytics events; color and size changes are
                // saved without one.
                Analytics.logEvent(getContext(), "click_btn_hide_source", null);
            }
        });

        mBinding.colorSeekTarget.setColor(settings.getTargetColor());
        mBinding.colorSeekTarget.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int progress, int color) {
                settings.setTargetColor(color);
                SettingManager.getInstance().save();
                updateExample();
            }
        });
        mBinding.sliderTargetSize.setValue(settings.getTargetSize());
        mBinding.sliderTargetSize.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                settings.setTargetSize((int) value);
                SettingManager.getInstance().save();
                updateExample();
            }
        });
        mBinding.switchHideTarget.setChecked(settings.isHideTarget());
        mBinding.switchHideTarget.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                settings.setHideTarget(isChecked);
                SettingManager.getInstance().save();
                updateExample();
                Analytics.logEvent(getContext(), "click_btn_hide_target", null);
            }
        });

        // The slider value goes straight into the bean unscaled; updateExample turns it into an
        // alpha channel.
        mBinding.sliderBkAlpha.setValue(settings.getBkAlpha());
        mBinding.sliderBkAlpha.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                settings.setBkAlpha((int) value);
                SettingManager.getInstance().save();
                updateExample();
            }
        });
        // The restored values are shown on the example too, without saving.
        updateExample();
    }

    /**
     * Any exception thrown while building or starting the request hides the banner instead of
     * failing the resume.
     */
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

    /**
     * Applies every stored display value at once, whichever control changed, so the example always
     * reflects the whole bean. Sizes are read as scaled pixels (sp), so they follow the user's
     * font scale.
     */
    private void updateExample() {
        SettingBean settings = SettingManager.getInstance().getSetting();
        mBinding.textSourceExample.setTextColor(settings.getSourceColor());
        mBinding.textSourceExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.getSourceSize());
        mBinding.textSourceExample.setVisibility(settings.isHideSource() ? View.GONE : View.VISIBLE);
        mBinding.textTargetExample.setTextColor(settings.getTargetColor());
        mBinding.textTargetExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.getTargetSize());
        mBinding.textTargetExample.setVisibility(settings.isHideTarget() ? View.GONE : View.VISIBLE);
        // Background alpha is stored as a percentage
        int bkAlpha = settings.getBkAlpha() * 255/100;
        // Pure black with only the alpha varying, so this setting controls how dark and opaque the
        // example background is.
        int bkColor = Color.argb(bkAlpha, 0, 0, 0);
        mBinding.layoutExample.setBackgroundColor(bkColor);
        MessageRelay.getInstance().pause();
    }

    /**
     * Both running states hide the hint, as preparing does; any status not named here leaves the
     * hint as it was.
     */
    private void updateStatus(MainViewModel.EVTEngineStatus status) {
        if (status == MainViewModel.EVTEngineStatus.STATUS_STOPPED) {
            mBinding.layoutStoppedHint.setVisibility(View.VISIBLE);
        } else if (status == MainViewModel.EVTEngineStatus.STATUS_PREPARING
                || status == MainViewModel.EVTEngineStatus.STATUS_SPEECH_RUNNING
                || status == MainViewModel.EVTEngineStatus.STATUS_VOICE_RUNNING) {
            mBinding.layoutStoppedHint.setVisibility(View.GONE);
        }
    }
}
