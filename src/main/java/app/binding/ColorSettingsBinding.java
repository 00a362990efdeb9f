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
import views.ViewLookup;

/**
 * Typed references to the color settings views, including the AdView and the two ColorSeekBar
 * widgets. All public fields are set once by bind and are never null.
 */
public final class ColorSettingsBinding {
  private final LinearLayout rootView;

  public final AdView adView;

  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final Slider firstSlider;

  public final ColorSeekBar firstColorBar;

  public final Slider secondSlider;

  public final ColorSeekBar secondColorBar;

  public final Slider thirdSlider;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  private ColorSettingsBinding(LinearLayout rootView, AdView adView,
      CheckBox firstCheckBox, CheckBox secondCheckBox,
      LinearLayout firstContainer, LinearLayout secondContainer,
      Slider firstSlider, ColorSeekBar firstColorBar,
      Slider secondSlider, ColorSeekBar secondColorBar,
      Slider thirdSlider, TextView firstLabel, TextView secondLabel,
      TextView thirdLabel) {
    this.rootView = rootView;
    this.adView = adView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstSlider = firstSlider;
    this.firstColorBar = firstColorBar;
    this.secondSlider = secondSlider;
    this.secondColorBar = secondColorBar;
    this.thirdSlider = thirdSlider;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Finds the thirteen required views under rootView in the order below. The first missing one
   * stops the search and throws, naming its resource.
   */
  public static ColorSettingsBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // id must be set before each lookup, because on a break it is the only record of which view
      // was missing.
      id = ViewIds.adView;
      AdView adView = (AdView) ViewLookup.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds.firstCheckBox;
      CheckBox firstCheckBox = (CheckBox) ViewLookup.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = ViewIds.secondCheckBox;
      CheckBox secondCheckBox = (CheckBox) ViewLookup.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = ViewIds.firstContainer;
      LinearLayout firstContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewIds.secondContainer;
      LinearLayout secondContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds.firstSlider;
      Slider firstSlider = (Slider) ViewLookup.findChildViewById(rootView, id);
      if (firstSlider == null) {
        break missingId;
      }

      id = ViewIds.firstColorBar;
      ColorSeekBar firstColorBar = (ColorSeekBar) ViewLookup.findChildViewById(rootView, id);
      if (firstColorBar == null) {
        break missingId;
      }

      id = ViewIds.secondSlider;
      Slider secondSlider = (Slider) ViewLookup.findChildViewById(rootView, id);
      if (secondSlider == null) {
        break missingId;
      }

      id = ViewIds.secondColorBar;
      ColorSeekBar secondColorBar = (ColorSeekBar) ViewLookup.findChildViewById(rootView, id);
      if (secondColorBar == null) {
        break missingId;
      }

      id = ViewIds.thirdSlider;
      Slider thirdSlider = (Slider) ViewLookup.findChildViewById(rootView, id);
      if (thirdSlider == null) {
        break missingId;
      }

      id = ViewIds.firstLabel;
      TextView firstLabel = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondLabel;
      TextView secondLabel = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.thirdLabel;
      TextView thirdLabel = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails this cast with
      // ClassCastException.
      return new ColorSettingsBinding((LinearLayout) rootView, adView, firstCheckBox, secondCheckBox,
          firstContainer, secondContainer, firstSlider, firstColorBar, secondSlider, secondColorBar,
          thirdSlider, firstLabel, secondLabel, thirdLabel);
    }
    // Reached only through a break. An id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * With attachToParent true, parent must be non-null. The root is added before bind runs, so a
   * missing view throws after the layout is already in parent.
   */
  public static ColorSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. parent is still
    // used to generate matching layout params.
    View root = inflater.inflate(LayoutIds.colorSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
