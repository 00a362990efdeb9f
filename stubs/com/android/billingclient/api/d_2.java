// Stand-in for an internal, obfuscated class of Google Play Billing (com.android.billingclient:billing),
// which is not available in this build. Only the members app.billing calls.
package com.android.billingclient.api;

/**
 * The result a billing log record carries: response code and debug message.
 */
public final class d_2 {
    private final int responseCode;
    private final String debugMessage;

    public d_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /**
     * The response code.
     */
    public int a() {
        return responseCode;
    }

    /**
     * The debug message.
     */
    public String b() {
        return debugMessage;
    }
}
