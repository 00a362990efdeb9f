/*
 * Hands in a lifetime purchase through BillingTestHook and checks that the app's billing source
 * and the screens that depend on it turn premium. The screens checked are the purchase button,
 * history detail access, language locks, banners and the More tab; the test also checks when the
 * upgrade screen opens. Each test idles the main looper after the purchase, because the hook posts
 * its update there. After each test the purchases are cleared and the billing source refreshes, so
 * premium state does not carry into the next test on the shared application.
 */
package com.evronia.trans.bill;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingTestHook;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.evronia.trans.MainApplication;
import com.evronia.trans.R;
import com.evronia.trans.db.MySession;
import com.evronia.trans.db.SessionStore;
import com.evronia.trans.pages.LangModelEntry;
import com.evronia.trans.ui.BuyActivity;
import com.evronia.trans.ui.DetailActivity;
import com.evronia.trans.ui.HistoryActivity;
import com.evronia.trans.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.core.LanguageModelRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A purchase handed in by the billing test hook makes the user premium everywhere. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Every test buys the same product, as an in-app product rather than a subscription.
     */
    private static void buyLifetime() {
        BillingTestHook.deliverPurchase("pid_lifetime", BillingClient.ProductType.INAPP,
                Purchase.PurchaseState.PURCHASED);
        shadowOf(getMainLooper()).idle();
    }

    private static BillingDataSource billing() {
        // This is the application's own billing source, the one the screens read, not a new
        // instance.
        return ((MainApplication) RuntimeEnvironment.getApplication()).getBillingDataSource();
    }

    @After
    public void dropPurchases() {
        BillingTestHook.clearPurchases();
        // Clearing purchases reports nothing to the listeners, so refreshPurchases makes the
        // source query again and drop premium.
        billing().refreshPurchases();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void purchaseShowsPurchasedAndIsAcknowledged() {
        // The purchase screen is built before the purchase, so the test sees an already open
        // screen update in place.
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertFalse(billing().isPremium());
        buyLifetime();
        Button buy = activity.findViewById(R.id.btn_buy);
        assertEquals(activity.getString(R.string.buy_purchased), buy.getText().toString());
        // The button shows the purchased text and is disabled, not hidden.
        assertFalse(buy.isEnabled());
        assertTrue(billing().isPremium() && billing().isPurchased() && billing().isAdFree());

        List<Purchase> owned = new ArrayList<>();
        // A separate client asks the store directly, to see the purchase as stored rather than as
        // the billing source reports it.
        BillingClient store = BillingClient.newBuilder(activity).setListener((r, p) -> { }).build();
        store.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        store.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(), (r, p) -> owned.addAll(p));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, owned.size());
        assertTrue(owned.get(0).isAcknowledged());
        store.endConnection();
    }

    @Test
    public void premiumUserOpensASessionFromHistory() {
        MySession session = new MySession();
        session.setStartTime(new Date());
        // A session is saved first so the history list has one row to click.
        SessionStore.getInstance().saveSession(session);
        buyLifetime();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail the comparison instead of matching a real id.
        assertEquals(session.getId(), next.getLongExtra("session_id", -1));
    }

    @Test
    public void purchaseUnlocksTheLockedLanguages() throws InterruptedException {
        LanguageModelRepository repository = LanguageModelRepository.getInstance();
        repository.initialize();
        // Waits up to 250 tries of 20 ms, about five seconds, for entries, idling the main looper
        // between tries for any work posted there.
        for (int i = 0; i < 250 && repository.getEntries().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // These seven codes must start locked and all others unlocked. Each code is the assertion
        // message, so a failure names its language.
        List<String> locked = Arrays.asList("ko", "pt", "vi", "fa", "it", "tr", "uk");
        for (LangModelEntry entry : (List<LangModelEntry>) repository.getEntries()) {
            assertEquals(entry.getCode(), locked.contains(entry.getCode()), entry.isLocked());
        }
        // After the purchase every entry reports unlocked, without the repository being
        // initialised again.
        buyLifetime();
        for (LangModelEntry entry : (List<LangModelEntry>) repository.getEntries()) {
            assertFalse(entry.getCode(), entry.isLocked());
        }
    }

    @Test
    public void purchaseHidesTheBannersAndShowsPremiumOnTheMoreTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Selecting a tab creates its fragment. The voice fragment is not selected here, so the
        // test expects it to exist from the start, giving four fragments.
        for (int item : new int[] {R.id.nav_speech, R.id.nav_setting, R.id.nav_more}) {
            nav.setSelectedItemId(item);
            shadowOf(getMainLooper()).idle();
        }
        String[] tabs = {"tag_voice", "tag_speech", "tag_setting"};
        // The More tab's view is taken before the purchase, so the later checks see these same
        // views change.
        View more = main.getSupportFragmentManager().findFragmentByTag("tag_more").getView();
        for (String tag : tabs) {
            assertEquals(tag, View.VISIBLE, adView(main, tag).getVisibility());
        }
        assertEquals(View.VISIBLE, more.findViewById(R.id.btn_premium).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.layout_premium_active).getVisibility());

        buyLifetime();
        // The More tab updates as soon as the purchase arrives, with no resume needed.
        assertEquals(View.GONE, more.findViewById(R.id.btn_premium).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.layout_premium_active).getVisibility());
        // Banners follow the state when their tab resumes, e.g. on return from the purchase screen.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        for (String tag : tabs) {
            assertEquals(tag, View.GONE, adView(main, tag).getVisibility());
        }
    }

    private static View adView(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // Each tab fragment has its own view with this id, so searching inside the fragment's view
        // finds that tab's banner.
        return fragment.getView().findViewById(R.id.ad_view);
    }

    @Test
    public void upgradeOpensThePurchaseScreenOnlyForUnpaidUsersUnlessForced() {
        Application app = RuntimeEnvironment.getApplication();
        // MainActivity's start launches the upgrade unforced.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The next recorded start must be BuyActivity when the user has not paid.
        assertEquals(BuyActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        buyLifetime();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // A paid start records no new activity, so the queue is empty.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The More tab's upgrade entry forces it.
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_more);
        shadowOf(getMainLooper()).idle();
        // The upgrade entry opens BuyActivity even for a paid user, because it forces the launch.
        main.findViewById(R.id.upgrade_item).performClick();
        assertEquals(BuyActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
