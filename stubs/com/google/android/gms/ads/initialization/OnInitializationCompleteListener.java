// Stand-in for the Google Mobile Ads SDK (AdMob): initialisation callback.
package com.google.android.gms.ads.initialization;

/** Told when {@code MobileAds.initialize} has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
