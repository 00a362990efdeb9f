// Stand-in for the Google Mobile Ads SDK (AdMob): the error a failed ad load reports.
package com.google.android.gms.ads;

/** Error of a failed ad load; in the stand-in every load ends with "no fill". */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
