/*
 * Binds a form layout rooted at a LinearLayout: an AdView, two MaterialButtons, an ImageButton and
 * two EditTexts. Its first four ids are the ones ButtonPanelBinding uses, so both classes can bind
 * layouts that share those ids, each with its own field types. inflate creates the layout and
 * calls bind, which returns a binding only when all six child views exist.
 */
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
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding {
  private final LinearLayout rootView;

  public final AdView adView;

  public final MaterialButton btnFromLang;

  public final MaterialButton btnToLang;

  public final ImageButton btnRun;

  public final EditText textSource;

  public final EditText textTarget;

  private InputFormBinding(LinearLayout rootView, AdView adView,
      MaterialButton btnFromLang, MaterialButton btnToLang,
      ImageButton btnRun, EditText textSource, EditText textTarget) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnFromLang = btnFromLang;
    this.btnToLang = btnToLang;
    this.btnRun = btnRun;
    this.textSource = textSource;
    this.textTarget = textTarget;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Ids are checked from adView through textTarget, and the first missing one is named in the
   * exception. The root is then cast to LinearLayout, which throws ClassCastException for any
   * other root type.
   */
  public static InputFormBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.adView;
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds.btn_from_lang;
      MaterialButton btnFromLang = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFromLang == null) {
        break missingId;
      }

      id = ViewIds.btn_to_lang;
      MaterialButton btnToLang = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnToLang == null) {
        break missingId;
      }

      // The view must be an ImageButton or the cast throws.
      id = ViewIds.btn_run;
      ImageButton btnRun = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRun == null) {
        break missingId;
      }

      // Both text fields are cast to EditText, so the layout may use any EditText subclass here
      // but not a plain TextView.
      id = ViewIds.textSource;
      EditText textSource = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = ViewIds.textTarget;
      EditText textTarget = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (textTarget == null) {
        break missingId;
      }

      return new InputFormBinding((LinearLayout) rootView, adView, btnFromLang, btnToLang,
          btnRun, textSource, textTarget);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static InputFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the root stays detached. addView attaches it only when
    // asked and fails on a null parent.
    View root = inflater.inflate(LayoutIds.inputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
