// Stand-in for the Google Mobile Ads SDK (AdMob): the media (image or video) of a native ad.
package com.google.android.gms.ads;

/** Media of a native ad, with its video controller. */
public interface MediaContent {

    VideoController getVideoController();

    boolean hasVideoContent();
}
