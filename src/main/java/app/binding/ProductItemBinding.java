/*
 * Binds a LinearLayout root with fifteen required children: two buttons, two cards, a content
 * layout, a progress bar and nine text views. bind checks them one by one and either returns a
 * fully populated binding or throws with the first missing id. The inflate overloads inflate
 * LayoutIds.productItem and delegate to bind, and getRoot hands back the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ProductItemBinding {
    /**
     * Public fields are final and assigned once in the constructor, so after bind every one of
     * them is non-null.
     */
    public final Button actionButton;
    public final ImageButton backButton;
    public final TextView categoryText;
    public final RelativeLayout contentLayout;
    public final TextView dateText;
    public final TextView descriptionText;
    public final CardView firstCard;
    public final TextView nameText;
    public final TextView ownerText;
    public final TextView priceText;
    public final ProgressBar progressBar;
    public final TextView ratingText;
    /**
     * Kept private; the cast root is exposed through getRoot.
     */
    private final LinearLayout rootView;
    public final CardView secondCard;
    public final TextView sizeText;
    public final TextView statusText;

    /**
     * Parameters follow the lookup order in bind, not the alphabetical field order; nine of them
     * are TextView, so a transposed argument compiles and silently binds the wrong text view.
     */
    private ProductItemBinding(
            LinearLayout rootView,
            ImageButton backButton,
            Button actionButton,
            CardView firstCard,
            CardView secondCard,
            RelativeLayout contentLayout,
            ProgressBar progressBar,
            TextView nameText,
            TextView descriptionText,
            TextView priceText,
            TextView ratingText,
            TextView categoryText,
            TextView dateText,
            TextView sizeText,
            TextView ownerText,
            TextView statusText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.categoryText = categoryText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.ownerText = ownerText;
        this.statusText = statusText;
    }

    /**
     * Lookup order: backButton, actionButton, firstCard, secondCard, contentLayout, progressBar,
     * nameText, descriptionText, priceText, ratingText, categoryText, dateText, sizeText,
     * ownerText, statusText. Each step reassigns id, then looks up and tests; a null at any step
     * skips every later step.
     */
    public static ProductItemBinding bind(View rootView) {
        int id = ViewIds.backButton;
        // backButton and contentLayout use the same ViewIds constants as ContainerBinding and
        // ListScreenBinding; the search is confined to rootView's subtree, so the same ids in
        // other layouts do not interfere.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = ViewIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ViewIds.firstCard;
                // A view with this id that is not a CardView throws ClassCastException here rather
                // than being reported as missing.
                CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (firstCard != null) {
                    id = ViewIds.secondCard;
                    CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (secondCard != null) {
                        id = ViewIds.contentLayout;
                        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = ViewIds.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = ViewIds.nameText;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (nameText != null) {
                                    id = ViewIds.descriptionText;
                                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (descriptionText != null) {
                                        id = ViewIds.priceText;
                                        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (priceText != null) {
                                            id = ViewIds.ratingText;
                                            TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (ratingText != null) {
                                                id = ViewIds.categoryText;
                                                TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (categoryText != null) {
                                                    id = ViewIds.dateText;
                                                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (dateText != null) {
                                                        id = ViewIds.sizeText;
                                                        TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (sizeText != null) {
                                                            id = ViewIds.ownerText;
                                                            TextView ownerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ownerText != null) {
                                                                id = ViewIds.statusText;
                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                // statusText is checked last, so it is reported only
                                                                // when all fourteen earlier children exist. Example:
                                                                // with both dateText and statusText absent, the
                                                                // chain stops at dateText and the message names
                                                                // ViewIds.dateText.
                                                                if (statusText != null) {
                                                                    // (LinearLayout) rootView is the final cast; a root
                                                                    // of another type throws ClassCastException only
                                                                    // after all fifteen lookups succeed.
                                                                    return new ProductItemBinding(
                                                                            (LinearLayout) rootView,
                                                                            backButton,
                                                                            actionButton,
                                                                            firstCard,
                                                                            secondCard,
                                                                            contentLayout,
                                                                            progressBar,
                                                                            nameText,
                                                                            descriptionText,
                                                                            priceText,
                                                                            ratingText,
                                                                            categoryText,
                                                                            dateText,
                                                                            sizeText,
                                                                            ownerText,
                                                                            statusText);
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
                }
            }
        }
        // Builds the message from the resource entry name of id; getResourceName throws
        // Resources.NotFoundException if the id is not a resource known to the app.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shortcut with a null parent and no attachment, so the root is inflated without parent layout
     * parameters.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps the returned view as the inflated
        // root, which bind expects, while still deriving layout parameters from parent when one is
        // given.
        View root = inflater.inflate(LayoutIds.productItem, parent, false);
        // Attaching here adds root as the last child of parent; a null parent with attachToParent
        // true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view originally passed to bind.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
