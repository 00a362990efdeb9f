/*
 * Gives typed access to the views of a settings layout rooted at a LinearLayout: an AdView, two
 * CheckBoxes, two nested LinearLayouts, three material Sliders, two ColorSeekBars from a
 * third-party color picker library and three TextViews. inflate creates the layout and then calls
 * bind. bind looks up the thirteen child views in a fixed order and constructs the binding only
 * when every one of them exists. The instance only stores references and never changes the views,
 * so listeners and values are set by whoever holds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.slider.Slider;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ColorSettingsBinding {
  private final LinearLayout rootView;

  public final AdView adView;

  public final CheckBox switchHideSource;

  public final CheckBox switchHideTarget;

  public final LinearLayout layoutExample;

  public final LinearLayout layoutStoppedHint;

  public final Slider sliderSourceSize;

  public final ColorSeekBar colorSeekSource;

  public final Slider sliderTargetSize;

  public final ColorSeekBar colorSeekTarget;

  public final Slider sliderBkAlpha;

  public final TextView textSourceExample;

  public final TextView textTargetExample;

  public final TextView textBkAlphaLabel;

  /**
   * Private so instances come only from bind, which ensures that none of the thirteen views passed
   * in is null.
   */
  private ColorSettingsBinding(LinearLayout rootView, AdView adView,
      CheckBox switchHideSource, CheckBox switchHideTarget,
      LinearLayout layoutExample, LinearLayout layoutStoppedHint,
      Slider sliderSourceSize, ColorSeekBar colorSeekSource,
      Slider sliderTargetSize, ColorSeekBar colorSeekTarget,
      Slider sliderBkAlpha, TextView textSourceExample, TextView textTargetExample,
      TextView textBkAlphaLabel) {
    this.rootView = rootView;
    this.adView = adView;
    this.switchHideSource = switchHideSource;
    this.switchHideTarget = switchHideTarget;
    this.layoutExample = layoutExample;
    this.layoutStoppedHint = layoutStoppedHint;
    this.sliderSourceSize = sliderSourceSize;
    this.colorSeekSource = colorSeekSource;
    this.sliderTargetSize = sliderTargetSize;
    this.colorSeekTarget = colorSeekTarget;
    this.sliderBkAlpha = sliderBkAlpha;
    this.textSourceExample = textSourceExample;
    this.textTargetExample = textTargetExample;
    this.textBkAlphaLabel = textBkAlphaLabel;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Lookups run in field order from adView to textBkAlphaLabel, and the first null ends them, so a
   * layout missing several views reports only the earliest in that order. Casts happen as each
   * view is found: a view under sliderSourceSize that is not a Slider throws ClassCastException
   * there, before later views are checked.
   */
  public static ColorSettingsBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.adView;
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds.switchHideSource;
      CheckBox switchHideSource = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (switchHideSource == null) {
        break missingId;
      }

      id = ViewIds.switchHideTarget;
      CheckBox switchHideTarget = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (switchHideTarget == null) {
        break missingId;
      }

      id = ViewIds.layoutExample;
      LinearLayout layoutExample = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExample == null) {
        break missingId;
      }

      id = ViewIds.layoutStoppedHint;
      LinearLayout layoutStoppedHint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStoppedHint == null) {
        break missingId;
      }

      id = ViewIds.sliderSourceSize;
      Slider sliderSourceSize = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderSourceSize == null) {
        break missingId;
      }

      // ColorSeekBar is the library's own class, so the layout must declare that widget under this
      // id for the cast to succeed.
      id = ViewIds.colorSeekSource;
      ColorSeekBar colorSeekSource = (ColorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (colorSeekSource == null) {
        break missingId;
      }

      id = ViewIds.sliderTargetSize;
      Slider sliderTargetSize = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderTargetSize == null) {
        break missingId;
      }

      id = ViewIds.colorSeekTarget;
      ColorSeekBar colorSeekTarget = (ColorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (colorSeekTarget == null) {
        break missingId;
      }

      id = ViewIds.sliderBkAlpha;
      Slider sliderBkAlpha = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (sliderBkAlpha == null) {
        break missingId;
      }

      id = ViewIds.textSourceExample;
      TextView textSourceExample = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSourceExample == null) {
        break missingId;
      }

      id = ViewIds.textTargetExample;
      TextView textTargetExample = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTargetExample == null) {
        break missingId;
      }

      id = ViewIds.textBkAlphaLabel;
      TextView textBkAlphaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBkAlphaLabel == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step, so a mismatched root is reported only once
      // all child views have been found.
      return new ColorSettingsBinding((LinearLayout) rootView, adView, switchHideSource, switchHideTarget,
          layoutExample, layoutStoppedHint, sliderSourceSize, colorSeekSource, sliderTargetSize, colorSeekTarget,
          sliderBkAlpha, textSourceExample, textTargetExample, textBkAlphaLabel);
    }
    // Reached only by a break, with id still holding the view that was not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ColorSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets inflation use the parent's layout params without attaching.
    // Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.colorSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
