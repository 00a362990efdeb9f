// Stand-in for Google Play Billing's BillingResult (com.android.billingclient:billing), written for
// this build: Play Billing is not available here. Only the members the app calls.
package com.android.billingclient.api;

/**
 * Outcome of a billing call: a response code from {@link BillingClient.BillingResponseCode} and a
 * debug message.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
