/*
 * Checks whether the app may draw over other apps and opens the system overlay-permission page for
 * it, reporting the state when the user comes back. canDrawOverlays relies on
 * Settings.canDrawOverlays from API 27; below that, a false answer is double-checked by briefly
 * adding and removing an invisible zero-size window. register sets up a launcher on the fragment
 * or activity, and its result makes onResult re-check and call the listener. openSettings first
 * checks that a settings activity exists and otherwise shows a dialog.
 */
package com.evronia.trans.grant;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

import resources.Strings;

public class OverlayHelper {
    private Context context;

    private FragmentActivity activity;
    /**
     * Null when built from an activity; register then registers the launcher on the activity.
     */
    private Fragment fragment;

    private ActivityResultLauncher launcher = null;

    public interface Callback {
        public void onChanged(boolean granted);
    }

    private Callback listener;

    public OverlayHelper(Fragment fragment) {
        this(fragment.requireActivity());
        this.fragment = fragment;
    }

    /**
     * context is the application context, used for checks and the package name; activity is kept
     * for the dialog, which needs an activity window.
     */
    public OverlayHelper(FragmentActivity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    /**
     * Returns true when the permission is reported, or on older releases when a real overlay
     * window can be added.
     */
    public static boolean canDrawOverlays(Context context) {

        int version = Build.VERSION.SDK_INT;

        // 27 or above
        if (version >= Build.VERSION_CODES.O_MR1) {
            return Settings.canDrawOverlays(context);
        } else {
            // check api result
            if (Settings.canDrawOverlays(context)) return true;

            // try add a test view
            try {
                // A false answer from the check above is not final here; whether this window add
                // succeeds decides.
                WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (mgr == null) return false; //getSystemService might return null

                View viewToAdd = new View(context);

                // API 26 (O) and later require TYPE_APPLICATION_OVERLAY for app overlays; e.g. API
                // 26 picks it, while API 25 stays on TYPE_SYSTEM_ALERT.
                int windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                if (version >= Build.VERSION_CODES.O) {
                    windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                }
                
                // Zero width and height with not-focusable and not-touchable flags keep the test
                // window invisible and out of the way of input.
                WindowManager.LayoutParams winParams = new WindowManager.LayoutParams(0, 0
                        , windowType
                        , WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        , PixelFormat.TRANSPARENT);

                viewToAdd.setLayoutParams(winParams);
                // addView throws when overlays are not allowed; the view is removed right away,
                // and reaching the return means the add worked.
                mgr.addView(viewToAdd, winParams);
                mgr.removeView(viewToAdd);
                return true;
            } catch (Exception e) {
                // Any exception, including a refused window, counts as not granted.
                e.printStackTrace();
                return false;
            }
        }

    }

    /**
     * The result code is ignored; the permission state is read again instead.
     */
    private void onResult(ActivityResult result) {
        if (listener!=null) {
            // check if can draw overlays
            if (isGranted(context)) {
               listener.onChanged(true);
            } else {
                listener.onChanged(false);
            }
        }
    }

    /**
     * Entry point used by the view model and PermissionChecker; it forwards to canDrawOverlays.
     */
    public static boolean isGranted(Context context) {
        return canDrawOverlays(context);
    }

    private boolean hasOverlaySettingsActivity(Context ctx) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        PackageManager packageManager = ctx.getPackageManager();

        // An empty list means no activity on the device handles the intent, so openSettings shows
        // the dialog instead of launching.
        List<ResolveInfo> listInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return listInfo.size() > 0;
    }

    public void register() {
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
        // check if can open settings
        if (!hasOverlaySettingsActivity(context)) {
            // Built on the activity rather than the application context because a dialog needs an
            // activity window; the button only closes it.
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(Strings.overlayDialogTitle)
                    .setMessage(Strings.overlayDialogMessage)
                    .setPositiveButton(Strings.overlayDialogButton, null)
            .show();
            // Returns without launching, so no result arrives and the listener is not called.
            return;
        }

        // The package: URI opens the page for this app directly.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));

        // Throws if register was not called, since launcher is still null.
        launcher.launch(intent);

    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

}
