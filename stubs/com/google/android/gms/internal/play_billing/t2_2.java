// Stand-in for an internal, obfuscated class of Google Play Billing (com.android.billingclient:billing),
// which is not available in this build. Only the members app.billing calls.
package com.google.android.gms.internal.play_billing;

/**
 * Log record asking for the status of a billing request, by request id.
 */
public final class t2_2 {
    final int requestId;

    t2_2(int requestId) {
        this.requestId = requestId;
    }

    /**
     * A new builder.
     */
    public static s2_2 w() {
        return new s2_2();
    }
}
