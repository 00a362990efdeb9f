/*
 * Reads the billing source's premium flag through the stored context, and starts the purchase
 * activity with that same context. When force is true, the flag is never read.
 */
package upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evronia.trans.bill.BillingDataSource;
import com.evronia.trans.ui.BuyActivity;

/**
 * Opens the purchase screen: always when forced, otherwise only for users without premium.
 */
public class PremiumLauncher {
    private final Context context;

    public PremiumLauncher(Context context) {
        this.context = context;
    }

    public void launch(boolean force) {
        if (!force && BillingDataSource.getInstance(context).isPremium()) {
            return;
        }
        Intent intent = new Intent(context, BuyActivity.class);
        // The application context has no task of its own, so the screen needs a new one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
