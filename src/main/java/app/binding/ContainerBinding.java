/*
 * Binds the back button, fragment container, content layout and title text under a LinearLayout
 * root and keeps them as public final fields. Lookups run in that fixed order and stop at the
 * first missing child. inflate creates the layout, optionally attaches it, and reuses bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ContainerBinding {
    public final ImageButton backButton;
    public final RelativeLayout contentLayout;
    public final FragmentContainerView fragmentContainer;
    private final LinearLayout rootView;
    public final TextView titleText;

    private ContainerBinding(
            LinearLayout rootView,
            ImageButton backButton,
            FragmentContainerView fragmentContainer,
            RelativeLayout contentLayout,
            TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /**
     * Each nested check runs only when the previous view was found, so when control falls through
     * to the throw, id names the first missing child.
     */
    public static ContainerBinding bind(View rootView) {
        int id = ViewIds.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                id = ViewIds.contentLayout;
                RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ViewIds.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new ContainerBinding(
                                (LinearLayout) rootView,
                                backButton,
                                fragmentContainer,
                                contentLayout,
                                titleText);
                    }
                }
            }
        }
        // A child that has the id but is of another type fails earlier, with a ClassCastException
        // at its cast, rather than here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout
        // parameters while the call still returns the inflated root, not the parent, for bind;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(LayoutIds.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
