/*
 * Binds the nine asset views inside a NativeAdView root: headline, icon, body, call to action,
 * advertiser, media, price, rating and store. There is no inflate or getRoot; AdContainerBinding
 * passes an already inflated ad view to bind, and the root is exposed through the nativeAdView
 * field. Every asset is required, so a layout lacking any of them cannot be bound.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import res.ViewIds;

public final class NativeAdBinding {
    public final TextView advertiserText;
    public final Button callToActionButton;
    public final TextView bodyText;
    public final TextView headlineText;
    public final ImageView iconImage;
    public final MediaView mediaView;
    /**
     * Holds the same object as the private rootView field.
     */
    public final NativeAdView nativeAdView;
    public final TextView priceText;
    public final RatingBar ratingBar;
    private final NativeAdView rootView;
    public final TextView storeText;

    /**
     * The root arrives twice, as rootView and as nativeAdView, and bind passes one cast view to
     * both.
     */
    private NativeAdBinding(
            NativeAdView rootView,
            TextView headlineText,
            ImageView iconImage,
            TextView bodyText,
            Button callToActionButton,
            TextView advertiserText,
            MediaView mediaView,
            TextView priceText,
            RatingBar ratingBar,
            TextView storeText,
            NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.headlineText = headlineText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.callToActionButton = callToActionButton;
        this.advertiserText = advertiserText;
        this.mediaView = mediaView;
        this.priceText = priceText;
        this.ratingBar = ratingBar;
        this.storeText = storeText;
        this.nativeAdView = nativeAdView;
    }

    /**
     * Checks run in parameter order, headline first and store last; the first absent asset stops
     * the chain and its id is reported. For example, a layout without a rating bar reports
     * ViewIds.adRating even if the store view is also absent.
     */
    public static NativeAdBinding bind(View rootView) {
        int id = ViewIds.adHeadline;
        TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headlineText != null) {
            id = ViewIds.adIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ViewIds.adBody;
                TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (bodyText != null) {
                    id = ViewIds.adCallToAction;
                    Button callToActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (callToActionButton != null) {
                        id = ViewIds.adAdvertiser;
                        TextView advertiserText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (advertiserText != null) {
                            id = ViewIds.adMedia;
                            // A view with this id that is not a MediaView fails the cast with
                            // ClassCastException instead of being reported as missing.
                            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
                            if (mediaView != null) {
                                id = ViewIds.adPrice;
                                TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (priceText != null) {
                                    id = ViewIds.adRating;
                                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                                    if (ratingBar != null) {
                                        id = ViewIds.adStore;
                                        TextView storeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (storeText != null) {
                                            // The root is cast only once all assets are found, so
                                            // a root that is not a NativeAdView fails here with
                                            // ClassCastException.
                                            NativeAdView view = (NativeAdView) rootView;
                                            return new NativeAdBinding(
                                                    view,
                                                    headlineText,
                                                    iconImage,
                                                    bodyText,
                                                    callToActionButton,
                                                    advertiserText,
                                                    mediaView,
                                                    priceText,
                                                    ratingBar,
                                                    storeText,
                                                    view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check; id names the asset that check was for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
