/*
 * Opens BuyActivity the way the app does, from the upgrade intent MainActivity starts for a user
 * without purchases, and checks the plan cards, prices and buy button. Purchases are fed and
 * cleared through BillingTestHook, and the billing data source is refreshed after each test so no
 * purchase carries into the next. The first test buys each plan and expects the store's refusal in
 * the log. The second delivers a pending subscription and follows the queued purchase refresh by
 * advancing the main looper's clock.
 */
package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.ProductItemBinding;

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

/** The purchase screen for an unpaid user (the store's prices, refused flows) and for a pending purchase. */
@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    @After
    public void dropPurchases() {
        // Clearing the hook alone leaves the data source's cached state; the refresh plus idle
        // lets the cleared list reach it before the next test.
        BillingTestHook.clearPurchases();
        ((MainApplication) RuntimeEnvironment.getApplication()).getBillingDataSource().refreshPurchases();
        shadowOf(getMainLooper()).idle();
    }

    private static BuyActivity open() {
        // As the app opens it: MainActivity's start asks unpaid users to upgrade.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // The upgrade intent is taken as MainActivity started it, so BuyActivity receives the same
        // extras as in the app.
        Intent upgrade = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class, upgrade).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static int cardColor(BuyActivity activity, int id) {
        // Reads the default color of the card's background ColorStateList, which is compared with
        // the selected and unselected plan colors.
        return ((CardView) activity.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    private static String text(BuyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidSeesThePricesAndBuyingEachPlanLaunchesTheStoresRefusedFlow() {
        BuyActivity activity = open();
        Button buy = activity.findViewById(R.id.btn_buy);
        assertEquals(activity.getString(R.string.buy_now), buy.getText().toString());
        assertTrue(buy.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(activity.getString(R.string.monthly_title), text(activity, R.id.category_text));
        // These ids show the store's product details: the monthly price, its billing period in ISO
        // 8601 form (P1M is one month), then the lifetime price and its currency code.
        assertEquals("$2.99", text(activity, R.id.date_text));
        assertEquals("P1M", text(activity, R.id.owner_text));
        assertEquals(activity.getString(R.string.lifetime_title), text(activity, R.id.name_text));
        assertEquals("$19.99", text(activity, R.id.description_text));
        assertEquals("USD", text(activity, R.id.rating_text));
        // The binding's status text is its own view, not the title.
        View root = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.id.status_text, ProductItemBinding.bind(root).statusText.getId());
        int selected = activity.getColor(R.color.plan_selected);
        int unselected = activity.getColor(R.color.plan_unselected);
        // Monthly is the selected plan when the screen opens.
        assertEquals(selected, cardColor(activity, R.id.btn_choice_monthly));
        assertEquals(unselected, cardColor(activity, R.id.btn_choice_lifetime));

        for (String plan : new String[] {"monthly", "lifetime"}) {
            int card = plan.equals("monthly") ? R.id.btn_choice_monthly : R.id.btn_choice_lifetime;
            activity.findViewById(card).performClick();
            assertEquals(selected, cardColor(activity, card));
            // Clearing the log first means the match below can only come from this click.
            ShadowLog.clear();
            buy.performClick();
            shadowOf(getMainLooper()).idle();
            // The store's flow starts for the chosen plan and is refused; the user stays unpaid.
            assertTrue(plan, ShadowLog.getLogsForTag("BillingDataSource").stream().anyMatch(l -> l.msg.equals(
                    "launchBillingFlow: 3 Play Billing is not available on this device; no purchase flow for pid_"
                            + plan)));
            assertEquals(activity.getString(R.string.buy_now), buy.getText().toString());
            assertFalse(((MainApplication) activity.getApplication()).getBillingDataSource().isPremium());
        }
        // The loop ended on lifetime, so the monthly card is back to unselected: choosing one card
        // deselects the other.
        assertEquals(unselected, cardColor(activity, R.id.btn_choice_monthly));
    }

    @Test
    public void pendingPurchaseShowsPendingAndRefreshesThePurchasesThreeSecondsLater() {
        BuyActivity activity = open();
        BillingTestHook.deliverPurchase("pid_monthly", BillingClient.ProductType.SUBS,
                Purchase.PurchaseState.PENDING);
        shadowOf(getMainLooper()).idle();
        Button buy = activity.findViewById(R.id.btn_buy);
        assertEquals(activity.getString(R.string.buy_pending), buy.getText().toString());
        // While pending, the buy button is disabled and the progress bar is visible.
        assertFalse(buy.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());

        // The store drops the pending purchase without telling the app; only the queued refresh
        // finds that out.
        BillingTestHook.clearPurchases();
        // The refresh is queued 3000 ms after the pending purchase shows: at 2900 ms it has not
        // run and the button still reads pending; after 200 ms more, at 3100 ms, it has run, found
        // no purchase and restored the buy state.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(activity.getString(R.string.buy_pending), buy.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(activity.getString(R.string.buy_now), buy.getText().toString());
        assertTrue(buy.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }
}
