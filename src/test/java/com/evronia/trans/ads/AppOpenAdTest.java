/*
 * Runs the splash and main screens together with the app-open ad manager, and reads the Analytics
 * log tag to see which ad path each step took. First, a splash with no loaded ad must start
 * MainActivity once and finish. Next, a fake loaded ad whose show always fails must still let the
 * splash move on exactly once. Finally, MainActivity goes to the background and back twice: once
 * unpaid, and once after a purchase from the billing test hook.
 */
package com.evronia.trans.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHook;
import com.android.billingclient.api.Purchase;
import com.evronia.trans.ui.MainActivity;
import com.evronia.trans.ui.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** App-open ads on start and on return to the foreground; the stand-in never fills. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /**
     * Counts Analytics log lines that contain the text. The checks only compare with zero, so the
     * exact count does not matter.
     */
    private static long logged(String text) {
        return ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.contains(text)).count();
    }

    /** Sends the app to the background and brings it back, as the process lifecycle sees it. */
    private static void backAndForth(ActivityController<MainActivity> controller) {
        controller.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The log is cleared only after the app is in the background, so the checks see only what
        // the return to the foreground logged.
        ShadowLog.clear();
        controller.restart().resume(); // restart() starts the activity as well
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void splashGoesOnWithoutAnAdAndForegroundReturnsAskForAnAdUntilPaid() {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the androidx startup provider under this package's startup authority, so its
        // initializers run before the first activity.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logged("appopen_status_notready") > 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second poll returns null, showing the splash started MainActivity only once.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();

        // An ad that fails to show moves the splash on at once, and its timer starts nothing more.
        AppOpenAdManager ads = AppOpenAdManager.getInstance();
        // The fake goes straight into the manager's appOpenAd field, so the manager treats it as a
        // loaded ad. Its show reports failure at once through the callback the manager set.
        ReflectionHelpers.setField(ads, "appOpenAd", new AppOpenAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "no window", "test"));
            }
        });
        // loadTime is set together with the ad, so the pair looks like a fresh load.
        ReflectionHelpers.setField(ads, "loadTime", System.currentTimeMillis());
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Two seconds cover both the failed show and the splash timer, so either one could start
        // an activity during this wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        splash.pause().stop().destroy();

        // MainActivity gets the intent the first splash started, as a real hand-off would deliver
        // it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        backAndForth(controller);
        assertTrue(logged("appopen_status_notready") > 0);
        assertTrue(logged("appopen_status_load_failed") > 0);
        // A failed ad load must not close the screen.
        assertFalse(controller.get().isFinishing());

        // The hook posts the purchase to the billing listener, so the main looper is idled before
        // the app can see it.
        BillingTestHook.deliverPurchase("pid_monthly", BillingClient.ProductType.SUBS,
                Purchase.PurchaseState.PURCHASED);
        shadowOf(getMainLooper()).idle();
        backAndForth(controller);
        assertTrue(logged("noshow_appopen_as_purchased") > 0);
        // The test expects no readiness check to be logged at all once the user has paid.
        assertEquals(0, logged("appopen_status_notready"));
    }
}
