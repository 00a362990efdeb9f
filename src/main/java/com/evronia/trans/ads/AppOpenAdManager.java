/*
 * Holds at most one app open ad, loads it on demand and shows it when the app comes back to the
 * foreground. init stores the Application, tracks the last started activity and observes the
 * process lifecycle. On each foreground start it either logs that the user has purchased or calls
 * showAdIfAvailable. That method shows the cached ad only if it is under four hours old;
 * otherwise, and after every dismissal or show failure, it starts a new load. The isLoadingAd and
 * isShowingAd flags keep loads and shows from overlapping.
 */
package com.evronia.trans.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.Analytics;

import app.StringIds;

import com.evronia.trans.MainApplication;
import com.evronia.trans.ui.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Loads and shows app open ads. */
public class AppOpenAdManager {
  /**
   * Created lazily by getInstance; all callers share this one instance and its ad state.
   */
  private static AppOpenAdManager instance;
  private AppOpenAd appOpenAd = null;
  private boolean isLoadingAd = false;
  private boolean isShowingAd = false;

  /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
  private long loadTime = 0;

  /** Private constructor. */
  private AppOpenAdManager() {}

  /**
   * Synchronized so concurrent first calls cannot create two instances.
   */
  public static synchronized AppOpenAdManager getInstance() {
    if (instance == null) {
      instance = new AppOpenAdManager();
    }
    return instance;
  }

  /** Request an ad. */
  private void loadAd(final Context context) {
    // A load already in flight and a still-fresh cached ad both stop a second request, and both
    // cases log the same status.
    if (isLoadingAd || isAdAvailable()) {
      Analytics.logStatus(application, null, "appopen_status_isloading");
      return;
    }

    // Set before the asynchronous load so that calls arriving before a callback are turned away;
    // each callback clears it again.
    isLoadingAd = true;
    AdRequest request = new AdRequest.Builder().build();
    AppOpenAd.load(context,
        context.getString(StringIds.APP_OPEN_AD_UNIT_ID),
        request,
        new AppOpenAd.AppOpenAdLoadCallback() {

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error.
            isLoadingAd = false;
            Analytics.logStatus(application, null, "appopen_status_load_failed");
          }

          @Override
          public void onAdLoaded(AppOpenAd ad) {
              storeAd(ad);
          }


            public void storeAd(AppOpenAd ad) {
              appOpenAd = ad;
            isLoadingAd = false;
            // Load time in epoch milliseconds, which wasLoadTimeLessThanNHoursAgo uses to expire
            // the ad.
            loadTime = (new Date()).getTime();
              Analytics.logStatus(application, null, "appopen_status_load_success");
          }
        });
  }

  /** Check if ad exists and can be shown. */
  private boolean isAdAvailable() {
    // Four hours is 14,400,000 ms. An ad loaded five hours ago gives a difference of 18,000,000,
    // so it counts as unavailable and the next show starts a new load.
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  /** Check if ad was loaded less than n hours ago. */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    // loadTime starts at 0, but appOpenAd is null then, so isAdAvailable is already false before
    // this age check matters.
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener listener) {
    // If the app open ad is already showing, do not show the ad again.
    if (isShowingAd) {
        Analytics.logStatus(application, null, "appopen_status_isshowing");
      return;
    }

    // If the app open ad is not available yet, invoke the callback then load the ad.
    if (!isAdAvailable()) {
      // The listener gets true, meaning no ad was ready, before the load starts, so the caller
      // goes on at once while the next ad loads.
      listener.onShowAdComplete(true);
      loadAd(activity);
        Analytics.logStatus(application, null, "appopen_status_notready");
      return;
    }

    appOpenAd.setFullScreenContentCallback(
        new FullScreenContentCallback() {

          @Override
          public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null;
                    isShowingAd = false;
                // Dismissal and show failure both clear the ad and flag, report false to the
                // listener and preload the next ad, so the cycle continues.
                listener.onShowAdComplete(false);
                    loadAd(activity);
          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                listener.onShowAdComplete(false);
                    loadAd(activity);

          }

          @Override
          public void onAdShowedFullScreenContent() {
          }
        });
    // Set before show so that a foreground event during the ad is turned away by the check at the
    // top of this method.
    isShowingAd = true;
    appOpenAd.show(activity);
      Analytics.logStatus(application, null, "appopen_status_show");
  }


  /** Interface definition for a callback to be invoked when an app open ad is complete. */
  public interface OnShowAdCompleteListener {
    /**
     * True when no ad could be shown and the caller should continue at once; false after an ad was
     * dismissed or failed to show.
     */
    void onShowAdComplete(boolean noAdReady);
  }


    private Application application;
    private Activity currentActivity;

    /**
     * Foreground handling depends on this call. It supplies the Application used for logging and
     * for the billing lookup, and it registers both observers.
     */
    public void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // While an ad is on screen, newly started activities do not replace
                // currentActivity, so it keeps the activity the ad was shown over.
                if (!isShowingAd) {
                    currentActivity = activity;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
                // Skips the splash screen and any activity that is finishing or destroyed, so the
                // ad appears only over a live non-splash activity.
                if (currentActivity != null
                        && !(currentActivity instanceof SplashActivity)
                        && !currentActivity.isFinishing()
                        && !currentActivity.isDestroyed()
                ) {
                    // Casts to MainApplication and asks its billing source; a user who has
                    // purchased gets a logged event instead of an ad.
                    if (AppOpenAdManager.this.application != null && ((MainApplication)application).getBillingDataSource().isPurchased()) {
                        Analytics.logEvent(AppOpenAdManager.this.application, "noshow_appopen_as_purchased", null);
                    } else {
                        // The listener here is empty, so nothing more happens after the ad closes
                        // or when no ad was ready.
                        AppOpenAdManager.getInstance().showAdIfAvailable(currentActivity,
                                new AppOpenAdManager.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete(boolean noAdReady) {
                                    }
                                });
                    }
                }

            }
        });
    }
}
