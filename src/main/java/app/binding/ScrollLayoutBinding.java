/*
 * Binds a scrolling screen whose root is a NestedScrollView and exposes nineteen of its descendant
 * views as typed fields: Buttons, ImageViews, layout containers and TextViews. inflate creates the
 * layout and passes the root to bind. bind resolves every view by id in a fixed order and returns
 * an instance only when all of them exist; otherwise it throws, naming the first missing id.
 * Several fields are named differently from the ids they come from, so the id in an error message
 * may not match a field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollLayoutBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind.
   */
  private final NestedScrollView rootView;

  /**
   * Filled from the historyItem id, not an id named after this field.
   */
  public final Button historyView;

  public final TextView titleText;

  public final Button privacyView;

  public final Button upgradeView;

  /**
   * Typed as ImageView though bound from btnShare, so the layout may place an ImageButton or other
   * ImageView subclass under that id.
   */
  public final ImageView shareView;

  public final ImageView feedbackView;

  public final ImageView rateView;

  public final ImageView extraImage;

  /**
   * Comes from the btnPremium id and is cast to RelativeLayout, so that id must belong to a
   * RelativeLayout in the layout.
   */
  public final RelativeLayout premiumView;

  public final FrameLayout contentFrame;

  /**
   * Bound from the layoutPremiumActive id; like premiumView, it must be a RelativeLayout.
   */
  public final RelativeLayout premiumActiveView;

  public final LinearLayout bottomLayout;

  public final RelativeLayout footerLayout;

  public final TextView headerText;

  public final TextView subtitleText;

  public final TextView premiumText;

  public final TextView labelText;

  public final TextView versionText;

  public final TextView hintText;

  private ScrollLayoutBinding(NestedScrollView rootView, Button historyView,
      TextView titleText, Button privacyView, Button upgradeView,
      ImageView shareView, ImageView feedbackView, ImageView rateView,
      ImageView extraImage, RelativeLayout premiumView,
      FrameLayout contentFrame, RelativeLayout premiumActiveView,
      LinearLayout bottomLayout, RelativeLayout footerLayout,
      TextView headerText, TextView subtitleText, TextView premiumText,
      TextView labelText, TextView versionText, TextView hintText) {
    this.rootView = rootView;
    this.historyView = historyView;
    this.titleText = titleText;
    this.privacyView = privacyView;
    this.upgradeView = upgradeView;
    this.shareView = shareView;
    this.feedbackView = feedbackView;
    this.rateView = rateView;
    this.extraImage = extraImage;
    this.premiumView = premiumView;
    this.contentFrame = contentFrame;
    this.premiumActiveView = premiumActiveView;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.premiumText = premiumText;
    this.labelText = labelText;
    this.versionText = versionText;
    this.hintText = hintText;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up the nineteen views in field order, starting with historyItem and ending with
   * hintText. A null lookup breaks out with id still set to that view, so when several are missing
   * only the earliest in this order is reported. A view of the wrong class throws
   * ClassCastException at its own cast instead.
   */
  public static ScrollLayoutBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.historyItem;
      Button historyView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.privacyItem;
      Button privacyView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = ViewIds.upgradeItem;
      Button upgradeView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      id = ViewIds.btnShare;
      ImageView shareView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = ViewIds.btnFeedback;
      ImageView feedbackView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = ViewIds.btnRate;
      ImageView rateView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = ViewIds.extraImage;
      ImageView extraImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = ViewIds.btnPremium;
      RelativeLayout premiumView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumView == null) {
        break missingId;
      }

      // contentFrame is only stored here; the binding adds nothing to it, so any content placed in
      // this FrameLayout comes from callers.
      id = ViewIds.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.layoutPremiumActive;
      RelativeLayout premiumActiveView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumActiveView == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.premiumText;
      TextView premiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.versionText;
      TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView last, so a root of another class fails only after all
      // nineteen children were found.
      return new ScrollLayoutBinding((NestedScrollView) rootView, historyView, titleText, privacyView,
          upgradeView, shareView, feedbackView, rateView, extraImage, premiumView, contentFrame,
          premiumActiveView, bottomLayout, footerLayout, headerText, subtitleText, premiumText, labelText,
          versionText, hintText);
    }
    // The message carries the resource name of the id, for example the historyItem id when
    // historyView is missing.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ScrollLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets layout params, but attached only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.scrollLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
