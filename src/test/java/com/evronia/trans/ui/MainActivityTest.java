/*
 * Drives MainActivity under Robolectric and checks which bottom-navigation fragment is visible
 * after each step. The launcher test resolves the package's launch intent to SplashActivity. It
 * lets two seconds of main-looper time pass, then builds MainActivity from the intent the splash
 * started, switches tabs and presses back. The recreation test opens a language picker and an exit
 * dialog, recreates the activity, and expects the tabs and dialogs to come back without
 * duplicates. The last test delivers an "action" extra of "settings" to the running activity.
 * Every step idles the main looper before asserting, so posted fragment transactions have been
 * committed.
 */
package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evronia.trans.R;
import com.evronia.trans.uitwo.ExitBottomDialog;
import com.evronia.trans.uitwo.PickLangDialogFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The launcher start, the four tabs, back, a recreation and the "settings" intent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Checks all four tab tags. The expected tag must exist and be visible. Every other tag must
     * be absent or hidden, so a tab that was never added still counts as hidden.
     */
    private static void assertShown(MainActivity activity, String shownTag) {
        for (String tag : new String[] {"tag_voice", "tag_speech", "tag_setting", "tag_more"}) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (tag.equals(shownTag)) {
                assertTrue(tag + " shown", fragment != null && fragment.isVisible());
            } else {
                assertTrue(tag + " hidden", fragment == null || fragment.isHidden());
            }
        }
    }

    @Test
    public void launcherStartsMainActivityWhoseTabsSwitchAndBackReturnsToVoice() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Moves the main looper's clock forward two seconds so the splash's delayed start runs;
        // without it getNextStartedActivity would return null.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // Commits the initial transaction so tag_voice exists before the first check.
        shadowOf(getMainLooper()).idle();
        assertShown(main, "tag_voice");

        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        int[] items = {R.id.nav_speech, R.id.nav_setting, R.id.nav_more};
        String[] tags = {"tag_speech", "tag_setting", "tag_more"};
        // Selects Speech, then Setting, then More in order; each selection must leave only the new
        // tab visible, with the previous one hidden.
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            shadowOf(getMainLooper()).idle();
            assertShown(main, tags[i]);
        }

        // From the More tab, back goes to Voice rather than finishing, and the navigation's
        // selected item follows.
        main.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertShown(main, "tag_voice");
        assertEquals(R.id.nav_voice, nav.getSelectedItemId());

        // On the Voice tab the first back only warns, the second within 2 s exits.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The second back comes straight after the first, well inside the two-second window, so
        // the activity finishes.
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreationKeepsOneOfEachTabAndRestoresTheOpenDialogs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_speech);
        shadowOf(getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("tag_speech").requireView()
                .findViewById(R.id.btn_from_lang).performClick();
        // Shown in the activity's own manager under "exit", while the language picker opened by
        // btn_from_lang lives in the speech fragment's child manager; the checks after recreation
        // look in those two different managers.
        new ExitBottomDialog(null).show(main.getSupportFragmentManager(), "exit");
        shadowOf(getMainLooper()).idle();

        // recreate() tears down and rebuilds the activity, so fragments come back from saved state
        // rather than being newly added.
        main = controller.recreate().get();
        shadowOf(getMainLooper()).idle();
        assertShown(main, "tag_voice");
        // Only Voice and Speech were ever opened, so exactly 2 fragments in fragment_container
        // means recreation restored them without adding a second copy of any tab; the dialog
        // fragments are not counted by this filter.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container).count());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("exit") instanceof ExitBottomDialog);
        Fragment speech = main.getSupportFragmentManager().findFragmentByTag("tag_speech");
        assertTrue(speech.getChildFragmentManager().findFragmentByTag("pick_dialog") instanceof PickLangDialogFragment);
    }

    @Test
    public void settingsIntentSelectsTheSettingTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // newIntent hands the intent to the already running activity instead of launching a new
        // one.
        controller.newIntent(new Intent().putExtra("action", "settings"));
        shadowOf(getMainLooper()).idle();
        assertShown(controller.get(), "tag_setting");
    }
}
