package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;
import resources.ViewIds;
import views.ViewLookup;

/**
 * Typed references to the button panel views. Every public field is non-null once bind returns.
 */
public final class ButtonPanelBinding {
  private final LinearLayout rootView;

  public final AdView adView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final TextView titleText;

  private ButtonPanelBinding(LinearLayout rootView, AdView adView,
      MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, TextView titleText) {
    this.rootView = rootView;
    this.adView = adView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ButtonPanelBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.adView;
      AdView adView = (AdView) ViewLookup.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds.firstActionButton;
      MaterialButton firstButton = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondActionButton;
      MaterialButton secondButton = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // thirdButton comes from id extraButton and must be a MaterialButton here, while the input
      // form binds the same id as an ImageButton. Each binding casts for its own layout.
      id = ViewIds.extraButton;
      MaterialButton thirdButton = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The title is looked up by id panelTitleText, not titleText as in the scroll layout.
      id = ViewIds.panelTitleText;
      TextView titleText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ButtonPanelBinding((LinearLayout) rootView, adView, firstButton, secondButton,
          thirdButton, titleText);
    }
    // Reached only through a break, with id holding the first missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ButtonPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. Attaching is done by hand afterwards,
    // before bind.
    View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
