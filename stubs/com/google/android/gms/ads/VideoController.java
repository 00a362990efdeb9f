// Stand-in for the Google Mobile Ads SDK (AdMob): controller of a native ad's video.
package com.google.android.gms.ads;

/** Holds the callbacks told about the life of an ad's video; the stand-in plays no video itself. */
public class VideoController {

    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return callbacks;
    }

    /** Told about events of the video; does nothing by default. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
