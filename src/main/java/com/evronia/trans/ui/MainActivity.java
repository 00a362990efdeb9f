/*
 * Hosts four bottom-navigation tabs as fragments. Each tab is added once and afterwards only shown
 * or hidden, so every tab keeps its state while another is visible. currentFragment tracks the
 * visible tab and is what switchFragment compares against. onCreate connects the navigation,
 * recovers or creates the tabs and shows the voice tab. It then gets MainViewModel and observes
 * its grant signal, which opens a dialog that cannot be cancelled. Back first returns to the voice
 * tab, and there it needs two presses within two seconds to exit. Intents that arrive later can
 * stop the engine or jump to settings.
 */
package com.evronia.trans.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.binding.MainActivityBinding;

import com.evronia.trans.grant.GrantDialogFragment;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationBarView;

import common.Menus;
import common.Strings;
import common.ViewIds;

import upgrade.PremiumLauncher;

public class MainActivity extends AppCompatActivity {

    private MainActivityBinding binding;
    private MainViewModel viewModel;
    private NativeAd nativeAd;

    private Fragment voiceFragment;
    private Fragment speechFragment;
    private Fragment settingFragment;
    private Fragment moreFragment;

    private Fragment currentFragment = null;
    /**
     * Time of the last back press on the voice tab that did not exit. It starts at 0, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;

    private void showUpgradeBanner() {
        new PremiumLauncher(this).launch(false);
    }

    /**
     * After a recreation the fragment manager has restored the tabs it held: they are reused by
     * tag, and the one left visible becomes the current tab.
     */
    private void createFragments() {
        FragmentManager fm = getSupportFragmentManager();
        voiceFragment = fm.findFragmentByTag("tag_voice");
        speechFragment = fm.findFragmentByTag("tag_speech");
        settingFragment = fm.findFragmentByTag("tag_setting");
        moreFragment = fm.findFragmentByTag("tag_more");
        if (voiceFragment == null) voiceFragment = new VoiceFragment();
        if (speechFragment == null) speechFragment = new SpeechFragment();
        if (settingFragment == null) settingFragment = new SettingFragment();
        if (moreFragment == null) moreFragment = new MoreFragment();
        // If more than one restored tab is visible, the last one in this order becomes current.
        for (Fragment tab : new Fragment[] {voiceFragment, speechFragment, settingFragment, moreFragment}) {
            if (tab.isAdded() && !tab.isHidden()) {
                currentFragment = tab;
            }
        }
    }

    private void setupNavigation() {
        // Each menu id maps to its fragment, tag and menu index. The tags must match the ones
        // createFragments looks up, or restored tabs would be added a second time.
        binding.bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int id = item.getItemId();
                if (id == ViewIds.navVoice) {
                    switchFragment(voiceFragment, "tag_voice", 0);
                }
                else if (id == ViewIds.navSpeech) {
                    switchFragment(speechFragment, "tag_speech", 1);
                }
                else if (id == ViewIds.navSetting) {
                    switchFragment(settingFragment, "tag_setting", 2);
                }
                else if (id == ViewIds.navMore) {
                    switchFragment(moreFragment, "tag_more", 3);
                }
                return true;
            }
        });
    }

    private void observeGrant() {
        viewModel.getGrantLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean requested) {
                // Fires on every emission, whatever the value. The ViewModel outlives the
                // activity, so a recreated activity gets the last value and shows the dialog
                // again, unless the fragment manager has restored it.
                showGrantDialog();
            }
        });
    }

    private void showGrantDialog() {
        // One restored after a recreation is already shown.
        if (getSupportFragmentManager().findFragmentByTag("grant_dialog") != null) {
            return;
        }
        DialogFragment dialog = new GrantDialogFragment();
        // Not cancelable, so back or a tap outside cannot dismiss it.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(),"grant_dialog");
    }

    /**
     * Returns early when the target is already current, which also stops a restored visible tab
     * from being added again. Otherwise it hides the old tab and shows or adds the new one in one
     * transaction. It checks the nav item as well, so switches made from code in onCreate and on
     * back keep the bar in step.
     */
    public void switchFragment(Fragment target_fragment, String tag, int nav_index) {
        if (currentFragment == target_fragment) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        if (target_fragment.isAdded()) {
            ft.show(target_fragment);
        }
        else {
            ft.add(ViewIds.fragmentContainer, target_fragment, tag);
        }

        ft.commit();
        binding.bottomNavigation.getMenu().getItem(nav_index).setChecked(true);
        currentFragment = target_fragment;
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, under 2000, so the activity
        // finishes. A press 2500 ms after the last one only shows the toast again and restarts the
        // window.
        if (currentFragment == voiceFragment) {
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime < 2000) {
                super.onBackPressed();
            } else {
                lastBackPressTime = now;
                Toast.makeText(this, Strings.pressBackAgain, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            switchFragment(voiceFragment, "tag_voice", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupNavigation();
        // Must run before switchFragment. On a recreation it sets currentFragment to the restored
        // visible tab, so switching to voice either returns early or hides that tab.
        createFragments();
        switchFragment(voiceFragment, "tag_voice", 0);

        // onNewIntent and observeGrant both depend on this being set.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        observeGrant();
        showUpgradeBanner();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(Menus.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An action extra of close stops the engine. settings selects that tab, which runs the
        // navigation listener. A missing or other value does nothing.
        String action = intent.getStringExtra("action");
        if ("close".equals(action)) {
            viewModel.stopEngine();
        }
        else if ("settings".equals(action)) {
            binding.bottomNavigation.setSelectedItemId(ViewIds.navSetting);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The speech id is consumed with no action, and any other item goes to the default
        // handling.
        if (id == ViewIds.navSpeech) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
