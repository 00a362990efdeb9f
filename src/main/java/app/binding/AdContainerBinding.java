/*
 * Wraps a LinearLayout root whose title text and nested ad view must both exist. bind looks up the
 * two children by id and hands the ad child to NativeAdBinding.bind; it fails with the resource
 * name of the first child that is missing. inflate creates the layout and then goes through the
 * same bind path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class AdContainerBinding {
    public final NativeAdBinding adView;
    private final LinearLayout rootView;
    public final TextView titleText;

    private AdContainerBinding(
            LinearLayout rootView,
            TextView titleText,
            NativeAdBinding adView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.adView = adView;
    }

    public static AdContainerBinding bind(View rootView) {
        int id = ViewIds.adTitleText;
        // id is reassigned before each lookup so that, on failure, it still holds the id of the
        // child that was not found; for example, a missing ad view reports ViewIds.adView.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.adView;
            View adViewChild = ViewBindings.findChildViewById(rootView, id);
            if (adViewChild != null) {
                NativeAdBinding adView = NativeAdBinding.bind(adViewChild);
                return new AdContainerBinding((LinearLayout) rootView, titleText, adView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AdContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.adContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
