/*
 * Checks whether the app may post notifications and opens the system page for this app's
 * notification settings, reporting the state again when the user returns. register creates a
 * result launcher on the fragment if one was given, else on the activity. openSettings launches
 * the settings intent through it, and when that activity finishes, onResult re-checks the state
 * and passes it to the listener. register must be called before openSettings, since the launcher
 * starts null.
 */
package com.evronia.trans.grant;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class NotificationHelper {
    private Context context;

    private FragmentActivity activity;
    /**
     * Stays null when built from an activity alone; register uses that to choose where to register
     * the launcher.
     */
    private Fragment fragment = null;

    private ActivityResultLauncher launcher = null;

    public interface Callback {
        public void onChanged(boolean enabled);
    }

    private Callback listener;

    /**
     * The activity constructor runs first, so the context comes from the fragment's activity;
     * requireActivity throws if the fragment is not attached.
     */
    public NotificationHelper(Fragment fragment) {
        this(fragment.requireActivity());
        this.fragment = fragment;
    }

    public NotificationHelper(FragmentActivity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    /**
     * The result code is not used; the state is read again, since the user may have changed it on
     * the settings page.
     */
    private void onResult(ActivityResult result) {
        if (listener != null) {
            // check if notifications are enabled
            if (isEnabled(context)) {
                listener.onChanged(true);
            } else {
                listener.onChanged(false);
            }
        }
    }

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void register() {
        // The null check keeps repeated calls from registering a second launcher on the same
        // helper.
        if (launcher == null) {
            if (fragment != null) {
                launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(Object result) {
                        onResult((ActivityResult) result);
                    }
                });
            } else {
                launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(Object result) {
                        onResult((ActivityResult) result);
                    }
                });
            }
        }

    }

    public void openSettings() {
        String pkg = context.getPackageName();
        int uid = context.getApplicationInfo().uid;

        Intent intent = null;
        // From Android 8.0 (O) on, the public action and package extra are used; earlier releases
        // get the action string with app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
            intent.putExtra("app_uid", uid);

        } else {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", pkg);
            intent.putExtra("app_uid", uid);
        }

        // Throws if register was not called, since launcher is still null.
        launcher.launch(intent);

    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

}
