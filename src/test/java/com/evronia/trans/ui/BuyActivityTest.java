package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHook;
import com.android.billingclient.api.Purchase;
import com.evronia.trans.MainApplication;
import com.evronia.trans.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** J11: the purchase screen for an unpaid user and for a pending purchase. */
@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    @After
    public void dropPurchases() {
        BillingTestHook.clearPurchases();
        ((MainApplication) RuntimeEnvironment.getApplication()).getBillingDataSource().refreshPurchases();
        shadowOf(getMainLooper()).idle();
    }

    private static BuyActivity open() {
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static int cardColor(BuyActivity activity, int id) {
        return ((CardView) activity.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void unpaidShowsBuyNowAndBuyingAPlanWithoutProductDetailsAsksForThemAgain() {
        BuyActivity activity = open();
        Button buy = activity.findViewById(R.id.btn_buy);
        assertEquals(activity.getString(R.string.buy_now), buy.getText().toString());
        assertTrue(buy.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        // The stand-in knows no products, so the prices stay unknown.
        assertEquals(activity.getString(R.string.price_unknown),
                ((TextView) activity.findViewById(R.id.date_text)).getText().toString());
        int selected = activity.getColor(R.color.plan_selected);
        int unselected = activity.getColor(R.color.plan_unselected);
        assertEquals(selected, cardColor(activity, R.id.btn_choice_monthly));
        assertEquals(unselected, cardColor(activity, R.id.btn_choice_lifetime));

        activity.findViewById(R.id.btn_choice_lifetime).performClick();
        assertEquals(unselected, cardColor(activity, R.id.btn_choice_monthly));
        assertEquals(selected, cardColor(activity, R.id.btn_choice_lifetime));

        // Without product details no purchase flow can start (so the stand-in's refusal is never
        // reached): the chosen product is named in the log and the details are queried again.
        ShadowLog.clear();
        buy.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("BillingDataSource").stream()
                .anyMatch(l -> l.msg.equals("no product details for pid_lifetime")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.buy_now), buy.getText().toString());
    }

    @Test
    public void pendingPurchaseShowsPendingAndRefreshesThePurchasesThreeSecondsLater() {
        BuyActivity activity = open();
        BillingTestHook.deliverPurchase("pid_monthly", BillingClient.ProductType.SUBS,
                Purchase.PurchaseState.PENDING);
        shadowOf(getMainLooper()).idle();
        Button buy = activity.findViewById(R.id.btn_buy);
        assertEquals(activity.getString(R.string.buy_pending), buy.getText().toString());
        assertFalse(buy.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());

        // The store drops the pending purchase without telling the app; only the queued refresh
        // finds that out.
        BillingTestHook.clearPurchases();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(activity.getString(R.string.buy_pending), buy.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(activity.getString(R.string.buy_now), buy.getText().toString());
        assertTrue(buy.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }
}
