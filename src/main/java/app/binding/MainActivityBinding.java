/*
 * Binds a ConstraintLayout root that holds a fragment container and a bottom navigation view. bind
 * requires both children and checks them in that order, and inflate reuses bind after inflating
 * the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import res.LayoutIds;
import res.ViewIds;

public final class MainActivityBinding {
    public final BottomNavigationView bottomNavigation;
    /**
     * Refers to the same object as rootView, since bind passes the cast root for both.
     */
    public final ConstraintLayout containerLayout;
    public final FragmentContainerView fragmentContainer;
    private final ConstraintLayout rootView;

    private MainActivityBinding(
            ConstraintLayout rootView,
            ConstraintLayout containerLayout,
            FragmentContainerView fragmentContainer,
            BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
    }

    public static MainActivityBinding bind(View rootView) {
        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // even when both children exist.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        int id = ViewIds.mainFragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = ViewIds.bottomNavigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation != null) {
                return new MainActivityBinding(containerLayout, containerLayout, fragmentContainer, bottomNavigation);
            }
        }
        // id holds ViewIds.mainFragmentContainer when the container is missing, because that check
        // prevents the second lookup, and ViewIds.bottomNavigation when only the navigation view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here; attachment, if requested, goes through
        // addView so bind still receives the inflated root.
        View root = inflater.inflate(LayoutIds.mainActivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
