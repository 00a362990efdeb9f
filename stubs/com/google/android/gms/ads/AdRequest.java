// Stand-in for the Google Mobile Ads SDK (AdMob): an ad request. Requests here never fill.
package com.google.android.gms.ads;

/** An ad request; carries nothing, since the stand-in never fills one. */
public class AdRequest {

    /** Error code reported when a request gets no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
