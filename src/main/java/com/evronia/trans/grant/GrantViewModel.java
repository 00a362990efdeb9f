/*
 * Holds three LiveData flags for the record, overlay and notification permissions, plus the
 * helpers that request them or open their settings. attachFragment must run before the request,
 * open and refresh methods: it builds a PermissionManager with an audio requester, an
 * OverlayHelper and a NotificationHelper, registers their launchers with the fragment and sets
 * their listeners. Those listeners call refreshPermissions (the record one only when all are
 * granted), which re-reads all three states, so observers see the full current state rather than
 * only the one that changed.
 */
package com.evronia.trans.grant;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.permission.AudioPermissionRequester;
import app.permission.PermissionManager;

import java.util.Map;

public class GrantViewModel extends AndroidViewModel {
    /**
     * These start without a value, so observers receive nothing until refreshPermissions first
     * runs.
     */
    private MutableLiveData<Boolean> recordGranted = new MutableLiveData<>();
    private MutableLiveData<Boolean> overlayGranted = new MutableLiveData<>();
    private MutableLiveData<Boolean> notificationGranted = new MutableLiveData<>();

    // helper to request record permission
    private PermissionManager recordHelper;

    /**
     * Created in attachFragment and null before it, so openOverlaySettings and
     * openNotificationSettings need attachFragment first.
     */
    private OverlayHelper overlayHelper;
    private NotificationHelper notificationHelper;

    public GrantViewModel(@NonNull Application application) {
        super(application);
    }

    private void initNotificationHelper(Fragment fragment) {
        notificationHelper = new NotificationHelper(fragment);
        notificationHelper.register();
        notificationHelper.setListener(new NotificationHelper.Callback() {
            @Override
            public void onChanged(boolean enabled) {
                // The enabled value is not used; refreshing reads all three states again.
                refreshPermissions();
            }
        });
    }

    private void initOverlayHelper(Fragment fragment) {
        overlayHelper = new OverlayHelper(fragment);
        overlayHelper.register();
        overlayHelper.setListener(new OverlayHelper.Callback() {
            @Override
            public void onChanged(boolean granted) {
                refreshPermissions();
            }
        });
    }

    private void initRecordHelper(Fragment fragment) {
        // create record permission helper
        recordHelper = new PermissionManager(fragment);

        // add to helper
        recordHelper.addRequester(new AudioPermissionRequester(fragment));
        recordHelper.registerLaunchers();

        recordHelper.setListener(new PermissionManager.ResultListener() {
            @Override
            public void onResult(boolean allGranted, Map permissionMap) {
                // A denial triggers no refresh, so the flag keeps its previous value and the grant
                // button stays visible.
                if (allGranted) {
                    refreshPermissions();
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void refreshPermissions() {
        // Reads recordHelper, so it needs attachFragment to have run; the overlay and notification
        // checks are static and use the application context.
        if (recordHelper.areAllGranted()) recordGranted.setValue(Boolean.TRUE);
        else recordGranted.setValue(Boolean.FALSE);

        if (OverlayHelper.isGranted(getApplication())) overlayGranted.setValue(Boolean.TRUE);
        else overlayGranted.setValue(Boolean.FALSE);

        if (NotificationHelper.isEnabled(getApplication())) notificationGranted.setValue(Boolean.TRUE);
        else notificationGranted.setValue(Boolean.FALSE);
    }

    public LiveData getNotificationGranted() {
        return notificationGranted;
    }

    public LiveData getOverlayGranted() {
        return overlayGranted;
    }

    public LiveData getRecordGranted() {
        return recordGranted;
    }

    public void openNotificationSettings() {
        notificationHelper.openSettings();
    }

    public void openOverlaySettings() {
        overlayHelper.openSettings();
    }

    public void requestRecordPermission() {
        recordHelper.requestPermissions();
    }

    /**
     * Each call builds new helpers and replaces the previous references.
     */
    public void attachFragment(Fragment fragment) {
        initRecordHelper(fragment);
        initOverlayHelper(fragment);
        initNotificationHelper(fragment);
    }

}
