/*
 * Bottom sheet that shows a native ad inside an inflated ad container and closes when its title
 * text is tapped. The view binding exists only from onCreateView to onDestroyView. setNativeAd
 * must therefore be called while the view exists. populateNativeAdView registers each asset view
 * with the NativeAdView, fills or hides each one from the ad, and then hands the ad to the
 * NativeAdView. Most of the lifecycle overrides only call the superclass.
 */
package com.evronia.trans.uitwo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.android.gms.ads.VideoController;

import ids.ViewIds;

import app.binding.AdContainerBinding;

public class ExitBottomDialog extends BottomSheetDialogFragment {
    private static final String TAG = "ExitBottomDialog";

    private DismissListener mListener;

    /**
     * Non-null only from onCreateView until onDestroyView; it is cleared there so the sheet does
     * not hold the old view hierarchy.
     */
    private AdContainerBinding mBinding;

    public ExitBottomDialog(DismissListener listener) {
    }

    /**
     * For the fragment manager, which re-creates the sheet after a configuration change or a
     * process restore.
     */
    public ExitBottomDialog() {
    }

    private void initButtons() {
        // Only the title text gets the click handler, and clickButton checks the id again before
        // dismissing.
        mBinding.titleText.setOnClickListener(this::clickButton);
    }

    /**
     * Every asset view is looked up and registered before any is filled, because the getters used
     * below return these registered views.
     */
    private void populateNativeAdView(NativeAd nativeAd,
                                      NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(ViewIds.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
        adView.setBodyView(adView.findViewById(ViewIds.ad_body));
        adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));
        adView.setPriceView(adView.findViewById(ViewIds.ad_price));
        adView.setStarRatingView(adView.findViewById(ViewIds.ad_stars));
        adView.setStoreView(adView.findViewById(ViewIds.ad_store));
        adView.setAdvertiserView(adView.findViewById(ViewIds.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Media content is set unconditionally, unlike the optional assets checked below.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing text asset is made INVISIBLE and keeps its space in the layout. A missing icon
        // below is made GONE and frees its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating arrives as a Double and is narrowed for the RatingBar, e.g. 4.5 becomes 4.5f.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the NativeAdView has all of
        // them when it takes the ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController videoController = nativeAd.getMediaContent() != null ? nativeAd.getMediaContent().getVideoController() : null;

        // videoController is used only under the same non-null check that produced it.
        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
            // The callback only defers to the default onVideoEnd, so the end of a video triggers
            // nothing extra here.
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    public void clickButton(View view) {
        // The id check ties dismissal to the title view even if this handler were attached to
        // other views.
        if (view.getId() == ViewIds.title_text) {
            dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = AdContainerBinding.inflate(inflater, container, false);
        initButtons();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reads mBinding, so call it only after onCreateView and before onDestroyView.
     */
    public void setNativeAd(NativeAd nativeAd) {
        populateNativeAdView(nativeAd, mBinding.adView.nativeAdView);
    }


    public static interface DismissListener {

    }
}
