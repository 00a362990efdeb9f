// Stand-in for the Google Mobile Ads SDK (AdMob): the banner view. Requests never fill, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Banner ad view for layouts; a load gets no ad, so the view keeps no content. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a banner; the stand-in has no ad to give, so nothing is added. */
    public void loadAd(AdRequest adRequest) {
    }
}
