/*
 * Base for one kind of permission request: holds the fragment or activity to register with, the
 * application context used for grant checks, and the callback that subclasses report results to.
 */
package app.permission;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;

public abstract class PermissionRequester {
    PermissionCallback callback;
    Context context;
    Fragment fragment;
    androidx.fragment.app.FragmentActivity activity;

    public interface PermissionCallback {
        void onResult(boolean granted, Map<String, Boolean> map);
    }

    public abstract boolean isGranted();

    public abstract void launchRequest();

    public abstract void registerLauncher();

    public PermissionRequester(Fragment fragment) {
        // The delegated constructor sets activity and context first; fragment is stored
        // afterwards, and stays null when the activity constructor is used.
        this(fragment.requireActivity());
        this.fragment = fragment;
    }

    public PermissionRequester(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public void setCallback(PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
    }
}
