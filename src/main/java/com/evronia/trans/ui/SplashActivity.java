/*
 * Shows the system splash screen, then opens MainActivity, first giving an app-open ad a chance to
 * show when the user is not ad-free. Two paths can lead on: an immediate ad attempt in
 * onPostCreate and a one-second runnable posted on the handler. The immediate path moves on only
 * when an ad was actually shown, and it then removes the runnable so the main screen is started
 * once.
 */
package com.evronia.trans.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import app.binding.FrameBinding;

import com.evronia.trans.MainApplication;
import com.evronia.trans.ads.AppOpenAdManager;

public class SplashActivity extends AppCompatActivity {
    /**
     * Bound to the looper of the thread creating the activity, the main thread, so the delayed
     * runnable runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    private FrameBinding binding;

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void scheduleDismiss() {
        // Removing first keeps at most one pending runnable, so a second call restarts the
        // one-second delay instead of queuing a second launch.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 1000);
    }

    private final Runnable dismissRunnable =
            new Runnable() {
                @Override
                public void run() {
                    // In this delayed path the main screen follows the ad attempt whatever
                    // noAdReady says, so it is reached even when no ad is available.
                    if (getApplication() instanceof MainApplication) {
                        if (!((MainApplication) getApplication()).getBillingDataSource().isAdFree()) {
                            AppOpenAdManager.getInstance().showAdIfAvailable(SplashActivity.this,
                                    new AppOpenAdManager.OnShowAdCompleteListener() {
                                        @Override
                                        public void onShowAdComplete(boolean noAdReady) {
                                            startMainActivity();
                                            finish();
                                        }
                                    });
                        } else {
                            startMainActivity();
                            finish();
                        }
                    } else {
                        startMainActivity();
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installSplashScreen has to run before super.onCreate, as the AndroidX splash-screen
        // library requires.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        binding = FrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The timer starts first, and an ad attempt also runs immediately; that attempt moves on
        // at once only if its ad ends or fails, and then cancels the timer. Otherwise the delayed
        // runnable makes its own attempt after 1000 ms.
        scheduleDismiss();
        if (!((MainApplication) getApplication()).getBillingDataSource().isAdFree()) {
            AppOpenAdManager.getInstance().showAdIfAvailable(this,
                    new AppOpenAdManager.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete(boolean noAdReady) {
                            if (!noAdReady) {
                                // The main screen is started here, so the timer must not start it again.
                                handler.removeCallbacks(dismissRunnable);
                                startMainActivity();
                                finish();
                            }
                        }
                    });
        }
    }
}
