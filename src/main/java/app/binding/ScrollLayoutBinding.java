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
import views.ViewLookup;

/**
 * Typed references to the views of the scroll layout. Every public field is set once by bind and
 * is never null, so callers can use them without checks.
 */
public final class ScrollLayoutBinding {
  /**
   * Kept private and exposed through getRootView. It is the same view that was passed to bind.
   */
  private final NestedScrollView rootView;

  public final Button backButton;

  public final TextView titleText;

  public final Button saveButton;

  public final Button cancelButton;

  public final ImageView leftImage;

  public final ImageView centerImage;

  public final ImageView rightImage;

  public final ImageView extraImage;

  public final RelativeLayout topLayout;

  public final FrameLayout contentFrame;

  public final RelativeLayout middleLayout;

  public final LinearLayout bottomLayout;

  public final RelativeLayout footerLayout;

  public final TextView headerText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView captionText;

  public final TextView hintText;

  private ScrollLayoutBinding(NestedScrollView rootView, Button backButton,
      TextView titleText, Button saveButton, Button cancelButton,
      ImageView leftImage, ImageView centerImage, ImageView rightImage,
      ImageView extraImage, RelativeLayout topLayout,
      FrameLayout contentFrame, RelativeLayout middleLayout,
      LinearLayout bottomLayout, RelativeLayout footerLayout,
      TextView headerText, TextView subtitleText, TextView valueText,
      TextView labelText, TextView captionText, TextView hintText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.rightImage = rightImage;
    this.extraImage = extraImage;
    this.topLayout = topLayout;
    this.contentFrame = contentFrame;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.hintText = hintText;
  }

  public NestedScrollView getRootView() {
    return rootView;
  }

  /**
   * Looks up every required view under rootView in the order below and builds the binding only if
   * all are found. The first missing view stops the search and ends in an exception, so later
   * views are never looked up.
   */
  public static ScrollLayoutBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id of the
      // missing view. A new lookup added without this assignment would report the previous view's
      // name.
      id = ViewIds.backButton;
      // A view found with this id but of another type fails the cast with ClassCastException, not
      // with the missing-view exception.
      Button backButton = (Button) ViewLookup.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.saveButton;
      Button saveButton = (Button) ViewLookup.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      Button cancelButton = (Button) ViewLookup.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.leftImage;
      ImageView leftImage = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ViewIds.centerImage;
      ImageView centerImage = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = ViewIds.rightImage;
      ImageView rightImage = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ViewIds.extraImage;
      ImageView extraImage = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = ViewIds.topLayout;
      RelativeLayout topLayout = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.middleLayout;
      RelativeLayout middleLayout = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      RelativeLayout footerLayout = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView headerText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root itself must be a NestedScrollView. Any other root type throws ClassCastException
      // here, after all children were found.
      return new ScrollLayoutBinding((NestedScrollView) rootView, backButton, titleText, saveButton,
          cancelButton, leftImage, centerImage, rightImage, extraImage, topLayout, contentFrame,
          middleLayout, bottomLayout, footerLayout, headerText, subtitleText, valueText, labelText,
          captionText, hintText);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if id is
    // not a known resource, and that replaces the message below.
    String resourceName = rootView.getResources().getResourceName(id);
    // The message is the prefix followed by the full resource name, in the form
    // package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates the scroll layout and binds it. With attachToParent true, parent must not be null,
   * since addView is called on it.
   */
  public static ScrollLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind needs. Passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(LayoutIds.scrollLayout, parent, false);
    if (attachToParent) {
      // The view is attached before binding, so if bind throws, the unbound view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
