/*
 * Binds a LinearLayout root and twelve required children, among them a RecyclerView and the views
 * shown when it is empty. bind resolves the children in a fixed order and fails with the resource
 * name of the first one missing. Both inflate overloads inflate the layout and delegate to bind,
 * so a binding exists only once every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ListScreenBinding {
    public final ImageButton backButton;
    public final TextView titleText;
    /**
     * Typed as a plain View, so any view class with this id satisfies the lookup without a cast.
     */
    public final View divider;
    public final TextView emptyText;
    public final RelativeLayout emptyLayout;
    /**
     * Bound as a TextView despite its name; the cast accepts any TextView subclass, Button
     * included.
     */
    public final TextView selectAllButton;
    public final TextView footerText;
    public final TextView headerText;
    public final LinearLayout listHeader;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final Button deleteButton;
    private final LinearLayout rootView;

    /**
     * Parameter order differs from field declaration order and matches the lookup order in bind;
     * arguments are positional, so swapping two TextView parameters still compiles but binds the
     * wrong views.
     */
    private ListScreenBinding(
            LinearLayout rootView,
            ImageButton backButton,
            TextView headerText,
            Button deleteButton,
            TextView emptyText,
            TextView selectAllButton,
            View divider,
            LinearLayout listHeader,
            RelativeLayout contentLayout,
            RelativeLayout emptyLayout,
            RecyclerView recyclerView,
            TextView footerText,
            TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerText = headerText;
        this.deleteButton = deleteButton;
        this.emptyText = emptyText;
        this.selectAllButton = selectAllButton;
        this.divider = divider;
        this.listHeader = listHeader;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.titleText = titleText;
    }

    /**
     * Lookup order: backButton, headerText, deleteButton, emptyText, selectAllButton, divider,
     * listHeader, contentLayout, emptyLayout, recyclerView, footerText, titleText. Example: if
     * emptyLayout is absent, id was last set to ViewIds.emptyLayout, the nesting falls through,
     * and the exception names that resource.
     */
    public static ListScreenBinding bind(View rootView) {
        int id = ViewIds.backButton;
        // findChildViewById searches the views under rootView, so a match on the root's own id
        // does not count.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = ViewIds.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                id = ViewIds.deleteButton;
                Button deleteButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (deleteButton != null) {
                    id = ViewIds.emptyText;
                    TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        id = ViewIds.selectAllButton;
                        TextView selectAllButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (selectAllButton != null) {
                            id = ViewIds.divider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = ViewIds.listHeader;
                                LinearLayout listHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (listHeader != null) {
                                    id = ViewIds.contentLayout;
                                    RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (contentLayout != null) {
                                        id = ViewIds.emptyLayout;
                                        RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (emptyLayout != null) {
                                            id = ViewIds.recyclerView;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (recyclerView != null) {
                                                id = ViewIds.footerText;
                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (footerText != null) {
                                                    id = ViewIds.titleText;
                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (titleText != null) {
                                                        // The root cast runs only after all children are
                                                        // found, so a root that is not a LinearLayout but
                                                        // has every child present throws ClassCastException
                                                        // here rather than the NullPointerException below.
                                                        return new ListScreenBinding(
                                                                (LinearLayout) rootView,
                                                                backButton,
                                                                headerText,
                                                                deleteButton,
                                                                emptyText,
                                                                selectAllButton,
                                                                divider,
                                                                listHeader,
                                                                contentLayout,
                                                                emptyLayout,
                                                                recyclerView,
                                                                footerText,
                                                                titleText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form with no parent: the root gets no layout parameters from a parent and is not
     * attached.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false makes the inflater build layout parameters from
        // the parent but return the inflated root itself, which is what bind needs; attaching is
        // then done by addView.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view that was passed to bind, cast to LinearLayout.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
