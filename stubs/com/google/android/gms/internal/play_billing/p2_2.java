// Stand-in for an internal, obfuscated class of Google Play Billing (com.android.billingclient:billing),
// which is not available in this build. Only the members app.billing calls.
package com.google.android.gms.internal.play_billing;

/**
 * Log record of a billing request that did not succeed: the request id and its result.
 */
public final class p2_2 {
    final int requestId;
    final x2_2 result;

    p2_2(int requestId, x2_2 result) {
        this.requestId = requestId;
        this.result = result;
    }

    /**
     * A new builder.
     */
    public static o2_2 x() {
        return new o2_2();
    }
}
