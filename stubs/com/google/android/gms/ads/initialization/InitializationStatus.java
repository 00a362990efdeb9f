// Stand-in for the Google Mobile Ads SDK (AdMob): initialisation status. No mediation adapters here.
package com.google.android.gms.ads.initialization;

/** Status handed to {@link OnInitializationCompleteListener}; the stand-in has no adapters to report. */
public interface InitializationStatus {
}
