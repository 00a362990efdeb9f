// Stand-in for an internal, obfuscated class of Google Play Billing (com.android.billingclient:billing),
// which is not available in this build. Only the members app.billing calls.
package com.google.android.gms.internal.play_billing;

/**
 * Builder of {@link p2_2}.
 */
public final class o2_2 {
    private int requestId;
    private x2_2 result;

    o2_2() {
    }

    /**
     * Sets the result, built from the given builder.
     */
    public o2_2 k(v2_2 result) {
        this.result = result.f();
        return this;
    }

    /**
     * Sets the request id.
     */
    public o2_2 l(int requestId) {
        this.requestId = requestId;
        return this;
    }

    /**
     * Builds the record.
     */
    public p2_2 f() {
        return new p2_2(requestId, result);
    }
}
