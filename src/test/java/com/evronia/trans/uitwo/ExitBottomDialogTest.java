/*
 * Robolectric test of the exit bottom sheet's native-ad binding, using a NativeAd subclass that
 * supplies only a headline, call to action and store. It shows the dialog in a live MainActivity
 * and idles until its view exists, then passes in the ad. It checks the text fields, the
 * visibility chosen for each absent asset, and that the NativeAdView holds the same ad object. A
 * click on the title must remove the dialog.
 */
package com.evronia.trans.uitwo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.evronia.trans.R;
import com.evronia.trans.ui.MainActivity;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native-ad bottom sheet fills the ad's views, hides absent assets, and the title dismisses it. */
@RunWith(RobolectricTestRunner.class)
public class ExitBottomDialogTest {

    /** A native ad with a headline, a call to action and a store only. */
    private static final class TestAd extends NativeAd {
        /**
         * Null getters model absent assets; the test expects the body, price, stars and advertiser
         * views hidden and the icon removed from layout.
         */
        public String getHeadline() { return "Learn words fast"; }
        public String getBody() { return null; }
        public String getCallToAction() { return "Install"; }
        public Image getIcon() { return null; }
        public MediaContent getMediaContent() { return null; }
        public String getPrice() { return null; }
        public String getStore() { return "Play"; }
        public Double getStarRating() { return null; }
        public String getAdvertiser() { return null; }
        public void destroy() { }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAdsAssetsHidesAbsentOnesAndTheTitleDismisses() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExitBottomDialog dialog = new ExitBottomDialog(null);
        dialog.show(host.getSupportFragmentManager(), "exit");
        // Idling lets the show transaction commit, so the dialog's view exists before setNativeAd
        // fills it.
        shadowOf(getMainLooper()).idle();
        NativeAd ad = new TestAd();
        dialog.setNativeAd(ad);

        View root = dialog.requireView();
        assertEquals("Learn words fast", text(root, R.id.ad_headline));
        assertEquals("Install", text(root, R.id.ad_call_to_action));
        assertEquals("Play", text(root, R.id.ad_store));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ad_store).getVisibility());
        // Absent text assets become INVISIBLE, keeping their space, whereas the absent icon below
        // is expected as GONE.
        for (int id : new int[] {R.id.ad_body, R.id.ad_price, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, root.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, root.findViewById(R.id.ad_app_icon).getVisibility());
        // assertSame rather than assertEquals: the ad view must be bound to the very object passed
        // in.
        assertSame(ad, ((NativeAdView) root.findViewById(R.id.ad_view)).getNativeAd());

        // The dismissal is a fragment transaction, so the looper is idled before checking that the
        // dialog is no longer added.
        root.findViewById(R.id.title_text).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
