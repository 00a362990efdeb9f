// Stand-in for an internal, obfuscated class of Google Play Billing (com.android.billingclient:billing),
// which is not available in this build. Only the members app.billing calls.
package com.google.android.gms.internal.play_billing;

/**
 * Builder of {@link t2_2}.
 */
public final class s2_2 {
    private int requestId;

    s2_2() {
    }

    /**
     * Sets the request id.
     */
    public s2_2 k(int requestId) {
        this.requestId = requestId;
        return this;
    }

    /**
     * Builds the record.
     */
    public t2_2 f() {
        return new t2_2(requestId);
    }
}
