// Stand-in for the Google Mobile Ads SDK (AdMob): callbacks of a full-screen ad.
package com.google.android.gms.ads;

/** Told when a full-screen ad is shown, dismissed or fails to show. Every method does nothing by default. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
