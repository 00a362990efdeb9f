// Stand-in for an internal, obfuscated class of Google Play Billing (com.android.billingclient:billing),
// which is not available in this build. Only the members app.billing calls.
package com.google.android.gms.internal.play_billing;

/**
 * A billing result as logged: response code, debug message and the time taken in milliseconds.
 */
public final class x2_2 {
    final int responseCode;
    final String debugMessage;
    final int millis;

    x2_2(int responseCode, String debugMessage, int millis) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.millis = millis;
    }

    /**
     * A new builder.
     */
    public static v2_2 w() {
        return new v2_2();
    }
}
