// Stand-in for an internal, obfuscated class of Google Play Billing (com.android.billingclient:billing),
// which is not available in this build. Only the members app.billing calls.
package com.google.android.gms.internal.play_billing;

/**
 * Builder of {@link x2_2}.
 */
public final class v2_2 {
    private int responseCode;
    private String debugMessage = "";
    private int millis;

    v2_2() {
    }

    /**
     * Sets the response code.
     */
    public v2_2 k(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    /**
     * Sets the debug message.
     */
    public v2_2 l(String debugMessage) {
        this.debugMessage = debugMessage;
        return this;
    }

    /**
     * Sets the time taken, in milliseconds.
     */
    public v2_2 o(int millis) {
        this.millis = millis;
        return this;
    }

    /**
     * Builds the result.
     */
    public x2_2 f() {
        return new x2_2(responseCode, debugMessage, millis);
    }
}
