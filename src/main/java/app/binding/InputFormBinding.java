package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;
import resources.ViewIds;
import views.ViewLookup;

/**
 * Typed references to the input form views. All public fields are set once by bind and are never
 * null.
 */
public final class InputFormBinding {
  private final LinearLayout rootView;

  public final AdView adView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final ImageButton clearButton;

  public final EditText firstInput;

  public final EditText secondInput;

  private InputFormBinding(LinearLayout rootView, AdView adView,
      MaterialButton firstButton, MaterialButton secondButton,
      ImageButton clearButton, EditText firstInput, EditText secondInput) {
    this.rootView = rootView;
    this.adView = adView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.clearButton = clearButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static InputFormBinding bind(View rootView) {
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

      // clearButton is filled from the view with id extraButton. The lookup goes by that id, not
      // by the field name, and the view must be an ImageButton or the cast throws.
      id = ViewIds.extraButton;
      ImageButton clearButton = (ImageButton) ViewLookup.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.firstInput;
      EditText firstInput = (EditText) ViewLookup.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.secondInput;
      EditText secondInput = (EditText) ViewLookup.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new InputFormBinding((LinearLayout) rootView, adView, firstButton, secondButton,
          clearButton, firstInput, secondInput);
    }
    // Reached only through a break, with id still naming the missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Adds the root to parent before binding. parent must be non-null when attachToParent is true,
   * and a failed bind leaves the view attached.
   */
  public static InputFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.inputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
