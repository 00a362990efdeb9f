/*
 * Opens the More tab in a Robolectric MainActivity and checks what each entry does. It does this
 * by reading the next activity the application's shadow records after each click. The tests cover
 * the plain entries, the in-app share sheet that appears when a share app is installed, the rate
 * entry with and without an activity that handles the store link, and the notification prompt
 * shown when notifications are off. The shared helpers clear earlier started intents, so each
 * check sees only the intent its click caused.
 */
package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evronia.trans.R;
import com.evronia.trans.uitwo.WebActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The More tab's entries, the share sheet, the failing store start and the notification prompt. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /**
     * Robolectric gives each test a fresh application, so package and shadow settings made in one
     * test do not reach another.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity openMoreTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_more);
        shadowOf(getMainLooper()).idle();
        // Drops the intents started while the activity and tab were opening, so the first click's
        // result is not mixed up with them.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /**
     * Returns the intent the click started, or null when the click started nothing, for example
     * when it only showed a dialog or a toast.
     */
    private Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachEntryStartsItsIntent() {
        MainActivity main = openMoreTab();
        String pkg = app.getPackageName();

        // With no share app installed, share falls back to the system chooser wrapping
        // ACTION_SEND, unlike the next test, where an installed app gets an in-app sheet.
        Intent chooser = click(main, R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the share_text string with the package name appended directly, with
        // no separator.
        assertEquals(main.getString(R.string.share_text) + pkg, send.getStringExtra(Intent.EXTRA_TEXT));

        Intent mail = click(main, R.id.btn_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        Intent store = click(main, R.id.btn_rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + pkg, store.getDataString());

        // History opens HistoryActivity, while both upgrade_item and btn_premium lead to the same
        // BuyActivity.
        assertEquals(HistoryActivity.class.getName(), click(main, R.id.history_item).getComponent().getClassName());
        assertEquals(BuyActivity.class.getName(), click(main, R.id.upgrade_item).getComponent().getClassName());
        assertEquals(BuyActivity.class.getName(), click(main, R.id.btn_premium).getComponent().getClassName());

        Intent privacy = click(main, R.id.privacy_item);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // Builds WebActivity from the captured intent to check that it titles the toolbar, shows a
        // back icon and loads the bundled privacy page from assets.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        Toolbar toolbar = web.findViewById(R.id.toolbar);
        assertEquals(web.getString(R.string.privacy_policy), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shareOffersAnInstalledShareAppAndSendsToIt() {
        // Registering this package makes the share click show an in-app sheet listing it, instead
        // of starting the chooser.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        MainActivity main = openMoreTab();

        // null here means the click started no activity; it only showed the sheet in the
        // fragment's child manager.
        assertNull(click(main, R.id.btn_share));
        Fragment more = main.getSupportFragmentManager().findFragmentByTag("tag_more");
        DialogFragment sheet = (DialogFragment) more.getChildFragmentManager().findFragmentByTag("share_dialog");
        ViewGroup apps = sheet.requireView().findViewById(R.id.share_app_list);
        // Exactly one row, the one installed package.
        assertEquals(1, apps.getChildCount());
        apps.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();

        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        // Picking an entry sends an ACTION_SEND aimed at that package and dismisses the sheet, so
        // its tag is gone once the looper has idled.
        assertNull(more.getChildFragmentManager().findFragmentByTag("share_dialog"));
    }

    @Test
    public void rateWithoutAStoreShowsTheToastAndWithOneOpensIt() {
        MainActivity main = openMoreTab();
        // As on a device: a start that no app takes throws ActivityNotFoundException.
        shadowOf(app).checkActivities(true);
        // No activity handles the market link, so the start throws, no intent is recorded and the
        // rate_failed toast is shown.
        assertNull(click(main, R.id.btn_rate));
        assertEquals(main.getString(R.string.rate_failed), ShadowToast.getTextOfLatestToast());

        // Cleared so that the null check at the end proves the second click showed no toast.
        ShadowToast.reset();
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        // With checkActivities on, a start only succeeds for an intent that resolves; adding a
        // ResolveInfo for this exact view intent lets the store link open.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(storeIntent, store);
        assertEquals(storeIntent.getDataString(), click(main, R.id.btn_rate).getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationPromptAllowOpensTheNotificationSettings() {
        // With notifications turned off, opening the More tab shows an AlertDialog asking to allow
        // them.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        openMoreTab();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The positive button opens the app's notification settings, naming this package in
        // EXTRA_APP_PACKAGE.
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
