// Stand-in for an internal, obfuscated class of Google Play Billing (com.android.billingclient:billing),
// which is not available in this build. Only the members app.billing calls.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * The billing library's logging.
 */
public final class q_2 {
    private q_2() {
    }

    /**
     * Logs a warning.
     */
    public static void i(String tag, String msg) {
        Log.w(tag, msg);
    }
}
