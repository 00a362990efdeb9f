/*
 * Drives MainActivity's run button with no permissions granted and walks the grant dialog it opens
 * through each step. The record button requests RECORD_AUDIO through the activity, and its row
 * switches to the granted mark only after a granted answer. The overlay button either shows a
 * notice or starts the system overlay settings screen, depending on whether that screen resolves.
 * Each step idles the main looper so posted work and row refreshes land before the asserts, and
 * the dialog is found by its fragment tag.
 */
package com.evronia.trans.grant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evronia.trans.R;
import com.evronia.trans.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** The grant dialog a run click opens: record request, overlay settings, rows refreshed, close. */
@RunWith(RobolectricTestRunner.class)
public class GrantDialogFragmentTest {

    @Test
    public void runWithoutPermissionsOpensTheDialogWhoseButtonsGrant() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Empties the queue of started activities so later lookups see only what the dialog
        // starts, not what MainActivity launched during setup.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.btn_run).performClick();
        shadowOf(getMainLooper()).idle();
        // The run click shows the dialog under the tag "grant_dialog"; the same tag is looked up
        // at the end to prove that the close button removes it.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("grant_dialog");
        View panel = dialog.requireView();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.btn_grant_record).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.img_record_granted).getVisibility());

        // The record button asks Android for RECORD_AUDIO; a request cut short answers nothing.
        panel.findViewById(R.id.btn_grant_record).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Empty permission and result arrays are what a cancelled request delivers, so the record
        // row must keep its button.
        main.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        // While the Activity's in-progress flag stays set, Android treats a new requestPermissions
        // call as overlapping and does not issue it, so the second click below would record no
        // fresh request.
        ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false); // as Android does on an answer
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.btn_grant_record).getVisibility());

        // Asked again, the user grants it.
        panel.findViewById(R.id.btn_grant_record).performClick();
        shadowOf(getMainLooper()).idle();
        request = shadowOf(main).getLastRequestedPermission();
        // Granting on the shadow application as well as answering with PERMISSION_GRANTED keeps
        // the permission check and the delivered result in agreement when the dialog refreshes its
        // rows.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.img_record_granted).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.btn_grant_record).getVisibility());

        // Without an overlay settings screen a notice shows instead.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.btn_grant_overlay).getVisibility());
        panel.findViewById(R.id.btn_grant_overlay).performClick();
        shadowOf(getMainLooper()).idle();
        // Robolectric resolves no activity for the overlay settings intent yet, so nothing is
        // started and the notice dialog appears instead; dismissing it clears the way for the
        // second attempt.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        // Registering a resolvable activity for ACTION_MANAGE_OVERLAY_PERMISSION makes the same
        // click take the other branch and start the settings screen.
        ResolveInfo screen = new ResolveInfo();
        screen.activityInfo = new ActivityInfo();
        screen.activityInfo.packageName = "com.android.settings";
        screen.activityInfo.name = "com.android.settings.OverlaySettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), screen);
        panel.findViewById(R.id.btn_grant_overlay).performClick();
        shadowOf(getMainLooper()).idle();
        Intent overlay = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The intent targets this app's own entry through a package: URI, that is "package:"
        // followed by the application id.
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());

        // The user allows it there and comes back.
        ShadowSettings.setCanDrawOverlays(true);
        // The settings screen comes back with RESULT_CANCELED even though overlays are now
        // allowed, so the row turns granted from the can-draw-overlays state, not from the result
        // code.
        shadowOf(main).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.img_overlay_granted).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.btn_grant_overlay).getVisibility());

        // Closing dismisses the dialog fragment, so its tag no longer resolves.
        panel.findViewById(R.id.btn_close).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("grant_dialog"));
    }
}
