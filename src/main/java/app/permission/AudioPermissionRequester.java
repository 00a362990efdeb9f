/*
 * Requests the record-audio permission through the Activity Result API and reports the outcome to
 * the callback held by the base class. registerLauncher binds a RequestMultiplePermissions
 * launcher to the fragment when one was given, otherwise to the activity. launchRequest then
 * starts the request, and the result map flows through dispatchResult. isGranted reads the current
 * grant state without asking the user.
 */
package app.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

public class AudioPermissionRequester extends PermissionRequester {
    private ActivityResultLauncher launcher = null;
    private final String[] permissions = {Manifest.permission.RECORD_AUDIO};

    public AudioPermissionRequester(Fragment fragment) {
        super(fragment);
    }

    /**
     * Reduces the result map to one flag that is true only when every listed permission maps to
     * Boolean.TRUE, so a missing key counts as denied; the full map is passed on as well. Nothing
     * happens when no callback is set.
     */
    private void dispatchResult(Map<String, Boolean> map) {
        if (this.callback != null) {
            boolean allGranted = true;
            int length = this.permissions.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (!Boolean.TRUE.equals(map.get(this.permissions[i]))) {
                        allGranted = false;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            this.callback.onResult(allGranted, map);
        }
    }

    @Override // app.permission.PermissionRequester
    public boolean isGranted() {
        for (String permission : this.permissions) {
            // Any value other than PERMISSION_GRANTED makes the whole check false.
            if (ContextCompat.checkSelfPermission(this.context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override // app.permission.PermissionRequester
    public void registerLauncher() {
        // Repeated calls keep the first launcher. As the Activity Result API requires,
        // registration has to happen before the fragment or activity is started.
        if (this.launcher == null) {
            Fragment fragment = this.fragment;
            // fragment is null when this was built from an activity, so the activity registers
            // instead.
            if (fragment != null) {
                this.launcher = fragment.registerForActivityResult(new RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override // androidx.activity.result.ActivityResultCallback
                    public void onActivityResult(Map<String, Boolean> map) {
                        handleResult(map);
                    }

                    public void handleResult(Map<String, Boolean> map) {
                        AudioPermissionRequester.this.dispatchResult(map);
                    }
                });
            } else {
                this.launcher = this.activity.registerForActivityResult(new RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override // androidx.activity.result.ActivityResultCallback
                    public void onActivityResult(Map<String, Boolean> map) {
                        handleResult(map);
                    }

                    public void handleResult(Map<String, Boolean> map) {
                        AudioPermissionRequester.this.dispatchResult(map);
                    }
                });
            }
        }
    }

    @Override // app.permission.PermissionRequester
    public void launchRequest() {
        // registerLauncher must have run first; the launcher is null until then.
        this.launcher.launch(this.permissions);
    }
}
