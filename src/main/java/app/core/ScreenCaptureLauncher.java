/*
 * Asks the user for screen-capture permission through MediaProjectionManager's consent intent and
 * hands the ActivityResult to a listener, through one shared instance. attach registers the result
 * launcher on a fragment and must come before requestCapture.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

public class ScreenCaptureLauncher {
    private Fragment fragment;
    private ActivityResultLauncher<Intent> launcher;
    private CaptureResultListener listener;
    public interface CaptureResultListener {
        void onResult(ActivityResult result);
    }
    private static ScreenCaptureLauncher instance = new ScreenCaptureLauncher();
    private ScreenCaptureLauncher() {
    }

    public static ScreenCaptureLauncher getInstance() {
        return instance;
    }
    public void attach(Fragment fragment) {
        this.fragment = fragment;
        // AndroidX requires this registration before the fragment is started, so attach belongs in
        // early lifecycle code such as onCreate.
        launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if(listener != null) {
                    listener.onResult(result);
                }
            }
        });
    }

    public void requestCapture(CaptureResultListener listener) {
        // Replaces any earlier listener, so only the most recent request's listener gets the
        // result.
        this.listener = listener;
        MediaProjectionManager projectionManager = (MediaProjectionManager) fragment.getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent intent = projectionManager.createScreenCaptureIntent();
        launcher.launch(intent);
    }
}
