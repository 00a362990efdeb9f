/*
 * Groups several permission requesters, asks only for those not yet granted, and gives a
 * ResultListener one combined result once every request has answered. requestPermissions wraps
 * each pending requester in an Observable whose subscription stores its emitter, installs a
 * callback and launches the request; the observables are merged on the main thread. Each result
 * goes through the shared permissionCallback, which clears allGranted on a denial and then emits
 * on and completes that requester's emitter. The merged stream's onComplete calls the listener.
 * registerLaunchers has to run before requestPermissions.
 */
package app.permission;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import logging.Logger;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PermissionManager {
    private static String TAG = "PermissionManager";
    private androidx.fragment.app.FragmentActivity activity;
    /**
     * In requestPermissions it is set when each subscription starts and again just before each
     * result is handled, so permissionCallback completes the emitter of the requester that
     * answered.
     */
    ObservableEmitter emitter;
    private ResultListener listener;
    /**
     * Reset to true at the start of each request round and cleared only by a denial, so it
     * reflects that round's answers.
     */
    private boolean allGranted;
    private List<PermissionRequester> requesters;
    private Context context;

    public interface ResultListener {
        void onResult(boolean allGranted, Map<String, Boolean> map);
    }

    /**
     * Shared by every added requester: a denial clears allGranted, and any result completes the
     * emitter that requester's subscription stored before handing the result on.
     */
    PermissionRequester.PermissionCallback permissionCallback = new PermissionRequester.PermissionCallback() {
        @Override // app.permission.PermissionRequester.PermissionCallback
        public void onResult(boolean granted, Map<String, Boolean> map) {
            if (!granted) {
                PermissionManager.this.allGranted = false;
            }
            Logger.d(TAG, "emitter:" + PermissionManager.this.emitter);
            Emitter observableEmitter = PermissionManager.this.emitter;
            if (observableEmitter != null) {
                observableEmitter.onNext(true);
                PermissionManager.this.emitter.onComplete();
            }
        }
    };

    public PermissionManager(Fragment fragment) {
        this(fragment.requireActivity());
    }

    public PermissionManager(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.requesters = new ArrayList<>();
    }

    public void addRequester(PermissionRequester permissionRequester) {
        this.requesters.add(permissionRequester);
        // Installs the shared callback; requestPermissions replaces it for each requester it
        // launches.
        permissionRequester.setCallback(this.permissionCallback);
    }

    public void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    /**
     * Reads current state for every requester without prompting; an empty list gives true.
     */
    public boolean areAllGranted() {
        Iterator<PermissionRequester> it = this.requesters.iterator();
        while (it.hasNext()) {
            if (!it.next().isGranted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Registers each requester's launcher, which must exist before launchRequest runs.
     */
    public void registerLaunchers() {
        for (PermissionRequester permissionRequester : this.requesters) {
            permissionRequester.registerLauncher();
        }
    }

    public void requestPermissions() {
        // Example: with two requesters of which one is not granted, only that one gets an
        // Observable; the merge completes after its single result, and the listener gets
        // allGranted from that one answer.
        this.allGranted = true;
        ArrayList pendingRequests = new ArrayList();
        for (final PermissionRequester permissionRequester : this.requesters) {
            if (!permissionRequester.isGranted()) {
                // each pending requester emits once its permission result arrives
                pendingRequests.add(Observable.create(new ObservableOnSubscribe() {
                    @Override // io.reactivex.ObservableOnSubscribe
                    public void subscribe(final ObservableEmitter observableEmitter) {
                        PermissionManager.this.emitter = observableEmitter;
                        // Each requester completes its own emitter, so the merge completes once all have.
                        permissionRequester.setCallback(new PermissionRequester.PermissionCallback() {
                            @Override // app.permission.PermissionRequester.PermissionCallback
                            public void onResult(boolean granted, Map<String, Boolean> map) {
                                PermissionManager.this.emitter = observableEmitter;
                                permissionCallback.onResult(granted, map);
                            }
                        });
                        permissionRequester.launchRequest();
                    }
                }));
            }
        }
        // With no pending requesters the merged stream is empty and completes without launching
        // anything, so the listener still fires with allGranted true.
        Observable.mergeArray((ObservableSource[]) pendingRequests.toArray(new Observable[0])).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override // io.reactivex.Observer
            public void onError(Throwable th) {
            }

            @Override // io.reactivex.Observer
            public void onNext(Object obj) {
                Logger.d(TAG, "onNext:" + obj);
            }

            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable disposable) {
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
                Logger.i(TAG, "onComplete");
                if (PermissionManager.this.listener != null) {
                    // The map argument is always null here; the per-permission maps are not
                    // combined.
                    PermissionManager.this.listener.onResult(PermissionManager.this.allGranted, null);
                }
            }
        });
    }
}
